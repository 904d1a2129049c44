// Stand-in for the HMS (Huawei Mobile Services) location availability: whether fixes can currently be had.
package com.huawei.hms.location;

public class LocationAvailability {
    private final boolean available;

    public LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }
}
