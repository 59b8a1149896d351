/*
 * Holds one seller's shop record as plain mutable fields with getters and setters: identity,
 * contact, address and coordinates, business hours, delivery pricing, status flags, licences,
 * rating and monthly sales. Most values, including numeric-looking ones such as distance,
 * coordinates and sales, are stored as Strings, while fees, prices, region values and the score
 * use primitive types that read as zero until set. Two static nested classes carry a description
 * entry and a set of activity values, each reached through a single reference field that stays
 * null until assigned. No method validates, converts or copies anything; each setter overwrites
 * one field.
 */
package com.quabeza.paopao.entity;

public class SelfSellerListBean {

    /**
     * Kept as a String with no parsing here, so any numeric discount stays text until a caller
     * converts it.
     */
    private String			arrivalDiscount;
    /**
     * isCrossDay : 0
     * region :
     * distance : 144135.22
     * province :
     * selfActiResult : {"fullCut":"","fullGive":"","discount":"","seckill":"0","isNewUser":"0","takeVoucher":""}
     * isOutSend : false
     */
    private String			city;
    /**
     * Separate from isCrossDay below; nothing in this class links the two, so setting one leaves
     * the other unchanged.
     */
    private String			crossDay;
    /**
     * Primitive double, so an unset fee reads as 0.0 rather than null and cannot be told apart
     * from a fee that was set to zero.
     */
    private double			deliveryFee;
    private String			isCrossDay;
    private String			isSelf;
    private String			monSales;
    private String			preFulfilTime;
    private String			province;
    private String			region;
    /**
     * Independent of the sellerDesc inside SellerDescribeBeanX; the two strings are stored and
     * read separately.
     */
    private String			sellerDesc;
    private String			sendWay;
    private String			shopStatus;
    private String			specTimeDiscount;
    /**
     * Defaults to 0.0 when never set, the same as deliveryFee.
     */
    private double			startPrice;

    private String adtime;
    private String arrivalTime;
    private String businessLicense;
    private String endTime;
    private String healthPermits;
    private String isOutSend;
    private String logo;
    private String notice;
    private String range;
    /**
     * Float rather than double, so a value such as 4.8 is held only to float precision, about
     * seven significant digits.
     */
    private float score;
    private String selAddress;
    /**
     * Latitude and longitude are both Strings, so any distance or map arithmetic needs parsing
     * first, and a malformed value only fails at the point where it is parsed.
     */
    private String selLatitude;
    private String selLongitude;
    /**
     * Null until setSelfActiResult is called, so reading any of its values needs a null check
     * first.
     */
    private SelfActiResultBeanX selfActiResult;
    private String sellerAdmin;
    private SellerDescribeBeanX sellerDescribe;
    private String sellerId;
    private String sellerName;

    private String sellerPhone;

    private String sendTime;
    /**
     * Stored as a double, unlike the String coordinates and distance; the similarly named double
     * specRegionDiscount is declared near the end of the class.
     */
    private double specRegion;
    private String specTime;
    private String startTime;
    private String supArrival;

