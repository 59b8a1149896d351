/*
 * Data holder for a response-shaped object: code, msg, state and status sit beside cutAmount, two
 * text flags and a list of DataBean entries. Both the outer class and DataBean implement
 * Serializable, so the whole object, list included, can be written with Java serialization.
 * Neither class declares serialVersionUID, so the JVM derives one from the class shape. Adding,
 * removing or retyping a field then makes earlier serialized copies fail to read with
 * InvalidClassException.
 */
package com.quabeza.paopao.bean.other;

import java.io.Serializable;
import java.util.List;

public class IsNewUserBean implements Serializable {

    private int code;
    /**
     * cutAmount is an int, so it holds whole units only; a value such as 3.5 cannot be stored
     * here.
     */
    private int cutAmount;
    /**
     * When this object is serialized, the list is written with it, so the List implementation and
     * every DataBean in it must be serializable; a null list is simply written as null.
     */
    private List<DataBean> data;
    /**
     * isNewUser and isPlatNewUser are text rather than boolean, so callers compare strings. status
     * is the one boolean flag, and state and code are separate ints.
     */
    private String isNewUser;
    private String isPlatNewUser;
    private String msg;
    private int state;
    private boolean status;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getCutAmount() {
        return cutAmount;
    }

    public void setCutAmount(int cutAmount) {
        this.cutAmount = cutAmount;
    }

    public String getIsNewUser() {
        return isNewUser;
    }

    public void setIsNewUser(String isNewUser) {
        this.isNewUser = isNewUser;
    }

    public String getIsPlatNewUser() {
        return isPlatNewUser;
    }

    public void setIsPlatNewUser(String isPlatNewUser) {
        this.isPlatNewUser = isPlatNewUser;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable on its own; without that, serializing an IsNewUserBean with a
     * non-empty data list throws NotSerializableException.
     */
    public static class DataBean implements Serializable{

        private String adtime;
        private int id;
        private int isable;
        private int outDate;
        private int remainingDays;
        private int remainingNumber;
        private int shopId;
        private int ticketsum;
        private int toperson;
        private String type;
        private int uid;
        private int validity;
        /**
         * The voucher dates and adtime are kept as plain strings, with no parsing and no check
         * that voucherStartDate comes before voucherEndDate.
         */
        private String voucherEndDate;
        private int voucherId;
        private String voucherInfo;
        /**
         * Prices are strings while counts such as remainingDays, remainingNumber and ticketsum are
         * ints, so price arithmetic needs parsing first.
         */
        private String voucherPrice;
        private String voucherStartDate;
        private String voucherTypePrice;

        public String getAdtime() {
            return adtime;
        }

        public void setAdtime(String adtime) {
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

        public int getRemainingDays() {
            return remainingDays;
        }

        public void setRemainingDays(int remainingDays) {
            this.remainingDays = remainingDays;
        }

        public int getRemainingNumber() {
            return remainingNumber;
        }

        public void setRemainingNumber(int remainingNumber) {
            this.remainingNumber = remainingNumber;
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
    }
}
