/*
 * Holds the parameters of an order list request: token, num, status, mtd and integrateCrm, all
 * Strings. Each setter stores its argument unchanged and each getter returns it, so null or empty
 * values pass straight through; num is never parsed as a number here.
 */
package com.quabeza.paopao.request;

public class OrderListReqs {

    private String token;
    private String num;
    private String status;
    private String mtd;
    private String integrateCrm;
    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }
    public String getIntegrateCrm() {
        return integrateCrm;
    }
    public void setToken(String token) {
        this.token = token;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setMtd(String mtd) {
        this.mtd = mtd;
    }

    public String getToken() {
        return token;
    }

    public String getNum() {
        return num;
    }

    public String getStatus() {
        return status;
    }

    public String getMtd() {
        return mtd;
    }

}
