/*
 * Callbacks through which CollectPresenter reports the favourites list, a deletion, or a failure
 * of either call.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.ShopCollectResp;

/**
 * 商品收藏列表：加载（按门店分组）和删除。
 */
public interface CollectContract {

    interface CollectView {
        void onCollectLoaded(ShopCollectResp shopCollectResp);

        /** 没有收藏 */
        void onEmpty();

        void onDeleteSuccess(String msg);

        /**
         * Both loading and deleting report failures here.
         */
        void onLoadError(String errorMessage, int errorCode);
    }
}
