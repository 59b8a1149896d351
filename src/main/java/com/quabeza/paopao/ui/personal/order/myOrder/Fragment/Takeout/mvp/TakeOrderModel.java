/*
 * Fetches takeout order pages from the shared API service, composing each Observable with
 * RxSchedulers.switchThread() before the presenter subscribes to it.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout.mvp;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.other.OrderBean;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Observable;

public class TakeOrderModel implements TakeOrderContract.Model {

    @Override
    public Observable<OrderBean> getOrderList(String token, int order_flag, int man_woman, int active, int page) {
        return ApiEngine.getInstance().getApiService().getOrderList(token, order_flag, man_woman, active, page).compose(RxSchedulers.switchThread());
    }

    /**
     * Issues the same service request as getOrderList; the two differ only in how the presenter
     * reports their results.
     */
    @Override
    public Observable<OrderBean> getMoreOrderList(String token, int order_flag, int man_woman, int active, int page) {
        return ApiEngine.getInstance().getApiService().getOrderList(token, order_flag, man_woman, active, page).compose(RxSchedulers.switchThread());
    }
}
