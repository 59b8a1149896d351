/*
 * Callbacks for the seller detail screen. A lost network and a server refusal arrive separately,
 * and a refusal carries its code first.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.ShopInfoBean;
import com.quabeza.paopao.entity.VerifySucessBean;

/**
 * 商家详情：加载商家信息、同步购物车、验证购物车。
 */
public interface ShopInfoContract {

    interface ShopInfoView {
        void onShopInfoLoaded(ShopInfoBean shopInfoBean);

        /** 购物车已同步到服务器 */
        void onCartSubmitted();

        /**
         * Carries the checked cart, ready for order confirmation.
         */
        void onVerifySuccess(VerifySucessBean verifySucessBeen);

        void onNetworkError();

        void onLoadFailed(int code, String msg);
    }
}
