package com.quabeza.paopao.bean.request;

/**
 * My comments request: types "1" takeout, "0" errand; start is the 1-based page.
 */
public class CommentReqs {
    private String token;
    private String start;
    private String types;

    public void setToken(String token) {
        this.token = token;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public void setTypes(String types) {
        this.types = types;
    }
}
