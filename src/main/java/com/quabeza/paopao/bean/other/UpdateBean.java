/*
 * Gson envelope of the version check; its data is the entity class of the same simple name, hence
 * the fully qualified type.
 */
package com.quabeza.paopao.bean.other;

/**
 * 版本检查返回：code "4000" 成功，data 为版本信息
 */
public class UpdateBean {
    private String code;
    private String msg;
    private com.quabeza.paopao.entity.UpdateBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public com.quabeza.paopao.entity.UpdateBean getData() {
        return data;
    }
}
