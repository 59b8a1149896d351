/*
 * Groups a shop's promotion data as one optional nested bean per promotion kind, ten kinds in all,
 * each carrying an int activity id and a free-text detail string, with some adding amounts, side
 * ids or a list of tiers. Every method only reads or replaces a field, so no value is checked,
 * computed or defaulted beyond Java's null, 0 and 0.0. The outer class and every nested class
 * implement Serializable, so a filled graph can be written to an object stream as long as each
 * list placed in it is itself serializable.
 */
package com.quabeza.paopao.bean.response.cate;

import java.io.Serializable;
import java.util.List;

public class ActiShopResultBean implements Serializable{

    /**
     * Each of these ten fields stays null until its setter runs, so a reader must null-check every
     * getter result before use, since any subset of promotions may be filled.
     */
    private DiscountBean discount;
    private FullCutBean fullCut;
    private GiveVoucherBean giveVoucher;
    private NewSpikeBean newSpike;
    private PlatCutBean platCut;
    private SecondHalfBean secondHalf;
    private ShopCutBean shopCut;
    private TakeVoucherBean takeVoucher;
    private WaywardEatBean waywardEat;
    private AheadOrderBean aheadOrder;

    public DiscountBean getDiscount() {
        return discount;
    }

    public void setDiscount(DiscountBean discount) {
        this.discount = discount;
    }

    public FullCutBean getFullCut() {
        return fullCut;
    }

    public void setFullCut(FullCutBean fullCut) {
        this.fullCut = fullCut;
    }

    public GiveVoucherBean getGiveVoucher() {
        return giveVoucher;
    }

    public void setGiveVoucher(GiveVoucherBean giveVoucher) {
        this.giveVoucher = giveVoucher;
    }

    public NewSpikeBean getNewSpike() {
        return newSpike;
    }

    public void setNewSpike(NewSpikeBean newSpike) {
        this.newSpike = newSpike;
    }

    public PlatCutBean getPlatCut() {
        return platCut;
    }

    public void setPlatCut(PlatCutBean platCut) {
        this.platCut = platCut;
    }

    public SecondHalfBean getSecondHalf() {
        return secondHalf;
    }

    public void setSecondHalf(SecondHalfBean secondHalf) {
        this.secondHalf = secondHalf;
    }

    public ShopCutBean getShopCut() {
        return shopCut;
    }

    public void setShopCut(ShopCutBean shopCut) {
        this.shopCut = shopCut;
    }

    public TakeVoucherBean getTakeVoucher() {
        return takeVoucher;
    }

    public void setTakeVoucher(TakeVoucherBean takeVoucher) {
        this.takeVoucher = takeVoucher;
    }

    public WaywardEatBean getWaywardEat() {
        return waywardEat;
    }

    public void setWaywardEat(WaywardEatBean waywardEat) {
        this.waywardEat = waywardEat;
    }

    public AheadOrderBean getAheadOrder() {
        return aheadOrder;
    }

    public void setAheadOrder(AheadOrderBean aheadOrder) {
        this.aheadOrder = aheadOrder;
    }

    /**
     * Holds only the id and detail; NewSpikeBean, SecondHalfBean, TakeVoucherBean and
     * WaywardEatBean have the same two fields but are distinct types, so one cannot be assigned to
     * another's field.
     */
    public static class DiscountBean implements Serializable {

        private int actiId;
        private String detail;

        public int getActiId() {
            return actiId;
        }

