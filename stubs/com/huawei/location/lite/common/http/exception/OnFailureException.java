// Stand-in for the HMS location-lite kit's OnFailureException: no usable answer (network, HTTP
// status, unreadable body).
package com.huawei.location.lite.common.http.exception;

public class OnFailureException extends Exception {
    public final ErrorCode errorCode;

    public OnFailureException(ErrorCode errorCode) {
        super(errorCode.msg);
        this.errorCode = errorCode;
    }
}
