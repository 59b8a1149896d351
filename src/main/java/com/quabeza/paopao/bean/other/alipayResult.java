package com.quabeza.paopao.bean.other;

/**
 * Alipay re-pay answer, plain JSON: {"code","data":"<order string>"}.
 */
public class alipayResult {
    private String code;
    private String data;

    public String getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
