/*
 * Holds a list of errand order summaries, each a flat bean with address, goods and order fields
 * but without the payment, user and guard fields kept in the detail beans. Each summary implements
 * the BaseRecyclerViewAdapterHelper MultiItemEntity interface, so a multi-type adapter can ask it
 * for an item type, and that type comes from parsing the orderType text as an int. The list is
 * stored and returned as the same reference, so it may be null and changes made through it are
 * seen by every holder.
 */
package com.quabeza.paopao.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class RunOrderListBean {


    /**
     * Null until set, so iterating it on a fresh instance throws NullPointerException.
     */
    private List<ErrandOrderListBean> errandOrderList;

    public List<ErrandOrderListBean> getErrandOrderList() {
        return errandOrderList;
    }

    /**
     * Keeps the caller's list, not a copy, so later edits to that list show up here.
     */
    public void setErrandOrderList(List<ErrandOrderListBean> errandOrderList) {
        this.errandOrderList = errandOrderList;
    }

    /**
     * Summary row for one order; getItemType is the only method that does any work, and every
     * other method stores or returns a single field.
     */
    public static class ErrandOrderListBean implements MultiItemEntity{

        private String adtime;
        private String beginAddress;
        private String beginName;
        private String beginPhone;
        private String endAddress;
        private String endName;
        private String endPhone;
        /**
         * A double, as in RunOrderDetailBean, but unlike the int estimate in
         * RunOrderDetailNewBean.
         */
        private double goodsEstimatePrice;
        private String goodsName;
        private String goodsType;
        private String goodsWeight;
        private String isCallback;
        private String lineLongTime;
        private String lineUpType;
        private String orderCity;
        private String orderNo;
        private String orderProvince;
        private String orderRegion;
        /**
         * Kept as text but read as a number by getItemType, so it must hold a decimal integer for
         * that call to succeed.
         */
        private String orderType;
        private String status;
        private String startTime;
        /**
         * Null until set; the accessors pass it through without any check.
         */
        private String refundStatus;

        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getRefundStatus() {
            return refundStatus;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getBeginAddress() {
            return beginAddress;
        }

        public void setBeginAddress(String beginAddress) {
            this.beginAddress = beginAddress;
        }

        public String getBeginName() {
            return beginName;
        }

        public void setBeginName(String beginName) {
            this.beginName = beginName;
        }

        public String getBeginPhone() {
            return beginPhone;
        }

        public void setBeginPhone(String beginPhone) {
            this.beginPhone = beginPhone;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getEndName() {
            return endName;
        }

        public void setEndName(String endName) {
            this.endName = endName;
        }

        public String getEndPhone() {
            return endPhone;
        }

        public void setEndPhone(String endPhone) {
            this.endPhone = endPhone;
        }

        public double getGoodsEstimatePrice() {
            return goodsEstimatePrice;
        }

        public void setGoodsEstimatePrice(double goodsEstimatePrice) {
            this.goodsEstimatePrice = goodsEstimatePrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public String getIsCallback() {
            return isCallback;
        }

        public void setIsCallback(String isCallback) {
            this.isCallback = isCallback;
        }

        public String getLineLongTime() {
            return lineLongTime;
        }

        public void setLineLongTime(String lineLongTime) {
            this.lineLongTime = lineLongTime;
        }

        public String getLineUpType() {
            return lineUpType;
        }

        public void setLineUpType(String lineUpType) {
            this.lineUpType = lineUpType;
        }

        public String getOrderCity() {
            return orderCity;
        }

        public void setOrderCity(String orderCity) {
            this.orderCity = orderCity;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderProvince() {
            return orderProvince;
        }

        public void setOrderProvince(String orderProvince) {
            this.orderProvince = orderProvince;
        }

        public String getOrderRegion() {
            return orderRegion;
        }

        public void setOrderRegion(String orderRegion) {
            this.orderRegion = orderRegion;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        /**
         * Parses orderType again on every call, with no caching: "2" gives 2 and "-1" gives -1,
         * while null, "" or " 2" throw NumberFormatException, as does a value past
         * Integer.MAX_VALUE such as "2147483648". The adapter gets whatever int the text parses
         * to.
         */
        @Override
        public int getItemType() {
            return Integer.parseInt(orderType);
        }
    }
}
