/*
 * Sets up a PictureSelector gallery from FourDisordersFragment. Mode 0 allows mixed video and
 * image picks. The given count caps both images and videos, except that videos are capped at 0 in
 * mode 2. Compressed output is requested at quality 80.
 */
package app.patrol.chaos;

import android.view.View;

import com.zenlemex.hbhzz.R;
import com.zenlemex.xcapp.module.patrol.chaos.FourDisordersFragment;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;

import com.zenlemex.xcapp.common.dialog.BottomDialog;
import app.web.image.GlideImageLoader;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.style.PictureParameterStyle;

/**
 * Opens the picture selector for the chosen media type and limit, hands picks to
 * MediaResultCallback, then closes the sheet.
 */
public final class PhotoPickClickListener implements View.OnClickListener {
    public final FourDisordersFragment $fragment;
    public final int $mediaType;
    public final int $maxCount;
    public final BottomDialog $sheet;

    public PhotoPickClickListener(FourDisordersFragment fragment, int mediaType, int maxCount, BottomDialog sheet) {
        this.$fragment = fragment;
        this.$mediaType = mediaType;
        this.$maxCount = maxCount;
        this.$sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        FourDisordersFragment fragment = this.$fragment;
        int mediaType = this.$mediaType;
        int maxCount = this.$maxCount;
        BottomDialog sheet = this.$sheet;
        PictureSelector selector = PictureSelector.create(fragment);
        // mediaType is passed as openGallery's mode and is checked again just below.
        PictureSelectionModel model = selector.openGallery(mediaType);
        if (mediaType == 0) {
            // Only mode 0 enables picking videos and images in one selection.
            model.isWithVideoImage(true);
        }
        PictureSelectionConfig config = model.selectionConfig;
        config.V = true;
        config.c0 = false;
        model.setPictureStyle(PictureParameterStyle.ofDefault());
        PictureWindowAnimationStyle style = new PictureWindowAnimationStyle();
        style.ofAllAnimation(R.anim.picture_anim_up_in, R.anim.picture_anim_down_out);
        model.setPictureWindowAnimationStyle(style);
        model.imageEngine(GlideImageLoader.getInstance());
        // The config is read again after the builder calls, since they work on the same
        // model.selectionConfig.
        config = model.selectionConfig;
        config.maxSelectNum = maxCount;
        // Example: maxCount 9 sets maxSelectNum to 9, and maxVideoSelectNum to 9 unless chooseMode is 2,
        // in which case maxVideoSelectNum is 0.
        config.maxVideoSelectNum = config.chooseMode == 2 ? 0 : maxCount;
        // Compression is switched on here; its quality is set to 80 a few lines below.
        model.isCompress(true);
        model.c(false);
        config = model.selectionConfig;
        config.Y = true;
        // The quality is on a 0 to 100 scale.
        config.compressQuality = 80;
        // forResult opens the picker, and the sheet is dismissed straight after without waiting
        // for the picks.
        model.forResult(new MediaResultCallback(fragment));
        sheet.dismiss();
    }
}
