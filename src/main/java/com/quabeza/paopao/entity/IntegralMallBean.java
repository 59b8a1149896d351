/*
 * Models a nested data tree with three parts: a CustomBean holding a single int, a list of
 * ExchangeDataListBean entries that each pair a SelfExchangeRuleBean with a SelfVoucherBean, and a
 * list of ExchangeRuleListBean text records. Every class only stores and returns values through
 * matching get/set pairs, with no checks. Whatever fills the tree, by setters or by a reflective
 * mapper, therefore decides its whole content. The nested classes are static, so each can be
 * created on its own without an IntegralMallBean instance.
 */
package com.quabeza.paopao.entity;

import java.util.List;

public class IntegralMallBean {

    /**
     * Null until setCustom is called, so a chain such as getCustom().getIntegral() throws
     * NullPointerException on a bean that was never given one.
     */
    private CustomBean custom;
    /**
     * The setter keeps the exact list reference it receives and the getter hands that same
     * reference back, so changes made through the returned list show up in this bean. Null stays
     * null and is not replaced by an empty list.
     */
    private List<ExchangeDataListBean> exchangeDataList;
    /**
     * Same storage rule as exchangeDataList: the reference passed in is kept as is, and the field
     * is null until set.
     */
    private List<ExchangeRuleListBean> exchangeRuleList;

    public CustomBean getCustom() {
        return custom;
    }

    public void setCustom(CustomBean custom) {
        this.custom = custom;
    }

    public List<ExchangeDataListBean> getExchangeDataList() {
        return exchangeDataList;
    }

    public void setExchangeDataList(List<ExchangeDataListBean> exchangeDataList) {
        this.exchangeDataList = exchangeDataList;
    }

    public List<ExchangeRuleListBean> getExchangeRuleList() {
        return exchangeRuleList;
    }

    public void setExchangeRuleList(List<ExchangeRuleListBean> exchangeRuleList) {
        this.exchangeRuleList = exchangeRuleList;
    }

    /**
     * Wraps a single int. A value that was never set reads as 0, which cannot be told apart from
     * an explicit 0.
     */
    public static class CustomBean {

        private int integral;

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }
    }

    /**
     * One list entry. Either half can be null on its own, because the two setters are separate and
     * nothing ties them together.
     */
    public static class ExchangeDataListBean {

        private SelfExchangeRuleBean selfExchangeRule;
        private SelfVoucherBean selfVoucher;

        public SelfExchangeRuleBean getSelfExchangeRule() {
            return selfExchangeRule;
        }

        public void setSelfExchangeRule(SelfExchangeRuleBean selfExchangeRule) {
            this.selfExchangeRule = selfExchangeRule;
        }

        public SelfVoucherBean getSelfVoucher() {
            return selfVoucher;
        }

        public void setSelfVoucher(SelfVoucherBean selfVoucher) {
            this.selfVoucher = selfVoucher;
        }

        /**
         * All fields except imgUrl are int, so each of them reads 0 when it was never set, while
         * imgUrl reads null.
         */
        public static class SelfExchangeRuleBean {

            private int goodsType;
            private String imgUrl;
            private int ruleId;
            private int ruleRule;

            public int getGoodsType() {
                return goodsType;
            }

            public void setGoodsType(int goodsType) {
                this.goodsType = goodsType;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public int getRuleId() {
                return ruleId;
            }

            public void setRuleId(int ruleId) {
                this.ruleId = ruleId;
            }

            public int getRuleRule() {
                return ruleRule;
            }

            public void setRuleRule(int ruleRule) {
                this.ruleRule = ruleRule;
            }
        }

        /**
         * Numbers here are int, so values outside the int range cannot be held. Absent strings
         * read null and absent ints read 0.
         */
        public static class SelfVoucherBean {

            private int condition;
            private int couponValue;
            private int isDelete;
            private int sellerId;
            private String sellerName;
            private int validity;
            private int voucherId;
            private String voucherName;
            private int voucherType;
            private String voucherTypeName;

            public int getCondition() {
                return condition;
            }

            public void setCondition(int condition) {
                this.condition = condition;
            }

            public int getCouponValue() {
                return couponValue;
            }

            public void setCouponValue(int couponValue) {
                this.couponValue = couponValue;
            }

            public int getIsDelete() {
                return isDelete;
            }

            public void setIsDelete(int isDelete) {
                this.isDelete = isDelete;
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

            public int getValidity() {
                return validity;
            }

            public void setValidity(int validity) {
                this.validity = validity;
            }

            public int getVoucherId() {
                return voucherId;
            }

            public void setVoucherId(int voucherId) {
                this.voucherId = voucherId;
            }

            public String getVoucherName() {
                return voucherName;
            }

            public void setVoucherName(String voucherName) {
                this.voucherName = voucherName;
            }

            public int getVoucherType() {
                return voucherType;
            }

            public void setVoucherType(int voucherType) {
                this.voucherType = voucherType;
            }

            public String getVoucherTypeName() {
                return voucherTypeName;
            }

            public void setVoucherTypeName(String voucherTypeName) {
                this.voucherTypeName = voucherTypeName;
            }
        }
    }
    /**
     * Both fields are plain Strings, so recordAdtime is kept as text with no parsing or format
     * check in this class.
     */
    public static class ExchangeRuleListBean {

        private String recordAdtime;
        private String recordContents;

        public String getRecordAdtime() {
            return recordAdtime;
        }

        public void setRecordAdtime(String recordAdtime) {
            this.recordAdtime = recordAdtime;
        }

        public String getRecordContents() {
            return recordContents;
        }

        public void setRecordContents(String recordContents) {
            this.recordContents = recordContents;
        }
    }
}
