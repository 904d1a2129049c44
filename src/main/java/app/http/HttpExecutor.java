/*
 * Turns an HttpRequest snapshot into an OkHttp request and runs it synchronously on the held
 * client, giving the body back as a checked BaseResponse, a string or a raw ResponseBody. Each
 * execute method locks on the instance and builds the request through buildRequest. buildRequest
 * sets the URL, the method, a body for POST only, and the headers taken from the credential. The
 * response then goes to readBodyString or extractBody, which reject a missing body or a non-2xx
 * status. Transport and status problems become OnFailureException, while auth errors, bad request
 * parameters and unsuccessful API answers become OnErrorException.
 */
package app.http;

import android.text.TextUtils;

import app.http.base.BaseResponse;

import location.auth.request.Credential;
import location.auth.request.HttpRequest;

import app.location.util.GsonHolder;

import com.huawei.location.lite.common.http.exception.AuthException;
import com.huawei.location.lite.common.http.exception.ErrorCode;
import com.huawei.location.lite.common.http.exception.OnErrorException;
import com.huawei.location.lite.common.http.exception.OnFailureException;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;

import okio.ByteString;

/**
 * One executor wraps one request snapshot, and concurrent execute calls on the same instance run
 * one at a time.
 */
public class HttpExecutor {

    // 请求客户端
    public final OkHttpClient client;

    /**
     * 请求快照
     */
    public final HttpRequest request;

    public HttpExecutor(OkHttpClient client, HttpRequest request) {
        this.request = request;
        this.client = client;
    }

    /**
     * 添加header
     */
    public final void addHeaders(Request.Builder reqBuilder) {
        Credential request = this.request.credential;
        // A request without a credential fails here with NullPointerException, before any header
        // is set.
        Objects.requireNonNull(request);
        HashMap<String, String> addMap = new HashMap<>();
        addMap.put("Content-Type", "application/json");
        addMap.put("X-Request-ID", request.value);
        addMap.put("x-client-sdk-version", null);
        addMap.put("X-CP-Info", request.name);
        Headers.Builder builder = new Headers.Builder();
        // HashMap iteration order is unspecified, which is why the names are re-sorted below.
        for (String key : addMap.keySet()) {
            String value = addMap.get(key);
            // Entries with a null or empty value are dropped, so the null SDK-version entry, and
            // an empty request id or name, never reach the request.
            if (!(TextUtils.isEmpty(key)) && !(TextUtils.isEmpty(value))) {
                builder.add(key, value);
            }
        }
        Headers headers = builder.build();

        //更新okHttp header 忽略大小写
        Set<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        int size = headers.size();
        for (int i = 0; i < size; i++) {
            names.add(headers.name(i));
        }
        for (String name : Collections.unmodifiableSet(names)) {
            // OkHttp looks up header values ignoring case, so each value is added once, under the
            // spelling kept in the set.
            List<String> values = headers.values(name);
            for (String value : values) {
                // addHeader appends rather than replaces, so headers already on the builder are
                // kept.
                reqBuilder.addHeader(name, value);
            }
        }
    }

    /**
     * 同步请求并自动转换error code
     */
    public <T extends BaseResponse> T executeAs(Class<T> classOfT) throws OnErrorException, OnFailureException {
        synchronized (this) {
            try {
                Call call = client.newCall(buildRequest());
                String bodyString = readBodyString(call.execute());
                return parseJson(bodyString, classOfT);
            } catch (IOException e) {
                // An AuthException raised during the call keeps its own error code. Any other
                // IOException becomes GET_RESPONSE_FAILED.
                if (e instanceof AuthException) {
                    AuthException authExceptionCast = (AuthException) e;
                    throw new OnErrorException(authExceptionCast.errorCode);
                }
                throw new OnFailureException(ErrorCode.GET_RESPONSE_FAILED);
            }
        }
    }

