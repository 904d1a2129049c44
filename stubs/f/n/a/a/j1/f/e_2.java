// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// j1.f.e_2 = the long-image view's ImageSource (cachedBitmap).
package f.n.a.a.j1.f;

import android.graphics.Bitmap;

public final class e_2 {
    public final Bitmap bitmap;
    public final boolean cached;

    public e_2(Bitmap bitmap, boolean cached) {
        this.bitmap = bitmap;
        this.cached = cached;
    }
}
