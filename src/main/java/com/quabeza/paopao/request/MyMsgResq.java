/*
 * Holds sellerId, token, cityCode, type and integrateCrm as private Strings with setters and
 * getters. There are no defaults, so each reads null until set.
 */
package com.quabeza.paopao.request;

public class MyMsgResq {
    private String sellerId;
    private String token;
    private String cityCode;
    /**
     * Stored as given, so nothing restricts it to the two listed codes.
     */
    private String type;//类型（1、公告；2、私信）
    private String integrateCrm;

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getToken() {
        return token;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getCityCode() {
        return cityCode;
    }
}
