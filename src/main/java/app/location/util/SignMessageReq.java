/*
 * Holds the method, payload, url and tid of a request to sign a message, and renders them through
 * toString as one debug string with each value in single quotes.
 */
package app.location.util;

import common.text.StringAppendUtil;

public class SignMessageReq {
    public String method;
    public String payload;
    public String url;
    public String tid;

    public SignMessageReq(SignMessageBuilder builder) {}

    @Override
    public String toString() {
        StringBuilder str = StringAppendUtil.startBuilder("SignMessageReq{");
        // A null method or tid prints as the text null inside the quotes, e.g. method='null'.
        str.append("method='").append(method).append('\'');
        // The cast picks the append(String) overload, which writes null as the text null, so query
        // always prints as query='null'.
        str.append(", query='").append((String) null).append('\'');
        str.append(", payload='");
        StringAppendUtil.appendValue(str, payload, '\'', ", url='");
        StringAppendUtil.appendValue(str, url, '\'', ", tid='");
        return str.append(tid).append('\'').append('}').toString();
    }
}
