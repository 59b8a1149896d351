/*
 * Subscribes to the model's Observables and turns the replies into View callbacks, giving each
 * Subscription to addSubscibe in BasePresenter. Login replies are dispatched on their code: 1000
 * and 9001 decode the data with DeCodeUtil using the reply's own mtd and parse it into LoginResp,
 * and any other code becomes a failure message.
 */
package com.quabeza.paopao.ui.personal.login.mvp;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.LoginResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;

public class LoginPresenter extends LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view) {
        this.mView = view;
        this.mModel = new LoginModel();
    }

    @Override
    public void login(String mtd, String string) {
        Subscription subscription = mModel.login(mtd, string).subscribe(new Subscriber<DataResp>() {
            @Override
            public void onStart() {
                // onStart runs at subscription, before the request, so the HUD covers the whole
                // call; onCompleted and onError each hide it.
                mView.showProgress();
            }

            @Override
            public void onCompleted() {
                mView.hidenProgress();

            }

            @Override
            public void onError(Throwable e) {
                mView.hidenProgress();
                e.printStackTrace();
                mView.onLoginFailed("登录失败：" + e.getMessage());
            }

            @Override
            public void onNext(DataResp dataResp) {
                String json;
                Gson gson = new Gson();
                switch (dataResp.getCode()) {
                    case 1000:
                        json = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                        mView.onLoginSucceed(gson.fromJson(json, LoginResp.class));
                        break;
                    case 9001:
                        json = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                        mView.toBindWechat(gson.fromJson(json, LoginResp.class));
                        break;
                    // For example, a reply with code 1001 and msg "x" produces "登录失败：1001,x" for
                    // onLoginFailed.
                    default:
                        mView.onLoginFailed("登录失败：" + dataResp.getCode() + "," + dataResp.getMsg());
                        break;

                }
            }
        });

        addSubscibe(subscription);
    }

    @Override
    public void bindRegisterID(String registrationID, final String mtd) {
        // The reply is discarded and errors are only printed, so the outcome of the binding never
        // reaches the View.
        Subscription subscription = mModel.BindRegisterID(registrationID, mtd)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Object o) {
                    }
                });
        addSubscibe(subscription);
    }
}
