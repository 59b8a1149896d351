/*
 * Models a shop's goods listing as nested plain data. The outer class keeps four lists of
 * ClassifyBean. Its static nested classes describe a group → goods item → spec entry shape, plus a
 * discount wrapper under the activity goods item. Every type is a mutable holder whose methods
 * only read or assign one field, with no checks, conversions, defaults or derived values. Each
 * object starts with numbers at 0 and references at null, is filled through setters in any order,
 * and hands back exactly what the last setter stored. No class has static state, so objects share
 * data only when one holds a reference to another.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * Top-level holder whose four lists are independent fields with no initialiser, so each getter
 * returns null until the matching setter runs. A caller that loops over a result must guard
 * against null as well as an empty list. No equals, hashCode or toString is declared, so two
 * holders with identical lists compare unequal unless they are the same object, and printing one
 * shows only the class name and a hash.
 */
public class GoodsMeunBean {

    /**
     * All four lists share the element type ClassifyBean, which is defined outside this class, so
     * what each element carries is set by that class, not by the nested classes declared below.
     */
    private List<ClassifyBean> actiGoodsList;
    private List<ClassifyBean> goodsMenuList;
    private List<ClassifyBean> hotGoodsMenus;
    private List<ClassifyBean> recommendMenus;

    /**
     * Stores the given list reference as is, with no copy. Later add or remove calls on the
     * caller's list show up through getActiGoodsList, and passing null makes that getter return
     * null again.
     */
    public void setActiGoodsList(List<ClassifyBean> actiGoodsList) {
        this.actiGoodsList = actiGoodsList;
    }

    /**
     * Behaves like setActiGoodsList. No check ties this list to the other three, so the same
     * element object may be placed in several of them at once.
     */
    public void setGoodsMenuList(List<ClassifyBean> goodsMenuList) {
        this.goodsMenuList = goodsMenuList;
    }

    /**
     * Replaces the whole list, and there is no method that appends or merges. To add one entry,
     * change the list returned by the getter or build a new list and pass it here.
     */
    public void setHotGoodsMenus(List<ClassifyBean> hotGoodsMenus) {
        this.hotGoodsMenus = hotGoodsMenus;
    }

    /**
     * Accepts an empty list and null alike. The getter then yields an empty list or null
     * respectively, and callers must tell the two apart themselves.
     */
    public void setRecommendMenus(List<ClassifyBean> recommendMenus) {
        this.recommendMenus = recommendMenus;
    }

    /**
     * Returns the live field, not a copy. If the stored list is unmodifiable, such as one from
     * List.of, an add through this getter throws UnsupportedOperationException.
     */
    public List<ClassifyBean> getActiGoodsList() {
        return actiGoodsList;
    }

    public List<ClassifyBean> getGoodsMenuList() {
        return goodsMenuList;
    }

    public List<ClassifyBean> getHotGoodsMenus() {
        return hotGoodsMenus;
    }

    /**
     * Like the other three getters, this does no lazy creation. A holder whose setter never ran
     * keeps returning null here on every call.
     */
    public List<ClassifyBean> getRecommendMenus() {
        return recommendMenus;
    }

    //1 活动商品
    public static class ActiGoodsListBean {
        /**
         * autoOrderReceipt : 0
         * goodsMenuId : 0
         * goodsMenuName : string
         * sellerId : 0
         * shopDayOrderNum : 0
         * shopDeliveryFee : 0
         * shopId : 0
         * shopTotalGoodsPrice : 0
         * sort : 0
         * startPrice : 0
         */

        private int autoOrderReceipt;
        /**
         * An int field, so before setGoodsMenuId runs this reads 0. A stored id of 0 and an id
         * that was never set look the same to getGoodsMenuId.
         */
        private int goodsMenuId;
        /**
         * Null until set. Nothing ties this name to goodsMenuId, and each SelfActiGoodsListBean in
         * selfActiGoodsList keeps its own goodsMenuName that does not change when this one does.
         */
        private String goodsMenuName;
        private int sellerId;
        private int shopDayOrderNum;
        /**
         * Whole numbers only: an int field cannot hold a fractional amount such as 3.5, unlike
         * goodsPrice on the goods items below, which is a double.
         */
        private int shopDeliveryFee;
        private int shopId;
        /**
         * Any sum a caller builds from these int values wraps on overflow: 2147483647 plus 1 gives
         * -2147483648. No setter here limits the range.
         */
        private int shopTotalGoodsPrice;
        /**
         * Stored only; no method here orders anything by it. A list therefore keeps whatever order
         * its setter was given, so entries with sort values 3, 1, 2 stay in that order.
         */
        private int sort;
        private int startPrice;
        /**
         * Holds this group's goods entries, one level down. It is not among the sample keys listed
         * above, and it is null until setSelfActiGoodsList runs.
         */
        private List<SelfActiGoodsListBean> selfActiGoodsList;

