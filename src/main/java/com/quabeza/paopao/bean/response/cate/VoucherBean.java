package com.quabeza.paopao.bean.response.cate;

import java.io.Serializable;

/**
 * A voucher of the user usable at the shop being settled (voucherDTO of settlement and re-pay).
 */
public class VoucherBean implements Serializable {
    private String voucherId;
    private String shopName;
    private double couponValue;
    private double couponCondition;
    private String failureTime;

    public String getVoucherId() {
        return voucherId;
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

    public String getFailureTime() {
        return failureTime;
    }
}
