/*
 * Wraps a single package-access cityCode String, null until set, with a getter and setter.
 */
package com.quabeza.paopao.request;

public class ErrandReqs {
    String cityCode;//城市编号

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
