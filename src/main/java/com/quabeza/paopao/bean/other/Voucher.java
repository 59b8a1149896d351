/*
 * Holds a list of voucher entries with a result code and a status flag: Voucher keeps a List of
 * DataBean, each DataBean may hold one ShopBean, and each ShopBean may hold one ShopActivityBean.
 * The shop part repeats most of the fields of ShopByIdBean.DataBean, but it leaves out istj and
 * shopYyzz, has no initial values, and its activity type keeps only four of the eight detail
 * texts. None of these classes implement Serializable. Every accessor reads or writes its field
 * directly. The list is kept by reference, so the holder and whoever passed or fetched it share
 * one list.
 */
package com.quabeza.paopao.bean.other;

import java.util.List;

/**
 * This holder does not implement Serializable, so passing it to ObjectOutputStream.writeObject
 * throws NotSerializableException, unlike ShopByIdBean.
 */
public class Voucher {

    /**
     * As in ShopByIdBean, the code is a String and should be compared with equals.
     */
    private String code;
    /**
     * Starts false until setStatus is called.
     */
    private boolean status;
    /**
     * Starts null rather than as an empty list, so a loop over getData() on a fresh instance
     * throws NullPointerException. Code must treat null and an empty list as separate cases.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, not a copy; adding or removing through the result changes
     * what this holder contains.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list without copying. If the caller adds two entries after setData,
     * getData().size() goes up by two as well.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One voucher entry. shopId and the nested shop are set independently, and no code keeps
     * shopId equal to shop.getId(), so the two can disagree after any single setter call.
     */
    public static class DataBean {

        /**
         * Kept as a long so that values beyond the int range fit without truncation.
         */
        private long adtime;
        private int id;
        /**
         * Stored as an int, so any int value can be set; it reads 0 until setIsable is called.
         */
        private int isable;
        /**
         * outDate, remainingDays and validity are plain ints, separate from the voucherStartDate
         * and voucherEndDate strings. Calling setVoucherEndDate leaves remainingDays unchanged,
         * because nothing here derives one from another.
         */
        private int outDate;
        private int remainingDays;
        private ShopBean shop;
        private int shopId;
        /**
         * ticketsum and toperson start at 0 and take any int, including negative values, since the
         * setters do no range checks.
         */
        private int ticketsum;
        private int toperson;
        private String type;
        private int uid;
        private int validity;
        private String voucherEndDate;
        /**
         * voucherId is a separate int from id; both start at 0, and setting one does not touch the
         * other.
         */
        private int voucherId;
        private String voucherInfo;
        /**
         * Both price fields are text with no initializer, so they stay null until set, unlike the
         * "0.00" defaults in ShopByIdBean. Parsing them before they are set fails with a
         * NullPointerException.
         */
        private String voucherPrice;
        private String voucherStartDate;
        private String voucherTypePrice;

        public long getAdtime() {
            return adtime;
        }

