// Stand-in for the picture selector library (2.x; not served). Picking from the gallery is a screen
// of the device: here the media that the caller (a test or the start command) has put in
// PictureSelector.picked are handed over, as the gallery would after the user chose them.
package com.luck.picture.lib;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** The media the user "chooses" next (paths and sizes). */
    public static final List<LocalMedia> picked = new ArrayList<>();

    final Fragment fragment;

    private PictureSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment);
    }

    /** mode: 0 all, 1 images, 2 videos. */
    public PictureSelectionModel openGallery(int mode) {
        return new PictureSelectionModel(this, mode);
    }
}
