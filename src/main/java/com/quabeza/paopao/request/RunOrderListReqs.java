/*
 * Setter-only holder of the token, page number and integrateCrm; the page is a string, e.g. "2"
 * for the second page.
 */
package com.quabeza.paopao.request;

/**
 * 跑腿订单列表：第 num 页（从 1 开始）。
 */
public class RunOrderListReqs {
    private String token;
    private String num;
    private String integrateCrm;

    public void setToken(String token) {
        this.token = token;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }
}
