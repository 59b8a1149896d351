/*
 * Holds two strings, the returned data and the payment type, each read and replaced through one
 * getter and setter pair with no checks.
 */
package com.quabeza.paopao.bean.response.common;

public class ResponseBean {
    private String returnData; //返回数据
    private String type; //支付类型

    public String getReturnData() {
        return returnData;
    }

    public void setReturnData(String returnData) {
        this.returnData = returnData;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
