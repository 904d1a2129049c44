// Stand-in for the HMS (Huawei Mobile Services) answer to a location settings check that passed.
package com.huawei.hms.location;

public class LocationSettingsResponse {
}
