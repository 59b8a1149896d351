/*
 * Drives the personal-info screen by subscribing to each Model call and turning the server's
 * result code into View callbacks. Every request shows progress on start and hides it on
 * completion or error. Each request's Subscription is handed to addSubscibe from BasePresenter.
 * Code 1000 means success and 1002 sends the user to log in; other codes become onFailed messages
 * that carry the code.
 */
package com.quabeza.paopao.ui.personal.info.mvp;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.other.Data;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.UserResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import okhttp3.MultipartBody;

import rx.Subscriber;
import rx.Subscription;

public class PersonalPresenter extends PersonalContract.Presenter {

    /**
     * Wires the given View and creates its own PersonalModel; mView and mModel are inherited from
     * BasePresenter.
     */
    public PersonalPresenter(PersonalContract.View view) {
        this.mView = view;
        this.mModel = new PersonalModel();
    }

    @Override
    public void updataUserIcon(String userId, String imgType, MultipartBody.Part image) {
        // Uploads a new icon. onNext and onCompleted both hide progress, so on success the View
        // sees hidenProgress twice and must tolerate repeated calls.
        Subscription subscribe = mModel.updateUserIcon(userId, imgType, image)
                .subscribe(new Subscriber<Data>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hidenProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidenProgress();
                        mView.onFailed("修改失败："+e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(Data data) {
                        mView.hidenProgress();
                        // The Data code is a String here, unlike the int codes in the other
                        // handlers. So "1000" matches success, while a returned value such as
                        // "1003" reaches the default branch and is shown as "修改失败：1003".
                        switch (data.getCode()){
                            case "1000":
                                mView.updateSuccess();
                                break;
                            case "1002":
                                mView.toLogin();
                                break;
                            default:
                                mView.onFailed("修改失败："+data.getCode());
                                break;

                        }
                    }
                });
        // Registering the subscription lets BasePresenter manage it along with the presenter's
        // other requests.
        addSubscibe(subscribe);

    }

    @Override
    public void getUserInfo(String userId, String userToken) {
        Subscription subscribe = mModel.getUserInfo(userId,userToken)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hidenProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidenProgress();
                        mView.onFailed("查询个人信息失败："+e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp user) {
                        mView.hidenProgress();
                        switch (user.getCode()) {
                            case 1000:
                                // On success the payload arrives encoded; it is decoded with the
                                // response's own mtd value and the resulting JSON string is parsed
                                // by Gson into a UserResp.
                                String decode = DeCodeUtil.decode(user.getData(), user.getMtd());
                                UserResp userResp = new Gson().fromJson(decode, UserResp.class);
                                mView.onSuccess(userResp);
                                break;

                            case 1002:
                                mView.toLogin();
                                break;
                            default:
                                mView.onFailed("查询个人信息失败："+user.getCode());
                                break;
                        }
                    }
                });

        addSubscibe(subscribe);
    }

    /**
     * Used for both name and password changes, since both send one update string with the token.
     */
    @Override
    public void update(String upInfo, String token) {
        Subscription subscribe = mModel.update(upInfo, token)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mView.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hidenProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidenProgress();
                        mView.onFailed("修改失败: "+e.getLocalizedMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp data) {
                        mView.hidenProgress();
                        switch (data.getCode()) {
                            case 1000:
                                mView.updateSuccess();
                                break;
                            case 1002:
                                mView.toLogin();
                                break;
                            // 4004 is reported as a wrong old password; other unknown codes show
                            // the numeric code after the failure text.
                            case 4004:
                                mView.onFailed("旧密码输入错误");
                                break;
                            default:
                                mView.onFailed("修改失败: "+data.getCode());
                                break;

                        }
                    }
                });
        addSubscibe(subscribe);

    }

    @Override
    public void unregisterWechat(String userId, String userToken) {
        Subscription subscribe = mModel.unregisterWechat(userId,userToken)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onStart() {
                        // Unlike the other requests, this onStart does not call super.onStart().
                        mView.showProgress();
                    }

                    @Override
                    public void onCompleted() {
                        mView.hidenProgress();

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.hidenProgress();
                        mView.onFailed("解除绑定失败");
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp data) {
                        // Only 1000 counts as success; every other code, including 1002, shows the
                        // same unbind-failed message without a re-login prompt. Progress is not
                        // hidden here but by onCompleted or onError.
                        switch (data.getCode()){
                            case 1000:
                                mView.unregisterSuccess();
                                break;
                            default:
                                mView.onFailed("解除绑定失败");
                                break;
                        }
                    }
                });
        addSubscibe(subscribe);
    }

}
