/*
 * Forwards each contract call unchanged to the shared ApiEngine service and applies
 * RxSchedulers.switchThread, so the presenter's subscribers run on the threads that transformer
 * chooses.
 */
package com.quabeza.paopao.ui.personal.login.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class LoginModel implements LoginContract.Model {
    @Override
    public Observable<DataResp> login(String mtd, String string) {
        return ApiEngine.getInstance().getApiService().login(mtd, string).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DataResp> BindRegisterID(String registrationID, String mtd) {
        return ApiEngine.getInstance().getApiService().bindRegisterID(registrationID, mtd).compose(RxSchedulers.switchThread());
    }
}
