/*
 * Holds the parameters of one home-list query: city, position, page and two type codes, all as
 * private Strings with setters and getters. None has a default, and nothing is parsed or checked.
 */
package com.quabeza.paopao.request;

public class HomeResq {
    private String cityCode;
    private String longitude;
    private String latitude;
    /**
     * Page number kept as text. There is no default, so it reads null, not "1", until setPageNum
     * runs.
     */
    private String pageNum;
    private String sortType;
    /**
     * Separate from sortType, and each is set and read independently.
     */
    private String sieveType;

    public void setSieveType(String sieveType) {
        this.sieveType = sieveType;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setPageNum(String pageNum) {
        this.pageNum = pageNum;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getPageNum() {
        return pageNum;
    }

    public String getSortType() {
        return sortType;
    }

    public String getSieveType() {
        return sieveType;
    }
}
