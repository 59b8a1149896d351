/*
 * Callbacks for the category seller screens. Every callback has an empty default, so a callback a
 * screen forgets to override drops that result silently rather than failing to compile.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.SelectBean;
import com.quabeza.paopao.entity.SellerCategoryBean;

/**
 * 分类商家：NavigationActivity 接收子分类（作为标签页），NavigationPageFragment 接收商家列表和筛选项。
 * 两个界面各自只处理自己的回调，其余回调默认不处理。
 */
public interface NavigationContract {

    interface NavigationView {
        /** 子分类加载完成（NavigationActivity） */
        default void onCategoriesLoaded(SellerCategoryBean sellerCategoryBean) {
        }

        default void onSellersLoaded(SellerCategoryBean sellerCategoryBean) {
        }

        default void onSelectLoaded(SelectBean selectBean) {
        }

        /**
         * Failure callback for the on-prefixed group, with the message passed before the code.
         */
        default void onLoadError(String failReason, int code) {
        }

        /** 第一页商家（NavigationPageFragment） */
        default void showSellers(SellerCategoryBean sellerCategoryBean) {
        }

        /** 下一页商家 */
        default void appendSellers(SellerCategoryBean sellerCategoryBean) {
        }

        /** 筛选项 */
        default void showSelect(SelectBean selectBean) {
        }

        /**
         * Failure callback for the show and append group; like onLoadError, it passes the message
         * before the code.
         */
        default void showError(String error, int code) {
        }
    }
}
