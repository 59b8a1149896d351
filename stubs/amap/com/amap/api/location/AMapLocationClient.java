// Stand-in for AMap location SDK 4.0.x com.amap.api.location.AMapLocationClient. There is no location
// hardware or AMap location service here: the client reports the place given by system properties
//   paopao.lat, paopao.lng    latitude / longitude in degrees (default 37.8706, 112.5628, Taiyuan)
//   paopao.city, paopao.cityCode, paopao.address, paopao.poiName
//                             (default 太原市, 0351, 山西省太原市迎泽区柳巷, 柳巷商业街)
// read when each fix is made. A latitude or longitude that is not a number gives a failed fix
// (error code 8) so the app's failure path can run. Fixes go to the listeners on the main looper: one per
// startLocation with a once-option, else one at once and then one every interval until stopLocation.
// With setNeedAddress(false) the address fields stay empty.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class AMapLocationClient {
    static final String DEFAULT_LATITUDE = "37.8706";
    static final String DEFAULT_LONGITUDE = "112.5628";
    static final String DEFAULT_CITY = "太原市";
    static final String DEFAULT_CITY_CODE = "0351";
    static final String DEFAULT_ADDRESS = "山西省太原市迎泽区柳巷";
    static final String DEFAULT_POI_NAME = "柳巷商业街";
    /** AMap's error code for a failed fix ("定位失败"). */
    private static final int ERROR_LOCATION_FAILED = 8;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> listeners = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private boolean started;
    private boolean fixPending;
    private boolean destroyed;

    private final Runnable makeFix = new Runnable() {
        @Override
        public void run() {
            fixPending = false;
            AMapLocation location = currentLocation();
            for (AMapLocationListener listener : new ArrayList<>(listeners)) {
                listener.onLocationChanged(location);
            }
            if (started && !option.isOnceLocation() && !destroyed) {
                fixPending = true;
                handler.postDelayed(makeFix, option.getInterval());
            } else {
                started = false;
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    /** The option is copied: later changes to it need another setLocationOption. */
    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option.copy();
    }

    /** Adds a listener; each listener hears every fix. */
    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void startLocation() {
        if (destroyed) {
            return;
        }
        started = true;
        if (!fixPending) {
            fixPending = true;
            handler.post(makeFix);
        }
    }

    public void stopLocation() {
        started = false;
        fixPending = false;
        handler.removeCallbacks(makeFix);
    }

    /** Stops locating and forgets the listeners; the client does nothing afterwards. */
    public void onDestroy() {
        stopLocation();
        listeners.clear();
        destroyed = true;
    }

    private AMapLocation currentLocation() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        String latitude = System.getProperty("paopao.lat", DEFAULT_LATITUDE);
        String longitude = System.getProperty("paopao.lng", DEFAULT_LONGITUDE);
        try {
            location.setLatitude(Double.parseDouble(latitude.trim()));
            location.setLongitude(Double.parseDouble(longitude.trim()));
        } catch (NumberFormatException e) {
            location.setErrorCode(ERROR_LOCATION_FAILED);
            location.setErrorInfo("定位失败: paopao.lat/paopao.lng = " + latitude + "/" + longitude);
            return location;
        }
        location.setAccuracy(30f);
        if (option.isNeedAddress()) {
            location.setCity(System.getProperty("paopao.city", DEFAULT_CITY));
            location.setCityCode(System.getProperty("paopao.cityCode", DEFAULT_CITY_CODE));
            location.setAddress(System.getProperty("paopao.address", DEFAULT_ADDRESS));
            location.setPoiName(System.getProperty("paopao.poiName", DEFAULT_POI_NAME));
        }
        return location;
    }
}
