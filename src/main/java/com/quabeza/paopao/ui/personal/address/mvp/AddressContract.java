/*
 * Declares the model, view and presenter roles for the address screen. The model returns an
 * Observable of DataResp for listing, saving, setting the default and deleting an address, each
 * taking an encoded body and a method code. The presenter exposes the same four operations and
 * reports back through the view callbacks.
 */
package com.quabeza.paopao.ui.personal.address.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.AddressResp;

import java.util.List;

import rx.Observable;

public interface AddressContract {
    interface Model extends BaseModel {
        Observable<DataResp> getAddress(String body, String method);

        Observable<DataResp> saveAddress(String body, String method);

        Observable<DataResp> setDefault(String body, String method);

        Observable<DataResp> delAddress(String body, String method);
    }

    /**
     * Callbacks the presenter drives: the address list, a success message, failure text, the
     * progress indicator, and redirection to login.
     */
    interface View extends BaseView {
        void onGetAddressSuccess(List<AddressResp.AddressBean> data);

        void onSuccess(String msg);

        void onEmpty();

        void onFailed(String msg);

        void showProgress();

        void hidenProgress();

        void toLogin();
    }

    /**
     * Holds mView and mModel through BasePresenter; the concrete presenter fills both in its
     * constructor.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getAddress(String data, String method);

        public abstract void saveAddress(String data, String method);

        public abstract void setDefault(String data, String method);

        public abstract void delAddress(String data, String method);
    }
}
