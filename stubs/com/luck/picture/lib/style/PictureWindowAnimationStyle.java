// Stand-in for the PictureSelector 2 picture picker (not served): the window animations of its screens.
package com.luck.picture.lib.style;

public final class PictureWindowAnimationStyle {
    public int enterAnimation;
    public int exitAnimation;

    public void ofAllAnimation(int enter, int exit) {
        // Keeps one enter and exit pair, where the library sets the enter and exit animations of
        // each of its screens from it.
        enterAnimation = enter;
        exitAnimation = exit;
    }
}
