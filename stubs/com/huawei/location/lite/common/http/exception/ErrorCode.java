// Stand-in for the HMS location-lite kit's error codes: a code with its message; fromHttpStatus(int)
// gives the one for an HTTP status.
package com.huawei.location.lite.common.http.exception;

public class ErrorCode {
    public static final ErrorCode HTTP_UNAUTHORIZED = new ErrorCode(401, "unauthorized");
    public static final ErrorCode PARAM_ERROR_EMPTY = new ErrorCode(10100, "param error or empty");
    public static final ErrorCode GET_RESPONSE_FAILED = new ErrorCode(10300, "get response failed");
    public static final ErrorCode JSON_PARSE_FAILED = new ErrorCode(10301, "json parse failed");
    public static final ErrorCode SERVER_API_ERROR = new ErrorCode(10302, "server api error");
    public static final ErrorCode TSS_SIGN_FAILED = new ErrorCode(10500, "tss sign failed");

    public final int code;
    public final String msg;

    public ErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** The error for an HTTP status that is not a success. */
    public static ErrorCode fromHttpStatus(int httpStatus) {
        return httpStatus == HTTP_UNAUTHORIZED.code ? HTTP_UNAUTHORIZED : new ErrorCode(httpStatus, "http status " + httpStatus);
    }
}
