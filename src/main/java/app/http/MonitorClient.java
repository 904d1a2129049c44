/*
 * Sends the monitor's update check and crash reports, and holds its shared launch and update
 * state. checkUpdate builds a query from SdkConfig and the installed version code, then hands an
 * HttpRequest to TaskExecutor. Its listener, run on the main thread by HttpRequest, either gives a
 * CheckSoftModel to the caller's callback or, when there is none, shows a forced-update dialog or
 * a notification itself. reportCrash either queues a crash event without details in FrameQueue or
 * posts the given text through post. Every request passes through HttpRequest.address, so the
 * monitor.server property can redirect it.
 */
package app.http;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.analytics.AnalyticsUtil;
import app.callback.UpdateCheckCallback;
import app.callback.ReportListener;
import app.lifecycle.ActivityTracker;
import app.monitor.DeviceUtils;
import app.monitor.SdkConfig;
import app.monitor.SdkRegister;
import app.report.model.ReportEvent;
import app.monitor.CheckSoftModel;
import app.upload.FrameQueue;
import app.util.UpdateDialogManager;

import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Requests are handed to the TaskExecutor pool, so these methods return before any response
 * arrives.
 */
public class MonitorClient {
    /**
     * volatile makes the double-checked locking in getInstance sound: without it, another thread
     * could see the reference before the new instance is fully built.
     */
    public static volatile MonitorClient instance;

    public boolean enabled = true;

    /**
     * A decimal number, one whitespace character, then digits, such as "10.25 5"; VersionCallback
     * reads this pattern.
     */
    public Pattern versionPattern = Pattern.compile("([\\d.]+)\\s(\\d+)");

    public long lastCheckTime;

    /**
     * Set when the SDK starts; WindowCallbackWrapper clears it on the launch window's first focus.
     */
    public boolean launchPending;
    public long launchStartTime;

