// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// The preview pager's adapter (this$0 = its screen).
package com.luck.picture.lib;

public class PictureExternalPreviewActivity$SimpleFragmentAdapter {
    public final PictureExternalPreviewActivity this$0;

    public PictureExternalPreviewActivity$SimpleFragmentAdapter(PictureExternalPreviewActivity activity) {
        this.this$0 = activity;
    }
}
