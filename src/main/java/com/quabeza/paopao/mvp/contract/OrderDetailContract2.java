/*
 * Callbacks for the in-progress errand detail screen with its map. The loading state is driven
 * through showLoading and hideLoading, and after an operation succeeds, reload asks for fresh
 * data.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.RunOrderDetailNewBean;
import com.quabeza.paopao.entity.RunOrderStatusBean;

/**
 * 进行中的跑腿订单详情（带地图）：详情、物流记录和订单操作（取消、完成、退款）。
 */
public interface OrderDetailContract2 {

    interface View2 {
        void showLoading();

        void hideLoading();

        void showOrderDetail(RunOrderDetailNewBean runOrderDetailNewBean);

        void showLogistics(RunOrderStatusBean runOrderStatusBean);

        /** 操作成功后重新加载详情和物流 */
        void reload();

        /**
         * Failure text together with the server code.
         */
        void showError(String message, int code);
    }
}
