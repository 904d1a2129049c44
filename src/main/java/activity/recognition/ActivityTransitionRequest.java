/*
 * Holds one activity transition request: the transitions to detect, a key that identifies the
 * request, and the client details. Equality and hashing rest on the key alone.
 */
package activity.recognition;

import activity.recognition.listener.ActivityKey;
import com.huawei.hms.location.entity.activity.ActivityTransition;
import com.huawei.location.base.activity.entity.ClientInfo;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Request holding the activity transitions to be detected.
 *
 */
public class ActivityTransitionRequest {
    /**
     * transitions to be detected.
     */
    public List<ActivityTransition> transitions;

    /**
     * key identifying the request.
     */
    public ActivityKey key;

    /**
     * detailed information about client application.
     */
    public ClientInfo clientInfo;

    public ActivityTransitionRequest() {
        // A copy-on-write list lets the transitions be iterated while entries are added or
        // removed, because each change copies the backing array.
        this.transitions = new CopyOnWriteArrayList<>();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // The exact class comparison means an instance of a subclass never equals an
        // ActivityTransitionRequest.
        if (ActivityTransitionRequest.class != object.getClass()) {
            return false;
        }
        if (!(object instanceof ActivityTransitionRequest)) {
            return false;
        }
        ActivityTransitionRequest result = (ActivityTransitionRequest) object;
        // Requests with equal keys compare equal whatever their transitions or client. A null key
        // matches only the same instance.
        return key != null && key.equals(result.key);
    }

    @Override
    public int hashCode() {
        // Hashes just the key, in line with equals.
        return Objects.hash(key);
    }
}
