package app.report.model;

/**
 * There are no setters, so data stays empty unless it is filled directly.
 */
public class SessionInfo extends ReportBase {
    public String name;
    public Long startTime;
    public Long endTime;
    public int code;
}
