// Stand-in for the AMap (map SDK) polyline: its points, colour and width, kept for the map view.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

import java.util.ArrayList;
import java.util.List;

public class Polyline {
    private final AMap map;
    private List<LatLng> points;
    private final int color;
    private final float width;

    /**
     * This stub drops the z-index and custom texture from the options, unlike the AMap polyline,
     * which draws with them.
     */
    public Polyline(AMap map, PolylineOptions options) {
        this.map = map;
        points = new ArrayList<>(options.points);
        color = options.color;
        width = options.width;
    }

    public List<LatLng> getPoints() { return new ArrayList<>(points); }
    public void setPoints(List<LatLng> points) { this.points = new ArrayList<>(points); }
    public int getColor() { return color; }
    public float getWidth() { return width; }
    public void remove() { map.remove(this); }
}
