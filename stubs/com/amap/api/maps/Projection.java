// Stand-in for the AMap (map SDK) projection: Web Mercator with 256-pixel tiles, the camera target at the
// centre of the view.
package com.amap.api.maps;

import android.graphics.Point;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class Projection {
    private final CameraPosition camera;
    private final int width, height;

    Projection(CameraPosition camera, int width, int height) {
        this.camera = camera;
        this.width = width;
        this.height = height;
    }

    private static double[] world(LatLng p, double scale) {
        double x = (p.longitude + 180.0) / 360.0 * scale;
        double s = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, p.latitude))));
        double y = (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * scale;
        return new double[]{x, y};
    }

    /**
     * Map rotation and tilt play no part in this stub's projection, unlike the AMap SDK, whose
     * projection follows the camera's bearing and tilt.
     */
    public Point toScreenLocation(LatLng point) {
        double scale = 256.0 * Math.pow(2, camera.zoom);
        double[] c = world(camera.target, scale), p = world(point, scale);
        return new Point((int) Math.round(p[0] - c[0] + width / 2.0), (int) Math.round(p[1] - c[1] + height / 2.0));
    }
}
