/*
 * Wraps one list of recommended-shop beans as collected shops. The setter stores the given list
 * and the getter returns that same reference, null until set.
 */
package com.quabeza.paopao.bean.response.personal.collection;

import com.quabeza.paopao.bean.response.cate.RecomListBean;

import java.util.List;

public class ShopCollectResp {

    private List<RecomListBean> collectShop;

    public List<RecomListBean> getCollectShop() {
        return collectShop;
    }

    public void setCollectShop(List<RecomListBean> collectShop) {
        this.collectShop = collectShop;
    }
}
