// Stand-in for the update service SDK's check listener (the SDK is not served), under the shrunk
// name the app calls: b = a newer version, c = no newer version, a = the check failed.
package f.q.a.g;

import com.pgyer.pgyersdk.model.CheckSoftModel;

public interface a {
    void b(CheckSoftModel model);

    void c(String message);

    void a(String error);
}
