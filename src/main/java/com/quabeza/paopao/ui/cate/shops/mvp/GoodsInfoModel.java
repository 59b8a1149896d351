/*
 * Posts the order submission through the shared ApiEngine service and applies the
 * RxSchedulers.switchThread transformer to the returned observable.
 */
package com.quabeza.paopao.ui.cate.shops.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class GoodsInfoModel implements GoodsInfoContract.Model {
    @Override
    public Observable<DataResp> submit(String data, String mtd) {
        return ApiEngine.getInstance().getApiService().submit(data,mtd).compose(RxSchedulers.switchThread());
    }
}
