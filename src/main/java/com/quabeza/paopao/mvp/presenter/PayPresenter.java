package com.quabeza.paopao.mvp.presenter;

import com.google.gson.Gson;
import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.entity.WeiPayBean;
import com.quabeza.paopao.mvp.contract.PayContract;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.RxSchedulers;
import com.quabeza.paopao.utils.ToastUtils;

import rx.Observable;
import rx.Subscriber;

/**
 * 支付：经程序的外卖下单接口提交订单（支付宝拿订单串，微信拿支付参数），支付后向旧版接口查询支付结果。
 * 被拒绝时提示服务器给出的原因。
 */
public class PayPresenter extends BasePresenter<PayContract.PayView, Object> {

    public PayPresenter(PayContract.PayView view) {
        mView = view;
    }

    public void submitAlipayOrder(String data, String mtd) {
        submit(ApiEngine.getInstance().getApiService().commitAliPay(data, mtd), true);
    }

    public void submitWechatOrder(String data, String mtd) {
        submit(ApiEngine.getInstance().getApiService().commitWeChatPay(data, mtd), false);
    }

    private void submit(Observable<DataResp> call, final boolean alipay) {
        addSubscibe(call.compose(RxSchedulers.<DataResp>switchThread()).subscribe(new Subscriber<DataResp>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                refuse("支付失败：" + e.getLocalizedMessage());
            }

            @Override
            public void onNext(DataResp resp) {
                if (resp.getCode() != 1000) {
                    refuse(resp.getCode() == 1002 ? "登录过期，请重新登录" : resp.getMsg());
                    return;
                }
                String decoded = DeCodeUtil.decode(resp.getData(), resp.getMtd());
                if (alipay) {
                    mView.startAlipay(decoded);
                } else {
                    mView.launchWechatPay(new Gson().fromJson(decoded, WeiPayBean.class));
                }
            }
        }));
    }

    public void queryAlipayResult(String data, String mtd) {
        query(data, mtd);
    }

    public void queryWechatResult(String data, String mtd) {
        query(data, mtd);
    }

    /** 支付结果：1000 已支付 */
    private void query(String data, String mtd) {
        SelfCall.post("/uicp/qa/selfPay/query", data, mtd, Object.class, new SelfCall.Result<Object>() {
            @Override
            public void onSuccess(Object result, String message) {
                mView.onPaySuccess(message);
            }

            @Override
            public void onFailure(int code, String message) {
                refuse(message);
            }
        });
    }

    private void refuse(String message) {
        ToastUtils.show(ImApplication.getContext(), message);
        mView.onPayFailed(message);
    }
}
