// Stand-in for the HMS scan kit's analyzer options (the kit is not served): the options carry
// nothing the stand-in scanner uses.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public static class Creator {
        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions();
        }
    }
}
