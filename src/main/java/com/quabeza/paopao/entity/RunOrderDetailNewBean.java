/*
 * Holds one errand order's detail plus six map coordinates: begin, end and guard
 * latitude/longitude pairs, kept at the top level beside the nested ErrandOrderDetailBean. The
 * coordinates are boxed Double, so an absent value stays null rather than becoming 0.0, which
 * matters because 0.0, 0.0 is a real point on the map. The nested bean repeats the fields of
 * RunOrderDetailBean's nested bean, adds refundStatus, and stores guardId, uid, goodsEstimatePrice
 * and voucherReduce as int instead of String or double. Every accessor only stores or returns a
 * field, with no checks and no shared state.
 */
package com.quabeza.paopao.entity;

public class RunOrderDetailNewBean {


    /**
     * Null until set, so check it before chaining into its getters.
     */
    private ErrandOrderDetailBean errandOrderDetail;
    /**
     * Latitude and longitude are separate fields, so one of a pair can be set while the other
     * stays null; code reading a point needs both to be non-null.
     */
    private Double beginLatitude;
    private Double beginLongitude;
    private Double endLatitude;
    private Double endLongitude;
    /**
     * The guard's position is kept apart from the order detail, so setGuardLatitude and
     * setGuardLongitude can replace it on their own while the rest of the object stays as it is.
     */
    private Double guardLatitude;
    private Double guardLongitude;

    /**
     * Accepts null, which leaves the coordinate unset again.
     */
    public void setBeginLatitude(Double beginLatitude) {
        this.beginLatitude = beginLatitude;
    }

    public void setBeginLongitude(Double beginLongitude) {
        this.beginLongitude = beginLongitude;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public void setGuardLatitude(Double guardLatitude) {
        this.guardLatitude = guardLatitude;
    }

    public void setGuardLongitude(Double guardLongitude) {
        this.guardLongitude = guardLongitude;
    }

    /**
     * Returns a Double, so assigning it to a primitive, as in double lat = getBeginLatitude(),
     * throws NullPointerException when the value is null.
     */
    public Double getBeginLatitude() {
        return beginLatitude;
    }

    public Double getBeginLongitude() {
        return beginLongitude;
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public Double getGuardLatitude() {
        return guardLatitude;
    }

    public Double getGuardLongitude() {
        return guardLongitude;
    }

    /**
     * Returns the stored reference, not a copy.
     */
    public ErrandOrderDetailBean getErrandOrderDetail() {
        return errandOrderDetail;
    }

    public void setErrandOrderDetail(ErrandOrderDetailBean errandOrderDetail) {
        this.errandOrderDetail = errandOrderDetail;
    }

    /**
     * A separate type from RunOrderDetailBean.ErrandOrderDetailBean despite the same simple name,
     * so an instance of one can't be passed where the other is expected.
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
         * An int here, so a fractional estimate such as 12.5 can't be stored; the setter takes
         * only whole numbers.
         */
        private int goodsEstimatePrice;
        private String goodsName;
        private String goodsType;
        private String goodsWeight;
        /**
         * Int ids default to 0 when unset, so a stored 0 can't be told apart from a missing id.
         */
        private int guardId;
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
         * Stays double while voucherReduce is int; mixing them, e.g. 30.5 - 5, promotes the int
         * and yields 25.5 as a double.
         */
        private double payMoney;
        /**
         * Present only in this nested bean, not in RunOrderDetailBean's; null until set.
         */
        private String refundStatus;
        private String startTime;
        private String status;
        /**
         * An int here, while the other detail bean keeps uid as String; a text value such as
         * "1024" needs Integer.parseInt to move across, and that call throws NumberFormatException
         * for non-digit text.
         */
        private int uid;
        private String userName;
        private String userPhone;
        /**
         * Defaults to 0 when never set, the same as a voucher worth nothing.
         */
        private int voucherReduce;
        private String finishTime;
        private String guardName;
        private String guardPhone;
        private String lineUpName;

        /**
         * Stores any text as given; no set of allowed refund states is checked.
         */
        public void setRefundStatus(String refundStatus) {
            this.refundStatus = refundStatus;
        }

        public String getRefundStatus() {
            return refundStatus;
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

        public void setFinishTime(String finishTime) {
            this.finishTime = finishTime;
        }

        public void setLineUpName(String lineUpName) {
            this.lineUpName = lineUpName;
        }

        public String getFinishTime() {
            return finishTime;
        }

        public String getLineUpName() {
            return lineUpName;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getBeginAddress() {
            return beginAddress;
        }

        public void setBeginAddress(String beginAddress) {
            this.beginAddress = beginAddress;
        }

        public String getBeginName() {
            return beginName;
        }

        public void setBeginName(String beginName) {
            this.beginName = beginName;
        }

        public String getBeginPhone() {
            return beginPhone;
        }

        public void setBeginPhone(String beginPhone) {
            this.beginPhone = beginPhone;
        }

        public String getEndAddress() {
            return endAddress;
        }

        public void setEndAddress(String endAddress) {
            this.endAddress = endAddress;
        }

        public String getEndName() {
            return endName;
        }

        public void setEndName(String endName) {
            this.endName = endName;
        }

        public String getEndPhone() {
            return endPhone;
        }

        public void setEndPhone(String endPhone) {
            this.endPhone = endPhone;
        }

        /**
         * Returns 0 for an estimate that was never set.
         */
        public int getGoodsEstimatePrice() {
            return goodsEstimatePrice;
        }

        public void setGoodsEstimatePrice(int goodsEstimatePrice) {
            this.goodsEstimatePrice = goodsEstimatePrice;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsType() {
            return goodsType;
        }

        public void setGoodsType(String goodsType) {
            this.goodsType = goodsType;
        }

        public String getGoodsWeight() {
            return goodsWeight;
        }

        public void setGoodsWeight(String goodsWeight) {
            this.goodsWeight = goodsWeight;
        }

        public int getGuardId() {
            return guardId;
        }

        public void setGuardId(int guardId) {
            this.guardId = guardId;
        }

        public String getIsCallback() {
            return isCallback;
        }

        public void setIsCallback(String isCallback) {
            this.isCallback = isCallback;
        }

        public String getLeaveMessage() {
            return leaveMessage;
        }

        public void setLeaveMessage(String leaveMessage) {
            this.leaveMessage = leaveMessage;
        }

        public String getLineLongTime() {
            return lineLongTime;
        }

        public void setLineLongTime(String lineLongTime) {
            this.lineLongTime = lineLongTime;
        }

        public String getLineUpType() {
            return lineUpType;
        }

        public void setLineUpType(String lineUpType) {
            this.lineUpType = lineUpType;
        }

        public String getOrderCity() {
            return orderCity;
        }

        public void setOrderCity(String orderCity) {
            this.orderCity = orderCity;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderProvince() {
            return orderProvince;
        }

        public void setOrderProvince(String orderProvince) {
            this.orderProvince = orderProvince;
        }

        public String getOrderRegion() {
            return orderRegion;
        }

        public void setOrderRegion(String orderRegion) {
            this.orderRegion = orderRegion;
        }

        public String getOrderType() {
            return orderType;
        }

        public void setOrderType(String orderType) {
            this.orderType = orderType;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }

        /**
         * Whole-number amount: dividing it by another int truncates, e.g. 5 / 2 gives 2, so
         * convert to double first when a fraction is needed.
         */
        public int getVoucherReduce() {
            return voucherReduce;
        }

        public void setVoucherReduce(int voucherReduce) {
            this.voucherReduce = voucherReduce;
        }
    }
}
