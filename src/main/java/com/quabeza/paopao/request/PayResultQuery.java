/*
 * Only the order number is sent; it can be set but not read.
 */
package com.quabeza.paopao.request;

/**
 * 支付结果查询
 */
public class PayResultQuery {
    private String orderNo;

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
