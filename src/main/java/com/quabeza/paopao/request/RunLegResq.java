package com.quabeza.paopao.request;

/**
 * Request of the older errand tab's settings: the city and the device position.
 */
public class RunLegResq {
    private String cityCode;
    private String latitude;
    private String longitude;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
