/*
 * Models an order detail as a set of mostly String fields plus four nested static types:
 * PayPersonBean, SellerBean, GuardBean and OrderShopListBean, which holds a list of
 * GoodsDetailListBean items. The top level holds one each of PayPersonBean, SellerBean and
 * GuardBean, plus a list of OrderShopListBean, so item data is reached order, then shop, then
 * goods. All members are get/set pairs that store values unchanged with no parsing, so amounts and
 * ids stay as text and any arithmetic is left to callers. Unlike OneRunningOrderDetail's nested
 * types, nothing here implements Serializable.
 */
package com.quabeza.paopao.entity;

import java.util.List;

public class OrderDetailBean {

    /**
     * Times here (adtime, appointmentTime, finishTime) are Strings, unlike the long times in
     * OneRunningOrderDetail, so this class does no conversion or format check on them.
     */
    private String adtime;
    private String appointmentTime;
    /**
     * Coordinates use boxed Double, so an absent value can be null. Unboxing a null, as in double
     * lat = bean.getBeginLatitude(), throws NullPointerException, so callers need a null check
     * first.
     */
    private Double beginLatitude;
    private Double beginLongitude;
    /**
     * Reductions and prices are Strings, so a caller must parse each one before adding them. For
     * example, Double.parseDouble("12.50") gives 12.5, while a null argument throws
     * NullPointerException.
     */
    private String discountReduce;
    private Double endLatitude;
    private Double endLongitude;
    private String finishTime;
    private String giftStr;
    /**
     * The guard position is stored apart from the guard object declared further down, and nothing
     * here ties the two together.
     */
    private Double guardLatitude;
    private Double guardLongitude;
    /**
     * Fields such as isSelf, status and type are Strings, so they must be compared with equals,
     * since == compares references.
     */
    private String isSelf;
    private String leaveMessage;
    private String orderNo;
    private PayPersonBean payPerson;
    private String payPrice;
    private String payType;
    private String refundReason;
    private String refundStatus;
    private SellerBean seller;
    private String specDiscountReduce;
    private String status;
    private String totalGoodsPrice;
    private String totalRefundMoney;
    private String type;
    private String voucherReduce;
    private List<OrderShopListBean> orderShopList;
    /**
     * Shares its name with SellerBean.sellerPhone. The two are set separately and can differ.
     */
    private String sellerPhone;
    //打包费 配送费 平台费
    private String packingFee;
    private String deliveryFee;
    private String serviceFee;
    /**
     * Like the fee fields above it, this is kept as text and is not combined with any other amount
     * in this class.
     */
    private String ladderReduce;

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public String getAdtime() {
        return adtime;
    }

    public void setAdtime(String adtime) {
        this.adtime = adtime;
    }

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public Double getBeginLatitude() {
        return beginLatitude;
    }

    public void setBeginLatitude(Double beginLatitude) {
        this.beginLatitude = beginLatitude;
    }

    public Double getBeginLongitude() {
        return beginLongitude;
    }

    public void setBeginLongitude(Double beginLongitude) {
        this.beginLongitude = beginLongitude;
    }

    public String getDiscountReduce() {
        return discountReduce;
    }

    public void setDiscountReduce(String discountReduce) {
        this.discountReduce = discountReduce;
    }

    public Double getEndLatitude() {
        return endLatitude;
    }

    public void setEndLatitude(Double endLatitude) {
        this.endLatitude = endLatitude;
    }

    public Double getEndLongitude() {
        return endLongitude;
    }

