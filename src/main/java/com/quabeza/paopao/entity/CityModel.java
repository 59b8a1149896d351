/*
 * Plain holder for a city name and a NameSort string, with capitalized field names exposed through
 * matching getters and setters.
 */
package com.quabeza.paopao.entity;

public class CityModel {

    private String CityName;
    private String NameSort;

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String CityName) {
        this.CityName = CityName;
    }

    public String getNameSort() {
        return NameSort;
    }

    public void setNameSort(String NameSort) {
        this.NameSort = NameSort;
    }
}