    /**
     * 同步请求
     */
    public String executeForString() throws OnErrorException, OnFailureException {
        synchronized (this) {
            try {
                Call call = client.newCall(buildRequest());
                return readBodyString(call.execute());
            } catch (IOException e) {
                if (e instanceof AuthException) {
                    AuthException authExceptionCast = (AuthException) e;
                    throw new OnErrorException(authExceptionCast.errorCode);
                }
                throw new OnFailureException(ErrorCode.GET_RESPONSE_FAILED);
            }
        }
    }

    /**
     * 同步请求
     */
    public ResponseBody executeRaw() throws OnErrorException, OnFailureException {
        synchronized (this) {
            try {
                Call call = client.newCall(buildRequest());
                // The body is returned still open, and the caller must close it.
                return extractBody(call.execute());
            } catch (IOException e) {
                if (e instanceof AuthException) {
                    AuthException authExceptionCast = (AuthException) e;
                    throw new OnErrorException(authExceptionCast.errorCode);
                }
                throw new OnFailureException(ErrorCode.GET_RESPONSE_FAILED);
            }
        }
    }

    /**
     * 提取响应body
     */
    public final ResponseBody extractBody(Response resp) throws OnFailureException {
        if (resp == null || resp.body() == null) {
            throw new OnFailureException(ErrorCode.GET_RESPONSE_FAILED);
        }
        // Closing releases the connection before the status code is mapped through fromHttpStatus.
        if (!resp.isSuccessful()) {
            resp.close();
            throw new OnFailureException(ErrorCode.fromHttpStatus(resp.code()));
        }
        return resp.body();
    }

    /**
     * {@link HttpRequest} -> {@link Request}
     */
    public final Request buildRequest() throws OnErrorException {
        Request.Builder reqBuilder = new Request.Builder();
        String method = request.method;
        RequestBody requestBody = null;
        // Only POST gets a body, and every other method is sent with a null body.
        if (TextUtils.equals("POST", method)) {
            requestBody = RequestBody.create(request.contentType, ByteString.of(request.body));
        }
        try {
            reqBuilder.url(request.baseUrl + request.url);
            reqBuilder.method(method, requestBody);
            addHeaders(reqBuilder);
        } catch (IllegalArgumentException e) {
            throw new OnErrorException(ErrorCode.PARAM_ERROR_EMPTY);
        }
        return reqBuilder.build();
    }

    /**
     * 读响应body
     */
    public final String readBodyString(Response resp) throws OnFailureException {
        if (resp == null || resp.body() == null) {
            throw new OnFailureException(ErrorCode.GET_RESPONSE_FAILED);
        }
        if (!resp.isSuccessful()) {
            resp.close();
            throw new OnFailureException(ErrorCode.fromHttpStatus(resp.code()));
        }
        try {
            // bytes() reads the whole body and closes it, and the text is decoded with the
            // platform default charset.
            return new String(resp.body().bytes());
        } catch (IOException e) {
            throw new OnFailureException(ErrorCode.GET_RESPONSE_FAILED);
        }
    }

    /**
     * json -> {@link BaseResponse#isSuccess()}
     */
    public final <T extends BaseResponse> T parseJson(String json, Class<T> classOfT) throws OnFailureException, OnErrorException {
        T apiResponse;
        try {
            apiResponse = GsonHolder.gson.fromJson(json, classOfT);
            // Gson returns null for empty input, so an empty body fails here rather than later at
            // isSuccess.
            if (apiResponse == null) {
                throw new OnFailureException(ErrorCode.JSON_PARSE_FAILED);
            }
        } catch (Exception e) {
            // Gson syntax errors, and the null check above, all end up as JSON_PARSE_FAILED.
            throw new OnFailureException(ErrorCode.JSON_PARSE_FAILED);
        }
        // A body that parses but reports failure is turned into an API error carrying its code and
        // message. For example, a ZeroCodeResponse whose code is "5" lands here.
        if (!apiResponse.isSuccess()) {
            throw new OnErrorException(apiResponse.getApiCode(), apiResponse.getMsg());
        }
        return apiResponse;
    }
}
