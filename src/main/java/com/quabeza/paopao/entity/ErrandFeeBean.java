package com.quabeza.paopao.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A price quote of an errand (errands/cost): the fee and the order number it is bound to.
 */
public class ErrandFeeBean {
    @SerializedName("money")
    private double errandFees;
    private String orderNo;

    public double getErrandFees() {
        return errandFees;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
