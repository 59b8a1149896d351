/*
 * Holds the fields of one order commit made of two locations, a sender side and a receiving side,
 * each with longitude, latitude, address, name and phone, plus money amounts, a time, a message
 * and line details, all as Strings. Fields are package-private and start null, except moneyType,
 * fixed at "2", and sourceType, starting at "1". Only the implicit no-argument constructor exists,
 * so callers fill the object through setters; nothing is checked or computed.
 */
package com.quabeza.paopao.bean.request;

public class CommitRunningOrderReqs {

    /**
     * With no initializer, any field a caller skips stays null, unlike the "-1" defaults of
     * CommitCateOrderReqs.
     */
    String token;
    String cityCode;
    String orderType;
    String sendLongitude;
    String sendLatitude;
    String sendAddress;
    /**
     * Fields whose names begin with get hold the receiving side, so their accessors read as
     * getGetLongitude, setGetLatitude and so on.
     */
    String getLongitude;
    String getLatitude;
    String getAddress;
    String sendName;
    String sendPhone;
    String getName;
    String getPhone;
    String payMoney;
    String quoteMoney;
    String goodsMoney;
    String sendTime;
    String leaveMessage;
    String warm;
    String thingName;

    /**
     * lineLongTime, lineId and orderNum also start null and can only be set through their setters.
     */
    String lineLongTime;
    String lineId;
    String orderNum;

    /**
     * moneyType has no getter or setter, so its value stays "2" unless code in the same package
     * assigns the field directly.
     */
    String moneyType="2";


    /**
     * Starts as "1"; setSourceType may replace it, including with null.
     */
    String sourceType="1";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getSendAddress() {
        return sendAddress;
    }

    /**
     * The parameter name differs from the field, but the value lands in sendAddress and is what
     * getSendAddress returns.
     */
    public void setSendAddress(String sendDetailAddress) {
        this.sendAddress = sendDetailAddress;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getSendLongitude() {
        return sendLongitude;
    }

    public void setSendLongitude(String sendLongitude) {
        this.sendLongitude = sendLongitude;
    }

    public String getSendLatitude() {
        return sendLatitude;
    }

    public void setSendLatitude(String sendLatitude) {
        this.sendLatitude = sendLatitude;
    }

    public String getSendPhone() {
        return sendPhone;
    }

    public void setSendPhone(String sendPhone) {
        this.sendPhone = sendPhone;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getGetAddress() {
        return getAddress;
    }

    /**
     * Stores into getAddress, which getGetAddress reads back.
     */
    public void setGetAddress(String getDetailAddress) {
        this.getAddress = getDetailAddress;
    }

    public String getGetLongitude() {
        return getLongitude;
    }

    public void setGetLongitude(String getLongitude) {
        this.getLongitude = getLongitude;
    }

    public String getGetLatitude() {
        return getLatitude;
    }

    public void setGetLatitude(String getLatitude) {
        this.getLatitude = getLatitude;
    }

    public String getGetPhone() {
        return getPhone;
    }

    public void setGetPhone(String getPhone) {
        this.getPhone = getPhone;
    }

    public String getGetName() {
        return getName;
    }

    public void setGetName(String getName) {
        this.getName = getName;
    }

    public String getWarm() {
        return warm;
    }

    public void setWarm(String warm) {
        this.warm = warm;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public String getThingName() {
        return thingName;
    }

    public void setThingName(String thingName) {
        this.thingName = thingName;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    /**
     * payMoney, quoteMoney and goodsMoney are separate Strings; no relation between them is kept
     * or computed here.
     */
    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getQuoteMoney() {
        return quoteMoney;
    }

    public void setQuoteMoney(String quoteMoney) {
        this.quoteMoney = quoteMoney;
    }

    public String getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(String goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getLineLongTime() {
        return lineLongTime;
    }

    public void setLineLongTime(String lineLongTime) {
        this.lineLongTime = lineLongTime;
    }

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
