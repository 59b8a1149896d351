/*
 * Models a response envelope: an int code, a boolean status and one DataBean carrying the order
 * fields, a nested GuardBean and a list of OrderReminderList items. Every member is a plain
 * get/set pair with no checks or logic, so values come out exactly as they were stored. Only the
 * nested DataBean and GuardBean implement Serializable, which lets the data part go through Java
 * serialization without its envelope; the outer class itself does not. Some field declarations sit
 * among the accessors (orderReminder, sendTime), which Java allows because member order does not
 * affect access.
 */
package com.quabeza.paopao.entity;

import java.io.Serializable;
import java.util.List;

public class OneRunningOrderDetail {

    /**
     * Stored apart from status. This class never relates the two, so a caller has to check each
     * one itself.
     */
    private int code;
    private DataBean data;
    private boolean status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Boolean accessors use the is prefix, so the bean property is named status while its getter
     * is isStatus.
     */
    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Serializable lets a DataBean be written on its own. Every field written with it must also be
     * serializable: the primitives, the Strings and guard are, while the orderReminder list
     * depends on its runtime list class and element type.
     */
    public static class DataBean implements Serializable {

        /**
         * Times are held as long values (adtime, finishTime, sendTime), while the coordinates
         * below are Strings. Any numeric use of a coordinate must parse the text first, and
         * parsing null or non-numeric text throws.
         */
        private long adtime;
        /**
         * Money amounts in this class use double, so a decimal such as 0.1 is stored as the
         * nearest binary fraction and sums can show rounding error. goodsMoney differs from the
         * others and is kept as text.
         */
        private double datePrice;
        /**
         * Fields whose names begin with get keep that prefix, so their accessors read
         * getGetAddress, getGetPhone, getGetName and so on.
         */
        private String getAddress;
        private String getLatitude;
        private String getPhone;
        private int dateSum;
        private String getLongitude;
        private String leaveMessage;
        private int guardId;
        private String sendPhone;
        private double monthPrice;
        private String orderNum;
        private double payMoney;
        private int payType;
        private double quoteMoney;
        private String sendAddress;
        private String sendLatitude;
        private String sendName;
        private String sendLongitude;
        /**
         * This int status shares its name with the outer boolean status but is a separate value of
         * a different type.
         */
        private int status;
        private String thingName;
        private int type;
        private int uid;
        private long finishTime;
        private String goodsMoney;
        private String lineLongTime;
        private int flag;
        private String getName;
        /**
         * Null until set. The guardId int beside it is stored separately, so nothing keeps it
         * equal to guard.getId().
         */
        private GuardBean guard;
        private int orderType;
        private int id;
        private int warm;

        public long getFinishTime() {
            return finishTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public String getGoodsMoney() {
            return goodsMoney;
        }

        public void setGoodsMoney(String goodsMoney) {
            this.goodsMoney = goodsMoney;
        }

        public String getLineLongTime() {
            return lineLongTime;
        }

        public void setLineLongTime(String lineLongTime) {
            this.lineLongTime = lineLongTime;
        }

        public String getGetPhone() {
            return getPhone;
        }

        public void setGetPhone(String getPhone) {
            this.getPhone = getPhone;
        }

        /**
         * Declared midway through the class. Its accessors are named getOrderReminderList and
         * setOrderReminderList, so a mapper that binds by field sees the name orderReminder, while
         * one that binds by accessor sees orderReminderList.
         */
        private List<OrderReminderList> orderReminder;

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }

        public String getGetName() {
            return getName;
        }

        public void setGetName(String getName) {
            this.getName = getName;
        }

        public String getSendLatitude() {
            return sendLatitude;
        }

        public void setSendLatitude(String sendLatitude) {
            this.sendLatitude = sendLatitude;
        }


        public GuardBean getGuard() {
            return guard;
        }

