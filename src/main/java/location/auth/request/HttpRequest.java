/*
 * Describes one HTTP call as plain fields filled by the nested Builder: a url, a base URL, an
 * optional credential, a body with its media type, and a method that defaults to POST. build fills
 * in a missing base URL from the GRS location domain before copying the fields.
 */
package location.auth.request;

import android.text.TextUtils;

import com.huawei.location.lite.common.grs.LocationNlpGrsServiceEnum;

import app.common.AppContext;

import okhttp3.MediaType;

public class HttpRequest {
    public String baseUrl;

    public Credential credential;

    public String url;
    public byte[] body;
    public String method;
    public MediaType contentType;


    public HttpRequest(Builder builder) {
        this.baseUrl = builder.baseUrl;
        this.credential = builder.credential;
        this.body = builder.body;
        this.method = builder.method;
        this.contentType = builder.contentType;
        this.url = builder.url;
    }

    public final static class Builder {
        public String url;
        public String baseUrl;
        public Credential credential;
        public byte[] body;
        public String method = "POST";
        public MediaType contentType;

        public Builder(String url) {
            this.url = url;
        }

        public Builder setBody(JsonBody body) {
            // getBytes() uses the platform default charset, which on Android is UTF-8.
            this.body = body.content.getBytes();
            this.contentType = body.contentType();
            return this;
        }

        public HttpRequest build() {
            // Both null and empty base URLs are replaced.
            if (TextUtils.isEmpty(baseUrl)) {
                baseUrl = AppContext.getGrsDomain(LocationNlpGrsServiceEnum.LOCATION);
            }
            return new HttpRequest(this);
        }
    }
}
