// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// l0 = PictureSelectionModel (openGallery): options, then a(listener) = forResult.
package f.n.a.a;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.ArrayList;
import java.util.List;

public final class l0 {
    public final PictureSelectionConfig a_4 = new PictureSelectionConfig();
    final m0 selector;

    public l0(m0 selector, int chooseMode) {
        this.selector = selector;
        a_4.a = chooseMode;
    }

    public l0 e(boolean withVideoImage) { return this; }

    public l0 f(f.n.a.a.g1.a style) { return this; }

    public l0 g(PictureWindowAnimationStyle style) { return this; }

    public l0 b(f.n.a.a.x0.a engine) { return this; }

    public l0 d(boolean flag) { return this; }

    public l0 c(boolean flag) { return this; }

    /** forResult: the picked files (at most maxSelectNum) as LocalMedia, or onCancel when none. */
    public void a(OnResultCallbackListener<LocalMedia> listener) {
        List<LocalMedia> result = new ArrayList<>();
        for (String path : m0.selection) {
            if (a_4.t > 0 && result.size() >= a_4.t) break;
            result.add(new LocalMedia(path));
        }
        if (result.isEmpty()) listener.onCancel(); else listener.onResult(result);
    }
}
