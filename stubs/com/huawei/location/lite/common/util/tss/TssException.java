// Stand-in for the HMS location-lite kit's TssException: the signing service failed.
package com.huawei.location.lite.common.util.tss;

import com.huawei.location.lite.common.http.exception.ErrorCode;

public class TssException extends Exception {
    public final ErrorCode errorCode;

    public TssException(ErrorCode errorCode, Throwable cause) {
        super(errorCode.msg, cause);
        this.errorCode = errorCode;
    }
}
