// Stand-in (see PictureSelector): loads the gallery's pictures into its views.
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);

    /** A preview: tall images go to the long-image view; the callback hears when loading starts and ends. */
    void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView,
                   OnImageCompleteCallback callback);

    void loadFolderImage(Context context, String url, ImageView imageView);

    void loadAsGifImage(Context context, String url, ImageView imageView);

    void loadGridImage(Context context, String url, ImageView imageView);
}
