/*
 * Holds sellerId, token and integrateCrm as private Strings with plain setters and getters. Each
 * reads null until set.
 */
package com.quabeza.paopao.request;

public class IntegralMallReqs {
    private String sellerId;
    private String token;
    private String integrateCrm;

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

    public String getToken() {
        return token;
    }

    public String getSellerId() {
        return sellerId;
    }
}
