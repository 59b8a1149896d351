/*
 * Declares the callbacks that ClassifyPresenter uses to hand the direct-sale store list and one
 * store's menu back to a screen. Each presenter method has its own success and failure pair:
 * loadClassify goes to showClassify and showLoadError, getClassifySeller to onClassifyLoaded and
 * showLoadFailed, and loadMenus to showMenus and showReloadError.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.ClassifySellerBean;
import com.quabeza.paopao.entity.GoodsMeunBean;

/**
 * 直营分类：ClassfyActivity / ClassifyFragment 接收直营商家的门店（标签页），ClassifyPageFragment 接收一个门店的菜单。
 * 每个界面只处理自己的回调，其余回调默认不处理。
 */
public interface ClassifyContract {

    interface ClassifyView {
        /** 门店列表（ClassfyActivity） */
        default void showClassify(ClassifySellerBean classifySellerBean) {
        }

        default void showNetworkError() {
        }

        /**
         * ClassifyPresenter.loadClassify calls this on any failure and passes neither the code nor
         * the message.
         */
        default void showLoadError() {
        }

        default void showGoodsMenu(GoodsMeunBean goodsBean) {
        }

        /** 门店列表（ClassifyFragment） */
        default void onClassifyLoaded(ClassifySellerBean classifySellerBean) {
        }

        default void onGoodsMenuLoaded(GoodsMeunBean goodsMeunBean) {
        }

        /**
         * getClassifySeller's failure callback, called without the server's code or message.
         */
        default void showLoadFailed() {
        }

        default void showNoNetwork() {
        }

        /** 门店菜单（ClassifyPageFragment） */
        default void showMenus(GoodsMeunBean bean) {
        }

        default void showSellerInfo(ClassifySellerBean bean) {
        }

        /**
         * loadMenus calls this on any failure, whether the server refused or the network failed.
         */
        default void showReloadError() {
        }
    }
}
