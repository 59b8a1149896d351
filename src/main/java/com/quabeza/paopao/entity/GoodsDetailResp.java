/*
 * Holds a goods-detail reply as plain mutable data: one Goods object and a list of
 * GoodsCommentListBean entries, plus a nested SelfGoodsDetailsBean that carries its own list of
 * GoodsSpecListBean rows. Nothing here computes, converts or checks a value. Every method either
 * returns a stored field or overwrites it, so callers fill an instance through setters in any
 * order and read it back later. Objects and lists are kept by reference, not copied. Fields left
 * unset read as null, 0 or 0.0.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * Top-level holder pairing one goods record with its comments. It has only the implicit
 * no-argument constructor, so a new instance starts with both fields null until the setters run.
 */
public class GoodsDetailResp {

    /**
     * Typed as Goods, not as the nested SelfGoodsDetailsBean below. Code reading the goods through
     * getSelfGoodsDetails gets whatever members Goods declares, not the long field list of the
     * nested bean.
     */
    private Goods selfGoodsDetails;
    /**
     * Null and an empty list are different states here: null means the setter was never called (or
     * was called with null), while an empty list means it was set with no comments. Callers
     * iterating the getter's result must handle the null case themselves.
     */
    private List<GoodsCommentListBean> goodsCommentList;

    /**
     * Returns the stored reference itself, so changes a caller makes to the returned object show
     * up in this response as well.
     */
    public Goods getSelfGoodsDetails() {
        return selfGoodsDetails;
    }

    /**
     * Accepts null and replaces any earlier value without any check.
     */
    public void setSelfGoodsDetails(Goods selfGoodsDetails) {
        this.selfGoodsDetails = selfGoodsDetails;
    }

    /**
     * Returns the list instance that was passed to the setter, not a copy. Adding to or clearing
     * the result changes this response's contents.
     */
    public List<GoodsCommentListBean> getGoodsCommentList() {
        return goodsCommentList;
    }

    /**
     * Keeps the caller's list by reference. If the caller later changes that list, the change is
     * visible through getGoodsCommentList, since no defensive copy is made.
     */
    public void setGoodsCommentList(List<GoodsCommentListBean> goodsCommentList) {
        this.goodsCommentList = goodsCommentList;
    }

    /**
     * Flat bean of goods, shop and pricing attributes with one nested list of spec rows. Being
     * static, it is created without an outer GoodsDetailResp instance. Every member is a plain
     * field with a matching getter and setter pair, and no field depends on another.
     */
    public static class SelfGoodsDetailsBean {

        private int actiGiveId;
        private int actiLadderId;
        private int actiType;
        /**
         * Stored as int while goodsPrice is a double, so only whole units fit here. For example,
         * 12.5 cannot be held; a caller converting with a cast would store 12.
         */
        private int activityPrice;
        /**
         * Kept as raw text, like the other time fields; nothing here parses or validates the
         * format.
         */
        private String adtime;
        private int autoOrderReceipt;
        private String brand;
        /**
         * A double, whereas shopDeliveryFee below is an int. The two fields are independent, and
         * setting one leaves the other unchanged.
         */
        private double deliveryFee;
        private int deliverySpec;
        private String describe;
        private String feature;
        private String goodsDescribe;
        /**
         * A String, so any ordering against goodsStartTime must parse both values first. Comparing
         * the raw strings only matches time order when both use the same fixed-width format.
         */
        private String goodsEndTime;
        private int goodsId;
        private int goodsMenuId;
        private String goodsMenuName;
        private String goodsName;
        /**
         * Binary floating point, so sums of prices are not exact. For example, 0.1 + 0.2 yields
         * 0.30000000000000004, which matters when totals are built from these values.
         */
        private double goodsPrice;
        private String goodsStartTime;
        private String imageUrl;
        private String infoPhone;
        /**
         * No lower or upper bound is enforced, so negative counts are stored as given.
         */
        private int inventory;
        /**
         * Like the other is-prefixed fields, this is an int rather than a boolean. Any int value
         * is accepted, and an unset value reads as 0, which cannot be told apart from an explicit
         * 0.
         */
        private int isCollect;
        private int isDeleted;
        private int isMainShop;
        private int isMeal;
        private int isRecommend;
        private int isSelf;
        private int ladderShopReduce;
        /**
         * Not checked against minPurchases, so a minimum above the maximum is stored without
         * complaint. Both fields default to 0 when unset.
         */
        private int maxPurchases;
        private int mealBoxNum;
        /**
         * A double paired with the int mealBoxNum. Any product of the two is left to callers;
         * nothing here derives it.
         */
        private double mealBoxPrice;
        private int minPurchases;
        private int monSales;
        private int onlineStatus;
        private int payShopPrice;
        private int perCapitaLay;
        private String quality;
        private int saleState;
        private int salesVolume;
        private int score;
        private int sellerId;
        private int settleType;
        private int shopDayOrderNum;
        /**
         * An int alongside the double deliveryFee. A value such as 3.5 can only be held in
         * deliveryFee, not here.
         */
        private int shopDeliveryFee;
        private int shopId;
        private String shopName;
        private int shopPackingFee;
        private int shopStatus;
        /**
         * Same name and type as the field in GoodsSpecListBean, but the two copies are separate.
         * Setting one does not update the other.
         */
        private int shopTotalGoodsPrice;
        private int sort;
        private String spec;
        private int specPrice;
        private int startPrice;
        private int timeSign;
        private String unit;
        private int volume;
        private int voucherShopReduce;
        private int weight;
        /**
         * Null until setGoodsSpecList is called. Both accessors pass the caller's list through by
         * reference.
         */
        private List<GoodsSpecListBean> goodsSpecList;

