package com.quabeza.paopao.bean.other;

/**
 * Holder type of the order status screen.
 */
public class OrderDetails {

    public static class DataBean {
    }
}
