/*
 * Wraps the ApiEngine service for the cate listing and applies the shared
 * RxSchedulers.switchThread() transformer to each call.
 */
package com.quabeza.paopao.ui.cate.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class CateModel implements CateContract.Model {
    @Override
    public Observable<DataResp> getDataForNet(String aesData, String aesKey) {
        return ApiEngine.getInstance().getApiService().getDataForNet(aesData, aesKey).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DataResp> loadMoreNearByShops(String aesData, String aesKey) {
        // Uses the same getDataForNet service call as the first load, so a later page differs only
        // by what the caller puts in aesData.
        return ApiEngine.getInstance().getApiService().getDataForNet(aesData, aesKey).compose(RxSchedulers.switchThread());
    }
}
