// Stand-in for the VideoCompressor library (not served): "compressing" copies the video (transcoding
// would outgrow its callers) and reports progress 0-100 through a.a(float).
package com.vincent.videocompressor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class VideoController {
    /** CompressProgressListener: a(percent). */
    public interface a {
        void a(float percent);
    }

    private static final VideoController INSTANCE = new VideoController();

    public static VideoController getInstance() {
        return INSTANCE;
    }

    public boolean convertVideo(String src, String dest, int quality, a listener) {
        java.io.File in = new java.io.File(src);
        long total = Math.max(1, in.length()), done = 0;
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(dest)) {
            byte[] buf = new byte[64 * 1024];
            int n;
            while ((n = is.read(buf)) > 0) {
                os.write(buf, 0, n);
                done += n;
                if (listener != null) listener.a(done * 100f / total);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
