// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// The preview pager's image-complete callback for one image (val$a = its path).
package com.luck.picture.lib;

import com.luck.picture.lib.listener.OnImageCompleteCallback;

public class PictureExternalPreviewActivity$SimpleFragmentAdapter$a implements OnImageCompleteCallback {
    public final PictureExternalPreviewActivity$SimpleFragmentAdapter this$1;
    public final String val$a;

    public PictureExternalPreviewActivity$SimpleFragmentAdapter$a(PictureExternalPreviewActivity$SimpleFragmentAdapter adapter, String path) {
        this.this$1 = adapter;
        this.val$a = path;
    }
}
