/*
 * Carries one order operation request: a token, an order number, a type, mtd, an integrateCrm
 * value and an order goods id, all as Strings. Setters store what they are given and getters
 * return it, with no checks or conversion; the order goods id field sits below the other accessors
 * but works the same way.
 */
package com.quabeza.paopao.request;

public class OperationReqs {

    private String token;
    private String orderNo;
    private String type;
    private String mtd;
    private String integrateCrm;

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }
    public void setToken(String token) {
        this.token = token;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMtd(String mtd) {
        this.mtd = mtd;
    }

    public String getToken() {
        return token;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getType() {
        return type;
    }

    public String getMtd() {
        return mtd;
    }

    private String orderGoodsId; //订单的商品id

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }
}
