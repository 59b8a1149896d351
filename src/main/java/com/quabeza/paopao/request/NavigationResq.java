/*
 * Holds the string parameters of one request: a city code, a longitude and latitude pair, a page
 * number, a sort type, a sieve type and a category id. Every field is a String with a plain setter
 * and getter, so any value, including null, is stored as given and returned unchanged; nothing
 * here parses, range-checks or defaults a value.
 */
package com.quabeza.paopao.request;

public class NavigationResq {

    private String cityCode;
    /**
     * Coordinates are kept as text rather than numbers, so callers format and parse them
     * themselves.
     */
    private String longitude;
    private String latitude;
    private String pageNum;
    private String sortType;
    private String sieveType;
    private String categoryId;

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

    public void setSieveType(String sieveType) {
        this.sieveType = sieveType;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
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

    public String getCategoryId() {
        return categoryId;
    }
}
