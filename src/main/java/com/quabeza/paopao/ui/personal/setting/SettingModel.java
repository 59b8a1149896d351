/*
 * Each call gets the API service from ApiEngine's single instance, starts the matching request and
 * composes it with RxSchedulers.switchThread. It returns the Observable without subscribing, so
 * nothing runs until the caller subscribes.
 */
package com.quabeza.paopao.ui.personal.setting;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.other.UpdateBean;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class SettingModel implements SettingContract.Model {

    @Override
    public Observable<UpdateBean> checkUpdate() {
        return ApiEngine.getInstance().getApiService()
                .checkUpdate()
                .compose(RxSchedulers.<UpdateBean>switchThread());
    }

    @Override
    public Observable<DataResp> UnbindRegisterID(String data, String mtd) {
        // Goes through the service's bindRegisterID with the caller's encoded payload and method;
        // logout builds that payload with status and type set to "2".
        return ApiEngine.getInstance().getApiService()
                .bindRegisterID(data,mtd)
                .compose(RxSchedulers.<DataResp>switchThread());
    }

    @Override
    public Observable<DataResp> feedback(String data, String mtd) {
        return ApiEngine.getInstance().getApiService().feedback(data,mtd).compose(RxSchedulers.<DataResp>switchThread());
    }
}
