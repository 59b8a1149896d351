package com.quabeza.paopao.bean.other;

/**
 * Order operation answer: only the result code.
 */
public class RequsetBean {
    private String code;

    public String getCode() {
        return code;
    }
}
