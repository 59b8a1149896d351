/*
 * Forwards each repayment request's two strings unchanged to the matching method of the shared API
 * service and composes the result with RxSchedulers.switchThread(), so every method returns an
 * Observable of the raw DataResp.
 */
package com.quabeza.paopao.ui.personal.order.repay;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class RepayModel implements RepayContract.Model {
    @Override
    public Observable<DataResp> getOrder(String getOrderSign, String getOrder) {
        return ApiEngine.getInstance().getApiService()
                .getRepayOrder(getOrderSign,getOrder)
                .compose(RxSchedulers.switchThread());
    }
    @Override
    public Observable<DataResp> getAddress(String addressSign, String address) {
        return ApiEngine.getInstance().getApiService()
                .getAddress(addressSign,address)
                .compose(RxSchedulers.switchThread());
    }

    /**
     * Alipay and WeChat repayment go through separate service methods, goAliRepay and
     * goWeChatRepay, with the same two-string argument shape.
     */
    @Override
    public Observable<DataResp> goAliRepay(String signStr, String repay) {
        return ApiEngine.getInstance().getApiService()
                .goAliRepay(signStr,repay)
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DataResp> goWeChatRepay(String signStr, String repayWeChat) {
        return ApiEngine.getInstance().getApiService()
                .goWeChatRepay(signStr,repayWeChat)
                .compose(RxSchedulers.switchThread());
    }
}
