/*
 * Bundles a seller id with six lists: banners, navigation entries, plate results, notices and two
 * lists of shops. Each setter stores the given list reference as is and each getter returns that
 * same reference, so a caller that changes a returned list changes this bean's contents. Every
 * field stays null until its setter is called.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * 自营店首页数据
 */

public class SelfHomeBean {

    private String sellerId;
    private List<SelfHomeBannerListBean> selfHomeBannerList;
    private List<SelfHomeNavListBean> selfHomeNavList;
    /**
     * Each element is a SelfHomePlateResultBean, which in turn nests its own advert list and
     * content list.
     */
    private List<SelfHomePlateResultBean> selfHomePlateResult;
    private List<PlateNoticeListBean> plateNoticeList;
    /**
     * Both shop lists share the element type HomeShopListBean, unlike SellerCategoryBean, whose
     * seller list holds SelfSellerListBean.
     */
    private List<HomeShopListBean> recommemdSellerList;
    private List<HomeShopListBean> selfSellerList;

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setRecommemdSellerList(List<HomeShopListBean> recommemdSellerList) {
        this.recommemdSellerList = recommemdSellerList;
    }

    public void setSelfSellerList(List<HomeShopListBean> selfSellerList) {
        this.selfSellerList = selfSellerList;
    }

    public List<HomeShopListBean> getRecommemdSellerList() {
        return recommemdSellerList;
    }

    public List<HomeShopListBean> getSelfSellerList() {
        return selfSellerList;
    }

    public List<PlateNoticeListBean> getPlateNoticeList() {
        return plateNoticeList;
    }

    public void setPlateNoticeList(List<PlateNoticeListBean> plateNoticeList) {
        this.plateNoticeList = plateNoticeList;
    }

    public List<SelfHomeBannerListBean> getSelfHomeBannerList() {
        return selfHomeBannerList;
    }

    public void setSelfHomeBannerList(List<SelfHomeBannerListBean> selfHomeBannerList) {
        this.selfHomeBannerList = selfHomeBannerList;
    }

    public List<SelfHomeNavListBean> getSelfHomeNavList() {
        return selfHomeNavList;
    }

    public void setSelfHomeNavList(List<SelfHomeNavListBean> selfHomeNavList) {
        this.selfHomeNavList = selfHomeNavList;
    }

    public List<SelfHomePlateResultBean> getSelfHomePlateResult() {
        return selfHomePlateResult;
    }

    public void setSelfHomePlateResult(List<SelfHomePlateResultBean> selfHomePlateResult) {
        this.selfHomePlateResult = selfHomePlateResult;
    }
}
