package com.quabeza.paopao.bean.response.cate;

/**
 * Home banner: type "1" opens the shop whose id is contentUrl, "2" the web page contentUrl;
 * loginSign 1 hides it while logged out.
 */
public class BannerListBean {
    private String imgUrl;
    private String type;
    private String contentUrl;
    private int loginSign;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public int getLoginSign() {
        return loginSign;
    }
}
