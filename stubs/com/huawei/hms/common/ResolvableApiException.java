// Stand-in for the HMS ResolvableApiException: a failed call that a screen of the service could resolve.
package com.huawei.hms.common;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(int statusCode, String message) {
        super(statusCode, message);
    }
}
