package activity.recognition;

import activity.recognition.listener.ActivityRecognitionListener;
import service.common.BaseService;

/**
 * service that manages listener and handles activity identification updates.
 *
 */
public interface ActivityUpdateService extends BaseService {
    /**
     * Registers the <code>listener</code> to receive activity recognition updates.
     *
     * @param listener listener which needs to be invoked when activities get detected.
     */
    void requestActivityUpdates(ActivityRecognitionListener listener);

    /**
     * Registers the <code>listener</code> to receive activity recognition updates.
     *
     * @param intervalMillis        specified time interval between each process of receiving change.
     * @param activityRecognitionListener listener which needs to be invoked when activities get detected.
     */
    void requestActivityUpdatesWithInterval(long intervalMillis,
            ActivityRecognitionListener activityRecognitionListener);
}
