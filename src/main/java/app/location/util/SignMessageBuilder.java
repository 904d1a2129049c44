package app.location.util;

/**
 * Builder type of SignMessageReq (its constructor takes one; the fields are set on the request).
 */
public class SignMessageBuilder {
}
