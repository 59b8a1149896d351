/*
 * Request body shared by the address calls. With only setters, a caller fills just what its call
 * needs, and Gson, which skips null fields by default, sends only those keys.
 */
package com.quabeza.paopao.bean.request;

/**
 * 收货地址请求：查询、保存（id 为空时新增）、删除、设为默认
 */
public class AddressReqs {
    private String id;
    private String addressId;
    private String token;
    private String integrateCrm;
    private String userName;
    private String userPhone;
    private String address;
    private String location;
    private String doorplate;
    private String community;
    /**
     * Coordinates are strings, so the caller decides how they are formatted when sent.
     */
    private String longitude;
    private String latitude;
    private String cityCode;

    /**
     * Setters return void, so a request is built one statement per field rather than chained.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setIntegrateCrm(String integrateCrm) {
        this.integrateCrm = integrateCrm;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setDoorplate(String doorplate) {
        this.doorplate = doorplate;
    }

    public void setCommunity(String community) {
        this.community = community;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }
}