        /**
         * Returns the raw int. The setter accepts any value, including negative ones, so callers
         * that treat it as a flag decide for themselves what non-zero means.
         */
        public int getAutoOrderReceipt() {
            return autoOrderReceipt;
        }

        /**
         * Returns void, like every setter here, so calls cannot be chained and each field is set
         * by its own statement.
         */
        public void setAutoOrderReceipt(int autoOrderReceipt) {
            this.autoOrderReceipt = autoOrderReceipt;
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

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        /**
         * Reads the group's own copy. The item-level shopDayOrderNum values inside
         * selfActiGoodsList are separate fields and may differ from it.
         */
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

        /**
         * An int value; comparing it with a double promotes it, so startPrice 20 against 19.5
         * compares 20.0 with 19.5.
         */
        public int getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(int startPrice) {
            this.startPrice = startPrice;
        }

        /**
         * Returns the stored list itself, so removing an entry through it removes that entry from
         * this group too.
         */
        public List<SelfActiGoodsListBean> getSelfActiGoodsList() {
            return selfActiGoodsList;
        }

        /**
         * No back-reference is set on the entries. A SelfActiGoodsListBean does not know which
         * group holds it, and the same entry can be placed in two groups.
         */
        public void setSelfActiGoodsList(List<SelfActiGoodsListBean> selfActiGoodsList) {
            this.selfActiGoodsList = selfActiGoodsList;
        }

        /**
         * Static nested, so it is created with new
         * GoodsMeunBean.ActiGoodsListBean.SelfActiGoodsListBean() and needs neither enclosing
         * object. Several keys repeat the group's own, such as shopId, sellerId, goodsMenuId,
         * goodsMenuName, startPrice and shopDeliveryFee. Each copy is independent, so changing a
         * group's shopId leaves every item's shopId as it was.
         */
        public static class SelfActiGoodsListBean {
            /**
             * actiPrice : 0
             * actiType : 0
             * autoOrderReceipt : 0
             * brand : string
             * describe : string
             * discount : 0
             * feature : string
             * goodsActiId : 0
             * goodsDescribe : string
             * goodsId : 0
             * goodsMenuId : 0
             * goodsMenuName : string
             * goodsName : string
             * goodsPrice : 0
             * goodsSpecList : [{"autoOrderReceipt":0,"goodsId":0,"goodsSpecId":0,"goodsSpecName":"string","isMeal":0,"price":0,"settleType":0,"shopDayOrderNum":0,"shopDeliveryFee":0,"shopTotalGoodsPrice":0,"startPrice":0}]
             * imageUrl : string
             * infoPhone : string
             * inventory : 0
             * isDeleted : 0
             * isMeal : 0
             * isRecommend : 0
             * maxPurchases : 0
             * mealBoxNum : 0
             * mealBoxPrice : 0
             * minPurchases : 0
             * monSales : 0
             * platShareFee : 0
             * quality : string
             * saleState : 0
             * saveDayStock : 0
             * selfActiResult : {"selfDiscount":{"actiDescribe":"string","actiId":0,"discount":0}}
             * sellerId : 0
             * settleType : 0
             * shopDayOrderNum : 0
             * shopDeliveryFee : 0
             * shopId : 0
             * shopName : string
             * shopShareFee : 0
             * shopStatus : 0
             * shopTotalGoodsPrice : 0
             * singleLimitedNum : 0
             * sort : 0
             * spec : string
             * startPrice : 0
             * state : 0
             * theDayStock : 0
             * timeSlot : string
             * unit : string
             * volume : 0
             * weight : 0
             */

            private int actiPrice;
            /**
             * A plain int with no range check; no code in this class interprets its values.
             */
            private int actiType;
            private int autoOrderReceipt;
            private String brand;
            /**
             * Kept as text with no parsing, and absent from the sample keys above, as are
             * startTime and endTime. Comparing two of them with compareTo orders them as strings,
             * which matches time order only when both share one fixed-width format.
             */
            private String createTime;
            private String describe;
            /**
             * An int here, while SelfDiscountBean.discount further down is a double, so a value
             * like 8.5 can be stored there but not in this field.
             */
            private int discount;
            private String endTime;
            private String feature;
            private int goodsActiId;
            private String goodsDescribe;
            private int goodsId;
            private int goodsMenuId;
            private String goodsMenuName;
            private String goodsName;
            /**
             * A double, so sums carry binary rounding: 0.1 + 0.2 gives 0.30000000000000004, and an
             * equality check on summed prices can fail even when the amounts look equal.
             */
            private double goodsPrice;
            private String imageUrl;
            private String infoPhone;
            /**
             * Independent of theDayStock and saveDayStock. Each setter changes only its own field,
             * and no method keeps the three consistent.
             */
            private int inventory;
            private int isDeleted;
            private int isMeal;
            private int isRecommend;
            /**
             * No rule links this to minPurchases or singleLimitedNum; minPurchases 5 with
             * maxPurchases 2 is accepted without error.
             */
            private int maxPurchases;
            private int mealBoxNum;
            /**
             * A double. Nothing here multiplies it by mealBoxNum, so any box total, such as 2 ×
             * 1.5 = 3.0, is worked out outside the bean.
             */
            private double mealBoxPrice;
            private int minPurchases;
            private int monSales;
            /**
             * An int, while shopShareFee below is a double. Adding them promotes the int, so 2 +
             * 0.5 gives 2.5 as a double.
             */
            private int platShareFee;
            private String quality;
            private int saleState;
            private int saveDayStock;
            /**
             * Null until set. Reaching the discount takes
             * getSelfActiResult().getSelfDiscount().getDiscount(), and either of the first two
             * calls can return null, so each step needs its own check.
             */
            private SelfActiResultBean selfActiResult;
            private int sellerId;
            private int settleType;
            private int shopDayOrderNum;
            private int shopDeliveryFee;
            private int shopId;
            private String shopName;
            private double shopShareFee;
            private int shopStatus;
            private int shopTotalGoodsPrice;
            private int singleLimitedNum;
            private int sort;
            private String spec;
            private int startPrice;
            /**
             * Paired by name with endTime, but no check keeps startTime before endTime; any two
             * strings are accepted.
             */
            private String startTime;
            private int state;
            private int theDayStock;
            /**
             * A string that the class never splits, parses or validates.
             */
            private String timeSlot;
            private String unit;
            private int volume;
            private int weight;
            /**
             * Per-spec entries for this item as GoodsSpecListBean, null until set. Each entry
             * keeps its own goodsId, which nothing forces to match this item's goodsId.
             */
            private List<GoodsSpecListBean> goodsSpecList;

            public int getActiPrice() {
                return actiPrice;
            }

            public void setActiPrice(int actiPrice) {
                this.actiPrice = actiPrice;
            }

            public int getActiType() {
                return actiType;
            }

            public void setActiType(int actiType) {
                this.actiType = actiType;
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

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getDiscount() {
                return discount;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public int getGoodsActiId() {
                return goodsActiId;
            }

            public void setGoodsActiId(int goodsActiId) {
                this.goodsActiId = goodsActiId;
            }

            public String getGoodsDescribe() {
                return goodsDescribe;
            }

            public void setGoodsDescribe(String goodsDescribe) {
                this.goodsDescribe = goodsDescribe;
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

            /**
             * Returns the stored double unchanged, with no rounding to a fixed number of decimals.
             * Showing 3.5 as 3.50, for example, is left to the caller's formatting.
             */
            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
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

            /**
             * Returns an int, not a boolean. No getter here filters items by it, so an item stays
             * in its list whatever this value is.
             */
            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public int getIsMeal() {
                return isMeal;
            }

            public void setIsMeal(int isMeal) {
                this.isMeal = isMeal;
            }

            /**
             * An int with any value accepted. Nothing in this class builds or checks the recommend
             * lists from it.
             */
            public int getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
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

            public int getPlatShareFee() {
                return platShareFee;
            }

            public void setPlatShareFee(int platShareFee) {
                this.platShareFee = platShareFee;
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

            public int getSaveDayStock() {
                return saveDayStock;
            }

            public void setSaveDayStock(int saveDayStock) {
                this.saveDayStock = saveDayStock;
            }

            public SelfActiResultBean getSelfActiResult() {
                return selfActiResult;
            }

            /**
             * Replaces the whole wrapper object. Changing only the discount through the existing
             * wrapper's SelfDiscountBean keeps actiDescribe and actiId, whereas a new wrapper
             * starts them at null and 0.
             */
            public void setSelfActiResult(SelfActiResultBean selfActiResult) {
                this.selfActiResult = selfActiResult;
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

            /**
             * The item's own copy, separate from the enclosing group's getShopDayOrderNum, and the
             * two may hold different numbers.
             */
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

            public double getShopShareFee() {
                return shopShareFee;
            }

            public void setShopShareFee(double shopShareFee) {
                this.shopShareFee = shopShareFee;
            }

            /**
             * Returns the int as stored; no code here blocks or hides an item based on it.
             */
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

            public int getSingleLimitedNum() {
                return singleLimitedNum;
            }

            public void setSingleLimitedNum(int singleLimitedNum) {
                this.singleLimitedNum = singleLimitedNum;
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

            public int getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(int startPrice) {
                this.startPrice = startPrice;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            /**
             * Read on its own; it is not reduced when inventory changes, and nothing here compares
             * it with saveDayStock.
             */
            public int getTheDayStock() {
                return theDayStock;
            }

            public void setTheDayStock(int theDayStock) {
                this.theDayStock = theDayStock;
            }

            public String getTimeSlot() {
                return timeSlot;
            }

            public void setTimeSlot(String timeSlot) {
                this.timeSlot = timeSlot;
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

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            /**
             * Returns the live list, which may be null. A caller taking the first spec with get(0)
             * must also handle an empty list, which throws IndexOutOfBoundsException.
             */
            public List<GoodsSpecListBean> getGoodsSpecList() {
                return goodsSpecList;
            }

            public void setGoodsSpecList(List<GoodsSpecListBean> goodsSpecList) {
                this.goodsSpecList = goodsSpecList;
            }

            /**
             * A single-field wrapper that adds one level between the goods item and its discount,
             * matching the nested-object form shown for selfActiResult in the item's sample keys.
             */
            public static class SelfActiResultBean {
                /**
                 * selfDiscount : {"actiDescribe":"string","actiId":0,"discount":0}
                 */

                private SelfDiscountBean selfDiscount;

                public SelfDiscountBean getSelfDiscount() {
                    return selfDiscount;
                }

                public void setSelfDiscount(SelfDiscountBean selfDiscount) {
                    this.selfDiscount = selfDiscount;
                }

                /**
                 * The innermost type of the activity branch. Its actiId is a separate value from
                 * goodsActiId on the goods item, and nothing checks that they agree.
                 */
                public static class SelfDiscountBean {
                    /**
                     * actiDescribe : string
                     * actiId : 0
                     * discount : 0
                     */

                    private String actiDescribe;
                    private int actiId;
                    /**
                     * A double, unlike the int discount on the goods item two levels up. Copying
                     * this into that field needs an explicit (int) cast, which drops the fraction,
                     * so 8.5 becomes 8.
                     */
                    private double discount;

                    public String getActiDescribe() {
                        return actiDescribe;
                    }

                    public void setActiDescribe(String actiDescribe) {
                        this.actiDescribe = actiDescribe;
                    }

                    public int getActiId() {
                        return actiId;
                    }

                    public void setActiId(int actiId) {
                        this.actiId = actiId;
                    }

                    public double getDiscount() {
                        return discount;
                    }

                    public void setDiscount(double discount) {
                        this.discount = discount;
                    }
                }
            }

            /**
             * One spec of a goods item. It repeats shop-level keys such as startPrice,
             * shopDeliveryFee and shopTotalGoodsPrice as separate ints, not links to the item's or
             * group's values.
             */
            public static class GoodsSpecListBean {
                /**
                 * autoOrderReceipt : 0
                 * goodsId : 0
                 * goodsSpecId : 0
                 * goodsSpecName : string
                 * isMeal : 0
                 * price : 0
                 * settleType : 0
                 * shopDayOrderNum : 0
                 * shopDeliveryFee : 0
                 * shopTotalGoodsPrice : 0
                 * startPrice : 0
                 */

                private int autoOrderReceipt;
                private int goodsId;
                private int goodsSpecId;
                private String goodsSpecName;
                private int isMeal;
                /**
                 * A double, so the same binary rounding as goodsPrice applies. No code here
                 * relates a spec price to its item's goodsPrice.
                 */
                private double price;
                private int settleType;
                private int shopDayOrderNum;
                private int shopDeliveryFee;
                private int shopTotalGoodsPrice;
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

                /**
                 * A plain int whose uniqueness is not enforced, so two entries in one list can
                 * carry the same goodsSpecId.
                 */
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

                /**
                 * Separate from the item's isMeal; the two fields can disagree, and nothing
                 * reconciles them.
                 */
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
    }

    //2 全部分类数据
    public static class GoodsMenuListBean {
        /**
         * autoOrderReceipt : 0
         * goodsMenuId : 0
         * goodsMenuName : string
         * sellerId : 0
         * shopDayOrderNum : 0
         * shopDeliveryFee : 0
         * shopId : 0
         * shopTotalGoodsPrice : 0
         * sort : 0
         * startPrice : 0
         */

        private int autoOrderReceipt;
        /**
         * An int id that reads 0 when unset. This group class matches ActiGoodsListBean field for
         * field, except that its list is goodsList of GoodsListBean. The two share no supertype
         * other than Object, so a method written for one cannot take the other without an overload
         * or a copy.
         */
        private int goodsMenuId;
        private String goodsMenuName;
        private int sellerId;
        private int shopDayOrderNum;
        private int shopDeliveryFee;
        private int shopId;
        private int shopTotalGoodsPrice;
        private int sort;
        private int startPrice;
        /**
         * The goods entries of this group, null until setGoodsList runs.
         */
        private List<GoodsListBean> goodsList;

        public int getAutoOrderReceipt() {
            return autoOrderReceipt;
        }

        public void setAutoOrderReceipt(int autoOrderReceipt) {
            this.autoOrderReceipt = autoOrderReceipt;
        }

        public int getGoodsMenuId() {
            return goodsMenuId;
        }

        public void setGoodsMenuId(int goodsMenuId) {
            this.goodsMenuId = goodsMenuId;
        }

        /**
         * Returns the group's own name only; the goods items in goodsList carry no goodsMenuName
         * field, just goodsMenuId.
         */
        public String getGoodsMenuName() {
            return goodsMenuName;
        }

        public void setGoodsMenuName(String goodsMenuName) {
            this.goodsMenuName = goodsMenuName;
        }

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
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

        public int getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(int startPrice) {
            this.startPrice = startPrice;
        }

        /**
         * Returns the live list. Sorting it in place, for example by getSort(), reorders this
         * group's data for every holder of the same reference.
         */
        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * The goods item for the menu-group branch. Compared with SelfActiGoodsListBean it adds
         * deliverySpec, goodsStartTime and goodsEndTime. It lacks the activity fields actiPrice,
         * actiType, goodsActiId and selfActiResult, the two share fees, goodsMenuName, and fields
         * such as theDayStock and shopStatus. Converting between the two classes therefore means
         * copying field by field.
         */
        public static class GoodsListBean {
            /**
             * autoOrderReceipt : 0
             * brand : string
             * deliverySpec : 0
             * describe : string
             * feature : string
             * goodsDescribe : string
             * goodsId : 0
             * goodsMenuId : 0
             * goodsName : string
             * goodsPrice : 0
             * goodsSpecList : [{"autoOrderReceipt":0,"goodsId":0,"goodsSpecId":0,"goodsSpecName":"string","isMeal":0,"price":0,"settleType":0,"shopDayOrderNum":0,"shopDeliveryFee":0,"shopTotalGoodsPrice":0,"startPrice":0}]
             * imageUrl : string
             * infoPhone : string
             * inventory : 0
             * isDeleted : 0
             * isMeal : 0
             * isRecommend : 0
             * maxPurchases : 0
             * mealBoxNum : 0
             * mealBoxPrice : 0
             * minPurchases : 0
             * monSales : 0
             * quality : string
             * saleState : 0
             * sellerId : 0
             * settleType : 0
             * shopDayOrderNum : 0
             * shopDeliveryFee : 0
             * shopId : 0
             * shopName : string
             * shopTotalGoodsPrice : 0
             * sort : 0
             * spec : string
             * startPrice : 0
             * unit : string
             * volume : 0
             * weight : 0
             */

            private int autoOrderReceipt;
            private String brand;
            /**
             * A plain int with no range check; no code in this class reads it.
             */
            private int deliverySpec;
            private String describe;
            private String feature;
            private String goodsDescribe;
            /**
             * Text, not parsed, and not among the sample keys above. Nothing compares it with
             * goodsStartTime, so an end earlier than the start is accepted.
             */
            private String goodsEndTime;
            private int goodsId;
            private int goodsMenuId;
            private String goodsName;
            /**
             * A double, as in the activity item, so summing keeps binary rounding: three items at
             * 0.1 total 0.30000000000000004.
             */
            private double goodsPrice;
            private String goodsStartTime;
            private String imageUrl;
            private String infoPhone;
            /**
             * Not linked to monSales or saleState; each of these is set separately and read back
             * unchanged.
             */
            private int inventory;
            private int isDeleted;
            private int isMeal;
            private int isRecommend;
            private int maxPurchases;
            private int mealBoxNum;
            private double mealBoxPrice;
            /**
             * Not linked to maxPurchases, so minPurchases 5 with maxPurchases 2 is stored as
             * given.
             */
            private int minPurchases;
            private int monSales;
            private String quality;
            /**
             * An int stored as given; nothing here reads it to hide or block an item.
             */
            private int saleState;
            private int sellerId;
            private int settleType;
            private int shopDayOrderNum;
            private int shopDeliveryFee;
            private int shopId;
            private String shopName;
            private int shopTotalGoodsPrice;
            private int sort;
            private String spec;
            private int startPrice;
            private String unit;
            private int volume;
            private int weight;
            /**
             * Uses GoodsSpecListBeanX, a class distinct from GoodsSpecListBean although its fields
             * match, so a list of one cannot be assigned to a field typed for the other.
             */
            private List<GoodsSpecListBeanX> goodsSpecList;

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

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * Returns a double here and in GoodsListBeanX, but the same getter returns an int in
             * GoodsListBeanXX, so code moved between those classes must follow the type change.
             */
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

            /**
             * An int, not a boolean, returned as stored; any value is accepted by its setter.
             */
            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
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

            /**
             * A double here, while GoodsListBeanX and GoodsListBeanXX hold mealBoxPrice as an int,
             * so 1.5 survives only in this class.
             */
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

            /**
             * The item's own shopId, unrelated by code to the enclosing group's shopId; the two
             * are set independently.
             */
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

            public int getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(int startPrice) {
                this.startPrice = startPrice;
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

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public List<GoodsSpecListBeanX> getGoodsSpecList() {
                return goodsSpecList;
            }

            public void setGoodsSpecList(List<GoodsSpecListBeanX> goodsSpecList) {
                this.goodsSpecList = goodsSpecList;
            }

            /**
             * Has the same eleven fields with the same types as GoodsSpecListBean, price included
             * as a double, yet is a separate class. Objects of one cannot be cast to the other, so
             * shared handling needs copying or separate methods.
             */
            public static class GoodsSpecListBeanX {
                /**
                 * autoOrderReceipt : 0
                 * goodsId : 0
                 * goodsSpecId : 0
                 * goodsSpecName : string
                 * isMeal : 0
                 * price : 0
                 * settleType : 0
                 * shopDayOrderNum : 0
                 * shopDeliveryFee : 0
                 * shopTotalGoodsPrice : 0
                 * startPrice : 0
                 */

                private int autoOrderReceipt;
                private int goodsId;
                private int goodsSpecId;
                private String goodsSpecName;
                private int isMeal;
                private double price;
                private int settleType;
                private int shopDayOrderNum;
                private int shopDeliveryFee;
                private int shopTotalGoodsPrice;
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

                /**
                 * Not checked for uniqueness; duplicates within one goodsSpecList are stored as
                 * given.
                 */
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

                /**
                 * Returns the double as stored, without rounding or currency scaling.
                 */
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
    }

    //3 热门商品 热门 推荐
    public static class HotGoodsMenusBean {
        /**
         * autoOrderReceipt : 0
         * goodsMenuId : 0
         * goodsMenuName : string
         * sellerId : 0
         * shopDayOrderNum : 0
         * shopDeliveryFee : 0
         * shopId : 0
         * shopTotalGoodsPrice : 0
         * sort : 0
         * startPrice : 0
         */

        private int autoOrderReceipt;
        /**
         * Matches GoodsMenuListBean field for field, except that goodsList holds GoodsListBeanX.
         * The two share no supertype other than Object.
         */
        private int goodsMenuId;
        private String goodsMenuName;
        private int sellerId;
        private int shopDayOrderNum;
        private int shopDeliveryFee;
        private int shopId;
        private int shopTotalGoodsPrice;
        private int sort;
        private int startPrice;
        /**
         * This group's goods entries, null until setGoodsList runs.
         */
        private List<GoodsListBeanX> goodsList;

        public int getAutoOrderReceipt() {
            return autoOrderReceipt;
        }

        public void setAutoOrderReceipt(int autoOrderReceipt) {
            this.autoOrderReceipt = autoOrderReceipt;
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

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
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

        public int getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(int startPrice) {
            this.startPrice = startPrice;
        }

        /**
         * Returns the live list, so changes through it affect this group directly.
         */
        public List<GoodsListBeanX> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBeanX> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * The goods item for this branch has the same fields as GoodsListBean plus salesVolume. It
         * differs in two types: mealBoxPrice is an int instead of a double, and the spec list is
         * typed GoodsSpecListBeanXX.
         */
        public static class GoodsListBeanX {
            /**
             * autoOrderReceipt : 0
             * brand : string
             * deliverySpec : 0
             * describe : string
             * feature : string
             * goodsDescribe : string
             * goodsId : 0
             * goodsMenuId : 0
             * goodsName : string
             * goodsPrice : 0
             * goodsSpecList : [{"autoOrderReceipt":0,"goodsId":0,"goodsSpecId":0,"goodsSpecName":"string","isMeal":0,"price":0,"settleType":0,"shopDayOrderNum":0,"shopDeliveryFee":0,"shopTotalGoodsPrice":0,"startPrice":0}]
             * imageUrl : string
             * infoPhone : string
             * inventory : 0
             * isDeleted : 0
             * isMeal : 0
             * isRecommend : 0
             * maxPurchases : 0
             * mealBoxNum : 0
             * mealBoxPrice : 0
             * minPurchases : 0
             * monSales : 0
             * quality : string
             * saleState : 0
             * salesVolume : 0
             * sellerId : 0
             * settleType : 0
             * shopDayOrderNum : 0
             * shopDeliveryFee : 0
             * shopId : 0
             * shopName : string
             * shopTotalGoodsPrice : 0
             * sort : 0
             * spec : string
             * startPrice : 0
             * unit : string
             * volume : 0
             * weight : 0
             */

            private int autoOrderReceipt;
            private String brand;
            private int deliverySpec;
            private String describe;
            private String feature;
            private String goodsDescribe;
            private String goodsEndTime;
            private int goodsId;
            private int goodsMenuId;
            private String goodsName;
            private double goodsPrice;
            private String goodsStartTime;
            private String imageUrl;
            private String infoPhone;
            private int inventory;
            private int isDeleted;
            private int isMeal;
            private int isRecommend;
            private int maxPurchases;
            private int mealBoxNum;
            /**
             * An int here, while GoodsListBean holds a double. Copying 1.5 from there into this
             * field needs an (int) cast and stores 1.
             */
            private int mealBoxPrice;
            private int minPurchases;
            private int monSales;
            private String quality;
            private int saleState;
            /**
             * Stored beside monSales with no relation enforced; monSales 30 and salesVolume 500
             * can both stand, and each getter returns only its own value.
             */
            private int salesVolume;
            private int sellerId;
            private int settleType;
            private int shopDayOrderNum;
            private int shopDeliveryFee;
            private int shopId;
            private String shopName;
            private int shopTotalGoodsPrice;
            private int sort;
            private String spec;
            private int startPrice;
            private String unit;
            private int volume;
            private int weight;
            /**
             * Spec entries typed GoodsSpecListBeanXX, null until set.
             */
            private List<GoodsSpecListBeanXX> goodsSpecList;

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

            /**
             * Not unique by construction; two entries in one goodsList may hold the same goodsId.
             * Because no equals is declared, a HashSet still keeps both as different objects.
             */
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

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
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

            /**
             * Returns an int, so multiplying by mealBoxNum stays in int arithmetic: 3 × 2 = 6,
             * with no fractional part possible.
             */
            public int getMealBoxPrice() {
                return mealBoxPrice;
            }

            public void setMealBoxPrice(int mealBoxPrice) {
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

            /**
             * Returns salesVolume alone; it is not derived from monSales or inventory.
             */
            public int getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(int salesVolume) {
                this.salesVolume = salesVolume;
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

            public int getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(int startPrice) {
                this.startPrice = startPrice;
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

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public List<GoodsSpecListBeanXX> getGoodsSpecList() {
                return goodsSpecList;
            }

            public void setGoodsSpecList(List<GoodsSpecListBeanXX> goodsSpecList) {
                this.goodsSpecList = goodsSpecList;
            }

            /**
             * Same fields and types as GoodsSpecListBeanX, with price still a double, declared as
             * a separate class.
             */
            public static class GoodsSpecListBeanXX {
                /**
                 * autoOrderReceipt : 0
                 * goodsId : 0
                 * goodsSpecId : 0
                 * goodsSpecName : string
                 * isMeal : 0
                 * price : 0
                 * settleType : 0
                 * shopDayOrderNum : 0
                 * shopDeliveryFee : 0
                 * shopTotalGoodsPrice : 0
                 * startPrice : 0
                 */

                private int autoOrderReceipt;
                private int goodsId;
                private int goodsSpecId;
                private String goodsSpecName;
                private int isMeal;
                /**
                 * A double, so prices such as 9.9 are kept; compare the int price in
                 * GoodsSpecListBeanXXX.
                 */
                private double price;
                private int settleType;
                private int shopDayOrderNum;
                private int shopDeliveryFee;
                private int shopTotalGoodsPrice;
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
    }

    //4 推荐
    public static class RecommendMenusBean {
        /**
         * autoOrderReceipt : 0
         * goodsMenuId : 0
         * goodsMenuName : string
         * sellerId : 0
         * shopDayOrderNum : 0
         * shopDeliveryFee : 0
         * shopId : 0
         * shopTotalGoodsPrice : 0
         * sort : 0
         * startPrice : 0
         */

        private int autoOrderReceipt;
        /**
         * Matches the other group classes field for field, except that goodsList holds
         * GoodsListBeanXX.
         */
        private int goodsMenuId;
        private String goodsMenuName;
        private int sellerId;
        private int shopDayOrderNum;
        private int shopDeliveryFee;
        private int shopId;
        private int shopTotalGoodsPrice;
        private int sort;
        private int startPrice;
        /**
         * This group's goods entries, null until setGoodsList runs.
         */
        private List<GoodsListBeanXX> goodsList;

        public int getAutoOrderReceipt() {
            return autoOrderReceipt;
        }

        public void setAutoOrderReceipt(int autoOrderReceipt) {
            this.autoOrderReceipt = autoOrderReceipt;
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

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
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

        public int getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(int startPrice) {
            this.startPrice = startPrice;
        }

        /**
         * Returns the live list, so an item removed through it leaves this group.
         */
        public List<GoodsListBeanXX> getGoodsList() {
            return goodsList;
        }

        public void setGoodsList(List<GoodsListBeanXX> goodsList) {
            this.goodsList = goodsList;
        }

        /**
         * The goods item for this branch has the fields of GoodsListBeanX, with three differences.
         * There is no imageUrl field, so no image address can be read from these items. goodsPrice
         * is an int rather than a double. The spec list is typed GoodsSpecListBeanXXX.
         */
        public static class GoodsListBeanXX {
            /**
             * autoOrderReceipt : 0
             * brand : string
             * deliverySpec : 0
             * describe : string
             * feature : string
             * goodsDescribe : string
             * goodsId : 0
             * goodsMenuId : 0
             * goodsName : string
             * goodsPrice : 0
             * goodsSpecList : [{"autoOrderReceipt":0,"goodsId":0,"goodsSpecId":0,"goodsSpecName":"string","isMeal":0,"price":0,"settleType":0,"shopDayOrderNum":0,"shopDeliveryFee":0,"shopTotalGoodsPrice":0,"startPrice":0}]
             * infoPhone : string
             * inventory : 0
             * isDeleted : 0
             * isMeal : 0
             * isRecommend : 0
             * maxPurchases : 0
             * mealBoxNum : 0
             * mealBoxPrice : 0
             * minPurchases : 0
             * monSales : 0
             * quality : string
             * saleState : 0
             * salesVolume : 0
             * sellerId : 0
             * settleType : 0
             * shopDayOrderNum : 0
             * shopDeliveryFee : 0
             * shopId : 0
             * shopName : string
             * shopTotalGoodsPrice : 0
             * sort : 0
             * spec : string
             * startPrice : 0
             * unit : string
             * volume : 0
             * weight : 0
             */

            private int autoOrderReceipt;
            private String brand;
            private int deliverySpec;
            private String describe;
            private String feature;
            private String goodsDescribe;
            private String goodsEndTime;
            private int goodsId;
            private int goodsMenuId;
            private String goodsName;
            /**
             * An int, so only whole amounts fit. Assigning it to a double widens exactly, turning
             * 12 into 12.0, but dividing two such prices in int arithmetic truncates: 7 / 2 gives
             * 3.
             */
            private int goodsPrice;
            private String goodsStartTime;
            private String infoPhone;
            private int inventory;
            private int isDeleted;
            private int isMeal;
            private int isRecommend;
            private int maxPurchases;
            private int mealBoxNum;
            /**
             * An int, as in GoodsListBeanX, so mealBoxNum 2 at price 3 totals 6 in int arithmetic.
             */
            private int mealBoxPrice;
            private int minPurchases;
            private int monSales;
            private String quality;
            private int saleState;
            private int salesVolume;
            private int sellerId;
            private int settleType;
            private int shopDayOrderNum;
            private int shopDeliveryFee;
            private int shopId;
            private String shopName;
            private int shopTotalGoodsPrice;
            private int sort;
            private String spec;
            private int startPrice;
            private String unit;
            private int volume;
            private int weight;
            private List<GoodsSpecListBeanXXX> goodsSpecList;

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

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            /**
             * Shares its name with getGoodsPrice on the other goods items but returns an int.
             * Averaging two prices as (7 + 8) / 2 gives 7 here unless a double is introduced
             * first, which would give 7.5.
             */
            public int getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(int goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getGoodsStartTime() {
                return goodsStartTime;
            }

            public void setGoodsStartTime(String goodsStartTime) {
                this.goodsStartTime = goodsStartTime;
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

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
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

            public int getMealBoxPrice() {
                return mealBoxPrice;
            }

            public void setMealBoxPrice(int mealBoxPrice) {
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

            /**
             * Returns salesVolume as stored, independent of monSales.
             */
            public int getSalesVolume() {
                return salesVolume;
            }

            public void setSalesVolume(int salesVolume) {
                this.salesVolume = salesVolume;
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

            public int getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(int startPrice) {
                this.startPrice = startPrice;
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

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public List<GoodsSpecListBeanXXX> getGoodsSpecList() {
                return goodsSpecList;
            }

            public void setGoodsSpecList(List<GoodsSpecListBeanXXX> goodsSpecList) {
                this.goodsSpecList = goodsSpecList;
            }

            /**
             * The spec entry for this branch uses the same eleven field names as the other spec
             * classes, but price is an int.
             */
            public static class GoodsSpecListBeanXXX {
                /**
                 * autoOrderReceipt : 0
                 * goodsId : 0
                 * goodsSpecId : 0
                 * goodsSpecName : string
                 * isMeal : 0
                 * price : 0
                 * settleType : 0
                 * shopDayOrderNum : 0
                 * shopDeliveryFee : 0
                 * shopTotalGoodsPrice : 0
                 * startPrice : 0
                 */

                private int autoOrderReceipt;
                private int goodsId;
                private int goodsSpecId;
                private String goodsSpecName;
                private int isMeal;
                /**
                 * An int, so a value such as 9.9 cannot be held; 9 or 10 must be chosen before the
                 * setter is called.
                 */
                private int price;
                private int settleType;
                private int shopDayOrderNum;
                private int shopDeliveryFee;
                private int shopTotalGoodsPrice;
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

                /**
                 * Returns an int, while getPrice on the other three spec classes returns a double,
                 * so code handling all four must treat this one separately.
                 */
                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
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

                /**
                 * Like every setter in these classes, this assigns the value unchanged, checks
                 * nothing and leaves the other fields untouched.
                 */
                public void setStartPrice(int startPrice) {
                    this.startPrice = startPrice;
                }
            }
        }
    }
}
