package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.IntegralMallBean;
import com.quabeza.paopao.mvp.contract.IntegralMallContract;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * 积分商城：当前积分、可兑换的券和兑换记录。
 */
public class IntegralMallPresenter extends BasePresenter<IntegralMallContract.IntegralMallView, Object> {

    public IntegralMallPresenter(IntegralMallContract.IntegralMallView view) {
        mView = view;
    }

    public void getMallData(String data, String mtd) {
        SelfCall.post("/uicp/qa/selfIntegral/show", data, mtd, IntegralMallBean.class,
                new SelfCall.Result<IntegralMallBean>() {
                    @Override
                    public void onSuccess(IntegralMallBean bean, String message) {
                        mView.showMallData(bean);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.show(ImApplication.getContext(), code == 1002 ? "登录过期，请重新登录" : message);
                        mView.showError(message);
                    }
                });
    }
}
