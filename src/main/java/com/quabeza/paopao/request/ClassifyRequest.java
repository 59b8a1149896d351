/*
 * Mutable holder for four string values: integrateCrm, token, shopId and sellerId. They have plain
 * getters and setters, and nothing is defaulted or checked, so any field that is never set reads
 * back as null.
 */
package com.quabeza.paopao.request;

public class ClassifyRequest {
    private String integrateCrm;
    private String token;
    private String shopId;
    private String sellerId;

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
}