        public void setAdtime(long adtime) {
            this.adtime = adtime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsable() {
            return isable;
        }

        public void setIsable(int isable) {
            this.isable = isable;
        }

        public int getOutDate() {
            return outDate;
        }

        public void setOutDate(int outDate) {
            this.outDate = outDate;
        }

        /**
         * Returns null until setShop is called, so callers reading shop fields need a null check
         * first.
         */
        public ShopBean getShop() {
            return shop;
        }

        /**
         * Keeps the given ShopBean reference; changes made later through that object are visible
         * through getShop.
         */
        public void setShop(ShopBean shop) {
            this.shop = shop;
        }

        public int getShopId() {
            return shopId;
        }

        public void setShopId(int shopId) {
            this.shopId = shopId;
        }

        public int getTicketsum() {
            return ticketsum;
        }

        public void setTicketsum(int ticketsum) {
            this.ticketsum = ticketsum;
        }

        public int getToperson() {
            return toperson;
        }

        public void setToperson(int toperson) {
            this.toperson = toperson;
        }

        public int getRemainingDays() {
            return remainingDays;
        }

        public void setRemainingDays(int remainingDays) {
            this.remainingDays = remainingDays;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getValidity() {
            return validity;
        }

        public void setValidity(int validity) {
            this.validity = validity;
        }

        public String getVoucherEndDate() {
            return voucherEndDate;
        }

        public void setVoucherEndDate(String voucherEndDate) {
            this.voucherEndDate = voucherEndDate;
        }

        public int getVoucherId() {
            return voucherId;
        }

        public void setVoucherId(int voucherId) {
            this.voucherId = voucherId;
        }

        public String getVoucherInfo() {
            return voucherInfo;
        }

        public void setVoucherInfo(String voucherInfo) {
            this.voucherInfo = voucherInfo;
        }

        public String getVoucherPrice() {
            return voucherPrice;
        }

        public void setVoucherPrice(String voucherPrice) {
            this.voucherPrice = voucherPrice;
        }

        public String getVoucherStartDate() {
            return voucherStartDate;
        }

        public void setVoucherStartDate(String voucherStartDate) {
            this.voucherStartDate = voucherStartDate;
        }

        public String getVoucherTypePrice() {
            return voucherTypePrice;
        }

        public void setVoucherTypePrice(String voucherTypePrice) {
            this.voucherTypePrice = voucherTypePrice;
        }

        /**
         * A separate class from ShopByIdBean.DataBean, even though most fields match. An object of
         * one type cannot be assigned to the other, so moving data between them means copying
         * field by field, and istj and shopYyzz have nowhere to go here.
         */
        public static class ShopBean {

            private String adminName;
            /**
             * Long for the same range reason as the voucher's own adtime.
             */
            private long adtime;
            private int datePrice;
            private int dateSum;
            private String deliveryWay;
            private String endTime;
            private String envirImg;
            private int id;
            /**
             * Text coordinates, so the parsing rules noted for ShopByIdBean apply: non-numeric
             * text or null fails when converted to a number.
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
             * Inside ShopBean the simple name ShopActivityBean resolves to the member class
             * declared below, not to ShopByIdBean's class of the same simple name. The two are
             * unrelated types.
             */
            private ShopActivityBean shopActivity;
            private String shopAddress;
            private String shopCity;
            /**
             * There is no default here, so shopDesc is null until set, whereas
             * ShopByIdBean.DataBean starts it with fixed text.
             */
            private String shopDesc;
            private String shopIcon;
            private String shopName;
            private String shopPhone;
            /**
             * shopPrice and shopStartingprice start null, not "0.00", so code that displays them
             * directly may show null.
             */
            private String shopPrice;
            private String shopProvince;
            private String shopRegion;
            private String shopStartingprice;
            /**
             * An int starting at 0, taking whatever value setShopStatus receives.
             */
            private int shopStatus;
            private String shopType;
            private int sysuserId;
            private String week;
            private String shopToken;
            private String startTime;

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
             * Stores the reference as given, with no copy made.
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

            public String getShopToken() {
                return shopToken;
            }

            public void setShopToken(String shopToken) {
                this.shopToken = shopToken;
            }

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            /**
             * Keeps four String details, all null by default. The discount, spike,
             * second-half-price and similar texts found in ShopByIdBean's activity class have no
             * field here. Like the rest of this file, it does not implement Serializable.
             */
            public static class ShopActivityBean {

                private String fullCutDetails;
                private String getTicketDetails;
                private String newUserDetails;
                private String platActivityDetail;

                public String getFullCutDetails() {
                    return fullCutDetails;
                }

                public void setFullCutDetails(String fullCutDetails) {
                    this.fullCutDetails = fullCutDetails;
                }

                /**
                 * The field name begins with get, so the getter is getGetTicketDetails and bean
                 * tools report a property called getTicketDetails.
                 */
                public String getGetTicketDetails() {
                    return getTicketDetails;
                }

                public void setGetTicketDetails(String getTicketDetails) {
                    this.getTicketDetails = getTicketDetails;
                }

                public String getNewUserDetails() {
                    return newUserDetails;
                }

                public void setNewUserDetails(String newUserDetails) {
                    this.newUserDetails = newUserDetails;
                }

                /**
                 * Returns null until setPlatActivityDetail is called; no default text is supplied.
                 */
                public String getPlatActivityDetail() {
                    return platActivityDetail;
                }

                public void setPlatActivityDetail(String platActivityDetail) {
                    this.platActivityDetail = platActivityDetail;
                }
            }
        }
    }
}
