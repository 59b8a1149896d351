/*
 * Callbacks for the takeout order detail screen. Both operation callbacks carry the server's
 * result text, and showMessage carries failure text.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.CusOrderResp;
import com.quabeza.paopao.entity.OrderDetailBean;

/**
 * 外卖订单详情（带地图）：订单详情、物流记录，以及订单和单个商品的操作（完成、催单、退款）。
 */
public interface OrderContract {

    interface View2 {
        void showOrderDetail(OrderDetailBean result);

        /**
         * The logistics records arrive as a CusOrderResp, separately from the detail.
         */
        void showLogistics(CusOrderResp result);

        /** 订单操作成功 */
        void onOperationSuccess(String result);

        /** 单个商品的操作成功 */
        void onOrderActionDone(String result);

        void showMessage(String errorMsg);
    }
}
