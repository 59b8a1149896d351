/*
 * Holds the WeChat pay parameters, each as a string, together with the order they pay.
 * bean.other.WeChatSign.DataBean extends this class to read the same parameters from plain JSON.
 */
package com.quabeza.paopao.bean.response.cate;

/**
 * WeChat pay parameters for the SDK request, with the order they pay.
 */
public class WeChatSign {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    /**
     * timestamp is kept as a string rather than a number, so its text reaches the pay request
     * unchanged.
     */
    private String timestamp;
    private String sign;
    private String orderNo;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
