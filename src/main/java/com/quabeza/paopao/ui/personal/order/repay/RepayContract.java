/*
 * Declares the repayment screen's roles: a Model that fetches the order and address and requests
 * Alipay or WeChat repayment, and a View whose callbacks, such as bindview, getAddSuccessed,
 * goAliPaySign and goWeChatPaySign, take parsed results.
 */
package com.quabeza.paopao.ui.personal.order.repay;

import com.quabeza.paopao.base.BaseModel;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.base.BaseView;
import com.quabeza.paopao.bean.response.cate.AliSign;
import com.quabeza.paopao.bean.response.cate.WeChatSign;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.personal.AddressResp;
import com.quabeza.paopao.bean.response.personal.RepayOrder;

import rx.Observable;

public interface RepayContract {


    interface View extends BaseView {

        void onFailed(String repoRepo);

        void showProgress();

        void hiddenProgress();

        void toLogin();

        /**
         * getOrder, getAddress and commit are view-side actions, not results; canGoWechatPay lets
         * the View decide whether the WeChat path may be taken.
         */
        void getOrder();

        void bindview(RepayOrder order);

        void getAddress();

        void getAddSuccessed(AddressResp resp);

        void goUnionPay();

        void goWeChatPaySign(WeChatSign orderSign);

        void goAliPaySign(AliSign orderSign);

        boolean canGoWechatPay();

        void goWechatPay();

        void goAliPay();

        void commit();

        void toOrderDetails();
    }

    /**
     * Every call takes two strings and returns a raw DataResp Observable, so turning responses
     * into RepayOrder, AddressResp or sign objects happens outside the model.
     */
    interface Model extends BaseModel {
        Observable<DataResp> getOrder(String getOrderSign, String getOrder);

        Observable<DataResp> getAddress(String addressSign, String address);

        Observable<DataResp> goAliRepay(String signStr, String repay);

        Observable<DataResp> goWeChatRepay(String signStr, String repayWeChat);
    }

    public abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void getOrder(String orderSign, String getOrder);

        public abstract void getAddress(String addressSign, String address);

        public abstract void goAliRepay(String signStr, String repay);

        public abstract void goWeChatRepay(String signStr, String repayWeChat);
    }
}
