/*
 * Holds the inputs of one errand request as Strings: token, run type, city code, two coordinate
 * pairs (send side and get side), goods and quote amounts, and a line time. Every field starts
 * null except moneyType, which is "2", and callers fill it through setters after the implicit
 * no-argument constructor.
 */
package com.quabeza.paopao.bean.request;

public class ErrandOrderReqs {

    String token;
    String runType;
    String cityCode;
    String sendLongitude;
    String sendLatitude;
    /**
     * getLongitude and getLatitude are the receiving-side coordinates, so their accessors are
     * named getGetLongitude and setGetLatitude.
     */
    String getLongitude;
    String getLatitude;
    String goodsMoney;
    String quoteMoney;
    String lineLongTime;

    /**
     * No accessor exists for moneyType, so it stays "2" unless code in this package assigns it;
     * unlike CommitRunningOrderReqs, this class has no sourceType field.
     */
    String moneyType="2";

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }


    public String getRunType() {
        return runType;
    }

    public void setRunType(String runType) {
        this.runType = runType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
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

    public String getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(String goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public String getQuoteMoney() {
        return quoteMoney;
    }

    public void setQuoteMoney(String quoteMoney) {
        this.quoteMoney = quoteMoney;
    }

    public String getLineLongTime() {
        return lineLongTime;
    }

    public void setLineLongTime(String lineLongTime) {
        this.lineLongTime = lineLongTime;
    }
}
