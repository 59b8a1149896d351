/*
 * Gathers what the order confirmation screen needs through three independent calls that share no
 * state. The saved addresses come through ApiPresenter.call on ApiService, and the delivery fee
 * and order number are posted to older paths. A failed address request only reaches the view,
 * while a failed fee or order-number request also shows a toast with the message.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.DeliveryBean;
import com.quabeza.paopao.mvp.contract.AddressContract;
import com.quabeza.paopao.utils.ToastUtils;

/**
 * 确认订单：收货地址（程序的地址接口）、配送费和订单号（旧版接口）。被拒绝时提示服务器给出的原因。
 */
public class AddressPresenter extends ApiPresenter<AddressContract.AddressCallback> {

    public AddressPresenter(AddressContract.AddressCallback view) {
        super(view);
    }

    public void getAddressList(String data, String mtd) {
        // call decodes a response with code 1000 into an AddressEntity. Other codes, and network
        // failures with code 0, go to onError.
        call(ApiEngine.getInstance().getApiService().getAddress(data, mtd), AddressEntity.class, new Answer<AddressEntity>() {
            @Override
            public void onSuccess(AddressEntity entity, String message) {
                // A missing entity, or one whose data is null, is reported as no data rather than
                // as an error.
                if (entity == null || entity.getData() == null) {
                    mView.onNoDataLoaded();
                } else {
                    mView.onAddressListLoaded(entity.getData());
                }
            }

            @Override
            public void onError(int code, String message) {
                // The message is passed before the code, in the order onErrorCode expects.
                mView.onErrorCode(message, code);
            }
        });
    }

    public void getDeliveryFee(String data, String mtd) {
        post("/uicp/qa/selfOrder/deliveryFee", data, mtd, DeliveryBean.class, new Answer<DeliveryBean>() {
            @Override
            public void onSuccess(DeliveryBean bean, String message) {
                mView.onDeliveryLoaded(bean);
            }

            @Override
            public void onError(int code, String message) {
                // The toast appears before the view is told, so the user sees the reason even if
                // the view ignores the callback.
                ToastUtils.show(ImApplication.getContext(), message);
                mView.onErrorCode(message, code);
            }
        });
    }

    public void getOrderNumber(String data, String mtd) {
        post("/uicp/qa/selfOrder/orderNumber", data, mtd, OrderNumberBean.class, new Answer<OrderNumberBean>() {
            @Override
            public void onSuccess(OrderNumberBean bean, String message) {
                mView.onOrderCreated(bean);
            }

            @Override
            public void onError(int code, String message) {
                ToastUtils.show(ImApplication.getContext(), message);
                // Unlike the fee failure, this one passes only the message, so the code does not
                // reach the view.
                mView.onErrorMessage(message);
            }
        });
    }
}
