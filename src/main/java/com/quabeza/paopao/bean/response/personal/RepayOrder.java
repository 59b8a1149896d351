/*
 * Models one order for repayment, together with the vouchers and the shop-manager privilege result
 * returned beside it. RepayOrder groups an order bean, a voucher list and a privilege result. The
 * order bean in turn nests a shop bean, a discount bean and a list of product beans. Every class
 * only stores values: getters return the stored reference and setters replace it. Nothing is
 * validated, copied or derived, so every total and state is whatever the filler put in.
 */
package com.quabeza.paopao.bean.response.personal;

import com.quabeza.paopao.bean.response.cate.ActiShopResultBean;
import com.quabeza.paopao.bean.response.cate.VoucherBean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of an instance succeeds only if the order,
 * voucher list and privilege result it holds are serializable too, or null.
 */
public class RepayOrder implements Serializable {

    /**
     * Public like the two fields below, so callers can assign it directly or through setOrder.
     * Both paths write the same field, and it stays null until one of them does.
     */
    public RepayOrderBean order;
    /**
     * The setter keeps the caller's list reference, so later changes made through that list show
     * here too.
     */
    public List<VoucherBean> voucherDTO; //代金券
    /**
     * Stays null until the public field or setActiShopResult assigns it; no default object is
     * created.
     */
    public ActiShopResultBean actiShopResult; //店长特权

    public RepayOrderBean getOrder() {
        return order;
    }

    public void setOrder(RepayOrderBean order) {
        this.order = order;
    }

    /**
     * Returns the stored list itself, not a copy, and null if nothing was assigned.
     */
    public List<VoucherBean> getVoucherDTO() {
        return voucherDTO;
    }

    public void setVoucherDTO(List<VoucherBean> voucherDTO) {
        this.voucherDTO = voucherDTO;
    }

    public ActiShopResultBean getActiShopResult() {
        return actiShopResult;
    }

    public void setActiShopResult(ActiShopResultBean actiShopResult){
        this.actiShopResult=actiShopResult;
    }

    /**
     * Static nested class, so it can be built without a RepayOrder instance. It holds the order's
     * own data, with the shop, the discount details and the delivered products as nested beans.
     */
    public static class RepayOrderBean implements Serializable {

        private String adtime;

        private String appointmentTime;

        private String flag;

        private String guardState;

        private String leaveMessage;

        private OrderActiBean orderActi;

        private String orderNo;

        private String orderShopNum;

        private String orderWay;

        private String payAddress;

        private String payName;

        private String payPhone;

        /**
         * Primitive double, so it reads 0.0 when never set rather than null, and a missing price
         * cannot be told from a zero one.
         */
        private double payPrice;

        /**
         * Kept as a String here, while OneRunningOrderDetail keeps its payType as an int, so
         * values from the two beans need conversion before comparing.
         */
        private String payType;

        /**
         * Nested shop details. The shopId string below is a separate field, and nothing here keeps
         * it equal to shop.getId().
         */
        private ShopBean shop;

        private String shopId;

        /**
         * Also a primitive double that reads 0.0 when never set.
         */
        private double shopSendMoney;

        /**
         * Separate from shop.getShopStatus(); the two strings are not linked by any code in this
         * class.
         */
        private String shopState;

        /**
         * A String, so comparisons must use equals rather than ==.
         */
        private String status;

        /**
         * Stored as given. No method here sums it from the products' mealBoxPrice values, so the
         * two can disagree.
         */
        private double totBoxPrice;

        private String type;

        private String uid;

        /**
         * Has no initial list, so it is null until setProductList or a filler assigns one.
         */
        private List<ProductListBean> productList;//配送单品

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

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getGuardState() {
            return guardState;
        }

        public void setGuardState(String guardState) {
            this.guardState = guardState;
        }

        public String getLeaveMessage() {
            return leaveMessage;
        }

        public void setLeaveMessage(String leaveMessage) {
            this.leaveMessage = leaveMessage;
        }

