/*
 * Subscribes to the model's order-list Observables and maps each OrderBean to a view callback by
 * its code: 1000 counts as success, 1002 sends the user to log in, and any other code becomes a
 * message. The first-page path alone checks for empty data and reports transport errors through
 * onError, while loading more uses onFailed. Each subscription is handed to the base presenter's
 * addSubscibe.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout.mvp;

import android.util.Log;

import com.quabeza.paopao.bean.other.OrderBean;

import rx.Subscriber;
import rx.Subscription;

public class TakeOrderPresenter extends TakeOrderContract.Presenter {

    /**
     * Builds its own TakeOrderModel, so the view is the only collaborator a caller supplies.
     */
    public TakeOrderPresenter(TakeOrderContract.View view) {
        this.mView = view;
        this.mModel = new TakeOrderModel();
    }

    @Override
    public void getOrderList(String token, int order_flag, int man_woman, int active, int page) {
        Subscription subscription = mModel.getOrderList(token, order_flag, man_woman, active, page)
                .subscribe(new Subscriber<OrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures reach onError with the exception message appended; onCompleted
                        // does nothing, so no further callback follows.
                        mView.onError("查询订单列表失败：" + e.getMessage());
                        Log.e("111", "onError: " + e.getLocalizedMessage() );
                    }

                    @Override
                    public void onNext(OrderBean takeOutOrder) {
                        switch (takeOutOrder.getCode()) {
                            case 1000:
                                // A null or empty data list goes to onEmpty, so onSuccess always
                                // receives a non-empty list.
                                if (takeOutOrder.getData() != null && !takeOutOrder.getData().isEmpty()) {
                                    mView.onSuccess(takeOutOrder);
                                } else {
                                    mView.onEmpty();
                                }
                                break;
                            case 1002:
                                // Reports a re-login message through onFailed, then calls toLogin.
                                mView.onFailed("登录信息改变，请重新登录");
                                mView.toLogin();
                                break;

                            default:
                                // Any other code, for example 1001, yields the fixed prefix, the
                                // code and the server's msg.
                                mView.onError("错误代码" + takeOutOrder.getCode() + ": " + takeOutOrder.getMsg());
                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }

    @Override
    public void getMoreOrderList(String token, int order_flag, int man_woman, int active, int page) {
        Subscription subscription = mModel.getMoreOrderList(token, order_flag, man_woman, active, page)
                .subscribe(new Subscriber<OrderBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Unlike the first-page path, failures while loading more go to onFailed,
                        // not onError.
                        mView.onFailed("查询订单列表失败：" + e.getMessage());
                        Log.e("111", "onError: " + e.getLocalizedMessage() );
                    }

                    @Override
                    public void onNext(OrderBean takeOutOrder) {
                        switch (takeOutOrder.getCode()) {
                            case 1000:
                                // No empty check here: a 1000 response with no data still reaches
                                // onLoadSuccess, so the view must handle an empty next page.
                                mView.onLoadSuccess(takeOutOrder);
                                break;
                            case 1002:
                                mView.onFailed("登录信息改变，请重新登录");
                                mView.toLogin();
                                break;

                            default:
                                mView.onFailed("错误代码" + takeOutOrder.getCode() + ": " + takeOutOrder.getMsg());
                                break;
                        }
                    }
                });
        addSubscibe(subscription);
    }
}
