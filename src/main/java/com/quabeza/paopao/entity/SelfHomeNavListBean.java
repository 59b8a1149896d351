package com.quabeza.paopao.entity;

/**
 * A cell of the older home's navigation grid: name and icon, and what a tap opens by type ("6" a
 * category's shop list by categorySign, "2" the web page contentUrl, "3" the errand tab, "1" the
 * self-run store).
 */
public class SelfHomeNavListBean {
    private String categoryName;
    private String imgUrl;
    private String type;
    private String categorySign;
    private String contentUrl;

    public String getCategoryName() {
        return categoryName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public String getCategorySign() {
        return categorySign;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
