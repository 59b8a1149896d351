/*
 * Fetches a page of transaction details from the shared API service and applies
 * RxSchedulers.switchThread to the Observable before returning it to the presenter.
 */
package com.quabeza.paopao.ui.personal.transaction;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class TransDetailsModel implements TransDetailsContract.Model {
    @Override
    public Observable<DataResp> getTransDetails(String request, String mtd) {
        return ApiEngine.getInstance().getApiService().getTransDetails(request, mtd)
                .compose(RxSchedulers.switchThread());
    }
}
