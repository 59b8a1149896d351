/*
 * Holds one order's detail as a tree of plain objects: order-wide values at the top, three single
 * nested holders for the guard, the paying person and the seller, and a list of per-shop entries
 * that each carry their own list of per-goods entries. No method here computes, validates or
 * converts anything. Each setter stores its argument as given and each getter returns it
 * unchanged, so the tree is built by setting children on their parents and read back the same way.
 * Amounts and times are kept as Strings, except specDiscountReduce, which is a double. Lists are
 * stored by reference, so later changes to a list set here show through its getter.
 */
package com.quabeza.paopao.entity;

import java.util.List;

public class OrderDetailResp {

    /**
     * Kept as the String that was set; nothing here parses or checks its format.
     */
    private String adtime;
    private String appointmentTime;
    /**
     * The money values (deliveryFee, discountReduce, ladderReduce, packingFee, payPrice,
     * serviceFee, totalGoodsPrice, totalRefundMoney, voucherReduce) are Strings, so they must be
     * parsed before any arithmetic: adding "3" and "2" as Strings gives "32", not 5.
     */
    private String deliveryFee;
    private String discountReduce;
    private String finishTime;
    private String giftStr;
    /**
     * Null until setGuard is called, so a chain like getGuard().getGuardName() needs a null check
     * whenever the guard may never have been set.
     */
    private GuardBean guard;
    private String ladderReduce;
    private String leaveMessage;
    private String orderNo;
    private String packingFee;
    /**
     * Null until setPayPerson is called; the buyer's name, phone and address live only in this
     * nested holder, not at the top level.
     */
    private PayPersonBean payPerson;
    private String payPrice;
    private String payType;
    /**
     * Order-level refund reason, held apart from the per-goods refundReason in
     * GoodsDetailListBean; nothing here copies one into the other.
     */
    private String refundReason;
    private String refundStatus;
    private SellerBean seller;
    /**
     * Separate from SellerBean.sellerPhone; setting one leaves the other unchanged, so the two can
     * disagree.
     */
    private String sellerPhone;
    private String serviceFee;
    private String status;
    private String totalGoodsPrice;
    private String totalRefundMoney;
    private String type;
    private String voucherReduce;
    /**
     * Null until set; the list is the first level of the shop-to-goods tree that OrderShopListBean
     * continues.
     */
    private List<OrderShopListBean> orderShopList;
    /**
     * The only double among the amounts here. When never set it reads 0.0, whereas the String
     * amounts read null, so an unset value cannot be told apart from an explicit zero.
     */
    private double specDiscountReduce;

    public void setSpecDiscountReduce(double specDiscountReduce) {
        this.specDiscountReduce = specDiscountReduce;
    }

