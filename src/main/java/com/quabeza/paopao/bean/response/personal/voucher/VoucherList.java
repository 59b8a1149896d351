package com.quabeza.paopao.bean.response.personal.voucher;

/**
 * One voucher of the user; isFailure 1 = expired, useState 1 = used.
 */
public class VoucherList {
    private int shopId;
    private String shopName;
    private double couponValue;
    private double couponCondition;
    private int remainDays;
    private String failureTime;
    private int isFailure;
    private int useState;

    public int getShopId() {
        return shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public double getCouponCondition() {
        return couponCondition;
    }

    public int getRemainDays() {
        return remainDays;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public int getIsFailure() {
        return isFailure;
    }

    public int getUseState() {
        return useState;
    }
}
