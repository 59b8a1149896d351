/*
 * Calls getCollectShops on the shared ApiEngine service and passes the resulting Observable
 * through RxSchedulers.switchThread before returning it to the presenter, unsubscribed.
 */
package com.quabeza.paopao.ui.personal.collection.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class CollectModel implements CollectContract.Model {
    @Override
    public Observable<DataResp> getCollectShops(String token, String mtd) {
        return ApiEngine.getInstance().getApiService()
                .getCollectShops(token, mtd)
                .compose(RxSchedulers.<DataResp>switchThread());
    }
}
