package com.quabeza.paopao.ui.cate.shops.fragment.goods.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.response.cate.CategoryMenu;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;
import com.quabeza.paopao.ui.cate.shops.fragment.goods.GoodFragment;

import java.util.List;

/**
 * Category list of a shop's menu. The row whose id is selectTypeId is highlighted, and each row
 * shows how many of its goods are in the cart.
 */
public class TypeAdapter extends BaseQuickAdapter<CategoryMenu, BaseViewHolder> {
    /**
     * Set by GoodFragment when a category is chosen, before it redraws the list.
     */
    public int selectTypeId;
    private final GoodFragment fragment;

    public TypeAdapter(List<CategoryMenu> data, GoodFragment fragment) {
        super(R.layout.item_goods_type, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryMenu item) {
        helper.setText(R.id.tv_type, item.getName());
        boolean selected = item.getId() == selectTypeId;
        TextView tvType = helper.getView(R.id.tv_type);
        tvType.setTextColor(selected ? fragment.getResources().getColor(R.color.customPrimary) : Color.parseColor("#666666"));
        helper.itemView.setBackgroundColor(selected ? Color.WHITE : Color.parseColor("#F2F2F2"));
        int count = ShoppingCartEntity.getInstance().getCountItemType(item.getId());
        helper.setText(R.id.tv_type_count, String.valueOf(count));
        helper.setVisible(R.id.tv_type_count, count > 0);
    }
}
