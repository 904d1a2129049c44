package app.response;

import android.text.TextUtils;

import app.http.base.BaseResponse;

public class ApiResponse2 extends BaseResponse {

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
