// Stand-in (see PictureSelector): the preview's loading indicator.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
    void onShowLoading();

    void onHideLoading();
}
