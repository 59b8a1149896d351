/*
 * Holds a list of RecomListBean entries under nearShopList, exposed through a plain getter and
 * setter pair.
 */
package com.quabeza.paopao.bean.response.cate;

import java.util.List;

public class NearShopResultBean {
    private List<RecomListBean> nearShopList;
    public List<RecomListBean> getNearShopList() {
        return nearShopList;
    }

    public void setNearShopList(List<RecomListBean> nearShopList) {
        this.nearShopList = nearShopList;
    }
}
