package com.quabeza.paopao.bean.response.running;

/**
 * Errand quote: the price and the order number it is bound to.
 */
public class ErrandOrderResp {
    private double money;
    private String orderNo;

    public double getMoney() {
        return money;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
