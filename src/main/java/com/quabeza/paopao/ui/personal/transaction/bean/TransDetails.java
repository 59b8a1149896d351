/*
 * Holds a list of transaction-detail records; each record is a DataBean with plain getters and
 * setters and no checks. TransDetailsAdapter renders one DataBean per row, reading its time,
 * fangshi, zhuangtai, money, type, xiangqing and order number. TransDetailsAdapter does not read
 * id, order_name or user_phone.
 */
package com.quabeza.paopao.ui.personal.transaction.bean;

import java.util.List;

public class TransDetails {
    /**
     * Stays null until setTradeDetailList is called; TransDetailsAdapter.getItemCount reports 0
     * for a null data list.
     */
    private List<DataBean> tradeDetailList;

    public List<DataBean> getTradeDetailList() {
        return tradeDetailList;
    }

    public void setTradeDetailList(List<DataBean> tradeDetailList) {
        this.tradeDetailList = tradeDetailList;
    }

    public static class DataBean {
        /**
         * Every value except id is a String, so amounts and times stay exactly as given; nothing
         * in this class parses or formats them.
         */
        private String details_fangshi;
        private String details_money;
        /**
         * TransDetailsAdapter splits this on a space into a day part and a time part, so it must
         * contain at least one space.
         */
        private String details_time;
        private String details_type;
        private String details_xiangqing;
        /**
         * TransDetailsAdapter compares this with the literal "支付" to choose the row's label and
         * the sign placed before the amount.
         */
        private String details_zhuangtai;
        /**
         * Defaults to 0 when never set.
         */
        private int id;
        private String order_name;
        private String order_number;
        private String user_phone;

        public String getDetails_fangshi() {
            return details_fangshi;
        }

        public void setDetails_fangshi(String details_fangshi) {
            this.details_fangshi = details_fangshi;
        }

        public String getDetails_money() {
            return details_money;
        }

        public void setDetails_money(String details_money) {
            this.details_money = details_money;
        }

        public String getDetails_time() {
            return details_time;
        }

        public void setDetails_time(String details_time) {
            this.details_time = details_time;
        }

        public String getDetails_type() {
            return details_type;
        }

        public void setDetails_type(String details_type) {
            this.details_type = details_type;
        }

        public String getDetails_xiangqing() {
            return details_xiangqing;
        }

        public void setDetails_xiangqing(String details_xiangqing) {
            this.details_xiangqing = details_xiangqing;
        }

        public String getDetails_zhuangtai() {
            return details_zhuangtai;
        }

        public void setDetails_zhuangtai(String details_zhuangtai) {
            this.details_zhuangtai = details_zhuangtai;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_name() {
            return order_name;
        }

        public void setOrder_name(String order_name) {
            this.order_name = order_name;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getUser_phone() {
            return user_phone;
        }

        public void setUser_phone(String user_phone) {
            this.user_phone = user_phone;
        }
    }

}
