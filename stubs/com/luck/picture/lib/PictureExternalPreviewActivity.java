// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// The picker's preview screen, as far as the image engine reads it: q = pager, r = images,
// r() / g() = dismiss / show the loading dialog.
package com.luck.picture.lib;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureExternalPreviewActivity extends Activity {
    public ViewPager q;
    public List<LocalMedia> r = new ArrayList<>();
    public boolean loading;

    public void r() { loading = false; }

    public void g() { loading = true; }
}
