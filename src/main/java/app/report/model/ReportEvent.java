/*
 * Top-level report whose setters store values in the data map that writeField serializes;
 * setMessageID also keeps the ID in a field.
 */
package app.report.model;

import java.util.Map;

public class ReportEvent extends ReportBase {
    public String messageID;
    public SessionInfo session;
    public DeviceStats stats;
    public MessageEvent messageType;
    /**
     * Same map as data, so entries added through it are serialized too.
     */
    public Map<String, Object> extraDetail = data;

    public void setType(int type) {
        // Stored as a boxed Integer, which writeField writes directly.
        data.put("type", type);
    }

    public void setRefererRoute(String route) {
        data.put("refererRoute", route);
    }

    public void setRefererURL(String url) {
        data.put("refererURL", url);
    }

    public void setMessageID(String msgId) {
        messageID = msgId;
        data.put("messageID", msgId);
    }

    public void setSessionID(String sessId) {
        data.put("sessionID", sessId);
    }
}
