package com.quabeza.paopao.bean.request;

/**
 * My vouchers request: type "1" takeout, "2" errand.
 */
public class VoucherReqs {
    private String token;
    private String type;

    public VoucherReqs(String token, String type) {
        this.token = token;
        this.type = type;
    }
}