        public void setActiId(int actiId) {
            this.actiId = actiId;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Adds a tier list to the id and detail; the list is stored and returned as the same
     * reference, so changes made through the getter's result also change this bean.
     */
    public static class FullCutBean implements Serializable{

        private int actiId;
        private String detail;
        private List<LadderBean> ladder;

        public int getActiId() {
            return actiId;
        }

        public void setActiId(int actiId) {
            this.actiId = actiId;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public List<LadderBean> getLadder() {
            return ladder;
        }

        public void setLadder(List<LadderBean> ladder) {
            this.ladder = ladder;
        }

        /**
         * Holds one tier as two doubles, full and cut, plus a string id; nothing here checks that
         * cut is below full or that the tiers in a list are ordered, so any order comes from
         * whoever fills the list.
         */
        public static class LadderBean implements Serializable{

            /**
             * Amounts are binary doubles, so decimal sums are inexact, for example 0.1 + 0.2 gives
             * 0.30000000000000004; round before comparing or displaying them.
             */
            private double cut;
            private double full;
            /**
             * This id is a String while actiId is an int, so compare it with equals rather than
             * ==, and a missing value is null rather than 0.
             */
            private String ladderId;

            public double getCut() {
                return cut;
            }

            public void setCut(double cut) {
                this.cut = cut;
            }

            public double getFull() {
                return full;
            }

            public void setFull(double full) {
                this.full = full;
            }

            public String getLadderId() {
                return ladderId;
            }

            public void setLadderId(String ladderId) {
                this.ladderId = ladderId;
            }
        }
    }

    /**
     * Adds a list of return tiers to the id and detail; like FullCutBean it shares the list
     * reference it is given.
     */
    public static class GiveVoucherBean implements Serializable{

        private int actiId;
        private String detail;
        private List<FullReturnBean> fullReturn;

        public int getActiId() {
            return actiId;
        }

        public void setActiId(int actiId) {
            this.actiId = actiId;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public List<FullReturnBean> getFullReturn() {
            return fullReturn;
        }

        public void setFullReturn(List<FullReturnBean> fullReturn) {
            this.fullReturn = fullReturn;
        }

        /**
         * Pairs a double threshold (full) with a double coupon value and an int voucher id, with
         * no range or order checks.
         */
        public static class FullReturnBean implements Serializable{

            private double couponValue;
            private double full;
            private int voucherId;

            public double getCouponValue() {
                return couponValue;
            }

            public void setCouponValue(double couponValue) {
                this.couponValue = couponValue;
            }

            public double getFull() {
                return full;
            }

            public void setFull(double full) {
                this.full = full;
            }

            public int getVoucherId() {
                return voucherId;
            }

            public void setVoucherId(int voucherId) {
                this.voucherId = voucherId;
            }
        }
    }

    public static class NewSpikeBean implements Serializable{

        private int actiId;
        private String detail;

        public int getActiId() {
            return actiId;
        }

        public void setActiId(int actiId) {
            this.actiId = actiId;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Here cut is an int, while ShopCutBean and LadderBean keep cut as a double, so only whole
     * amounts fit; a value such as 2.5 has to be converted by the caller before setCut.
     */
    public static class PlatCutBean implements Serializable{

        private int actiId;
        private int cut;
        private String detail;
        /**
         * A second, String id kept beside the int actiId; the two are independent and nothing ties
         * one to the other.
         */
        private String platActiId;

        public int getActiId() {
            return actiId;
        }

        public void setActiId(int actiId) {
            this.actiId = actiId;
        }

        public int getCut() {
            return cut;
        }

        public void setCut(int cut) {
            this.cut = cut;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getPlatActiId() {
            return platActiId;
        }

        public void setPlatActiId(String platActiId) {
            this.platActiId = platActiId;
        }
    }

    public static class SecondHalfBean implements Serializable{

        private int actiId;
        private String detail;

        public int getActiId() {
            return actiId;
        }

        public void setActiId(int actiId) {
            this.actiId = actiId;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Keeps cut as a double and a String side id next to the int actiId, so its cut can hold
     * fractions, unlike PlatCutBean.
     */
    public static class ShopCutBean implements Serializable{

        private int actiId;
        private double cut;
        private String detail;
        private String shopCutActiId;

        public int getActiId() {
            return actiId;
        }

        public void setActiId(int actiId) {
            this.actiId = actiId;
        }

        public double getCut() {
            return cut;
        }

        public void setCut(double cut) {
            this.cut = cut;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getShopCutActiId() {
            return shopCutActiId;
        }

        public void setShopCutActiId(String shopCutActiId) {
            this.shopCutActiId = shopCutActiId;
        }
    }

    public static class TakeVoucherBean implements Serializable{

        private int actiId;
        private String detail;

        public int getActiId() {
            return actiId;
        }

        public void setActiId(int actiId) {
            this.actiId = actiId;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    public static class WaywardEatBean implements Serializable{

        private int actiId;
        private String detail;

        public int getActiId() {
            return actiId;
        }

        public void setActiId(int actiId) {
            this.actiId = actiId;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }
    }

    /**
     * Adds a list of advance-order tiers to the id and detail; the list is shared by reference, as
     * in the other list-holding beans.
     */
    public static class AheadOrderBean implements Serializable{

        private int actiId;
        private String detail;

        private List<OrderAheadLadderBean> orderAheadLadder;

        public int getActiId() {
            return actiId;
        }

        public void setActiId(int actiId) {
            this.actiId = actiId;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public List<OrderAheadLadderBean> getOrderAheadLadder() {
            return orderAheadLadder;
        }

        public void setOrderAheadLadder(List<OrderAheadLadderBean> orderAheadLadder) {
            this.orderAheadLadder = orderAheadLadder;
        }

        /**
         * Holds one tier with an int id, a double amount and two time values kept as raw strings.
         */
        public static class OrderAheadLadderBean implements Serializable {

            private int orderAheadId;
            /**
             * orderTime and sendTime are never parsed or validated here, so their format is
             * whatever the data source supplies and callers must parse them themselves.
             */
            private String orderTime;
            private double sendMoney;
            private String sendTime;

            public int getOrderAheadId() {
                return orderAheadId;
            }

            public void setOrderAheadId(int orderAheadId) {
                this.orderAheadId = orderAheadId;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public void setOrderTime(String orderTime) {
                this.orderTime = orderTime;
            }

            public double getSendMoney() {
                return sendMoney;
            }

            public void setSendMoney(double sendMoney) {
                this.sendMoney = sendMoney;
            }

            public String getSendTime() {
                return sendTime;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }
        }
    }
}
