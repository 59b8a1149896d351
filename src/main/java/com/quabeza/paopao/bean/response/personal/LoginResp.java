/*
 * Login returns the same Data shape as registration, so both screens read the token the same way.
 */
package com.quabeza.paopao.bean.response.personal;

/**
 * 登录返回
 */
public class LoginResp {
    private RegisterResp.Data data;

    public RegisterResp.Data getData() {
        return data;
    }
}
