/*
 * Fetches one errand order's detail with the inherited post and hands it to the view; on refusal
 * it toasts the server's message through the application context and, only for code 1002, also
 * asks the view to open login.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.RunOrderDetailBean;
import com.quabeza.paopao.mvp.contract.RunOrderDetailContract;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * 跑腿订单详情（不带地图），与带地图的详情同一个旧版接口；登录失效时去登录。
 */
public class RunOrderDetailPresenter extends HttpPresenter<RunOrderDetailContract.RunOrderDetailView> {

    public RunOrderDetailPresenter(RunOrderDetailContract.RunOrderDetailView view) {
        super(view);
    }

    public void requestOrderDetail(String data, String mtd) {
        post("/uicp/qa/selfErrand/detail", data, mtd, RunOrderDetailBean.class, new Answer<RunOrderDetailBean>() {
            @Override
            public void onSuccess(RunOrderDetailBean detail, String message) {
                mView.showOrderDetail(detail);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(ImApplication.getContext(), message);
                // Other codes stop at the toast, so the view gets no error callback for them.
                if (code == 1002) {
                    mView.goToLogin();
                }
            }
        });
    }
}
