/*
 * Runs one HttpURLConnection call as an AsyncTask. The constructor resolves the URL through
 * address. doInBackground sends an optional UTF-8 JSON body and reads the reply, turning any
 * exception or non-2xx status into failure rather than throwing. onPostExecute then picks the
 * listener calls from failure alone. events are never sent; they travel with the request only so
 * that a failed batch can be handed back.
 */
package app.http;

import android.os.AsyncTask;
import android.text.TextUtils;

import app.callback.ReportListener;
import app.report.model.ReportEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * One request of the monitoring code. It runs on the executor it is started on, and its listener hears
 * the outcome on the main thread: onResponse with the body, or onException and then onBatchFailed with
 * the events the request carried.
 */
public class HttpRequest extends AsyncTask<Void, Void, String> {
    /**
     * The setting for the collector and update-check addresses: when this system property holds a
     * base such as http://host:port, a named address keeps its path and query under that base.
     */
    public static final String SERVER_PROPERTY = "monitor.server";

    public final String url;
    public final String body;
    public final String method;
    public final List<ReportEvent> events;
    public final ReportListener listener;
    public Exception failure;

    public HttpRequest(String url, String method, ReportListener listener) {
        this(url, null, method, null, listener);
    }

    public HttpRequest(String url, String body, String method, List<ReportEvent> events, ReportListener listener) {
        // Resolved once, so a later change to the monitor.server property does not move a request
        // already built.
        this.url = address(url);
        this.body = body;
        this.method = method;
        this.events = events;
        this.listener = listener;
    }

    /**
     * The named address, or its path and query under the base that the setting holds.
     */
    public static String address(String named) {
        String base = System.getProperty(SERVER_PROPERTY);
        if (TextUtils.isEmpty(base)) {
            return named;
        }
        int pathStart = named.indexOf('/', named.indexOf("://") + 3);
        String rest = pathStart < 0 ? "/" : named.substring(pathStart);
        // Trailing slashes on the base are stripped so that the path's own leading slash is not
        // doubled.
        return base.replaceAll("/+$", "") + rest;
    }

    @Override
    protected String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Fifteen seconds each, fixed here and separate from HttpClient's timeouts.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setRequestMethod(method);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                // Closing the stream finishes the body before getResponseCode reads the reply.
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // getInputStream throws for a 4xx or 5xx status, so those replies are read from the
            // error stream, which may be null.
            String text = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
            // e.g. 204 passes with its text, while 304 or 404 becomes an IOException carrying the
            // status and body, so only 2xx reaches onResponse.
            if (code < 200 || code >= 300) {
                throw new IOException("HTTP " + code + " " + text);
            }
            return text;
        } catch (Exception e) {
            // The exception is kept for onPostExecute, which runs on the main thread after this
            // returns null.
            failure = e;
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static String read(InputStream in) throws IOException {
        // A null stream, such as a missing error body, reads as "".
        if (in == null) {
            return "";
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = stream.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            // Decoded as UTF-8 whatever charset the server declares.
            return out.toString("UTF-8");
        }
    }

    @Override
    protected void onPostExecute(String response) {
        if (listener == null) {
            return;
        }
        // Success is judged by failure alone, so onResponse may get "" for an empty 2xx body.
        if (failure == null) {
            listener.onResponse(response);
        } else {
            // Both failure calls come in this order; events is null for requests built without
            // any, such as GETs.
            listener.onException(failure);
            listener.onBatchFailed(failure, events);
        }
    }
}
