/*
 * Subclasses supply the API code and the success test; code and msg are public fields, and msg is
 * also read through getMsg.
 */
package app.http.base;

/**
 * A server answer of the location helpers: its code and message; subclasses tell success.
 */
public abstract class BaseResponse {
    public String code;
    public String msg;

    public abstract String getApiCode();

    public abstract boolean isSuccess();

    public String getMsg() {
        return msg;
    }
}
