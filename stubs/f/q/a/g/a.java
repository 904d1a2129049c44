// Stand-in for the monitoring vendor's update-check listener, under the shrunk name the app calls:
// b = a newer version, c = no newer version, a = the check failed. It is the monitoring code's own
// update-check callback (ReportCallback of HttpRequest2.checkUpdate) under those member names.
package f.q.a.g;

import app.callback.ReportCallback;
import app.monitor.ReportError;

public interface a extends ReportCallback {
    void b(ReportError model);

    void c(String message);

    void a(String error);

    @Override
    default void onError(ReportError error) {
        b(error);
    }

    @Override
    default void onWarning(String warning) {
        c(warning);
    }

    @Override
    default void onSuccess(String response) {
        a(response);
    }
}
