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

    /** One record, as a takeout order's (CusOrderResp) has it. */
    public static class ErrandOrderLogisticsBean extends CusOrderResp.LogisticsListBean {
    }
}
