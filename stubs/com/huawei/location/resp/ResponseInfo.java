// Stand-in for the HMS location kit's ResponseInfo: a location answer; its result's locations are the
// fixes.
package com.huawei.location.resp;

import java.util.ArrayList;
import java.util.List;

public class ResponseInfo {
    public final LocationResult locationResult = new LocationResult();

    public LocationResult getLocationResult() {
        return locationResult;
    }

    public static class LocationResult {
        public final List<HwLocation> locations = new ArrayList<>();
    }
}
