package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.ShopCartBean;
import com.quabeza.paopao.entity.VerifySucessBean;

import java.util.List;

/**
 * The server cart of the older layout (cart tab and the goods list of an order): the cart by
 * seller, and the check of one seller's chosen goods before the order is confirmed. Each screen
 * overrides what it shows.
 */
public interface CartContract {

    interface ShopCartView {
        /** The cart tab's cart; an empty cart goes to showEmptyCart instead. */
        default void onCartLoaded(List<ShopCartBean.CartSellerListBean> sellerList) {
        }

        default void showEmptyCart() {
        }

        /** The goods list screen's cart; an empty cart goes to showContent instead. */
        default void loadGoodsList(List<ShopCartBean.CartSellerListBean> sellerList) {
        }

        default void showContent() {
        }

        default void stopRefreshing() {
        }

        default void onVerifySuccess(VerifySucessBean verifyBean) {
        }

        default void showNoNetwork() {
        }

        void showError(int code, String msg);
    }
}