        public int getActiGiveId() {
            return actiGiveId;
        }

        public void setActiGiveId(int actiGiveId) {
            this.actiGiveId = actiGiveId;
        }

        public int getActiLadderId() {
            return actiLadderId;
        }

        public void setActiLadderId(int actiLadderId) {
            this.actiLadderId = actiLadderId;
        }

        public int getActiType() {
            return actiType;
        }

        public void setActiType(int actiType) {
            this.actiType = actiType;
        }

        public int getActivityPrice() {
            return activityPrice;
        }

        public void setActivityPrice(int activityPrice) {
            this.activityPrice = activityPrice;
        }

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public int getAutoOrderReceipt() {
            return autoOrderReceipt;
        }

        public void setAutoOrderReceipt(int autoOrderReceipt) {
            this.autoOrderReceipt = autoOrderReceipt;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public double getDeliveryFee() {
            return deliveryFee;
        }

        public void setDeliveryFee(double deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public int getDeliverySpec() {
            return deliverySpec;
        }

        public void setDeliverySpec(int deliverySpec) {
            this.deliverySpec = deliverySpec;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getFeature() {
            return feature;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public String getGoodsDescribe() {
            return goodsDescribe;
        }

        public void setGoodsDescribe(String goodsDescribe) {
            this.goodsDescribe = goodsDescribe;
        }

        public String getGoodsEndTime() {
            return goodsEndTime;
        }

        public void setGoodsEndTime(String goodsEndTime) {
            this.goodsEndTime = goodsEndTime;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getGoodsMenuId() {
            return goodsMenuId;
        }

        public void setGoodsMenuId(int goodsMenuId) {
            this.goodsMenuId = goodsMenuId;
        }

        public String getGoodsMenuName() {
            return goodsMenuName;
        }

        public void setGoodsMenuName(String goodsMenuName) {
            this.goodsMenuName = goodsMenuName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public String getGoodsStartTime() {
            return goodsStartTime;
        }

        public void setGoodsStartTime(String goodsStartTime) {
            this.goodsStartTime = goodsStartTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getInfoPhone() {
            return infoPhone;
        }

        public void setInfoPhone(String infoPhone) {
            this.infoPhone = infoPhone;
        }

        public int getInventory() {
            return inventory;
        }

        public void setInventory(int inventory) {
            this.inventory = inventory;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public int getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(int isDeleted) {
            this.isDeleted = isDeleted;
        }

        public int getIsMainShop() {
            return isMainShop;
        }

        public void setIsMainShop(int isMainShop) {
            this.isMainShop = isMainShop;
        }

        public int getIsMeal() {
            return isMeal;
        }

        public void setIsMeal(int isMeal) {
            this.isMeal = isMeal;
        }

        public int getIsRecommend() {
            return isRecommend;
        }

        public void setIsRecommend(int isRecommend) {
            this.isRecommend = isRecommend;
        }

        public int getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(int isSelf) {
            this.isSelf = isSelf;
        }

        public int getLadderShopReduce() {
            return ladderShopReduce;
        }

        public void setLadderShopReduce(int ladderShopReduce) {
            this.ladderShopReduce = ladderShopReduce;
        }

        public int getMaxPurchases() {
            return maxPurchases;
        }

        public void setMaxPurchases(int maxPurchases) {
            this.maxPurchases = maxPurchases;
        }

        public int getMealBoxNum() {
            return mealBoxNum;
        }

        public void setMealBoxNum(int mealBoxNum) {
            this.mealBoxNum = mealBoxNum;
        }

        public double getMealBoxPrice() {
            return mealBoxPrice;
        }

        public void setMealBoxPrice(double mealBoxPrice) {
            this.mealBoxPrice = mealBoxPrice;
        }

        public int getMinPurchases() {
            return minPurchases;
        }

        public void setMinPurchases(int minPurchases) {
            this.minPurchases = minPurchases;
        }

        public int getMonSales() {
            return monSales;
        }

        public void setMonSales(int monSales) {
            this.monSales = monSales;
        }

        public int getOnlineStatus() {
            return onlineStatus;
        }

        public void setOnlineStatus(int onlineStatus) {
            this.onlineStatus = onlineStatus;
        }

        public int getPayShopPrice() {
            return payShopPrice;
        }

        public void setPayShopPrice(int payShopPrice) {
            this.payShopPrice = payShopPrice;
        }

        public int getPerCapitaLay() {
            return perCapitaLay;
        }

        public void setPerCapitaLay(int perCapitaLay) {
            this.perCapitaLay = perCapitaLay;
        }

        public String getQuality() {
            return quality;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public int getSaleState() {
            return saleState;
        }

        public void setSaleState(int saleState) {
            this.saleState = saleState;
        }

        public int getSalesVolume() {
            return salesVolume;
        }

        public void setSalesVolume(int salesVolume) {
            this.salesVolume = salesVolume;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public int getSettleType() {
            return settleType;
        }

        public void setSettleType(int settleType) {
            this.settleType = settleType;
        }

        public int getShopDayOrderNum() {
            return shopDayOrderNum;
        }

        public void setShopDayOrderNum(int shopDayOrderNum) {
            this.shopDayOrderNum = shopDayOrderNum;
        }

        public int getShopDeliveryFee() {
            return shopDeliveryFee;
        }

        public void setShopDeliveryFee(int shopDeliveryFee) {
            this.shopDeliveryFee = shopDeliveryFee;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public int getShopPackingFee() {
            return shopPackingFee;
        }

        public void setShopPackingFee(int shopPackingFee) {
            this.shopPackingFee = shopPackingFee;
        }

        public int getShopStatus() {
            return shopStatus;
        }

        public void setShopStatus(int shopStatus) {
            this.shopStatus = shopStatus;
        }

        public int getShopTotalGoodsPrice() {
            return shopTotalGoodsPrice;
        }

        public void setShopTotalGoodsPrice(int shopTotalGoodsPrice) {
            this.shopTotalGoodsPrice = shopTotalGoodsPrice;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public int getSpecPrice() {
            return specPrice;
        }

        public void setSpecPrice(int specPrice) {
            this.specPrice = specPrice;
        }

        public int getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(int startPrice) {
            this.startPrice = startPrice;
        }

        public int getTimeSign() {
            return timeSign;
        }

        public void setTimeSign(int timeSign) {
            this.timeSign = timeSign;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public int getVolume() {
            return volume;
        }

        public void setVolume(int volume) {
            this.volume = volume;
        }

        public int getVoucherShopReduce() {
            return voucherShopReduce;
        }

        public void setVoucherShopReduce(int voucherShopReduce) {
            this.voucherShopReduce = voucherShopReduce;
        }

        public int getWeight() {
            return weight;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        /**
         * Returns the stored list itself, so edits through the result alter this bean.
         */
        public List<GoodsSpecListBean> getGoodsSpecList() {
            return goodsSpecList;
        }

        public void setGoodsSpecList(List<GoodsSpecListBean> goodsSpecList) {
            this.goodsSpecList = goodsSpecList;
        }

        /**
         * One spec row of the goods. It repeats several of the outer bean's fields, such as
         * goodsId, startPrice and settleType, as independent copies. A row's values can therefore
         * differ from the outer bean's, and readers must pick which copy they use.
         */
        public static class GoodsSpecListBean {

            private int autoOrderReceipt;
            /**
             * Nothing links this id to the outer bean's goodsId. A row can carry a different id,
             * or 0 when it is unset.
             */
            private int goodsId;
            private int goodsSpecId;
            private String goodsSpecName;
            private int isMeal;
            /**
             * The row price is a double, while the outer specPrice is an int. Neither field is
             * derived from the other.
             */
            private double price;
            private int settleType;
            private int shopDayOrderNum;
            private int shopDeliveryFee;
            private int shopTotalGoodsPrice;
            /**
             * A separate int from the outer startPrice. Changing one leaves the other at its own
             * value, including the default 0.
             */
            private int startPrice;

            public int getAutoOrderReceipt() {
                return autoOrderReceipt;
            }

            public void setAutoOrderReceipt(int autoOrderReceipt) {
                this.autoOrderReceipt = autoOrderReceipt;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getGoodsSpecId() {
                return goodsSpecId;
            }

            public void setGoodsSpecId(int goodsSpecId) {
                this.goodsSpecId = goodsSpecId;
            }

            public String getGoodsSpecName() {
                return goodsSpecName;
            }

            public void setGoodsSpecName(String goodsSpecName) {
                this.goodsSpecName = goodsSpecName;
            }

            public int getIsMeal() {
                return isMeal;
            }

            public void setIsMeal(int isMeal) {
                this.isMeal = isMeal;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getSettleType() {
                return settleType;
            }

            public void setSettleType(int settleType) {
                this.settleType = settleType;
            }

            public int getShopDayOrderNum() {
                return shopDayOrderNum;
            }

            public void setShopDayOrderNum(int shopDayOrderNum) {
                this.shopDayOrderNum = shopDayOrderNum;
            }

            public int getShopDeliveryFee() {
                return shopDeliveryFee;
            }

            public void setShopDeliveryFee(int shopDeliveryFee) {
                this.shopDeliveryFee = shopDeliveryFee;
            }

            public int getShopTotalGoodsPrice() {
                return shopTotalGoodsPrice;
            }

            public void setShopTotalGoodsPrice(int shopTotalGoodsPrice) {
                this.shopTotalGoodsPrice = shopTotalGoodsPrice;
            }

            public int getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(int startPrice) {
                this.startPrice = startPrice;
            }
        }
    }

    /**
     * One comment entry in which every field is a String, including ones that read as ids, scores
     * or times. Numeric use requires parsing by the caller. For example, Integer.parseInt on "4.5"
     * throws NumberFormatException, while Double.parseDouble returns 4.5.
     */
    public static class GoodsCommentListBean {

        /**
         * Held as text rather than a boolean, so the meaning of each value is left to the code
         * that reads it. An unset value is null, not "false".
         */
        private String anonymity;
        private String commentContent;
        /**
         * A String id, so ids such as "007" and "7" are distinct here. Any numeric ordering needs
         * parsing first.
         */
        private String commentId;
        /**
         * A single String. Nothing here splits it into several images or checks its form.
         */
        private String commentImage;
        /**
         * Raw text with no parsing. Sorting comments by this field only follows time order when
         * every value shares one fixed-width layout.
         */
        private String commentTime;
        private String nickName;
        private String orderNo;
        private String praiseGoods;
        private String satisfied;
        /**
         * Stored as text. A blank or null value makes any parse fail, so callers computing
         * averages must skip or default such entries.
         */
        private String serviceScore;
        private String uid;
        private String userIcon;
        /**
         * Null until the setter runs, which is how an entry without a reply reads. An empty
         * string, if set, is stored as given and is a different state from null.
         */
        private String sellerReply;

        /**
         * Overwrites any earlier reply; passing null clears it back to the unset state.
         */
        public void setSellerReply(String sellerReply) {
            this.sellerReply = sellerReply;
        }

        public String getSellerReply() {
            return sellerReply;
        }

        /**
         * Returns null when unset, and the other getters in this class behave the same way.
         */
        public String getAnonymity() {
            return anonymity;
        }

        public void setAnonymity(String anonymity) {
            this.anonymity = anonymity;
        }

        /**
         * Returns the content exactly as set; no trimming or length limit is applied.
         */
        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getCommentImage() {
            return commentImage;
        }

        public void setCommentImage(String commentImage) {
            this.commentImage = commentImage;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Text, not a boolean or a number, so any tally of praise across comments must interpret
         * each value itself.
         */
        public String getPraiseGoods() {
            return praiseGoods;
        }

        public void setPraiseGoods(String praiseGoods) {
            this.praiseGoods = praiseGoods;
        }

        /**
         * Any string is accepted, including null or values outside whatever set the reading code
         * expects.
         */
        public String getSatisfied() {
            return satisfied;
        }

        public void setSatisfied(String satisfied) {
            this.satisfied = satisfied;
        }

        public String getServiceScore() {
            return serviceScore;
        }

        public void setServiceScore(String serviceScore) {
            this.serviceScore = serviceScore;
        }

        public String getUid() {
            return uid;
        }

        /**
         * Stored unchanged. Two comments may hold the same uid, since nothing here enforces
         * uniqueness.
         */
        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getUserIcon() {
            return userIcon;
        }

        /**
         * Replaces the icon string without any format check; null is stored as null.
         */
        public void setUserIcon(String userIcon) {
            this.userIcon = userIcon;
        }
    }
}
