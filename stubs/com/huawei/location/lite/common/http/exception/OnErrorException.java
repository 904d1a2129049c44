// Stand-in for the HMS location-lite kit's OnErrorException: a request refused (signing failed, bad
// parameters) or answered with a server error code (apiCode, apiMsg).
package com.huawei.location.lite.common.http.exception;

public class OnErrorException extends Exception {
    public final ErrorCode errorCode;
    public final String apiCode;
    public final String apiMsg;

    public OnErrorException(ErrorCode errorCode) {
        super(errorCode.msg);
        this.errorCode = errorCode;
        this.apiCode = null;
        this.apiMsg = null;
    }

    public OnErrorException(String apiCode, String apiMsg) {
        super(apiCode + ": " + apiMsg);
        this.errorCode = ErrorCode.SERVER_API_ERROR;
        this.apiCode = apiCode;
        this.apiMsg = apiMsg;
    }
}
