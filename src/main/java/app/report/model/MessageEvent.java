/*
 * Report part whose setMessage also stores the value in the data map that gets serialized.
 */
package app.report.model;

public class MessageEvent extends ReportBase {
    public int message;
    public PerfMetrics perf;

    public void setMessage(int message) {
        this.message = message;
        data.put("message", message);
    }
}
