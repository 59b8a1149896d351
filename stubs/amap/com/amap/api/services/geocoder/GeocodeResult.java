// Stand-in for AMap search SDK 6.9.x com.amap.api.services.geocoder.GeocodeResult: the answer to an
// address-to-point query. The app asks none (it only turns points into addresses), so the stand-in never
// makes one; the type is here for GeocodeSearch.OnGeocodeSearchListener.
package com.amap.api.services.geocoder;

public class GeocodeResult {
    private GeocodeResult() {
    }
}
