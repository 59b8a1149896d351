package com.quabeza.paopao.bean.request;

/**
 * One order by number (re-pay show, review details); types "1" takeout, "0" errand.
 */
public class DetailsReqs {
    private String token;
    private String orderNo;
    private String types;

    public void setToken(String token) {
        this.token = token;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
