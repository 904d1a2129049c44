// Stand-in for the PictureSelector 2 picture picker (not served): the image engine's callback for a long image.
package com.luck.picture.lib.listener;

public interface OnImageCompleteCallback {
}
