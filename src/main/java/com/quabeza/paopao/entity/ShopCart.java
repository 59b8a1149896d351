/*
 * One row of a sectioned cart list: either a header with a title string or one Goods item.
 */
package com.quabeza.paopao.entity;

import com.chad.library.adapter.base.entity.SectionEntity;

//购物车实体类
public class ShopCart extends SectionEntity<Goods> {
  
	public ShopCart(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ShopCart(Goods goods) {
        super(goods);
    }
}
