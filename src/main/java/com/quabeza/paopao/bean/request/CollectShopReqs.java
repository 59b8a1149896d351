package com.quabeza.paopao.bean.request;

/**
 * Collected shops request; the position gives each shop its distance.
 * integrateCrm is only set by the older collection screen.
 */
public class CollectShopReqs {
    private String token;
    private String latitude;
    private String longitude;
    private String integrateCrm;

    public void setToken(String token) {
        this.token = token;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }
}
