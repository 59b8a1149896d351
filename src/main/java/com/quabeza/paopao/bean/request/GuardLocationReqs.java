package com.quabeza.paopao.bean.request;

/**
 * Map centre for the nearby runner positions.
 */
public class GuardLocationReqs {
    private String latitude;
    private String longitude;

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
