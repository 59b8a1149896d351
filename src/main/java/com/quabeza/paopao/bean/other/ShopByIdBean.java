/*
 * Holds one shop record with a result code and a status flag, as a tree of three plain mutable
 * classes. The outer holder keeps a single DataBean, and DataBean keeps a single ShopActivityBean
 * made of text details. Each type implements Serializable, and each field is a primitive, a String
 * or one of these types, so the whole tree can go through Java serialization as one object graph.
 * Accessors only read or write their field, with no checks or copying. The only constructors are
 * the implicit no-argument ones, so every value arrives through a setter.
 */
package com.quabeza.paopao.bean.other;

import java.io.Serializable;

/**
 * On a new instance data is null until setData is called, so a chain such as
 * getData().getShopName() throws NullPointerException at that point.
 */
public class ShopByIdBean implements Serializable{

    /**
     * The code is kept as text, not a number, so compare it with equals rather than ==, because
     * two equal strings need not be the same object.
     */
    private String code;
    private DataBean data;
    /**
     * A new instance reports false here until setStatus(true) is called.
     */
    private boolean status;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The is prefix is the JavaBeans form for a boolean getter, so bean tools see a property named
     * status rather than isStatus.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Being static, this class holds no hidden reference to a ShopByIdBean and can be built alone
     * as new ShopByIdBean.DataBean(). It must be Serializable itself: writing a ShopByIdBean whose
     * data is non-null would otherwise throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String adminName;
        /**
         * A long holds values past Integer.MAX_VALUE (2147483647), which an int field would not;
         * the setter also takes a long, so nothing is narrowed on the way in.
         */
        private long adtime;
        /**
         * datePrice and dateSum are ints while shopPrice is a String, so any arithmetic that mixes
         * them has to parse the text first.
         */
        private int datePrice;
        private int dateSum;
        private String deliveryWay;
        private String endTime;
        private String envirImg;
        private int id;
        private int istj;
        /**
         * Coordinates are stored as text; turning them into numbers with Double.parseDouble throws
         * NumberFormatException on non-numeric text and NullPointerException while they are still
         * unset.
         */
        private String latitude;
        private String logoImage;
        private String longitude;
        private int orderNum;
        private String saleNum;
        private String score;
        private String sendScore;
        private String sendTime;
        private int seq;
        /**
         * Null until setShopActivity is called; the nested activity object is replaced as a whole,
         * not merged.
         */
        private ShopActivityBean shopActivity;
        private String shopAddress;
        private String shopCity;
        /**
         * This initializer makes getShopDesc non-null on a fresh object, unlike the other text
         * fields. The text stays until setShopDesc replaces it, and setShopDesc(null) does replace
         * it with null.
         */
        private String shopDesc = "欢迎光临";
        private String shopIcon;
        private String shopName;
        private String shopPhone;
        /**
         * A fresh DataBean returns "0.00" from getShopPrice, while getShopName still returns null.
         * The default keeps two decimal places, so it can be shown or parsed as a price without a
         * null check.
         */
        private String shopPrice = "0.00";
        private String shopProvince;
        private String shopRegion;
        /**
         * Same pattern as shopPrice: "0.00" until setShopStartingprice is called with another
         * value, including null.
         */
        private String shopStartingprice = "0.00";
        private int shopStatus;
        private String shopToken;
        private String shopType;
        private String shopYyzz;
        private int sysuserId;
        private String week;
        private String startTime;

        public String getShopYyzz() {
            return shopYyzz;
        }

        public void setShopYyzz(String shopYyzz) {
            this.shopYyzz = shopYyzz;
        }

