// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
package com.luck.picture.lib.listener;

import java.util.List;

public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
