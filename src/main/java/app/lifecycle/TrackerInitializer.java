/*
 * Creates the single ActivityTracker, which requires SdkRegister.appContext to already hold the
 * Application.
 */
package app.lifecycle;

import android.app.Application;

import app.monitor.SdkRegister;

public class TrackerInitializer {
    /**
     * Filled by ActivityTracker from the first created activity and compared against each created
     * and destroyed activity.
     */
    public static String launchActivityName;
    public static void init(){
        // A non-Application context, including null, fails fast with an Error.
        if (!(SdkRegister.appContext instanceof Application)) {
            throw new Error("PGYER SDK init activity manager throw a Error");
        }
        Application application = (Application) SdkRegister.appContext;
        ActivityTracker.ActivityHook hook = new ActivityTracker.ActivityHook(){

        };

        // The double check ensures only one tracker registers lifecycle callbacks, even with
        // concurrent calls. The hook is assigned before the instance is published.
        if (ActivityTracker.instance == null) {
            synchronized (ActivityTracker.class) {
                if (ActivityTracker.instance == null) {
                    ActivityTracker.hook = hook;
                    ActivityTracker.instance = new ActivityTracker(application);
                }
            }
        }
    }
}
