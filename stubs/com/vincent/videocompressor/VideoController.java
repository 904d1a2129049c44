// Stand-in for the video compressor library (not served). Transcoding would outgrow its callers, so
// "compressing" copies the video to the destination, reporting progress (0 to 100) as it goes.
package com.vincent.videocompressor;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class VideoController {
    /** Progress of one video, in percent. */
    public interface CompressProgressListener {
        void onProgress(float percent);
    }

    private static VideoController instance;

    /** The shared controller. */
    public static synchronized VideoController getInstance() {
        if (instance == null) instance = new VideoController();
        return instance;
    }

    /** Compresses src into dst at the given quality; false when the source can't be read or dst written. */
    public boolean convertVideo(String src, String dst, int quality, CompressProgressListener listener) {
        // quality is ignored, unlike the library, which picks the output bitrate and size from it.
        // The copy keeps the source's size and format.
        java.io.File in = new java.io.File(src);
        long total = Math.max(1, in.length());
        long done = 0;
        byte[] buffer = new byte[64 * 1024];
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(dst)) {
            int n;
            while ((n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
                done += n;
                if (listener != null) listener.onProgress(done * 100f / total);
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
