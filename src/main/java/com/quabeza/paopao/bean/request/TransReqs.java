/*
 * Paged transaction-details request built through setters; both fields stay null until they are
 * set.
 */
package com.quabeza.paopao.bean.request;

/**
 * 交易明细请求，page 从 1 开始
 */
public class TransReqs {
    private String token;
    private String page;

    public void setToken(String token) {
        this.token = token;
    }

    public void setPage(String page) {
        this.page = page;
    }
}
