// Stand-in for the PictureSelector 2 picture picker (not served), under the shrunk names the code calls.
// a(in, out) = ofAllAnimation.
package com.luck.picture.lib.style;

public final class PictureWindowAnimationStyle {
    public int enterAnimation;
    public int exitAnimation;

    public void a(int enter, int exit) {
        enterAnimation = enter;
        exitAnimation = exit;
    }
}
