/*
 * Holds a shop's details as a tree of plain mutable objects. The top-level ShopInfoBean keeps
 * three references: a comment summary, a goods menu spec and a seller record. The seller record in
 * turn owns an activity result and a description record, and the activity result holds two
 * activity objects, each with a list of entries. Each field has a public getter and setter that
 * store and return the value unchanged, with no validation, copying or computation. Every nested
 * type is static, so parts can be built on their own and attached through setters in any order.
 * Unset references and Strings read as null, and unset numbers read as zero.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * No constructor is declared, so the default no-argument one leaves all three references null. A
 * chained read such as getSelfSeller().getCity() on a fresh instance therefore throws
 * NullPointerException until setSelfSeller has been called.
 */
public class ShopInfoBean {
    /**
     * Declared with the lower-case nested type below; it stays null until setSellerCommResultDTO
     * stores a value.
     */
    private sellerCommResultDTOBean sellerCommResultDTO;
    /**
     * Stored exactly as passed to setGoodsMenuSpecDTO; no default instance is created, so readers
     * must handle null.
     */
    private GoodsMenuSpecDTOBean goodsMenuSpecDTO;
    private SelfSellerBean selfSeller;

    /**
     * Stores the reference, not a copy. Later changes made to the passed object through any other
     * reference show up through getSellerCommResultDTO.
     */
    public void setSellerCommResultDTO(sellerCommResultDTOBean sellerCommResultDTO) {
        this.sellerCommResultDTO = sellerCommResultDTO;
    }

    /**
     * The return type is spelled with the outer-class qualifier, but it is the same type as the
     * field, so the setter and getter round-trip the same object.
     */
    public ShopInfoBean.sellerCommResultDTOBean getSellerCommResultDTO() {
        return sellerCommResultDTO;
    }

    /**
     * Static nested, so it can be instantiated without a ShopInfoBean. It carries two values, both
     * kept as text.
     */
    public static class sellerCommResultDTOBean {
        /**
         * Kept as a String, so ordering by it with compareTo is lexical: "9" sorts after "12".
         * Numeric use needs Integer.parseInt or similar, which throws NumberFormatException on
         * non-digit text.
         */
        private String commentNum;
        /**
         * Also text. Converting with Double.parseDouble throws NullPointerException while the
         * field is unset.
         */
        private String sellerScore;

        public void setCommentNum(String commentNum) {
            this.commentNum = commentNum;
        }

        public void setSellerScore(String sellerScore) {
            this.sellerScore = sellerScore;
        }

        public String getCommentNum() {
            return commentNum;
        }

        public String getSellerScore() {
            return sellerScore;
        }
    }

    public GoodsMenuSpecDTOBean getGoodsMenuSpecDTO() {
        return goodsMenuSpecDTO;
    }

    /**
     * Replaces the previous reference outright; passing null clears it.
     */
    public void setGoodsMenuSpecDTO(GoodsMenuSpecDTOBean goodsMenuSpecDTO) {
        this.goodsMenuSpecDTO = goodsMenuSpecDTO;
    }

    public SelfSellerBean getSelfSeller() {
        return selfSeller;
    }

    /**
     * The whole seller record is swapped in one step; no field-by-field merge with the old record
     * happens.
     */
    public void setSelfSeller(SelfSellerBean selfSeller) {
        this.selfSeller = selfSeller;
    }

