/*
 * Turns request options into JSON once, in the constructor, through a shared Gson instance, and
 * reports a UTF-8 JSON media type for sending that text.
 */
package location.auth.request;

import app.location.util.GsonHolder;

import okhttp3.MediaType;

/**
 * The JSON body of a location request: its options as JSON.
 */
public class JsonBody {
    public final String content;

    public JsonBody(RequestOptions options) {
        this.content = GsonHolder.gson.toJson(options);
    }

    public MediaType contentType() {
        return MediaType.get("application/json; charset=utf-8");
    }

    /** Options of a request body (none are set by the callers yet). */
    public static class RequestOptions {
    }
}
