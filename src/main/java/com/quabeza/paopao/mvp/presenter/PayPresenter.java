/*
 * Runs payment in two halves. Submitting the order goes through ApiPresenter.call on the ApiEngine
 * service and returns an Alipay order string or WeChat pay parameters for the view to launch. The
 * later result check posts to selfPay/query through HttpPresenter.post. Every failure goes through
 * refuse, which toasts and tells the view.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.WeiPayBean;
import com.quabeza.paopao.mvp.contract.PayContract;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * 支付：经程序的外卖下单接口提交订单（支付宝拿订单串，微信拿支付参数），支付后向旧版接口查询支付结果。
 * 被拒绝时提示服务器给出的原因。
 */
public class PayPresenter extends ApiPresenter<PayContract.PayView> {

    public PayPresenter(PayContract.PayView view) {
        super(view);
    }

    public void submitAlipayOrder(String data, String mtd) {
        call(ApiEngine.getInstance().getApiService().commitAliPay(data, mtd), String.class, new Answer<String>() {
            @Override
            public void onSuccess(String orderString, String message) {
                mView.startAlipay(orderString);
            }

            @Override
            public void onError(int code, String message) {
                refuse(code, message);
            }
        });
    }

    public void submitWechatOrder(String data, String mtd) {
        call(ApiEngine.getInstance().getApiService().commitWeChatPay(data, mtd), WeiPayBean.class, new Answer<WeiPayBean>() {
            @Override
            public void onSuccess(WeiPayBean bean, String message) {
                mView.launchWechatPay(bean);
            }

            @Override
            public void onError(int code, String message) {
                refuse(code, message);
            }
        });
    }

    /**
     * Both result checks call the same query; nothing here differs by payment channel.
     */
    public void queryAlipayResult(String data, String mtd) {
        query(data, mtd);
    }

    public void queryWechatResult(String data, String mtd) {
        query(data, mtd);
    }

    /** 支付结果：1000 已支付 */
    private void query(String data, String mtd) {
        post("/uicp/qa/selfPay/query", data, mtd, Object.class, new Answer<Object>() {
            @Override
            public void onSuccess(Object result, String message) {
                // Reaching onSuccess is what counts as paid; no field of the result is read.
                mView.onPaySuccess(message);
            }

            @Override
            public void onError(int code, String message) {
                refuse(code, message);
            }
        });
    }

    private void refuse(int code, String message) {
        // Code 1002 replaces the server text with the re-login prompt, and the same text goes to
        // both the toast and onPayFailed; any other code passes the server message unchanged to
        // both.
        message = code == 1002 ? "登录过期，请重新登录" : message;
        ToastUtils.show(ImApplication.getContext(), message);
        mView.onPayFailed(message);
    }
}
