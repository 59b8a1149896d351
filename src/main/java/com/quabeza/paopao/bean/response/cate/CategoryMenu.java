/*
 * Groups one shop category's goods under an id and a name, with an extra list of order-ahead time
 * steps.
 */
package com.quabeza.paopao.bean.response.cate;

import java.util.List;

/**
 * One goods category of a shop; orderAheadLadder only on the order-ahead menu.
 */
public class CategoryMenu {
    private int id;
    private String name;
    private List<GoodsListBean> goodsList;
    /**
     * Nothing here supplies an empty list, so callers must check this field for null before
     * iterating.
     */
    private List<OrderAheadLadderBean> orderAheadLadder;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public List<OrderAheadLadderBean> getOrderAheadLadder() {
        return orderAheadLadder;
    }

    /**
     * One step of the order-ahead ladder; orderTime is kept as text exactly as received.
     */
    public static class OrderAheadLadderBean {
        private String orderTime;

        public String getOrderTime() {
            return orderTime;
        }
    }
}
