/*
 * A mutable holder that is filled through setters before it is posted. city and address have
 * setters but no getters, so readers get only the city code, the place name and the coordinates.
 */
package com.quabeza.paopao.event;

/**
 * The device's located place, posted sticky by the home screen to the tabs that need it.
 */
public class MapLocation {
    private String cityCode;
    private String city;
    private String poiName;
    private String address;
    /**
     * Latitude and longitude default to 0.0 when unset, which is a real point on the map, so zero
     * cannot show that a fix is missing.
     */
    private double latitude;
    private double longitude;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getPoiName() {
        return poiName;
    }

    public void setPoiName(String poiName) {
        this.poiName = poiName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }
}
