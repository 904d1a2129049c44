/*
 * Holds one activity recognition update request: the listener to notify, the interval between
 * updates and the client details. Equality and hashing rest on the listener alone.
 */
package activity.recognition;

import activity.recognition.listener.ActivityRecognitionListener;
import com.huawei.location.base.activity.entity.ClientInfo;

import java.util.Objects;

/**
 * Request that represents a recognition update request.
 *
 */
public class ActivityRequest {
    /**
     * special listener that handles recognition changes.
     */
    public ActivityRecognitionListener listener;

    /**
     * time interval.
     */
    public long intervalMillis;

    /**
     * record information about client.
     */
    public ClientInfo clientInfo;

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (ActivityRequest.class != object.getClass()) {
            return false;
        }
        if (!(object instanceof ActivityRequest)) {
            return false;
        }
        ActivityRequest activityRequest = (ActivityRequest) object;
        // Only the listener decides equality, so two requests with the same listener but different
        // intervals or clients compare equal. A null listener makes a request equal only to
        // itself, through the identity check above.
        return listener != null && listener.equals(activityRequest.listener);
    }

    @Override
    public int hashCode() {
        // Hashes just the listener, matching equals.
        return Objects.hash(listener);
    }
}
