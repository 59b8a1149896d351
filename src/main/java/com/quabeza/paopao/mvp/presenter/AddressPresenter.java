package com.quabeza.paopao.mvp.presenter;

import com.google.gson.Gson;
import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.DeliveryBean;
import com.quabeza.paopao.mvp.contract.AddressContract;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.RxSchedulers;
import com.quabeza.paopao.utils.ToastUtils;

import rx.Subscriber;

/**
 * 确认订单：收货地址（程序的地址接口）、配送费和订单号（旧版接口）。被拒绝时提示服务器给出的原因。
 */
public class AddressPresenter extends BasePresenter<AddressContract.AddressCallback, Object> {

    public AddressPresenter(AddressContract.AddressCallback view) {
        mView = view;
    }

    public void getAddressList(String data, String mtd) {
        addSubscibe(ApiEngine.getInstance().getApiService().getAddress(data, mtd)
                .compose(RxSchedulers.<DataResp>switchThread())
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.onErrorMessage("获取收货地址失败：" + e.getLocalizedMessage());
                    }

                    @Override
                    public void onNext(DataResp resp) {
                        if (resp.getCode() == 1000) {
                            AddressEntity entity = new Gson().fromJson(DeCodeUtil.decode(resp.getData(), resp.getMtd()),
                                    AddressEntity.class);
                            if (entity == null || entity.getData() == null) {
                                mView.onNoDataLoaded();
                            } else {
                                mView.onAddressListLoaded(entity.getData());
                            }
                        } else {
                            mView.onErrorCode(resp.getMsg(), resp.getCode());
                        }
                    }
                }));
    }

    public void getDeliveryFee(String data, String mtd) {
        SelfCall.post("/uicp/qa/selfOrder/deliveryFee", data, mtd, DeliveryBean.class,
                new SelfCall.Result<DeliveryBean>() {
                    @Override
                    public void onSuccess(DeliveryBean bean, String message) {
                        mView.onDeliveryLoaded(bean);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.show(ImApplication.getContext(), message);
                        mView.onErrorCode(message, code);
                    }
                });
    }

    public void getOrderNumber(String data, String mtd) {
        SelfCall.post("/uicp/qa/selfOrder/orderNumber", data, mtd, OrderNumberBean.class,
                new SelfCall.Result<OrderNumberBean>() {
                    @Override
                    public void onSuccess(OrderNumberBean bean, String message) {
                        mView.onOrderCreated(bean);
                    }

                    @Override
                    public void onFailure(int code, String message) {
                        ToastUtils.show(ImApplication.getContext(), message);
                        mView.onErrorMessage(message);
                    }
                });
    }
}
