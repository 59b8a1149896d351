package com.quabeza.paopao.entity;

import java.util.List;

/**
 * 跑腿订单的物流（状态）记录，最新的在前。
 */
public class RunOrderStatusBean {
    private List<ErrandOrderLogisticsBean> errandOrderLogistics;

    public List<ErrandOrderLogisticsBean> getErrandOrderLogistics() {
        return errandOrderLogistics;
    }

    public static class ErrandOrderLogisticsBean {
        private String content;
        private String adtime;

        public String getContent() {
            return content;
        }

        public String getAdtime() {
            return adtime;
        }
    }
}
