// Stand-in for the HMS (Huawei Mobile Services) settings client: the check passes when the device's location
// provider that FusedLocationProviderClient uses is on, and fails with RESOLUTION_REQUIRED when it is off.
package com.huawei.hms.location;

import android.content.Context;
import android.location.LocationManager;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class SettingsClient {
    private final LocationManager locationManager;

    SettingsClient(Context context) {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        if (locationManager.isProviderEnabled(FusedLocationProviderClient.PROVIDER)) {
            return Task.forResult(new LocationSettingsResponse());
        }
        // Gives a plain ApiException; HMS gives a ResolvableApiException here, so a cast to one
        // throws.
        return Task.forException(new ApiException(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                "location provider is off"));
    }
}
