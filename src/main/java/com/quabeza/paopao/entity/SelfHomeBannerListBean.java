package com.quabeza.paopao.entity;

/**
 * A banner of the older home: image path, type ("1" self-run store, "2"/"3" web page) and the page url.
 */
public class SelfHomeBannerListBean {
    private String imgUrl;
    private String type;
    private String contentUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public String getContentUrl() {
        return contentUrl;
    }
}
