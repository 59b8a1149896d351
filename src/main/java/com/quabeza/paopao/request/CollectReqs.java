/*
 * Holds token, seller ID, goods ID and integrateCrm strings, all starting as null. The fields have
 * package-private access, so code in the same package can read or write them directly as well as
 * through the accessors.
 */
package com.quabeza.paopao.request;

public class CollectReqs {
    String token;
    String sellerId;
    String goodsId;
    String integrateCrm;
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

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getToken() {
        return token;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getGoodsId() {
        return goodsId;
    }


}
