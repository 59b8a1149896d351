/*
 * Holds the fields of one order commit as strings, plus a list of nested GoodsBean line items,
 * each also a set of string fields. Most top-level fields and every GoodsBean field start as "-1",
 * so a value left unset reads as "-1" rather than null; orderWay, goodsDetailList and benefitPrice
 * start null, and sourceType starts as "1". A caller either uses the no-argument constructor and
 * fills fields through setters, keeping the defaults for anything it skips, or uses the long
 * constructor, which replaces every "-1" default at once. Nothing here validates, parses or
 * computes a value.
 */
package com.quabeza.paopao.bean.request;

import java.util.List;

/**
 * Every value, including prices, coordinates and ids, is kept as a String, so number formatting
 * and any arithmetic happen outside this class; a price of "12.50" is stored exactly as given.
 */
public class CommitCateOrderReqs {

    /**
     * token : -1
     * channel : -1
     * payAddress : -1
     * payName : -1
     * payPhone : -1
     * sendlongitude : -1
     * sendlatitude : -1
     * orderNo : -1
     * appointmentTime : -1
     * shopId : -1
     * leaveMessage : -1
     * shopSendMoney : -1
     * payPrice : -1
     * platActiId : -1
     * voucherId : -1
     * returnVoucherId : -1
     * ladderId : -1
     * shopCutActiId : -1
     * orderAheadId : -1
     * orderAheadInfo : -1
     * cityCode : -1
     */

    private String token = "-1";
    private String channel = "-1";
    private String payAddress = "-1";
    private String payName = "-1";
    private String payPhone = "-1";
    private String sendlongitude = "-1";
    private String sendlatitude = "-1";
    private String orderNo = "-1";
    private String appointmentTime = "-1";
    private String shopId = "-1";
    private String leaveMessage = "-1";
    private String shopSendMoney = "-1";
    private String payPrice = "-1";
    private String platActiId = "-1";
    private String voucherId = "-1";
    private String returnVoucherId = "-1";
    private String ladderId = "-1";
    private String shopCutActiId = "-1";
    private String orderAheadId = "-1";
    private String orderAheadInfo = "-1";
    private String cityCode = "-1";
    /**
     * Package-private, unlike the fields around it, and defaulting to "1" rather than "-1";
     * neither constructor assigns it, so it stays "1" unless setSourceType or code in the same
     * package changes it.
     */
    String sourceType="1";
    /**
     * orderWay, goodsDetailList and benefitPrice have no default, so on an object built with the
     * no-argument constructor their getters return null until they are set.
     */
    private String orderWay;
    /**
     * The setter and the long constructor store the caller's list reference itself, so later
     * changes to that list show up in this object.
     */
    private List<GoodsBean> goodsDetailList;
    /**
     * Not among the long constructor's parameters, so it can only be set through setBenefitPrice.
     */
    private String benefitPrice;

    public String getOrderWay() {
        return orderWay;
    }

    public void setOrderWay(String orderWay) {
        this.orderWay = orderWay;
    }

    public String getOrderAheadId() {
        return orderAheadId;
    }

    public void setOrderAheadId(String orderAheadId) {
        this.orderAheadId = orderAheadId;
    }

    public String getOrderAheadInfo() {
        return orderAheadInfo;
    }

