package com.quabeza.paopao.event;

/**
 * Tells the self-run store pages what to show: message "跳转指定商家" with a category sign, or a
 * goods menu id and shop id; "切换地区" after the city changed.
 */
public class ClassifyEvent {
    private final String message;
    private final String categorySign;
    private final String menuId;
    private final String shopId;

    public ClassifyEvent(String message, String categorySign, String menuId, String shopId) {
        this.message = message;
        this.categorySign = categorySign;
        this.menuId = menuId;
        this.shopId = shopId;
    }

    public String getMessage() {
        return message;
    }

    public String getCategorySign() {
        return categorySign;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getShopId() {
        return shopId;
    }
}
