/*
 * Gson target whose only field is the string result code.
 */
package com.quabeza.paopao.bean.other;

/**
 * 上传头像的返回结果
 */
public class Data {
    private String code;

    public String getCode() {
        return code;
    }
}
