/*
 * Carries an order submission made of 33 string fields. They include token, city code and order
 * number, payment and voucher amounts, and start and end points with coordinates, address, phone
 * and name. They also include goods details, line-up and timing values, source and code values, a
 * second latitude/longitude pair and integrateCrm. It implements Parcelable so the whole object
 * can be passed between Android components. writeToParcel writes every field as a string in one
 * fixed sequence, the private Parcel constructor reads them back in that same sequence, and
 * CREATOR connects that constructor to the framework.
 */
package com.quabeza.paopao.request;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.annotation.Column;

public class CommitRunOrderResq implements Parcelable {


    /**
     * Android finds this public static CREATOR field by name when unparcelling. createFromParcel
     * delegates to the private Parcel constructor, and newArray only allocates an array of the
     * requested size, so newArray(3) gives three null slots.
     */
    public static final Creator<CommitRunOrderResq> CREATOR = new Creator<CommitRunOrderResq>() {
        @Override
        public CommitRunOrderResq createFromParcel(Parcel in) {
            return new CommitRunOrderResq(in);
        }

        @Override
        public CommitRunOrderResq[] newArray(int size) {
            return new CommitRunOrderResq[size];
        }
    };

    @Column(ignore = true)
    private String token;
    /**
     * Every field starts null. A field that is never set is written to the Parcel as null and read
     * back as null.
     */
    private String cityCode;
    private String orderNo;
    private String orderType;
    /**
     * Money values such as payMoney, preferentPrice, voucherReduce and goodsEstimatePrice are held
     * as strings, so this class does no rounding or numeric check, and whatever text is set is
     * what gets parcelled.
     */
    private String payMoney;
    private String preferentPrice;
    private String voucherReduce;
    private String voucherId;
    private String beginLongitude;
    private String beginLatitude;
    private String beginAddress;
    private String beginPhone;
    private String beginName;
    private String endLongitude;
    private String endLatitude;
    private String endAddress;
    private String endPhone;
    private String endName;
    private String goodsType;
    private String goodsName;
    private String goodsWeight;
    private String goodsEstimatePrice;
    private String lineUpType;
    private String lineLongTime;
    private String startTime;
    private String leaveMessage;
    private String sourceType;
    private String sendTime;
    private String applet;
    private String code;
    /**
     * This pair is distinct from the begin and end coordinates. The Parcel carries latitude before
     * longitude, and both the writer and the reader depend on that order.
     */
    private String latitude;
    private String longitude;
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

    /**
     * Leaves every field null so the object can be filled through setters. The private constructor
     * below is called only from CREATOR.
     */
    public CommitRunOrderResq() {
    }


    /**
     * Reads exactly 33 strings in the order writeToParcel writes them. A Parcel has no field
     * names, so adding, removing or reordering a read here without the same change in
     * writeToParcel shifts every later value. For example, dropping the cityCode read would make
     * orderNo receive the city code and cityCode stay null.
     */
    private CommitRunOrderResq(Parcel in) {
        token = in.readString();
        cityCode = in.readString();
        orderNo = in.readString();
        orderType = in.readString();
        payMoney = in.readString();
        preferentPrice = in.readString();
        voucherReduce = in.readString();
        voucherId = in.readString();
        beginLongitude = in.readString();
        beginLatitude = in.readString();
        beginAddress = in.readString();
        beginPhone = in.readString();
        beginName = in.readString();
        endLongitude = in.readString();
        endLatitude = in.readString();
        endAddress = in.readString();
        endPhone = in.readString();
        endName = in.readString();
        goodsType = in.readString();
        goodsName = in.readString();
        goodsWeight = in.readString();
        goodsEstimatePrice = in.readString();
        lineUpType = in.readString();
        lineLongTime = in.readString();
        startTime = in.readString();
        leaveMessage = in.readString();
        sourceType = in.readString();
        sendTime = in.readString();
        applet = in.readString();
        code = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        // integrateCrm is the last value in the Parcel, so any new field has to be appended after
        // it in both this constructor and writeToParcel.
        integrateCrm = in.readString();
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    public void setPreferentPrice(String preferentPrice) {
        this.preferentPrice = preferentPrice;
    }

    public void setVoucherReduce(String voucherReduce) {
        this.voucherReduce = voucherReduce;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public void setBeginLongitude(String beginLongitude) {
        this.beginLongitude = beginLongitude;
    }

    public void setBeginLatitude(String beginLatitude) {
        this.beginLatitude = beginLatitude;
    }

    public void setBeginAddress(String beginAddress) {
        this.beginAddress = beginAddress;
    }

    public void setBeginPhone(String beginPhone) {
        this.beginPhone = beginPhone;
    }

    public void setBeginName(String beginName) {
        this.beginName = beginName;
    }

    public void setEndLongitude(String endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setEndLatitude(String endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public void setEndPhone(String endPhone) {
        this.endPhone = endPhone;
    }

    public void setEndName(String endName) {
        this.endName = endName;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public void setGoodsEstimatePrice(String goodsEstimatePrice) {
        this.goodsEstimatePrice = goodsEstimatePrice;
    }

    public void setLineUpType(String lineUpType) {
        this.lineUpType = lineUpType;
    }

    public void setLineLongTime(String lineLongTime) {
        this.lineLongTime = lineLongTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public void setApplet(String applet) {
        this.applet = applet;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getToken() {
        return token;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public String getPreferentPrice() {
        return preferentPrice;
    }

    public String getVoucherReduce() {
        return voucherReduce;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public String getBeginLongitude() {
        return beginLongitude;
    }

    public String getBeginLatitude() {
        return beginLatitude;
    }

    public String getBeginAddress() {
        return beginAddress;
    }

    public String getBeginPhone() {
        return beginPhone;
    }

    public String getBeginName() {
        return beginName;
    }

    public String getEndLongitude() {
        return endLongitude;
    }

    public String getEndLatitude() {
        return endLatitude;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getEndPhone() {
        return endPhone;
    }

    public String getEndName() {
        return endName;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public String getGoodsEstimatePrice() {
        return goodsEstimatePrice;
    }

    public String getLineUpType() {
        return lineUpType;
    }

    public String getLineLongTime() {
        return lineLongTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getApplet() {
        return applet;
    }

    public String getCode() {
        return code;
    }

    /**
     * Returns 0 because no field holds a file descriptor; every value is a plain string.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. Each field, including the LitePal-ignored token, goes through
     * writeString, so null values survive the round trip as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(cityCode);
        dest.writeString(orderNo);
        dest.writeString(orderType);
        dest.writeString(payMoney);
        dest.writeString(preferentPrice);
        dest.writeString(voucherReduce);
        dest.writeString(voucherId);
        dest.writeString(beginLongitude);
        dest.writeString(beginLatitude);
        dest.writeString(beginAddress);
        dest.writeString(beginPhone);
        dest.writeString(beginName);
        dest.writeString(endLongitude);
        dest.writeString(endLatitude);
        dest.writeString(endAddress);
        dest.writeString(endPhone);
        dest.writeString(endName);
        dest.writeString(goodsType);
        dest.writeString(goodsName);
        dest.writeString(goodsWeight);
        dest.writeString(goodsEstimatePrice);
        dest.writeString(lineUpType);
        dest.writeString(lineLongTime);
        dest.writeString(startTime);
        dest.writeString(leaveMessage);
        dest.writeString(sourceType);
        dest.writeString(sendTime);
        dest.writeString(applet);
        dest.writeString(code);
        // latitude is written before longitude, matching the read order in the Parcel constructor.
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(integrateCrm);
    }
}
