/*
 * Holds a shopping cart as a tree of plain mutable data holders. The root keeps a list of
 * per-seller entries, each seller entry keeps a list of per-shop entries, and each shop entry
 * keeps lists of Goods, ladder records and give records. No method computes, validates or converts
 * anything: every accessor only reads or writes one field. Totals, fees and flags therefore hold
 * whatever whoever fills the tree put there. The nested classes are static and declare no
 * constructor, so each has the implicit public no-argument one and can be built alone, for example
 * new ShopCartBean.CartSellerListBean(), then filled through setters in any order.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * Root of the tree, with a single field and no behaviour. An instance made by the implicit
 * no-argument constructor has a null seller list until setCartSellerList is called, so code
 * iterating it must handle null as well as an empty list.
 */
public class ShopCartBean {
    private List<CartSellerListBean> cartSellerList;

    /**
     * Returns the stored reference itself, not a copy, so adding or removing sellers through the
     * returned list changes this cart directly.
     */
    public List<CartSellerListBean> getCartSellerList() {
        return cartSellerList;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here. Passing null leaves the cart with no seller list at all.
     */
    public void setCartSellerList(List<CartSellerListBean> cartSellerList) {
        this.cartSellerList = cartSellerList;
    }

    /**
     * One seller's slice of the cart, grouping that seller's shops in shopList. Nothing here keeps
     * sellerId or sellerName in step with the same-named fields on the ShopListBean entries below,
     * so code that changes one level must update the other itself.
     */
    public static class CartSellerListBean {
        /**
         * A String here and in ShopListBean, but an int in SelfshopCartListBean. Matching across
         * those levels needs a conversion, for example String.valueOf(42).equals("42").
         */
        private String sellerId;
        private String sellerName;
        /**
         * Held as text, unlike startPriceArrival below and the shop-level startPrice, which are
         * double. Reading it as a number needs an explicit parse: Double.parseDouble("20") gives
         * 20.0, while a null or non-numeric value makes that parse throw.
         */
        private String startPrice;
        private List<ShopListBean> shopList;
        /**
         * Stored as one raw String and never split into separate ids in this class, so any
         * separator format is set and read entirely by the code using it.
         */
        private String ladderIdAllStr;
        /**
         * A String, not a boolean, so tests against it must compare text with equals rather than
         * ==, which compares references. An unset value is null rather than false.
         */
        private String isSelf;
        /**
         * Kept unparsed like ladderIdAllStr. The per-shop giveIdStr in ShopListBean is a separate
         * field and is not derived from this one.
         */
        private String giveIdAllStr;
        private String supArrival;
        /**
         * A primitive double, so an unset value reads as 0.0 rather than null; through this field
         * alone a real zero cannot be told apart from one never set.
         */
        private double startPriceArrival;
        /**
         * Status kept as free text; no set of allowed values is enforced by the setter.
         */
        private String sellerStatus;

        public void setSellerStatus(String sellerStatus) {
            this.sellerStatus = sellerStatus;
        }

        public String getSellerStatus() {
            return sellerStatus;
        }

        public void setStartPriceArrival(double startPriceArrival) {
            this.startPriceArrival = startPriceArrival;
        }

        public double getStartPriceArrival() {
            return startPriceArrival;
        }

        /**
         * supArrival sits beside the double startPriceArrival but is independent of it; setting
         * one leaves the other as it was.
         */
        public void setSupArrival(String supArrival) {
            this.supArrival = supArrival;
        }

        public String getSupArrival() {
            return supArrival;
        }

        public String getGiveIdAllStr() {
            return giveIdAllStr;
        }

        public void setGiveIdAllStr(String giveIdAllStr) {
            this.giveIdAllStr = giveIdAllStr;
        }

        public String getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(String isSelf) {
            this.isSelf = isSelf;
        }

        public String getLadderIdAllStr() {
            return ladderIdAllStr;
        }

        public void setLadderIdAllStr(String ladderIdAllStr) {
            this.ladderIdAllStr = ladderIdAllStr;
        }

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

        public String getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(String startPrice) {
            this.startPrice = startPrice;
        }

        /**
         * Returns the live list, so edits through it alter this seller entry. It is null until
         * setShopList is called.
         */
        public List<ShopListBean> getShopList() {
            return shopList;
        }

        /**
         * Stores the given list by reference without copying or checking its elements, so a null
         * element inside it is kept as is.
         */
        public void setShopList(List<ShopListBean> shopList) {
            this.shopList = shopList;
        }

        /**
         * One shop within a seller, carrying its own money amounts, settings and three child
         * lists. Amounts are double while most ids and flags are String. Three setters are
         * overloaded for int and double, so whole-number input can be passed without a cast.
         */
        public static class ShopListBean {
            private String sellerId;
            private String shopId;
            private String shopName;
            /**
             * Not computed from the goods list; it is whatever value was last set, so it can
             * disagree with the goods beside it unless it is set again after selfshopCartList
             * changes.
             */
            private double shopTotalGoodsPrice;
            /**
             * Written by both setShopDeliveryFee(double) and setShopDeliveryFee(int); either way
             * the value ends up stored as a double.
             */
            private double shopDeliveryFee;
            /**
             * A String here but an int in SelfshopCartListBean, so copying between the two levels
             * needs a conversion: String.valueOf(1) gives "1", and Integer.parseInt("1") gives 1.
             */
            private String autoOrderReceipt;
            private String sellerName;
            private String shopStatus;
            /**
             * A String at this level, while the same-named field in SelfshopCartListBean is an
             * int.
             */
            private String shopDayOrderNum;
            /**
             * A double here, a String at seller level and an int at goods level, so the three
             * startPrice fields need conversions before they can be compared.
             */
            private double startPrice;
            private String giveIdStr;
            /**
             * Text flag; an unset value is null, and checks against it must use equals.
             */
            private String isOutSend;
            private String ladderIdStr;
            /**
             * fullCut and shopGift are plain Strings set independently; neither is derived from
             * selfLadderList or selfActiGiveList.
             */
            private String fullCut;
            private String shopGift;

            public void setAutoOrderReceipt(String autoOrderReceipt) {
                this.autoOrderReceipt = autoOrderReceipt;
            }

            /**
             * Setting this does not touch the parent CartSellerListBean's sellerId; the two levels
             * are kept separately.
             */
            public void setSellerId(String sellerId) {
                this.sellerId = sellerId;
            }

            public void setShopDayOrderNum(String shopDayOrderNum) {
                this.shopDayOrderNum = shopDayOrderNum;
            }

            /**
             * Paired with the int overload further down. Java picks this one for a double, float
             * or long argument, since long widens to double but not to int.
             */
            public void setShopDeliveryFee(double shopDeliveryFee) {
                this.shopDeliveryFee = shopDeliveryFee;
            }

            public void setShopId(String shopId) {
                this.shopId = shopId;
            }

            /**
             * Same overloading as setShopDeliveryFee: a double argument lands here, and an int
             * argument goes to the int version, which stores into the same field.
             */
            public void setShopTotalGoodsPrice(double shopTotalGoodsPrice) {
                this.shopTotalGoodsPrice = shopTotalGoodsPrice;
            }

            /**
             * Overloaded with setStartPrice(int); both write the same double field.
             */
            public void setStartPrice(double startPrice) {
                this.startPrice = startPrice;
            }

            public String getAutoOrderReceipt() {
                return autoOrderReceipt;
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

            public double getStartPrice() {
                return startPrice;
            }

            /**
             * Both lists start as null and are replaced wholesale by their setters. The getters
             * hand back the same list objects, so any change through them is shared with this
             * bean.
             */
            private List<SelfActiGiveListBean> selfActiGiveList;
            private List<SelfLadderListBean> selfLadderList;

            public void setSelfActiGiveList(List<SelfActiGiveListBean> selfActiGiveList) {
                this.selfActiGiveList = selfActiGiveList;
            }

            public List<SelfActiGiveListBean> getSelfActiGiveList() {
                return selfActiGiveList;
            }

            public void setSelfLadderList(List<SelfLadderListBean> selfLadderList) {
                this.selfLadderList = selfLadderList;
            }

            public List<SelfLadderListBean> getSelfLadderList() {
                return selfLadderList;
            }

            public void setFullCut(String fullCut) {
                this.fullCut = fullCut;
            }

            public void setShopGift(String shopGift) {
                this.shopGift = shopGift;
            }

            public String getFullCut() {
                return fullCut;
            }

            public String getShopGift() {
                return shopGift;
            }

            public String getGiveIdStr() {
                return giveIdStr;
            }

            public void setGiveIdStr(String giveIdStr) {
                this.giveIdStr = giveIdStr;
            }

            public String getIsOutSend() {
                return isOutSend;
            }

            public void setIsOutSend(String isOutSend) {
                this.isOutSend = isOutSend;
            }

            public String getLadderIdStr() {
                return ladderIdStr;
            }

            public void setLadderIdStr(String ladderIdStr) {
                this.ladderIdStr = ladderIdStr;
            }

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            /**
             * Chosen by overload resolution for an int, short, byte or char argument; for example,
             * setShopDeliveryFee(5) stores 5.0. Every int converts to double exactly, so no value
             * changes in that conversion.
             */
            public void setShopDeliveryFee(int shopDeliveryFee) {
                this.shopDeliveryFee = shopDeliveryFee;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopStatus() {
                return shopStatus;
            }

            public void setShopStatus(String shopStatus) {
                this.shopStatus = shopStatus;
            }

            /**
             * int overload of the same double field; setShopTotalGoodsPrice(120) stores 120.0, and
             * getShopTotalGoodsPrice then returns 120.0.
             */
            public void setShopTotalGoodsPrice(int shopTotalGoodsPrice) {
                this.shopTotalGoodsPrice = shopTotalGoodsPrice;
            }

            /**
             * For example, setStartPrice(30) lands here, and the field reads back as 30.0 through
             * getStartPrice.
             */
            public void setStartPrice(int startPrice) {
                this.startPrice = startPrice;
            }

            /**
             * Typed List<Goods>, so only Goods instances or their subtypes fit. The list is
             * returned by reference, so edits through it change this shop.
             */
            public List<Goods> getSelfshopCartList() {
                return selfshopCartList;
            }

            public void setSelfshopCartList(List<Goods> selfshopCartList) {
                this.selfshopCartList = selfshopCartList;
            }

            /**
             * Declared after its accessors. Java resolves fields by class membership rather than
             * by textual order, so this placement has no effect on behaviour.
             */
            private List<Goods> selfshopCartList;

            /**
             * A flat record of one goods line, together with copies of shop and seller details,
             * mostly as int. Every accessor is a plain field read or write with no range checks,
             * so zero or negative quantities, prices and stock values are stored exactly as given.
             */
            public static class SelfshopCartListBean {
                /**
                 * The ids here are int, while ShopListBean keeps shopId and sellerId as String.
                 * Matching them needs conversion, for example
                 * String.valueOf(shopId).equals(other.getShopId()); a stored "007" would not equal
                 * String.valueOf(7), which is "7".
                 */
                private int goodsId;
                private int shopId;
                private String shopName;
                /**
                 * Arithmetic here promotes an int times a double to double, so 3 * 9.5 gives 28.5.
                 * A product of two int fields, such as goodsNum * actiPrice, stays int and wraps
                 * around past 2147483647.
                 */
                private int goodsNum;
                private int actiPrice;
                /**
                 * An int here, while state in SelfLadderListBean and SelfActiGiveListBean is a
                 * String.
                 */
                private int state;
                private String goodsProperty;
                /**
                 * The only money amount in this class held as a double; the other price and fee
                 * fields here are int.
                 */
                private double goodsPrice;
                private String goodsName;
                /**
                 * inventory, isInventory and theDayStock are separate ints that start at 0;
                 * nothing links them to goodsNum or to each other.
                 */
                private int inventory;
                private int actiType;
                private int isInventory;
                private int goodsActiId;
                private int sellerId;
                private int goodsSpecId;
                private String brand;
                private int goodsMenuId;
                private String imageUrl;
                private String goodsSpecName;
                /**
                 * adtime and the other time fields are Strings with no parsing or ordering check,
                 * so a start later than an end is stored as given.
                 */
                private String adtime;
                private String sellerName;
                /**
                 * Flag-like values here are ints, so one never set reads as 0.
                 */
                private int isDeleted;
                private int autoOrderReceipt;
                private int shopStatus;
                private int shopDayOrderNum;
                private int isMeal;
                private int mealBoxNum;
                private int onlineStatus;
                private String describe;
                private String infoPhone;
                /**
                 * shopDeliveryFee, startPrice and shopTotalGoodsPrice are int here but double in
                 * ShopListBean. Copying upward widens exactly; copying downward needs a cast that
                 * drops the fraction, so (int) 12.9 gives 12.
                 */
                private int shopDeliveryFee;
                private int startPrice;
                private int shopTotalGoodsPrice;
                /**
                 * The only id in this class held as a String; the others are int.
                 */
                private String shopCartId;
                private int mealBoxPrice;
                private int userId;
                private int saleState;
                private int theDayStock;
                private int isRecommend;
                private String menuName;
                /**
                 * minPurchases, maxPurchases and singleLimitedNum are not checked against goodsNum
                 * or each other, so a minimum above the maximum is kept as set.
                 */
                private int minPurchases;
                private String goodsDescribe;
                private String quality;
                private int singleLimitedNum;
                private String userName;
                private int settleType;
                private int maxPurchases;
                private int monSales;
                private String startTime;
                private String endTime;
                private int weight;
                private int volume;
                private String feature;
                /**
                 * An int with no range enforced; any value, including negative ones, is accepted.
                 */
                private int discount;
                private String goodsEndTime;
                private String goodsStartTime;
                private int isChoose;
                private int salesVolume;
                private int sort;
                private int underState;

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

                public int getGoodsNum() {
                    return goodsNum;
                }

                public void setGoodsNum(int goodsNum) {
                    this.goodsNum = goodsNum;
                }

                public double getGoodsPrice() {
                    return goodsPrice;
                }

                public void setGoodsPrice(double goodsPrice) {
                    this.goodsPrice = goodsPrice;
                }

                public String getGoodsProperty() {
                    return goodsProperty;
                }

                public void setGoodsProperty(String goodsProperty) {
                    this.goodsProperty = goodsProperty;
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

                public int getIsChoose() {
                    return isChoose;
                }

                public void setIsChoose(int isChoose) {
                    this.isChoose = isChoose;
                }

                public int getIsDeleted() {
                    return isDeleted;
                }

                public void setIsDeleted(int isDeleted) {
                    this.isDeleted = isDeleted;
                }

                public int getIsInventory() {
                    return isInventory;
                }

                public void setIsInventory(int isInventory) {
                    this.isInventory = isInventory;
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

                public String getMenuName() {
                    return menuName;
                }

                public void setMenuName(String menuName) {
                    this.menuName = menuName;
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

                public int getSellerId() {
                    return sellerId;
                }

                public void setSellerId(int sellerId) {
                    this.sellerId = sellerId;
                }

                public String getSellerName() {
                    return sellerName;
                }

                public void setSellerName(String sellerName) {
                    this.sellerName = sellerName;
                }

                public int getSettleType() {
                    return settleType;
                }

                public void setSettleType(int settleType) {
                    this.settleType = settleType;
                }

                public String getShopCartId() {
                    return shopCartId;
                }

                public void setShopCartId(String shopCartId) {
                    this.shopCartId = shopCartId;
                }

                public int getShopDayOrderNum() {
                    return shopDayOrderNum;
                }

                public void setShopDayOrderNum(int shopDayOrderNum) {
                    this.shopDayOrderNum = shopDayOrderNum;
                }

                /**
                 * Returns an int, unlike ShopListBean.getShopDeliveryFee, which returns a double.
                 */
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

                public int getShopStatus() {
                    return shopStatus;
                }

                public void setShopStatus(int shopStatus) {
                    this.shopStatus = shopStatus;
                }

                /**
                 * Returns an int, unlike ShopListBean.getShopTotalGoodsPrice, which returns a
                 * double; code moving between the two levels must handle that difference.
                 */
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

                /**
                 * Another int startPrice, distinct from the double one on ShopListBean and the
                 * String one on CartSellerListBean.
                 */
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

                public int getTheDayStock() {
                    return theDayStock;
                }

                public void setTheDayStock(int theDayStock) {
                    this.theDayStock = theDayStock;
                }

                public int getUnderState() {
                    return underState;
                }

                public void setUnderState(int underState) {
                    this.underState = underState;
                }

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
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
            }

            /**
             * A record for one entry of a shop's ladder list. full and cut are doubles, while the
             * share fees and ids are Strings. Nothing here relates full to cut or checks that one
             * is larger than the other.
             */
            public static class SelfLadderListBean {

                private String state;
                private String actiSign;
                private String actiName;
                /**
                 * A double that reads as 0.0 until setFull is called.
                 */
                private double full;
                private String shopActiId;
                private String actiLadderId;
                private String creatorType;
                private double cut;
                /**
                 * shopShareFee and platShareFee are held as text even though cut and full are
                 * double, so using them in arithmetic with those fields needs a parse first.
                 */
                private String shopShareFee;
                /**
                 * A String like ShopListBean's shopId, so matching the two is a direct equals call
                 * with no conversion.
                 */
                private String shopId;
                private String platShareFee;

                public void setActiLadderId(String actiLadderId) {
                    this.actiLadderId = actiLadderId;
                }

                public void setActiName(String actiName) {
                    this.actiName = actiName;
                }

                public void setActiSign(String actiSign) {
                    this.actiSign = actiSign;
                }

                public void setCreatorType(String creatorType) {
                    this.creatorType = creatorType;
                }

                /**
                 * Stores the value exactly as given, including negatives or values larger than
                 * full.
                 */
                public void setCut(double cut) {
                    this.cut = cut;
                }

                public void setFull(double full) {
                    this.full = full;
                }

                public void setPlatShareFee(String platShareFee) {
                    this.platShareFee = platShareFee;
                }

                public void setShopActiId(String shopActiId) {
                    this.shopActiId = shopActiId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public void setShopShareFee(String shopShareFee) {
                    this.shopShareFee = shopShareFee;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getActiLadderId() {
                    return actiLadderId;
                }

                public String getActiName() {
                    return actiName;
                }

                public String getActiSign() {
                    return actiSign;
                }

                public String getCreatorType() {
                    return creatorType;
                }

                /**
                 * Reads 0.0 if setCut was never called, which is the default for a double field.
                 */
                public double getCut() {
                    return cut;
                }

                public double getFull() {
                    return full;
                }

                public String getPlatShareFee() {
                    return platShareFee;
                }

                public String getShopActiId() {
                    return shopActiId;
                }

                public String getShopId() {
                    return shopId;
                }

                public String getShopShareFee() {
                    return shopShareFee;
                }

                public String getState() {
                    return state;
                }
            }

            /**
             * A record for one entry of a shop's give list. It shares actiSign, actiName, full,
             * shopActiId, creatorType, shopId and state with SelfLadderListBean, each with the
             * same type. In place of the ladder id, cut and share fees, it has actiGiveId,
             * actiContent and gift. The two classes have no common supertype besides Object, so
             * code reading the shared fields must call each class separately.
             */
            public static class SelfActiGiveListBean {
                private String actiGiveId;
                private String actiSign;
                private String actiName;
                /**
                 * A double that reads as 0.0 until set, the same type as full in
                 * SelfLadderListBean.
                 */
                private double full;
                private String shopActiId;
                private String actiContent;
                private String creatorType;
                /**
                 * Plain text; nothing here ties gift to actiContent or shopGift on the parent
                 * ShopListBean.
                 */
                private String gift;
                private String shopId;
                private String state;

                public void setActiContent(String actiContent) {
                    this.actiContent = actiContent;
                }

                public void setActiGiveId(String actiGiveId) {
                    this.actiGiveId = actiGiveId;
                }

                public void setActiName(String actiName) {
                    this.actiName = actiName;
                }

                public void setActiSign(String actiSign) {
                    this.actiSign = actiSign;
                }

                public void setCreatorType(String creatorType) {
                    this.creatorType = creatorType;
                }

                /**
                 * Accepts any double, including zero or negative values, without a check.
                 */
                public void setFull(double full) {
                    this.full = full;
                }

                public void setGift(String gift) {
                    this.gift = gift;
                }

                public void setShopActiId(String shopActiId) {
                    this.shopActiId = shopActiId;
                }

                public void setShopId(String shopId) {
                    this.shopId = shopId;
                }

                public void setState(String state) {
                    this.state = state;
                }

                public String getActiContent() {
                    return actiContent;
                }

                public String getActiGiveId() {
                    return actiGiveId;
                }

                public String getActiName() {
                    return actiName;
                }

                public String getActiSign() {
                    return actiSign;
                }

                public String getCreatorType() {
                    return creatorType;
                }

                /**
                 * Same default and type as SelfLadderListBean.getFull, so callers can handle both
                 * lists' full values the same way.
                 */
                public double getFull() {
                    return full;
                }

                public String getGift() {
                    return gift;
                }

                public String getShopActiId() {
                    return shopActiId;
                }

                public String getShopId() {
                    return shopId;
                }

                /**
                 * A String here, while SelfshopCartListBean holds state as an int, so comparing
                 * them needs a conversion such as String.valueOf.
                 */
                public String getState() {
                    return state;
                }
            }
        }
    }
}
