/*
 * Read-only order data for the rating screen; each goods entry carries an id and a name, which
 * match the fields that EvaluateGoodsInfoBean's setters take.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * 去评价页面的订单信息：送达时间（毫秒）、骑手编号和订单中的商品
 */
public class GoEvaluateBean {
    /**
     * The milliseconds are kept as a string, so callers must parse them before doing any time
     * arithmetic.
     */
    private String finishTime;
    private String guardId;
    private List<GoodsInfoBean> goodsInfo;

    public String getFinishTime() {
        return finishTime;
    }

    public String getGuardId() {
        return guardId;
    }

    public List<GoodsInfoBean> getGoodsInfo() {
        return goodsInfo;
    }

    public static class GoodsInfoBean {
        private String goodsId;
        private String goodsName;

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }
    }
}
