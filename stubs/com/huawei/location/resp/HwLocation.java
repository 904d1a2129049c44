// Stand-in for the HMS location kit's HwLocation: a fix; a is the android Location it holds (the
// shrunk name the code reads).
package com.huawei.location.resp;

import android.location.Location;

public class HwLocation {
    public Location a;
}
