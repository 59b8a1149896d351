/*
 * Declares the three roles used to load one order's details: a Presenter that the screen calls
 * with a token and an order number, a Model that returns Rx Observables of the cate and run detail
 * responses, and a View that the presenter reports its results back to.
 */
package com.quabeza.paopao.ui.personal.order.details.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.personal.details.OneCateOrderDetail;
import com.quabeza.paopao.bean.response.personal.details.OneRunningOrderDetail;

import rx.Observable;

public interface DetailsContract {
    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void getCateOrderDetails(String token,String orderNo);
        public abstract void getRunOrderDetails(String token,String orderNo);
    }
    interface Model extends BaseModel{
        Observable<OneCateOrderDetail> getCateOrderDetails(String token, String orderNo);

        Observable<OneRunningOrderDetail> getRunOrderDetails(String token, String orderNo);
    }
    /**
     * The presenter calls onSuccess for a cate detail and onRunSuccess for a run detail. It calls
     * onError with a message text, and calls toLogin right after onError when the response code is
     * 1002.
     */
    interface View extends BaseView{
        void onFailed();
        void onError(String msg);
        void onSuccess(OneCateOrderDetail.DataBean dataList);
        void toLogin();
        void onRunSuccess(OneRunningOrderDetail.DataBean dataBean);
    }
}
