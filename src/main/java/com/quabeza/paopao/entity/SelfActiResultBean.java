/*
 * Wraps one discount value whose type is reached through GoodsMeunBean's nested classes. That type
 * is distinct from the SelfDiscountBean declared below, so a value of one can't be assigned to the
 * other. The getter and setter pass the reference through unchanged, and it is null until set.
 */
package com.quabeza.paopao.entity;

public class SelfActiResultBean {

    private GoodsMeunBean.ActiGoodsListBean.SelfActiGoodsListBean.SelfActiResultBean.SelfDiscountBean selfDiscount;

    public GoodsMeunBean.ActiGoodsListBean.SelfActiGoodsListBean.SelfActiResultBean.SelfDiscountBean getSelfDiscount() {
        return selfDiscount;
    }

    public void setSelfDiscount(GoodsMeunBean.ActiGoodsListBean.SelfActiGoodsListBean.SelfActiResultBean.SelfDiscountBean selfDiscount) {
        this.selfDiscount = selfDiscount;
    }

    /**
     * Holds actiDescribe text with an int actiId and an int discount; both ints default to 0 when
     * unset.
     */
    public static class SelfDiscountBean {

        private String actiDescribe;
        private int actiId;
        private int discount;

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

        public int getDiscount() {
            return discount;
        }

        public void setDiscount(int discount) {
            this.discount = discount;
        }
    }
}
