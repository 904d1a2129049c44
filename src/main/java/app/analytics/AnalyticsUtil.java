/*
 * Builds the monitoring events and turns them into JSON. newEvent stamps every event with a fresh
 * id, the session id, the SdkConfig keys and the current time. The crash, ANR and page builders
 * add their own details on top. prepareEvent or recordEvent then attaches the SessionState
 * counters, metrics and user agent before the event is queued. toJsonArray walks each event's data
 * map and passes every entry to the event's writeField.
 */
package app.analytics;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.Window;

import com.pgyer.pgyersdk.AnrError;

import app.lifecycle.SessionState;
import app.monitor.SdkConfig;
import app.monitor.SdkRegister;
import app.report.model.MessageEvent;
import app.report.model.ReportEvent;
import app.util.MiscUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Builds and serializes the monitoring events, and holds the SDK's preferences and the launch
 * activity whose window callback is wrapped.
 */
public class AnalyticsUtil {
    /** Event types: errors (message 257 for a crash, 258 for an ANR) and page visits. */
    public static final int TYPE_ERROR = 256;
    public static final int TYPE_PAGE = 512;

    public static SharedPreferences sharedPreferences;
    public static Activity launchActivity;
    public static Window launchWindow;

    /**
     * Lowercase hex MD5 of the text, 32 characters.
     */
    public static String hash(String text) {
        try {
            // String.valueOf turns a null text into "null", so hash(null) returns the digest of
            // those four letters instead of throwing.
            byte[] bytes = MessageDigest.getInstance("MD5").digest(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff gives the byte's unsigned value, e.g. -1 becomes 255, and %02x prints
                // it as two digits, so 255 gives ff and 10 gives 0a; 16 bytes make the 32
                // characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected and is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns exactly what hash returns for the same text.
     */
    public static String digest(String text) {
        return hash(text);
    }

    /**
     * The application meta-data value under name as text, or null when there is none.
     */
    public static String getMetaData(String name, Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the manifest declares no meta-data at all; a non-text value is
            // turned into text, e.g. an integer 5 gives "5" and a boolean gives "true".
            Object value = info.metaData != null ? info.metaData.get(name) : null;
            return value != null ? String.valueOf(value) : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Where crash events wait for the next start.
     */
    public static File getCrashDir() {
        // Under the app's private files directory; the File is only a path, and the directory is
        // not created here.
        return new File(SdkRegister.appContext.getFilesDir(), "monitor_crash");
    }

    public static boolean deleteFile(File file) {
        return file.delete();
    }

    /**
     * A crash event; without a throwable it carries no name, message or stack.
     */
    public static ReportEvent buildCrashEvent(Throwable e) {
        MessageEvent message = new MessageEvent();
        message.setMessage(257);
        if (e != null) {
            message.data.put("name", e.getClass().getName());
            // A throwable without a message stores the text "null" rather than leaving the field
            // out.
            message.data.put("errorMessage", String.valueOf(e.getMessage()));
            message.data.put("stack", MiscUtil.getInstance().getStackTraceString(e).toString());
        }
        return buildReportEvent(TYPE_ERROR, message);
    }

    public static ReportEvent buildAnrEvent(AnrError anr) {
        // Unlike buildCrashEvent, a null input gives no event at all, so callers must check the
        // result for null.
        if (anr == null) {
            return null;
        }
        MessageEvent message = new MessageEvent();
        message.setMessage(258);
        message.data.put("duration", anr.duration);
        message.data.put("stack", MiscUtil.getInstance().getStackTraceString(anr).toString());
        return buildReportEvent(TYPE_ERROR, message);
    }

    /**
     * A page event for the current activity, with the previous one as referer.
     */
    public static ReportEvent buildPageEvent(long duration) {
        SessionState state = SessionState.getInstance();
        ReportEvent event = newEvent(TYPE_PAGE);
        event.extraDetail.put("duration", duration);
        event.extraDetail.put("currentURL", state.currentActivity);
        event.extraDetail.put("currentRoute", getRoute(state.currentActivity));
        // On the first page previousActivity may be null; getRoute returns null unchanged, so the
        // referer route is null too.
        event.setRefererURL(state.previousActivity);
        event.setRefererRoute(getRoute(state.previousActivity));
        return event;
    }

    /**
     * The message object is kept both as messageType and in the data map under "message", and the
     * data map is what toJsonArray walks.
     */
    public static ReportEvent buildReportEvent(int type, MessageEvent message) {
        ReportEvent event = newEvent(type);
        event.messageType = message;
        event.data.put("message", message);
        return event;
    }

    public static ReportEvent buildEvent(int type, MessageEvent message) {
        return buildReportEvent(type, message);
    }

    /**
     * Shared by every builder. SdkConfig is read at build time, so an event built before the SDK
     * settings are filled carries whatever those fields held then; time is milliseconds since the
     * epoch.
     */
    private static ReportEvent newEvent(int type) {
        ReportEvent event = new ReportEvent();
        event.setType(type);
        event.setMessageID(MiscUtil.generateId());
        event.setSessionID(SdkConfig.sessionId);
        event.data.put("clientID", SdkConfig.clientId);
        event.data.put("apiKey", SdkConfig.apiKey);
        event.data.put("token", SdkConfig.frontJsKey);
        event.data.put("channel", SdkConfig.channel);
        event.data.put("time", System.currentTimeMillis());
        return event;
    }

    /**
     * Adds the session and device data that SdkRegister collected.
     */
    public static void prepareEvent(ReportEvent event) {
        // The session state is read when this is called, so the event gets the counters and
        // metrics current at that moment, not those from when it was built.
        SessionState state = SessionState.getInstance();
        event.session = state.counters;
        event.stats = state.metrics;
        event.data.put("session", state.counters);
        event.data.put("device", state.metrics);
        event.data.put("userAgent", state.userAgent);
    }

    /**
     * Only prepares the event; queuing it is left to the caller, as reportCrash does with
     * FrameQueue.
     */
    public static void recordEvent(ReportEvent event) {
        prepareEvent(event);
    }

    public static JSONArray toJsonArray(List<ReportEvent> events) {
        JSONArray array = new JSONArray();
        // The loop walks a copy taken first, so changes to the list after that do not reach it;
        // null entries are skipped, and an empty or all-null list gives "[]".
        for (ReportEvent event : new ArrayList<>(events)) {
            if (event == null) {
                continue;
            }
            JSONObject json = new JSONObject();
            for (Map.Entry<String, Object> entry : event.data.entrySet()) {
                event.writeField(json, entry.getKey(), entry.getValue());
            }
            array.put(json);
        }
        return array;
    }

    public static String serializeEvents(List<ReportEvent> events) {
        return toJsonArray(events).toString();
    }

    /**
     * The class name of an activity's toString(), e.g. "a.b.MainActivity@1f" gives MainActivity.
     */
    public static String getRoute(String activity) {
        // Null and empty names are returned as given, so getRoute(null) is null.
        if (TextUtils.isEmpty(activity)) {
            return activity;
        }
        // The text before the first "@" is the class name; without an "@" the whole string is
        // used.
        String name = activity.split("@")[0];
        // lastIndexOf gives -1 when there is no dot, so adding 1 starts at 0 and a bare name like
        // "MainActivity" comes back unchanged.
        return name.substring(name.lastIndexOf('.') + 1);
    }
}