    /**
     * callback may be null; every callback call happens later on the main thread, once the request
     * finishes.
     */
    public void checkUpdate(Activity context, final UpdateCheckCallback callback) {

        StringBuilder queryParams = new StringBuilder();
        // e.g. with key K, token T, version code 42 and channel C, the query is
        // "?_api_key=K&token=T&buildVersion=42&channelKey=C".
        queryParams.append("?_api_key=").append(SdkConfig.apiKey).append("&").append("token=")
                .append(SdkConfig.frontJsKey);
        PackageManager packageManager = SdkRegister.appContext.getPackageManager();
        // Stays 0 if the package lookup fails, and 0 is then sent as buildVersion.
        int localVersionCode = 0;
        try {
            localVersionCode = packageManager.getPackageInfo(
                    SdkRegister.appContext.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        queryParams.append("&buildVersion=").append(localVersionCode);
        // channelKey is added only when a channel is set.
        if (!TextUtils.isEmpty(SdkConfig.channel)) queryParams.append("&channelKey=").append(SdkConfig.channel);

        // When monitor.server is set, HttpRequest keeps this path and query and swaps in the
        // configured base.
        String url = new StringBuilder("https://www.pgyer.com/apiv2/app/check")
                .append(queryParams.toString())
                .toString();
        // This constructor sends no body and carries no events, so the request is a plain GET.
        HttpRequest checkReq = new HttpRequest(url, "GET", new ReportListener() {
            @Override
            public void onResponse(String response) {
                boolean needForceUpdate;
                boolean hasNewVersion;
                try {
                    // An empty or non-JSON body, such as the "" read from a bodiless response,
                    // throws here and ends in onFail.
                    JSONObject jsonObject = new JSONObject(response);
                    // A nonzero code stops here, and the server message is reported through
                    // onNoNewVersion.
                    if (jsonObject.getInt("code") != 0) {
                        if (callback != null) callback.onNoNewVersion(jsonObject.getString("message"));
                        jsonObject.getString("message");
                    } else {
                        // Android's getString coerces a nested object to its JSON text, so data
                        // parses whether the server sends an object or an encoded string.
                        String data = jsonObject.getString("data");
                        JSONObject jsonObject1 = new JSONObject(data);
                        needForceUpdate = jsonObject1.getBoolean("needForceUpdate");
                        hasNewVersion = jsonObject1.getBoolean("buildHaveNewVersion");
                        String downloadURL = jsonObject1.getString("downloadURL");
                        String buildUpdateDescription = jsonObject1.getString("buildUpdateDescription");
                        String buildVersionNo = jsonObject1.getString("buildVersionNo");
                        // buildShortcutUrl is optional and defaults to empty; every other field
                        // read here is required, and a missing one ends in the JSONException
                        // branch.
                        String buildShortcutUrl = "";
                        if (jsonObject1.has("buildShortcutUrl")) {
                            buildShortcutUrl = jsonObject1.getString("buildShortcutUrl");
                        }
                        // getInt also accepts a numeric string such as "42"; any other value
                        // throws JSONException.
                        int buildBuildVersion = jsonObject1.getInt("buildBuildVersion");
                        String forceUpdateVersion = jsonObject1.getString("forceUpdateVersion");
                        String forceUpdateVersionNo = jsonObject1.getString("forceUpdateVersionNo");
                        String buildVersion = jsonObject1.getString("buildVersion");
                        // With a callback the caller decides what to show; without one a dialog or
                        // notification is raised here.
                        if (callback != null) {
                            // The model carries every parsed field, so the caller gets the same
                            // data the built-in dialog and notification would use.
                            CheckSoftModel model = new CheckSoftModel();

                            model.needForceUpdate = needForceUpdate;
                            model.hasNewVersion = hasNewVersion;
                            model.downloadURL = downloadURL;
                            model.updateDescription = buildUpdateDescription;
                            model.versionNo = buildVersionNo;
                            model.shortcutUrl = buildShortcutUrl;
                            model.buildVersionCode = buildBuildVersion;
                            model.forceUpdateVersion = forceUpdateVersion;
                            model.forceUpdateVersionNo = forceUpdateVersionNo;
                            model.buildVersion = buildVersion;

                            if (callback != null) {
                                if (hasNewVersion) {
                                    // A new version is reported through onNewVersion with the update
                                    // details, and no new version through onNoNewVersion.
                                    callback.onNewVersion(model);
                                } else {
                                    callback.onNoNewVersion("No new version");
                                }
                            }
                        } else {
                            // A forced update shows the dialog on the current activity, using the
                            // shortcut URL, the description as title and the version number as
                            // content.
                            if (needForceUpdate) {
                                // These are shared singleton fields, so each forced-update
                                // response overwrites the values left by the previous one.
                                UpdateDialogManager.getInstance().downloadUrl = buildShortcutUrl;
                                UpdateDialogManager.getInstance().updateTitle = buildUpdateDescription;
                                UpdateDialogManager.getInstance().updateContent = buildVersionNo;
                                UpdateDialogManager.getInstance().showUpdateDialog(ActivityTracker.getInstance().currentActivity);
                                // This is reached only when needForceUpdate is true, so
                                // debugEnabled is always set to true.
                                ActivityTracker.getInstance().debugEnabled = needForceUpdate;
                            } else {
                                // With neither a forced update nor a new version, nothing is
                                // shown.
                                if (hasNewVersion) {
                                    // Tapping the notification opens the shortcut URL with
                                    // ACTION_VIEW, which usually starts a browser.
                                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(buildShortcutUrl));
                                    PendingIntent pIntent;
                                    // Android 12 and later require a mutability flag on a
                                    // PendingIntent.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                        // FLAG_IMMUTABLE keeps the app that receives the
                                        // PendingIntent from filling in or changing the intent.
                                        pIntent = PendingIntent.getActivity(ActivityTracker.getInstance().currentActivity, 0, i, PendingIntent.FLAG_IMMUTABLE);
                                    } else {
                                        pIntent = PendingIntent.getActivity(ActivityTracker.getInstance().currentActivity, 0, i, 0);
                                    }
                                    Notification notification = null;
                                    NotificationManager manager = null;
                                    // API 26 and later need a channel before notifying; creating a
                                    // channel that already exists is allowed.
                                    if (Build.VERSION.SDK_INT >= 26) {
                                        // The channel id is fixed, so every update notification
                                        // shares one channel; re-creating it keeps any importance
                                        // the user has since changed.
                                        String channelId = "1";
                                        String channelName = "channel_name";
                                        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
                                        manager = (NotificationManager) ActivityTracker.getInstance().currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                                        manager.createNotificationChannel(channel);

                                        Notification.Builder builder = new Notification.Builder(ActivityTracker.getInstance().currentActivity, channelId);

                                        // setAutoCancel removes the notification once it is
                                        // tapped.
                                        builder.setTicker("Pgy Ticker").setContentTitle("版本更新").setContentText(buildUpdateDescription).setSmallIcon(android.R.mipmap.sym_def_app_icon).setAutoCancel(true).setLargeIcon(DeviceUtils.getAppIcon()).setContentIntent(pIntent).setChannelId(channelId);

                                        notification = builder.build();
                                    } else {
                                        Notification.Builder builder = new Notification.Builder(ActivityTracker.getInstance().currentActivity);
                                        builder.setTicker("Pgy Ticker").setContentTitle("版本更新").setContentText(buildUpdateDescription).setSmallIcon(android.R.mipmap.sym_def_app_icon).setContentIntent(pIntent).setLargeIcon(DeviceUtils.getAppIcon());
                                        manager = (NotificationManager) ActivityTracker.getInstance().currentActivity.getSystemService(Context.NOTIFICATION_SERVICE);
                                        // getNotification is the older name for building the
                                        // notification, used on this pre-26 path.
                                        notification = builder.getNotification();
                                    }
                                    // The id is fixed at 1, so a later update notification
                                    // replaces an earlier one.
                                    manager.notify(1, notification);
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Parse failures are reported through onFail with the exception message.
                    Log.e("PGY_PgyHttpRequest", new StringBuilder("JSONException e=").append(e.getMessage()).toString());
                    // Without a callback, a parse failure is only logged.
                    if (callback != null) {
                        callback.onFail(e.getMessage());
                    }
                }
            }

            // Runs on the main thread after a network error or any status outside 2xx;
            // onBatchFailed follows it.
            @Override
            public void onException(Exception e) {
                // A failed request also goes to onFail, with fixed text rather than the
                // exception.
                if (callback != null) callback.onFail("request is fail and callback is not null");
            }

            // Receives null events, since the check request carries none.
            @Override
            public void onBatchFailed(Exception e, List<ReportEvent> events) {
            }
        });
        // 提交请求任务到异步线程
        TaskExecutor.getInstance().execute(checkReq);
    }

    /**
     * With null data a crash event without a throwable is queued; otherwise data is posted as
     * given.
     */
    public void reportCrash(String data, Throwable exception) {
        try {
            if (data == null) {
                ReportEvent event = AnalyticsUtil.buildCrashEvent(null);
                if (event != null) {
                    // recordEvent attaches the session and device data before the event is queued.
                    AnalyticsUtil.recordEvent(event);
                    // If FrameQueue.instance is still null, the NullPointerException lands in the
                    // catch below and the crash is only logged.
                    FrameQueue queue = FrameQueue.instance;
                    queue.pendingFrames.add(event);
                    // Only this event is appended to uploadedFrames, which the crash listener sends.
                    queue.uploadedFrames.add(event);
                }
            } else {
                // No events and no listener are passed, so the outcome of this post is never
                // reported back.
                MonitorClient.getInstance().post("https://collecter.frontjs.com/", data, null, null);
            }
        } catch (Exception e) {
            // Any failure is logged and dropped, so this method never throws to its caller.
            String errMsg = new StringBuilder("Exception=").append(e).toString();
            Log.e("PGY_PgyHttpRequest", errMsg);
        }
    }

    /**
     * The second null check inside the lock stops two threads from both creating an instance.
     */
    public static MonitorClient getInstance() {
        // The check outside the lock skips locking once the instance exists, so later calls cost
        // only a volatile read.
        if (instance == null) {
            synchronized (MonitorClient.class) {
                if (instance == null) {
                    instance = new MonitorClient();
                }
            }
        }
        return instance;
    }

    /**
     * jsonData is sent as a UTF-8 JSON body; on failure metricsToSend comes back through
     * errCallback.onBatchFailed, and a null errCallback means the outcome is ignored.
     */
    public void post(String url, String jsonData, List<ReportEvent> metricsToSend, ReportListener errCallback) {
        // reportCrash passes null for both metricsToSend and errCallback.
        HttpRequest request = new HttpRequest(url, jsonData, "POST", metricsToSend, errCallback);

        TaskExecutor.getInstance().execute(request);
    }
}
