/*
 * Parses a fixed color once at class load into a static scrim color: black at alpha 0x33, about
 * 20% opaque, or 0 if parsing fails.
 */
package app.style;

import android.graphics.Color;
import android.text.TextUtils;

public class ScrimColors {
    public static int scrimColor;

    static {
        boolean empty = TextUtils.isEmpty("#33000000");
        int color = 0;
        if (!empty) {
            try {
                color = Color.parseColor("#33000000");
            } catch (Exception e) { }
        }
        scrimColor = color;
    }
}
