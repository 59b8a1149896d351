/*
 * Holds the token, order number and integrateCrm value for a run order detail request; each String
 * is stored and returned exactly as given, with no validation.
 */
package com.quabeza.paopao.request;

public class RunOrderDetailReqs {

    private String token;
    private String orderNo;
    private String integrateCrm;
    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }
    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getToken() {
        return token;
    }
}
