/*
 * Holds the inputs of one errand-fee request as String fields with plain getters and setters.
 * There is no default, parsing or validation, so every field reads null until set and keeps the
 * caller's text unchanged. Begin, end and current positions are three separate coordinate pairs,
 * and businesType, lineLongTime and goodsWeight go along with them as text.
 */
package com.quabeza.paopao.request;

public class ErrandFeeResq {

    /**
     * The begin and end pairs are independent fields. Nothing checks that both halves of a pair
     * are set or that begin differs from end.
     */
    private String beginLongitude;
    private String beginLatitude;
    private String endLongitude;
    private String endLatitude;
    private String cityCode;
    private String token;
    /**
     * Stored as any string, so a value other than 1 or 2 is held just as it is passed.
     */
    private String businesType;//订单类型1:代送，2:代买
    private String lineLongTime;//路线长度
    /**
     * Weight is text with no unit or numeric check here.
     */
    private String goodsWeight;//商品重量


    /**
     * A third coordinate pair, kept apart from the begin and end points and set through its own
     * setters.
     */
    private String longitude;
    private String latitude;
    private String integrateCrm;

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getToken() {
        return token;
    }

    public String getBusinesType() {
        return businesType;
    }

    public String getBeginLongitude() {
        return beginLongitude;
    }

    public String getBeginLatitude() {
        return beginLatitude;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getLineLongTime() {
        return lineLongTime;
    }
    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Stores the type code unchanged and does no check against the two values listed on the field.
     */
    public void setBusinesType(String businesType) {
        this.businesType = businesType;
    }

    public void setBeginLongitude(String beginLongitude) {
        this.beginLongitude = beginLongitude;
    }

    public void setBeginLatitude(String beginLatitude) {
        this.beginLatitude = beginLatitude;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setLineLongTime(String lineLongTime) {
        this.lineLongTime = lineLongTime;
    }
}
