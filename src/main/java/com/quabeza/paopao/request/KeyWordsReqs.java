/*
 * Single-field request; the city is set by the caller and has no getter.
 */
package com.quabeza.paopao.request;

/**
 * 热门关键词请求：城市编码
 */
public class KeyWordsReqs {
    private String city;

    public void setCity(String city) {
        this.city = city;
    }
}
