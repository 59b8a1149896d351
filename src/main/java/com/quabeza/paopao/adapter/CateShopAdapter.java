/*
 * Shows the user's collected goods grouped by shop: each GoodsCollectBean becomes a header with
 * the shop and seller name, and its goods list becomes the children. In edit mode, header and
 * child checkboxes appear. Ticking them keeps three levels of selection in step: the child's
 * "0"/"1" check string, the group's select flag, and the all-checked state of CollectShopActivity,
 * reached through its static instance. Every toggle mutates the shared bean list and then redraws
 * the whole adapter with notifyDataChanged.
 */
package com.quabeza.paopao.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.ShopCollectResp;
import com.quabeza.paopao.ui.activity.CollectShopActivity;

import java.util.List;
import com.quabeza.paopao.utils.Constants;

/**
 * 分组适配器
 */
public class CateShopAdapter extends GroupedRecyclerViewAdapter {


    /**
     * The list is held by reference, so selection flags written here are visible to whoever owns
     * it. A null list makes the adapter empty.
     */
    private final List<ShopCollectResp.GoodsCollectBean> shopCollectList;
    private boolean editMode;


    public CateShopAdapter(CollectShopActivity context, List<ShopCollectResp.GoodsCollectBean> shopCollectList) {
        super(context);
        this.shopCollectList = shopCollectList;

    }


    /**
     * This only stores the flag. Checkboxes appear or disappear at the next bind, so the adapter
     * has to be refreshed after this call.
     */
    public void setEditMode(boolean isEdit) {
        editMode = isEdit;
    }

    @Override
    public int getGroupCount() {
        //组 数
        return shopCollectList != null ? shopCollectList.size() : 0;
    }

