/*
 * Loads a finished or refunded takeaway order's detail from selfOrder/detail, decoded here as
 * OrderDetailResp.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.entity.OrderDetailResp;
import com.quabeza.paopao.mvp.contract.OrderDetailContract;

/**
 * 已完成（或已退款）外卖订单的详情（旧版接口，与带地图的详情同一个）。
 */
public class OrderDetailPresenter extends HttpPresenter<OrderDetailContract.OrderDetailCallback> {

    public OrderDetailPresenter(OrderDetailContract.OrderDetailCallback view) {
        super(view);
    }

    public void getOrderDetail(String data, String mtd) {
        post("/uicp/qa/selfOrder/detail", data, mtd, OrderDetailResp.class, new Answer<OrderDetailResp>() {
            @Override
            public void onSuccess(OrderDetailResp detail, String message) {
                mView.showOrderDetail(detail);
            }

            @Override
            public void onError(int code, String message) {
                // On failure the refresh is ended with false before the refusal text is shown;
                // nothing here calls onRefreshComplete on success.
                mView.onRefreshComplete(false);
                mView.showMessage(ApiPresenter.refusal(code, message));
            }
        });
    }
}
