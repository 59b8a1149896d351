/*
 * Callbacks for the detail of a finished takeout order. The detail and its CusOrderResp records
 * arrive separately, and failures arrive as text only.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.CusOrderResp;
import com.quabeza.paopao.entity.OrderDetailResp;

/**
 * 已完成（或已退款）外卖订单的详情。
 */
public interface OrderDetailContract {

    interface OrderDetailCallback {
        void showOrderDetail(OrderDetailResp orderDetailResp);

        void onCusOrderLoaded(CusOrderResp cusOrderResp);

        void onRequestError(String msg);

        void showMessage(String msg);

        /**
         * Called when a refresh ends, with a flag from the caller.
         */
        void onRefreshComplete(boolean z);
    }
}
