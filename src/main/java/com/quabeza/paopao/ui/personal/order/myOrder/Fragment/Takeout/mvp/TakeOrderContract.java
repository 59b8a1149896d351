/*
 * Declares the roles for listing takeout orders: a View that gets first-page, next-page, empty,
 * error and login callbacks, a Model that returns order pages as Observables, and an abstract
 * Presenter joining them through BasePresenter.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.other.OrderBean;

import rx.Observable;

public interface TakeOrderContract {

    interface View extends BaseView {
        /**
         * Gets a first page already checked to hold data; onLoadSuccess gets next pages with no
         * such check.
         */
        void onSuccess(OrderBean resp);

        void onLoadSuccess(OrderBean resp);

        void onLoading();

        void onError(String errorMsg);

        void onEmpty();

        void onFailed(String repoMsg);

        void showProgress();

        void hiddenProgress();

        void toLogin();

    }

    interface Model extends BaseModel {
        Observable<OrderBean> getOrderList(String token, int order_flag, int man_woman, int active, int page);
        Observable<OrderBean> getMoreOrderList(String token, int order_flag, int man_woman, int active, int page);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOrderList(String token, int order_flag, int man_woman, int active, int page);

        public abstract void getMoreOrderList(String token, int order_flag, int man_woman, int active, int page);
    }
}
