/*
 * Serves the errand order list: loadOrderList posts a page request and picks a view callback from
 * refreshMode and whether the page has entries. operateOrder posts an order action and asks the
 * view to refresh on success. Both toast failures before telling the view.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.RunOrderListBean;
import com.quabeza.paopao.mvp.contract.RunOrderContract;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * 跑腿订单列表（旧版接口，每页 10 条，最新的在前）和订单操作（opt 1 取消、2 完成、3 退款）。
 */
public class RunOrderPresenter extends HttpPresenter<RunOrderContract.RunOrderView> {

    public RunOrderPresenter(RunOrderContract.RunOrderView view) {
        super(view);
    }

    /** refreshMode 1 is a first page, 2 a further page. */
    public void loadOrderList(String data, String mtd, final int refreshMode) {
        post("/uicp/qa/selfErrand/list", data, mtd, RunOrderListBean.class, new Answer<RunOrderListBean>() {
            @Override
            public void onSuccess(RunOrderListBean orders, String message) {
                // A null list counts as empty, so the check never dereferences null.
                boolean empty = orders.getErrandOrderList() == null || orders.getErrandOrderList().isEmpty();
                // Further pages go to onMoreLoaded even when empty; only a first page with no
                // entries switches to the empty state, e.g. mode 1 with an empty list calls
                // showEmpty.
                if (refreshMode != 1) {
                    mView.onMoreLoaded(orders);
                } else if (empty) {
                    mView.showEmpty();
                } else {
                    mView.onListLoaded(orders);
                }
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(ImApplication.getContext(), message);
                // The network-error screen is only for a first page; a failed further page keeps
                // what is shown and only gets onRequestFailed.
                if (refreshMode == 1) {
                    mView.showNetworkError();
                }
                mView.onRequestFailed(code, message);
            }
        });
    }

    public void operateOrder(String data, String mtd) {
        post("/uicp/qa/selfErrand/operation", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object nothing, String message) {
                ToastUtils.show(ImApplication.getContext(), message);
                mView.onRefresh();
            }

            @Override
            public void onError(int code, String message) {
                // The toast shows the text from ApiPresenter.refusal, while onRequestFailed still
                // receives the raw server message.
                ToastUtils.show(ImApplication.getContext(), ApiPresenter.refusal(code, message));
                mView.onRequestFailed(code, message);
            }
        });
    }
}
