/*
 * Renders the category menu of a classify page. Each row shows the menu name, a highlight when its
 * id equals selectedMenuId, and an optional promotion icon chosen from the name or identify value.
 * It also shows a badge with how many of the menu's goods are in the local cart table. The badge
 * is recomputed on every bind by querying LitePal once per goods, so the list must be refreshed
 * after the cart or the selection changes.
 */
package com.quabeza.paopao.adapter;

import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.ClassifyBean;
import com.quabeza.paopao.entity.Goods;

import java.util.List;

import org.litepal.crud.DataSupport;

public class ClassifyMenuAdapter extends BaseQuickAdapter<ClassifyBean, BaseViewHolder> {

    /**
     * The owner sets this value, and rows are compared against it only when bound, so changing it
     * needs a refresh to move the highlight.
     */
    public int selectedMenuId;

    @Override
    protected void convert(BaseViewHolder helper, ClassifyBean item) {

        bindMenuItem(helper, item);
    }

    public ClassifyMenuAdapter() {
        super(R.layout.item_classify_menu);
    }


    protected void bindMenuItem(BaseViewHolder helper, ClassifyBean item) {

        helper.setText(R.id.tv_menu, item.getGoodsMenuName());

        AppCompatTextView tvMenu = (AppCompatTextView) helper.getView(R.id.tv_menu);
        ImageView ivIcon = (ImageView) helper.getView(R.id.iv_classfy);
        // The selected row is bold on white, and the others are plain on light grey. Both branches
        // set their style explicitly because rows are recycled.
        if (item.getGoodsMenuId() == selectedMenuId) {

            tvMenu.setTypeface(Typeface.DEFAULT_BOLD);
            helper.setBackgroundColor(R.id.re_menu, 0xFFFFFFFF);
        } else {

            helper.setBackgroundColor(R.id.re_menu, 0xFFEEEEEE);
            tvMenu.setTypeface(Typeface.DEFAULT);
        }

        //判断当前分类是否有优惠分类，有的话显示优惠icon
        if ("推荐".equals(item.getGoodsMenuName()) || "热销".equals(item.getGoodsMenuName()) || item.getGoodsMenuName().contains("折扣") || !TextUtils.isEmpty(item.getIdentify())) {
            // Names "推荐" and "热销", and names containing "折扣", each get their own icon, checked in
            // that order. A row with only an identify value shows the new-user icon for one
            // specific value and hides the icon otherwise.
            ivIcon.setVisibility(View.VISIBLE);

            if ("推荐".equals(item.getGoodsMenuName())) {
                Glide.with(mContext).load(Integer.valueOf(R.mipmap.icon_activity)).into(ivIcon);
            } else if ("热销".equals(item.getGoodsMenuName())) {
                Glide.with(mContext).load(Integer.valueOf(R.mipmap.icon_hot_cakes)).into(ivIcon);
            } else if (item.getGoodsMenuName().contains("折扣")) {
                Glide.with(mContext).load(Integer.valueOf(R.mipmap.icon_discount)).into(ivIcon);
            } else if (!TextUtils.isEmpty(item.getIdentify())) {
                if ("NZ1111".equals(item.getIdentify())) {
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_new_user)).into(ivIcon);
                } else {
                    ivIcon.setVisibility(View.GONE);
                }
            }
        } else {
            ivIcon.setVisibility(View.GONE);
        }

        List<Goods> goodsList = item.getGoodsList();
        List<Goods> selfActiGoodsList = item.getSelfActiGoodsList();
        // The badge is hidden up front, so a null or empty list leaves no badge from a recycled
        // row.
        helper.setVisible(R.id.tv_bage, false);
        // goodsList takes precedence, and selfActiGoodsList is read only when goodsList is null,
        // not when it is empty.
        if (goodsList != null) {
            int bage = 0;
            for (int i = 0; i < goodsList.size(); i++) {
                List<Goods> inBageGoodsList = DataSupport.select("*").where("goodsid = ?", goodsList.get(i).getGoodsId()).find(Goods.class);
                for (int j = 0; j < inBageGoodsList.size(); j++) {
                    // The total runs across all goods of the menu, so the badge sums the
                    // quantities of every cart row with a matching goods id, whatever its spec.
                    // For example, one goods in two specs with quantities 2 and 1, plus a goods
                    // not in the cart, shows 3.
                    bage += inBageGoodsList.get(j).getGoodsNum();
                }
                // Visibility is set again on each iteration, so the state after the last goods is
                // the one that remains.
                if (bage > 0) {
                    helper.setVisible(R.id.tv_bage, true);
                    helper.setText(R.id.tv_bage, bage + "");
                } else {
                    helper.setVisible(R.id.tv_bage, false);
                }
            }
        } else if (selfActiGoodsList != null) {
            int bage = 0;
            for (int i = 0; i < selfActiGoodsList.size(); i++) {
                List<Goods> inBageGoodsList = DataSupport.select("*").where("goodsid = ?", selfActiGoodsList.get(i).getGoodsId()).find(Goods.class);
                for (int j = 0; j < inBageGoodsList.size(); j++) {
                    bage += inBageGoodsList.get(j).getGoodsNum();
                }
                if (bage > 0) {
                    helper.setVisible(R.id.tv_bage, true);
                    helper.setText(R.id.tv_bage, bage + "");
                } else {
                    helper.setVisible(R.id.tv_bage, false);
                }
            }
        }
    }
}
