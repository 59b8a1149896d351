/*
 * Groups the result of a successful verification: an order number, one SelfSellerInfoBean and a
 * list of VoucherListBean entries, each reached through getters and setters that store and return
 * references directly. The nested types are static classes, so they can be created without an
 * outer instance. Only VoucherListBean implements Serializable, while the outer class and
 * SelfSellerInfoBean do not, so a whole result cannot go through Java serialization but a single
 * voucher entry can. No method derives or checks anything, so every value stays exactly as set:
 * null for unset objects and 0.0 for unset doubles.
 */
package com.quabeza.paopao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 跑跑抵扣成功返回实体类
 */

public class VerifySucessBean {

    private String orderNo;
    private SelfSellerInfoBean selfSellerInfo;
    /**
     * The getter returns this same list rather than a copy, so changes a caller makes to it are
     * visible here. The list is null until set, so callers must check it before iterating.
     */
    private List<VoucherListBean> voucherList;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public SelfSellerInfoBean getSelfSellerInfo() {
        return selfSellerInfo;
    }

    public void setSelfSellerInfo(SelfSellerInfoBean selfSellerInfo) {
        this.selfSellerInfo = selfSellerInfo;
    }

    public List<VoucherListBean> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<VoucherListBean> voucherList) {
        this.voucherList = voucherList;
    }

    /**
     * Seller details carried with the result. The double fields (arrivalDiscount, deliveryFee,
     * discountReduce, startPrice) read 0.0 when never set. Totals such as totalGift and
     * totalLadderReduce are Strings, so they must be parsed before any arithmetic.
     */
    public static class SelfSellerInfoBean {
        /**
         * arrivalDiscount : 起送折扣
         * deliveryFee : 配送费
         * discountReduce : 立减
         * giveIdStr : 赠品ID值，为“，”分割的字符串
         * ladderIdStr : 阶梯活动，为“，”分割的字符串
         */

        private double arrivalDiscount;
        /**
         * arrivalTime and the other time fields are plain Strings, and no format is enforced or
         * parsed here.
         */
        private String arrivalTime;
        private double deliveryFee;
        private double discountReduce;
        private String distance;
        private String giveIdStr;
        private String ladderIdStr;
        private String latestTime;
        private String logo;
        private String notice;
        private String selAddress;
        private String selLatitude;
        private String selLongitude;
        /**
         * sellerId is a String here, while ShopListBean holds it as an int, so matching a seller
         * across the two types needs a conversion such as Integer.parseInt. That call throws on
         * null or non-numeric text.
         */
        private String sellerId;
        private String sellerName;
        private String sellerPhone;
        private String sendTime;
        private String specEndTime;
        private String specStartTime;
        /**
         * startPrice is a primitive double, so an absent value shows up as 0.0 rather than null.
         */
        private double startPrice;
        private String supArrival;
        private String totalGift;
        private String totalLadderReduce;
        private String userPhone;

        public void setDiscountReduce(double discountReduce) {
            this.discountReduce = discountReduce;
        }

        public double getDiscountReduce() {
            return discountReduce;
        }

        public void setArrivalDiscount(double arrivalDiscount) {
            this.arrivalDiscount = arrivalDiscount;
        }

        public void setSpecStartTime(String specStartTime) {
            this.specStartTime = specStartTime;
        }

        public void setSpecEndTime(String specEndTime) {
            this.specEndTime = specEndTime;
        }

        public double getArrivalDiscount() {
            return arrivalDiscount;
        }

        public String getSpecStartTime() {
            return specStartTime;
        }

        public String getSpecEndTime() {
            return specEndTime;
        }

        public void setLatestTime(String latestTime) {
            this.latestTime = latestTime;
        }

        public String getLatestTime() {
            return latestTime;
        }

        public void setSupArrival(String supArrival) {
            this.supArrival = supArrival;
        }

        public void setSelAddress(String selAddress) {
            this.selAddress = selAddress;
        }

        public void setSelLatitude(String selLatitude) {
            this.selLatitude = selLatitude;
        }

        public void setSelLongitude(String selLongitude) {
            this.selLongitude = selLongitude;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public String getSupArrival() {
            return supArrival;
        }

        public String getSelAddress() {
            return selAddress;
        }

        public String getSelLatitude() {
            return selLatitude;
        }

        public String getSelLongitude() {
            return selLongitude;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getDistance() {
            return distance;
        }

        public double getDeliveryFee() {
            return deliveryFee;
        }

        public void setDeliveryFee(double deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public String getGiveIdStr() {
            return giveIdStr;
        }

        public void setGiveIdStr(String giveIdStr) {
            this.giveIdStr = giveIdStr;
        }

        public String getLadderIdStr() {
            return ladderIdStr;
        }

        public void setLadderIdStr(String ladderIdStr) {
            this.ladderIdStr = ladderIdStr;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getSellerId() {
            return sellerId;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getSellerPhone() {
            return sellerPhone;
        }

        public void setSellerPhone(String sellerPhone) {
            this.sellerPhone = sellerPhone;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public double getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(double startPrice) {
            this.startPrice = startPrice;
        }

        public String getTotalGift() {
            return totalGift;
        }

        public void setTotalGift(String totalGift) {
            this.totalGift = totalGift;
        }

        public String getTotalLadderReduce() {
            return totalLadderReduce;
        }

        public void setTotalLadderReduce(String totalLadderReduce) {
            this.totalLadderReduce = totalLadderReduce;
        }
    }

    /**
     * Implements Serializable, so one voucher can be passed whole through an Intent or a Bundle
     * with putSerializable. Every field is a String or a Double, and both are serializable, so no
     * field blocks this.
     */
    public static class VoucherListBean implements Serializable {

        private String adtime;
        private String city;
        /**
         * condition is a boxed Double and may be null. Using getCondition() where a primitive
         * double is expected unboxes it and throws NullPointerException when it was never set.
         */
        private Double condition;
        private String couponValue;
        private String failureTime;
        /**
         * isEmploy and isExpired are Strings here, whereas VoucherResp.UserVoucheListBean holds
         * isEmploy as an int, so comparing the two needs a conversion.
         */
        private String isEmploy;
        private String isExpired;
        private String province;
        private String region;
        private String sellerId;
        private String sellerName;
        private String uid;
        private String userVoucherId;
        private String validity;
        private String voucherName;
        private String voucherType;

        private String voucherTypeName;

        public void setVoucherTypeName(String voucherTypeName) {
            this.voucherTypeName = voucherTypeName;
        }

        public String getVoucherTypeName() {
            return voucherTypeName;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCondition(Double condition) {
            this.condition = condition;
        }

        public void setCouponValue(String couponValue) {
            this.couponValue = couponValue;
        }

        public void setFailureTime(String failureTime) {
            this.failureTime = failureTime;
        }

        public void setIsEmploy(String isEmploy) {
            this.isEmploy = isEmploy;
        }

        public void setIsExpired(String isExpired) {
            this.isExpired = isExpired;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserVoucherId(String userVoucherId) {
            this.userVoucherId = userVoucherId;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public void setVoucherName(String voucherName) {
            this.voucherName = voucherName;
        }

        public void setVoucherType(String voucherType) {
            this.voucherType = voucherType;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getCity() {
            return city;
        }

        public Double getCondition() {
            return condition;
        }

        public String getCouponValue() {
            return couponValue;
        }

        public String getFailureTime() {
            return failureTime;
        }

        public String getIsEmploy() {
            return isEmploy;
        }

        public String getIsExpired() {
            return isExpired;
        }

        public String getProvince() {
            return province;
        }

        public String getRegion() {
            return region;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public String getUid() {
            return uid;
        }

        public String getUserVoucherId() {
            return userVoucherId;
        }

        public String getValidity() {
            return validity;
        }

        public String getVoucherName() {
            return voucherName;
        }

        public String getVoucherType() {
            return voucherType;
        }
    }
}
