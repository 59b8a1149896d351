/*
 * Implements the contract's Model by passing each call's arguments unchanged to the matching
 * method on the API service of the ApiEngine singleton, then composing the shared
 * RxSchedulers.switchThread transformer onto the result, so presenters only need to subscribe.
 * forgetPassword maps to the service's updata call and BindRegisterID to bindRegisterID.
 */
package com.quabeza.paopao.ui.personal.register;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class RegisterModel implements RegisterContract.Model {
    @Override
    public Observable<DataResp> checkPhone(String type, String data) {
        return ApiEngine.getInstance().getApiService().checkPhone(type, data)
                .compose(RxSchedulers.<DataResp>switchThread());
    }

    @Override
    public Observable<DataResp> register(String type, String data) {
        return ApiEngine.getInstance().getApiService().register(type, data)
                .compose(RxSchedulers.<DataResp>switchThread());
    }

    @Override
    public Observable<DataResp> forgetPassword(String data, String mtd) {
        return ApiEngine.getInstance().getApiService().updata(data, mtd)
                .compose(RxSchedulers.<DataResp>switchThread());
    }

    @Override
    public Observable<DataResp> BindRegisterID(String data, String mtd) {
        return ApiEngine.getInstance().getApiService().bindRegisterID(data, mtd)
                .compose(RxSchedulers.<DataResp>switchThread());
    }
}
