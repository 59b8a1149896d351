/*
 * Carries an order number, two new-user flags and a list of VoucherBean values, each held in a
 * field with a plain getter and setter and no checks.
 */
package com.quabeza.paopao.bean.response.cate;

import java.io.Serializable;
import java.util.List;

public class OrderNumberBean implements Serializable {
    /**
     * voucherDTO : []
     * orderNo :
     * shopNewUser : true
     * platNewUser : true
     */

    private String orderNo;
    private boolean shopNewUser;
    private boolean platNewUser;
    /**
     * Java serialization of this bean also writes every VoucherBean in the list, so it throws
     * NotSerializableException unless each element is itself serializable.
     */
    private List<VoucherBean> voucherDTO;


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public boolean isPlatNewUser() {
        return platNewUser;
    }

    public void setPlatNewUser(boolean platNewUser) {
        this.platNewUser = platNewUser;
    }

    public boolean isShopNewUser() {
        return shopNewUser;
    }

    public void setShopNewUser(boolean shopNewUser) {
        this.shopNewUser = shopNewUser;
    }

    public List<VoucherBean> getVoucherDTO() {
        return voucherDTO;
    }

    public void setVoucherDTO(List<VoucherBean> voucherDTO) {
        this.voucherDTO = voucherDTO;
    }


}
