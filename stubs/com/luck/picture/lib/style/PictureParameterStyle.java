// Stand-in (see PictureSelector): the gallery's colours and texts.
package com.luck.picture.lib.style;

public final class PictureParameterStyle {
    public static PictureParameterStyle ofDefault() {
        return new PictureParameterStyle();
    }
}
