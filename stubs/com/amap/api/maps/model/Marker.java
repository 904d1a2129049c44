// Stand-in for the AMap (map SDK) marker: a point on the map with an image, rotation and attached object.
package com.amap.api.maps.model;

import com.amap.api.maps.AMap;

public class Marker {
    private static int nextId;
    private final AMap map;
    private final String id;
    private final BitmapDescriptor icon;
    private LatLng position;
    private float rotateAngle, zIndex;
    private boolean visible;
    private Object object;

    /**
     * This stub does not keep the anchor from the options, while the AMap marker places its image
     * at that anchor.
     */
    public Marker(AMap map, MarkerOptions options) {
        synchronized (Marker.class) { id = "Marker" + (++nextId); }
        this.map = map;
        icon = options.getIcon();
        position = options.getPosition();
        rotateAngle = options.getRotateAngle();
        zIndex = options.getZIndex();
        visible = options.isVisible();
    }

    public String getId() { return id; }
    public BitmapDescriptor getIcon() { return icon; }
    public LatLng getPosition() { return position; }
    public void setPosition(LatLng position) { this.position = position; }
    public float getRotateAngle() { return rotateAngle; }
    public void setRotateAngle(float angle) { rotateAngle = angle; }
    public float getZIndex() { return zIndex; }
    public boolean isVisible() { return visible; }
    public void setVisible(boolean visible) { this.visible = visible; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
    public void remove() { map.remove(this); }
}