        public String getAdminName() {
            return adminName;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public long getAdtime() {
            return adtime;
        }

        public void setAdtime(long adtime) {
            this.adtime = adtime;
        }

        public int getDatePrice() {
            return datePrice;
        }

        public void setDatePrice(int datePrice) {
            this.datePrice = datePrice;
        }

        public int getDateSum() {
            return dateSum;
        }

        public void setDateSum(int dateSum) {
            this.dateSum = dateSum;
        }

        public String getDeliveryWay() {
            return deliveryWay;
        }

        public void setDeliveryWay(String deliveryWay) {
            this.deliveryWay = deliveryWay;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getEnvirImg() {
            return envirImg;
        }

        public void setEnvirImg(String envirImg) {
            this.envirImg = envirImg;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIstj() {
            return istj;
        }

        public void setIstj(int istj) {
            this.istj = istj;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLogoImage() {
            return logoImage;
        }

        public void setLogoImage(String logoImage) {
            this.logoImage = logoImage;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getSaleNum() {
            return saleNum;
        }

        public void setSaleNum(String saleNum) {
            this.saleNum = saleNum;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSendScore() {
            return sendScore;
        }

        public void setSendScore(String sendScore) {
            this.sendScore = sendScore;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public int getSeq() {
            return seq;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public ShopActivityBean getShopActivity() {
            return shopActivity;
        }

        /**
         * The setter stores the reference it is given, so later changes made through the caller's
         * ShopActivityBean show up here as well.
         */
        public void setShopActivity(ShopActivityBean shopActivity) {
            this.shopActivity = shopActivity;
        }

        public String getShopAddress() {
            return shopAddress;
        }

        public void setShopAddress(String shopAddress) {
            this.shopAddress = shopAddress;
        }

        public String getShopCity() {
            return shopCity;
        }

        public void setShopCity(String shopCity) {
            this.shopCity = shopCity;
        }

        public String getShopDesc() {
            return shopDesc;
        }

        public void setShopDesc(String shopDesc) {
            this.shopDesc = shopDesc;
        }

        public String getShopIcon() {
            return shopIcon;
        }

        public void setShopIcon(String shopIcon) {
            this.shopIcon = shopIcon;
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

        public String getShopPrice() {
            return shopPrice;
        }

        public void setShopPrice(String shopPrice) {
            this.shopPrice = shopPrice;
        }

        public String getShopProvince() {
            return shopProvince;
        }

        public void setShopProvince(String shopProvince) {
            this.shopProvince = shopProvince;
        }

        public String getShopRegion() {
            return shopRegion;
        }

        public void setShopRegion(String shopRegion) {
            this.shopRegion = shopRegion;
        }

        public String getShopStartingprice() {
            return shopStartingprice;
        }

        public void setShopStartingprice(String shopStartingprice) {
            this.shopStartingprice = shopStartingprice;
        }

        public int getShopStatus() {
            return shopStatus;
        }

        public void setShopStatus(int shopStatus) {
            this.shopStatus = shopStatus;
        }

        public String getShopToken() {
            return shopToken;
        }

        public void setShopToken(String shopToken) {
            this.shopToken = shopToken;
        }

        public String getShopType() {
            return shopType;
        }

        public void setShopType(String shopType) {
            this.shopType = shopType;
        }

        public int getSysuserId() {
            return sysuserId;
        }

        public void setSysuserId(int sysuserId) {
            this.sysuserId = sysuserId;
        }

        public String getWeek() {
            return week;
        }

        public void setWeek(String week) {
            this.week = week;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
        /**
         * Every field is a String that starts null. The class is Serializable for the same reason
         * as DataBean: it sits inside the serialized graph whenever shopActivity is set.
         */
        public static class ShopActivityBean implements Serializable{

            private String discountDetails;
            private String fullCutDetails;
            private String getTicketDetails;
            private String newSpikeDetail;
            private String newUserDetails;
            private String secondHalfPriceDetail;
            private String waywardEatDetail;
            /**
             * Its accessors are declared first in the class, but declaration order has no effect
             * on serialization or on bean property lookup.
             */
            private String platActivityDetail;

            public String getPlatActivityDetail() {
                return platActivityDetail;
            }

            public void setPlatActivityDetail(String platActivityDetail) {
                this.platActivityDetail = platActivityDetail;
            }

            public String getDiscountDetails() {
                return discountDetails;
            }

            public void setDiscountDetails(String discountDetails) {
                this.discountDetails = discountDetails;
            }

            public String getNewUserDetails() {
                return newUserDetails;
            }

            public void setNewUserDetails(String newUserDetails) {
                this.newUserDetails = newUserDetails;
            }

            /**
             * The field name already starts with get, so the getter reads getGetTicketDetails.
             * Bean introspection therefore reports a property named getTicketDetails.
             */
            public String getGetTicketDetails() {
                return getTicketDetails;
            }

            public void setGetTicketDetails(String getTicketDetails) {
                this.getTicketDetails = getTicketDetails;
            }

            public String getSecondHalfPriceDetail() {
                return secondHalfPriceDetail;
            }

            public void setSecondHalfPriceDetail(String secondHalfPriceDetail) {
                this.secondHalfPriceDetail = secondHalfPriceDetail;
            }

            public String getNewSpikeDetail() {
                return newSpikeDetail;
            }

            public void setNewSpikeDetail(String newSpikeDetail) {
                this.newSpikeDetail = newSpikeDetail;
            }

            public String getWaywardEatDetail() {
                return waywardEatDetail;
            }

            public void setWaywardEatDetail(String waywardEatDetail) {
                this.waywardEatDetail = waywardEatDetail;
            }

            public String getFullCutDetails() {
                return fullCutDetails;
            }

            public void setFullCutDetails(String fullCutDetails) {
                this.fullCutDetails = fullCutDetails;
            }
        }
    }
}
