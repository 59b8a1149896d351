// Stand-in for AMap search SDK 6.9.x com.amap.api.services.geocoder.RegeocodeAddress: the address found
// for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private final String formatAddress;

    RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
