/*
 * A single instance registers a LifecycleListener with the Application and keeps a
 * started-activity count, a foreground flag and per-activity visit records keyed by each
 * activity's toString(). A start in the foreground uploads a page event at once and records its
 * time and message id. The matching stop uploads a second page event with the elapsed time, the
 * same id and the referer, then drops the record. When the count reaches zero a background event
 * is queued, and the next start queues a foreground event instead of a page event.
 */
package app.lifecycle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;
import android.webkit.WebSettings;

import com.pgyer.pgyersdk.pgyerenum.Features;

import app.analytics.AnalyticsUtil;
import app.callback.WindowCallbackWrapper;
import app.monitor.SdkConfig;
import app.monitor.SdkRegister;
import app.report.model.ErrorRecord;
import app.report.model.MessageEvent;
import app.report.model.PerfMetrics;
import app.report.model.ReportEvent;
import app.upload.FrameQueue;
import app.upload.FrameUploader;
import app.util.UpdateDialogManager;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

// Tracks the activity lifecycle to report page visits, foreground/background switches and launch time.
public class ActivityTracker {
        /**
         * Set only by TrackerInitializer.init; getInstance never creates it.
         */
        @SuppressLint("StaticFieldLeak")
    public static volatile ActivityTracker instance;
        /**
         * Records are added on a foreground start and removed on that activity's stop. Keys are
         * activity.toString(), so two instances of one class get separate records.
         */
        public Map<String , ErrorRecord> activityRecords = new HashMap<>();
        /**
         * Incremented on every start and decremented on every stop; reaching zero is what marks
         * the app as backgrounded.
         */
        public int startedCount = 0;
        /**
         * Starts true, so the first start after init takes the page-event branch rather than the
         * return-from-background branch.
         */
        public  boolean isForeground = true;
        public   Activity currentActivity;
        /**
         * Captured when the count reaches zero; the next start subtracts it to get the hidden
         * duration.
         */
        public  long stopTime;

       public   static  ActivityHook hook = null;
       /**
        * Gates both showing the update dialog on creation and dismissing it on destruction.
        */
       public boolean debugEnabled = false;
       /**
        * Ensures that only the first created activity's class name becomes
        * TrackerInitializer.launchActivityName.
        */
       public boolean launchTracked = false;
        /**
         * Lifecycle callbacks begin as soon as this registration runs, so activities created
         * earlier get no onActivityCreated here.
         */
        public ActivityTracker(Application application) {
            application.registerActivityLifecycleCallbacks(new LifecycleListener());
        }

    /**
     * Throws instead of creating an instance, so TrackerInitializer.init must have run first.
     */
    public static ActivityTracker getInstance() {
        if (instance == null) {
            throw new Error("PGYER Analytic SDK init PgyerActivityManager is error.");
        }
        return instance;
    }

        public interface ActivityHook{

        }

