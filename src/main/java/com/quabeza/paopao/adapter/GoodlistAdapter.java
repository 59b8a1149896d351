/*
 * Binds Goods rows through a bindGoods hook that does nothing, so a subclass must override it to
 * fill a row. The protected constructor passes layout id 0.
 */
package com.quabeza.paopao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.entity.Goods;

public class GoodlistAdapter extends BaseQuickAdapter<Goods,BaseViewHolder> {

    @Override
    protected void convert(final BaseViewHolder holder, Goods goods) {
        bindGoods(holder,goods);
    }
    protected void bindGoods(final BaseViewHolder holder, Goods goods) {
    }
    protected GoodlistAdapter() {
        super(0);
    }
}
