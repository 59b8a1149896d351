/*
 * Holds a single shop ID. The no-argument constructor leaves it null until setShopId is called.
 */
package com.quabeza.paopao.request;

public class ClassifyPageRequest {
    private String shopId;

    public ClassifyPageRequest(String shopId) {
        this.shopId = shopId;
    }

    public ClassifyPageRequest() {
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
