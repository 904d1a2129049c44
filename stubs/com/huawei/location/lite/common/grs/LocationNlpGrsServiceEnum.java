// Stand-in for the HMS location-lite kit's GRS (route service) service names: the services whose
// address the app asks for (AppContext.getGrsDomain).
package com.huawei.location.lite.common.grs;

public enum LocationNlpGrsServiceEnum {
    LOCATION, CONFIG_SERVER
}