        /**
         * An inner class, so its callbacks read and write the outer tracker's count, flags and
         * records directly.
         */
        public class LifecycleListener implements Application.ActivityLifecycleCallbacks{
            @Override
            public void onActivityCreated(Activity activity, Bundle bundle) {
                activity.toString();
                activity.getLocalClassName();
                currentActivity = activity;
                if(!launchTracked){
                    launchTracked = true;
                    TrackerInitializer.launchActivityName = activity.getComponentName().getClassName();
                }
                if(debugEnabled){
                    UpdateDialogManager.getInstance().showUpdateDialog(activity);
                }

                // update ua
                if(TextUtils.isEmpty(SessionState.getInstance().userAgent)){
                    String defaultUA = "";
                    try {
                        defaultUA = WebSettings.getDefaultUserAgent(activity);
                    }catch (Exception e){

                    }
                    String currentUA = defaultUA;
                    SessionState.getInstance().userAgent = currentUA;
                }
                // This matches every creation of the launch activity class, not only the first, so
                // a recreated launch activity gets its window wrapped again.
                if (activity.getComponentName().getClassName().equals(TrackerInitializer.launchActivityName)){
                    if (SdkConfig.isFeatureEnabled(Features.APP_LAUNCH_TIME)){
                        AnalyticsUtil.launchActivity = activity;
                        // 保留原始 Callback 引用
                        try {
                            // The window's callback is reached through the private mCallback field
                            // of android.view.Window, which needs setAccessible before get and
                            // set.
                            AnalyticsUtil.launchWindow = (android.view.Window)Activity.class.getDeclaredMethod("getWindow").invoke(AnalyticsUtil.launchActivity);
                            AnalyticsUtil.launchWindow.toString();
                            Class<?> windowClass = Class.forName("android.view.Window");
                            Field mCallbackField = windowClass.getDeclaredField("mCallback");
                            mCallbackField.setAccessible(true);
                            Window.Callback originalCallback = (Window.Callback) mCallbackField.get(AnalyticsUtil.launchWindow);
                            WindowCallbackWrapper wrapper = new WindowCallbackWrapper(originalCallback);
                            // 替换为代理实例
                            mCallbackField.set(AnalyticsUtil.launchWindow, wrapper);
                        } catch (Exception e) {
                            // On any reflection failure the window keeps its original callback, so
                            // no launch-time event is produced.
                            e.printStackTrace();
                        }
                    }
                }

            }

            @Override
            public void onActivityStarted(Activity activity) {
                activity.toString();
                String target = activity.toString();
                // On the very first start there is no current activity yet, so previousActivity
                // stays empty and the record is built without a referer.
                if (!TextUtils.isEmpty(SessionState.getInstance().currentActivity)){
                    SessionState.getInstance().previousActivity = SessionState.getInstance().currentActivity;
                }
                SessionState.getInstance().currentActivity = target;
                // The count is raised before the branch, so it reflects this activity in both
                // cases.
                startedCount++;
                if (isForeground){
                    Map<String, ErrorRecord> activityRecords1 = activityRecords;
                    // The entry page event has duration 0 and is uploaded immediately rather than
                    // queued. Its messageID is stored so the stop event can reuse it.
                    ReportEvent roomRecord = AnalyticsUtil.buildPageEvent(0L);
                    AnalyticsUtil.prepareEvent(roomRecord);
                    Context context = SdkRegister.appContext;
                    FrameUploader.uploadFrame(roomRecord);
                    if (!TextUtils.isEmpty(SessionState.getInstance().previousActivity)){
                        activityRecords1.put(target , new ErrorRecord(target, SessionState.getInstance().previousActivity, System.currentTimeMillis(),roomRecord.messageID));
                    }else {
                        activityRecords1.put(target , new ErrorRecord(target, System.currentTimeMillis(),roomRecord.messageID));
                    }
                }else {
                    // This is a return from background. No visit record is stored here, so
                    // stopping this activity later uploads no page event for it.
                    isForeground = true;
                    MessageEvent event = new MessageEvent();
                    event.setMessage(1025);
                    PerfMetrics metrics = new PerfMetrics();
                    // For example, a stopTime of 10000 and a start at 12500 give a "hide" value of
                    // 2500 ms.
                    float cost = System.currentTimeMillis() - stopTime;
                    metrics.extraDetail.put("hide", cost);
                    event.perf = metrics;
                    event.data.put("detail", metrics);
                    ReportEvent foregroundEvent = AnalyticsUtil.buildEvent(1024, event);

                    AnalyticsUtil.prepareEvent(foregroundEvent);
                    FrameQueue frameQueue = FrameQueue.instance;
                    frameQueue.pendingFrames.add(foregroundEvent);
                    frameQueue.uploadedFrames.add(foregroundEvent);
                }
            }

