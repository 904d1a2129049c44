/*
 * Singleton registry that starts with one reporting listener; the holder class builds it on first
 * access to INSTANCE.
 */
package app.crash;

public class CrashManager extends ListenerRegistry {
    private CrashManager() {
        ReportingCrashListener listener = new ReportingCrashListener();
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static class InstanceHolder {
        public static final CrashManager INSTANCE = new CrashManager();
    }
}
