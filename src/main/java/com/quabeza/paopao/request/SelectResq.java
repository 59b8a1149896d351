/*
 * Holds a single city code String, stored and returned unchanged.
 */
package com.quabeza.paopao.request;

public class SelectResq {

    private String cityCode;

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityCode() {
        return cityCode;
    }
}
