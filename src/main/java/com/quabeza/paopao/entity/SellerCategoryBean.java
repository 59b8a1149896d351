/*
 * Groups a notice list, a list of SelfSellerListBean sellers and a category list, passing each
 * through getters and setters without copying or checks.
 */
package com.quabeza.paopao.entity;

import java.util.LinkedList;
import java.util.List;

/**
 * 店铺分类实体类
 */

public class SellerCategoryBean {

    private List<PlateNoticeListBean> plateNoticeList;
    private List<SelfSellerListBean> selfSellerList;
    /**
     * 服务 与 商户分类
     */
    private LinkedList<SellerCategoryListBean> sellerCategoryList;

    public List<PlateNoticeListBean> getPlateNoticeList() {
        return plateNoticeList;
    }

    public void setPlateNoticeList(List<PlateNoticeListBean> plateNoticeList) {
        this.plateNoticeList = plateNoticeList;
    }

    public List<SelfSellerListBean> getSelfSellerList() {
        return selfSellerList;
    }

    public void setSelfSellerList(List<SelfSellerListBean> selfSellerList) {
        this.selfSellerList = selfSellerList;
    }

    /**
     * Typed as LinkedList rather than List, so the setter requires a LinkedList and the getter
     * returns the stored instance itself.
     */
    public LinkedList<SellerCategoryListBean> getSellerCategoryList() {
        return sellerCategoryList;
    }

    public void setSellerCategoryList(LinkedList<SellerCategoryListBean> sellerCategoryList) {
        this.sellerCategoryList = sellerCategoryList;
    }
}
