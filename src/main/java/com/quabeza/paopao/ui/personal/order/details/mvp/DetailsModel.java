/*
 * Fetches order details through the shared ApiEngine service and passes each Observable through
 * RxSchedulers.switchThread before returning it, so the presenter only has to subscribe.
 */
package com.quabeza.paopao.ui.personal.order.details.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.personal.details.OneCateOrderDetail;
import com.quabeza.paopao.bean.response.personal.details.OneRunningOrderDetail;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class DetailsModel implements DetailsContract.Model{

    @Override
    public Observable<OneCateOrderDetail> getCateOrderDetails(String token, String orderNo) {
        // The cate and run requests differ only in the service method they call and the response
        // type they produce.
        return ApiEngine.getInstance().getApiService().getCateDetails(token,orderNo)
                .compose(RxSchedulers.<OneCateOrderDetail>switchThread());
    }

    @Override
    public Observable<OneRunningOrderDetail> getRunOrderDetails(String token, String orderNo) {
        return ApiEngine.getInstance().getApiService().getRunDetails(token,orderNo)
                .compose(RxSchedulers.<OneRunningOrderDetail>switchThread());
    }
}
