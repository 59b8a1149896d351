/*
 * Holds a seller id and a num value, both Strings, for a shop evaluation request; neither is
 * parsed or checked.
 */
package com.quabeza.paopao.request;

public class ShopEvaluateResq {

    private String sellerId;
    private String num;

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getNum() {
        return num;
    }
}
