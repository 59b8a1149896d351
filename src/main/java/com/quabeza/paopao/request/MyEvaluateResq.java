/*
 * Setter-only request carrying the token, integrateCrm and the page number, which is kept as a
 * string.
 */
package com.quabeza.paopao.request;

/**
 * 我的评价列表：num 页码（从 1 开始）
 */
public class MyEvaluateResq {
    private String token;
    private String integrateCrm;
    private String num;

    public void setToken(String token) {
        this.token = token;
    }

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
