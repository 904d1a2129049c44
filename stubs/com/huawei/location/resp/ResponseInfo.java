// Stand-in for the HMS location kit's ResponseInfo: a location answer; its result's a_4 is the list
// of fixes (the shrunk name the code reads).
package com.huawei.location.resp;

import java.util.ArrayList;
import java.util.List;

public class ResponseInfo {
    public final LocationResult locationResult = new LocationResult();

    public LocationResult getLocationResult() {
        return locationResult;
    }

    public static class LocationResult {
        public final List<HwLocation> a_4 = new ArrayList<>();
    }
}
