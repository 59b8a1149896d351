package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.WeiPayBean;

/**
 * 支付：提交订单拿到支付参数，支付后查询支付结果。
 */
public interface PayContract {

    /**
     * Callbacks for paying an order. The screen starts Alipay or WeChat Pay with the parameters it
     * is given, then learns whether the server confirmed the payment.
     */
    interface PayView {
        /** 支付宝订单串 */
        void startAlipay(String result);

        /** 微信支付参数 */
        void launchWechatPay(WeiPayBean weiPayBean);

        /** 服务器确认已支付 */
        void onPaySuccess(String result);

        /**
         * Carries the text for a payment that was refused or failed.
         */
        void onPayFailed(String result);
    }
}
