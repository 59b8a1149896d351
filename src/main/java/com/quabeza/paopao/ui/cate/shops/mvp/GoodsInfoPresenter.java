/*
 * Submits an order and maps the server's response code to view callbacks. Progress is shown in
 * onStart, before the observable starts emitting, and hidden by either onCompleted or onError,
 * because RxJava ends a stream with only one of the two. Code 1000 is decoded into an
 * OrderNumberBean and passed to goCommit. Codes 1001, 1002 and 7001 each show a message, and 1002
 * also sends the user to login.
 */
package com.quabeza.paopao.ui.cate.shops.mvp;

import android.util.Log;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;

public class GoodsInfoPresenter extends GoodsInfoContract.Presenter {
    public GoodsInfoPresenter(GoodsInfoContract.View view) {
        mView = view;
        mModel = new GoodsInfoModel();
    }

    @Override
    public void submit(String data, String mtd) {
        Subscription subscription = mModel.submit(data, mtd)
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
                        // Transport errors hide progress and show a failure message.
                        mView.hidenProgress();
                        mView.onFilde("网络请求失败");
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        // For example, code 7001 only shows the message about the shop's opening
                        // hours. A code outside the four listed gives the view no callback besides
                        // the progress being hidden by onCompleted.
                        switch (dataResp.getCode()) {
                            case 1000:
                                String info = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                Log.e("111", "onNext: " + info);
                                Gson gson = new Gson();
                                // Decode and parse exceptions end up in onError, so they show the
                                // same network failure text as transport errors.
                                OrderNumberBean bean = gson.fromJson(info, OrderNumberBean.class);
                                mView.goCommit(bean);
                                break;
                            case 1001:
                                mView.onFilde("请求参数有误");
                                break;
                            case 1002:
                                mView.onFilde("登录信息改变，请重新登录");
                                mView.toLogin();
                                break;
                            case 7001:
                                mView.onFilde("该商铺不在营业时间");
                                break;
                            default:
                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }
}
