/*
 * Holds a shop id, a types value and a start value as Strings, all null until set through setters;
 * no paging or validation logic is applied here.
 */
package com.quabeza.paopao.bean.request;

public class ShopCommentReqs {

    String shopId;
    String types;
    String start;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTypes() {
        return types;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }
}
