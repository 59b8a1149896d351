/*
 * Holds the token, order number, opt value and integrateCrm value for an operation on a run order.
 * All four are Strings kept exactly as set; nothing here checks them, so callers decide which opt
 * values mean anything.
 */
package com.quabeza.paopao.request;

public class RunOrderOperationReqs {

    private String token;
    private String orderNo;
    private String opt;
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

    public void setOpt(String opt) {
        this.opt = opt;
    }

    public String getToken() {
        return token;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOpt() {
        return opt;
    }
}
