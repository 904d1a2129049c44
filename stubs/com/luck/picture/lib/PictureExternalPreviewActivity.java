// Stand-in for the PictureSelector 2 picture picker (not served).
// The picker's preview screen, as far as the image engine reads it: the pager, the images, and
// showPleaseDialog() / dismissDialog() for the loading dialog while an image loads.
package com.luck.picture.lib;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureExternalPreviewActivity extends Activity {
    public ViewPager viewPager;
    public List<LocalMedia> images = new ArrayList<>();
    public boolean loading;

    public void showPleaseDialog() { loading = true; }

    public void dismissDialog() { loading = false; }
}
