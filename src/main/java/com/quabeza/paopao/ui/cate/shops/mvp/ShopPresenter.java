/*
 * Drives the shop page through four independent requests, each subscribed once and handed to the
 * base presenter through addSubscibe. The info, collect and submit requests show progress in
 * onStart and hide it in onCompleted or onError, because RxJava ends a stream with only one of
 * those two. The collection-status query shows no progress. Payloads with code 1000 are decoded
 * with DeCodeUtil and parsed by Gson into a ShopBean or an OrderNumberBean before they reach the
 * view.
 */
package com.quabeza.paopao.ui.cate.shops.mvp;

import android.util.Log;

import com.google.gson.Gson;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.bean.response.cate.ShopBean;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.DeCodeUtil;

import rx.Subscriber;
import rx.Subscription;

public class ShopPresenter extends ShopContract.Presenter {

    public ShopPresenter(ShopContract.View view) {
        mView = view;
        mModel = new ShopModel();
    }

    @Override
    public void getShopInfo(String data, String mtd) {
        Subscription subscription = mModel.getShopInfo(data, mtd)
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
                        mView.onFailed("获取商铺信息失败" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        // Only code 1000 carries a shop payload. Any other code shows the failure
                        // text followed by the numeric code; for example, a response with code
                        // 1001 shows a message ending in 1001.
                        switch (dataResp.getCode()) {
                            case 1000:
                                String info = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                Gson gson = new Gson();
                                ShopBean bean = gson.fromJson(info, ShopBean.class);
                                mView.bindView(bean);
                                break;
                            default:
                                mView.onFailed("获取商铺信息失败" + dataResp.getCode());
                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }

    @Override
    public void setShopIsCollect(String data, String mtd) {
        // onStart is not overridden here, so the page shows no progress while the collection state
        // loads.
        Subscription subscription = mModel.getShopIsCollect(data, mtd)
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onFailed("查询收藏状态失败：" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        // Every code other than 1000, whatever its cause, marks the shop as not
                        // collected. Transport errors call onFailed instead and leave the shown
                        // state as it was.
                        switch (dataResp.getCode()) {
                            case 1000:
                                mView.isCollected();
                                break;
                            default:
                                mView.unCollected();
                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }

    @Override
    public void collectShop(String data, String mtd) {
        Subscription subscription = mModel.collectShop(data, mtd)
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
                        mView.onFailed("收藏失败" + e.getMessage());
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        // Progress is hidden as soon as a response arrives, so the state change
                        // and message appear without it. onCompleted hides it again afterwards.
                        mView.hidenProgress();
                        // The same request toggles collection: 1000 marks the shop collected and
                        // 1001 marks it uncollected, each with its own message, while 1002 sends
                        // the user to login.
                        switch (dataResp.getCode()) {
                            case 1000:
                                mView.isCollected();
                                mView.showMessege("收藏成功");
                                break;
                            case 1001:
                                mView.unCollected();
                                mView.showMessege("取消收藏成功");
                                break;
                            case 1002:
                                mView.goLogin();
                                mView.showMessege("登录信息已改变，请重新登录");
                                break;
                            // Other codes change nothing on the view apart from the progress
                            // already hidden above.
                            default:
                                break;
                        }
                    }

                });
        addSubscibe(subscription);
    }

    /**
     * Submits an order from the shop page using the same data and mtd format as the other
     * requests, and reports the order number through goCommit.
     */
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
                        mView.hidenProgress();
                        mView.onFailed("提交订单失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(DataResp dataResp) {
                        // Unlike GoodsInfoPresenter.submit, only 1000 and 1002 get their own
                        // handling. Every other code, such as 7001, shows the code and the
                        // server's msg in onFailed.
                        switch (dataResp.getCode()) {
                            case 1000:
                                String info = DeCodeUtil.decode(dataResp.getData(), dataResp.getMtd());
                                Log.e("111", "onNext: " + info);
                                Gson gson = new Gson();
                                OrderNumberBean bean = gson.fromJson(info, OrderNumberBean.class);
                                mView.goCommit(bean);
                                break;
                            case 1002:
                                mView.onFailed("登录信息改变，请重新登录");
                                mView.goLogin();
                                break;
                            default:
                                mView.onFailed("提交订单失败：" + dataResp.getCode() + ":" + dataResp.getMsg());
                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }
}
