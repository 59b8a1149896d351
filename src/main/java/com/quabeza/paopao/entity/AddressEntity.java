package com.quabeza.paopao.entity;

import java.util.List;

/**
 * The user's saved addresses as address/customerAddress sends them ({"data":[...]}).
 */
public class AddressEntity {
    private List<MemberAddressListBean> data;

    public List<MemberAddressListBean> getData() {
        return data;
    }

    public static class MemberAddressListBean {
        private String id;
        private String userName;
        private String userPhone;
        private String address;
        private String location;
        private String doorplate;
        private String latitude;
        private String longitude;
        private String cityCode;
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

        public String getIsDefault() {
            return isDefault;
        }
    }
}
