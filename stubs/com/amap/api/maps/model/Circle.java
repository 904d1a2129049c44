// Stand-in for the AMap (map SDK) circle: centre (metres radius) kept for the map view to answer for.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Circle {
    private final AMap map;
    private LatLng center;
    private double radius;
    private final int fillColor;

    /**
     * This stub drops the stroke colour, stroke width, z-index and visibility from the options,
     * though the AMap circle keeps and draws them.
     */
    public Circle(AMap map, CircleOptions options) {
        this.map = map;
        center = options.center;
        radius = options.radius;
        fillColor = options.fillColor;
    }

    public LatLng getCenter() { return center; }
    public void setCenter(LatLng center) { this.center = center; }
    public double getRadius() { return radius; }
    public void setRadius(double radius) { this.radius = radius; }
    public int getFillColor() { return fillColor; }
    public void remove() { map.remove(this); }
}
