/*
 * Declares the contract for submitting an order from the goods screen: the presenter sends the
 * encoded data and mtd through the model's submit, then answers with goCommit on an order number,
 * onFilde with a message, or toLogin.
 */
package com.quabeza.paopao.ui.cate.shops.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.bean.response.common.DataResp;

import rx.Observable;

public interface GoodsInfoContract {
    interface Model extends BaseModel {
        Observable<DataResp> submit(String data, String mtd);
    }

    interface View extends BaseView {
        void showProgress();

        void hidenProgress();

        void goCommit(OrderNumberBean orderNumberBean);

        void onFilde(String msg);

        void toLogin();

        void submit();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void submit(String data, String mtd);
    }
}
