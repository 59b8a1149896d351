/*
 * Handles errand payment in two steps. requestAlipayOrder and requestWechatOrder submit the order
 * through ApiService observables and the inherited call helper, returning an order string or
 * WeiPayBean parameters to the view; after payment the two query methods share one posted status
 * request. Each callback extends Refusal, so every failure is handled the same way.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.WeiPayBean;
import com.quabeza.paopao.mvp.contract.RunPayContract;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * 跑腿订单支付：经程序的跑腿下单接口（errands*Pay/payErrands）提交订单，支付宝拿订单串、微信拿支付参数；
 * 支付后向旧版接口查询支付结果（1000 已支付）。被拒绝时提示原因（1007 当前业务已经暂停）。
 */
public class RunPayPresenter extends ApiPresenter<RunPayContract.IView> {

    public RunPayPresenter(RunPayContract.IView view) {
        super(view);
    }

    public void requestAlipayOrder(String data, String mtd) {
        call(ApiEngine.getInstance().getApiService().goRunAliPay(data, mtd), String.class, new Refusal<String>() {
            @Override
            public void onSuccess(String orderInfo, String message) {
                mView.onAlipayOrder(orderInfo);
            }
        });
    }

    public void requestWechatOrder(String data, String mtd) {
        call(ApiEngine.getInstance().getApiService().goRunWeChatPay(data, mtd), WeiPayBean.class, new Refusal<WeiPayBean>() {
            @Override
            public void onSuccess(WeiPayBean pay, String message) {
                mView.onWechatOrder(pay);
            }
        });
    }

    public void queryAlipayResult(String data, String mtd) {
        // Both payment channels query the same endpoint with the caller's data, so only the
        // request contents tell them apart.
        query(data, mtd);
    }

    public void queryWechatResult(String data, String mtd) {
        query(data, mtd);
    }

    private void query(String data, String mtd) {
        post("/uicp/qa/selfPay/query", data, mtd, Object.class, new Refusal<Object>() {
            @Override
            public void onSuccess(Object nothing, String message) {
                mView.onLoadComplete();
                mView.onPaySuccess();
            }
        });
    }

    private abstract class Refusal<T> implements Answer<T> {
        @Override
        public void onError(int code, String message) {
            // 1002 and 1007 get fixed texts instead of the server's message, e.g. code 1007 shows
            // the suspension text; the same text goes to onRequestFailed, so toast and view agree.
            String shown = code == 1002 ? "登录过期，请重新登录" : code == 1007 ? "当前业务已经暂停" : message;
            ToastUtils.show(ImApplication.getContext(), shown);
            mView.onRequestFailed(code, shown);
        }
    }
}
