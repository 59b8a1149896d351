package com.quabeza.paopao.entity;

/**
 * A tile of a recommendation plate: image, and what a tap opens by type ("1" the self-run store at
 * shopId/menuId, "2" the web page contentUrl, "11" the shop page of sellerId).
 */
public class SelfHomeContentListBean {
    private String imgUrl;
    private String type;
    private String shopId;
    private String menuId;
    private String sellerId;
    private String contentUrl;

    public String getImgUrl() {
        return imgUrl;
    }

    public String getType() {
        return type;
    }

    public String getShopId() {
        return shopId;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getcontentUrl() {
        return contentUrl;
    }
}
