/*
 * Holds one shop's record as plain fields with paired getters and setters, and lets it cross
 * Android component boundaries as a Parcelable. writeToParcel flattens all 25 fields in a fixed
 * order, and the protected Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two lists must stay aligned field for field. Numeric fields read 0 or 0.0 and
 * String fields read null until they are set, and none of the accessors checks or converts
 * anything.
 */
package com.quabeza.paopao.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShopListBean implements Parcelable {

    /**
     * adtime :
     * businessId :
     * businessManager :
     * businessPhone :
     * categorySign :
     * endTime :
     * infoPhone :
     * isSelf : 0
     * logo : null
     * monSales : 0
     * onlineStatus : 0
     * perCapitaLay : 0
     * score : 0.0
     * sellerId : 0
     * shopAddress : null
     * shopAdmin : null
     * shopId : 0
     * shopLatitude : null
     * shopLongitude : null
     * shopName : null
     * shopNotice : null
     * shopPhone : null
     * shopStatus : 0
     * sort : 0
     * startTime :
     */

    private String adtime;
    private String businessId;
    private String businessManager;
    private String businessPhone;
    private String categorySign;
    private String endTime;
    private String infoPhone;
    /**
     * The flag-like and count fields are stored as int, so a field that was never set reads 0 and
     * cannot be told apart from an explicit 0.
     */
    private int isSelf;
    private String logo;
    private int monSales;
    private int onlineStatus;
    private int perCapitaLay;
    /**
     * score is the only double field, and it travels through writeDouble and readDouble rather
     * than the int calls used for the other numbers.
     */
    private double score;
    private int sellerId;
    private String shopAddress;
    private String shopAdmin;
    private int shopId;
    /**
     * The coordinates are kept as Strings, so any numeric use needs parsing by the caller, and a
     * null value survives a parcel round trip unchanged.
     */
    private String shopLatitude;
    private String shopLongitude;
    private String shopName;
    private String shopNotice;
    private String shopPhone;
    private int shopStatus;
    private int sort;
    private String startTime;

    public String getAdtime() {
        return adtime;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBusinessManager() {
        return businessManager;
    }

    public void setBusinessManager(String businessManager) {
        this.businessManager = businessManager;
    }

    public String getBusinessPhone() {
        return businessPhone;
    }

    public void setBusinessPhone(String businessPhone) {
        this.businessPhone = businessPhone;
    }

    public String getCategorySign() {
        return categorySign;
    }

    public void setCategorySign(String categorySign) {
        this.categorySign = categorySign;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getInfoPhone() {
        return infoPhone;
    }

    public void setInfoPhone(String infoPhone) {
        this.infoPhone = infoPhone;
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

    public int getOnlineStatus() {
        return onlineStatus;
    }

    public void setOnlineStatus(int onlineStatus) {
        this.onlineStatus = onlineStatus;
    }

    public int getPerCapitaLay() {
        return perCapitaLay;
    }

    public void setPerCapitaLay(int perCapitaLay) {
        this.perCapitaLay = perCapitaLay;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getSellerId() {
        return sellerId;
    }

    public void setSellerId(int sellerId) {
        this.sellerId = sellerId;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopAdmin() {
        return shopAdmin;
    }

    public void setShopAdmin(String shopAdmin) {
        this.shopAdmin = shopAdmin;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopLatitude() {
        return shopLatitude;
    }

    public void setShopLatitude(String shopLatitude) {
        this.shopLatitude = shopLatitude;
    }

    public String getShopLongitude() {
        return shopLongitude;
    }

    public void setShopLongitude(String shopLongitude) {
        this.shopLongitude = shopLongitude;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopNotice() {
        return shopNotice;
    }

    public void setShopNotice(String shopNotice) {
        this.shopNotice = shopNotice;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public void setShopPhone(String shopPhone) {
        this.shopPhone = shopPhone;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns 0 because no field holds a file descriptor, so no special marshalling flag is
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in declaration order and ignores flags. A Parcel has no field names, so
     * position is the only key: if a new int were written right after isSelf but not read there in
     * the constructor, logo would be read from that int's slot and every later read would land on
     * the wrong data. writeString accepts null, and readString returns null for it, so null
     * Strings round-trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.adtime);
        dest.writeString(this.businessId);
        dest.writeString(this.businessManager);
        dest.writeString(this.businessPhone);
        dest.writeString(this.categorySign);
        dest.writeString(this.endTime);
        dest.writeString(this.infoPhone);
        dest.writeInt(this.isSelf);
        dest.writeString(this.logo);
        dest.writeInt(this.monSales);
        dest.writeInt(this.onlineStatus);
        dest.writeInt(this.perCapitaLay);
        dest.writeDouble(this.score);
        dest.writeInt(this.sellerId);
        dest.writeString(this.shopAddress);
        dest.writeString(this.shopAdmin);
        dest.writeInt(this.shopId);
        dest.writeString(this.shopLatitude);
        dest.writeString(this.shopLongitude);
        dest.writeString(this.shopName);
        dest.writeString(this.shopNotice);
        dest.writeString(this.shopPhone);
        dest.writeInt(this.shopStatus);
        dest.writeInt(this.sort);
        dest.writeString(this.startTime);
    }

    /**
     * Rebuilds an instance by reading the fields in exactly the order writeToParcel wrote them, so
     * it must be changed in lockstep with that method. Being protected, it can be called only from
     * this package or a subclass, and other code gets instances from a parcel through CREATOR.
     */
    protected ShopListBean(Parcel in) {
        this.adtime = in.readString();
        this.businessId = in.readString();
        this.businessManager = in.readString();
        this.businessPhone = in.readString();
        this.categorySign = in.readString();
        this.endTime = in.readString();
        this.infoPhone = in.readString();
        this.isSelf = in.readInt();
        this.logo = in.readString();
        this.monSales = in.readInt();
        this.onlineStatus = in.readInt();
        this.perCapitaLay = in.readInt();
        this.score = in.readDouble();
        this.sellerId = in.readInt();
        this.shopAddress = in.readString();
        this.shopAdmin = in.readString();
        this.shopId = in.readInt();
        this.shopLatitude = in.readString();
        this.shopLongitude = in.readString();
        this.shopName = in.readString();
        this.shopNotice = in.readString();
        this.shopPhone = in.readString();
        this.shopStatus = in.readInt();
        this.sort = in.readInt();
        this.startTime = in.readString();
    }

    /**
     * The Android framework looks up this static field by the name CREATOR to unparcel the type;
     * without it, reading a ShopListBean back from a Parcel or Bundle fails at runtime.
     */
    public static final Parcelable.Creator<ShopListBean> CREATOR = new Parcelable.Creator<ShopListBean>() {
        @Override
        public ShopListBean createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes exactly the 25 values that one
            // writeToParcel call produced.
            return new ShopListBean(source);
        }

        @Override
        public ShopListBean[] newArray(int size) {
            // Returns an array of nulls of the requested size, which the framework fills when it
            // unparcels an array of this type.
            return new ShopListBean[size];
        }
    };
}
