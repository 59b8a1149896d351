/*
 * Gson target for a page of orders: a numeric code, a message and a list of rows. Each row holds
 * the fields of both order kinds side by side, so a reader must use the set that matches the row
 * and expect the other set to keep Java defaults (null or 0). Only getters exist; every value
 * comes from the JSON.
 */
package com.quabeza.paopao.bean.other;

import com.quabeza.paopao.bean.response.personal.details.OneCateOrderDetail;

import java.util.List;

/**
 * Order list page (takeout and errand share it), plain JSON: {"code","msg","data":[...]}.
 */
public class OrderBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Takeout rows use orderNo/shop/orderDetailList/payPrice, errand rows orderNum/type/addresses/payMoney.
     */
    public static class DataBean {
        private String orderNo;
        private long adtime;
        /**
         * ShopBean extends the detail screen's shop type, so list and detail read one shape.
         */
        private ShopBean shop;
        private List<OrderDetailListBean> orderDetailList;
        private double payPrice;
        private int status;
        private int refundApply;
        private long reminderTime;
        private int num;
        private String orderNum;
        private int type;
        /**
         * The leading get is part of the JSON key, which is why the getters read getGetAddress and
         * getGetPhone.
         */
        private String getAddress;
        private String sendAddress;
        private String getPhone;
        private String sendPhone;
        private String lineLongTime;
        private double payMoney;

        public String getOrderNo() {
            return orderNo;
        }

        public long getAdtime() {
            return adtime;
        }

        public ShopBean getShop() {
            return shop;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        public double getPayPrice() {
            return payPrice;
        }

        public int getStatus() {
            return status;
        }

        public int getRefundApply() {
            return refundApply;
        }

        public long getReminderTime() {
            return reminderTime;
        }

        public int getNum() {
            return num;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public int getType() {
            return type;
        }

        public String getGetAddress() {
            return getAddress;
        }

        public String getSendAddress() {
            return sendAddress;
        }

        public String getGetPhone() {
            return getPhone;
        }

        public String getSendPhone() {
            return sendPhone;
        }

        public String getLineLongTime() {
            return lineLongTime;
        }

        public double getPayMoney() {
            return payMoney;
        }

        /** The shop of an order, as an order's detail sends it. */
        public static class ShopBean extends OneCateOrderDetail.DataBean.ShopBean {
        }

        /**
         * One product line of a takeout order: the product name and its quantity.
         */
        public static class OrderDetailListBean {
            private String proName;
            private int proNum;

            public String getProName() {
                return proName;
            }

            public int getProNum() {
                return proNum;
            }
        }
    }
}
