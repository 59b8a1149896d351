/*
 * Runs transaction-detail requests for the activity and turns each reply into a view callback.
 * Both methods use the same model call and the same reply handling. They differ only in which view
 * methods receive the outcome: first-page loads report through onSuccess and onErrro, and
 * load-more reports through onLoadSuccess and onFailed. Each subscription is registered through
 * addSubscibe.
 */
package com.quabeza.paopao.ui.personal.transaction;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.ui.personal.transaction.bean.TransDetails;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;

public class TransDetailsPresenter extends TransDetailsContract.Presenter {
    public TransDetailsPresenter(TransDetailsContract.View view) {
        mView = view;
        mModel = new TransDetailsModel();
    }

    @Override
    public void getTransDetails(String request, String mtd) {
        Subscription subscribe = mModel.getTransDetails(request, mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onErrro("获取交易明细失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp resp) {
                        // On 1000, the data field is decoded with the mtd the server returned,
                        // parsed as TransDetails, and its trade list passed on. 1002 shows a
                        // re-login message and opens the login screen. Any other code is shown as
                        // an error with the numeric code.
                        switch (resp.getCode()) {
                            case 1000:
                                Gson gson = new Gson();
                                String result = DeCodeUtil.decode(resp.getData(), resp.getMtd());
                                TransDetails dataBean = gson.fromJson(result, TransDetails.class);
                                mView.onSuccess(dataBean.getTradeDetailList());
                                break;
                            case 1002:
                                // Even in the first-page path this goes through onFailed, so the
                                // activity marks load-more as failed and steps page back only when
                                // it is above 1.
                                mView.onFailed("登录信息改变，请重新登录");
                                mView.toLogin();
                                break;
                            default:
                                mView.onErrro("获取交易明细失败：" + resp.getCode());
                                break;
                        }
                    }
                });
        addSubscibe(subscribe);
    }


    @Override
    public void getMoreTransDetails(String request, String mtd) {
        // Sends the same request as getTransDetails. Errors go to onFailed, so the activity rolls
        // back its page counter instead of showing the error layout.
        Subscription subscribe = mModel.getTransDetails(request, mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onFailed("获取交易明细失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp resp) {
                        switch (resp.getCode()) {
                            case 1000:
                                Gson gson = new Gson();
                                String result = DeCodeUtil.decode(resp.getData(), resp.getMtd());
                                TransDetails dataBean = gson.fromJson(result, TransDetails.class);
                                mView.onLoadSuccess(dataBean.getTradeDetailList());
                                break;
                            case 1002:
                                mView.onFailed("登录信息改变，请重新登录");
                                mView.toLogin();
                                break;
                            default:
                                mView.onFailed("获取交易明细失败：" + resp.getCode());
                                break;
                        }
                    }
                });
        addSubscibe(subscribe);
    }
}
