/*
 * Holds the parameters of one running-order submission as String fields with bean-style getters
 * and setters, and does no parsing, validation or arithmetic. Coordinates, amounts, distances and
 * type codes stay as the caller's text, so a format change is made by whoever fills the object.
 * Two fields start with defaults, moneyType "2" and sourceType "1". Every other field is null
 * until set. Calls can come in any order, and a later setter simply overwrites an earlier value.
 */
package com.quabeza.paopao.request;

public class CommitRunningOrderReqs {
    /**
     * No access modifier, like the other fields here, so any class in this package can read or
     * assign it directly without the setter.
     */
    String token;
    String cityCode;//城市编号
    String sendAddress;//发货地址
    /**
     * Kept as free text: nothing here checks that the value is "1" or "2", so any string set is
     * held unchanged.
     */
    String orderType;//订单类型(1表示没有取货地址,2是有取货地址，取货地址不用填写)
    /**
     * Coordinates are stored as given, with no parsing or range check. Precision and number format
     * depend entirely on the caller.
     */
    String sendLongitude;//发货地址经度
    String sendLatitude;//发货地址纬度
    String sendPhone;//发货人号码
    String sendName;//发货人名字
    String getAddress;//取货地址
    String getLongitude;//取货地址经度
    String getLatitude;//取货地址纬度
    String getPhone;//取货地址电话
    String getName;//取货地址取货人
    String warm;//保温要求
    String sendTime;//送达时间
    String thingName;//物品名称
    String leaveMessage;//留言
    /**
     * The money amounts are plain text, and no relation between payMoney, quoteMoney and
     * goodsMoney is enforced or computed here.
     */
    String payMoney;//加价支付
    String quoteMoney;//防止修改的报价
    String goodsMoney;//物品价值
    /**
     * This longitude/latitude pair is independent of the send and get pairs, and setting one pair
     * never changes another.
     */
    String longitude;//手标经度
    String latitude;//手标纬度
    String orderNum;//快照秒数
    String lineLongTime;//防止修改的折线距离
    /**
     * The field has no default. If the caller sets nothing it stays null, not "-1", so the "-1"
     * described above must be set explicitly.
     */
    String lineId;//路线id(加价规则需要加入，mapID中获取,若 为空则传-1)
    /**
     * Assigned at construction, so a new instance returns "2" from getMoneyType until setMoneyType
     * runs. Setting null stores null and does not restore "2".
     */
    String moneyType ="2";//支付类型（1余额支付，2微信支付）//默认为微信支付
    /**
     * A fresh instance carries moneyType "2" and sourceType "1" together. The two are set
     * separately, and changing one leaves the other as it was.
     */
    String sourceType="1";//类型 0线下支付  1微信支付   3zfb支付
    /**
     * No default here, so getIntegrateCrm returns null until it is set. ErrandOrderReqs instead
     * starts the same field at "1".
     */
    String integrateCrm;//区分版本

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setMoneyType(String moneyType) {
        this.moneyType = moneyType;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMoneyType() {
        return moneyType;
    }

    public String getLatitude() {
        return latitude;
    }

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

    public void setSendAddress(String sendAddress) {
        this.sendAddress = sendAddress;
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

    /**
     * The field is named getAddress, so the bean pattern gives the doubled accessor names
     * getGetAddress and setGetAddress. They read and write only that field.
     */
    public String getGetAddress() {
        return getAddress;
    }

    public void setGetAddress(String getAddress) {
        this.getAddress = getAddress;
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

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public String getQuoteMoney() {
        return quoteMoney;
    }

    /**
     * Stores the quote exactly as passed and does not compare it with payMoney or recompute it.
     */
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

    /**
     * Overwrites the distance text with no unit conversion or check.
     */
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

    /**
     * Replaces the default "1". Passing null leaves the field null rather than putting the default
     * back.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }
}
