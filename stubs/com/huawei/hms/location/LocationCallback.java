// Stand-in for the HMS (Huawei Mobile Services) location callback that FusedLocationProviderClient calls.
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
