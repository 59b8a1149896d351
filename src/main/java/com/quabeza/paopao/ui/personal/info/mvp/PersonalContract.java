/*
 * Declares the MVP contract for the personal-info screen, made of three parts. View covers both
 * the callbacks the presenter drives (progress, success, failure, re-login) and the user actions
 * the screen exposes. Model lists the network calls as rx Observables. Presenter is an abstract
 * BasePresenter tied to this View and Model.
 */
package com.quabeza.paopao.ui.personal.info.mvp;

import android.graphics.Bitmap;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.other.Data;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.UserResp;

import okhttp3.MultipartBody;

import rx.Observable;

public   interface PersonalContract {

    /**
     * Progress, result and toLogin callbacks are invoked by the presenter. getPersonalInfo and the
     * update methods are user-action entry points implemented by the screen.
     */
    interface View extends BaseView {
        void showProgress();

        void hidenProgress();

        void onSuccess(UserResp user);

        void onFailed(String msg);

        void toLogin();

        void getPersonalInfo();

        void updateUserIcon(Bitmap bitmap);

        void updateUserName(String userName);

        void updatePassword(String oldPw, String newPw);

        void updateSuccess();

        void unregisterSuccess();


    }

    interface Model extends BaseModel {

        Observable<DataResp> getUserInfo(String userId,String token);

        /**
         * The icon upload yields Data rather than DataResp; its result code is compared as a
         * string by the presenter.
         */
        Observable<Data> updateUserIcon(String userId, String imgType, MultipartBody.Part image);

        /**
         * Sends all changed user fields as one string together with the token, whether the change
         * is a name or a password.
         */
        Observable<DataResp> update(String userUpInfo,String token);

        Observable<DataResp> unregisterWechat(String userId, String userToken);
    }

    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void getUserInfo(String userId,String userToken);

        public abstract void updataUserIcon(String userId, String imgType, MultipartBody.Part image);

        public abstract void update(String userUpInfo,String token);

        public abstract void unregisterWechat(String userId, String userToken);

    }
}
