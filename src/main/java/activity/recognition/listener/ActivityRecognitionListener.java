package activity.recognition.listener;

import com.huawei.hms.location.entity.activity.ActivityRecognitionResult;

/**
 * listener that handles activity recognition event.
 *
 */
public interface ActivityRecognitionListener {
    /**
     * callback that receives an activity recognition result.
     *
     * @param result recognition result.
     */
    void onActivityRecognition(ActivityRecognitionResult result);
}
