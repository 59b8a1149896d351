/*
 * Implements the contract's Model by forwarding each call, with its data and mtd strings
 * unchanged, to the matching method on the API service of the shared ApiEngine instance. Each
 * result is composed with RxSchedulers.switchThread() before it is returned, and the class holds
 * no fields of its own.
 */
package com.quabeza.paopao.ui.running.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class ErrandModel implements ErrandContract.Model {
    @Override
    public Observable<DataResp> getOrderNumber(String data,String mtd) {
        return ApiEngine.getInstance().getApiService().getRunSettle(data,mtd)
                .compose(RxSchedulers.<DataResp>switchThread());
    }

    @Override
    public Observable<DataResp> goRunAlipay(String data, String mtd) {
        return ApiEngine.getInstance().getApiService().goRunAliPay(data,mtd)
                .compose(RxSchedulers.<DataResp>switchThread());
    }

    @Override
    public Observable<DataResp> goRunWeChatpay(String data, String mtd) {
        return ApiEngine.getInstance().getApiService().goRunWeChatPay(data,mtd)
                .compose(RxSchedulers.<DataResp>switchThread());
    }

    @Override
    public Observable<DataResp> getGuardLocation(String data, String mtd) {
        return ApiEngine.getInstance().getApiService().getGuardLocation(data,mtd)
                .compose(RxSchedulers.<DataResp>switchThread());
    }

    @Override
    public Observable<DataResp> getErrandType(String data,String mtd) {
        return ApiEngine.getInstance().getApiService().getErrandType(data,mtd)
                .compose(RxSchedulers.<DataResp>switchThread());
    }
}