            @Override
            public void onActivityResumed(Activity activity) {
                activity.toString();
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activity.toString();
                activity.getLocalClassName();
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // The key must match the start's toString() for the record lookup to succeed.
                String target = activity.toString();
                activity.getLocalClassName();
                startedCount --;
                // Only the last visible activity stopping causes the background event; its metrics
                // are left empty.
                if (startedCount == 0){
                    isForeground = false;
                    stopTime = System.currentTimeMillis();
                    MessageEvent event = new MessageEvent();
                    event.setMessage(1026);
                    PerfMetrics metrics = new PerfMetrics();
                    event.perf = metrics;
                    event.data.put("detail", metrics);
                    ReportEvent backgroundEvent = AnalyticsUtil.buildEvent(1024, event);
                    AnalyticsUtil.prepareEvent(backgroundEvent);
                    FrameQueue frameQueue = FrameQueue.instance;
                    frameQueue.pendingFrames.add(backgroundEvent);
                    frameQueue.uploadedFrames.add(backgroundEvent);
                }
                // The background event above is queued before this activity's closing page event
                // is uploaded.
                if(shouldLogic(target)) {
                    ErrorRecord record = (ErrorRecord) activityRecords.get(target);
                        // The duration is measured from the start time stored in the record. For
                        // example, a timestamp of 5000 and a stop at 9000 give 4000 ms.
                        ReportEvent roomRecord = AnalyticsUtil.buildPageEvent(System.currentTimeMillis() - ((ErrorRecord) record).timestamp);
                        String activityName = ((ErrorRecord) record).name;
                        if (!TextUtils.isEmpty(activityName)) {
                            roomRecord.extraDetail.put("currentURL", activityName);
                            String routeName = AnalyticsUtil.getRoute(activityName);
                            roomRecord.extraDetail.put("currentRoute", routeName);
                        }
                        // The record's extra holds the referer. When it is empty, both referer
                        // fields are explicitly set to null.
                        if (!TextUtils.isEmpty(((ErrorRecord) record).extra)) {
                            String activityReferer = ((ErrorRecord) record).extra;
                            roomRecord.setRefererURL(activityReferer);
                            String refererRoute = AnalyticsUtil.getRoute(activityReferer);
                            roomRecord.setRefererRoute(refererRoute);
                        } else {
                            roomRecord.setRefererURL(null);
                            roomRecord.setRefererRoute(null);
                        }
                        // Reusing the stored id ties this closing event to the page event uploaded
                        // at start.
                        roomRecord.setMessageID(((ErrorRecord) record).detail);

                        AnalyticsUtil.prepareEvent(roomRecord);
                        Context context = SdkRegister.appContext;
                        FrameUploader.uploadFrame(roomRecord);
                        // Removing the record means a second stop without a new foreground start
                        // uploads nothing.
                        activityRecords.remove(activity.toString());
                }
            }

            /**
             * Returns true only when a start in the foreground left a record for this key.
             */
            private boolean shouldLogic(String activity) {
                return (activityRecords.get(activity) != null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
                activity.toString();
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activity.getComponentName().getClassName();
                activity.getLocalClassName();
                currentActivity.toString();
                // Clearing the static launch references stops them from holding on to the
                // destroyed activity and its window.
                if (activity.getComponentName().getClassName().equals(TrackerInitializer.launchActivityName)){
                    try {
                        AnalyticsUtil.launchWindow = null;
                        AnalyticsUtil.launchActivity = null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (debugEnabled) {
                    UpdateDialogManager updateDialogManager = UpdateDialogManager.getInstance();
                    // Dialogs are looked up by the same toString key used when showing them; a
                    // missing entry means nothing to dismiss.
                    if (updateDialogManager.dialogs.get(activity.toString()) != null) {
                        updateDialogManager.dialogs.get(activity.toString()).dismiss();
                        updateDialogManager.dialogs.remove(activity.toString());
                        Log.e("Delog------->>>>>>", "dismiss");
                    }
                }
            }

        }
}
