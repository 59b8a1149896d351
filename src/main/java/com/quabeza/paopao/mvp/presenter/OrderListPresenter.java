package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.entity.OrderBean;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.mvp.contract.OrderListContract;

import org.greenrobot.eventbus.EventBus;

/**
 * The older order tab: a page of orders by list (status "0" all, "1" to comment, "2" refunds) and
 * an operation on one order (the program's cusOrder/operation: "1" finish, "2" remind, "3"
 * refund). After an operation every order list reloads ("更新订单列表", as the detail screen does).
 */
public class OrderListPresenter extends HttpPresenter<OrderListContract.OrderListView> {

    public OrderListPresenter(OrderListContract.OrderListView view) {
        super(view);
    }

    /** type 0 is a first page, 1 a further page. */
    public void getOrderList(String data, String mtd, final int type) {
        post("/uicp/qa/selfOrder/list", data, mtd, OrderBean.class, new Answer<OrderBean>() {
            @Override
            public void onSuccess(OrderBean orders, String message) {
                if (type == 0) {
                    mView.showOrderList(orders);
                    mView.showOrders(orders);
                } else {
                    mView.appendOrderList(orders);
                    mView.appendOrders(orders);
                }
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(message, code);
                mView.onLoadError(message, code);
            }
        });
    }

    public void operateOrder(String data, String mtd) {
        post("/uicp/qa/cusOrder/operation", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object nothing, String message) {
                mView.onOperationSuccess(message);
                mView.showMessage(message);
                mView.showToast(message);
                EventBus.getDefault().post(new MessageEvent("更新订单列表"));
            }

            @Override
            public void onError(int code, String message) {
                mView.showError(message, code);
                mView.onLoadError(message, code);
            }
        });
    }
}
