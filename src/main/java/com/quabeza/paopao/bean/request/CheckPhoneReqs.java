/*
 * Request body for the phone check: the two-argument constructor sets phone and token, while the
 * empty one leaves the caller to set userPhone or mobile.
 */
package com.quabeza.paopao.bean.request;

/**
 * 校验手机号请求
 */
public class CheckPhoneReqs {
    private String userPhone;
    private String token;
    private String mobile;

    public CheckPhoneReqs() {
    }

    public CheckPhoneReqs(String userPhone, String token) {
        this.userPhone = userPhone;
        this.token = token;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
