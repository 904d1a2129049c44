// Stand-in (see PictureSelector): the gallery window's enter and exit animations.
package com.luck.picture.lib.style;

public final class PictureWindowAnimationStyle {
    public int enterAnimation, exitAnimation;

    /** The same enter and exit animations for every window of the gallery. */
    public void a(int enter, int exit) {
        enterAnimation = enter;
        exitAnimation = exit;
    }
}
