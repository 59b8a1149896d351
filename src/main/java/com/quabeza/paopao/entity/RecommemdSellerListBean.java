/*
 * Holds one seller entry: its location, opening hours, delivery settings, sales values and
 * discount settings, plus two nested holders with one field each. It has only accessors. Each
 * setter stores its value as given, each getter returns it, and no value is validated, parsed or
 * derived from another. Values that look numeric are split across int, double and String fields,
 * so callers must convert each one according to its own type before comparing or calculating.
 */
package com.quabeza.paopao.entity;

public class RecommemdSellerListBean {

    /**
     * Kept as the String that was set; no format is checked here.
     */
    private String adtime;
    /**
     * The int fields here, such as this one, city, province and region, read 0 when never set, so
     * an unset value cannot be told apart from an explicit 0.
     */
    private int arrivalDiscount;
    private String arrivalTime;
    private String businessLicense;
    private int city;
    private int crossDay;
    /**
     * A double here, while OrderDetailResp keeps deliveryFee as a String; moving a value between
     * the two needs parsing, e.g. "3.5" becomes 3.5.
     */
    private double deliveryFee;
    /**
     * Distance and range are kept as Strings; nothing here attaches a unit or converts them to
     * numbers.
     */
    private String distance;
    /**
     * The time fields are plain Strings; nothing checks that startTime comes before endTime.
     */
    private String endTime;
    private String healthPermits;
    /**
     * The flag-like fields mix types: isCrossDay and isSelf are ints but isOutSend is a String, so
     * a test such as == 1 works only on the ints.
     */
    private int isCrossDay;
    private String isOutSend;
    private int isSelf;
    private String logo;
    private int monSales;
    private String notice;
    private int preFulfilTime;
    private int province;
    private String range;
    private int region;
    private String selAddress;
    /**
     * The coordinates are Strings and must go through Double.parseDouble before any distance
     * calculation.
     */
    private String selLatitude;
    private String selLongitude;
    /**
     * Null until setSelfActiResult is called, so getTakeVoucher on it needs a null check.
     */
    private SelfActiResultBean selfActiResult;
    private String sellerAdmin;
    /**
     * Held apart from SellerDescribeBean.sellerDescId; setting one does not update the other.
     */
    private int sellerDesc;
    private SellerDescribeBean sellerDescribe;
    private String sellerHomeId;
    /**
     * An int here, while OrderDetailResp.SellerBean keeps sellerId as a String, so matching the
     * two needs a conversion such as Integer.parseInt("12") == 12.
     */
    private int sellerId;
    private String sellerName;
    private String sellerPhone;
    private String sendTime;
    private int sendWay;
    private int shopStatus;
    private int specRegion;
    /**
     * The discount fields are ints, so they can only hold whole numbers.
     */
    private int specRegionDiscount;
    private String specTime;
    private int specTimeDiscount;
    /**
     * Kept as an int, while deliveryFee is a double.
     */
    private int startPrice;
    private String startTime;
    private String supArrival;

    public String getAdtime() {
        return adtime;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    public int getArrivalDiscount() {
        return arrivalDiscount;
    }

    public void setArrivalDiscount(int arrivalDiscount) {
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

    public int getCity() {
        return city;
    }

    public void setCity(int city) {
        this.city = city;
    }

    public int getCrossDay() {
        return crossDay;
    }

    public void setCrossDay(int crossDay) {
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

    public int getIsCrossDay() {
        return isCrossDay;
    }

    public void setIsCrossDay(int isCrossDay) {
        this.isCrossDay = isCrossDay;
    }

    public String getIsOutSend() {
        return isOutSend;
    }

    public void setIsOutSend(String isOutSend) {
        this.isOutSend = isOutSend;
    }

    public int getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(int isSelf) {
        this.isSelf = isSelf;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public int getMonSales() {
        return monSales;
    }

    public void setMonSales(int monSales) {
        this.monSales = monSales;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getPreFulfilTime() {
        return preFulfilTime;
    }

    public void setPreFulfilTime(int preFulfilTime) {
        this.preFulfilTime = preFulfilTime;
    }

    public int getProvince() {
        return province;
    }

    public void setProvince(int province) {
        this.province = province;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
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

    public int getSellerDesc() {
        return sellerDesc;
    }

    public void setSellerDesc(int sellerDesc) {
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

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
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

    public int getSendWay() {
        return sendWay;
    }

    public void setSendWay(int sendWay) {
        this.sendWay = sendWay;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public int getSpecRegion() {
        return specRegion;
    }

    public void setSpecRegion(int specRegion) {
        this.specRegion = specRegion;
    }

    public int getSpecRegionDiscount() {
        return specRegionDiscount;
    }

    public void setSpecRegionDiscount(int specRegionDiscount) {
        this.specRegionDiscount = specRegionDiscount;
    }

    public String getSpecTime() {
        return specTime;
    }

    public void setSpecTime(String specTime) {
        this.specTime = specTime;
    }

    public int getSpecTimeDiscount() {
        return specTimeDiscount;
    }

    public void setSpecTimeDiscount(int specTimeDiscount) {
        this.specTimeDiscount = specTimeDiscount;
    }

    public int getStartPrice() {
        return startPrice;
    }

    public void setStartPrice(int startPrice) {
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
     * Static nested holder with a single String, attached with setSelfActiResult; it holds no
     * reference to the seller entry.
     */
    public static class SelfActiResultBean {

        private String takeVoucher;

        public String getTakeVoucher() {
            return takeVoucher;
        }

        public void setTakeVoucher(String takeVoucher) {
            this.takeVoucher = takeVoucher;
        }
    }

    /**
     * Static nested holder with a single int id, attached with setSellerDescribe; it reads 0 when
     * the id was never set.
     */
    public static class SellerDescribeBean {

        private int sellerDescId;

        public int getSellerDescId() {
            return sellerDescId;
        }

        public void setSellerDescId(int sellerDescId) {
            this.sellerDescId = sellerDescId;
        }
    }
}
