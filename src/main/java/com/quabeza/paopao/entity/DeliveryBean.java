/*
 * Holds three read-only amounts as doubles; nothing here adds them up, so callers combine the fee
 * and the two differences themselves.
 */
package com.quabeza.paopao.entity;

/**
 * 配送费，以及特殊区域、特殊时段的差价
 */
public class DeliveryBean {
    private double deliveryFee;
    private double specRegionReduce;
    private double specTimeReduce;

    public double getDeliveryFee() {
        return deliveryFee;
    }

    public double getSpecRegionReduce() {
        return specRegionReduce;
    }

    public double getSpecTimeReduce() {
        return specTimeReduce;
    }
}
