/*
 * Plain mutable value holders: every field has one getter and one setter, and no method computes,
 * validates or converts anything. The outer class holds shop-level figures (three doubles and
 * several Strings) and two lists whose elements are of type Goods. Four static nested classes sit
 * beside it. GoodsListBean and SelfActiGoodsListBean each hold a list of GoodsSpecListBean, and
 * SelfActiGoodsListBean also links to a SelfActiResultBean, which wraps a SelfDiscountBean.
 * References stay null and doubles stay 0.0 until set, and setters store references exactly as
 * passed.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves goodsList and
 * selfActiGoodsList null until their setters run; readers must handle null as well as an empty
 * list. equals and hashCode are not overridden, so two instances with identical field values still
 * compare unequal and hash apart.
 */
public class ShopInfoGoodsBean {

    /**
     * Kept as text rather than a boolean, and no setter checks its content. Callers must compare
     * it with equals against whatever values the source sends, and null means it was never set.
     */
    private String autoOrderReceipt;
    private String goodsMenuId;
    private String goodsMenuName;
    private String sellerId;
    /**
     * Stored as a String, so any arithmetic needs parsing by the caller. Integer.parseInt throws
     * NumberFormatException on null or non-numeric text, for example "12a".
     */
    private String shopDayOrderNum;
    /**
     * This field, shopTotalGoodsPrice and startPrice are doubles that default to 0.0, so an unset
     * value can't be told apart from a real zero. Sums of them carry binary rounding: 0.1 + 0.2
     * evaluates to 0.30000000000000004.
     */
    private double shopDeliveryFee;
    private String shopId;
    private double shopTotalGoodsPrice;
    private String sort;
    private double startPrice;
    /**
     * The element type is Goods, not the nested GoodsListBean. Because generics are invariant, a
     * List<GoodsListBean> won't compile as an argument to setGoodsList.
     */
    private List<Goods> goodsList;

    /**
     * Stores the caller's list reference as is. Later adds or removes through that list show up
     * here, and the reverse is also true.
     */
    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Uses the same Goods element type as goodsList, not the nested SelfActiGoodsListBean. The
     * field it writes is declared below this method, which Java allows because instance field
     * order only matters for initializers.
     */
    public void setSelfActiGoodsList(List<Goods> selfActiGoodsList) {
        this.selfActiGoodsList = selfActiGoodsList;
    }

    private List<Goods> selfActiGoodsList;


    /**
     * Returns the stored list itself, so changes made through the result change this bean. The
     * result is null if setGoodsList was never called.
     */
    public List<Goods> getGoodsList() {
        return goodsList;
    }

    /**
     * Same contract as getGoodsList: the live list or null.
     */
    public List<Goods> getSelfActiGoodsList() {
        return selfActiGoodsList;
    }

    public void setAutoOrderReceipt(String autoOrderReceipt) {
        this.autoOrderReceipt = autoOrderReceipt;
    }

    public void setGoodsMenuId(String goodsMenuId) {
        this.goodsMenuId = goodsMenuId;
    }

