/*
 * Read-only data for a shop's page: identity and contact, delivery window and delivery time,
 * starting price and fee, open status, and the image fields.
 */
package com.quabeza.paopao.bean.response.cate;

/**
 * Shop page data; send times are "HH:mm", image fields comma lists of relative paths.
 */
public class ShopInfoBean {
    private int id;
    private String shopName;
    private String shopDesc;
    private String shopAddress;
    private String shopPhone;
    /**
     * The window bounds stay strings, so comparing them with the clock needs parsing first; for
     * example, "09:30" becomes 9 h 30 min.
     */
    private String sendStartTime;
    private String sendEndTime;
    /**
     * sendTime is an int here but a string in RecomListBean, so code that formats one cannot take
     * the other unchanged.
     */
    private int sendTime;
    private int shopStatus;
    private double shopStartingprice;
    private double shopPrice;
    private String logoImage;
    private String shopIcon;
    /**
     * A value such as "a.jpg,b.jpg" splits on commas into two relative paths, and each needs a
     * base address before it can be loaded.
     */
    private String envirImg;
    private String businessLicence;

    public int getId() {
        return id;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getSendStartTime() {
        return sendStartTime;
    }

    public String getSendEndTime() {
        return sendEndTime;
    }

    public int getSendTime() {
        return sendTime;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public double getShopStartingprice() {
        return shopStartingprice;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getShopIcon() {
        return shopIcon;
    }

    public String getEnvirImg() {
        return envirImg;
    }

    public String getBusinessLicence() {
        return businessLicence;
    }
}
