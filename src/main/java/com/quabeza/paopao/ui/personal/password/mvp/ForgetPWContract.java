/*
 * Declares the password-reset MVP pieces. The Model checks a phone number against the server and
 * returns an RxJava Observable, the Presenter drives that check, and the View receives success,
 * error, progress and verification-code callbacks.
 */
package com.quabeza.paopao.ui.personal.password.mvp;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.common.DataResp;

import rx.Observable;

public interface ForgetPWContract {

    interface Model extends BaseModel {
        Observable<DataResp> checkPhone(String type,String data);
    }

    interface View extends BaseView {
        void onSucceed();

        void selectMember();

        void onError(String msg);

        void showProgress();

        void getCode();

        void getCodeSucceed();

        void validateCode();

        void validatedSucceed();

        void hidenProgress();
    }

    abstract class Presenter extends BasePresenter<ForgetPWContract.View, ForgetPWContract.Model> {

        public abstract void checkPhone(String type,String info);
    }
}
