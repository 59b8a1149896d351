/*
 * Binds each cart line in a RecyclerView from the local LitePal Goods table rather than from the
 * list item itself. Every bind re-reads the row matching the item's goods id, spec id and
 * property, then fills the name, spec labels, price, image, quantity, checkbox and sale-state
 * overlay from that row. Checkbox and plus/minus taps are only registered as child clicks for the
 * adapter's listener. A tap on the row opens the goods detail screen, and a long press asks before
 * deleting the matching rows and posting refresh events. The loaded row is kept in one
 * adapter-wide field that binding and the delete dialog share.
 */
package com.quabeza.paopao.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.ui.activity.GoodInfoActivity;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.view.FlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;
import com.quabeza.paopao.utils.Constants;

public class CartChildAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {

    /**
     * BaseQuickAdapter calls this for each visible position, and all the work is passed to
     * bindGoods.
     */
    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        bindGoods(helper,item);
    }

    public CartChildAdapter(int layoutResId, List<Goods> data) {
        super(layoutResId, data);
    }

    /**
     * The passed item serves only as a lookup key, because every displayed value comes from the
     * database row. If that row no longer exists, the method returns early and the recycled view
     * keeps whatever the previous bind left in it.
     */
    protected void bindGoods(final BaseViewHolder holder, final Goods goods) {

        // The three columns together identify one cart line, so the same goods in two specs or
        // properties are separate rows. Only the first match is used.
        List<Goods> goodsData = DataSupport.where("goodsid = ? and goodsspecid = ? and goodsproperty = ?", goods.getGoodsId(), goods.getGoodsSpecId(), goods.getGoodsProperty()).find(Goods.class);
        if (goodsData != null && !goodsData.isEmpty()) {
            if (goodsData.size() > 0) {
                this.goods = goodsData.get(0);
            }
        } else {
            return;
        }

        holder.setText(R.id.tv_good_name,this.goods.getGoodsName());

        List<String> properties = new ArrayList<>();
        if (properties.size() > 0) {
            properties.clear();
        }

        // An empty or "-1" spec name or property counts as absent and gets no label. For example,
        // spec "500ml" with property "-1" yields exactly one label.
        if (!TextUtils.isEmpty(this.goods.getGoodsSpecName()) && !"-1".equals(this.goods.getGoodsSpecName())) {
            properties.add(this.goods.getGoodsSpecName());
        }

        if (!TextUtils.isEmpty(this.goods.getGoodsProperty()) && !"-1".equals(this.goods.getGoodsProperty())) {
            properties.add(this.goods.getGoodsProperty());
        }


        FlowLayout flowLayout =holder.getView(R.id.tv_good_spec);
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        // Views are recycled, so labels from an earlier bind must be removed before new ones are
        // inflated, or they would pile up.
        flowLayout.removeAllViews();
        for (int i = 0; i < properties.size(); i++) {

            TextView tv = (TextView) mInflater.inflate(R.layout.cart_child_label_tv, flowLayout, false);
            tv.setText(properties.get(i));
            flowLayout.addView(tv);
        }

        // Activity types "1" and "2" show the activity price, with the original-price row and the
        // discount tag made visible. In this library setGone(id, true) shows a view and false
        // hides it.
        if ("1".equals(this.goods.getActiType()) || "2".equals(this.goods.getActiType())) {
            //活动价
            holder.setText(R.id.tv_good_money,"¥ " + this.goods.getActiPrice());
            holder.setText(R.id.tv_good_money_old,this.goods.getGoodsPrice() + "");
            holder.setGone(R.id.re_old_price, true);
            holder.setGone(R.id.tv_active, true);
            holder.setText(R.id.tv_active,"折扣");

        } else {
            holder.setGone(R.id.re_old_price, false);
            holder.setText(R.id.tv_good_money,"¥ " + this.goods.getGoodsPrice());
            holder.setGone(R.id.tv_active, false);
            holder.setText(R.id.tv_active,"折扣");

        }


        final ConstraintLayout conStraintLayout = (ConstraintLayout) holder.getView(R.id.item_good_cart);
        final ImageView imageView = (ImageView) holder.getView(R.id.img_good);
        // The stored image path is relative and gets the base image URL prepended. The placeholder
        // drawable shows until the load finishes.
        Glide.with(ImApplication.getContext()).load(Constants.BASE_IMAGE_URL + this.goods.getImageUrl()).placeholder((int) R.drawable.plhold).into(imageView);
        holder.setText(R.id.tv_good_number, this.goods.getGoodsNum() + "");
        final AppCompatCheckBox checkBox = holder.getView(R.id.cb_good_selected);

        final ConstraintLayout shopStatus = holder.getView(R.id.shop_status);
        String saleState = this.goods.getSaleState();
        // Sale states "2" to "5" mark the line as unbuyable. The checkbox and quantity controls
        // are hidden, the image and status area are dimmed to 30%, and a reason is shown: sale
        // paused, stock short, removed or deleted, or store resting. The choose flag is zeroed on
        // the in-memory entity only, which unchecks the box further down.
        if ("2".equals(saleState) || "3".equals(saleState) || "4".equals(saleState) || "5".equals(saleState)) {
            checkBox.setVisibility(View.INVISIBLE);
            holder.setGone(R.id.icon_good_mins, false);
            holder.setGone(R.id.icon_good_add, false);
            holder.setGone(R.id.tv_good_number, false);
            this.goods.setIsChoose(0);
            imageView.setAlpha(0.3f);
            shopStatus.setAlpha(0.3f);
            holder.setGone(R.id.tv_goods_status,true);
            if ("2".equals(saleState)) {
                holder.setText(R.id.tv_goods_status,"商品暂停售卖");
            } else if ("3".equals(saleState)) {
                holder.setText(R.id.tv_goods_status,"商品库存不足");
            } else if ("4".equals(saleState)) {
                holder.setText(R.id.tv_goods_status,"商品被下架或删除");
            } else if ("5".equals(saleState)) {
                holder.setText(R.id.tv_goods_status,"商店休息中");
            }
        } else {
            // Alpha and the status text are reset explicitly because a recycled view may come from
            // an unavailable line.
            imageView.setAlpha(1f);
            shopStatus.setAlpha(1f);
            holder.setGone(R.id.tv_goods_status,false);
        }

        if ((this.goods.getIsChoose() == 1)) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }

        // These taps are not handled here. BaseQuickAdapter routes them, with the position, to the
        // item-child click listener set on the adapter.
        holder.addOnClickListener(R.id.cb_good_selected);
        holder.addOnClickListener(R.id.icon_good_add);
        holder.addOnClickListener(R.id.icon_good_mins);

        conStraintLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //查看商品详情
                Intent intent = new Intent(mContext, GoodInfoActivity.class);
                // Here goods is the method parameter, not the field, so the id is the bound item's
                // own.
                intent.putExtra("goodsId", goods.getGoodsId());
                mContext.startActivity(intent);
            }
        });

        conStraintLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Returning true consumes the long press, so the ordinary click on the row does
                // not also fire.
                showDeleteDialog(holder.getAdapterPosition());
                return true;
            }

            private void showDeleteDialog(int position) {
                final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
                dialog.setTitle("删除商品");
                dialog.setMessage("确认删除该商品吗？");
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // 数据库删除
                        List<Goods> goodsData = DataSupport.where("goodsid = ? and goodsspecid = ? and goodsproperty = ?", goods.getGoodsId(), goods.getGoodsSpecId(), goods.getGoodsProperty()).find(Goods.class);
                        if (goodsData != null && !goodsData.isEmpty()) {
                            if (goodsData.size() > 0) {
                                CartChildAdapter.this.goods = goodsData.get(0);
                            }
                        } else {
                            return;
                        }
                        // The row is re-read when the user confirms, so nothing happens if it
                        // vanished meanwhile. deleteAll removes every row sharing the three keys.
                        // Four event tags are then posted on the default EventBus, and the main
                        // screen's cart badge is recomputed.
                        DataSupport.deleteAll(Goods.class, "goodsid = ? and goodsspecid = ? and goodsproperty = ?", CartChildAdapter.this.goods.getGoodsId() , CartChildAdapter.this.goods.getGoodsSpecId() , CartChildAdapter.this.goods.getGoodsProperty() );
                        EventBus.getDefault().post(new MessageEvent("更新购物车"));
                        //更新分类页面动态数量角标
                        EventBus.getDefault().post(new MessageEvent("更新分类数量"));
                        EventBus.getDefault().post(new MessageEvent("更新首页"));
                        EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
                        //更新首页角标

                        MainActivity.instance.updateCartBadge();
                    }
                });

                dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // Cancel only closes the dialog and leaves the database untouched.
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });




    }

    /**
     * This field is shared by the whole adapter, not kept per row. It holds whichever row
     * bindGoods or the delete confirmation loaded last, and bindGoods reads it only after
     * assigning it in the same call.
     */
    private Goods goods;

}
