// Stand-in for the crash-report service's upgrade module, whose checks go to the vendor's servers: no
// upgrade is offered (the app's own update check is elsewhere).
package com.tencent.bugly.beta;

public class Beta {
    public static void checkUpgrade() {
        checkUpgrade(true, false);
    }

    public static void checkUpgrade(boolean isManual, boolean isSilence) {
    }
}
