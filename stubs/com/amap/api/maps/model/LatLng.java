// Stand-in for the AMap (map SDK) LatLng: a position in degrees. With check true the latitude is clamped to
// [-90, 90] and the longitude wrapped into [-180, 180).
package com.amap.api.maps.model;

public class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this(latitude, longitude, true);
    }

    public LatLng(double latitude, double longitude, boolean check) {
        if (check) {
            latitude = Math.max(-90.0, Math.min(90.0, latitude));
            if (longitude < -180.0 || longitude >= 180.0) longitude = ((longitude + 180.0) % 360.0 + 360.0) % 360.0 - 180.0;
        }
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
