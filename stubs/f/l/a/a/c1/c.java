// Stand-in for the camera view library's result listener, under the shrunk name the app calls:
// b = a photo was taken, a = a video was recorded, onError = the capture failed.
package f.l.a.a.c1;

import java.io.File;

public interface c {
    void b(File file);

    void a(File file);

    void onError(int videoCaptureError, String message, Throwable cause);
}
