/*
 * Holds menu and goods data as plain mutable objects. The outer bean carries an int count and four
 * lists of ShopInfoGoodsBean. Static nested classes describe a menu, the goods in it and each
 * good's spec entries: three near-copies of the menu shape, plus an activity variant whose goods
 * carry a nested discount object. No method validates, copies or derives a value; each setter
 * stores its argument and each getter returns the stored field, so ints read 0 and references read
 * null until set. Shop values such as sellerId, shopDeliveryFee and startPrice repeat at every
 * level, and nothing keeps those copies equal.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * No constructor is declared, so Java supplies the implicit no-argument one, and a fresh instance
 * starts with actiNum at 0 and all four lists null. Any code that fills it, by hand or by
 * reflection, must call the setters (or set fields) before readers iterate the lists. Because the
 * nested classes are static, each can be created with new
 * GoodsMenuSpecDTOBean.RecommendMenusBean() and needs no outer instance.
 */
public class GoodsMenuSpecDTOBean {

    /**
     * Kept apart from actiGoodsList. Storing a list of three items leaves actiNum at 0 unless
     * setActiNum(3) is also called, and shrinking the list later does not change the count either.
     */
    private int actiNum;
    /**
     * Like the other three lists, its element type is ShopInfoGoodsBean rather than one of the
     * nested bean classes below, so only ShopInfoGoodsBean elements can be placed in it.
     */
    private List<ShopInfoGoodsBean> actiGoodsList;

    /**
     * hotGoodsMenus, recommendMenus and goodsMenuList share one element type, so a list built for
     * one can be passed to another setter without conversion. Nothing stops the same list instance
     * from being stored in two fields, and then a change made through one getter is seen through
     * the other.
     */
    private List<ShopInfoGoodsBean> hotGoodsMenus;

    private List<ShopInfoGoodsBean> recommendMenus;

    /**
     * Starts null. A caller that loops over getGoodsMenuList() on a bean whose setter was never
     * called gets a NullPointerException, not an empty loop.
     */
    private List<ShopInfoGoodsBean> goodsMenuList;

    /**
     * The reference is stored as given, with no copy. After setActiGoodsList(list), adding an
     * element to list also shows up in getActiGoodsList(), and passing null puts the field back to
     * its starting state.
     */
    public void setActiGoodsList(List<ShopInfoGoodsBean> actiGoodsList) {
        this.actiGoodsList = actiGoodsList;
    }

    public void setHotGoodsMenus(List<ShopInfoGoodsBean> hotGoodsMenus) {
        this.hotGoodsMenus = hotGoodsMenus;
    }

    public void setRecommendMenus(List<ShopInfoGoodsBean> recommendMenus) {
        this.recommendMenus = recommendMenus;
    }

    public void setGoodsMenuList(List<ShopInfoGoodsBean> goodsMenuList) {
        this.goodsMenuList = goodsMenuList;
    }


    /**
     * Returns the stored list itself, not a copy. A caller that removes an item from the returned
     * list changes what every later reader of this bean sees.
     */
    public List<ShopInfoGoodsBean> getActiGoodsList() {
        return actiGoodsList;
    }

    public List<ShopInfoGoodsBean> getHotGoodsMenus() {
        return hotGoodsMenus;
    }

    public List<ShopInfoGoodsBean> getRecommendMenus() {
        return recommendMenus;
    }

    public List<ShopInfoGoodsBean> getGoodsMenuList() {
        return goodsMenuList;
    }

    /**
     * Reads 0 both when never set and when set to 0 on purpose; an int field cannot tell the two
     * cases apart.
     */
    public int getActiNum() {
        return actiNum;
    }

    public void setActiNum(int actiNum) {
        this.actiNum = actiNum;
    }

    /**
     * A menu entry with a name, an id, a sort value and its own goods list, plus shop-level ints
     * repeated from elsewhere. Its fields match HotGoodsMenusBean and GoodsMenuListBean one for
     * one. Only the element type of goodsList differs, so a goods list cannot be moved between the
     * three menu classes without rebuilding its elements.
     */
    public static class RecommendMenusBean {

        /**
         * Stored as an int, so any value is accepted; no setter limits it to a fixed set such as 0
         * and 1.
         */
        private int autoOrderReceipt;
        private String goodsMenuName;
        private int goodsMenuId;
        /**
         * Only stored, never used by any method here. Ordering menus by it is left to the caller,
         * for example with Comparator.comparingInt on getSort().
         */
        private int sort;
        /**
         * Typed to this class's own GoodsListBeanXX, whose goodsPrice and spec price are int. The
         * other two menu classes use goods types whose prices are double.
         */
        private List<GoodsListBeanXX> goodsList;
        private int sellerId;
        private int shopDayOrderNum;
        /**
         * Whole numbers only. The setter cannot receive a fractional amount such as 3.5 without a
         * cast, and a cast from double to int drops the fraction, so 3.5 would be stored as 3.
         */
        private int shopDeliveryFee;
        private int shopId;
        /**
         * Independent of goodsList. The bean does not add up the prices of its goods into this
         * field, so a caller who needs a total must either compute it or trust whatever value was
         * set.
         */
        private int shopTotalGoodsPrice;
        private int startPrice;

