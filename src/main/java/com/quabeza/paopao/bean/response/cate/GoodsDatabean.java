/*
 * Wraps one list of CategoryMenu entries, stored and returned by reference with no copying or null
 * check.
 */
package com.quabeza.paopao.bean.response.cate;

import java.util.List;

/**
 * 商家详情 =》 商品列表数据
 */

public class GoodsDatabean {
    private List<CategoryMenu> categoryMenu;
    public List<CategoryMenu> getCategoryMenu() {
        return categoryMenu;
    }

    public void setCategoryMenus(List<CategoryMenu> categoryMenu) {
        this.categoryMenu = categoryMenu;
    }
}