    /**
     * The largest record in the tree. Most values are Strings. deliveryFee, specRegion,
     * specRegionDiscount, startPrice and startPriceArrival are doubles, and two fields hold
     * further nested objects.
     */
    public static class SelfSellerBean {
        private String adtime;
        private String arrivalDiscount;
        private String arrivalTime;
        private String businessLicense;
        private String city;
        /**
         * Independent of isCrossDay below; no code keeps the two in step, so setting one leaves
         * the other unchanged.
         */
        private String crossDay;
        /**
         * A primitive double, so an unset fee reads 0.0 and cannot be told apart from an explicit
         * setDeliveryFee(0). Sums of doubles carry binary rounding; for example, 0.1 + 0.2 yields
         * 0.30000000000000004.
         */
        private double deliveryFee;
        private String endTime;
        private String foucsNum;
        private String healthPermits;
        /**
         * Held as a String rather than a boolean, so callers must compare text; any value,
         * including null, is accepted.
         */
        private String isCrossDay;
        /**
         * Also text rather than boolean; the setter accepts any String unchanged.
         */
        private String isSelf;
        private String logo;
        private String monSales;
        private String notice;
        private String preFulfilTime;
        private String province;
        /**
         * Stored as text, while specRegion below is a double. The two are separate fields with
         * different types.
         */
        private String range;
        private String region;
        private String score;
        private String selAddress;
        /**
         * Latitude and longitude are Strings. Computing with them needs Double.parseDouble, which
         * throws NumberFormatException on non-numeric text and NullPointerException when unset.
         */
        private String selLatitude;
        private String selLongitude;
        /**
         * Owns the nested activity result; the reference stays null until setSelfActiResult is
         * called.
         */
        private SelfActiResultBeanX selfActiResult;
        private String sellerAdmin;
        /**
         * Separate from the sellerDesc inside SellerDescribeBean; setting either one does not
         * touch the other.
         */
        private String sellerDesc;
        /**
         * The nested description object, stored by reference like the other object fields.
         */
        private SellerDescribeBean sellerDescribe;
        private String sellerId;
        private String sellerName;
        private String sellerPhone;
        private String sendEndTime;
        private String sendStartTime;
        private String sendTime;
        private String sendWay;
        private String shopStatus;
        private String showImg;
        /**
         * A double, so unset reads 0.0, whereas specTime two fields below is a String and reads
         * null when unset.
         */
        private double specRegion;
        private double specRegionDiscount;
        private String specTime;
        private String specTimeDiscount;
        /**
         * A separate value from startPriceArrival; setting one never changes the other.
         */
        private double startPrice;
        private String startTime;
        private String supArrival;
        /**
         * Declared last among the fields, yet its accessors come first in the class; declaration
         * order has no effect on behaviour.
         */
        private double startPriceArrival;

        /**
         * Accepts any double, including negatives and NaN, since no range is checked.
         */
        public void setStartPriceArrival(double startPriceArrival) {
            this.startPriceArrival = startPriceArrival;
        }

        public double getStartPriceArrival() {
            return startPriceArrival;
        }

        /**
         * Accepts any String, including null or empty, with no format check.
         */
        public void setShowImg(String showImg) {
            this.showImg = showImg;
        }

        public String getShowImg() {
            return showImg;
        }
        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
            this.adtime = adtime;
        }

        public String getArrivalDiscount() {
            return arrivalDiscount;
        }

        public void setArrivalDiscount(String arrivalDiscount) {
            this.arrivalDiscount = arrivalDiscount;
        }

        public String getArrivalTime() {
            return arrivalTime;
        }

