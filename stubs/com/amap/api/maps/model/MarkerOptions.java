// Stand-in for the AMap (map SDK) marker options.
package com.amap.api.maps.model;

public class MarkerOptions {
    private BitmapDescriptor icon;
    private LatLng position;
    private float zIndex, anchorU = 0.5f, anchorV = 1f, rotateAngle;
    private boolean visible = true;

    public MarkerOptions icon(BitmapDescriptor icon) { this.icon = icon; return this; }
    public MarkerOptions position(LatLng position) { this.position = position; return this; }
    public MarkerOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public MarkerOptions anchor(float u, float v) { anchorU = u; anchorV = v; return this; }
    public MarkerOptions rotateAngle(float angle) { rotateAngle = angle; return this; }
    public MarkerOptions visible(boolean visible) { this.visible = visible; return this; }

    public BitmapDescriptor getIcon() { return icon; }
    public LatLng getPosition() { return position; }
    public float getZIndex() { return zIndex; }
    public float getAnchorU() { return anchorU; }
    public float getAnchorV() { return anchorV; }
    public float getRotateAngle() { return rotateAngle; }
    public boolean isVisible() { return visible; }
}
