// Stand-in for the map vendor's search SDK (not served; its answers come from the vendor's web service): the answer to a forward geocode (not asked by the app).
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
