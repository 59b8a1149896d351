/*
 * Read-only view of one listed shop. It holds the figures shown for the shop (score, monthly
 * sales, prices, per-capita spend, send time and distance), its open status and its activity data.
 * The class has getters only, so app code cannot change these values through it.
 */
package com.quabeza.paopao.bean.response.cate;

/**
 * A shop as listed on the home feed and in the collection; shopStatus 0 = closed.
 */
public class RecomListBean {
    private String shopId;
    private String shopName;
    private String logoImage;
    private String shopScore;
    private int monSales;
    /**
     * Prices are doubles, while the score, send time and distance arrive as text. Any arithmetic
     * or sorting on those three therefore needs parsing first, for example "4.8" to 4.8.
     */
    private double shopStartingprice;
    private double shopPrice;
    private double perCapita;
    private String sendTime;
    private String distance;
    private String deliveryWay;
    /**
     * Open status is an int, so test it as shopStatus == 0 rather than comparing strings.
     */
    private int shopStatus;
    /**
     * Activity data for the shop; the getter returns it as is with no default, so callers must
     * handle a null value.
     */
    private ActiShopResultBean actiShopResult;

    public String getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getShopScore() {
        return shopScore;
    }

    public int getMonSales() {
        return monSales;
    }

    public double getShopStartingprice() {
        return shopStartingprice;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public double getPerCapita() {
        return perCapita;
    }

    public String getSendTime() {
        return sendTime;
    }

    public String getDistance() {
        return distance;
    }

    public String getDeliveryWay() {
        return deliveryWay;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public ActiShopResultBean getActiShopResult() {
        return actiShopResult;
    }
}
