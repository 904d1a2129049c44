// Stand-in for the AMap (map SDK) map controller: it keeps the markers, circles and polylines added to it,
// a camera (target and zoom) with a Web-Mercator projection to screen pixels, and the marker click listener.
// It draws no tiles.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<Marker> markers = new ArrayList<>();
    final List<Circle> circles = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), 16f);
    private int width, height;

    public synchronized Marker addMarker(MarkerOptions options) {
        Marker m = new Marker(this, options);
        markers.add(m);
        return m;
    }

    public synchronized Circle addCircle(CircleOptions options) {
        Circle c = new Circle(this, options);
        circles.add(c);
        return c;
    }

    public synchronized Polyline addPolyline(PolylineOptions options) {
        Polyline p = new Polyline(this, options);
        polylines.add(p);
        return p;
    }

    public synchronized void remove(Object overlay) {
        markers.remove(overlay);
        circles.remove(overlay);
        polylines.remove(overlay);
    }

    /** The markers on the map (all of them: the stand-in has no viewport culling). */
    public synchronized List<Marker> getMapScreenMarkers() { return new ArrayList<>(markers); }

    public synchronized List<Circle> getCircles() { return new ArrayList<>(circles); }

    public synchronized List<Polyline> getPolylines() { return new ArrayList<>(polylines); }

    public synchronized void clear() {
        markers.clear();
        circles.clear();
        polylines.clear();
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public CameraPosition getCameraPosition() { return camera; }

    public void moveCamera(CameraUpdate update) { camera = update.apply(camera); }

    /**
     * The SDK moves the camera in an animation over time; this stub applies the update at once,
     * just as moveCamera does.
     */
    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public Projection getProjection() { return new Projection(camera, width, height); }

    /** The map view tells the map its size in pixels (the projection centres the camera target). */
    public void setViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** A tap at (x, y) pixels: the topmost marker within [slop] pixels gets the click; it is returned. */
    public Marker onTap(float x, float y, float slop) {
        Projection projection = getProjection();
        Marker hit = null;
        synchronized (this) {
            for (Marker m : markers) {
                if (!m.isVisible() || m.getPosition() == null) continue;
                android.graphics.Point p = projection.toScreenLocation(m.getPosition());
                if (Math.hypot(p.x - x, p.y - y) <= slop && (hit == null || m.getZIndex() >= hit.getZIndex())) hit = m;
            }
        }
        if (hit != null && markerClickListener != null) markerClickListener.onMarkerClick(hit);
        return hit;
    }
}