    /**
     * A group whose goods list is null gets a header with no children.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        //组里面子item的个数
        return shopCollectList != null && shopCollectList.get(groupPosition).getSelfGoodsCollectList() != null ? shopCollectList.get(groupPosition).getSelfGoodsCollectList().size() : 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public int getHeaderLayout(int groupPosition) {
        return R.layout.item_goods_inventory_head;
    }

    /**
     * Never consulted, because hasFooter returns false for every group.
     */
    @Override
    public int getFooterLayout(int groupPosition) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_collect_goods;

    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {

        ShopCollectResp.GoodsCollectBean goodsCollectBean = shopCollectList.get(groupPosition);
        // The header text takes the form "Shop(Seller)".
        holder.setText(R.id.tv_shop_name,goodsCollectBean.getShopName() + "(" + goodsCollectBean.getSellerName() + ")");

        final CheckBox cbSelect = (CheckBox) holder.get(R.id.cb_select);

        if (editMode) {
            cbSelect.setVisibility(View.VISIBLE);
        } else {
            cbSelect.setVisibility(View.GONE);
        }

        // The checked state is rewritten on every bind because the header view may be recycled
        // from another group.
        if (shopCollectList.get(groupPosition).getIsSelect()) {
            cbSelect.setChecked(true);

        } else {
            cbSelect.setChecked(false);
        }

        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unticking a shop unticks all its goods and the all-checked state, since at least
                // one shop is now unselected.
                if (shopCollectList.get(groupPosition).getIsSelect()) {
                    shopCollectList.get(groupPosition).setSelect(false);
                    cbSelect.setChecked(false);
                    CollectShopActivity.instance.setAllChecked(false);

                    for (int i = 0; i < shopCollectList.get(groupPosition).getSelfGoodsCollectList().size(); i++) {
                        shopCollectList.get(groupPosition).getSelfGoodsCollectList().get(i).setIsCheck("0");
                    }
                    CateShopAdapter.this.notifyDataChanged();
                } else {
                    // Ticking a shop ticks all its goods. All-checked is then set, and cleared
                    // again if any shop is still unselected. For example, with shops [just ticked,
                    // unticked], all-checked ends false.
                    shopCollectList.get(groupPosition).setSelect(true);
                    cbSelect.setChecked(true);
                    for (int i = 0; i < shopCollectList.get(groupPosition).getSelfGoodsCollectList().size(); i++) {
                        shopCollectList.get(groupPosition).getSelfGoodsCollectList().get(i).setIsCheck("1");
                    }

                    CollectShopActivity.instance.setAllChecked(true);
                    for (int l = 0; l < shopCollectList.size(); l++) {
                        if (!shopCollectList.get(l).getIsSelect()) {
                            CollectShopActivity.instance.setAllChecked(false);
                        }
                    }

                    CateShopAdapter.this.notifyDataChanged();

                }
            }
        });


    }


    @Override
    public void onBindChildViewHolder(final BaseViewHolder holder, final int groupPosition, final int childPosition) {

        // The group and child positions are captured as final, so the listener acts on the
        // positions from this bind. The full redraw after each toggle rebinds them.
        Goods goods = shopCollectList.get(groupPosition).getSelfGoodsCollectList().get(childPosition);

        holder.setText(R.id.tv_good_name, goods.getGoodsName());
        // Activity types "1" and "2" show the activity tag on the goods.
        if ("1".equals(shopCollectList.get(groupPosition).getSelfGoodsCollectList().get(childPosition).getActiType()) || "2".equals(shopCollectList.get(groupPosition).getSelfGoodsCollectList().get(childPosition).getActiType())) {
            holder.setVisible(R.id.tv_good_active, true);
        } else {
            holder.setVisible(R.id.tv_good_active, false);
        }

        if (TextUtils.isEmpty(goods.getDescribe())) {
            holder.setVisible(R.id.tv_good_message,false);
        } else {
            holder.setVisible(R.id.tv_good_message,true);
            holder.setText(R.id.tv_good_message, goods.getDescribe());
        }

        // The old-price view is always hidden in this list.
        holder.setVisible(R.id.tv_good_money_old, false);

        // Empty or "-1" monthly sales leave the text blank. For example, "35" is shown as 月售35.
        if (TextUtils.isEmpty(goods.getMonSales()) || "-1".equals(goods.getMonSales())) {
            holder.setText(R.id.tv_good_onsale, "");
        } else {
            holder.setText(R.id.tv_good_onsale, "月售" + goods.getMonSales());
        }

        AppCompatImageView imageView = (AppCompatImageView) holder.get(R.id.img_good);
        Glide.with(ImApplication.getContext()).load(Constants.BASE_IMAGE_URL + goods.getImageUrl()).into(imageView);
        holder.setText(R.id.tv_good_money, "¥ " + goods.getGoodsPrice());

        //编辑
        final CheckBox cbBox = (CheckBox) holder.get(R.id.cb_box);

        if (editMode) {
            cbBox.setVisibility(View.VISIBLE);
        } else {
            cbBox.setVisibility(View.GONE);
        }

        // Check values other than "0" and "1" leave the box as the recycled view had it.
        if ("0".equals(shopCollectList.get(groupPosition).getSelfGoodsCollectList().get(childPosition).getIsCheck())) {
            cbBox.setChecked(false);
        } else if ("1".equals(shopCollectList.get(groupPosition).getSelfGoodsCollectList().get(childPosition).getIsCheck())) {
            cbBox.setChecked(true);
        }

        cbBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking a goods selects its shop only if no sibling is still "0". For example,
                // siblings ["1","0"] with the second just ticked become ["1","1"], so the shop is
                // selected. All-checked then follows only if every shop is selected.
                if ("0".equals(shopCollectList.get(groupPosition).getSelfGoodsCollectList().get(childPosition).getIsCheck())) {
                    cbBox.setChecked(true);
                    shopCollectList.get(groupPosition).getSelfGoodsCollectList().get(childPosition).setIsCheck("1");
                    shopCollectList.get(groupPosition).setSelect(true);
                    for (int k = 0; k < shopCollectList.get(groupPosition).getSelfGoodsCollectList().size(); k++) {
                        if ("0".equals(shopCollectList.get(groupPosition).getSelfGoodsCollectList().get(k).getIsCheck())) {
                            shopCollectList.get(groupPosition).setSelect(false);
                        }
                    }

                    CollectShopActivity.instance.setAllChecked(true);
                    for (int l = 0; l < shopCollectList.size(); l++) {
                        if (!shopCollectList.get(l).getIsSelect()) {
                            CollectShopActivity.instance.setAllChecked(false);
                        }
                    }

                } else if ("1".equals(shopCollectList.get(groupPosition).getSelfGoodsCollectList().get(childPosition).getIsCheck())) {
                    // Unchecking any goods clears its shop and the all-checked state at once.
                    cbBox.setChecked(false);
                    shopCollectList.get(groupPosition).setSelect(false);
                    CollectShopActivity.instance.setAllChecked(false);
                    shopCollectList.get(groupPosition).getSelfGoodsCollectList().get(childPosition).setIsCheck("0");
                }

                // A full redraw is needed because this group's header checkbox may also have
                // changed.
                CateShopAdapter.this.notifyDataChanged();
            }
        });

    }

    /**
     * Left empty because no group has a footer.
     */
    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
    }

}
