/*
 * Maps each commit-screen request to the matching ApiEngine service call: address lookup, Alipay
 * commit or WeChat Pay commit. It passes the encrypted pair through unchanged and applies the
 * shared RxSchedulers.switchThread() transformer, so CommitPresenter only subscribes and handles
 * the response.
 */
package com.quabeza.paopao.ui.cate.commit.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class CommitModel implements CommitContract.Model {
    @Override
    public Observable<DataResp> getAddress(String aesData, String aesKey) {
        return ApiEngine.getInstance().getApiService().getAddress(aesData, aesKey).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DataResp> goAlipay(String aesData, String aesKey) {
        return ApiEngine.getInstance().getApiService().commitAliPay(aesData, aesKey).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DataResp> goWeChatPay(String aesData, String aesKey) {
        return ApiEngine.getInstance().getApiService().commitWeChatPay(aesData, aesKey).compose(RxSchedulers.switchThread());
    }
}
