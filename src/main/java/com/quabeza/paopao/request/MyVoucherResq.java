/*
 * Holds token, souce and integrateCrm as private Strings with setters and getters. Each reads null
 * until set, and no value is checked.
 */
package com.quabeza.paopao.request;

public class MyVoucherResq {
    private String token;
    private String souce;
    private String integrateCrm;

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }

    public void setSouce(String souce) {
        this.souce = souce;
    }

    public String getSouce() {
        return souce;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
