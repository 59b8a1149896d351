/*
 * Builds an order payload from three groups of fields. The order-level group covers pricing and
 * voucher values, the delivery group covers contact and location values, and orderGoodsList holds
 * the line items. Each line item holds shop, goods, spec, quantity and price strings. Many fields
 * start at the placeholder "-1" rather than null. ladderReduce, specDiscountReduce and
 * integrateCrm start at "0" and sourceType at "1", so a field the caller never sets still carries
 * that placeholder. The setters store values unchanged, except setActiType on a line item, which
 * turns null or empty input back into "-1".
 */
package com.quabeza.paopao.request;

import android.text.TextUtils;

import java.util.List;

public class CommitCateOrderReqs {


    /**
     * type through voucherReduce, and giveIdStr below, have no initializer and stay null unless
     * set. This differs from the placeholder-initialized fields around them.
     */
    private String type;
    private String useVoucherId;
    private String sellerId;
    private String deliveryFee;
    private String voucherReduce;
    /**
     * With no ladder value set, ladderIdStr is "-1" and ladderReduce is "0". The two setters are
     * independent, so changing one leaves the other at whatever it already held.
     */
    private String ladderIdStr = "-1";
    private String ladderReduce = "0";
    private String giveIdStr;
    private String specDiscountReduce = "0";
    /**
     * integrateCrm starts at "0" here, while the other request holders leave it null until set.
     */
    private String integrateCrm="0";

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    public void setSpecDiscountReduce(String specDiscountReduce) {
        this.specDiscountReduce = specDiscountReduce;
    }

    public String getSpecDiscountReduce() {
        return specDiscountReduce;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUseVoucherId(String useVoucherId) {
        this.useVoucherId = useVoucherId;
    }

    public void setVoucherReduce(String voucherReduce) {
        this.voucherReduce = voucherReduce;
    }

    public void setLadderIdStr(String ladderIdStr) {
        this.ladderIdStr = ladderIdStr;
    }

    public void setLadderReduce(String ladderReduce) {
        this.ladderReduce = ladderReduce;
    }

    public void setGiveIdStr(String giveIdStr) {
        this.giveIdStr = giveIdStr;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public String getType() {
        return type;
    }

    public String getUseVoucherId() {
        return useVoucherId;
    }

    public String getVoucherReduce() {
        return voucherReduce;
    }

    public String getLadderIdStr() {
        return ladderIdStr;
    }

    public String getLadderReduce() {
        return ladderReduce;
    }

    public String getGiveIdStr() {
        return giveIdStr;
    }

    /**
     * Because these contact, location and note fields default to "-1", a check for null never
     * fires on them unless a setter was explicitly given null.
     */
    private String token = "-1";
    private String orderNo = "-1";

    private String payAddress = "-1";
    private String payPhone = "-1";
    private String payPrice = "-1";
    private String payName = "-1";
    private String sendlongitude = "-1";
    private String sendlatitude = "-1";
    private String leaveMessage = "-1";
    private String appointmentTime = "-1";
    private String cityCode = "-1";

    /**
     * sourceType is package-private and defaults to "1", so classes in this package can change it
     * directly as well as through setSourceType.
     */
    String sourceType = "1";
    /**
     * Starts null. setOrderGoodsList keeps the given list by reference rather than copying it.
     */
    private List<orderGoodsList> orderGoodsList;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }


    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public List<orderGoodsList> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<orderGoodsList> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    /**
     * One line item of the order. The lower-case type name is the same as the outer field
     * orderGoodsList, and the declaration List<orderGoodsList> orderGoodsList relies on Java
     * keeping type names and variable names apart.
     */
    public static class orderGoodsList {
        /**
         * shopId : -1
         * goodsId : -1
         * goodsNum : -1
         * feature : -1
         * goodsPrice : -1
         * activityPrice : -1
         * goodsActiId : -1
         * actiType : -1
         * goodsSinglePayPrice -1
         */
        private String shopId = "-1";
        /**
         * specId and specName are the only line-item fields without a "-1" default, so they stay
         * null until set.
         */
        private String specId;
        private String specName;
        private String goodsId = "-1";
        private String goodsNum = "-1";
        private String feature = "-1";
        private String goodsPrice = "-1";
        private String activityPrice = "-1";
        private String goodsActiId = "-1";
        private String actiType = "-1";
        private String goodsSinglePayPrice = "-1";

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setSpecId(String specId) {
            this.specId = specId;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        /**
         * TextUtils.isEmpty is true for null or a zero-length string, so setActiType("") or
         * setActiType(null) leaves getActiType() returning "-1", while setActiType("2") stores
         * "2". Every other setter here, including setGoodsActiId, stores its argument as given, so
         * an empty string there stays empty.
         */
        public void setActiType(String actiType) {
            if (TextUtils.isEmpty(actiType)) {
                this.actiType = "-1";
            }else {
                this.actiType = actiType;
            }
        }

        public String getShopId() {
            return shopId;
        }

        public String getSpecId() {
            return specId;
        }

        public String getSpecName() {
            return specName;
        }

        public String getFeature() {
            return feature;
        }

        public String getActivityPrice() {
            return activityPrice;
        }

        public String getActiType() {
            return actiType;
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
