/*
 * Holds the inputs of one errand order as String fields with bean accessors and no logic. The
 * fields have package access, so classes in this package can bypass the setters. moneyType starts
 * at "2" and integrateCrm at "1". All other fields start null, and each setter overwrites its
 * field with whatever is passed.
 */
package com.quabeza.paopao.request;

public class ErrandOrderReqs {
    /**
     * Package-private, so code in the same package can assign it without setToken.
     */
    String token;
    String runType;// 类型（0送餐，1服务，2跑腿）
    String cityCode;// 城市编码
    String sendLongitude;//发货地址经度
    String sendLatitude;//发货地址纬度
    String getLongitude;//取货地址经度
    String getLatitude;//取货地址纬度
    String goodsMoney;//物品价值
    String quoteMoney;//防止修改的报价
    String lineLongTime;//防止修改的折线距离
    /**
     * A fresh instance returns "2" from getMoneyType. setMoneyType with null stores null, not the
     * default.
     */
    String moneyType ="2";//支付类型（0线下支付，1余额支付，2微信支付）//默认为微信支付
    /**
     * Defaults to "1" here, while the sibling request classes leave integrateCrm null until set.
     * Callers relying on the default get "1" only from this class.
     */
    String integrateCrm="1";

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public String getMoneyType() {
        return moneyType;
    }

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
