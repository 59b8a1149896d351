/*
 * Sends the goods request through the shared ApiEngine service and applies the
 * RxSchedulers.switchThread transformer before the observable is returned to the presenter.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.goods.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class GoodsModel implements GoodsContract.Model {
    @Override
    public Observable<DataResp> getGoodInfo(String data, String mtd) {
        return ApiEngine.getInstance().getApiService().getGoodInfo(data,mtd).compose(RxSchedulers.switchThread());
    }
}
