/*
 * Callbacks for paying an errand order. They carry the start data for Alipay or WeChat Pay and
 * then the server's confirmation.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.WeiPayBean;

/**
 * 跑腿订单支付：提交订单拿到支付参数，支付后查询支付结果。
 */
public interface RunPayContract {

    interface IView {
        /** 支付宝订单串 */
        void onAlipayOrder(String dataValue);

        /** 微信支付参数 */
        void onWechatOrder(WeiPayBean weiPayBean);

        /** 服务器确认已支付 */
        void onPaySuccess();

        void onLoadComplete();

        /**
         * Failure with the server code before the message.
         */
        void onRequestFailed(int code, String msg);
    }
}
