// Stand-in for the HMS (Huawei Mobile Services) fused location client: fixes come from the device's
// android.location.LocationManager (GPS provider), which Robolectric's ShadowLocationManager can feed.
package com.huawei.hms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    static final String PROVIDER = LocationManager.GPS_PROVIDER;
    private static final int NO_PERMISSION = 403;

    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    FusedLocationProviderClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public synchronized Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListener listener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                callback.onLocationResult(new LocationResult(Collections.singletonList(location)));
            }

            @Override
            public void onProviderEnabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(true));
            }

            @Override
            public void onProviderDisabled(String provider) {
                callback.onLocationAvailability(new LocationAvailability(false));
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        };
        try {
            // Only GPS fixes, at the request's interval and displacement; its priority and fastest
            // interval are ignored, while the HMS client picks and fuses sources by priority.
            locationManager.requestLocationUpdates(PROVIDER, request.getInterval(), request.getSmallestDisplacement(), listener, looper);
        } catch (SecurityException e) {
            return Task.forException(new ApiException(NO_PERMISSION, e.getMessage()));
        }
        listeners.put(callback, listener);
        return Task.forResult(null);
    }

    public synchronized Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) locationManager.removeUpdates(listener);
        return Task.forResult(null);
    }
}
