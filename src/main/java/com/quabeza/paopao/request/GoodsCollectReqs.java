/*
 * Holds token, goodsId, sellerId and integrateCrm as private Strings with getters and setters.
 * There are no defaults, so each reads null until set.
 */
package com.quabeza.paopao.request;

public class GoodsCollectReqs {
    private String token;
    /**
     * goodsId and sellerId are stored independently, and nothing here checks that they belong
     * together.
     */
    private String goodsId;
    private String sellerId;
    private String integrateCrm;

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getToken() {
        return token;
    }

    public String getGoodsId() {
        return goodsId;
    }
}
