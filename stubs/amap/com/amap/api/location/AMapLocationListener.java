// Stand-in for AMap location SDK 4.0.x com.amap.api.location.AMapLocationListener: receives the fixes
// of an AMapLocationClient, on the main thread.
package com.amap.api.location;

public interface AMapLocationListener {
    void onLocationChanged(AMapLocation location);
}
