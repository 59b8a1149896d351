package com.quabeza.paopao.bean.response.cate;

/**
 * Alipay re-pay answer: signType carries the order string handed to the SDK.
 */
public class AliSign {
    private String signType;
    private String orderNo;

    public String getSignType() {
        return signType;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