    public void setEndLongitude(Double endLongitude) {
        this.endLongitude = endLongitude;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getGiftStr() {
        return giftStr;
    }

    public void setGiftStr(String giftStr) {
        this.giftStr = giftStr;
    }

    /**
     * These accessors sit above the field they use; the field is declared after them, which Java
     * permits.
     */
    public GuardBean getGuard() {
        return guard;
    }

    public void setGuard(GuardBean guard) {
        this.guard = guard;
    }

    /**
     * This GuardBean is this class's own nested type with three String fields, not the GuardBean
     * nested in OneRunningOrderDetail.DataBean, so code that uses both must qualify the names.
     */
    private GuardBean guard;

    public Double getGuardLatitude() {
        return guardLatitude;
    }

    public void setGuardLatitude(Double guardLatitude) {
        this.guardLatitude = guardLatitude;
    }

    public Double getGuardLongitude() {
        return guardLongitude;
    }

    public void setGuardLongitude(Double guardLongitude) {
        this.guardLongitude = guardLongitude;
    }

    public String getIsSelf() {
        return isSelf;
    }

    public void setIsSelf(String isSelf) {
        this.isSelf = isSelf;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public PayPersonBean getPayPerson() {
        return payPerson;
    }

    public void setPayPerson(PayPersonBean payPerson) {
        this.payPerson = payPerson;
    }

    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRefundReason() {
        return refundReason;
    }

    public void setRefundReason(String refundReason) {
        this.refundReason = refundReason;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public SellerBean getSeller() {
        return seller;
    }

    public void setSeller(SellerBean seller) {
        this.seller = seller;
    }

    public String getSpecDiscountReduce() {
        return specDiscountReduce;
    }

    public void setSpecDiscountReduce(String specDiscountReduce) {
        this.specDiscountReduce = specDiscountReduce;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTotalGoodsPrice() {
        return totalGoodsPrice;
    }

    public void setTotalGoodsPrice(String totalGoodsPrice) {
        this.totalGoodsPrice = totalGoodsPrice;
    }

    public String getTotalRefundMoney() {
        return totalRefundMoney;
    }

    public void setTotalRefundMoney(String totalRefundMoney) {
        this.totalRefundMoney = totalRefundMoney;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getVoucherReduce() {
        return voucherReduce;
    }

    public void setVoucherReduce(String voucherReduce) {
        this.voucherReduce = voucherReduce;
    }

    public String getPackingFee() {
        return packingFee;
    }

    public void setPackingFee(String packingFee) {
        this.packingFee = packingFee;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
    }

    public String getLadderReduce() {
        return ladderReduce;
    }

    public void setLadderReduce(String ladderReduce) {
        this.ladderReduce = ladderReduce;
    }

    /**
     * Returns the stored list or null. Iterating the result without a null check throws
     * NullPointerException.
     */
    public List<OrderShopListBean> getOrderShopList() {
        return orderShopList;
    }

    public void setOrderShopList(List<OrderShopListBean> orderShopList) {
        this.orderShopList = orderShopList;
    }

    /**
     * Static, so instances can be created without an enclosing OrderDetailBean, which no-argument
     * or reflective construction requires.
     */
    public static class PayPersonBean {

        private String payAddress;
        private String payName;
        private String payPhone;

        public String getPayAddress() {
            return payAddress;
        }

        public void setPayAddress(String payAddress) {
            this.payAddress = payAddress;
        }

        public String getPayName() {
            return payName;
        }

        public void setPayName(String payName) {
            this.payName = payName;
        }

        public String getPayPhone() {
            return payPhone;
        }

        public void setPayPhone(String payPhone) {
            this.payPhone = payPhone;
        }
    }

    public static class SellerBean {

        /**
         * sellerId is a String here, while IntegralMallBean's voucher keeps sellerId as an int, so
         * values passed between them need converting.
         */
        private String sellerId;
        private String sellerName;
        private String sellerPhone;

        public String getSellerId() {
            return sellerId;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerName() {
            return sellerName;
        }

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getSellerPhone() {
            return sellerPhone;
        }

        public void setSellerPhone(String sellerPhone) {
            this.sellerPhone = sellerPhone;
        }
    }

    /**
     * One shop within the order, with goodsDetailList holding that shop's items. Each item also
     * carries its own shopId, which this class does not check against the shop's.
     */
    public static class OrderShopListBean {

        private String categorySign;
        private String infoPhone;
        private String shopId;
        private String shopName;
        private List<GoodsDetailListBean> goodsDetailList;

        public String getCategorySign() {
            return categorySign;
        }

        public void setCategorySign(String categorySign) {
            this.categorySign = categorySign;
        }

        public String getInfoPhone() {
            return infoPhone;
        }

        public void setInfoPhone(String infoPhone) {
            this.infoPhone = infoPhone;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public List<GoodsDetailListBean> getGoodsDetailList() {
            return goodsDetailList;
        }

        public void setGoodsDetailList(List<GoodsDetailListBean> goodsDetailList) {
            this.goodsDetailList = goodsDetailList;
        }

        /**
         * Setters come before getters here, but each field still has exactly one of each.
         */
        public static class GoodsDetailListBean {
            private String actiType;
            /**
             * activityPrice and goodsPrice are nullable Double, while refundMoney is primitive
             * double. An absent refund therefore reads 0.0 and an absent price reads null. A line
             * total such as goodsNum 3 × goodsPrice 4.5 = 13.5 works only after goodsPrice has
             * been checked for null.
             */
            private Double activityPrice;
            private String feature;
            private String goodsId;
            private String goodsImage;
            private String goodsName;
            /**
             * Primitive int, so a quantity that was never set reads 0 rather than null.
             */
            private int goodsNum;
            private Double goodsPrice;
            private String orderGoodsId;
            private double refundMoney;
            private String refundReason;
            private String refundSign;
            private String shopId;
            private String specId;
            private String specName;

            public void setActiType(String actiType) {
                this.actiType = actiType;
            }

            public void setActivityPrice(Double activityPrice) {
                this.activityPrice = activityPrice;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public void setGoodsNum(int goodsNum) {
                this.goodsNum = goodsNum;
            }

            public void setGoodsPrice(Double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setOrderGoodsId(String orderGoodsId) {
                this.orderGoodsId = orderGoodsId;
            }

            public void setRefundMoney(double refundMoney) {
                this.refundMoney = refundMoney;
            }

            public void setRefundReason(String refundReason) {
                this.refundReason = refundReason;
            }

            public void setRefundSign(String refundSign) {
                this.refundSign = refundSign;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            public void setSpecId(String specId) {
                this.specId = specId;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }

            public String getActiType() {
                return actiType;
            }

            public Double getActivityPrice() {
                return activityPrice;
            }

            public String getFeature() {
                return feature;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public int getGoodsNum() {
                return goodsNum;
            }

            public Double getGoodsPrice() {
                return goodsPrice;
            }

            public String getOrderGoodsId() {
                return orderGoodsId;
            }

            public double getRefundMoney() {
                return refundMoney;
            }

            public String getRefundReason() {
                return refundReason;
            }

            public String getRefundSign() {
                return refundSign;
            }

            public String getShopId() {
                return shopId;
            }

            public String getSpecId() {
                return specId;
            }

            public String getSpecName() {
                return specName;
            }
        }
    }

    /**
     * Three String fields, so guardId is text here, while the guard type in OneRunningOrderDetail
     * uses an int id.
     */
    public static class GuardBean {

        private String guardId;
        private String guardName;
        private String guardPhone;

        public String getGuardId() {
            return guardId;
        }

        public void setGuardId(String guardId) {
            this.guardId = guardId;
        }

        public String getGuardName() {
            return guardName;
        }

        public void setGuardName(String guardName) {
            this.guardName = guardName;
        }

        public String getGuardPhone() {
            return guardPhone;
        }

        public void setGuardPhone(String guardPhone) {
            this.guardPhone = guardPhone;
        }
    }


}
