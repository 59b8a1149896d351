/*
 * Holds one shop record as plain fields, most of them Strings, plus two nested beans for a seller
 * description and a set of activity values. Every method reads or writes exactly one field;
 * nothing in the class derives, checks or converts values, so each field stays null, 0 or 0.0
 * until its setter runs.
 */
package com.quabeza.paopao.entity;

/**
 * No constructor is declared, so Java supplies a public no-argument one.
 */
public class HomeShopListBean {

    private String adtime;
    private String arrivalDiscount;
    private String arrivalTime;
    private String businessLicense;
    private String city;
    private String crossDay;
    /**
     * deliveryFee, startPrice, specRegion and specRegionDiscount are doubles, specTimeDiscount is
     * an int and most other values, including distance and monSales, are Strings; use the getter's
     * type when doing arithmetic.
     */
    private double deliveryFee;
    private String distance;
    private String endTime;
    private String healthPermits;
    /**
     * isCrossDay, isOutSend and isSelf are held as Strings rather than booleans, and the class
     * never interprets their content.
     */
    private String isCrossDay;
    private String isOutSend;
    private String isSelf;
    private String logo;
    /**
     * A String here, while GoodsListBean keeps its own monSales as an int.
     */
    private String monSales;
    private String notice;
    private String preFulfilTime;
    private String province;
    private String range;
    private String region;
    /**
     * selLatitude and selLongitude are Strings, so they must be parsed before any numeric use.
     */
    private String selAddress;
    private String selLatitude;
    private String selLongitude;
    private String sellerAdmin;
    private String sellerDesc;
    /**
     * A nested bean that carries its own sellerDesc, separate from the plain sellerDesc field
     * above; setting one leaves the other unchanged.
     */
    private SellerDescribeBean sellerDescribe;
    private String sellerHomeId;
    private String sellerId;
    private String sellerName;
    private String sellerPhone;
    private String sendTime;
    private String sendWay;
    private String shopStatus;
    /**
     * Read back only through getSpecRegion as a double, whichever of the two setters wrote it.
     */
    private double specRegion;
    private double specRegionDiscount;
    private String specTime;
    private int specTimeDiscount;
    private double startPrice;
    private String startTime;
    private String supArrival;
    /**
     * Null until setSelfActiResult is called; the getter returns the same object it was given.
     */
    private SelfActiResultBean selfActiResult;
    /**
     * The only float field; it starts at 0.0f.
     */
    private float score;

    public void setScore(float score) {
        this.score = score;
    }

    public float getScore() {
        return score;
    }

    /**
     * This double overload and the int overload further down both store into the same double
     * field; a call with an int argument picks the int one, which widens the value, so 5 and 5.0
     * end up stored the same.
     */
    public void setSpecRegion(double specRegion) {
        this.specRegion = specRegion;
    }

    public String getAdtime() {
        return adtime;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    public String getArrivalDiscount() {
        return arrivalDiscount;
    }

    public void setArrivalDiscount(String arrivalDiscount) {
        this.arrivalDiscount = arrivalDiscount;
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

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCrossDay() {
        return crossDay;
    }

    public void setCrossDay(String crossDay) {
        this.crossDay = crossDay;
    }

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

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

    public String getIsCrossDay() {
        return isCrossDay;
    }

    public void setIsCrossDay(String isCrossDay) {
        this.isCrossDay = isCrossDay;
    }

    public String getIsOutSend() {
        return isOutSend;
    }

    public void setIsOutSend(String isOutSend) {
        this.isOutSend = isOutSend;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getMonSales() {
        return monSales;
    }

    public void setMonSales(String monSales) {
        this.monSales = monSales;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getPreFulfilTime() {
        return preFulfilTime;
    }

    public void setPreFulfilTime(String preFulfilTime) {
        this.preFulfilTime = preFulfilTime;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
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

    public SelfActiResultBean getSelfActiResult() {
        return selfActiResult;
    }

    public void setSelfActiResult(SelfActiResultBean selfActiResult) {
        this.selfActiResult = selfActiResult;
    }

    public String getSellerAdmin() {
        return sellerAdmin;
    }

    public void setSellerAdmin(String sellerAdmin) {
        this.sellerAdmin = sellerAdmin;
    }

    public String getSellerDesc() {
        return sellerDesc;
    }

    public void setSellerDesc(String sellerDesc) {
        this.sellerDesc = sellerDesc;
    }

    public SellerDescribeBean getSellerDescribe() {
        return sellerDescribe;
    }

    public void setSellerDescribe(SellerDescribeBean sellerDescribe) {
        this.sellerDescribe = sellerDescribe;
    }

    public String getSellerHomeId() {
        return sellerHomeId;
    }

    public void setSellerHomeId(String sellerHomeId) {
        this.sellerHomeId = sellerHomeId;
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

    public String getSendWay() {
        return sendWay;
    }

    public void setSendWay(String sendWay) {
        this.sendWay = sendWay;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public double getSpecRegion() {
        return specRegion;
    }

    /**
     * Java chooses this overload for int or narrower arguments; the value is widened to double on
     * assignment.
     */
    public void setSpecRegion(int specRegion) {
        this.specRegion = specRegion;
    }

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

    /**
     * Returns an int, unlike getSpecRegionDiscount, which returns a double.
     */
    public int getSpecTimeDiscount() {
        return specTimeDiscount;
    }

    public void setSpecTimeDiscount(int specTimeDiscount) {
        this.specTimeDiscount = specTimeDiscount;
    }

    public double getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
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
     * Static nested class, so it can be created without an outer HomeShopListBean; it has three
     * String fields with one getter and one setter each.
     */
    public static class SellerDescribeBean {

        /**
         * Kept as the raw string; nothing here checks or parses it.
         */
        private String descColor;
        private String sellerDesc;
        private String sellerDescId;

        public void setDescColor(String descColor) {
            this.descColor = descColor;
        }

        public void setSellerDesc(String sellerDesc) {
            this.sellerDesc = sellerDesc;
        }

        public String getDescColor() {
            return descColor;
        }

        public String getSellerDesc() {
            return sellerDesc;
        }

        public String getSellerDescId() {
            return sellerDescId;
        }

        public void setSellerDescId(String sellerDescId) {
            this.sellerDescId = sellerDescId;
        }
    }


    /**
     * Also static and String-only: six values, each with one getter and one setter, and no logic
     * linking them.
     */
    public static class SelfActiResultBean {

        private String discount;
        private String fullCut;
        private String fullGive;
        /**
         * A String, not a boolean, like the other flag-like fields in this file.
         */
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

        public void setSeckill(String seckill) {
            this.seckill = seckill;
        }

        public String getDiscount() {
            return discount;
        }

        public String getSeckill() {
            return seckill;
        }

        public void setFullCut(String fullCut) {
            this.fullCut = fullCut;
        }

        public void setFullGive(String fullGive) {
            this.fullGive = fullGive;
        }

        /**
         * getFullCut and getFullGive use this. but behave like the other getters, returning the
         * stored field unchanged.
         */
        public String getFullCut() {
            return this.fullCut;
        }

        public String getFullGive() {
            return this.fullGive;
        }

        /**
         * Like the rest, stays null until its setter runs.
         */
        public String getTakeVoucher() {
            return takeVoucher;
        }

        public void setTakeVoucher(String takeVoucher) {
            this.takeVoucher = takeVoucher;
        }
    }
}
