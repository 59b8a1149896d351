/*
 * Carries an order's status records, each a text and a time string; RunOrderStatusBean reuses the
 * record type through a subclass for errand orders.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * 外卖订单的物流（状态）记录，最新的在前。
 */
public class CusOrderResp {
    private List<LogisticsListBean> logisticsList;

    public List<LogisticsListBean> getLogisticsList() {
        return logisticsList;
    }

    public static class LogisticsListBean {
        private String content;
        /**
         * The time is kept as text as received, and nothing here parses it or checks its format.
         */
        private String adtime;

        public String getContent() {
            return content;
        }

        public String getAdtime() {
            return adtime;
        }
    }
}
