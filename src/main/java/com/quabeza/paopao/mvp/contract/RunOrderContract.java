/*
 * Callbacks for the paged errand order list. A lost network and a server refusal come through
 * separate callbacks.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.RunOrderListBean;

/**
 * 跑腿订单列表（分页）和订单操作（取消、完成、退款）。
 */
public interface RunOrderContract {

    interface RunOrderView {
        /** 第一页 */
        void onListLoaded(RunOrderListBean data);

        /** 后续的页 */
        void onMoreLoaded(RunOrderListBean data);

        /** 第一页没有订单 */
        void showEmpty();

        /**
         * The no-network state, kept separate from a server refusal.
         */
        void showNetworkError();

        /**
         * The code comes before the message.
         */
        void onRequestFailed(int errorCode, String errorMsg);

        /** 操作成功后从第一页重新加载 */
        void onRefresh();
    }
}
