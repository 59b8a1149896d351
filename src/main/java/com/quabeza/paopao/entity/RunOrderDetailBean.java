/*
 * Holds one errand order's detail in a wrapper whose single field nests an ErrandOrderDetailBean
 * of flat values. Reading a value takes two steps: getErrandOrderDetail, then a getter on the
 * nested bean. Nothing is computed, checked or converted, so each getter returns exactly what the
 * matching setter last stored. Text values default to null and the three double values to 0.0
 * until set, so a reader can't tell an unset amount from a real zero. The accessors are
 * independent of each other, so no call order is required, and instances share no state.
 */
package com.quabeza.paopao.entity;

public class RunOrderDetailBean {



    /**
     * Null until setErrandOrderDetail is called, so a chained read such as
     * getErrandOrderDetail().getOrderNo() on a fresh instance throws NullPointerException.
     */
    private ErrandOrderDetailBean errandOrderDetail;

    /**
     * Returns the stored reference itself, not a copy, so changes made through it are seen by
     * every holder of this wrapper.
     */
    public ErrandOrderDetailBean getErrandOrderDetail() {
        return errandOrderDetail;
    }

    /**
     * Stores the given reference without copying or checking it; passing null clears the detail
     * again.
     */
    public void setErrandOrderDetail(ErrandOrderDetailBean errandOrderDetail) {
        this.errandOrderDetail = errandOrderDetail;
    }

    /**
     * Static nested, so it can be built on its own without an outer RunOrderDetailBean. Times,
     * phone numbers and ids are all kept as String, which leaves any parsing or formatting to the
     * code that reads them.
     */
    public static class ErrandOrderDetailBean {

        private String adtime;
        private String beginAddress;
        private String beginName;
        private String beginPhone;
        private String endAddress;
        private String endName;
        private String endPhone;
        /**
         * Primitive double: it defaults to 0.0 and can't hold null, unlike the String fields
         * around it.
         */
        private double goodsEstimatePrice;
        private String goodsName;
        private String goodsType;
        private String goodsWeight;
        /**
         * Kept as String here, while RunOrderDetailNewBean's nested bean holds guardId, uid,
         * goodsEstimatePrice and voucherReduce as int, so values moved between the two beans need
         * conversion.
         */
        private String guardId;
        /**
         * A String, not a boolean, so any flag test has to compare text.
         */
        private String isCallback;
        private String leaveMessage;
        private String lineLongTime;
        private String lineUpType;
        private String orderCity;
        private String orderNo;
        private String orderProvince;
        private String orderRegion;
        private String orderType;
        /**
         * Double arithmetic carries binary rounding error into sums with voucherReduce, e.g. 0.1 +
         * 0.2 gives 0.30000000000000004 rather than 0.3.
         */
        private double payMoney;
        private String startTime;
        private String status;
        private String uid;
        private String userName;
        private String userPhone;
        /**
         * Defaults to 0.0 when never set, which reads the same as a voucher of zero.
         */
        private double voucherReduce;
        private String finishTime;
        private String guardName;
        private String guardPhone;
        private String lineUpName;

        public void setLineUpName(String lineUpName) {
            this.lineUpName = lineUpName;
        }

        /**
         * Returns null until setLineUpName runs.
         */
        public String getLineUpName() {
            return lineUpName;
        }

        public void setGuardName(String guardName) {
            this.guardName = guardName;
        }

        public void setGuardPhone(String guardPhone) {
            this.guardPhone = guardPhone;
        }

        public String getGuardName() {
            return guardName;
        }

        public String getGuardPhone() {
            return guardPhone;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setBeginAddress(String beginAddress) {
            this.beginAddress = beginAddress;
        }

        public void setBeginName(String beginName) {
            this.beginName = beginName;
        }

        public void setBeginPhone(String beginPhone) {
            this.beginPhone = beginPhone;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public void setEndName(String endName) {
            this.endName = endName;
        }

        public void setEndPhone(String endPhone) {
            this.endPhone = endPhone;
        }

        public void setGoodsEstimatePrice(double goodsEstimatePrice) {
            this.goodsEstimatePrice = goodsEstimatePrice;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public void setGuardId(String guardId) {
            this.guardId = guardId;
        }

        public void setIsCallback(String isCallback) {
            this.isCallback = isCallback;
        }

        public void setLeaveMessage(String leaveMessage) {
            this.leaveMessage = leaveMessage;
        }

        public void setLineLongTime(String lineLongTime) {
            this.lineLongTime = lineLongTime;
        }

        public void setLineUpType(String lineUpType) {
            this.lineUpType = lineUpType;
        }

        public void setOrderCity(String orderCity) {
            this.orderCity = orderCity;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setOrderProvince(String orderProvince) {
            this.orderProvince = orderProvince;
        }

        public void setOrderRegion(String orderRegion) {
            this.orderRegion = orderRegion;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        public void setVoucherReduce(double voucherReduce) {
            this.voucherReduce = voucherReduce;
        }

        /**
         * Getters from here down return the stored values unchanged: String ones give null and
         * double ones give 0.0 for fields never set.
         */
        public String getAdtime() {
            return adtime;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getBeginAddress() {
            return beginAddress;
        }

        public String getBeginName() {
            return beginName;
        }

        public String getBeginPhone() {
            return beginPhone;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public String getEndName() {
            return endName;
        }

        public String getEndPhone() {
            return endPhone;
        }

        /**
         * Returns the primitive, so a missing estimate comes back as 0.0, never null.
         */
        public double getGoodsEstimatePrice() {
            return goodsEstimatePrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public String getGuardId() {
            return guardId;
        }

        public String getIsCallback() {
            return isCallback;
        }

        public String getLeaveMessage() {
            return leaveMessage;
        }

        public String getLineLongTime() {
            return lineLongTime;
        }

        public String getLineUpType() {
            return lineUpType;
        }

        public String getOrderCity() {
            return orderCity;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public String getOrderProvince() {
            return orderProvince;
        }

        public String getOrderRegion() {
            return orderRegion;
        }

        public String getOrderType() {
            return orderType;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public String getStartTime() {
            return startTime;
        }

        /**
         * Returns the raw status text; any comparison against known states has to be done by the
         * reader with equals, as == on String compares references.
         */
        public String getStatus() {
            return status;
        }

        public String getUid() {
            return uid;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public double getVoucherReduce() {
            return voucherReduce;
        }
    }
}
