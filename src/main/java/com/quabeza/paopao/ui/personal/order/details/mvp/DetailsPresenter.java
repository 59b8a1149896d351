/*
 * Turns detail responses into View callbacks. Each request subscribes to the model's Observable,
 * branches on the response code in onNext, and registers the Subscription with addSubscibe from
 * the base presenter. Both methods handle codes the same way; only the response type and the
 * success callback differ.
 */
package com.quabeza.paopao.ui.personal.order.details.mvp;

import com.quabeza.paopao.bean.response.personal.details.OneCateOrderDetail;
import com.quabeza.paopao.bean.response.personal.details.OneRunningOrderDetail;

import rx.Subscriber;
import rx.Subscription;

public class DetailsPresenter extends DetailsContract.Presenter {
    /**
     * The view is stored and a new DetailsModel is created here, so both are set before any
     * request method can use them.
     */
    public DetailsPresenter(DetailsContract.View view) {
        this.mView= view;
        mModel=new DetailsModel();
    }

    @Override
    public void getCateOrderDetails(String token, String orderNo) {
        Subscription subscription=mModel.getCateOrderDetails(token,orderNo).subscribe(new Subscriber<OneCateOrderDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.onError("加载订单详情失败："+e.getLocalizedMessage());
            }

            @Override
            public void onNext(OneCateOrderDetail oneOrderDetails) {
                // Code 1000 hands getData to the view. Code 1002 shows a re-login message and then
                // calls toLogin. Any other code, e.g. 1001, shows the failure text followed by
                // that number.
                switch (oneOrderDetails.getCode()){
                    case 1000:
                        mView.onSuccess(oneOrderDetails.getData());
                        break;
                    case 1002:
                        mView.onError("登录信息改变，请重新登录");
                        mView.toLogin();
                        break;
                    default:
                        mView.onError("加载订单详情失败："+oneOrderDetails.getCode());
                        break;
                }
            }
        });
        addSubscibe(subscription);
    }

    @Override
    public void getRunOrderDetails(String token, String orderNo) {
        // Same handling as getCateOrderDetails, except that success goes to onRunSuccess with the
        // run detail data.
        Subscription subscription=mModel.getRunOrderDetails(token,orderNo).subscribe(new Subscriber<OneRunningOrderDetail>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.onError("加载订单详情失败："+e.getLocalizedMessage());
            }

            @Override
            public void onNext(OneRunningOrderDetail oneRunningOrderDetail) {
                switch (oneRunningOrderDetail.getCode()){
                    case 1000:
                        mView.onRunSuccess(oneRunningOrderDetail.getData());
                        break;
                    case 1002:
                        mView.onError("登录信息改变，请重新登录");
                        mView.toLogin();
                        break;
                    default:
                        mView.onError("加载订单详情失败："+oneRunningOrderDetail.getCode());
                        break;
                }

            }
        });
        addSubscibe(subscription);


    }
}
