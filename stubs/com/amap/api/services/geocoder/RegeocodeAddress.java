// Stand-in for the map vendor's search SDK (not served; its answers come from the vendor's web service): the address found.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) { this.formatAddress = formatAddress; }

    public String getFormatAddress() { return formatAddress; }
}
