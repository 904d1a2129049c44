// Stand-in for the HMS (Huawei Mobile Services) status codes of a failed location settings check.
package com.huawei.hms.location;

public final class LocationSettingsStatusCodes {
    /** The settings can be fixed by the user (e.g. the location provider is off). */
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 9;

    private LocationSettingsStatusCodes() {
    }
}
