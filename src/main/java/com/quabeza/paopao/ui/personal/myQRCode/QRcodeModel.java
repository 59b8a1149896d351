/*
 * Requests the rule for a city code from the shared API service and applies the
 * RxSchedulers.switchThread transformer before returning the Observable.
 */
package com.quabeza.paopao.ui.personal.myQRCode;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class QRcodeModel implements QRcodeContract.Model {
    @Override
    public Observable<DataResp> findRule(String cityCode) {
        return ApiEngine.getInstance().getApiService().findRule(cityCode)
                .compose(RxSchedulers.<DataResp>switchThread());
    }
}
