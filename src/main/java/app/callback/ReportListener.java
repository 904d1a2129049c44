/*
 * Receives an upload's response, its exception, or a failed batch with its events.
 */
package app.callback;

import app.report.model.ReportEvent;

import java.util.List;

public interface ReportListener {
    void onResponse(String response);

    void onException(Exception e);

    void onBatchFailed(Exception exception, List<ReportEvent> events);
}
