// Stand-in (see PictureSelector): the options of one gallery pick. The one-letter names are those
// the app calls.
package com.luck.picture.lib;

import android.os.Handler;
import android.os.Looper;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelectionModel {
    public final PictureSelectionConfig a = new PictureSelectionConfig();

    PictureSelectionModel(PictureSelector selector, int mode) {
        a.a = mode;
    }

    /** Images and videos may be chosen together. */
    public PictureSelectionModel e(boolean withVideoImage) { return this; }

    public PictureSelectionModel f(PictureParameterStyle style) { return this; }

    public PictureSelectionModel g(PictureWindowAnimationStyle style) { return this; }

    public PictureSelectionModel imageEngine(ImageEngine engine) { return this; }

    /** Compress the chosen images. */
    public PictureSelectionModel d(boolean compress) { return this; }

    public PictureSelectionModel c(boolean flag) { return this; }

    /** Hands the chosen media of the asked kind (at most t images and v videos) to the listener on the main thread. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        List<LocalMedia> result = new ArrayList<>();
        int images = 0, videos = 0;
        for (LocalMedia m : PictureSelector.picked) {
            boolean video = m.getPath().endsWith(".mp4");
            if (a.a == 1 && video || a.a == 2 && !video) continue;
            if (video && (a.a == 2 ? videos >= a.t : videos >= a.v) || !video && images >= a.t) continue;
            if (video) videos++; else images++;
            result.add(m);
        }
        PictureSelector.picked.clear();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.isEmpty()) listener.onCancel(); else listener.onResult(result);
        });
    }
}