        public OrderActiBean getOrderActi() {
            return orderActi;
        }

        public void setOrderActi(OrderActiBean orderActi) {
            this.orderActi = orderActi;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public String getOrderShopNum() {
            return orderShopNum;
        }

        public void setOrderShopNum(String orderShopNum) {
            this.orderShopNum = orderShopNum;
        }

        public String getOrderWay() {
            return orderWay;
        }

        public void setOrderWay(String orderWay) {
            this.orderWay = orderWay;
        }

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

        public double getPayPrice() {
            return payPrice;
        }

        public void setPayPrice(double payPrice) {
            this.payPrice = payPrice;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public ShopBean getShop() {
            return shop;
        }

        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public String getShopId() {
            return shopId;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public double getShopSendMoney() {
            return shopSendMoney;
        }

        public void setShopSendMoney(double shopSendMoney) {
            this.shopSendMoney = shopSendMoney;
        }

        public String getShopState() {
            return shopState;
        }

        public void setShopState(String shopState) {
            this.shopState = shopState;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public double getTotBoxPrice() {
            return totBoxPrice;
        }

        public void setTotBoxPrice(double totBoxPrice) {
            this.totBoxPrice = totBoxPrice;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Callers iterating the result must handle null, since the field starts without a list.
         */
        public List<ProductListBean> getProductList() {
            return productList;
        }

        public void setProductList(List<ProductListBean> productList) {
            this.productList = productList;
        }
    }

    /**
     * 门店信息
     */
    public static class ShopBean implements Serializable {

        /**
         * All seven shop fields are strings, including the send time and the status, so any
         * conversion to numbers or times has to happen outside this class.
         */
        private String deliveryWay;
        private String id;
        private String logoImage;
        private String sendTime;
        private String shopName;
        private String shopPhone;
        private String shopStatus;

        public String getDeliveryWay() {
            return deliveryWay;
        }

        public void setDeliveryWay(String deliveryWay) {
            this.deliveryWay = deliveryWay;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getShopStatus() {
            return shopStatus;
        }

        public void setShopStatus(String shopStatus) {
            this.shopStatus = shopStatus;
        }
    }

    /**
     * 配送单品
     */
    public static class ProductListBean implements Serializable {
        /**
         * Primitive int, 0 when never set, so a real 0 cannot be told apart from an unset value.
         */
        private int activityId;
        /**
         * Sits beside proPrice and proOriginalPrice; no method here chooses which of the three
         * prices applies.
         */
        private double activityPrice;
        /**
         * Stored as given. Nothing computes it from a unit price and proNum, so it can disagree
         * with them.
         */
        private double goodAllPrice;
        private double goodsSinglePayPrice;
        /**
         * A String even though mealBoxPrice next to it is a double. Using it in arithmetic needs
         * parsing first, and parsing fails on null or non-numeric text.
         */
        private String mealBoxNum;
        private double mealBoxPrice;
        private String proId;
        private String proImage;
        private String proName;
        /**
         * Quantity kept as text, so it must be parsed before any multiplication with the prices.
         */
        private String proNum;
        private double proOriginalPrice;
        private double proPrice;
        private String proPropertyName;
        private String specName;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public double getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(double activityPrice) {
            this.activityPrice = activityPrice;
        }

        public double getGoodAllPrice() {
            return goodAllPrice;
        }

        public void setGoodAllPrice(double goodAllPrice) {
            this.goodAllPrice = goodAllPrice;
        }

        public double getGoodsSinglePayPrice() {
            return goodsSinglePayPrice;
        }

        public void setGoodsSinglePayPrice(double goodsSinglePayPrice) {
            this.goodsSinglePayPrice = goodsSinglePayPrice;
        }

        public String getMealBoxNum() {
            return mealBoxNum;
        }

        public void setMealBoxNum(String mealBoxNum) {
            this.mealBoxNum = mealBoxNum;
        }

        public double getMealBoxPrice() {
            return mealBoxPrice;
        }

        public void setMealBoxPrice(double mealBoxPrice) {
            this.mealBoxPrice = mealBoxPrice;
        }

        public String getProId() {
            return proId;
        }

        public void setProId(String proId) {
            this.proId = proId;
        }

        public String getProImage() {
            return proImage;
        }

        public void setProImage(String proImage) {
            this.proImage = proImage;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        public String getProNum() {
            return proNum;
        }

        public void setProNum(String proNum) {
            this.proNum = proNum;
        }

        public double getProOriginalPrice() {
            return proOriginalPrice;
        }

        public void setProOriginalPrice(double proOriginalPrice) {
            this.proOriginalPrice = proOriginalPrice;
        }

        public double getProPrice() {
            return proPrice;
        }

        public void setProPrice(double proPrice) {
            this.proPrice = proPrice;
        }

        public String getProPropertyName() {
            return proPropertyName;
        }

        public void setProPropertyName(String proPropertyName) {
            this.proPropertyName = proPropertyName;
        }

        public String getSpecName() {
            return specName;
        }

        public void setSpecName(String specName) {
            this.specName = specName;
        }
    }

    /**
     *订单优惠
     */
    public static class OrderActiBean implements Serializable {

        /**
         * Pairs each discount id with its info. The fullCut, returnVoucher and voucher info fields
         * are strings. The orderAheadInfo, platCut and shopCut fields are doubles that read 0.0
         * when never set.
         */
        private String fullCutId;
        private String fullCutInfo;
        private String orderAheadId;
        /**
         * Unlike the other info fields this one is a double, so an unset value reads 0.0 instead
         * of null.
         */
        private double orderAheadInfo;
        private double platCut;
        private String platCutId;
        private String returnVoucherId;
        private String returnVoucherInfo;
        private double shopCut;
        private String shopCutId;
        private String voucherId;
        private String voucherInfo;

        public String getFullCutId() {
            return fullCutId;
        }

        public void setFullCutId(String fullCutId) {
            this.fullCutId = fullCutId;
        }

        public String getFullCutInfo() {
            return fullCutInfo;
        }

        public void setFullCutInfo(String fullCutInfo) {
            this.fullCutInfo = fullCutInfo;
        }

        public String getOrderAheadId() {
            return orderAheadId;
        }

        public void setOrderAheadId(String orderAheadId) {
            this.orderAheadId = orderAheadId;
        }

        public double getOrderAheadInfo() {
            return orderAheadInfo;
        }

        public void setOrderAheadInfo(double orderAheadInfo) {
            this.orderAheadInfo = orderAheadInfo;
        }

        public double getPlatCut() {
            return platCut;
        }

        public void setPlatCut(double platCut) {
            this.platCut = platCut;
        }

        public String getPlatCutId() {
            return platCutId;
        }

        public void setPlatCutId(String platCutId) {
            this.platCutId = platCutId;
        }

        public String getReturnVoucherId() {
            return returnVoucherId;
        }

        public void setReturnVoucherId(String returnVoucherId) {
            this.returnVoucherId = returnVoucherId;
        }

        public String getReturnVoucherInfo() {
            return returnVoucherInfo;
        }

        public void setReturnVoucherInfo(String returnVoucherInfo) {
            this.returnVoucherInfo = returnVoucherInfo;
        }

        public double getShopCut() {
            return shopCut;
        }

        public void setShopCut(double shopCut) {
            this.shopCut = shopCut;
        }

        public String getShopCutId() {
            return shopCutId;
        }

        public void setShopCutId(String shopCutId) {
            this.shopCutId = shopCutId;
        }

        public String getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(String voucherId) {
            this.voucherId = voucherId;
        }

        public String getVoucherInfo() {
            return voucherInfo;
        }

        public void setVoucherInfo(String voucherInfo) {
            this.voucherInfo = voucherInfo;
        }
    }
}
