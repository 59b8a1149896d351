/*
 * Supplies order pages for the running-order presenter. It calls the shared API service's
 * getOrderRunList with the caller's token, three filter values and page number, then passes the
 * observable through RxSchedulers.switchThread before returning it.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.other.OrderBean;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class RunOrderModel implements RunOrderContract.Model {

    @Override
    public Observable<OrderBean> getOrderList(String token, int orderType, int orderClass, int orderStatus, int page) {
        return ApiEngine.getInstance().getApiService().getOrderRunList(token,orderType,orderClass,orderStatus,page)
                .compose(RxSchedulers.switchThread());
    }

    @Override
    public Observable<OrderBean> getMoreOrderList(String token, int orderType, int orderClass, int orderStatus, int page) {
        // Same request as getOrderList; the two stay separate so the presenter can treat first and
        // later pages differently.
        return ApiEngine.getInstance().getApiService().getOrderRunList(token,orderType,orderClass,orderStatus,page)
                .compose(RxSchedulers.switchThread());
    }
}
