/*
 * Session summary; values is the data map writeField reads, so the typed fields are emitted only
 * if also put there.
 */
package app.report.model;

import java.util.Map;

public class SessionInfo extends ReportBase {
    public String name;
    public Long startTime;
    public Long endTime;
    public int code;
    public long freeDiskSpace;
    public long freeRam;
    public String appName;
    public Map<String, Object> values = data;
}
