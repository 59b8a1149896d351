/*
 * Carries the data for verifying a shopping cart: a token, a seller id, a list of Goods and three
 * further Strings, giveIdAllStr, ladderIdAllStr and integrateCrm. Every accessor simply stores or
 * returns its field, and the list is kept by reference, so the caller's list and this request
 * share contents.
 */
package com.quabeza.paopao.request;

import com.quabeza.paopao.entity.Goods;

import java.util.List;

public class ToVerifyShopCartRequest {

    private String token;
    private String sellerId;
    /**
     * Kept as one String rather than a list; any splitting into separate ids happens outside this
     * class.
     */
    private String giveIdAllStr;
    private List<Goods> selfGoodsList;

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }
    public String getLadderIdAllStr() {
        return ladderIdAllStr;
    }

    public void setLadderIdAllStr(String ladderIdAllStr) {
        this.ladderIdAllStr = ladderIdAllStr;
    }

    private String ladderIdAllStr;

    private String integrateCrm;


    public void setToken(String token) {
        this.token = token;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setGiveIdAllStr(String giveIdAllStr) {
        this.giveIdAllStr = giveIdAllStr;
    }

    public void setSelfGoodsList(List<Goods> selfGoodsList) {
        this.selfGoodsList = selfGoodsList;
    }

    public String getToken() {
        return token;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getGiveIdAllStr() {
        return giveIdAllStr;
    }

    public List<Goods> getSelfGoodsList() {
        return selfGoodsList;
    }
}
