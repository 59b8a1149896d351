/*
 * One page of orders, each with its seller, state codes, totals and a short goods list. Every
 * field is a string, status and refundStatus included, so callers compare text such as "33" rather
 * than numbers. No class here has setters.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * One page of the older order list (selfOrder/list).
 */
public class OrderBean {
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * A takeout order: status (10 paid, 22 accepted by the shop, 30 rider accepted, 31 picked up,
     * 32 delivering, 33 done, 40 commented, 5 refunded), refundStatus (0
     * none, 1 applied, 2 partly refused, 4 refused) and type (the delivery way).
     */
    public static class OrderListBean {
        private String orderNo;
        private String sellerId;
        private String sellerName;
        private String isSelf;
        /**
         * The codes do not follow the order of progress: 5 (refunded) is lower than 10 (paid), so
         * a numeric check such as status >= 30 must handle refunds separately.
         */
        private String status;
        /**
         * Codes outside 0, 1, 2 and 4 have no meaning listed above.
         */
        private String refundStatus;
        private String type;
        private String num;
        /**
         * This is text; parse it with a decimal type, since a value like "12.50" fails an integer
         * parse.
         */
        private String payPrice;
        private String adtime;
        private List<OrderGoodsListBean> orderGoodsList;

        public String getOrderNo() {
            return orderNo;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getIsSelf() {
            return isSelf;
        }

        public String getStatus() {
            return status;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public String getType() {
            return type;
        }

        public String getNum() {
            return num;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getAdtime() {
            return adtime;
        }

        public List<OrderGoodsListBean> getOrderGoodsList() {
            return orderGoodsList;
        }

        public static class OrderGoodsListBean {
            private String goodsName;
            private String goodsNum;

            public String getGoodsName() {
                return goodsName;
            }

            public String getGoodsNum() {
                return goodsNum;
            }
        }
    }
}
