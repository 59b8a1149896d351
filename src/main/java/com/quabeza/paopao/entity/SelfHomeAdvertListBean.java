/*
 * Holds one advert entry as flat String fields: a name, image and content addresses, sign fields,
 * ids for menu, plate, shop and seller, plus sort, type, uuid and adtime. Every method stores or
 * returns a single field with no parsing, so all values, including sort and the ids, stay as text
 * and are null until set.
 */
package com.quabeza.paopao.entity;

public class SelfHomeAdvertListBean {


    private String adtime;
    private String advertName;
    private String contentSign;
    private String contentUrl;
    private String imgUrl;
    private String loginSign;
    private String menuId;
    private String plateId;
    private String shopId;
    /**
     * Kept as text, so ordering by it compares character by character: "10" sorts before "9"
     * unless it is first parsed to a number.
     */
    private String sort;
    private String type;
    private String uuid;
    /**
     * A separate field from shopId, so setting one leaves the other null.
     */
    private String sellerId;

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    public void setAdvertName(String advertName) {
        this.advertName = advertName;
    }

    public void setContentSign(String contentSign) {
        this.contentSign = contentSign;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLoginSign(String loginSign) {
        this.loginSign = loginSign;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setPlateId(String plateId) {
        this.plateId = plateId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    /**
     * Accepts any text; no set of allowed values is checked.
     */
    public void setType(String type) {
        this.type = type;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAdtime() {
        return adtime;
    }

    public String getAdvertName() {
        return advertName;
    }

    public String getContentSign() {
        return contentSign;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLoginSign() {
        return loginSign;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getPlateId() {
        return plateId;
    }

    public String getShopId() {
        return shopId;
    }

    public String getSort() {
        return sort;
    }

    public String getType() {
        return type;
    }

    public String getUuid() {
        return uuid;
    }
}
