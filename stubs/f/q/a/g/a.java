// Stand-in for the monitoring vendor's update-check callback, under its shrunk names: b(model) when a
// new version is found, c(message) when there is none, a(message) when the check fails.
package f.q.a.g;

import com.pgyer.pgyersdk.model.CheckSoftModel;

public interface a {
    void b(CheckSoftModel model);

    void c(String message);

    void a(String message);
}
