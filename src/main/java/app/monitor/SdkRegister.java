/*
 * Runs the whole start-up of the monitor in its constructor. It sets the app context and storage,
 * loads or creates the client id, and makes a fresh session id. It then reads keys from manifest
 * metadata; if either is invalid it shows a toast and stops there. After that it merges the
 * feature flags and queues a version request. It replays saved crash files and installs the crash
 * handler. It gathers device facts into SessionState. Finally it starts FPS, ANR and flush
 * monitoring, and sets started last.
 */
package app.monitor;

import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Choreographer;
import android.widget.Toast;

import com.pgyer.pgyersdk.pgyerenum.Features;

import app.analytics.AnalyticsUtil;
import app.crash.CrashHandler;
import app.crash.CrashManager;
import app.fps.FpsMonitor;
import app.http.HttpRequest;
import app.http.MonitorClient;
import app.http.RequestQueue;
import app.http.VersionCallback;
import app.lifecycle.DelayCalculator;
import app.lifecycle.EventReporter;
import app.lifecycle.SessionState;
import app.lifecycle.TrackerInitializer;
import common.text.StringAppendUtil;
import app.upload.FlushTask;
import app.util.MiscUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;

public class SdkRegister {
    public static Context appContext;
    /**
     * Feature ids collected before construction. They are merged into the enabled features and
     * then cleared.
     */
    public static List<String> reserveFeatures;
    /**
     * Becomes true only at the end of a fully successful start; a key error leaves it false.
     */
    public static boolean started;
    public static boolean needRegister;

    /**
     * The features list is modified during start: the update check and the reserved ids are added
     * to it.
     */
    public static class InitParams {
        public Context context;
        public List<String> features = new ArrayList();
    }

    public SdkRegister(InitParams par, Listener listener) {
        appContext = par.context;

        // Storage must be assigned before DeviceUtils.getDeviceId is called, otherwise the device
        // id is not saved.
        SharedPreferences sharedPreferences = appContext.getSharedPreferences("pgyerCache", 0);
        AnalyticsUtil.sharedPreferences = sharedPreferences;
        String storedClientId = "";
        if (sharedPreferences != null) {
            storedClientId = sharedPreferences.getString("key_name_clientID_new", "");
        }
        SdkConfig.clientId = storedClientId;
        if (TextUtils.isEmpty(SdkConfig.clientId)) {
            // client id: hex timestamp and hashed device id, left-padded with 'f' to 32 chars
            String insert = AnalyticsUtil.hash(DeviceUtils.getDeviceId(appContext)).substring(0, 16);
            // Example: "0", an 11-digit hex timestamp and 16 hash characters make 28 characters,
            // so four 'f' characters lead the 32-character id.
            String src = String.format("%32s", StringAppendUtil.concat("0", Long.toHexString((new Long(System.currentTimeMillis())).longValue()), insert));
            SdkConfig.clientId = src.replace(' ', 'f');
            SharedPreferences prefs = AnalyticsUtil.sharedPreferences;
            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("key_name_clientID_new", SdkConfig.clientId);
                editor.apply();
            }
        }
        // session id: hex timestamp and a hashed random number, left-padded with 'f' to 32 chars
        String insert = String.valueOf((int)(1 + Math.random() * (9.9999999E7D - 1.0D + 1.0D)));
        String session1 = AnalyticsUtil.hash(insert).substring(0, 16);
        insert = String.format("%32s", StringAppendUtil.concat("0", Long.toHexString(System.currentTimeMillis()), session1));
        SdkConfig.sessionId = insert.replace(' ', 'f');

