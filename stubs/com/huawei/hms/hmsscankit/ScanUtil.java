// Stand-in for the HMS scan kit's ScanUtil (the kit is not served and needs the device camera):
// startScan opens the stand-in scanner screen, which returns the text typed into it as the scan's
// HmsScan under RESULT.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;

public final class ScanUtil {
    public static final String RESULT = "SCAN_RESULT";

    private ScanUtil() {
    }

    public static int startScan(Activity activity, int requestCode, HmsScanAnalyzerOptions options) {
        // The options are ignored; the kit uses them to limit the scanned formats.
        activity.startActivityForResult(new Intent(activity, ScanKitActivity.class), requestCode);
        return 0;
    }
}
