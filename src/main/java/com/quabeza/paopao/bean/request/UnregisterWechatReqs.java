/*
 * Request to remove a WeChat binding. It is built either through the three-value constructor or
 * empty, and mobile is filled only through its setter.
 */
package com.quabeza.paopao.bean.request;

/**
 * 解除微信绑定请求，按手机号识别用户
 */
public class UnregisterWechatReqs {
    private String userPhone;
    private String type;
    private String port;
    private String mobile;

    public UnregisterWechatReqs() {
    }

    public UnregisterWechatReqs(String userPhone, String type, String port) {
        this.userPhone = userPhone;
        this.type = type;
        this.port = port;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
