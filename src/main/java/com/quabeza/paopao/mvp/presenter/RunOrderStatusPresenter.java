/*
 * Fetches an errand order's logistics records with the inherited post and shows them; a refusal is
 * toasted with the server's message and also reported to the view with its code.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.RunOrderStatusBean;
import com.quabeza.paopao.mvp.contract.OrderStatusContract;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * 跑腿订单的状态（物流记录），与带地图的详情同一个旧版接口。
 */
public class RunOrderStatusPresenter extends HttpPresenter<OrderStatusContract.OrderStatusView> {

    public RunOrderStatusPresenter(OrderStatusContract.OrderStatusView view) {
        super(view);
    }

    public void loadOrderStatus(String data, String mtd) {
        post("/uicp/qa/selfErrand/logistics", data, mtd, RunOrderStatusBean.class, new Answer<RunOrderStatusBean>() {
            @Override
            public void onSuccess(RunOrderStatusBean logistics, String message) {
                mView.showOrderStatus(logistics);
            }

            @Override
            public void onError(int code, String message) {
                // The toast uses the application context, so the message appears even if the
                // view's onRequestError shows nothing itself.
                ToastUtils.show(ImApplication.getContext(), message);
                mView.onRequestError(code, message);
            }
        });
    }
}
