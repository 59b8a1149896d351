/*
 * Models the response for one running order: a numeric code, a boolean status and a data bean. The
 * data bean carries the order's addresses, coordinates, prices, times, guard and reminders. The
 * outer class is not Serializable, while DataBean and its nested GuardBean are. A DataBean can
 * therefore go through Java serialization on its own, but serializing the whole response throws.
 * The classes only store and return values, and primitive fields read 0 or false when never set.
 */
package com.quabeza.paopao.bean.response.personal.details;

import com.quabeza.paopao.bean.other.OrderReminderList;

import java.io.Serializable;
import java.util.List;

public class OneRunningOrderDetail {

    /**
     * Reads 0 when never set, and status below reads false, so an unfilled response looks like
     * code 0 with a false status.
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

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Static nested and Serializable. Serializing it also requires the held GuardBean and every
     * OrderReminderList element to be serializable, or null.
     */
    public static class DataBean implements Serializable {
    /**
     * A long that reads 0 when never set; nothing here separates that from a real value.
     */
    private long finishTime; //订单完成时间
    /**
     * A String, unlike payMoney and quoteMoney, which are doubles, so combining it with them needs
     * parsing first.
     */
    private String goodsMoney; //购买物品金额
    private String lineLongTime; //下单到取货的时间
    private String getPhone; //取货人电话
    /**
     * orderType, flag, type and status are plain ints with no constants or range checks here. Any
     * int is accepted, and 0 is also the unset value.
     */
    private int orderType; //订单的支付状态
    private int flag; //操作状态
    private String getName; //取货人姓名
    /**
     * Coordinates are kept as strings, so they must be parsed before any distance math. Parsing
     * fails on null or non-numeric text.
     */
    private String sendLatitude; //取货纬度
    private GuardBean guard; //服务人员信息
    private String orderNum; //订单数字
    private int type; //订单类型
    private long adtime; //订单创建时间
    private String sendLongitude; //取货经度
    /**
     * An int here, while RepayOrder's order bean keeps uid as a String.
     */
    private int uid; //下单用户id
    private double payMoney;//订单金额
    private int payType; //支付方式
    private String leaveMessage; //备注
    private double quoteMoney; //预估价格
    private String getAddress; //目的地址
    private int id;
    private String getLongitude; //目的地址所在经度
    private String sendName; //下单人姓名
    private String getLatitude; //目的地纬度
    private String thingName; // 物品名称
    /**
     * No method multiplies datePrice by dateSum or compares the result with monthPrice; each price
     * is kept as given.
     */
    private double datePrice; //每天价格
    private String sendAddress; // 取货地址
    private long sendTime; //取证成功时间
    /**
     * An int, not a boolean, so any value is stored, and 0 is also what it reads when never set.
     */
    private int warm; //是否保温
    private double monthPrice;//包月价格
    /**
     * Stored apart from guard.getId(), and nothing keeps the two in step.
     */
    private int guardId; //服务人员id
    private String sendPhone; //下单人手机号
    private int dateSum; //服务包月天数
    private int status; //状态
    /**
     * Its accessors are named getOrderReminderList and setOrderReminderList. Tools that map by
     * bean property see orderReminderList, while tools that map by field see orderReminder.
     */
    private List<OrderReminderList> orderReminder;


    public int getGuardId() { return guardId; }

    public void setGuardId(int guardId) { this.guardId = guardId; }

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
     * Returns the stored list itself, or null if none was assigned.
     */
    public List<OrderReminderList> getOrderReminderList() {
        return orderReminder;
    }

    public void setOrderReminderList(List<OrderReminderList> orderReminder) {
        this.orderReminder = orderReminder;
    }

    /**
     * Static nested Serializable bean for the guard. The realName, password, idCard, id and state
     * fields are declared among the accessors further down, not in this top block.
     */
    public static class GuardBean implements Serializable{
        private String guardImage;
        private String guardPhone;

        /**
         * Both type fields are primitive ints, so each reads 0 when never set.
         */
        private int guardType;
        private int guardVoiceType;
        private String idCardBack;
        private String idCardFront;
        private String token;

        public String getGuardImage() { return guardImage; }

        public void setGuardImage(String guardImage) { this.guardImage = guardImage; }

        public String getGuardPhone() { return guardPhone; }

        public void setGuardPhone(String guardPhone) { this.guardPhone = guardPhone; }

        private String realName;

        public String getRealName() { return realName; }

        public void setRealName(String realName) { this.realName = realName; }

        private String password;

        public String getPassword() { return password; }

        public void setPassword(String password) { this.password = password; }

        private String idCard;

        public String getIdCard() { return idCard; }

        public void setIdCard(String idCard) { this.idCard = idCard; }
        /**
         * Reads 0 when never set. DataBean.guardId holds an id separately and is not synced with
         * this one.
         */
        private int id;

        public int getId() { return id; }

        public void setId(int id) { this.id = id; }

        private int state;

        public int getState() { return state; }

        public void setState(int state) { this.state = state; }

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
