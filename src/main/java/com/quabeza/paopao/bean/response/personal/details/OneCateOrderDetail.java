/*
 * Models a takeout order detail: a result code and a DataBean with the order's number, times,
 * amounts, delivery contact, status and pay type, plus the shop, the runner, the product lines,
 * the reminders and the discounts applied. Every amount and time is a string, so screens must
 * parse them before doing arithmetic. OrderActiBean pairs each kind of discount with an id and a
 * text, and an id of "-1" means that kind was not applied. The class offers getters only.
 */
package com.quabeza.paopao.bean.response.personal.details;

import com.quabeza.paopao.bean.other.OrderReminderList;
import java.util.List;

/**
 * Takeout order detail; amounts and times come as strings, "-1" ids mean not applied.
 */
public class OneCateOrderDetail {
    /**
     * code is an int here, unlike the String code of the plain JSON answers in bean.other, so it
     * is compared numerically.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String orderNo;
        private String adtime;
        /**
         * Amounts arrive as text such as "12.50". Parse them, for example with new BigDecimal,
         * before summing, and guard against null or empty values, which make the parse throw.
         */
        private String payPrice;
        private String totBoxPrice;
        private String shopSendMoney;
        private String payAddress;
        private String payName;
        private String payPhone;
        private String appointmentTime;
        /**
         * status and payType are strings, so compare them by calling equals on a constant literal,
         * which also tolerates a null field.
         */
        private String status;
        private String payType;
        private ShopBean shop;
        private GuardBean guard;
        private List<ProductListBean> productList;
        /**
         * Each reminder is an OrderReminderList, which is Serializable, so a single entry can go
         * into an Intent extra as is.
         */
        private List<OrderReminderList> reminderList;
        private OrderActiBean orderActi;

        public String getOrderNo() {
            return orderNo;
        }

        public String getAdtime() {
            return adtime;
        }

        public String getPayPrice() {
            return payPrice;
        }

        public String getTotBoxPrice() {
            return totBoxPrice;
        }

        public String getShopSendMoney() {
            return shopSendMoney;
        }

        public String getPayAddress() {
            return payAddress;
        }

        public String getPayName() {
            return payName;
        }

        public String getPayPhone() {
            return payPhone;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public String getStatus() {
            return status;
        }

        public String getPayType() {
            return payType;
        }

        public ShopBean getShop() {
            return shop;
        }

        public GuardBean getGuard() {
            return guard;
        }

        public List<ProductListBean> getProductList() {
            return productList;
        }

        public List<OrderReminderList> getReminderList() {
            return reminderList;
        }

        public OrderActiBean getOrderActi() {
            return orderActi;
        }

        /**
         * ShopBean.id is an int while GuardBean.id is a string, so the two ids are tested
         * differently.
         */
        public static class ShopBean {
            private int id;
            private String shopName;
            private String logoImage;
            private String shopPhone;

            public int getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }

            public String getLogoImage() {
                return logoImage;
            }

            public String getShopPhone() {
                return shopPhone;
            }
        }

        public static class GuardBean {
            private String id;
            private String realName;
            private String guardPhone;

            public String getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public String getGuardPhone() {
                return guardPhone;
            }
        }

        /**
         * activityId is a string, and by the "-1" rule "-1" marks a product line with no activity.
         */
        public static class ProductListBean {
            private String activityId;
            private String proName;
            private String specName;
            private String proPropertyName;
            /**
             * Quantity and prices stay strings and nothing here derives one from another. A line
             * total is read from goodAllPrice rather than computed, so proNum "2" and
             * goodsSinglePayPrice "3.50" are never multiplied by this class.
             */
            private String proNum;
            private String goodAllPrice;
            private String goodsSinglePayPrice;

            public String getActivityId() {
                return activityId;
            }

            public String getProName() {
                return proName;
            }

            public String getSpecName() {
                return specName;
            }

            public String getProPropertyName() {
                return proPropertyName;
            }

            public String getProNum() {
                return proNum;
            }

            public String getGoodAllPrice() {
                return goodAllPrice;
            }

            public String getGoodsSinglePayPrice() {
                return goodsSinglePayPrice;
            }
        }

        /**
         * Each discount is an id-and-text pair, so test the id with "-1".equals(id) before showing
         * its text. For example, fullCutId "-1" hides the full-cut line, while voucherId "12"
         * shows voucherInfo.
         */
        public static class OrderActiBean {
            private String fullCutId;
            private String fullCutInfo;
            private String platCutId;
            private String platCut;
            private String shopCutId;
            private String shopCut;
            private String voucherId;
            private String voucherInfo;
            /**
             * The returnVoucher pair is separate from the voucher pair, so one order can carry
             * both at once.
             */
            private String returnVoucherId;
            private String returnVoucherInfo;
            /**
             * The order-ahead pair follows the same "-1" rule as the other discounts.
             */
            private String orderAheadId;
            private String orderAheadInfo;

            public String getFullCutId() {
                return fullCutId;
            }

            public String getFullCutInfo() {
                return fullCutInfo;
            }

            public String getPlatCutId() {
                return platCutId;
            }

            public String getPlatCut() {
                return platCut;
            }

            public String getShopCutId() {
                return shopCutId;
            }

            public String getShopCut() {
                return shopCut;
            }

            public String getVoucherId() {
                return voucherId;
            }

            public String getVoucherInfo() {
                return voucherInfo;
            }

            public String getReturnVoucherId() {
                return returnVoucherId;
            }

            public String getReturnVoucherInfo() {
                return returnVoucherInfo;
            }

            public String getOrderAheadId() {
                return orderAheadId;
            }

            public String getOrderAheadInfo() {
                return orderAheadInfo;
            }
        }
    }
}
