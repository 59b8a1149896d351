/*
 * Holds one seller id String, stored and returned unchanged.
 */
package com.quabeza.paopao.request;

public class ShopInfoResq {

    private String sellerId;

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerId() {
        return sellerId;
    }
}
