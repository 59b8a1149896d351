/*
 * Pairs an ActiShopResultBean with a ShopInfoBean; each field stays null until its setter runs,
 * and nothing links the two.
 */
package com.quabeza.paopao.bean.response.cate;

public class ShopBean {
    private ActiShopResultBean actiShopResult;

    public ActiShopResultBean getActiShopResult() {
        return actiShopResult;
    }

    public void setActiShopResult(ActiShopResultBean actiShopResult) {
        this.actiShopResult = actiShopResult;
    }

    private ShopInfoBean shopInfo;

    public ShopInfoBean getShopInfo() {
        return shopInfo;
    }

    public void setShopInfo(ShopInfoBean shopInfo) {
        this.shopInfo = shopInfo;
    }
}
