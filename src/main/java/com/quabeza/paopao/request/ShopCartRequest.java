/*
 * Carries a shopping cart request: a list of Goods, a seller id, a token, an integrateCrm value
 * and an isSynchronize flag kept as a String. The list setter keeps the reference it receives, so
 * later changes to the caller's list show through getSelfGoodsList.
 */
package com.quabeza.paopao.request;

import com.quabeza.paopao.entity.Goods;

import java.util.List;

public class ShopCartRequest {

    /**
     * Stays null until setSelfGoodsList is called, and getSelfGoodsList then returns null.
     */
    private List<Goods> selfGoodsList;

    private String integrateCrm;

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    /**
     * 是否需要与购物车同步
     */

    private  String  isSynchronize;

    public String getIsSynchronize() {
        return isSynchronize;
    }

    public void setIsSynchronize(String isSynchronize) {
        this.isSynchronize = isSynchronize;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerId() {
        return sellerId;
    }
    private String sellerId;
    private  String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }



    public List<Goods> getSelfGoodsList() {
        return selfGoodsList;
    }

    public void setSelfGoodsList(List<Goods> selfGoodsList) {
        this.selfGoodsList = selfGoodsList;
    }
}
