/*
 * Declares the login MVP triad: the Model returns Rx Observables of the raw DataResp for login and
 * push binding, the View receives progress and outcome callbacks, and the Presenter, typed over
 * both, exposes the two actions the View triggers.
 */
package com.quabeza.paopao.ui.personal.login.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.LoginResp;

import rx.Observable;

public interface LoginContract {

    interface Model extends BaseModel {
        Observable<DataResp> login(String mtd, String string);

        Observable<DataResp> BindRegisterID(String registrationID, String mtd);
    }


    interface View extends BaseView {
        void showProgress();

        void hidenProgress();

        void login();

        void onLoginSucceed(LoginResp data);

        void onLoginFailed(String message);

        void weChatLogin(String code);

        void toBindWechat(LoginResp data);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void login(String mtd, String string);

        /**
         * LoginActivity passes the encoded JSON request as the first argument, not a bare ID.
         */
        public abstract void bindRegisterID(String registrationID, String mtd);
    }
}
