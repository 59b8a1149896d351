/*
 * Implements the address model by forwarding each call to the matching ApiEngine service method,
 * passing body and method unchanged. Every returned Observable has the RxSchedulers.switchThread
 * transformer applied, so callers subscribe to it directly.
 */
package com.quabeza.paopao.ui.personal.address.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class AddressModel implements AddressContract.Model {

    @Override
    public Observable<DataResp> getAddress(String body, String method) {
        return ApiEngine.getInstance().getApiService().getAddress(body,method)
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DataResp> saveAddress(String body, String method) {
        return ApiEngine.getInstance().getApiService().saveAddress(body,method)
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DataResp> setDefault(String body, String method) {
        // The service method for this call is named setDefaultAddress, unlike the other three,
        // which share the model's method names.
        return ApiEngine.getInstance().getApiService().setDefaultAddress(body,method)
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DataResp> delAddress(String body, String method) {
        return ApiEngine.getInstance().getApiService().delAddress(body,method)
                .compose(RxSchedulers.switchThread());
    }
}
