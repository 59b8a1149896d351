/*
 * Passes the phone check to the shared API service and applies RxSchedulers.switchThread before
 * returning the Observable to the presenter.
 */
package com.quabeza.paopao.ui.personal.password.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class ForgetPWModel implements ForgetPWContract.Model {


    @Override
    public Observable<DataResp> checkPhone(String type,String number) {
        return ApiEngine.getInstance().getApiService().checkPhone(type,number)
                .compose(RxSchedulers.<DataResp>switchThread());
    }
}
