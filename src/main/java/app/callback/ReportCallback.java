package app.callback;

import app.monitor.ReportError;

/**
 * Outcome hooks for a report send: response text, an error, or a warning message.
 */
public interface ReportCallback {

    void onSuccess(String response);

    void onError(ReportError error);

    void onWarning(String warning);

}
