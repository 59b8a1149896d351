/*
 * Wraps one shop id, exposed through getId and setId rather than through accessors named after the
 * shopId field.
 */
package com.quabeza.paopao.bean.request;

public class ShopInfoReqs {

    private String shopId;

    public ShopInfoReqs(){

    }

    public ShopInfoReqs(String shopId){
        this.shopId = shopId;
    }

    public String getId() {
        return shopId;
    }

    public void setId(String shopId) {
        this.shopId = shopId;
    }
}
