/*
 * The search response nests three levels: a code, then data, then shops, each with a name and a
 * goods list. Any level is null when it was never set, so callers must check each one as they go
 * down.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * 商品搜索结果：按门店分组的商品
 */
public class HotGoodsBean {
    /**
     * Read as is; this class does not compare it against any success value.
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
        private List<ShopListBean> shopList;

        public List<ShopListBean> getShopList() {
            return shopList;
        }

        public static class ShopListBean {
            private String shopName;
            private List<Goods> goodsList;

            public String getShopName() {
                return shopName;
            }

            public List<Goods> getGoodsList() {
                return goodsList;
            }
        }
    }
}
