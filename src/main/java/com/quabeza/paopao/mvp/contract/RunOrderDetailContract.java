/*
 * Two callbacks for the errand detail screen without a map: show the detail, or send the user to
 * log in.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.RunOrderDetailBean;

/**
 * 跑腿订单详情（不带地图）。
 */
public interface RunOrderDetailContract {

    interface RunOrderDetailView {
        void showOrderDetail(RunOrderDetailBean detailBean);

        /** 登录失效 */
        void goToLogin();
    }
}
