/*
 * Holds token, registrationId, type, status and integrateCrm as package-access Strings with
 * setters and getters. Each is null until set, and any class in this package can assign them
 * directly.
 */
package com.quabeza.paopao.request;

public class JPushReqs {
    String token;
    String registrationId;
    /**
     * type and status are free text, with no allowed values enforced here.
     */
    String type;
    String status;
    String integrateCrm;

    public void setToken(String token) {
        this.token = token;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public String getToken() {
        return token;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getType() {
        return type;
    }

    public String getStatus() {
        return status;
    }

    public String getIntegrateCrm() {
        return integrateCrm;
    }
}
