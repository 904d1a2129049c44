// Stand-in for the AMap (map SDK) marker image: the drawable resource it was made from.
package com.amap.api.maps.model;

public class BitmapDescriptor {
    private final int resId;

    BitmapDescriptor(int resId) { this.resId = resId; }

    public int getResId() { return resId; }
}
