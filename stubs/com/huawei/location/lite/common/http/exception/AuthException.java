// Stand-in for the HMS location-lite kit's AuthException: a request that could not be signed.
package com.huawei.location.lite.common.http.exception;

import java.io.IOException;

public class AuthException extends IOException {
    public final ErrorCode errorCode;

    public AuthException(ErrorCode errorCode) {
        super(errorCode.msg);
        this.errorCode = errorCode;
    }
}
