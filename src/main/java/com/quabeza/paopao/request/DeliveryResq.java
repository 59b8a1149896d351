/*
 * Carries the inputs of one delivery purchase: a header of String values plus a list of
 * DeliveryList line items, each also made of Strings. Neither class computes or checks anything.
 * Prices, quantities and coordinates are held as text exactly as set. A caller fills the header
 * through the setters and attaches the items with setPayGoodsList. Header fields and the list
 * reference start null. Each item starts with "-1" in its three activity fields and null
 * everywhere else.
 */
package com.quabeza.paopao.request;

import java.io.Serializable;
import java.util.List;

public class DeliveryResq {
    /**
     * Private, unlike the package-access fields of CommitRunningOrderReqs, so values enter only
     * through the setters below.
     */
    private String token;
    private String sellerId;
    private String payAddress;
    private String payPrice;
    private String sendlongitude;
    private String sendlatitude;
    private String appointmentTime;
    private String type;
    private String cityCode;
    /**
     * A discount amount kept as text. Nothing here subtracts it from payPrice or checks it against
     * the item prices.
     */
    private String voucherReduce;
    private String integrateCrm;

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    public void setVoucherReduce(String voucherReduce) {
        this.voucherReduce = voucherReduce;
    }

    public String getVoucherReduce() {
        return voucherReduce;
    }

    /**
     * Keeps the caller's list reference itself, not a copy, so later changes to that list are
     * visible through getPayGoodsList. Null is accepted and read back as null.
     */
    public void setPayGoodsList(List<DeliveryList> payGoodsList) {
        this.payGoodsList = payGoodsList;
    }

    public List<DeliveryList> getPayGoodsList() {
        return payGoodsList;
    }

    /**
     * Declared after its accessors, which Java permits. It starts null, not as an empty list, so a
     * reader must handle null when nothing was set.
     */
    private List<DeliveryList> payGoodsList;


    public void setToken(String token) {
        this.token = token;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setPayAddress(String payAddress) {
        this.payAddress = payAddress;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public void setSendlongitude(String sendlongitude) {
        this.sendlongitude = sendlongitude;
    }

    public void setSendlatitude(String sendlatitude) {
        this.sendlatitude = sendlatitude;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getToken() {
        return token;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getPayAddress() {
        return payAddress;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public String getSendlongitude() {
        return sendlongitude;
    }

    public String getSendlatitude() {
        return sendlatitude;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public String getType() {
        return type;
    }

    public String getCityCode() {
        return cityCode;
    }


    /**
     * One line item of payGoodsList. It is static, so an item can be created without a
     * DeliveryResq instance. It implements Serializable while the outer class does not, and all
     * its fields are Strings.
     */
    public static class DeliveryList implements Serializable{
        private String shopId;
        private String goodsId;
        private String goodsNum;
        private String specId;
        private String specName;
        private String feature;

        public String getGoodsPrice() {
            return goodsPrice;
        }

        /**
         * No default, so it stays null until setGoodsPrice. It is independent of
         * goodsSinglePayPrice and activityPrice.
         */
        private String goodsPrice;

        public String getActiType() {
            return actiType;
        }

        /**
         * Starts as "-1", as do goodsActiId and actiType. A new item therefore reads "-1" from all
         * three until their setters run, while goodsPrice and goodsSinglePayPrice read null.
         */
        private String activityPrice = "-1";

        public String getGoodsSinglePayPrice() {
            return goodsSinglePayPrice;
        }

        private String goodsSinglePayPrice ;
        private String goodsActiId ="-1";

        public String getActivityPrice() {
            return activityPrice;
        }



        private String actiType ="-1";


        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsNum(String goodsNum) {
            this.goodsNum = goodsNum;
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

        public void setGoodsPrice(String goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        /**
         * Overwrites the "-1" default. Null is stored as null and is not turned back into "-1".
         */
        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public void setGoodsSinglePayPrice(String goodsSinglePayPrice) {
            this.goodsSinglePayPrice = goodsSinglePayPrice;
        }

        public void setGoodsActiId(String goodsActiId) {
            this.goodsActiId = goodsActiId;
        }

        /**
         * Like setActivityPrice and setGoodsActiId, this replaces the "-1" start value with
         * whatever is passed, including null.
         */
        public void setActiType(String actiType) {
            this.actiType = actiType;
        }

        public String getShopId() {
            return shopId;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsNum() {
            return goodsNum;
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

        public String getGoodsActiId() {
            return goodsActiId;
        }

    }
}
