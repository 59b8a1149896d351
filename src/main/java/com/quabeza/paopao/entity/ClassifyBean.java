/*
 * Data holder for one goods menu of a shop: menu id and name, shop and seller ids, delivery fee,
 * start price, total goods price, sort value, a goods list, a second selfActiGoodsList and an
 * identify string. It nests GoodsListBean, a flat record for one goods item, which in turn nests
 * GoodsSpecListBeanX for one spec of an item. Every member is a plain field with a getter and
 * setter; nothing here validates or computes values.
 */
package com.quabeza.paopao.entity;

import java.util.List;

public class ClassifyBean {

    /**
     * The int fields read as 0 until they are set, since that is the Java default.
     */
    private int autoOrderReceipt;
    private int goodsMenuId;
    private String goodsMenuName;
    private int sellerId;
    /**
     * The money-like values here are ints, so they hold no fractional part.
     */
    private int shopDeliveryFee;
    private int shopId;
    private int shopTotalGoodsPrice;
    private int sort;
    private int startPrice;
    /**
     * The element type is Goods, not the nested GoodsListBean declared below; the list stays null
     * until setGoodsList is called.
     */
    private List<Goods> goodsList;
    /**
     * Also null until its setter is called, so readers have to null-check it separately from
     * goodsList.
     */
    private List<Goods> selfActiGoodsList;
    /**
     * Starts as an empty string rather than null, so getIdentify returns a non-null value until a
     * setter call changes that.
     */
    private String identify = "";

    /**
     * Stores the argument without any check, so passing null replaces the non-null starting value.
     */
    public void setIdentify(String identify) {
        this.identify = identify;
    }

    public String getIdentify() {
        return identify;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through the getter.
     */
    public void setSelfActiGoodsList(List<Goods> selfActiGoodsList) {
        this.selfActiGoodsList = selfActiGoodsList;
    }

    public List<Goods> getSelfActiGoodsList() {
        return selfActiGoodsList;
    }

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

    /**
     * Returns the stored total as given; it is not summed from goodsList here.
     */
    public int getShopTotalGoodsPrice() {
        return shopTotalGoodsPrice;
    }

    public void setShopTotalGoodsPrice(int shopTotalGoodsPrice) {
        this.shopTotalGoodsPrice = shopTotalGoodsPrice;
    }

    /**
     * sort is just stored; this class does not order anything by it.
     */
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

    public List<Goods> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the reference as given; the list is not copied.
     */
    public void setGoodsList(List<Goods> goodsList) {
        this.goodsList = goodsList;
    }

    /**
     * Flat record for one goods item. It repeats shop-level values such as shop id, shop name,
     * delivery fee, start price and shop total goods price, so a single item carries them without
     * its menu.
     */
    public static class GoodsListBean {

        /**
         * Only the first group of fields is declared here; the rest, starting with isDeleted, are
         * declared after the accessors further down, which Java allows anywhere in a class body.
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
         * The goods price is an int, like the other amounts in this class.
         */
        private int goodsPrice;
        private String goodsStartTime;
        private String infoPhone;
        private int inventory;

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

        /**
         * Reads isDeleted, one of the fields declared below the accessors.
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

        /**
         * The purchase limits are stored as given; no setter checks that minPurchases stays at or
         * below maxPurchases.
         */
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

        /**
         * saleState is an int code whose values are not interpreted anywhere in this class.
         */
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

        /**
         * shopName is one of the shop-level values repeated on each goods item.
         */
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

        /**
         * The element type is GoodsSpecListBeanX nested in GoodsMeunBean, not the
         * GoodsSpecListBeanX nested in this class. The two are distinct types, so instances of
         * this file's spec class cannot be placed in this list.
         */
        public List<GoodsMeunBean.GoodsMenuListBean.GoodsListBean.GoodsSpecListBeanX> getGoodsSpecList() {
            return goodsSpecList;
        }

        /**
         * Stores the caller's list reference without copying or a null check.
         */
        public void setGoodsSpecList(List<GoodsMeunBean.GoodsMenuListBean.GoodsListBean.GoodsSpecListBeanX> goodsSpecList) {
            this.goodsSpecList = goodsSpecList;
        }

        /**
         * The second field block backs the accessors above; each int defaults to 0 and each
         * reference to null until set.
         */
        private int isDeleted;
        private int isMeal;
        private int isRecommend;
        private int maxPurchases;
        private int mealBoxNum;
        private int mealBoxPrice;
        private int minPurchases;
        private int monSales;
        private String quality;
        private int saleState;
        private int salesVolume;
        private int sellerId;
        private int settleType;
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
         * Same external element type as its getter and setter above.
         */
        private List<GoodsMeunBean.GoodsMenuListBean.GoodsListBean.GoodsSpecListBeanX> goodsSpecList;

        /**
         * One spec of a goods item, with its own spec id, name and price, plus copies of the goods
         * id and shop-level values such as delivery fee and start price.
         */
        public static class GoodsSpecListBeanX {
            private int autoOrderReceipt;
            private int goodsId;
            private int goodsSpecId;
            private String goodsSpecName;
            private int isMeal;
            /**
             * The spec's own price, kept as an int and separate from the item's goodsPrice.
             */
            private int price;
            private int settleType;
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
             * Returns the spec price as stored; no discount or meal-box amount is added here.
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

            public int getShopDeliveryFee() {
                return shopDeliveryFee;
            }

            public void setShopDeliveryFee(int shopDeliveryFee) {
                this.shopDeliveryFee = shopDeliveryFee;
            }

            /**
             * Mirrors the shop total carried on the item and the menu; nothing keeps the three
             * copies in step.
             */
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
             * The last setter, like every other one, stores the value with no range check, so
             * negative amounts are kept as given.
             */
            public void setStartPrice(int startPrice) {
                this.startPrice = startPrice;
            }
        }
    }
}
