/*
 * Loads the points-mall page (current points, vouchers and exchange history) in one
 * HttpPresenter.post and hands the bean to the view.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.IntegralMallBean;
import com.quabeza.paopao.mvp.contract.IntegralMallContract;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * 积分商城：当前积分、可兑换的券和兑换记录。
 */
public class IntegralMallPresenter extends HttpPresenter<IntegralMallContract.IntegralMallView> {

    public IntegralMallPresenter(IntegralMallContract.IntegralMallView view) {
        super(view);
    }

    public void getMallData(String data, String mtd) {
        post("/uicp/qa/selfIntegral/show", data, mtd, IntegralMallBean.class,
                new Answer<IntegralMallBean>() {
                    @Override
                    public void onSuccess(IntegralMallBean bean, String message) {
                        mView.showMallData(bean);
                    }

                    @Override
                    public void onError(int code, String message) {
                        // The toast and the view can get different text: for 1002 the toast shows
                        // the fixed re-login prompt, while showError still receives the server's
                        // own message.
                        ToastUtils.show(ImApplication.getContext(), code == 1002 ? "登录过期，请重新登录" : message);
                        mView.showError(message);
                    }
                });
    }
}
