/*
 * Callbacks that carry data back to an errand service screen and its order screen. None of them
 * has a default, so an implementing screen must provide every method.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.bean.response.cate.WeChatSign;
import com.quabeza.paopao.bean.response.running.ErrandOrderResp;
import com.quabeza.paopao.bean.response.running.ErrandTypeResp;
import com.quabeza.paopao.bean.response.running.GuardLoactionResp;

import java.util.List;

/**
 * 跑腿服务页：所在城市的跑腿服务类型、地图中心附近的闪递人；下单页的报价和微信支付参数。
 */
public interface ErrandOrderContract {

    interface ErrandOrderView {
        void showErrandTypes(List<ErrandTypeResp.ErrandsListBean> beans);

        /** 所在城市没有跑腿服务 */
        void showAddressError();

        void showGuards(List<GuardLoactionResp.GuardListBean> guardListBeans);

        void showTips(String msg);

        void onOrderLoaded(ErrandOrderResp orderResps);

        /**
         * The WeChatSign holds the parameters the screen needs to start WeChat Pay.
         */
        void onWeChatSignLoaded(WeChatSign weChatSign);

        /**
         * The only failure callback here; it carries the message but no code.
         */
        void onRequestFailed(String msg);
    }
}
