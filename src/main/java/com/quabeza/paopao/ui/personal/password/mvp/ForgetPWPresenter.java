/*
 * Subscribes to the model's phone check and turns the server's response code into at most one View
 * callback, then hands the subscription to the base presenter through addSubscibe.
 */
package com.quabeza.paopao.ui.personal.password.mvp;

import com.quabeza.paopao.bean.response.common.DataResp;

import rx.Subscriber;
import rx.Subscription;

public class ForgetPWPresenter extends ForgetPWContract.Presenter {


    public ForgetPWPresenter(ForgetPWContract.View view) {
        this.mView = view;
        // The presenter builds its own model, so callers supply only the View.
        mModel = new ForgetPWModel();
    }

    @Override
    public void checkPhone(String type,String info) {
        Subscription subscription = mModel.checkPhone(type,info)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.onError("手机号验证失败，请重试");
                    }

                    @Override
                    public void onNext(DataResp registerResp) {

                        // Codes 0 and 1001 show the same retry message as a stream error, and 1000
                        // reports that the number is not registered. Codes 9005 and 9008 call
                        // onSucceed, and any other code makes no View call at all.
                        switch (registerResp.getCode()) {
                            case 0:
                            case 1001:
                                mView.onError("手机号验证失败，请重试");
                                break;
                            case 1000:
                                mView.onError("该手机号尚未注册");
                                break;
                            case 9005:
                            case 9008:
                                mView.onSucceed();
                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }
}
