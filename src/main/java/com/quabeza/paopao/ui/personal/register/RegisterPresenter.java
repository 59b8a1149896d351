/*
 * Turns Model observables into View callbacks: each public method subscribes to the matching
 * RegisterModel call and hands the Subscription to BasePresenter's addSubscibe. checkPhone passes
 * every reply straight to onSucce. register and forgetPassword wrap the request in showProgress
 * and hidenProgress and branch on the reply code, decoding the payload with DeCodeUtil and the
 * reply's mtd before parsing it with Gson. BindRegisterID subscribes and ignores the outcome.
 */
package com.quabeza.paopao.ui.personal.register;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.RegisterResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;

public class RegisterPresenter extends RegisterContract.Presenter {
    /**
     * mView and mModel are BasePresenter fields, and the model is created here, so each presenter
     * owns its own RegisterModel.
     */
    public RegisterPresenter(RegisterContract.View view) {
        this.mView = view;
        mModel = new RegisterModel();
    }

    @Override
    public void checkPhone(String type, String data) {
        // No progress is shown here. Errors are printed and shown to the user as a toast.
        Subscription subscription = mModel.checkPhone(type, data)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mView.showToats("手机号验证失败，请重试");
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        // Reply codes are not inspected here; onSucce in the view branches on
                        // them.
                        mView.onSucce(dataResp);
                    }
                });
        addSubscibe(subscription);
    }

    @Override
    public void register(String type, String data) {
        // hidenProgress is called in both onCompleted and onError because only one of the two
        // terminal events fires.
        Subscription subscription = mModel.register(type, data)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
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
                        mView.showToats("设置密码失败，请重试");
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        // 1000 and 9005 both count as success; a code outside these cases still
                        // hides progress on completion but shows no message.
                        switch (dataResp.getCode()) {
                            case 1000:
                            case 9005:
                                // The payload in getData is encoded, and it is decoded with the
                                // mtd value carried in the same reply before Gson parses it.
                                String decode = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                RegisterResp registerResp = new Gson().fromJson(decode, RegisterResp.class);
                                mView.onSucceed(registerResp);
                                mView.showToats("设置密码成功");
                                break;
                            case 0:
                            case 1005:
                                mView.showToats("设置密码失败，请重试");
                                break;
                            case 1001:
                            case 9006:
                                mView.showToats("参数错误");
                                break;

                        }
                    }
                });
        addSubscibe(subscription);
    }

    @Override
    public void forgetPassword(String data, String mtd) {
        Subscription subscription = mModel.forgetPassword(data, mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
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
                        mView.showToats("修改失败，请重试");
                    }

                    @Override
                    public void onNext(DataResp data) {
                        // Only 1000 succeeds, and the token is taken from the decoded
                        // RegisterResp.Data; any other code shows the server's msg appended to the
                        // failure text.
                        switch (data.getCode()) {
                            case 1000:
                                String decode = DeCodeUtil.decode(data.getData(), data.getMtd());
                                RegisterResp.Data json = new Gson().fromJson(decode, RegisterResp.Data.class);
                                mView.onChangePasswordSuccess(json.getToken());
                                break;
                            default:
                                mView.showToats("修改失败：" + data.getMsg());
                                break;

                        }

                    }
                });
        addSubscibe(subscription);
    }

    @Override
    public void BindRegisterID(String data, String mtd) {
        // The response is not passed to the view, there is no progress, and errors are only printed.
        Subscription subscription =
                mModel.BindRegisterID(data, mtd).subscribe(new Subscriber<Object>() {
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
