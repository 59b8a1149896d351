/*
 * Carries a single city code as a String, null until setCityCode is called.
 */
package com.quabeza.paopao.bean.request;

public class ErrandReqs {
   String cityCode;

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
