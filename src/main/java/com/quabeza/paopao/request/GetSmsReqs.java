/*
 * Holds only the phone number; it can be set but has no getter.
 */
package com.quabeza.paopao.request;

/**
 * 获取短信验证码：手机号
 */
public class GetSmsReqs {
    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
