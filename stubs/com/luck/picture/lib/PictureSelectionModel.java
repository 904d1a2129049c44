// Stand-in (see PictureSelector): the options of one gallery pick. c(flag) keeps the shrunk name the
// app calls.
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
    public final PictureSelectionConfig selectionConfig = new PictureSelectionConfig();

    PictureSelectionModel(PictureSelector selector, int mode) {
        selectionConfig.chooseMode = mode;
    }

    /** Images and videos may be chosen together. */
    public PictureSelectionModel isWithVideoImage(boolean withVideoImage) { return this; }

    /**
     * This setter and the other option setters here ignore their argument and only return this.
     * PictureSelector stores each option in its selection config, so style, window animations,
     * image engine, mixed mode and compression change nothing here.
     */
    public PictureSelectionModel setPictureStyle(PictureParameterStyle style) { return this; }

    public PictureSelectionModel setPictureWindowAnimationStyle(PictureWindowAnimationStyle style) { return this; }

    public PictureSelectionModel imageEngine(ImageEngine engine) { return this; }

    /** Compress the chosen images. */
    public PictureSelectionModel isCompress(boolean compress) { return this; }

    public PictureSelectionModel c(boolean flag) { return this; }

    /** Hands the chosen media of the asked kind (at most maxSelectNum images and maxVideoSelectNum videos) to the listener on the main thread. */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        List<LocalMedia> result = new ArrayList<>();
        int images = 0, videos = 0;
        for (LocalMedia m : PictureSelector.picked) {
            boolean video = m.getPath().endsWith(".mp4");
            if (selectionConfig.chooseMode == 1 && video || selectionConfig.chooseMode == 2 && !video) continue;
            if (video && (selectionConfig.chooseMode == 2 ? videos >= selectionConfig.maxSelectNum : videos >= selectionConfig.maxVideoSelectNum) || !video && images >= selectionConfig.maxSelectNum) continue;
            if (video) videos++; else images++;
            result.add(m);
        }
        PictureSelector.picked.clear();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (result.isEmpty()) listener.onCancel(); else listener.onResult(result);
        });
    }
}
