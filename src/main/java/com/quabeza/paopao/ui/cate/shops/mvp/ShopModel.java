/*
 * Maps each of the four shop requests onto the matching ApiEngine service call and applies the
 * RxSchedulers.switchThread transformer, so every observable reaches ShopPresenter in the same
 * form.
 */
package com.quabeza.paopao.ui.cate.shops.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class ShopModel implements ShopContract.Model {
    @Override
    public Observable<DataResp> getShopInfo(String data, String mtd) {
        return ApiEngine.getInstance().getApiService().getShopInfo(data, mtd).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DataResp> getShopIsCollect(String data, String mtd) {
        return ApiEngine.getInstance().getApiService().getShopIsCollect(data, mtd).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DataResp> collectShop(String data, String mtd) {
        return ApiEngine.getInstance().getApiService().collectShop(data, mtd).compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<DataResp> submit(String data, String mtd) {
        // Uses the same service submit call as GoodsInfoModel, so both screens send orders through
        // one request.
        return ApiEngine.getInstance().getApiService().submit(data, mtd).compose(RxSchedulers.switchThread());
    }
}
