package com.quabeza.paopao.bean.request;

/**
 * Settlement request: asks the server for an order number at one shop (the cart is not sent).
 */
public class SubmitGoodsReqs {
    private String token;
    private String shopId;

    public SubmitGoodsReqs(String token, String shopId) {
        this.token = token;
        this.shopId = shopId;
    }
}
