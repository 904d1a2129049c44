package app.response;

import android.text.TextUtils;

import app.http.base.BaseResponse;

/**
 * A server answer whose code "0" (or none) means success.
 */
public class ZeroCodeResponse extends BaseResponse {

    @Override
    public String getApiCode() {
        // A null code becomes the text "null".
        return String.valueOf(code);
    }

    @Override
    public boolean isSuccess() {
        // A null or empty code counts as success, as does "0".
        return TextUtils.equals(code,"0") || TextUtils.isEmpty(code);
    }
}
