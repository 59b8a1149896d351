/*
 * Runs order-list requests through RunOrderModel and turns each reply into a View callback chosen
 * by the reply's code. The first-page path tells data, an empty list and errors apart. The
 * load-more path reports everything other than data or a login change through onFailed, which lets
 * a view undo its page step. Each subscription is handed to addSubscibe from BasePresenter.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Running.mvp;

import android.util.Log;

import com.quabeza.paopao.bean.other.OrderBean;

import rx.Subscriber;
import rx.Subscription;

/**
 *@function  代跑腿Presenter
 */
public class RunOrderPresenter extends RunOrderContract.Presenter {
    /**
     * The caller supplies the view and the model is created here, so mView and mModel are both set
     * before any request method can run.
     */
    public RunOrderPresenter(RunOrderContract.View view) {
        this.mView = view;
        this.mModel = new RunOrderModel();
    }

    @Override
    public void getOrderList(String token, int orderType, int orderClass, int orderStatus, int page) {
        Subscription subscription = mModel.getOrderList(token, orderType, orderClass, orderStatus, page)
                .subscribe(new Subscriber<OrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onError("获取订单失败：" + e.getMessage());
                        Log.e("111", "onError: " + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(OrderBean runningOrder) {
                        // Code 1000 is handled as success, and 1002 shows a message and then sends
                        // the user to log in. Any other code goes to onError with the number
                        // appended; for example, code 500 gives 错误代码500.
                        switch (runningOrder.getCode()) {
                            case 1000:
                                // A success reply with null or empty data goes to onEmpty rather
                                // than onSuccess, so onSuccess only ever receives a non-empty
                                // list.
                                if (runningOrder.getData() != null && !runningOrder.getData().isEmpty()) {
                                    mView.onSuccess(runningOrder);
                                } else {
                                    mView.onEmpty();
                                }
                                break;
                            case 1002:
                                mView.onFailed("登录信息改变，请重新登录");
                                mView.toLogin();
                                break;
                            default:
                                mView.onError("错误代码" + runningOrder.getCode());
                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }

    @Override
    public void getMoreOrderList(String token, int orderType, int orderClass, int orderStatus, int page) {
        Subscription subscription = mModel.getMoreOrderList(token, orderType, orderClass, orderStatus, page)
                .subscribe(new Subscriber<OrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport errors on later pages go to onFailed instead of onError,
                        // unlike the first-page path, so the view can roll back its page counter.
                        mView.onFailed("获取订单失败：" + e.getMessage());
                    }

                    @Override
                    public void onNext(OrderBean runningOrder) {
                        switch (runningOrder.getCode()) {
                            case 1000:
                                // Success is passed on even when the page holds no orders; the
                                // view decides whether that ends paging.
                                mView.onLoadSuccess(runningOrder);
                                break;
                            case 1002:
                                mView.onFailed("登录信息改变，请重新登录");
                                mView.toLogin();
                                break;
                            default:
                                mView.onFailed("错误代码" + runningOrder.getCode());
                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }
}
