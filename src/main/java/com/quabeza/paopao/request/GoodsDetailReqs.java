/*
 * Both values are strings, so the page number is sent as text.
 */
package com.quabeza.paopao.request;

/**
 * 商品详情请求：商品 id 和评价页码
 */
public class GoodsDetailReqs {
    private String goodsId;
    private String num;

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