    public double getSpecDiscountReduce() {
        return specDiscountReduce;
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

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getDiscountReduce() {
        return discountReduce;
    }

    public void setDiscountReduce(String discountReduce) {
        this.discountReduce = discountReduce;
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

    public GuardBean getGuard() {
        return guard;
    }

    public void setGuard(GuardBean guard) {
        this.guard = guard;
    }

    public String getLadderReduce() {
        return ladderReduce;
    }

    public void setLadderReduce(String ladderReduce) {
        this.ladderReduce = ladderReduce;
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

    public String getPackingFee() {
        return packingFee;
    }

    public void setPackingFee(String packingFee) {
        this.packingFee = packingFee;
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

    public String getSellerPhone() {
        return sellerPhone;
    }

    public void setSellerPhone(String sellerPhone) {
        this.sellerPhone = sellerPhone;
    }

    public String getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(String serviceFee) {
        this.serviceFee = serviceFee;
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

    /**
     * Returns the same list object that was stored, so changing the returned list changes this
     * order's data.
     */
    public List<OrderShopListBean> getOrderShopList() {
        return orderShopList;
    }

    /**
     * Stores the reference without copying; later edits to the caller's list are seen through
     * getOrderShopList.
     */
    public void setOrderShopList(List<OrderShopListBean> orderShopList) {
        this.orderShopList = orderShopList;
    }

    /**
     * Static nested, so it holds no reference to an enclosing order; it is created on its own and
     * attached with setGuard.
     */
    public static class GuardBean {

        private String guardId;
        private String guardName;
        private String guardPhone;

        public void setGuardId(String guardId) {
            this.guardId = guardId;
        }

        public String getGuardId() {
            return guardId;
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

    /**
     * Static nested holder for the paying person, attached with setPayPerson; all three values are
     * Strings, kept exactly as set.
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

    /**
     * Static nested holder attached with setSeller. Its sellerId is a String, and its sellerName
     * and sellerPhone are kept apart from the same-named fields elsewhere in this file.
     */
    public static class SellerBean {

        private String sellerId;
        private String sellerName;
        private String sellerPhone;

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public String getSellerId() {
            return sellerId;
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
     * One element of orderShopList, describing a single shop; its goodsDetailList holds the second
     * level of the tree.
     */
    public static class OrderShopListBean {

        private String categorySign;
        private String infoPhone;
        /**
         * Separate from GoodsDetailListBean.shopId; nothing here keeps a shop's id and its goods'
         * ids equal.
         */
        private String shopId;
        private String shopName;
        private List<GoodsDetailListBean> goodsDetailList;

        /**
         * Kept apart from SellerBean.sellerName, so a shop entry can name a seller different from
         * the order-level seller.
         */
        private String sellerName;

        public void setSellerName(String sellerName) {
            this.sellerName = sellerName;
        }

        public String getSellerName() {
            return sellerName;
        }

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

        /**
         * Returns the stored list itself, not a copy, and null if the list was never set.
         */
        public List<GoodsDetailListBean> getGoodsDetailList() {
            return goodsDetailList;
        }

        public void setGoodsDetailList(List<GoodsDetailListBean> goodsDetailList) {
            this.goodsDetailList = goodsDetailList;
        }

        /**
         * One goods line inside a shop entry. Quantity and prices are Strings, so a line total
         * needs parsing first: goodsNum "2" and goodsPrice "5.5" give 2 × 5.5 = 11.0.
         */
        public static class GoodsDetailListBean {

            private String actiType;
            private String activityPrice;
            private String goodsId;
            private String goodsNum;
            private String goodsPrice;
            private String orderGoodsId;
            /**
             * Per-line refund values. Nothing in this file adds them up into the order-level
             * totalRefundMoney.
             */
            private String refundMoney;
            private String refundReason;
            private String refundSign;
            private String shopId;
            private String specId;

            private String feature;
            private String goodsImage;
            private String goodsName;
            private String specName;


            public void setActiType(String actiType) {
                this.actiType = actiType;
            }

            public void setActivityPrice(String activityPrice) {
                this.activityPrice = activityPrice;
            }

            public void setGoodsId(String goodsId) {
                this.goodsId = goodsId;
            }

            public void setGoodsNum(String goodsNum) {
                this.goodsNum = goodsNum;
            }

            public void setGoodsPrice(String goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public void setOrderGoodsId(String orderGoodsId) {
                this.orderGoodsId = orderGoodsId;
            }

            public void setRefundMoney(String refundMoney) {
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

            public String getActiType() {
                return actiType;
            }

            public String getActivityPrice() {
                return activityPrice;
            }

            public String getGoodsId() {
                return goodsId;
            }

            public String getGoodsNum() {
                return goodsNum;
            }

            public String getGoodsPrice() {
                return goodsPrice;
            }

            public String getOrderGoodsId() {
                return orderGoodsId;
            }

            public String getRefundMoney() {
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

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public String getGoodsImage() {
                return goodsImage;
            }

            public void setGoodsImage(String goodsImage) {
                this.goodsImage = goodsImage;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSpecName() {
                return specName;
            }

            public void setSpecName(String specName) {
                this.specName = specName;
            }
        }
    }
}