    public void setGoodsMenuName(String goodsMenuName) {
        this.goodsMenuName = goodsMenuName;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public void setShopDayOrderNum(String shopDayOrderNum) {
        this.shopDayOrderNum = shopDayOrderNum;
    }

    /**
     * Accepts any double, including negative values, NaN and infinity, because nothing here checks
     * range.
     */
    public void setShopDeliveryFee(double shopDeliveryFee) {
        this.shopDeliveryFee = shopDeliveryFee;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public void setShopTotalGoodsPrice(double shopTotalGoodsPrice) {
        this.shopTotalGoodsPrice = shopTotalGoodsPrice;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public void setStartPrice(double startPrice) {
        this.startPrice = startPrice;
    }


    public String getAutoOrderReceipt() {
        return autoOrderReceipt;
    }

    public String getGoodsMenuId() {
        return goodsMenuId;
    }

    public String getGoodsMenuName() {
        return goodsMenuName;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getShopDayOrderNum() {
        return shopDayOrderNum;
    }

    public double getShopDeliveryFee() {
        return shopDeliveryFee;
    }

    public String getShopId() {
        return shopId;
    }

    public double getShopTotalGoodsPrice() {
        return shopTotalGoodsPrice;
    }

    public String getSort() {
        return sort;
    }

    public double getStartPrice() {
        return startPrice;
    }


    /**
     * Being static, it is created without an outer instance, as new
     * ShopInfoGoodsBean.GoodsListBean(). It repeats several shop-level fields per item (shopId,
     * sellerId, shopDeliveryFee, startPrice, shopTotalGoodsPrice), and nothing keeps them in step
     * with the outer bean's values.
     */
    public static class GoodsListBean {

        private String autoOrderReceipt;
        private String brand;
        /**
         * A double, while spec below is a String. The two are separate fields with no link between
         * them.
         */
        private double deliverySpec;
        private String describe;
        private String feature;
        private String goodsDescribe;
        private String goodsId;
        private String goodsMenuId;
        private String goodsName;
        /**
         * goodsPrice is a double but mealBoxPrice is a String, so combining them needs a parse.
         * For example, goodsPrice 12.5 plus mealBoxPrice "1.5" requires Double.parseDouble before
         * adding, which gives 14.0.
         */
        private double goodsPrice;
        private String imageUrl;
        private String infoPhone;
        /**
         * Inventory, maxPurchases and minPurchases are Strings, and nothing checks that min is at
         * most max. Comparing them as Strings is lexicographic: "10".compareTo("9") is negative,
         * so parse them before any numeric comparison.
         */
        private String inventory;
        /**
         * isDeleted, isMeal and isRecommend are text, not booleans, and no encoding is fixed here.
         * Compare them with equals, not ==, and treat null as unset.
         */
        private String isDeleted;
        private String isMeal;
        private String isRecommend;
        private String maxPurchases;
        private String minPurchases;
        private String quality;
        private String saleState;
        private String sellerId;
        private String settleType;
        private String shopDayOrderNum;
        private double shopDeliveryFee;
        private String shopId;
        private double shopTotalGoodsPrice;
        private String sort;
        private String spec;
        private double startPrice;
        private String weight;
        private String volume;
        private String unit;
        private String monSales;
        private String mealBoxPrice;
        private String mealBoxNum;
        /**
         * goodsStartTime and goodsEndTime are never parsed. Ordering them by String comparison
         * only matches time order when both use the same fixed-width format.
         */
        private String goodsStartTime;
        private String goodsEndTime;
        private String shopName;
        /**
         * Null until setGoodsSpecList runs. The same GoodsSpecListBean type is used by
         * SelfActiGoodsListBean, so spec rows can move between the two item kinds without
         * conversion.
         */
        private List<GoodsSpecListBean> goodsSpecList;

        public String getVolume() {
            return volume;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getMonSales() {
            return monSales;
        }

        public void setMonSales(String monSales) {
            this.monSales = monSales;
        }

        public String getMealBoxPrice() {
            return mealBoxPrice;
        }

        public void setMealBoxPrice(String mealBoxPrice) {
            this.mealBoxPrice = mealBoxPrice;
        }

        public String getMealBoxNum() {
            return mealBoxNum;
        }

        public void setMealBoxNum(String mealBoxNum) {
            this.mealBoxNum = mealBoxNum;
        }

        public String getGoodsStartTime() {
            return goodsStartTime;
        }

        public void setGoodsStartTime(String goodsStartTime) {
            this.goodsStartTime = goodsStartTime;
        }

        public String getGoodsEndTime() {
            return goodsEndTime;
        }

        public void setGoodsEndTime(String goodsEndTime) {
            this.goodsEndTime = goodsEndTime;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setAutoOrderReceipt(String autoOrderReceipt) {
            this.autoOrderReceipt = autoOrderReceipt;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setDeliverySpec(double deliverySpec) {
            this.deliverySpec = deliverySpec;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public void setGoodsDescribe(String goodsDescribe) {
            this.goodsDescribe = goodsDescribe;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsMenuId(String goodsMenuId) {
            this.goodsMenuId = goodsMenuId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setInfoPhone(String infoPhone) {
            this.infoPhone = infoPhone;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsMeal(String isMeal) {
            this.isMeal = isMeal;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setMaxPurchases(String maxPurchases) {
            this.maxPurchases = maxPurchases;
        }

        public void setMinPurchases(String minPurchases) {
            this.minPurchases = minPurchases;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public void setSaleState(String saleState) {
            this.saleState = saleState;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        public void setShopDayOrderNum(String shopDayOrderNum) {
            this.shopDayOrderNum = shopDayOrderNum;
        }

        public void setShopDeliveryFee(double shopDeliveryFee) {
            this.shopDeliveryFee = shopDeliveryFee;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShopTotalGoodsPrice(double shopTotalGoodsPrice) {
            this.shopTotalGoodsPrice = shopTotalGoodsPrice;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        public void setStartPrice(double startPrice) {
            this.startPrice = startPrice;
        }


        public void setWeight(String weight) {
            this.weight = weight;
        }


        /**
         * Keeps the passed list reference, so the caller and this bean share one list.
         */
        public void setGoodsSpecList(List<GoodsSpecListBean> goodsSpecList) {
            this.goodsSpecList = goodsSpecList;
        }

        public String getAutoOrderReceipt() {
            return autoOrderReceipt;
        }

        public String getBrand() {
            return brand;
        }

        public double getDeliverySpec() {
            return deliverySpec;
        }

        public String getDescribe() {
            return describe;
        }

        public String getFeature() {
            return feature;
        }

        public String getGoodsDescribe() {
            return goodsDescribe;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsMenuId() {
            return goodsMenuId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getInfoPhone() {
            return infoPhone;
        }

        public String getInventory() {
            return inventory;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getIsMeal() {
            return isMeal;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public String getMaxPurchases() {
            return maxPurchases;
        }

        public String getMinPurchases() {
            return minPurchases;
        }

        public String getQuality() {
            return quality;
        }

        public String getSaleState() {
            return saleState;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getSettleType() {
            return settleType;
        }

        public String getShopDayOrderNum() {
            return shopDayOrderNum;
        }

        public double getShopDeliveryFee() {
            return shopDeliveryFee;
        }

        public String getShopId() {
            return shopId;
        }


        public double getShopTotalGoodsPrice() {
            return shopTotalGoodsPrice;
        }

        public String getSort() {
            return sort;
        }

        public String getSpec() {
            return spec;
        }

        public double getStartPrice() {
            return startPrice;
        }


        public String getWeight() {
            return weight;
        }


        /**
         * Returns the shared list or null. Modifying it changes this item's specs.
         */
        public List<GoodsSpecListBean> getGoodsSpecList() {
            return goodsSpecList;
        }
    }

    /**
     * Every field is independent, with no constructor logic. goodsId is held as a plain String,
     * and nothing checks that it matches the goodsId of the item whose list contains this spec.
     */
    public static class GoodsSpecListBean {

        private String autoOrderReceipt;
        private String goodsId;
        private String goodsSpecId;
        private String goodsSpecName;
        private String isMeal;
        /**
         * Defaults to 0.0 when unset, which looks the same as a genuinely free spec.
         */
        private double price;
        private String settleType;
        private String shopDayOrderNum;
        /**
         * These shop-level doubles are repeated per spec row, and no method fills them from the
         * owning item or the outer bean.
         */
        private double shopDeliveryFee;
        private double shopTotalGoodsPrice;
        private double startPrice;


        public void setAutoOrderReceipt(String autoOrderReceipt) {
            this.autoOrderReceipt = autoOrderReceipt;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsSpecId(String goodsSpecId) {
            this.goodsSpecId = goodsSpecId;
        }

        public void setGoodsSpecName(String goodsSpecName) {
            this.goodsSpecName = goodsSpecName;
        }

        public void setIsMeal(String isMeal) {
            this.isMeal = isMeal;
        }

        /**
         * Accepts any double without range checks.
         */
        public void setPrice(double price) {
            this.price = price;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        public void setShopDayOrderNum(String shopDayOrderNum) {
            this.shopDayOrderNum = shopDayOrderNum;
        }

        public void setShopDeliveryFee(double shopDeliveryFee) {
            this.shopDeliveryFee = shopDeliveryFee;
        }

        public void setShopTotalGoodsPrice(double shopTotalGoodsPrice) {
            this.shopTotalGoodsPrice = shopTotalGoodsPrice;
        }

        public void setStartPrice(double startPrice) {
            this.startPrice = startPrice;
        }


        public String getAutoOrderReceipt() {
            return autoOrderReceipt;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsSpecId() {
            return goodsSpecId;
        }

        public String getGoodsSpecName() {
            return goodsSpecName;
        }

        public String getIsMeal() {
            return isMeal;
        }

        public double getPrice() {
            return price;
        }

        public String getSettleType() {
            return settleType;
        }

        public String getShopDayOrderNum() {
            return shopDayOrderNum;
        }

        public double getShopDeliveryFee() {
            return shopDeliveryFee;
        }

        public double getShopTotalGoodsPrice() {
            return shopTotalGoodsPrice;
        }

        public double getStartPrice() {
            return startPrice;
        }

    }

    /**
     * Shares many field names with GoodsListBean but neither class extends the other. Moving data
     * between them is field by field, and some fields exist on only one side: deliverySpec,
     * goodsStartTime and goodsEndTime appear only in GoodsListBean.
     */
    public static class SelfActiGoodsListBean {

        /**
         * actiPrice, goodsPrice and discount are stored separately, and no method derives one from
         * another. They can disagree, for example an actiPrice higher than goodsPrice.
         */
        private double actiPrice;
        private String actiType;
        private String autoOrderReceipt;
        private String brand;
        private String createTime;
        private String describe;
        /**
         * A String on this item, separate from SelfDiscountBean's discount. The two are not linked
         * and can hold different text.
         */
        private String discount;
        /**
         * endTime, startTime and createTime stay unparsed Strings, so any time-window check must
         * parse them first.
         */
        private String endTime;
        private String feature;
        private String goodsActiId;
        private String goodsDescribe;
        private String goodsId;
        private String goodsMenuId;
        private String goodsMenuName;
        private String goodsName;
        private double goodsPrice;
        private String imageUrl;
        private String infoPhone;
        private String inventory;
        private String isDeleted;
        private String isMeal;
        private String isRecommend;
        private String maxPurchases;
        private String mealBoxNum;
        private String mealBoxPrice;
        private String minPurchases;
        private String monSales;
        /**
         * platShareFee is a String while shopShareFee is a double, so totals that combine them
         * need a parse step.
         */
        private String platShareFee;
        private String quality;
        private String saleState;
        private String salesVolume;
        /**
         * Null until set. Reading a discount goes through
         * getSelfActiResult().getSelfDiscount().getDiscount(), and each step can return null.
         */
        private SelfActiResultBean selfActiResult;
        private String sellerId;
        private String settleType;
        private String shopDayOrderNum;
        private double shopDeliveryFee;
        private String shopId;
        private String shopName;
        private double shopShareFee;
        private double startPrice;
        private String startTime;
        private String state;
        /**
         * saveDayStock, theDayStock and singleLimitedNum are text, so numeric limits need parsing.
         * Any String comparison between them is lexicographic.
         */
        private String saveDayStock;
        private double shopTotalGoodsPrice;
        private String theDayStock;
        private String singleLimitedNum;
        private String sort;
        private String spec;
        /**
         * Same element type as GoodsListBean's spec list, and null until setGoodsSpecList runs.
         */
        private List<GoodsSpecListBean> goodsSpecList;
        private String weight;
        private String shopStatus;
        private String timeSlot;
        private String unit;
        private String volume;

        public String getTimeSlot() {
            return timeSlot;
        }

        public void setTimeSlot(String timeSlot) {
            this.timeSlot = timeSlot;
        }

        public String getShopStatus() {
            return shopStatus;
        }

        public void setShopStatus(String shopStatus) {
            this.shopStatus = shopStatus;
        }

        public String getSpec() {
            return spec;
        }

        public void setSpec(String spec) {
            this.spec = spec;
        }

        /**
         * Stores any double as is. A value of 0.0 is also what an unset field reads as.
         */
        public void setActiPrice(double actiPrice) {
            this.actiPrice = actiPrice;
        }

        public void setActiType(String actiType) {
            this.actiType = actiType;
        }

        public void setAutoOrderReceipt(String autoOrderReceipt) {
            this.autoOrderReceipt = autoOrderReceipt;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setFeature(String feature) {
            this.feature = feature;
        }

        public void setGoodsActiId(String goodsActiId) {
            this.goodsActiId = goodsActiId;
        }

        public void setGoodsDescribe(String goodsDescribe) {
            this.goodsDescribe = goodsDescribe;
        }

        public void setGoodsId(String goodsId) {
            this.goodsId = goodsId;
        }

        public void setGoodsMenuId(String goodsMenuId) {
            this.goodsMenuId = goodsMenuId;
        }

        public void setGoodsMenuName(String goodsMenuName) {
            this.goodsMenuName = goodsMenuName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public void setGoodsPrice(double goodsPrice) {
            this.goodsPrice = goodsPrice;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public void setInfoPhone(String infoPhone) {
            this.infoPhone = infoPhone;
        }

        public void setInventory(String inventory) {
            this.inventory = inventory;
        }

        public void setIsDeleted(String isDeleted) {
            this.isDeleted = isDeleted;
        }

        public void setIsMeal(String isMeal) {
            this.isMeal = isMeal;
        }

        public void setIsRecommend(String isRecommend) {
            this.isRecommend = isRecommend;
        }

        public void setMaxPurchases(String maxPurchases) {
            this.maxPurchases = maxPurchases;
        }

        public void setMealBoxNum(String mealBoxNum) {
            this.mealBoxNum = mealBoxNum;
        }

        public void setMealBoxPrice(String mealBoxPrice) {
            this.mealBoxPrice = mealBoxPrice;
        }

        public void setMinPurchases(String minPurchases) {
            this.minPurchases = minPurchases;
        }

        public void setMonSales(String monSales) {
            this.monSales = monSales;
        }

        public void setPlatShareFee(String platShareFee) {
            this.platShareFee = platShareFee;
        }

        public void setQuality(String quality) {
            this.quality = quality;
        }

        public void setSaleState(String saleState) {
            this.saleState = saleState;
        }

        public void setSalesVolume(String salesVolume) {
            this.salesVolume = salesVolume;
        }

        /**
         * Stores the passed reference, so several items given the same SelfActiResultBean share
         * it, and edits through one are seen by all of them.
         */
        public void setSelfActiResult(SelfActiResultBean selfActiResult) {
            this.selfActiResult = selfActiResult;
        }

        public void setSellerId(String sellerId) {
            this.sellerId = sellerId;
        }

        public void setSettleType(String settleType) {
            this.settleType = settleType;
        }

        public void setShopDayOrderNum(String shopDayOrderNum) {
            this.shopDayOrderNum = shopDayOrderNum;
        }

        public void setShopDeliveryFee(double shopDeliveryFee) {
            this.shopDeliveryFee = shopDeliveryFee;
        }

        public void setShopId(String shopId) {
            this.shopId = shopId;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public void setShopShareFee(double shopShareFee) {
            this.shopShareFee = shopShareFee;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public void setStartPrice(double startPrice) {
            this.startPrice = startPrice;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setState(String state) {
            this.state = state;
        }

        public void setSaveDayStock(String saveDayStock) {
            this.saveDayStock = saveDayStock;
        }

        /**
         * Keeps the caller's list reference without copying it.
         */
        public void setGoodsSpecList(List<GoodsSpecListBean> goodsSpecList) {
            this.goodsSpecList = goodsSpecList;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setVolume(String volume) {
            this.volume = volume;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public double getActiPrice() {
            return actiPrice;
        }

        public String getActiType() {
            return actiType;
        }

        public String getAutoOrderReceipt() {
            return autoOrderReceipt;
        }

        public String getBrand() {
            return brand;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDiscount() {
            return discount;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getFeature() {
            return feature;
        }

        public String getGoodsActiId() {
            return goodsActiId;
        }

        public String getGoodsDescribe() {
            return goodsDescribe;
        }

        public String getGoodsId() {
            return goodsId;
        }

        public String getGoodsMenuId() {
            return goodsMenuId;
        }

        public String getGoodsMenuName() {
            return goodsMenuName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public double getGoodsPrice() {
            return goodsPrice;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getInfoPhone() {
            return infoPhone;
        }

        public String getInventory() {
            return inventory;
        }

        public String getIsDeleted() {
            return isDeleted;
        }

        public String getIsMeal() {
            return isMeal;
        }

        public String getIsRecommend() {
            return isRecommend;
        }

        public String getMaxPurchases() {
            return maxPurchases;
        }

        public String getMealBoxNum() {
            return mealBoxNum;
        }

        public String getMealBoxPrice() {
            return mealBoxPrice;
        }

        public String getMinPurchases() {
            return minPurchases;
        }

        public String getMonSales() {
            return monSales;
        }

        public String getPlatShareFee() {
            return platShareFee;
        }

        public String getQuality() {
            return quality;
        }

        public String getSaleState() {
            return saleState;
        }

        public String getSalesVolume() {
            return salesVolume;
        }

        /**
         * Returns the stored object or null, so callers must null-check before calling
         * getSelfDiscount.
         */
        public SelfActiResultBean getSelfActiResult() {
            return selfActiResult;
        }

        public String getSellerId() {
            return sellerId;
        }

        public String getSettleType() {
            return settleType;
        }

        public String getShopDayOrderNum() {
            return shopDayOrderNum;
        }

        public double getShopDeliveryFee() {
            return shopDeliveryFee;
        }

        public String getShopId() {
            return shopId;
        }

        public String getShopName() {
            return shopName;
        }

        public double getShopShareFee() {
            return shopShareFee;
        }

        public String getSort() {
            return sort;
        }

        public double getStartPrice() {
            return startPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getState() {
            return state;
        }

        public String getSaveDayStock() {
            return saveDayStock;
        }

        /**
         * Returns the live list or null.
         */
        public List<GoodsSpecListBean> getGoodsSpecList() {
            return goodsSpecList;
        }

        public double getShopTotalGoodsPrice() {
            return shopTotalGoodsPrice;
        }

        /**
         * Declared near the end but behaves like every other setter: a plain assignment.
         */
        public void setShopTotalGoodsPrice(double shopTotalGoodsPrice) {
            this.shopTotalGoodsPrice = shopTotalGoodsPrice;
        }

        public String getTheDayStock() {
            return theDayStock;
        }

        /**
         * Stored as text. Parsing it yields a number only for numeric content, and any other
         * content throws NumberFormatException.
         */
        public void setTheDayStock(String theDayStock) {
            this.theDayStock = theDayStock;
        }

        public String getSingleLimitedNum() {
            return singleLimitedNum;
        }

        public void setSingleLimitedNum(String singleLimitedNum) {
            this.singleLimitedNum = singleLimitedNum;
        }

        public String getUnit() {
            return unit;
        }

        public String getVolume() {
            return volume;
        }

        public String getWeight() {
            return weight;
        }
    }

    /**
     * A single-field wrapper. getSelfDiscount returns null until setSelfDiscount runs, so a
     * present SelfActiResultBean does not mean a discount is present.
     */
    public static class SelfActiResultBean {

        private SelfDiscountBean selfDiscount;

        public SelfDiscountBean getSelfDiscount() {
            return selfDiscount;
        }

        public void setSelfDiscount(SelfDiscountBean selfDiscount) {
            this.selfDiscount = selfDiscount;
        }

        /**
         * Static, so it is created as new ShopInfoGoodsBean.SelfActiResultBean.SelfDiscountBean()
         * without any enclosing instance.
         */
        public static class SelfDiscountBean {

            private String actiDescribe;
            private String actiId;
            /**
             * Text, not a number, and never parsed here. Callers must decide how to interpret it
             * and handle null.
             */
            private String discount;

            public String getActiDescribe() {
                return actiDescribe;
            }

            public void setActiDescribe(String actiDescribe) {
                this.actiDescribe = actiDescribe;
            }

            public String getActiId() {
                return actiId;
            }

            public void setActiId(String actiId) {
                this.actiId = actiId;
            }

            public String getDiscount() {
                return discount;
            }

            /**
             * Plain assignment with no check that the text matches the owning item's discount or
             * actiPrice.
             */
            public void setDiscount(String discount) {
                this.discount = discount;
            }
        }
    }
}