    public void setArrivalDiscount(String arrivalDiscount) {
        this.arrivalDiscount = arrivalDiscount;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCrossDay(String crossDay) {
        this.crossDay = crossDay;
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public void setIsCrossDay(String isCrossDay) {
        this.isCrossDay = isCrossDay;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public void setMonSales(String monSales) {
        this.monSales = monSales;
    }

    public void setPreFulfilTime(String preFulfilTime) {
        this.preFulfilTime = preFulfilTime;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setSellerDesc(String sellerDesc) {
        this.sellerDesc = sellerDesc;
    }

    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public void setSpecTimeDiscount(String specTimeDiscount) {
        this.specTimeDiscount = specTimeDiscount;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }

    public String getArrivalDiscount() {
        return arrivalDiscount;
    }

    public String getCity() {
        return city;
    }

    public String getCrossDay() {
        return crossDay;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public String getIsCrossDay() {
        return isCrossDay;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public String getMonSales() {
        return monSales;
    }

    public String getPreFulfilTime() {
        return preFulfilTime;
    }

    public String getProvince() {
        return province;
    }

    public String getRegion() {
        return region;
    }

    public String getSellerDesc() {
        return sellerDesc;
    }

    public String getSendWay() {
        return sendWay;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public String getSpecTimeDiscount() {
        return specTimeDiscount;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public String getAdtime() {
        return adtime;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    /**
     * Overload taking an int: a call such as setDeliveryFee(5) binds here as the exact match and
     * stores 5.0 in the same field the double setter writes, while setDeliveryFee(5.5) goes to the
     * double setter.
     */
    public void setDeliveryFee(int deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    /**
     * 店铺距离
     */
    private String distance;

    /**
     * Returns the text exactly as stored, with no unit conversion or rounding, so a value like
     * 144135.22 comes back as that same string.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getHealthPermits() {
        return healthPermits;
    }

    public void setHealthPermits(String healthPermits) {
        this.healthPermits = healthPermits;
    }

    public String getIsOutSend() {
        return isOutSend;
    }

    public void setIsOutSend(String isOutSend) {
        this.isOutSend = isOutSend;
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

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    /**
     * Reads 0.0f for a seller whose score was never set, the same as a genuine zero score.
     */
    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getSelAddress() {
        return selAddress;
    }

    public void setSelAddress(String selAddress) {
        this.selAddress = selAddress;
    }

    public String getSelLatitude() {
        return selLatitude;
    }

    public void setSelLatitude(String selLatitude) {
        this.selLatitude = selLatitude;
    }

    public String getSelLongitude() {
        return selLongitude;
    }

    public void setSelLongitude(String selLongitude) {
        this.selLongitude = selLongitude;
    }

    public SelfActiResultBeanX getSelfActiResult() {
        return selfActiResult;
    }

    public void setSelfActiResult(SelfActiResultBeanX selfActiResult) {
        this.selfActiResult = selfActiResult;
    }

    public String getSellerAdmin() {
        return sellerAdmin;
    }

    public void setSellerAdmin(String sellerAdmin) {
        this.sellerAdmin = sellerAdmin;
    }

    public SellerDescribeBeanX getSellerDescribe() {
        return sellerDescribe;
    }

    public void setSellerDescribe(SellerDescribeBeanX sellerDescribe) {
        this.sellerDescribe = sellerDescribe;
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

    public double getSpecRegion() {
        return specRegion;
    }

    public void setSpecRegion(double specRegion) {
        this.specRegion = specRegion;
    }

    /**
     * Reads a field declared below all the accessors; this compiles because field declaration
     * order does not matter inside method bodies.
     */
    public double getSpecRegionDiscount() {
        return specRegionDiscount;
    }

    public void setSpecRegionDiscount(double specRegionDiscount) {
        this.specRegionDiscount = specRegionDiscount;
    }

    public String getSpecTime() {
        return specTime;
    }

    public void setSpecTime(String specTime) {
        this.specTime = specTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSupArrival() {
        return supArrival;
    }

    public void setSupArrival(String supArrival) {
        this.supArrival = supArrival;
    }

    /**
     * Primitive double, so it reads 0.0 until setSpecRegionDiscount is called.
     */
    private double specRegionDiscount;

    /**
     * Static, so it can be created without a SelfSellerListBean instance; holds one description's
     * colour, text and id, all as Strings.
     */
    public static class SellerDescribeBeanX {

        private String descColor;
        private String sellerDesc;
        private String sellerDescId;

        public String getDescColor() {
            return descColor;
        }

        public void setDescColor(String descColor) {
            this.descColor = descColor;
        }

        public String getSellerDesc() {
            return sellerDesc;
        }

        public void setSellerDesc(String sellerDesc) {
            this.sellerDesc = sellerDesc;
        }

        public String getSellerDescId() {
            return sellerDescId;
        }

        public void setSellerDescId(String sellerDescId) {
            this.sellerDescId = sellerDescId;
        }

    }

    /**
     * Static nested holder whose six values are all Strings, so a value such as "0" has to be
     * compared as text rather than as a number.
     */
    public static class SelfActiResultBeanX {
        /**
         * fullCut :
         * fullGive :
         * discount :
         * seckill : 0
         * isNewUser : 0
         * takeVoucher :
         */

        private String discount;
        private String fullCut;
        private String fullGive;
        private String isNewUser;
        private String seckill;
        private String takeVoucher;

        public void setIsNewUser(String isNewUser) {
            this.isNewUser = isNewUser;
        }

        public String getIsNewUser() {
            return isNewUser;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getDiscount() {
            return discount;
        }

        public String getSeckill() {
            return seckill;
        }

        public String getFullCut() {
            return fullCut;
        }

        public void setFullCut(String fullCut) {
            this.fullCut = fullCut;
        }

        public String getFullGive() {
            return fullGive;
        }

        public void setFullGive(String fullGive) {
            this.fullGive = fullGive;
        }

        /**
         * Returns the stored string unchanged, or null if setTakeVoucher was never called.
         */
        public String getTakeVoucher() {
            return takeVoucher;
        }

        public void setTakeVoucher(String takeVoucher) {
            this.takeVoucher = takeVoucher;
        }

    }
}