    public void setOrderAheadInfo(String orderAheadInfo) {
        this.orderAheadInfo = orderAheadInfo;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getPayAddress() {
        return payAddress;
    }

    public void setPayAddress(String payAddress) {
        this.payAddress = payAddress;
    }

    public String getPayName() {
        return payName;
    }

    public void setPayName(String payName) {
        this.payName = payName;
    }

    public String getPayPhone() {
        return payPhone;
    }

    public void setPayPhone(String payPhone) {
        this.payPhone = payPhone;
    }

    public String getSendlongitude() {
        return sendlongitude;
    }

    public void setSendlongitude(String sendlongitude) {
        this.sendlongitude = sendlongitude;
    }

    public String getSendlatitude() {
        return sendlatitude;
    }

    public void setSendlatitude(String sendlatitude) {
        this.sendlatitude = sendlatitude;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public String getShopSendMoney() {
        return shopSendMoney;
    }

    public void setShopSendMoney(String shopSendMoney) {
        this.shopSendMoney = shopSendMoney;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPlatActiId() {
        return platActiId;
    }

    public void setPlatActiId(String platActiId) {
        this.platActiId = platActiId;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getReturnVoucherId() {
        return returnVoucherId;
    }

    public void setReturnVoucherId(String returnVoucherId) {
        this.returnVoucherId = returnVoucherId;
    }

    public String getLadderId() {
        return ladderId;
    }

    public void setLadderId(String ladderId) {
        this.ladderId = ladderId;
    }

    public String getShopCutActiId() {
        return shopCutActiId;
    }

    public void setShopCutActiId(String shopCutActiId) {
        this.shopCutActiId = shopCutActiId;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    /**
     * Returns the stored list itself, so a caller that modifies it changes this request.
     */
    public List<GoodsBean> getGoodsDetailList() {
        return goodsDetailList;
    }

    /**
     * Accepts null, after which getGoodsDetailList returns null.
     */
    public void setGoodsDetailList(List<GoodsBean> goodsDetailList) {
        this.goodsDetailList = goodsDetailList;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Replaces the "1" default; passing null leaves null.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public String getBenefitPrice() {
        return benefitPrice;
    }

    public void setBenefitPrice(String benefitPrice) {
        this.benefitPrice = benefitPrice;
    }

    /**
     * Keeps every field initializer: "-1" for most strings, "1" for sourceType, and null for
     * orderWay, goodsDetailList and benefitPrice.
     */
    public CommitCateOrderReqs(){

    }

    /**
     * Overwrites each "-1" default with its argument, so passing null here yields null rather than
     * "-1"; sourceType keeps "1" and benefitPrice stays null because neither is a parameter. The
     * parameter order differs from the field order (orderWay comes third, right after channel),
     * and since all but the last parameter are Strings, a swapped pair compiles without error, for
     * example passing payName where payAddress belongs.
     */
    public CommitCateOrderReqs(String token, String channel, String orderWay, String payAddress, String payName, String payPhone,
                               String sendlongitude, String sendlatitude, String orderNo, String appointmentTime,
                               String shopId, String leaveMessage, String shopSendMoney, String payPrice, String platActiId,
                               String voucherId, String returnVoucherId, String ladderId, String shopCutActiId,
                               String orderAheadId, String orderAheadInfo, String cityCode, List<GoodsBean> goodsDetailList) {
        this.token = token;
        this.channel = channel;
        this.orderWay = orderWay;
        this.payAddress = payAddress;
        this.payName = payName;
        this.payPhone = payPhone;
        this.sendlongitude = sendlongitude;
        this.sendlatitude = sendlatitude;
        this.orderNo = orderNo;
        this.appointmentTime = appointmentTime;
        this.shopId = shopId;
        this.leaveMessage = leaveMessage;
        this.shopSendMoney = shopSendMoney;
        this.payPrice = payPrice;
        this.platActiId = platActiId;
        this.voucherId = voucherId;
        this.returnVoucherId = returnVoucherId;
        this.ladderId = ladderId;
        this.shopCutActiId = shopCutActiId;
        this.orderAheadId = orderAheadId;
        this.orderAheadInfo = orderAheadInfo;
        this.cityCode = cityCode;
        // The list may be null or empty; nothing here checks it.
        this.goodsDetailList = goodsDetailList;
    }

    /**
     * One line item of the order; like the outer class it defaults every field to "-1", so a new
     * GoodsBean with only goodsId and goodsNum set still returns "-1" for its prices and ids.
     */
    public static class GoodsBean {

        private String mealBoxNum = "-1";
        private String activityId = "-1";
        private String mealBoxPrice = "-1";
        private String activityPrice = "-1";
        private String goodsSpecId = "-1";
        private String goodsFeature = "-1";
        private String goodsId = "-1";
        /**
         * Quantity and prices are Strings too, so a line total such as goodsNum "2" times
         * goodsPrice "8.00" is never computed here.
         */
        private String goodsNum = "-1";
        private String goodsPrice = "-1";
        private String goodsSinglePayPrice = "-1";
        private String goodsActiId = "-1";

        public String getMealBoxNum() {
            return mealBoxNum;
        }

        public void setMealBoxNum(String mealBoxNum) {
            this.mealBoxNum = mealBoxNum;
        }

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getMealBoxPrice() {
            return mealBoxPrice;
        }

        public void setMealBoxPrice(String mealBoxPrice) {
            this.mealBoxPrice = mealBoxPrice;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getGoodsSpecId() {
            return goodsSpecId;
        }

        public void setGoodsSpecId(String goodsSpecId) {
            this.goodsSpecId = goodsSpecId;
        }

        public String getGoodsFeature() {
            return goodsFeature;
        }

        public void setGoodsFeature(String goodsFeature) {
            this.goodsFeature = goodsFeature;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
        }

        public String getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsSinglePayPrice() {
            return goodsSinglePayPrice;
        }

        public void setGoodsSinglePayPrice(String goodsSinglePayPrice) {
            this.goodsSinglePayPrice = goodsSinglePayPrice;
        }

        public String getGoodsActiId() {
            return goodsActiId;
        }

        public void setGoodsActiId(String goodsActiId) {
            this.goodsActiId = goodsActiId;
        }
    }
}
