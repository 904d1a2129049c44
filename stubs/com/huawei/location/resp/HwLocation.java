// Stand-in for the HMS location kit's HwLocation: a fix, holding the android Location.
package com.huawei.location.resp;

import android.location.Location;

public class HwLocation {
    public Location location;
}