        public void setArrivalTime(String arrivalTime) {
            this.arrivalTime = arrivalTime;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCrossDay() {
            return crossDay;
        }

        public void setCrossDay(String crossDay) {
            this.crossDay = crossDay;
        }

        /**
         * Returns a primitive, so the result is never null; with no prior setter call it is 0.0.
         */
        public double getDeliveryFee() {
            return deliveryFee;
        }

        public void setDeliveryFee(double deliveryFee) {
            this.deliveryFee = deliveryFee;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getFoucsNum() {
            return foucsNum;
        }

        public void setFoucsNum(String foucsNum) {
            this.foucsNum = foucsNum;
        }

        public String getHealthPermits() {
            return healthPermits;
        }

        public void setHealthPermits(String healthPermits) {
            this.healthPermits = healthPermits;
        }

        public String getIsCrossDay() {
            return isCrossDay;
        }

        public void setIsCrossDay(String isCrossDay) {
            this.isCrossDay = isCrossDay;
        }

        public String getIsSelf() {
            return isSelf;
        }

        public void setIsSelf(String isSelf) {
            this.isSelf = isSelf;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMonSales() {
            return monSales;
        }

        public void setMonSales(String monSales) {
            this.monSales = monSales;
        }

        public String getNotice() {
            return notice;
        }

        public void setNotice(String notice) {
            this.notice = notice;
        }

        public String getPreFulfilTime() {
            return preFulfilTime;
        }

        public void setPreFulfilTime(String preFulfilTime) {
            this.preFulfilTime = preFulfilTime;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getRange() {
            return range;
        }

        public void setRange(String range) {
            this.range = range;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getSelAddress() {
            return selAddress;
        }

        public void setSelAddress(String selAddress) {
            this.selAddress = selAddress;
        }

        public String getSelLatitude() {
            return selLatitude;
        }

        public void setSelLatitude(String selLatitude) {
            this.selLatitude = selLatitude;
        }

        public String getSelLongitude() {
            return selLongitude;
        }

        public void setSelLongitude(String selLongitude) {
            this.selLongitude = selLongitude;
        }

        /**
         * Returns the live nested object, so changes made through it alter this seller's data
         * directly.
         */
        public SelfActiResultBeanX getSelfActiResult() {
            return selfActiResult;
        }

        public void setSelfActiResult(SelfActiResultBeanX selfActiResult) {
            this.selfActiResult = selfActiResult;
        }

        public String getSellerAdmin() {
            return sellerAdmin;
        }

        public void setSellerAdmin(String sellerAdmin) {
            this.sellerAdmin = sellerAdmin;
        }

        public String getSellerDesc() {
            return sellerDesc;
        }

        public void setSellerDesc(String sellerDesc) {
            this.sellerDesc = sellerDesc;
        }

        /**
         * Same live-reference behaviour as getSelfActiResult: mutations through the result affect
         * this record.
         */
        public SellerDescribeBean getSellerDescribe() {
            return sellerDescribe;
        }

        public void setSellerDescribe(SellerDescribeBean sellerDescribe) {
            this.sellerDescribe = sellerDescribe;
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

        public String getSellerPhone() {
            return sellerPhone;
        }

        public void setSellerPhone(String sellerPhone) {
            this.sellerPhone = sellerPhone;
        }

        public String getSendEndTime() {
            return sendEndTime;
        }

        public void setSendEndTime(String sendEndTime) {
            this.sendEndTime = sendEndTime;
        }

        public String getSendStartTime() {
            return sendStartTime;
        }

        public void setSendStartTime(String sendStartTime) {
            this.sendStartTime = sendStartTime;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public String getSendWay() {
            return sendWay;
        }

        public void setSendWay(String sendWay) {
            this.sendWay = sendWay;
        }

        public String getShopStatus() {
            return shopStatus;
        }

        public void setShopStatus(String shopStatus) {
            this.shopStatus = shopStatus;
        }

        /**
         * Returns 0.0 until set, matching the default of the other double fields.
         */
        public double getSpecRegion() {
            return specRegion;
        }

        public void setSpecRegion(double specRegion) {
            this.specRegion = specRegion;
        }

        public double getSpecRegionDiscount() {
            return specRegionDiscount;
        }

        public void setSpecRegionDiscount(double specRegionDiscount) {
            this.specRegionDiscount = specRegionDiscount;
        }

        public String getSpecTime() {
            return specTime;
        }

        public void setSpecTime(String specTime) {
            this.specTime = specTime;
        }

        public String getSpecTimeDiscount() {
            return specTimeDiscount;
        }

        public void setSpecTimeDiscount(String specTimeDiscount) {
            this.specTimeDiscount = specTimeDiscount;
        }

        public double getStartPrice() {
            return startPrice;
        }

        public void setStartPrice(double startPrice) {
            this.startPrice = startPrice;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getSupArrival() {
            return supArrival;
        }

        public void setSupArrival(String supArrival) {
            this.supArrival = supArrival;
        }

        /**
         * Static nested inside SelfSellerBean, so it can be created without a seller and attached
         * later. It groups three text values and two activity objects.
         */
        public static class SelfActiResultBeanX {
            /**
             * discount and seckill are plain Strings, accepted without any check.
             */
            private String discount;
            private String seckill;
            private SelfFullCutBean selfFullCut;
            private SelfGiveBean selfGive;
            /**
             * Declared after the object fields, but its accessors are placed first; order does not
             * matter here.
             */
            private String takeVoucher;

            public void setTakeVoucher(String takeVoucher) {
                this.takeVoucher = takeVoucher;
            }

            public String getTakeVoucher() {
                return takeVoucher;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public String getSeckill() {
                return seckill;
            }

            public void setSeckill(String seckill) {
                this.seckill = seckill;
            }

            public SelfFullCutBean getSelfFullCut() {
                return selfFullCut;
            }

            public void setSelfFullCut(SelfFullCutBean selfFullCut) {
                this.selfFullCut = selfFullCut;
            }

            public SelfGiveBean getSelfGive() {
                return selfGive;
            }

            public void setSelfGive(SelfGiveBean selfGive) {
                this.selfGive = selfGive;
            }

            /**
             * Shapes one activity as an int id, a text description and a list of ladder entries.
             */
            public static class SelfFullCutBean {
                private String actiDescribe;
                /**
                 * A primitive int, so an unset id reads 0 and looks the same as an id of 0.
                 */
                private int actiId;
                /**
                 * Null until setSelfActiLadderList is called. Iterating getSelfActiLadderList() on
                 * a fresh object therefore throws NullPointerException, so check for null first.
                 */
                private List<SelfActiLadderListBean> selfActiLadderList;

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

                /**
                 * Returns the stored List itself, not a copy; adding or removing entries through
                 * it changes this bean.
                 */
                public List<SelfActiLadderListBean> getSelfActiLadderList() {
                    return selfActiLadderList;
                }

                /**
                 * Keeps the caller's List reference, so later edits to that list by the caller are
                 * visible here too.
                 */
                public void setSelfActiLadderList(List<SelfActiLadderListBean> selfActiLadderList) {
                    this.selfActiLadderList = selfActiLadderList;
                }

                /**
                 * Nearly every value in an entry is an int; actiContent and actiName are the only
                 * text values. Arithmetic on the int fields truncates: for example, 5 / 2 gives 2.
                 * Sums past Integer.MAX_VALUE wrap to negative.
                 */
                public static class SelfActiLadderListBean {
                    private String actiContent;
                    private int actiLadderId;
                    private String actiName;
                    private int creatorType;
                    /**
                     * cut and full are ints, so fractional amounts cannot be stored; a value like
                     * 9.5 would have to be rounded before setCut or setFull.
                     */
                    private int cut;
                    private int full;
                    /**
                     * platShareFee and shopShareFee are independent ints; no code relates them to
                     * cut or to each other.
                     */
                    private int platShareFee;
                    private int shopActiId;
                    private int shopId;
                    private int shopShareFee;
                    /**
                     * Defaults to 0 when unset, so an unset state cannot be told apart from an
                     * explicit 0.
                     */
                    private int state;

                    public String getActiContent() {
                        return actiContent;
                    }

                    public void setActiContent(String actiContent) {
                        this.actiContent = actiContent;
                    }

                    public int getActiLadderId() {
                        return actiLadderId;
                    }

                    public void setActiLadderId(int actiLadderId) {
                        this.actiLadderId = actiLadderId;
                    }

                    public String getActiName() {
                        return actiName;
                    }

                    public void setActiName(String actiName) {
                        this.actiName = actiName;
                    }

                    public int getCreatorType() {
                        return creatorType;
                    }

                    public void setCreatorType(int creatorType) {
                        this.creatorType = creatorType;
                    }

                    public int getCut() {
                        return cut;
                    }

                    public void setCut(int cut) {
                        this.cut = cut;
                    }

                    public int getFull() {
                        return full;
                    }

                    public void setFull(int full) {
                        this.full = full;
                    }

                    public int getPlatShareFee() {
                        return platShareFee;
                    }

                    public void setPlatShareFee(int platShareFee) {
                        this.platShareFee = platShareFee;
                    }

                    public int getShopActiId() {
                        return shopActiId;
                    }

                    public void setShopActiId(int shopActiId) {
                        this.shopActiId = shopActiId;
                    }

                    public int getShopId() {
                        return shopId;
                    }

                    public void setShopId(int shopId) {
                        this.shopId = shopId;
                    }

                    public int getShopShareFee() {
                        return shopShareFee;
                    }

                    public void setShopShareFee(int shopShareFee) {
                        this.shopShareFee = shopShareFee;
                    }

                    public int getState() {
                        return state;
                    }

                    public void setState(int state) {
                        this.state = state;
                    }
                }
            }

            /**
             * Shaped like SelfFullCutBean, with an id, a description and a list, but a separate
             * class with no shared supertype. Code handling both kinds must treat each type on its
             * own.
             */
            public static class SelfGiveBean {
                private String actiDescribe;
                private int actiId;
                /**
                 * Null until set; the getter returns this same List reference, so check for null
                 * before use.
                 */
                private List<SelfActiGiveListBean> selfActiGiveList;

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

                /**
                 * Returns the stored list directly; modifications through it persist in the bean.
                 */
                public List<SelfActiGiveListBean> getSelfActiGiveList() {
                    return selfActiGiveList;
                }

                public void setSelfActiGiveList(List<SelfActiGiveListBean> selfActiGiveList) {
                    this.selfActiGiveList = selfActiGiveList;
                }

                /**
                 * Shares several names with the ladder entry, such as actiContent, full,
                 * shopActiId, shopId and state. It has no cut or fee fields; instead it adds a
                 * text gift and an int actiSign.
                 */
                public static class SelfActiGiveListBean {
                    private String actiContent;
                    private int actiGiveId;
                    private String actiName;
                    /**
                     * A primitive int with default 0; any int value is accepted.
                     */
                    private int actiSign;
                    private int creatorType;
                    private int full;
                    /**
                     * Kept as free text; nothing checks its content.
                     */
                    private String gift;
                    private int shopActiId;
                    private int shopId;
                    /**
                     * The same int default rule applies: 0 when never set.
                     */
                    private int state;

                    public String getActiContent() {
                        return actiContent;
                    }

                    public void setActiContent(String actiContent) {
                        this.actiContent = actiContent;
                    }

                    public int getActiGiveId() {
                        return actiGiveId;
                    }

                    public void setActiGiveId(int actiGiveId) {
                        this.actiGiveId = actiGiveId;
                    }

                    public String getActiName() {
                        return actiName;
                    }

                    public void setActiName(String actiName) {
                        this.actiName = actiName;
                    }

                    public int getActiSign() {
                        return actiSign;
                    }

                    public void setActiSign(int actiSign) {
                        this.actiSign = actiSign;
                    }

                    public int getCreatorType() {
                        return creatorType;
                    }

                    public void setCreatorType(int creatorType) {
                        this.creatorType = creatorType;
                    }

                    public int getFull() {
                        return full;
                    }

                    public void setFull(int full) {
                        this.full = full;
                    }

                    public String getGift() {
                        return gift;
                    }

                    public void setGift(String gift) {
                        this.gift = gift;
                    }

                    public int getShopActiId() {
                        return shopActiId;
                    }

                    public void setShopActiId(int shopActiId) {
                        this.shopActiId = shopActiId;
                    }

                    public int getShopId() {
                        return shopId;
                    }

                    public void setShopId(int shopId) {
                        this.shopId = shopId;
                    }

                    public int getState() {
                        return state;
                    }

                    public void setState(int state) {
                        this.state = state;
                    }
                }
            }
        }

        /**
         * Holds three values: two Strings and an int id. Like the other nested types, it is static
         * and attached to a seller only through setSellerDescribe.
         */
        public static class SellerDescribeBean {
            /**
             * Stored as given; nothing checks the text for any colour format.
             */
            private String descColor;
            private String sellerDesc;
            /**
             * Defaults to 0 when unset, the same as an explicit id of 0.
             */
            private int sellerDescId;

            public String getDescColor() {
                return descColor;
            }

            public void setDescColor(String descColor) {
                this.descColor = descColor;
            }

            public String getSellerDesc() {
                return sellerDesc;
            }

            public void setSellerDesc(String sellerDesc) {
                this.sellerDesc = sellerDesc;
            }

            /**
             * Returns a primitive, never null.
             */
            public int getSellerDescId() {
                return sellerDescId;
            }

            /**
             * Accepts any int, including negatives, unchanged.
             */
            public void setSellerDescId(int sellerDescId) {
                this.sellerDescId = sellerDescId;
            }
        }
    }
}
