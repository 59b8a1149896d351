/*
 * Request holding only the code, which is set here and never read back.
 */
package com.quabeza.paopao.entity;

/**
 * 微信授权后查询绑定信息：微信返回的授权 code
 */
public class WeChatBindPhoneResq {
    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
