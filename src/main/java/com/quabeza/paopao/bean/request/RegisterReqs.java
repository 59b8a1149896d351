/*
 * Carries the phone number, password, city code and an optional token for a registration; all four
 * are fixed by the constructor, and there are no setters or getters.
 */
package com.quabeza.paopao.bean.request;

/**
 * 注册（设置密码）请求；token 仅在微信绑定手机号时带上
 */
public class RegisterReqs {
    private String userPhone;
    private String passWord;
    private String token;
    private String cityCode;

    public RegisterReqs(String userPhone, String passWord, String token, String cityCode) {
        this.userPhone = userPhone;
        this.passWord = passWord;
        this.token = token;
        this.cityCode = cityCode;
    }
}
