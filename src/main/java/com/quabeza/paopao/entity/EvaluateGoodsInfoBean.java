/*
 * Holds the rating of one goods item and can only be written here: the three setters fill it, and
 * no getter reads it back.
 */
package com.quabeza.paopao.entity;

/**
 * 评价中的一件商品：whetherPraise 0 未选，1 赞，2 踩
 */
public class EvaluateGoodsInfoBean {
    private String goodsId;
    private String goodsName;
    private String whetherPraise;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    /**
     * Accepts any string, and nothing checks it against the three values.
     */
    public void setWhetherPraise(String whetherPraise) {
        this.whetherPraise = whetherPraise;
    }
}
