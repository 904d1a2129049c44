/*
 * Holds lazily created, process-wide session data: the user agent and the current and previous
 * activity strings, which ActivityTracker writes.
 */
package app.lifecycle;

import app.report.model.DeviceStats;
import app.report.model.SessionInfo;

public class SessionState {
    public static volatile SessionState instance;
    public String userAgent;
    public String currentActivity;
    public String previousActivity;
    public DeviceStats metrics = new DeviceStats();
    public SessionInfo counters = new SessionInfo();

    /**
     * Uses double-checked locking on the volatile field, so concurrent first callers still get one
     * shared instance.
     */
    public static SessionState getInstance() {
        if (instance == null) {
            synchronized (SessionState.class) {
                if (instance == null) {
                    instance = new SessionState();
                }
            }
        }
        return instance;
    }

}