        public int getAutoOrderReceipt() {
            return autoOrderReceipt;
        }

        public void setAutoOrderReceipt(int autoOrderReceipt) {
            this.autoOrderReceipt = autoOrderReceipt;
        }

        public String getGoodsMenuName() {
            return goodsMenuName;
        }

        public void setGoodsMenuName(String goodsMenuName) {
            this.goodsMenuName = goodsMenuName;
        }

        public int getGoodsMenuId() {
            return goodsMenuId;
        }

        public void setGoodsMenuId(int goodsMenuId) {
            this.goodsMenuId = goodsMenuId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Null until setGoodsList runs. Readers that must handle both an absent and an empty menu
         * need a null check before looping.
         */
        public List<GoodsListBeanXX> getGoodsList() {
            return goodsList;
        }

        /**
         * Keeps the caller's list reference. Items added to that list later also appear here, and
         * nothing checks that each item's goodsMenuId equals this menu's goodsMenuId.
         */
        public void setGoodsList(List<GoodsListBeanXX> goodsList) {
            this.goodsList = goodsList;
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

        public int getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(int startPrice) {
            this.startPrice = startPrice;
        }

        /**
         * One good inside a RecommendMenusBean menu. It repeats the shop and menu ints of its
         * parent and adds its own fields and a list of spec entries. It is the only goods variant
         * here whose goodsPrice is an int; GoodsListBeanX and GoodsListBean use double for the
         * same name.
         */
        public static class GoodsListBeanXX {

            private int autoOrderReceipt;
            private int sort;
            /**
             * Null by default. Code that shows or compares names must deal with null, for example
             * by using Objects.equals rather than calling goodsName.equals.
             */
            private String goodsName;
            private String spec;
            private String unit;
            private int weight;
            private int goodsId;
            private String imageUrl;
            /**
             * inventory, maxPurchases and minPurchases are separate ints with no check between
             * them. A bean can hold inventory 2 together with minPurchases 5, so a caller that
             * needs them consistent must test it.
             */
            private int inventory;
            private int isMeal;
            private int shopId;
            /**
             * goodsStartTime and goodsEndTime are kept as text and never parsed here. Comparing
             * two of them as time values needs parsing first, because String.compareTo orders by
             * characters rather than by time.
             */
            private String goodsStartTime;
            private int goodsMenuId;
            private int monSales;
            private int isRecommend;
            private int mealBoxNum;
            /**
             * Kept as a String while mealBoxNum beside it is an int. Working out a total from the
             * two means parsing first, for example Double.parseDouble(mealBoxPrice) * mealBoxNum.
             * That parse throws on null or on text that is not a number.
             */
            private String mealBoxPrice;
            private String goodsEndTime;
            private String brand;
            private int saleState;
            private int startPrice;
            /**
             * maxPurchases and minPurchases are set independently, and no setter requires
             * minPurchases to be at most maxPurchases.
             */
            private int maxPurchases;
            private int minPurchases;
            private String infoPhone;
            /**
             * isDeleted, isMeal and isRecommend are ints rather than booleans, so their getters
             * are named getIsDeleted and so on. Any int can be stored, not only 0 or 1.
             */
            private int isDeleted;
            private String quality;
            private String feature;
            /**
             * goodsDescribe and describe are two separate strings. Setting one leaves the other
             * unchanged, and a reader must choose which one to show.
             */
            private String goodsDescribe;
            private String describe;
            private int deliverySpec;
            private int sellerId;
            private int volume;
            private int shopTotalGoodsPrice;
            /**
             * An int here, unlike the double of the same name in the other goods classes. Code
             * written for both kinds has to widen this value or narrow the other, and narrowing
             * 12.9 gives 12.
             */
            private int goodsPrice;
            private int shopDayOrderNum;
            private int shopDeliveryFee;
            private String shopName;
            private int settleType;
            /**
             * Entries of the nested GoodsSpecListBeanXXX type. Each entry repeats goodsId, and
             * nothing makes that value equal this good's goodsId.
             */
            private List<GoodsSpecListBeanXXX> goodsSpecList;

            public int getAutoOrderReceipt() {
                return autoOrderReceipt;
            }

            public void setAutoOrderReceipt(int autoOrderReceipt) {
                this.autoOrderReceipt = autoOrderReceipt;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getInventory() {
                return inventory;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public int getIsMeal() {
                return isMeal;
            }

            public void setIsMeal(int isMeal) {
                this.isMeal = isMeal;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getGoodsStartTime() {
                return goodsStartTime;
            }

            public void setGoodsStartTime(String goodsStartTime) {
                this.goodsStartTime = goodsStartTime;
            }

            public int getGoodsMenuId() {
                return goodsMenuId;
            }

            public void setGoodsMenuId(int goodsMenuId) {
                this.goodsMenuId = goodsMenuId;
            }

            public int getMonSales() {
                return monSales;
            }

            public void setMonSales(int monSales) {
                this.monSales = monSales;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public int getMealBoxNum() {
                return mealBoxNum;
            }

            public void setMealBoxNum(int mealBoxNum) {
                this.mealBoxNum = mealBoxNum;
            }

            public String getMealBoxPrice() {
                return mealBoxPrice;
            }

            public void setMealBoxPrice(String mealBoxPrice) {
                this.mealBoxPrice = mealBoxPrice;
            }

            public String getGoodsEndTime() {
                return goodsEndTime;
            }

            public void setGoodsEndTime(String goodsEndTime) {
                this.goodsEndTime = goodsEndTime;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public int getSaleState() {
                return saleState;
            }

            public void setSaleState(int saleState) {
                this.saleState = saleState;
            }

            public int getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(int startPrice) {
                this.startPrice = startPrice;
            }

            public int getMaxPurchases() {
                return maxPurchases;
            }

            public void setMaxPurchases(int maxPurchases) {
                this.maxPurchases = maxPurchases;
            }

            public int getMinPurchases() {
                return minPurchases;
            }

            public void setMinPurchases(int minPurchases) {
                this.minPurchases = minPurchases;
            }

            public String getInfoPhone() {
                return infoPhone;
            }

            public void setInfoPhone(String infoPhone) {
                this.infoPhone = infoPhone;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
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

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getDeliverySpec() {
                return deliverySpec;
            }

            public void setDeliverySpec(int deliverySpec) {
                this.deliverySpec = deliverySpec;
            }

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public int getShopTotalGoodsPrice() {
                return shopTotalGoodsPrice;
            }

            public void setShopTotalGoodsPrice(int shopTotalGoodsPrice) {
                this.shopTotalGoodsPrice = shopTotalGoodsPrice;
            }

            public int getGoodsPrice() {
                return goodsPrice;
            }

            /**
             * The int parameter means a fractional price has to be cast before the call, and the
             * cast drops the fraction: (int) 9.99 stores 9.
             */
            public void setGoodsPrice(int goodsPrice) {
                this.goodsPrice = goodsPrice;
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

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getSettleType() {
                return settleType;
            }

            public void setSettleType(int settleType) {
                this.settleType = settleType;
            }

            public List<GoodsSpecListBeanXXX> getGoodsSpecList() {
                return goodsSpecList;
            }

            /**
             * Stores the reference as passed. Null clears the list, and an empty list stays
             * distinct from null for later readers.
             */
            public void setGoodsSpecList(List<GoodsSpecListBeanXXX> goodsSpecList) {
                this.goodsSpecList = goodsSpecList;
            }

            /**
             * One spec entry of a RecommendMenusBean good: an id and a name, an int price, and the
             * same shop ints that its parent good and menu also carry.
             */
            public static class GoodsSpecListBeanXXX {

                private int autoOrderReceipt;
                /**
                 * A separate copy of the parent good's id. Setting it here does not update the
                 * good, and setting the good's id does not update its spec entries.
                 */
                private int goodsId;
                private int goodsSpecId;
                private String goodsSpecName;
                private int isMeal;
                /**
                 * An int here, while the spec classes of the other menu types store price as
                 * double. The two kinds cannot be swapped without a conversion.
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

                public int getPrice() {
                    return price;
                }

                /**
                 * Whole units only. A value such as 4.5 must be cast first and is stored as 4.
                 */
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

                /**
                 * Repeats the startPrice of the menu and the good. Each of the three levels keeps
                 * its own value, and a caller that changes one must change the others itself if
                 * they are meant to agree.
                 */
                public int getStartPrice() {
                    return startPrice;
                }

                public void setStartPrice(int startPrice) {
                    this.startPrice = startPrice;
                }
            }
        }
    }

    /**
     * Has the same menu fields as RecommendMenusBean, but its goods list uses GoodsListBeanX,
     * whose prices are doubles. A menu object of this class cannot be stored in a field typed for
     * RecommendMenusBean, since neither class extends the other.
     */
    public static class HotGoodsMenusBean {

        private int autoOrderReceipt;
        private String goodsMenuName;
        private int goodsMenuId;
        private int sort;
        /**
         * Typed to GoodsListBeanX, so a list of GoodsListBeanXX from the recommend menu is
         * rejected here at compile time even though the fields look the same.
         */
        private List<GoodsListBeanX> goodsList;
        private int sellerId;
        private int shopDayOrderNum;
        private int shopDeliveryFee;
        private int shopId;
        private int shopTotalGoodsPrice;
        private int startPrice;

        public int getAutoOrderReceipt() {
            return autoOrderReceipt;
        }

        public void setAutoOrderReceipt(int autoOrderReceipt) {
            this.autoOrderReceipt = autoOrderReceipt;
        }

        public String getGoodsMenuName() {
            return goodsMenuName;
        }

        public void setGoodsMenuName(String goodsMenuName) {
            this.goodsMenuName = goodsMenuName;
        }

        public int getGoodsMenuId() {
            return goodsMenuId;
        }

        public void setGoodsMenuId(int goodsMenuId) {
            this.goodsMenuId = goodsMenuId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        /**
         * Returns the shared list, or null if it was never set.
         */
        public List<GoodsListBeanX> getGoodsList() {
            return goodsList;
        }

        /**
         * No copy is taken. A list later reused by the caller for another menu changes this menu
         * as well.
         */
        public void setGoodsList(List<GoodsListBeanX> goodsList) {
            this.goodsList = goodsList;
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

        public int getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(int startPrice) {
            this.startPrice = startPrice;
        }

        /**
         * One good inside a HotGoodsMenusBean menu. Its fields match GoodsListBeanXX except that
         * goodsPrice is a double and its spec entries are GoodsSpecListBeanXX.
         */
        public static class GoodsListBeanX {

            private int autoOrderReceipt;
            private int sort;
            private String goodsName;
            private String spec;
            private String unit;
            private int weight;
            private int goodsId;
            private String imageUrl;
            private int inventory;
            private int isMeal;
            private int shopId;
            private String goodsStartTime;
            private int goodsMenuId;
            private int monSales;
            private int isRecommend;
            private int mealBoxNum;
            private String mealBoxPrice;
            private String goodsEndTime;
            private String brand;
            private int saleState;
            private int startPrice;
            private int maxPurchases;
            private int minPurchases;
            private String infoPhone;
            private int isDeleted;
            private String quality;
            private String feature;
            private String goodsDescribe;
            private String describe;
            private int deliverySpec;
            private int sellerId;
            private int volume;
            private int shopTotalGoodsPrice;

            /**
             * A double rather than an int, so fractional amounts are kept as given, with the usual
             * binary rounding of double.
             */
            private double goodsPrice;
            private int shopDayOrderNum;
            private int shopDeliveryFee;
            private String shopName;
            private int settleType;
            /**
             * Holds GoodsSpecListBeanXX entries, whose price is also a double.
             */
            private List<GoodsSpecListBeanXX> goodsSpecList;

            public int getAutoOrderReceipt() {
                return autoOrderReceipt;
            }

            public void setAutoOrderReceipt(int autoOrderReceipt) {
                this.autoOrderReceipt = autoOrderReceipt;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getInventory() {
                return inventory;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public int getIsMeal() {
                return isMeal;
            }

            public void setIsMeal(int isMeal) {
                this.isMeal = isMeal;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getGoodsStartTime() {
                return goodsStartTime;
            }

            public void setGoodsStartTime(String goodsStartTime) {
                this.goodsStartTime = goodsStartTime;
            }

            public int getGoodsMenuId() {
                return goodsMenuId;
            }

            public void setGoodsMenuId(int goodsMenuId) {
                this.goodsMenuId = goodsMenuId;
            }

            public int getMonSales() {
                return monSales;
            }

            public void setMonSales(int monSales) {
                this.monSales = monSales;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public int getMealBoxNum() {
                return mealBoxNum;
            }

            public void setMealBoxNum(int mealBoxNum) {
                this.mealBoxNum = mealBoxNum;
            }

            public String getMealBoxPrice() {
                return mealBoxPrice;
            }

            public void setMealBoxPrice(String mealBoxPrice) {
                this.mealBoxPrice = mealBoxPrice;
            }

            public String getGoodsEndTime() {
                return goodsEndTime;
            }

            public void setGoodsEndTime(String goodsEndTime) {
                this.goodsEndTime = goodsEndTime;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public int getSaleState() {
                return saleState;
            }

            public void setSaleState(int saleState) {
                this.saleState = saleState;
            }

            public int getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(int startPrice) {
                this.startPrice = startPrice;
            }

            public int getMaxPurchases() {
                return maxPurchases;
            }

            public void setMaxPurchases(int maxPurchases) {
                this.maxPurchases = maxPurchases;
            }

            public int getMinPurchases() {
                return minPurchases;
            }

            public void setMinPurchases(int minPurchases) {
                this.minPurchases = minPurchases;
            }

            public String getInfoPhone() {
                return infoPhone;
            }

            public void setInfoPhone(String infoPhone) {
                this.infoPhone = infoPhone;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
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

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getDeliverySpec() {
                return deliverySpec;
            }

            public void setDeliverySpec(int deliverySpec) {
                this.deliverySpec = deliverySpec;
            }

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public int getShopTotalGoodsPrice() {
                return shopTotalGoodsPrice;
            }

            public void setShopTotalGoodsPrice(int shopTotalGoodsPrice) {
                this.shopTotalGoodsPrice = shopTotalGoodsPrice;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            /**
             * Stores the double unchanged. Adding doubles can give results such as 0.1 + 0.2 =
             * 0.30000000000000004, so totals built from these prices may need rounding before they
             * are shown or compared.
             */
            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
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

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getSettleType() {
                return settleType;
            }

            public void setSettleType(int settleType) {
                this.settleType = settleType;
            }

            public List<GoodsSpecListBeanXX> getGoodsSpecList() {
                return goodsSpecList;
            }

            public void setGoodsSpecList(List<GoodsSpecListBeanXX> goodsSpecList) {
                this.goodsSpecList = goodsSpecList;
            }

            /**
             * One spec entry of a hot-menu good. It matches GoodsSpecListBeanXXX except that price
             * is a double.
             */
            public static class GoodsSpecListBeanXX {

                private int autoOrderReceipt;
                private int goodsId;
                private int goodsSpecId;
                private String goodsSpecName;
                private int isMeal;
                /**
                 * Double, so a value like 8.5 is stored without a cast. Its int neighbours
                 * startPrice and shopDeliveryFee still hold only whole numbers.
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

                /**
                 * Accepts any double, including negative values and NaN, because the setter
                 * performs no check.
                 */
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

    /**
     * The third menu variant, with the same menu fields as the other two. Its goods list uses
     * GoodsListBean, the goods class that also carries salesVolume.
     */
    public static class GoodsMenuListBean {

        private int autoOrderReceipt;
        private String goodsMenuName;
        private int goodsMenuId;
        private int sort;
        /**
         * Typed to GoodsListBean. Like the other menu lists it starts null and is shared by
         * reference once set.
         */
        private List<GoodsListBean> goodsList;
        private int sellerId;
        private int shopDayOrderNum;
        private int shopDeliveryFee;
        private int shopId;
        private int shopTotalGoodsPrice;
        private int startPrice;

        public int getAutoOrderReceipt() {
            return autoOrderReceipt;
        }

        public void setAutoOrderReceipt(int autoOrderReceipt) {
            this.autoOrderReceipt = autoOrderReceipt;
        }

        public String getGoodsMenuName() {
            return goodsMenuName;
        }

        public void setGoodsMenuName(String goodsMenuName) {
            this.goodsMenuName = goodsMenuName;
        }

        public int getGoodsMenuId() {
            return goodsMenuId;
        }

        public void setGoodsMenuId(int goodsMenuId) {
            this.goodsMenuId = goodsMenuId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<GoodsListBean> getGoodsList() {
            return goodsList;
        }

        /**
         * Keeps the passed list itself, so sorting that list afterwards also reorders this menu's
         * goods.
         */
        public void setGoodsList(List<GoodsListBean> goodsList) {
            this.goodsList = goodsList;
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

        public int getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(int startPrice) {
            this.startPrice = startPrice;
        }

        /**
         * One good in a GoodsMenuListBean menu. It has the fields of GoodsListBeanX plus
         * salesVolume, and spec entries of type GoodsSpecListBeanX.
         */
        public static class GoodsListBean {

            private int sort;
            private String goodsName;
            private int autoOrderReceipt;
            private String spec;
            private String unit;
            private int weight;
            private int goodsId;
            private String imageUrl;
            private int inventory;
            private int isMeal;
            private int shopId;
            private String goodsStartTime;
            private int goodsMenuId;
            /**
             * monSales and salesVolume are two separate ints. Nothing derives one from the other,
             * so they can differ.
             */
            private int monSales;
            private int isRecommend;
            private int mealBoxNum;
            private String mealBoxPrice;
            private String goodsEndTime;
            private String brand;
            private int saleState;
            /**
             * Present in this goods class and in SelfActiGoodsListBean, but not in GoodsListBeanX
             * or GoodsListBeanXX. Code that handles several goods variants cannot read it from
             * those two.
             */
            private int salesVolume;
            private int startPrice;
            private int maxPurchases;
            private int minPurchases;
            private String infoPhone;
            private int isDeleted;
            private String quality;
            private String feature;
            private String goodsDescribe;
            private String describe;
            private int deliverySpec;
            private int sellerId;
            private int volume;
            private int shopTotalGoodsPrice;

            /**
             * A double, as in GoodsListBeanX. Only GoodsListBeanXX stores this value as an int.
             */
            private double goodsPrice;
            private int shopDayOrderNum;
            private int shopDeliveryFee;
            private String shopName;
            private int settleType;
            private List<GoodsSpecListBeanX> goodsSpecList;

            public int getAutoOrderReceipt() {
                return autoOrderReceipt;
            }

            public void setAutoOrderReceipt(int autoOrderReceipt) {
                this.autoOrderReceipt = autoOrderReceipt;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public int getInventory() {
                return inventory;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public int getIsMeal() {
                return isMeal;
            }

            public void setIsMeal(int isMeal) {
                this.isMeal = isMeal;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getGoodsStartTime() {
                return goodsStartTime;
            }

            public void setGoodsStartTime(String goodsStartTime) {
                this.goodsStartTime = goodsStartTime;
            }

            public int getGoodsMenuId() {
                return goodsMenuId;
            }

            public void setGoodsMenuId(int goodsMenuId) {
                this.goodsMenuId = goodsMenuId;
            }

            public int getMonSales() {
                return monSales;
            }

            public void setMonSales(int monSales) {
                this.monSales = monSales;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public int getMealBoxNum() {
                return mealBoxNum;
            }

            public void setMealBoxNum(int mealBoxNum) {
                this.mealBoxNum = mealBoxNum;
            }

            public String getMealBoxPrice() {
                return mealBoxPrice;
            }

            public void setMealBoxPrice(String mealBoxPrice) {
                this.mealBoxPrice = mealBoxPrice;
            }

            public String getGoodsEndTime() {
                return goodsEndTime;
            }

            public void setGoodsEndTime(String goodsEndTime) {
                this.goodsEndTime = goodsEndTime;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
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

            /**
             * A plain store with no check, so a negative count is accepted.
             */
            public void setSalesVolume(int salesVolume) {
                this.salesVolume = salesVolume;
            }

            public int getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(int startPrice) {
                this.startPrice = startPrice;
            }

            public int getMaxPurchases() {
                return maxPurchases;
            }

            public void setMaxPurchases(int maxPurchases) {
                this.maxPurchases = maxPurchases;
            }

            public int getMinPurchases() {
                return minPurchases;
            }

            public void setMinPurchases(int minPurchases) {
                this.minPurchases = minPurchases;
            }

            public String getInfoPhone() {
                return infoPhone;
            }

            public void setInfoPhone(String infoPhone) {
                this.infoPhone = infoPhone;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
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

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
            }

            public int getDeliverySpec() {
                return deliverySpec;
            }

            public void setDeliverySpec(int deliverySpec) {
                this.deliverySpec = deliverySpec;
            }

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
            }

            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public int getShopTotalGoodsPrice() {
                return shopTotalGoodsPrice;
            }

            public void setShopTotalGoodsPrice(int shopTotalGoodsPrice) {
                this.shopTotalGoodsPrice = shopTotalGoodsPrice;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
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

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getSettleType() {
                return settleType;
            }

            public void setSettleType(int settleType) {
                this.settleType = settleType;
            }

            public List<GoodsSpecListBeanX> getGoodsSpecList() {
                return goodsSpecList;
            }

            public void setGoodsSpecList(List<GoodsSpecListBeanX> goodsSpecList) {
                this.goodsSpecList = goodsSpecList;
            }

            /**
             * Spec entry for a GoodsListBean good, with the same fields as GoodsSpecListBeanXX and
             * a double price.
             */
            public static class GoodsSpecListBeanX {

                private int autoOrderReceipt;
                private int goodsId;
                private int goodsSpecId;
                private String goodsSpecName;
                private int isMeal;
                /**
                 * Stored apart from the parent good's goodsPrice. Nothing here picks which of the
                 * two applies or keeps them equal.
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

    /**
     * A menu whose goods are kept in selfActiGoodsList rather than goodsList. Code written against
     * the other three menu classes, which call getGoodsList, does not compile against this one.
     */
    public static class ActiGoodsListBean {

        private String goodsMenuName;
        private int goodsMenuId;
        private int sort;
        /**
         * Holds SelfActiGoodsListBean items. Each item carries its own goodsMenuName and
         * goodsMenuId, and these are not tied to the values stored on this menu.
         */
        private List<SelfActiGoodsListBean> selfActiGoodsList;
        private int autoOrderReceipt;
        private int sellerId;
        private int shopDayOrderNum;
        private int shopDeliveryFee;
        private int shopId;
        private int shopTotalGoodsPrice;
        private int startPrice;

        public int getAutoOrderReceipt() {
            return autoOrderReceipt;
        }

        public void setAutoOrderReceipt(int autoOrderReceipt) {
            this.autoOrderReceipt = autoOrderReceipt;
        }

        public String getGoodsMenuName() {
            return goodsMenuName;
        }

        public void setGoodsMenuName(String goodsMenuName) {
            this.goodsMenuName = goodsMenuName;
        }

        public int getGoodsMenuId() {
            return goodsMenuId;
        }

        public void setGoodsMenuId(int goodsMenuId) {
            this.goodsMenuId = goodsMenuId;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<SelfActiGoodsListBean> getSelfActiGoodsList() {
            return selfActiGoodsList;
        }

        /**
         * Stores the reference without copying, as the other list setters do. Null leaves the menu
         * with no goods list at all.
         */
        public void setSelfActiGoodsList(List<SelfActiGoodsListBean> selfActiGoodsList) {
            this.selfActiGoodsList = selfActiGoodsList;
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

        public int getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(int startPrice) {
            this.startPrice = startPrice;
        }

        /**
         * One good inside an ActiGoodsListBean menu. Beside the usual goods fields it has a nested
         * selfActiResult object, a goodsPrice and an actiPrice, stock counts and time strings, and
         * its own spec list. It has no link to the three other goods classes, so shared code has
         * to read each class's getters separately.
         */
        public static class SelfActiGoodsListBean {

            private int autoOrderReceipt;

            private int sort;

            /**
             * Null by default. A chain such as getSelfActiResult().getSelfDiscount().getDiscount()
             * throws a NullPointerException unless both inner objects have been set.
             */
            private SelfActiResultBean selfActiResult;

            /**
             * createTime, startTime and endTime are stored as raw text. Nothing parses them or
             * checks that startTime comes before endTime.
             */
            private String createTime;
            /**
             * goodsPrice and actiPrice are separate doubles. No method works out one from the
             * other or checks that actiPrice is the lower of the two.
             */
            private double goodsPrice;
            private String spec;
            private int shopId;
            private String quality;
            private int settleType;
            /**
             * theDayStock, saveDayStock and inventory are three independent ints. Changing one
             * never changes the others.
             */
            private int theDayStock;
            /**
             * saleState, state and shopStatus are separate ints, each stored as given. They are
             * not checked against one another.
             */
            private int saleState;
            private int salesVolume;
            private String shopName;

            private String imageUrl;
            private String goodsName;
            private String infoPhone;
            private String startTime;
            /**
             * Any int is accepted. The class attaches no meaning to particular values and has no
             * method that branches on it.
             */
            private int actiType;
            /**
             * Free text. Nothing here splits or validates it.
             */
            private String timeSlot;
            private int inventory;
            private int maxPurchases;
            private int startPrice;
            private int goodsMenuId;
            private int goodsId;
            private int monSales;
            private String brand;
            private String goodsMenuName;
            private int weight;
            private int goodsActiId;
            private double actiPrice;
            private String unit;
            private int shopStatus;
            private int mealBoxNum;
            private String mealBoxPrice;
            /**
             * An int, while shopShareFee further down is a double. A sum of the two is a double,
             * so 3 + 1.5 gives 4.5.
             */
            private int platShareFee;
            private int shopTotalGoodsPrice;
            /**
             * Kept apart from maxPurchases and minPurchases. No setter limits one by the others,
             * so an order check has to read all three.
             */
            private int singleLimitedNum;
            private String endTime;
            private String describe;
            private int sellerId;
            private int shopDayOrderNum;
            private int shopDeliveryFee;
            private String goodsDescribe;
            private int minPurchases;
            private String feature;
            private double shopShareFee;

            private int volume;
            private int state;
            private int saveDayStock;
            private int isDeleted;
            private int isRecommend;
            private int isMeal;
            /**
             * A String at this level, and SelfDiscountBean also has its own discount String. The
             * two are not linked, and using either one as a number needs parsing first.
             */
            private String discount;

            /**
             * Holds GoodsSpecListBean entries, the spec class nested in this one, which stores
             * price as a double.
             */
            private List<GoodsSpecListBean> goodsSpecList;

            public int getAutoOrderReceipt() {
                return autoOrderReceipt;
            }

            public void setAutoOrderReceipt(int autoOrderReceipt) {
                this.autoOrderReceipt = autoOrderReceipt;
            }

            public int getSort() {
                return sort;
            }

            public void setSort(int sort) {
                this.sort = sort;
            }

            /**
             * Returns the stored object or null. The selfDiscount inside it can be null too, so
             * each step needs its own check.
             */
            public SelfActiResultBean getSelfActiResult() {
                return selfActiResult;
            }

            public void setSelfActiResult(SelfActiResultBean selfActiResult) {
                this.selfActiResult = selfActiResult;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public double getGoodsPrice() {
                return goodsPrice;
            }

            public void setGoodsPrice(double goodsPrice) {
                this.goodsPrice = goodsPrice;
            }

            public String getSpec() {
                return spec;
            }

            public void setSpec(String spec) {
                this.spec = spec;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getQuality() {
                return quality;
            }

            public void setQuality(String quality) {
                this.quality = quality;
            }

            public int getSettleType() {
                return settleType;
            }

            public void setSettleType(int settleType) {
                this.settleType = settleType;
            }

            public int getTheDayStock() {
                return theDayStock;
            }

            public void setTheDayStock(int theDayStock) {
                this.theDayStock = theDayStock;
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

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public void setGoodsName(String goodsName) {
                this.goodsName = goodsName;
            }

            public String getInfoPhone() {
                return infoPhone;
            }

            public void setInfoPhone(String infoPhone) {
                this.infoPhone = infoPhone;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public int getActiType() {
                return actiType;
            }

            public void setActiType(int actiType) {
                this.actiType = actiType;
            }

            public String getTimeSlot() {
                return timeSlot;
            }

            public void setTimeSlot(String timeSlot) {
                this.timeSlot = timeSlot;
            }

            public int getInventory() {
                return inventory;
            }

            public void setInventory(int inventory) {
                this.inventory = inventory;
            }

            public int getMaxPurchases() {
                return maxPurchases;
            }

            public void setMaxPurchases(int maxPurchases) {
                this.maxPurchases = maxPurchases;
            }

            public int getStartPrice() {
                return startPrice;
            }

            public void setStartPrice(int startPrice) {
                this.startPrice = startPrice;
            }

            public int getGoodsMenuId() {
                return goodsMenuId;
            }

            public void setGoodsMenuId(int goodsMenuId) {
                this.goodsMenuId = goodsMenuId;
            }

            public int getGoodsId() {
                return goodsId;
            }

            public void setGoodsId(int goodsId) {
                this.goodsId = goodsId;
            }

            public int getMonSales() {
                return monSales;
            }

            public void setMonSales(int monSales) {
                this.monSales = monSales;
            }

            public String getBrand() {
                return brand;
            }

            public void setBrand(String brand) {
                this.brand = brand;
            }

            public String getGoodsMenuName() {
                return goodsMenuName;
            }

            public void setGoodsMenuName(String goodsMenuName) {
                this.goodsMenuName = goodsMenuName;
            }

            public int getWeight() {
                return weight;
            }

            public void setWeight(int weight) {
                this.weight = weight;
            }

            public int getGoodsActiId() {
                return goodsActiId;
            }

            public void setGoodsActiId(int goodsActiId) {
                this.goodsActiId = goodsActiId;
            }

            /**
             * A double read straight from the field. A caller that wants the lower of actiPrice
             * and goodsPrice must compare them itself, for example with Math.min(getActiPrice(),
             * getGoodsPrice()).
             */
            public double getActiPrice() {
                return actiPrice;
            }

            public void setActiPrice(double actiPrice) {
                this.actiPrice = actiPrice;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public int getShopStatus() {
                return shopStatus;
            }

            public void setShopStatus(int shopStatus) {
                this.shopStatus = shopStatus;
            }

            public int getMealBoxNum() {
                return mealBoxNum;
            }

            public void setMealBoxNum(int mealBoxNum) {
                this.mealBoxNum = mealBoxNum;
            }

            public String getMealBoxPrice() {
                return mealBoxPrice;
            }

            public void setMealBoxPrice(String mealBoxPrice) {
                this.mealBoxPrice = mealBoxPrice;
            }

            public int getPlatShareFee() {
                return platShareFee;
            }

            /**
             * Whole numbers only. A cast from 2.75 would store 2, unlike setShopShareFee, which
             * keeps fractions.
             */
            public void setPlatShareFee(int platShareFee) {
                this.platShareFee = platShareFee;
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

            public String getEndTime() {
                return endTime;
            }

            public void setEndTime(String endTime) {
                this.endTime = endTime;
            }

            public String getDescribe() {
                return describe;
            }

            public void setDescribe(String describe) {
                this.describe = describe;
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

            public String getGoodsDescribe() {
                return goodsDescribe;
            }

            public void setGoodsDescribe(String goodsDescribe) {
                this.goodsDescribe = goodsDescribe;
            }

            public int getMinPurchases() {
                return minPurchases;
            }

            public void setMinPurchases(int minPurchases) {
                this.minPurchases = minPurchases;
            }

            public String getFeature() {
                return feature;
            }

            public void setFeature(String feature) {
                this.feature = feature;
            }

            public double getShopShareFee() {
                return shopShareFee;
            }

            /**
             * Double, so 2.75 is kept as given. It is never added to platShareFee or checked
             * against it.
             */
            public void setShopShareFee(double shopShareFee) {
                this.shopShareFee = shopShareFee;
            }


            public int getVolume() {
                return volume;
            }

            public void setVolume(int volume) {
                this.volume = volume;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getSaveDayStock() {
                return saveDayStock;
            }

            /**
             * Overwrites the value with no link to theDayStock. Updating one stock figure leaves
             * the other unchanged.
             */
            public void setSaveDayStock(int saveDayStock) {
                this.saveDayStock = saveDayStock;
            }

            public int getIsDeleted() {
                return isDeleted;
            }

            public void setIsDeleted(int isDeleted) {
                this.isDeleted = isDeleted;
            }

            public int getIsRecommend() {
                return isRecommend;
            }

            public void setIsRecommend(int isRecommend) {
                this.isRecommend = isRecommend;
            }

            public int getIsMeal() {
                return isMeal;
            }

            public void setIsMeal(int isMeal) {
                this.isMeal = isMeal;
            }

            public String getDiscount() {
                return discount;
            }

            /**
             * Text is kept as given, including null, because nothing here parses or validates it.
             */
            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public List<GoodsSpecListBean> getGoodsSpecList() {
                return goodsSpecList;
            }

            public void setGoodsSpecList(List<GoodsSpecListBean> goodsSpecList) {
                this.goodsSpecList = goodsSpecList;
            }

            /**
             * A holder whose only field is selfDiscount. A new instance therefore carries no
             * discount data until setSelfDiscount is called.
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
                 * Three stored fields: actiDescribe and discount as text, and actiId as an int.
                 * actiId defaults to 0, which a reader cannot tell apart from an id that was
                 * really set to 0.
                 */
                public static class SelfDiscountBean {
                    private String actiDescribe;
                    /**
                     * Separate from the discount field of SelfActiGoodsListBean. Both can be set
                     * to different texts on the same good.
                     */
                    private String discount;
                    private int actiId;

                    public String getActiDescribe() {
                        return actiDescribe;
                    }

                    public void setActiDescribe(String actiDescribe) {
                        this.actiDescribe = actiDescribe;
                    }

                    public String getDiscount() {
                        return discount;
                    }

                    public void setDiscount(String discount) {
                        this.discount = discount;
                    }

                    /**
                     * Returns 0 when never set. Nothing links it to goodsActiId on the enclosing
                     * good.
                     */
                    public int getActiId() {
                        return actiId;
                    }

                    public void setActiId(int actiId) {
                        this.actiId = actiId;
                    }
                }
            }

            /**
             * Spec entry for a SelfActiGoodsListBean good, with the same fields as
             * GoodsSpecListBeanX and a double price.
             */
            public static class GoodsSpecListBean {
                private int autoOrderReceipt;
                private int goodsId;
                private int goodsSpecId;
                private String goodsSpecName;
                private int isMeal;
                /**
                 * A double, like the other spec prices except the int in GoodsSpecListBeanXXX. It
                 * is not compared with the enclosing good's actiPrice or goodsPrice.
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

                /**
                 * Stores the value unchanged; negative values and NaN are not rejected.
                 */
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

                /**
                 * Repeats the startPrice of the good and the menu. Setting it here leaves the
                 * good's and the menu's values as they were.
                 */
                public void setStartPrice(int startPrice) {
                    this.startPrice = startPrice;
                }
            }
        }
    }
}
