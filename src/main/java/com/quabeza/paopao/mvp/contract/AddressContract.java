/*
 * Declares only the callback of the order confirmation flow; an implementation receives each
 * result or failure through one of its six methods.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.DeliveryBean;

import java.util.List;

/**
 * 确认订单：收货地址列表、配送费、订单号。
 */
public interface AddressContract {

    interface AddressCallback {
        void onAddressListLoaded(List<AddressEntity.MemberAddressListBean> memberAddressList);

        void onDeliveryLoaded(DeliveryBean obj);

        void onOrderCreated(OrderNumberBean orderNumberBean);

        /** 服务器没有返回数据 */
        void onNoDataLoaded();

        void onErrorMessage(String errorMsg);

        /**
         * Carries a numeric code along with the message, unlike onErrorMessage, so the screen can
         * react by code.
         */
        void onErrorCode(String errorMsg, int code);
    }
}