        // Launch time and page stutter are turned on whatever the caller passes.
        SdkConfig.featureFlags[Features.APP_LAUNCH_TIME.slot()] = 1;
        SdkConfig.featureFlags[Features.APP_PAGE_CATON.slot()] = 1;
        SdkRegister.needRegister = true;
        String apiKey = AnalyticsUtil.getMetaData("PGYER_API_KEY", appContext);
        // An invalid key ends the start at this point, so none of the later monitoring is set up.
        if (!MiscUtil.getInstance().isValidId(apiKey)) {
            Toast.makeText(appContext, "Apikey error or null，error code 10001", Toast.LENGTH_LONG).show();
        } else {
            String frontJsKey = AnalyticsUtil.getMetaData("PGYER_FRONTJS_KEY", appContext);
            if (!MiscUtil.getInstance().isValidId(frontJsKey)) {
                Toast.makeText(appContext, "token error or null，error code 10003", Toast.LENGTH_LONG).show();
            } else {
                SdkConfig.apiKey = apiKey;
                SdkConfig.frontJsKey = frontJsKey;

                // Falls back to 5 when the manifest lacks the key, replacing the initial 10 in
                // SdkConfig.
                int fpsThreshold = 5;
                try {
                    ApplicationInfo applicationInfo = appContext.getPackageManager()
                            .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                    if (applicationInfo != null) {
                        Bundle metaData = applicationInfo.metaData;
                        if (metaData != null) {
                            fpsThreshold = metaData.getInt("PGYER_FPS_THRESHOLD", fpsThreshold);
                        }
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                SdkConfig.fpsThreshold = fpsThreshold;
                String channelKey = AnalyticsUtil.getMetaData("PGYER_CHALNNEL_KEY", appContext);
                if (!TextUtils.isEmpty(channelKey)) {
                    SdkConfig.channel = channelKey;
                }

                {
                    List<String> userFeatures = par.features;
                    boolean userCheckUpdate;
                    try {
                        ApplicationInfo applicationInfo = appContext.getPackageManager()
                                .getApplicationInfo(appContext.getPackageName(), PackageManager.GET_META_DATA);
                        if (applicationInfo != null && applicationInfo.metaData != null) {
                            // getBoolean returns false when the key is absent, so the update check
                            // stays off unless declared.
                            userCheckUpdate = applicationInfo.metaData.getBoolean("PGYER_FEATURE_CHECK_UNPDATE");
                        } else {
                            userCheckUpdate = false;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        userCheckUpdate = false;
                    }
                    if (userCheckUpdate) {
                        String checkFeature = Features.CHECK_UPDATE.getId();
                        if (!userFeatures.contains(checkFeature)) {
                            userFeatures.add(checkFeature);
                        }
                    }

                    // Reserved ids are merged without duplicates and then cleared, so a later
                    // start does not add them again.
                    if (reserveFeatures.size() > 0) {
                        Iterator i = reserveFeatures.iterator();

                        while(i.hasNext()) {
                            String checkFeature = (String)i.next();
                            if (!userFeatures.contains(checkFeature)) {
                                userFeatures.add(checkFeature);
                            }
                        }
                    }

                    reserveFeatures.clear();
                    if (userFeatures.size() > 0) {
                        Iterator i = userFeatures.iterator();

                        while(i.hasNext()) {
                            String featureId = (String)i.next();
                            // Each id must be a key of Features.byId, because its slot is used to
                            // index the flag array.
                            SdkConfig.featureFlags[Features.byId.get(featureId).slot()] = 1;
                        }
                    }
                }

                MonitorClient client = MonitorClient.getInstance();
                // Launch time runs from the stamp App makes before this start to the launch window's first focus.
                client.launchStartTime = client.lastCheckTime != 0 ? client.lastCheckTime : System.currentTimeMillis();
                client.launchPending = true;
                // The version request is queued and not awaited here; its callback receives the
                // client.
                HttpRequest request = new HttpRequest("http://collecter.pgyer.com/", "GET", new VersionCallback(client));
                RequestQueue.getInstance().enqueue(request);
                TrackerInitializer.launchActivityName = "";
                CrashManager crashManager = CrashManager.InstanceHolder.INSTANCE;

                {
                    File dir;
                    // Each stored crash file is read in full and reported as text with no
                    // Throwable. A file is deleted only after its report; on an IOException it
                    // stays for the next start.
                    if ((dir = AnalyticsUtil.getCrashDir()).exists() && dir.isDirectory()) {
                        File[] files;
                        if ((files = dir.listFiles()) != null) {
                            for(int i = 0; i < files.length; ++i) {
                                StringBuffer sb = new StringBuffer();

                                try {
                                    InputStream is = new FileInputStream(files[i].getPath());
                                    BufferedReader br = new BufferedReader(new InputStreamReader(is));

                                    // A newline is appended after every line, so the reported text
                                    // ends with one.
                                    for(String line = null; (line = br.readLine()) != null; sb.append("\n")) {
                                        sb.append(line);
                                    }

                                    br.close();
                                    is.close();
                                    MonitorClient.getInstance().reportCrash(sb.toString(), (Throwable)null);
                                    AnalyticsUtil.deleteFile(files[i]);
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }

                }

                // A CrashHandler already installed is kept, to avoid wrapping it twice. A new one
                // receives the previous default handler.
                Thread.UncaughtExceptionHandler defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
                // set java crash handler
                if (defaultExceptionHandler instanceof CrashHandler) {
                } else {
                    Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(defaultExceptionHandler, crashManager));
                }

                SessionState sessionState = SessionState.getInstance();
                sessionState.previousActivity = "";
                // Each display metric goes both into a field and into the values map under a short
                // key: h, w and r.
                sessionState.metrics.height = (float) DeviceUtils.getDisplayMetrics2(appContext).heightPixels;
                sessionState.metrics.values.put("h", sessionState.metrics.height);
                sessionState.metrics.width = (float) DeviceUtils.getDisplayMetrics2(appContext).widthPixels;
                sessionState.metrics.values.put("w", sessionState.metrics.width);
                sessionState.metrics.density = DeviceUtils.getDisplayMetrics2(appContext).density;
                sessionState.metrics.values.put("r", sessionState.metrics.density);
                sessionState.counters.values.put("deviceID", DeviceUtils.getDeviceId(appContext));
                sessionState.counters.values.put("name", Build.BRAND);
                sessionState.counters.values.put("brand", Build.BRAND);
                sessionState.counters.values.put("model", Build.MODEL);

                // rooted: test-keys build, a known su binary, or 'which su' finds one
                boolean isRoot = false;
                String buildTags = Build.TAGS;
                // Checks stop at the first positive sign. If the lookup process fails, the device
                // counts as not rooted, and the process is destroyed in every case.
                if (buildTags != null && buildTags.contains("test-keys")) {
                    isRoot = true;
                } else {
                    String[] suPaths = {"/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
                            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
                            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su"};
                    for (String path : suPaths) {
                        if (StringAppendUtil.fileExists(path)) {
                            isRoot = true;
                            break;
                        }
                    }
                    if (!isRoot) {
                        Process process = null;
                        try {
                            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
                            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
                            // Any output line from the lookup means an su binary was found on the
                            // path.
                            isRoot = in.readLine() != null;
                        } catch (Throwable t) {
                            // treated as not rooted
                        } finally {
                            if (process != null) {
                                process.destroy();
                            }
                        }
                    }
                }
                sessionState.counters.values.put("isRoot", isRoot);
                // Orientation 1 is Configuration.ORIENTATION_PORTRAIT.
                sessionState.counters.values.put("isPortrait", appContext.getResources().getConfiguration().orientation == 1);
                sessionState.counters.freeDiskSpace = DeviceUtils.getFreeDiskSpace();
                sessionState.counters.values.put("freeDiskSpace", sessionState.counters.freeDiskSpace);
                // available ram
                ActivityManager activityManager = (ActivityManager) appContext.getSystemService("activity");
                ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                activityManager.getMemoryInfo(memoryInfo);
                sessionState.counters.freeRam = memoryInfo.availMem;
                sessionState.counters.values.put("freeRam", sessionState.counters.freeRam);

                String packageName;
                try {
                    packageName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).packageName;
                } catch (Exception e) {
                    e.printStackTrace();
                    packageName = "";
                }
                sessionState.counters.appName = packageName;
                sessionState.counters.values.put("appname", packageName);

                // Stays null if the lookup fails, and null is then stored as the version.
                String versionName = null;
                synchronized (DeviceUtils.class) {
                    try {
                        versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                sessionState.counters.values.put("appversion", versionName);

                int versionCode = 0;
                synchronized (DeviceUtils.class) {
                    try {
                        versionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionCode;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                sessionState.counters.values.put("appversioncode", versionCode);
                sessionState.counters.values.put("ostype", "Android");
                // A tracker failure is only logged and does not stop the rest of the start.
                try {
                    TrackerInitializer.init();
                } catch (Exception e) {
                    Log.e("PGY_SdkRegister", String.valueOf(e.getMessage()));
                }

                // The page stutter flag was set on earlier in this constructor, so the frame
                // callback is registered unless the flag was changed meanwhile.
                if (SdkConfig.isFeatureEnabled(Features.APP_PAGE_CATON)) {
                    Choreographer.getInstance().postFrameCallback(new FpsMonitor());
                }

                // Uses a one-second timeout. Listener and strategy are replaced before start()
                // because run() reads them on every round.
                AnrWatchDog watchDog = new AnrWatchDog(1000);
                watchDog.listener = new EventReporter();
                watchDog.interval = new DelayCalculator();
                watchDog.start();

                Timer timer = new Timer();
                // The first flush runs at once and then every 5000 ms on the timer's own thread.
                timer.schedule(new FlushTask(), 0L, 5000L);
                // Set only after every monitor has been launched.
                started = true;
                // With the update feature on (PGYER_FEATURE_CHECK_UNPDATE), the start checks once without a
                // callback: a forced update shows its dialog, another new version a notification.
                if (SdkConfig.isFeatureEnabled(Features.CHECK_UPDATE)) {
                    MonitorClient.getInstance().checkUpdate(null, null);
                }
            }
        }
    }

    static {
        // Gives callers a list to add feature ids to before any instance is built.
        reserveFeatures = new ArrayList();
        started = false;
    }

    public interface Listener {}
}
