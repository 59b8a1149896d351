// Stand-in for AMap 3D map SDK 6.x com.amap.api.maps.model.MyLocationStyle: how the map shows the user's
// own location (the point's icon, anchor and accuracy circle colours, and the location type).
package com.amap.api.maps.model;

public class MyLocationStyle {
    /** Locate once and move the camera to the location. */
    public static final int LOCATION_TYPE_LOCATE = 1;

    /**
     * This stub defaults to LOCATION_TYPE_LOCATE, unlike the AMap SDK, whose default locates
     * continuously, moves the camera and turns the point with the device.
     */
    private int myLocationType = LOCATION_TYPE_LOCATE;
    private boolean showMyLocation = true;
    private BitmapDescriptor myLocationIcon;
    private int strokeColor = 0xff3a84ff;
    private float strokeWidth = 1f;
    private int radiusFillColor = 0x333a84ff;
    private float anchorU = 0.5f;
    private float anchorV = 0.5f;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle anchor(float u, float v) {
        this.anchorU = u;
        this.anchorV = v;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }
}
