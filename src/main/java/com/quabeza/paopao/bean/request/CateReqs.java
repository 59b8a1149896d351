package com.quabeza.paopao.bean.request;

/**
 * Home feed request: the map position, the served city and the 1-based page of nearby shops.
 */
public class CateReqs {
    private String longitude;
    private String latitude;
    private String cityCode;
    private String page;

    public CateReqs(String longitude, String latitude, String cityCode, String page) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.cityCode = cityCode;
        this.page = page;
    }
}
