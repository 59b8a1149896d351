/*
 * Callbacks for the errand status page: the records, the end of a refresh, and failures with the
 * code first.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.RunOrderStatusBean;

/**
 * 跑腿订单的状态（物流记录）页。
 */
public interface OrderStatusContract {

    interface OrderStatusView {
        void showOrderStatus(RunOrderStatusBean data);

        void onRefreshComplete(boolean isVisible);

        void stopRefresh();

        void onRequestError(int code, String msg);
    }
}
