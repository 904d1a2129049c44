// Stand-in for the AMap (map SDK) polyline options.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public class PolylineOptions {
    List<LatLng> points = new ArrayList<>();
    int color;
    float width, zIndex;
    BitmapDescriptor customTexture;

    public PolylineOptions add(LatLng point) { points.add(point); return this; }
    public PolylineOptions addAll(Iterable<LatLng> more) { for (LatLng p : more) points.add(p); return this; }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public List<LatLng> getPoints() { return points; }
    public PolylineOptions color(int color) { this.color = color; return this; }
    public PolylineOptions width(float width) { this.width = width; return this; }
    public PolylineOptions zIndex(float zIndex) { this.zIndex = zIndex; return this; }
    public PolylineOptions setCustomTexture(BitmapDescriptor texture) { customTexture = texture; return this; }
    public int getColor() { return color; }
    public float getWidth() { return width; }
}
