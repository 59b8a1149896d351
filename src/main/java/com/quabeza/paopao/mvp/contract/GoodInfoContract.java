/*
 * Callbacks for the goods detail screen. The collect status and the outcome of collecting arrive
 * separately, and failures arrive as text only.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.GoodsCollectResp;
import com.quabeza.paopao.entity.GoodsDetailResp;

/**
 * 商品详情：详情、收藏状态、收藏与取消收藏。
 */
public interface GoodInfoContract {

    interface View {
        void onGoodsDetailLoaded(GoodsDetailResp goodsDetailResp);

        void onCollectResult(GoodsCollectResp result);

        /**
         * Passes the server code along with the message.
         */
        void onCollectSuccess(int code, String msg);

        void onCancelCollectSuccess();

        void showError(String msg);
    }
}
