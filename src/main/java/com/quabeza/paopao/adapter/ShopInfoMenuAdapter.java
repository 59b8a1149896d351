/*
 * Binds shop category menu rows. The row whose id equals selectedMenuId is drawn bold on white,
 * and every other row is drawn plain on grey. Three category names get an icon loaded by Glide. A
 * badge shows how many units of that category's goods are in the local LitePal cart, summed per
 * goods id. selectedMenuId is set from outside, and rows change only when they are bound again.
 */
package com.quabeza.paopao.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.ShopInfoGoodsBean;

import java.util.List;

import org.litepal.crud.DataSupport;

/**
 * 商家-分类
 */
public class ShopInfoMenuAdapter extends BaseQuickAdapter<ShopInfoGoodsBean, BaseViewHolder> {
    /**
     * Compared against each item's menu id when it is bound. While it is null, no row matches, so
     * none is highlighted.
     */
    public String selectedMenuId;

    public ShopInfoMenuAdapter() {
        super(R.layout.item_classify_menu);
    }

    @Override
    protected void convert(BaseViewHolder help, ShopInfoGoodsBean item) {
        bindMenu(help, item);
    }

    /**
     * 绑定分类
     */
    protected void bindMenu(BaseViewHolder help, ShopInfoGoodsBean item) {
        help.setText(R.id.tv_menu, item.getGoodsMenuName());
        AppCompatTextView tv = help.getView(R.id.tv_menu);
        ImageView iconImage = help.getView(R.id.iv_classfy);
        // The item's menu id is the receiver of equals, so each item must have a non-null menu id.
        if (item.getGoodsMenuId().equals(selectedMenuId)) {
            tv.setTypeface(Typeface.DEFAULT_BOLD);
            help.setBackgroundColor(R.id.re_menu, 0xffffffff);
        } else {
            help.setBackgroundColor(R.id.re_menu, 0xffeeeeee);
            tv.setTypeface(Typeface.DEFAULT);
        }


        // The icon is chosen by exact menu name. Every other row hides the icon view, which a
        // recycled row may still be showing.
        if ("推荐".equals(item.getGoodsMenuName()) || "热销".equals(item.getGoodsMenuName())
                || "天天折扣".equals(item.getGoodsMenuName())) {
            iconImage.setVisibility(View.VISIBLE);
            if ("推荐".equals(item.getGoodsMenuName())) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_hot_cakes)
                        .into(iconImage);
            } else if ("热销".equals(item.getGoodsMenuName())) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_discount)
                        .into(iconImage);
            } else if ("天天折扣".equals(item.getGoodsMenuName())) {
                Glide.with(mContext)
                        .load(R.mipmap.icon_activity)
                        .into(iconImage);
            }

        } else {
            iconImage.setVisibility(View.GONE);
        }

        // The regular goods list takes precedence. The activity list is only counted when the
        // regular list is null.
        List<Goods> goods = item.getGoodsList();
        List<Goods> selfActiGoods = item.getSelfActiGoodsList();
        // The badge is hidden up front, so a category with neither list, or with an empty list,
        // shows none.
        help.setVisible(R.id.tv_bage, false);

        if (goods != null) {
            int size = 0;
            // The total accumulates across goods, and the badge is rewritten on each pass, so it
            // ends on the full sum. For example, goods with 2 and 0 units in the cart give a badge
            // of 2.
            for (int i = 0; i < goods.size(); i++) {
                List<Goods> find = DataSupport.select("*").where("goodsid = ?", goods.get(i).getGoodsId()).find(Goods.class);
                for (int j = 0; j < find.size(); j++) {
                    int goodsNum = find.get(j).getGoodsNum();
                    size += goodsNum;
                }
                if (size > 0) {
                    help.setVisible(R.id.tv_bage, true);
                    help.setText(R.id.tv_bage, size + "");
                } else {
                    help.setVisible(R.id.tv_bage, false);
                }
            }
        } else if (selfActiGoods != null) {
            // The same summing is applied to the activity goods.
            int size = 0;
            for (int i = 0; i < selfActiGoods.size(); i++) {
                List<Goods> find = DataSupport.select("*").where("goodsid = ?", selfActiGoods.get(i).getGoodsId()).find(Goods.class);
                for (int j = 0; j < find.size(); j++) {
                    int goodsNum = find.get(j).getGoodsNum();
                    size += goodsNum;
                }
                if (size > 0) {
                    help.setVisible(R.id.tv_bage, true);
                    help.setText(R.id.tv_bage, size + "");
                } else {
                    help.setVisible(R.id.tv_bage, false);
                }
            }
        }

    }

}
