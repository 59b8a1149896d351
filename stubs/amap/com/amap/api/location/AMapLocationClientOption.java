// Stand-in for AMap location SDK 4.0.x com.amap.api.location.AMapLocationClientOption: how an
// AMapLocationClient locates - once, or repeatedly every interval (2 s) until stopped - and whether the
// fix carries an address.
package com.amap.api.location;

public class AMapLocationClientOption {
    private AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    private boolean onceLocation;
    private boolean needAddress = true;
    /**
     * Fixed at 2000 ms here, while the SDK's option has setInterval.
     */
    private long interval = 2000;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        this.locationMode = mode;
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean once) {
        this.onceLocation = once;
        return this;
    }

    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
        return this;
    }

    public boolean isOnceLocation() {
        return onceLocation;
    }

    public boolean isNeedAddress() {
        return needAddress;
    }

    public long getInterval() {
        return interval;
    }

    AMapLocationClientOption copy() {
        AMapLocationClientOption copy = new AMapLocationClientOption();
        copy.locationMode = locationMode;
        copy.onceLocation = onceLocation;
        copy.needAddress = needAddress;
        copy.interval = interval;
        return copy;
    }

    public enum AMapLocationMode {
        /**
         * The SDK also offers Battery_Saving and Device_Sensors, and the client here never
         * consults the mode.
         */
        Hight_Accuracy
    }
}