        public void setGuard(GuardBean guard) {
            this.guard = guard;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(String orderNum) {
            this.orderNum = orderNum;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public long getAdtime() {
            return adtime;
        }

        public void setAdtime(long adtime) {
            this.adtime = adtime;
        }

        public String getSendLongitude() {
            return sendLongitude;
        }

        public void setSendLongitude(String sendLongitude) {
            this.sendLongitude = sendLongitude;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(double payMoney) {
            this.payMoney = payMoney;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getLeaveMessage() {
            return leaveMessage;
        }

        public void setLeaveMessage(String leaveMessage) {
            this.leaveMessage = leaveMessage;
        }

        public double getQuoteMoney() {
            return quoteMoney;
        }

        public void setQuoteMoney(double quoteMoney) {
            this.quoteMoney = quoteMoney;
        }

        public String getGetAddress() {
            return getAddress;
        }

        public void setGetAddress(String getAddress) {
            this.getAddress = getAddress;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getGetLongitude() {
            return getLongitude;
        }

        public void setGetLongitude(String getLongitude) {
            this.getLongitude = getLongitude;
        }

        public String getSendName() {
            return sendName;
        }

        public void setSendName(String sendName) {
            this.sendName = sendName;
        }

        public String getGetLatitude() {
            return getLatitude;
        }

        public void setGetLatitude(String getLatitude) {
            this.getLatitude = getLatitude;
        }

        public String getThingName() {
            return thingName;
        }

        public void setThingName(String thingName) {
            this.thingName = thingName;
        }

        public double getDatePrice() {
            return datePrice;
        }

        public void setDatePrice(double datePrice) {
            this.datePrice = datePrice;
        }

        public String getSendAddress() {
            return sendAddress;
        }

        public void setSendAddress(String sendAddress) {
            this.sendAddress = sendAddress;
        }

        public long getSendTime() {
            return sendTime;
        }

        public void setSendTime(long sendTime) {
            this.sendTime = sendTime;
        }

        /**
         * Declared after its own accessors, which Java resolves regardless of position. It reads 0
         * until setSendTime is called.
         */
        private long sendTime;


        public int getWarm() {
            return warm;
        }

        public void setWarm(int warm) {
            this.warm = warm;
        }

        public double getMonthPrice() {
            return monthPrice;
        }

        public void setMonthPrice(double monthPrice) {
            this.monthPrice = monthPrice;
        }

        public int getGuardId() {
            return guardId;
        }

        public void setGuardId(int guardId) {
            this.guardId = guardId;
        }

        public String getSendPhone() {
            return sendPhone;
        }

        public void setSendPhone(String sendPhone) {
            this.sendPhone = sendPhone;
        }

        public int getDateSum() {
            return dateSum;
        }

        public void setDateSum(int dateSum) {
            this.dateSum = dateSum;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the stored list reference itself, or null if none was set.
         */
        public List<OrderReminderList> getOrderReminderList() {
            return orderReminder;
        }

        public void setOrderReminderList(List<OrderReminderList> orderReminder) {
            this.orderReminder = orderReminder;
        }

        /**
         * Must be Serializable because DataBean holds one in guard and default serialization
         * writes that field too. If it were not, writing a DataBean with a non-null guard would
         * throw NotSerializableException.
         */
        public static class GuardBean implements Serializable {

            private String guardImage;
            private String guardPhone;
            private int guardType;
            private int guardVoiceType;
            /**
             * This id belongs to GuardBean itself. DataBean also has id and guardId, and this code
             * links none of the three.
             */
            private int id;
            private String idCard;
            private String idCardBack;
            private String idCardFront;
            private String password;
            private String realName;
            private int state;
            private String token;

            public String getGuardImage() {
                return guardImage;
            }

            public void setGuardImage(String guardImage) {
                this.guardImage = guardImage;
            }

            public String getGuardPhone() {
                return guardPhone;
            }

            public void setGuardPhone(String guardPhone) {
                this.guardPhone = guardPhone;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getPassword() {
                return password;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public String getIdCard() {
                return idCard;
            }

            public void setIdCard(String idCard) {
                this.idCard = idCard;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getGuardVoiceType() {
                return guardVoiceType;
            }

            public void setGuardVoiceType(int guardVoiceType) {
                this.guardVoiceType = guardVoiceType;
            }

            public String getIdCardBack() {
                return idCardBack;
            }

            public void setIdCardBack(String idCardBack) {
                this.idCardBack = idCardBack;
            }

            public String getIdCardFront() {
                return idCardFront;
            }

            public void setIdCardFront(String idCardFront) {
                this.idCardFront = idCardFront;
            }

            public int getGuardType() {
                return guardType;
            }

            public void setGuardType(int guardType) {
                this.guardType = guardType;
            }

            public String getToken() {
                return token;
            }

            public void setToken(String token) {
                this.token = token;
            }
        }


    }
}
