/*
 * Wraps a single list of ShopListBean; getShopList returns the field itself, which is null when it
 * was never set.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * 直营商家的门店列表
 */
public class ClassifySellerBean {
    private List<ShopListBean> shopList;

    public List<ShopListBean> getShopList() {
        return shopList;
    }
}
