package com.quabeza.paopao.bean.request;

/**
 * Shop collection request (is-collected check and collect toggle).
 */
public class CollectReqs {
    private String shopId;
    private String token;

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
