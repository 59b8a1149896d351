package com.quabeza.paopao.bean.response.cate;

/**
 * One spec (size) of a goods item with its own price.
 */
public class GoodsSpecListBean {
    private int id;
    private String name;
    private double price;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
