/*
 * Backs the takeaway detail screen with the map. loadOrderDetail and loadOrderInfo fetch the
 * detail and the logistics through HttpPresenter.post. Two operation methods post to
 * cusOrder/operation. Refusals from the detail and operation requests are turned into text by
 * ApiPresenter.refusal and shown through showMessage.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.entity.CusOrderResp;
import com.quabeza.paopao.entity.OrderDetailBean;
import com.quabeza.paopao.mvp.contract.OrderContract;

/**
 * 外卖订单详情（带地图）：详情和物流记录（旧版接口），订单操作经程序的 cusOrder/operation（1 完成、2 催单、
 * 3 退款；单个商品的退款带 orderGoodsId）。
 */
public class OrderDetailPresenter2 extends HttpPresenter<OrderContract.View2> {

    public OrderDetailPresenter2(OrderContract.View2 view) {
        super(view);
    }

    public void loadOrderDetail(String data, String mtd) {
        // The same path is decoded as OrderDetailBean here, while OrderDetailPresenter decodes it
        // as OrderDetailResp.
        post("/uicp/qa/selfOrder/detail", data, mtd, OrderDetailBean.class, new Answer<OrderDetailBean>() {
            @Override
            public void onSuccess(OrderDetailBean detail, String message) {
                mView.showOrderDetail(detail);
            }

            @Override
            public void onError(int code, String message) {
                mView.showMessage(ApiPresenter.refusal(code, message));
            }
        });
    }

    public void loadOrderInfo(String data, String mtd) {
        post("/uicp/qa/selfOrder/logistics", data, mtd, CusOrderResp.class, new Answer<CusOrderResp>() {
            @Override
            public void onSuccess(CusOrderResp logistics, String message) {
                mView.showLogistics(logistics);
            }

            @Override
            public void onError(int code, String message) {
                // the detail request of the same refresh reports the refusal
            }
        });
    }

    /**
     * Whole-order operations report to onOperationSuccess.
     */
    public void submitOperation(String data, String mtd) {
        post("/uicp/qa/cusOrder/operation", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object nothing, String message) {
                mView.onOperationSuccess(message);
            }

            @Override
            public void onError(int code, String message) {
                mView.showMessage(ApiPresenter.refusal(code, message));
            }
        });
    }

    /**
     * Same path and failure handling as submitOperation; only the success callback differs,
     * onOrderActionDone.
     */
    public void submitGoodsOperation(String data, String mtd) {
        post("/uicp/qa/cusOrder/operation", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object nothing, String message) {
                mView.onOrderActionDone(message);
            }

            @Override
            public void onError(int code, String message) {
                mView.showMessage(ApiPresenter.refusal(code, message));
            }
        });
    }
}
