/*
 * Implements the picture library's ImageEngine with Glide, with a separate load for plain images,
 * GIFs, rounded folder thumbnails, grid thumbnails and a preview that switches between a normal
 * and a long-image view. One shared instance comes from getInstance. The preview load also shows
 * and dismisses the preview screen's wait dialog through the callback it receives.
 */
package app.web.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.luck.picture.lib.PictureExternalPreviewActivity$SimpleFragmentAdapter$a;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.tools.ImageLoaderUtils;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.ImageViewState;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;

/**
 * 描述: 图片加载
 */
public class GlideImageLoader implements ImageEngine {
    public static GlideImageLoader instance;

    /**
     * The second null check inside the lock stops a thread that waited on the lock from creating a
     * second loader.
     */
    public static GlideImageLoader getInstance() {
        if (instance == null) {
            synchronized (GlideImageLoader.class) {
                if (instance == null) {
                    instance = new GlideImageLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadAsGifImage(@NonNull final Context context, @NonNull String url, @NonNull ImageView imageView) {
        // Every loader method returns without loading anything when ImageLoaderUtils.assertValidRequest(context) is false.
        if (!ImageLoaderUtils.assertValidRequest(context)) return;
        RequestManager requestManager = Glide.with(context);
        // asGif makes Glide decode the URL as a GIF, so the view gets an animated drawable.
        requestManager.asGif().load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(@NonNull final Context context, @NonNull final String url, @NonNull final ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return;
        // override(180, 180) combined with sizeMultiplier(0.5f) makes Glide load at 90 × 90 px,
        // center-cropped, with the placeholder shown until the bitmap arrives.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().sizeMultiplier(0.5f)
                .placeholder(com.zenlemex.hbhzz.R.drawable.picture_image_placeholder).into(new BitmapImageViewTarget(imageView) {
            // The bitmap is wrapped in a rounded drawable with an 8 px corner radius before it is shown.
            @Override
            protected void setResource(Bitmap bitmap) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
                drawable.setCornerRadius(8.0f);
                imageView.setImageDrawable(drawable);
            }
        });
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return;
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(@NonNull final Context context, @NonNull final String url, @NonNull final ImageView imageView, final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return;
        // Loads as a Bitmap so setResource can read its size and pick a view; callback may be
        // null, and each hook checks it first.
        Glide.with(context).asBitmap().load(url).into(new ImageViewTarget<Bitmap>(imageView) {
            @Override
            public void onLoadStarted(@Nullable Drawable drawable) {
                super.onLoadStarted(drawable);
                if (callback != null) {
                    // The callback must be the preview adapter's callback type, because the cast
                    // reaches into its enclosing preview activity for the pager, the image list
                    // and the dialog.
                    PictureExternalPreviewActivity$SimpleFragmentAdapter$a adapterCallback = (PictureExternalPreviewActivity$SimpleFragmentAdapter$a) callback;
                    int currentItem = adapterCallback.this$1.this$0.viewPager.getCurrentItem();
                    LocalMedia media = adapterCallback.this$1.this$0.images.get(currentItem);
                    // The dialog is shown only when the callback's val$a equals the path of the
                    // media on the pager's current page, so a load for another page does not show
                    // it.
                    if (TextUtils.equals(adapterCallback.val$a, media.path)) {
                        adapterCallback.this$1.this$0.showPleaseDialog();
                    }
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable drawable) {
                // A failed load also dismisses the dialog, so it does not stay up with no image
                // behind it.
                super.onLoadFailed(drawable);
                if (callback != null) {
                    ((PictureExternalPreviewActivity$SimpleFragmentAdapter$a) callback).this$1.this$0.dismissDialog();
                }
            }

            @Override
            protected void setResource(@Nullable Bitmap resource) {
                // Dismissal comes before the null check, so the dialog closes even when no bitmap
                // arrives.
                if (callback != null) {
                    ((PictureExternalPreviewActivity$SimpleFragmentAdapter$a) callback).this$1.this$0.dismissDialog();
                }
                if (resource != null) {
                    int w = resource.getWidth();
                    int h = resource.getHeight();
                    // Images more than three times taller than wide go to the long-image view.
                    boolean eqLongImg = w > 0 && h > 0 && h > w * 3;
                    // Example: 400 × 1300 is long since 1300 > 1200, while 400 × 1200 is not;
                    // zero-sized bitmaps stay in the normal view. Exactly one of the two views
                    // ends up visible.
                    longImageView.setVisibility(eqLongImg ? View.VISIBLE : View.GONE);
                    imageView.setVisibility(eqLongImg ? View.GONE : View.VISIBLE);
                    if (eqLongImg) {
                        longImageView.setQuickScaleEnabled(true);
                        longImageView.setZoomEnabled(true);
                        longImageView.setDoubleTapZoomDuration(100);
                        longImageView.setMinimumScaleType(2);
                        longImageView.setDoubleTapZoomDpi(2);
                        // The bitmap is shown with an explicit starting state of scale 0, center
                        // (0, 0) and orientation 0.
                        longImageView.setImage(new ImageSource(resource, true), null, new ImageViewState(0.0f, new PointF(0.0f, 0.0f), 0));
                    } else {
                        imageView.setImageBitmap(resource);
                    }
                }
            }
        });
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ImageLoaderUtils.assertValidRequest(context)) return;
        // Grid cells load at 200 × 200 px, center-cropped, with the folder placeholder but no
        // rounded corners.
        Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(com.zenlemex.hbhzz.R.drawable.picture_image_placeholder).into(imageView);
    }
}
