/*
 * Carries the token, integrateCrm and the order number for the evaluation request; the fields are
 * only writable.
 */
package com.quabeza.paopao.request;

/**
 * 去评价：要评价的订单
 */
public class GoEvaluateResq {
    private String token;
    private String orderNo;
    private String integrateCrm;

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }
}
