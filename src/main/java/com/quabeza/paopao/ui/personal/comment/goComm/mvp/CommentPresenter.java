/*
 * Drives the order-comment screen. Each request subscribes to the matching model Observable, shows
 * progress when the subscription starts, and maps the response code to a view callback. Both
 * requests share mView and mModel, which are set in the constructor, and both hand their
 * subscription to addSubscibe.
 */
package com.quabeza.paopao.ui.personal.comment.goComm.mvp;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.comment.DetailsResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;

/**
 * 点评订单 PV
 */
public class CommentPresenter extends CommentContract.Presenter {

    public CommentPresenter(CommentContract.View view) {
        this.mView = view;
        this.mModel = new CommentModel();
    }

    @Override
    public void getDetails(String token, String orderNo) {
        // onStart runs before any item is emitted, so progress appears as soon as subscribe is
        // called.
        Subscription subscription = mModel.getDetails(token, orderNo).subscribe(new Subscriber<DataResp>() {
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
                mView.onFailed("查询订单详情失败：" + e.getLocalizedMessage());
                e.printStackTrace();
            }

            @Override
            public void onNext(DataResp dataResp) {
                // Progress is hidden here and again in onCompleted, so a normal response calls
                // hidenProgress twice.
                mView.hidenProgress();
                switch (dataResp.getCode()) {
                    // Only this code carries a payload. The data is decoded with the mtd value and
                    // parsed as DetailsResp; an exception thrown while doing so is routed by Rx to
                    // onError.
                    case 1000:
                        String decode = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                        DetailsResp detailsResp = new Gson().fromJson(decode, DetailsResp.class);
                        mView.bindData(detailsResp);
                        break;
                    // This code sends the user to login instead of showing an error. Any other
                    // code is shown with its number appended, so a 1005 response yields the
                    // failure text followed by 1005.
                    case 1003:
                        mView.toLogin();
                        break;
                    default:
                        mView.onFailed("查询订单详情失败：" + dataResp.getCode());
                        break;
                }
            }
        });
        addSubscibe(subscription);
    }

    @Override
    public void commitCommont(String token, String orderNo, RequestBody commentType, RequestBody shopScore, RequestBody skillScore, RequestBody expressScore, RequestBody expressSkillScore, RequestBody content, RequestBody kindness, RequestBody arrivalTime, RequestBody packageQuality, RequestBody flavor, RequestBody picturesStamp, MultipartBody.Part part) {
        Subscription subscription = mModel.commitCommont(token, orderNo, commentType, shopScore, skillScore, expressScore, expressSkillScore, content, kindness
                , arrivalTime, packageQuality, flavor, picturesStamp, part).subscribe(new Subscriber<DataResp>() {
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
                mView.onFailed("评论失败：" + e.getLocalizedMessage());
                e.printStackTrace();
            }

            @Override
            public void onNext(DataResp dataResp) {
                // A successful commit only reports the fixed success text; the response data is
                // not read.
                switch (dataResp.getCode()) {
                    case 1000:
                        mView.onSuccessed("评论成功");
                        break;
                    case 1003:
                        mView.toLogin();
                        break;
                    default:
                        mView.onFailed("评论失败：" + dataResp.getCode());
                        break;
                }
            }
        });
        addSubscibe(subscription);
    }
}
