/*
 * Declares the three roles of the running-order list screen: a Model that returns OrderBean
 * observables, a View that receives data, empty, failure and login callbacks, and an abstract
 * Presenter tied to both through BasePresenter. Each request has a first-page form and a load-more
 * form with the same five arguments. This lets a view send a page-1 reply and an appended page to
 * different callbacks.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.other.OrderBean;

import rx.Observable;

/**
*@function  代跑腿契约类
*/
public interface RunOrderContract {
    interface Model extends BaseModel {
        Observable<OrderBean> getOrderList(String token, int orderType, int orderClass, int orderStatus, int page);
        Observable<OrderBean> getMoreOrderList(String token, int orderType, int orderClass, int orderStatus, int page);
    }
    interface View extends BaseView {
        void showProgress();
        void hiddenProgress();
        void onSuccess(OrderBean runningOrder);
        void onLoadSuccess(OrderBean runningOrder);
        void onFailed(String msg);
        void onError(String msg);
        void onEmpty();
        void toLogin();
        void onLoading();
    }
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOrderList(String token, int orderType, int orderClass, int orderStatus, int page);
        public abstract void getMoreOrderList(String token, int orderType, int orderClass, int orderStatus, int page);
    }
}
