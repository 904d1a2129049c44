// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// x0.a = ImageEngine: a = gif, b = folder cover, c = plain, d = long image, e = grid.
package f.n.a.a.x0;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public interface a {
    void a(Context context, String url, ImageView imageView);

    void b(Context context, String url, ImageView imageView);

    void c(Context context, String url, ImageView imageView);

    void d(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, f.n.a.a.c1.b callback);

    void e(Context context, String url, ImageView imageView);
}
