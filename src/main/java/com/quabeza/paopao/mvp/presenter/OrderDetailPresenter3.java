/*
 * Backs the ongoing errand detail screen. getOrderDetail wraps the selfErrand/detail request in a
 * loading state, and getOrderLogistics fetches the route records. operateOrder posts an operation
 * and then asks the view to reload. All three use HttpPresenter.post, so answers that arrive after
 * unSubscribe are dropped.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.RunOrderDetailNewBean;
import com.quabeza.paopao.entity.RunOrderStatusBean;
import com.quabeza.paopao.mvp.contract.OrderDetailContract2;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * 进行中的跑腿订单详情（带地图）：详情、物流记录和订单操作（opt 1 取消、2 完成、3 退款），旧版接口。
 */
public class OrderDetailPresenter3 extends HttpPresenter<OrderDetailContract2.View2> {

    public OrderDetailPresenter3(OrderDetailContract2.View2 view) {
        super(view);
    }

    public void getOrderDetail(String data, String mtd) {
        // Loading starts before the request and both answers hide it first, so it clears on
        // success and failure alike. If the screen is already gone, post drops the answer and
        // hideLoading is not called.
        mView.showLoading();
        post("/uicp/qa/selfErrand/detail", data, mtd, RunOrderDetailNewBean.class, new Answer<RunOrderDetailNewBean>() {
            @Override
            public void onSuccess(RunOrderDetailNewBean detail, String message) {
                mView.hideLoading();
                mView.showOrderDetail(detail);
            }

            @Override
            public void onError(int code, String message) {
                mView.hideLoading();
                mView.showError(message, code);
            }
        });
    }

    public void getOrderLogistics(String data, String mtd) {
        post("/uicp/qa/selfErrand/logistics", data, mtd, RunOrderStatusBean.class, new Answer<RunOrderStatusBean>() {
            @Override
            public void onSuccess(RunOrderStatusBean logistics, String message) {
                mView.showLogistics(logistics);
            }

            @Override
            public void onError(int code, String message) {
                // the detail request of the same refresh reports the refusal
            }
        });
    }

    public void operateOrder(String data, String mtd) {
        post("/uicp/qa/selfErrand/operation", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object nothing, String message) {
                ToastUtils.show(ImApplication.getContext(), message);
                // After a successful operation the server message is toasted, then reload() is
                // called on the view.
                mView.reload();
            }

            @Override
            public void onError(int code, String message) {
                // Operation refusals pass through ApiPresenter.refusal, while detail failures show
                // the raw server message.
                mView.showError(ApiPresenter.refusal(code, message), code);
            }
        });
    }
}
