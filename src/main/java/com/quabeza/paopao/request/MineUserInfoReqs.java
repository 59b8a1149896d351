package com.quabeza.paopao.request;

/**
 * Request of the older "mine" page: the login token and the device position.
 */
public class MineUserInfoReqs {
    private String token;
    private String integrateCrm;
    private String latitude;
    private String longitude;

    public void setToken(String token) {
        this.token = token;
    }

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
