/*
 * A single status string; callers compare its text, because it is not parsed to a number here.
 */
package com.quabeza.paopao.entity;

/**
 * 商品收藏状态："1" 已收藏，"2" 未收藏
 */
public class GoodsCollectResp {
    private String result;

    public String getResult() {
        return result;
    }
}
