/*
 * Favourite goods grouped by store; each group holds its store names, its goods and a selection
 * flag used only on the device.
 */
package com.quabeza.paopao.entity;

import java.util.List;

/**
 * 收藏的商品，按门店分组
 */
public class ShopCollectResp {
    private List<GoodsCollectBean> goodsCollect;

    public List<GoodsCollectBean> getGoodsCollect() {
        return goodsCollect;
    }

    public static class GoodsCollectBean {
        private String shopName;
        private String sellerName;
        private List<Goods> selfGoodsCollectList;
        /** 编辑时是否选中整组（只在本地使用） */
        private transient boolean isSelect;

        public String getShopName() {
            return shopName;
        }

        public String getSellerName() {
            return sellerName;
        }

        public List<Goods> getSelfGoodsCollectList() {
            return selfGoodsCollectList;
        }

        /**
         * A new instance starts at false; because the flag is transient, serializers that honour
         * the modifier skip it, so its value never comes from the server.
         */
        public boolean getIsSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }
    }
}
