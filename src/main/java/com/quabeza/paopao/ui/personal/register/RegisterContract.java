/*
 * Declares the register MVP contract: the View callbacks the presenter calls with results and
 * messages, a Model whose calls each return an rx Observable of DataResp, and an abstract
 * Presenter tied to both through BasePresenter's type parameters.
 */
package com.quabeza.paopao.ui.personal.register;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.RegisterResp;

import rx.Observable;

public interface RegisterContract {
    interface View extends BaseView {
        void register();

        void forget();

        void selectMember();

        void onSucceed(RegisterResp data);

        void onSucce(DataResp data);

        void getCode();

        void validateCode();

        void validatedSucceed();
        void showToats(String msg);

        void showProgress();

        void hidenProgress();

        void onChangePasswordSuccess(String token);

    }

    interface Model extends BaseModel {
        Observable<DataResp> register(String type, String data);

        Observable<DataResp> checkPhone(String type, String data);

        /**
         * forgetPassword and BindRegisterID take (data, mtd) pairs, unlike the (type, data) pairs
         * of register and checkPhone.
         */
        Observable<DataResp> forgetPassword(String data, String mtd);

        Observable<DataResp> BindRegisterID(String data, String mtd);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void register(String type, String data);

        public abstract void checkPhone(String type, String data);

        public abstract void forgetPassword(String data, String mtd);
        public abstract void BindRegisterID(String data, String mtd);
    }
}
