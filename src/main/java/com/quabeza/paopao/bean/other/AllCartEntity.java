/*
 * Lazily created singleton that hands out one shared HashMap of goods lists keyed by string. The
 * map is static and exists before any instance; only getInstance is synchronized, not the map.
 */
package com.quabeza.paopao.bean.other;

import com.quabeza.paopao.bean.response.cate.GoodsListBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AllCartEntity {
    //保存全部再下单购物车信息
    private static AllCartEntity instance;
    private static Map<String, List<GoodsListBean>> cartEntity = new HashMap<>();

    private AllCartEntity() {
    }
    //线程同步
    public static synchronized AllCartEntity getInstance() {
        if (instance == null) {
            instance = new AllCartEntity();
        }
        return instance;
    }

    public  Map<String, List<GoodsListBean>> getCartEntity() {
        return cartEntity;
    }
}
