/*
 * Result of an exchange as a numeric code and a message text, both read-only.
 */
package com.quabeza.paopao.entity;

/**
 * 积分兑换结果
 */
public class IntegralOperationBean {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
