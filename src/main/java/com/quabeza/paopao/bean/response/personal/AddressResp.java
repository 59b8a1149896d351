/*
 * Wraps the user's saved addresses. Each AddressBean holds the contact, the text address with its
 * location and doorplate, the map coordinates as strings, the city code and the default flag.
 */
package com.quabeza.paopao.bean.response.personal;

import java.util.List;

/**
 * 收货地址列表，默认地址在第一个
 */
public class AddressResp {
    /**
     * The list keeps the order in which it was received; nothing here reorders it, so the
     * default-first rule rests on the sender.
     */
    private List<AddressBean> data;

    public List<AddressBean> getData() {
        return data;
    }

    public static class AddressBean {
        private String id;
        private String userName;
        private String userPhone;
        private String address;
        private String location;
        private String doorplate;
        /**
         * Coordinates are strings. Convert them, for example with Double.parseDouble, before using
         * them on a map, and expect a NumberFormatException on malformed text.
         */
        private String latitude;
        private String longitude;
        private String cityCode;
        // "1" 默认地址
        private String isDefault;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public String getAddress() {
            return address;
        }

        public String getLocation() {
            return location;
        }

        public String getDoorplate() {
            return doorplate;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getCityCode() {
            return cityCode;
        }

        /**
         * Test with "1".equals(getIsDefault()) so that a null flag counts as not default.
         */
        public String getIsDefault() {
            return isDefault;
        }
    }
}
