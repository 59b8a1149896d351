/*
 * Wraps a list of user voucher entries, each a UserVoucheListBean of plain fields with getters and
 * setters. Nothing is computed or checked. The list is stored and returned by reference and is
 * null until set, and each entry keeps its values exactly as given.
 */
package com.quabeza.paopao.entity;

import java.util.List;

public class VoucherResp {

    private List<UserVoucheListBean> userVoucheList;

    public List<UserVoucheListBean> getUserVoucheList() {
        return userVoucheList;
    }

    public void setUserVoucheList(List<UserVoucheListBean> userVoucheList) {
        this.userVoucheList = userVoucheList;
    }

    /**
     * Has the same field names as VerifySucessBean.VoucherListBean, but isEmploy, sellerId and uid
     * are int instead of String, and this class is not Serializable. Copying between the two types
     * therefore needs conversions: String.valueOf(3) gives "3" one way, and Integer.parseInt("3")
     * gives 3 the other, though the latter throws NumberFormatException on null or non-numeric
     * text.
     */
    public static class UserVoucheListBean {

        private String adtime;
        private String city;
        /**
         * condition is a nullable Double, so unboxing an unset value into a double throws
         * NullPointerException.
         */
        private Double condition;
        private String couponValue;
        private String failureTime;
        /**
         * The int fields isEmploy, sellerId and uid default to 0 when never set, so an unset value
         * cannot be told apart from a real 0.
         */
        private int isEmploy;
        private String isExpired;
        private String province;
        private String region;
        private int sellerId;
        private String sellerName;
        private int uid;
        /**
         * userVoucherId stays a String even though uid is an int, so the two identifiers need
         * different handling when compared or combined.
         */
        private String userVoucherId;
        private String validity;
        private String voucherName;
        private String voucherType;
        private String voucherTypeName;

        public void setVoucherTypeName(String voucherTypeName) {
            this.voucherTypeName = voucherTypeName;
        }

        public String getVoucherTypeName() {
            return voucherTypeName;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Double getCondition() {
            return condition;
        }

        public void setCondition(Double condition) {
            this.condition = condition;
        }

        public String getCouponValue() {
            return couponValue;
        }

        public void setCouponValue(String couponValue) {
            this.couponValue = couponValue;
        }

        public String getFailureTime() {
            return failureTime;
        }

        public void setFailureTime(String failureTime) {
            this.failureTime = failureTime;
        }

        public int getIsEmploy() {
            return isEmploy;
        }

        public void setIsEmploy(int isEmploy) {
            this.isEmploy = isEmploy;
        }

        public String getIsExpired() {
            return isExpired;
        }

        public void setIsExpired(String isExpired) {
            this.isExpired = isExpired;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUserVoucherId() {
            return userVoucherId;
        }

        public void setUserVoucherId(String userVoucherId) {
            this.userVoucherId = userVoucherId;
        }

        public String getValidity() {
            return validity;
        }

        public void setValidity(String validity) {
            this.validity = validity;
        }

        public String getVoucherName() {
            return voucherName;
        }

        public void setVoucherName(String voucherName) {
            this.voucherName = voucherName;
        }

        public String getVoucherType() {
            return voucherType;
        }

        public void setVoucherType(String voucherType) {
            this.voucherType = voucherType;
        }
    }
}
