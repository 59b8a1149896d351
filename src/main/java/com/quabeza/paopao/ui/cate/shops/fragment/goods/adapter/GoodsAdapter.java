/*
 * Renders a shop's goods as list rows with sticky category headers above them. For each row,
 * convert reads the shop's status and delivery hours, then decides which buy controls, price
 * labels, stock labels and limit labels to show. Taps post the item as a sticky EventBus event
 * before opening the detail screen or the spec dialog. The plus and minus buttons change the
 * shared ShoppingCartEntity singleton and read the count back from it. Headers are grouped by menu
 * id, and the menu names come from the same data list.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.goods.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.cate.CategoryMenu;
import com.quabeza.paopao.bean.response.cate.GoodsListBean;
import com.quabeza.paopao.bean.response.cate.ShopInfoBean;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;
import com.quabeza.paopao.ui.cate.shops.GoodsInfoActivity;
import com.quabeza.paopao.ui.cate.shops.dialog.ManyGroupDialog;
import com.quabeza.paopao.ui.cate.shops.fragment.goods.GoodFragment;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DensityUtils;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.text.NumberFormat;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import com.quabeza.paopao.utils.Constants;

public class GoodsAdapter extends BaseQuickAdapter<GoodsListBean, GoodsAdapter.ItemViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {

    /**
     * The owning fragment. It serves as the Glide lifecycle owner, as the source of Context and
     * Activity, and as the target of the add-to-cart animation.
     */
    private GoodFragment mContext;
    /**
     * Formats prices with exactly two decimals in the default locale; for example, 12.5 becomes
     * 12.50.
     */
    private NumberFormat nf;
    private ShopInfoBean dataBean;
    private LayoutInflater mInflater;
    /**
     * These three are overwritten from dataBean on every convert call, so they hold per-bind
     * scratch values rather than cached state.
     */
    private String endTime;
    private String startTime;
    private int shopStatus;
    /**
     * The ladder's order times joined with commas; for example, entries 30 and 60 give "30,60". It
     * stays null when the ladder is null or empty.
     */
    private String substring;

    public GoodsAdapter(GoodFragment context, ShopInfoBean dataBean, List<CategoryMenu.OrderAheadLadderBean> orderAheadLadder) {
        // Every goods row inflates item_lv_goods.
        super(R.layout.item_lv_goods);
        this.mContext = context;
        this.dataBean = dataBean;
        nf = NumberFormat.getNumberInstance();
        nf.setMinimumFractionDigits(2);
        nf.setMaximumFractionDigits(2);
        mInflater = LayoutInflater.from(context.getContext());
        // Each entry appends a trailing comma. The substring below removes only the last one, and
        // it runs only when at least one entry was appended, so the length is never zero there.
        StringBuilder orderTime = new StringBuilder();
        if (orderAheadLadder != null && !orderAheadLadder.isEmpty()) {
            for (CategoryMenu.OrderAheadLadderBean orderAheadLadderBean : orderAheadLadder) {
                orderTime.append(orderAheadLadderBean.getOrderTime()).append(",");
            }
            substring = orderTime.substring(0, orderTime.length() - 1);
        }
    }

    @Override
    protected void convert(ItemViewHolder helper, final GoodsListBean item) {
        // One shared cart instance backs the counts on every row and the holder's click handler.
        final ShoppingCartEntity entity = ShoppingCartEntity.getInstance();
        endTime = dataBean.getSendEndTime();
        startTime = dataBean.getSendStartTime();
        shopStatus = dataBean.getShopStatus();
        // Empty hours fall back to a 00:00–23:59 window before the open check.
        if (TextUtils.isEmpty(startTime)) {
            startTime = "00:00";
        }
        if (TextUtils.isEmpty(endTime)) {
            endTime = "23:59";
        }
        boolean isShopOpen = DateUtil.isBetweenTime(startTime, endTime, "HH:mm");
        // OR-ing the flag keeps the paint's existing flags while adding strike-through to the old
        // price.
        helper.tvGoodOldPrice.getPaint().setFlags(helper.tvGoodOldPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        // The image URL is the base URL plus the item path, cached on disk in every form. It is
        // center-cropped, then given 5dp rounded corners with zero margin, and shows the
        // placeholder until it loads.
        Glide.with(mContext).load(Constants.BASE_IMAGE_URL + item.getImageUrl()).
                diskCacheStrategy(DiskCacheStrategy.ALL).
                bitmapTransform(new CenterCrop(mContext.getContext()),
                        new RoundedCornersTransformation(mContext.getContext(),
                                DensityUtils.dp2px(ImApplication.getContext(), 5f), 0)).
                dontAnimate().placeholder(R.mipmap.mbitmap).into(helper.ivIconGood);
        // A shop with status 0, or outside its hours, hides the spec button, the spec badge, the
        // plus/minus group and the sale-state label.
        if (shopStatus == 0 || !isShopOpen) {
            helper.tvProSpec.setVisibility(View.GONE);
            helper.tvSpecCount.setVisibility(View.GONE);
            helper.llAddOrRemove.setVisibility(View.GONE);
            helper.tvSaleState.setVisibility(View.GONE);
        } else {
            helper.tvProSpec.setVisibility(View.VISIBLE);
            helper.llAddOrRemove.setVisibility(View.VISIBLE);
            if ("1".equals(item.getSaleState())) {//状态为1, 商品默认可售
                helper.layoutGoods.setAlpha(1);
                helper.tvSaleState.setVisibility(View.GONE);
                // Multi-spec items get a spec button instead of plus/minus. Its label depends on
                // whether the item has a non-empty spec list.
                if (item.isManySpec()) {//多规格商品
                    helper.tvProSpec.setVisibility(View.VISIBLE);
                    if (item.getGoodsSpecList() != null && item.getGoodsSpecList().size() != 0) {
                        helper.tvProSpec.setText("选规格");
                    } else {
                        helper.tvProSpec.setText("选属性");
                    }
                    // The badge shows the item's cart count only when it is positive.
                    if (entity.getCountItem(item) > 0) {
                        helper.tvSpecCount.setVisibility(View.VISIBLE);
                        helper.tvSpecCount.setText("" + entity.getCountItem(item));
                    } else {
                        helper.tvSpecCount.setVisibility(View.GONE);
                    }
                    helper.tvProSpec.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item is posted sticky so the dialog activity can receive it
                            // after it starts.
                            EventBus.getDefault().postSticky(item);
                            mContext.startActivity(new Intent(mContext.getContext(), ManyGroupDialog.class));
                        }
                    });

                } else {
                    helper.tvProSpec.setVisibility(View.GONE);
                    helper.tvSpecCount.setVisibility(View.GONE);
                }
                // This branches on the visibility set just above: a visible spec button hides
                // plus/minus, otherwise plus/minus shows with the cart count.
                if (helper.tvProSpec.getVisibility() == View.VISIBLE) {
                    helper.tvCount.setVisibility(View.GONE);
                    helper.llAddOrRemove.setVisibility(View.GONE);
                } else {
                    helper.llAddOrRemove.setVisibility(View.VISIBLE);
                    if (entity.getCountItem(item) > 0) {
                        helper.tvCount.setVisibility(View.VISIBLE);
                        helper.imgSubtraction.setVisibility(View.VISIBLE);
                        helper.tvCount.setText("" + entity.getCountItem(item));
                    } else {
                        helper.tvCount.setVisibility(View.GONE);
                        helper.imgSubtraction.setVisibility(View.GONE);
                    }
                }
            } else if ("2".equals(item.getSaleState())) {//状态为2, 商品暂停售卖
                // Sale state 2 dims the row to 70% opacity and replaces the buy controls with a
                // text label.
                helper.layoutGoods.setAlpha(0.7f);
                helper.tvSaleState.setVisibility(View.VISIBLE);
                helper.tvSaleState.setText("暂停售卖");
                helper.tvSpecCount.setVisibility(View.GONE);
                helper.llAddOrRemove.setVisibility(View.GONE);
                helper.tvProSpec.setVisibility(View.GONE);
            }
        }

        helper.tvGoodOldPrice.setText("￥" + nf.format(item.getProOriginalPrice()));//原价
        helper.tvGoodsName.setText(item.getProName());//商品名
        helper.layoutGoods.setVisibility(View.VISIBLE);
        helper.tvSelled.setText(String.valueOf(item.getSalesVolume()));//销量
        if (TextUtils.isEmpty(item.getProDes())) {//商品简介
            helper.tvGoodMsg.setVisibility(View.GONE);
        } else {
            helper.tvGoodMsg.setText(item.getProDes());
            helper.tvGoodMsg.setVisibility(View.VISIBLE);
        }

        // When stock is 0, the row shows the sold-out label and hides the buy controls, overriding
        // the branches above. Negative stock, for example -1, only hides the stock labels.
        if (item.getInventory() > 0) {//商品剩余库存
            helper.tvInventoryShop.setText(String.valueOf(item.getInventory()));
            helper.tvInventoryShop.setVisibility(View.VISIBLE);
            helper.tvShopInventory.setVisibility(View.VISIBLE);
        } else if (item.getInventory() == 0) {
            helper.tvInventoryShop.setVisibility(View.GONE);
            helper.tvShopInventory.setVisibility(View.GONE);
            helper.tvSaleState.setVisibility(View.VISIBLE);
            helper.tvSaleState.setText("已售完");
            helper.llAddOrRemove.setVisibility(View.GONE);
            helper.tvProSpec.setVisibility(View.GONE);
        } else {
            helper.tvInventoryShop.setVisibility(View.GONE);
            helper.tvShopInventory.setVisibility(View.GONE);
        }
        // The day stock is a string parsed as an integer. A value of "0" still shows the label
        // with 0, and a null value hides it.
        if (item.getTheDayStock() != null && Integer.valueOf(item.getTheDayStock()) >= 0) {
            helper.tvInventoryAct.setVisibility(View.VISIBLE);
            helper.tvInventoryAct.setText("活动库存 " + item.getTheDayStock());
        } else {
            helper.tvInventoryAct.setVisibility(View.GONE);
        }

        // A positive activity price becomes the main price, and the struck-through original price
        // is shown beside it. Otherwise the original price is the main price and the old-price
        // label is hidden.
        if (item.getActiPrice() > 0) {//活动价
            helper.tvGoodOldPrice.setVisibility(View.VISIBLE);
            helper.tvGoodPrice.setText("￥" + nf.format(item.getActiPrice()));
            helper.tvGoodOldPrice.setText("￥" + nf.format(item.getProOriginalPrice()));
        } else {
            helper.tvGoodOldPrice.setVisibility(View.GONE);
            helper.tvGoodPrice.setText("￥" + nf.format(item.getProOriginalPrice()));
        }
        // Only rows whose menu id is 1000004 show the discount label with the 折 suffix.
        if (item.getMenuId() == 1000004) {
            helper.tvActivitysDiscount.setVisibility(View.VISIBLE);
            helper.tvActivitysDiscount.setText(item.getDiscount() + "折");
        } else {
            helper.tvActivitysDiscount.setVisibility(View.GONE);
        }
        // An empty time slot or "-1" hides the sale-time label.
        if (TextUtils.isEmpty(item.getTimeSlot()) || "-1".equals(item.getTimeSlot())) {
            helper.tvSaleTime.setVisibility(View.GONE);
        } else {
            helper.tvSaleTime.setVisibility(View.VISIBLE);
            helper.tvSaleTime.setText("售卖时间：" + item.getTimeSlot());
        }
        // INVISIBLE keeps the limit label's space in the layout, unlike the GONE used for the
        // other labels.
        if (item.getSingleLimitedNum() > 0) {//每单限购
            helper.tvActivitysLimit.setText("每单限购" + String.valueOf(item.getSingleLimitedNum()) + "份");
            helper.tvActivitysLimit.setVisibility(View.VISIBLE);
        } else {
            helper.tvActivitysLimit.setVisibility(View.INVISIBLE);
        }
        // The label shows only above 1; for example, 3 gives "3份起购".
        if (item.getMinPurchases() > 1) {//最小购买数
            helper.tvMinBuy.setVisibility(View.VISIBLE);
            helper.tvMinBuy.setText(item.getMinPurchases() + "份起购");
        } else {
            helper.tvMinBuy.setVisibility(View.GONE);
        }
        // The row tap posts the item sticky and then opens GoodsInfoActivity from the fragment's
        // activity.
        helper.layoutGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().postSticky(item);
                Intent intent = new Intent(mContext.getActivity(), GoodsInfoActivity.class);
                mContext.getActivity().startActivity(intent);
            }
        });
        // This has to run on every bind so that the recycled holder's onClick acts on this row's
        // item.
        helper.setData(item);
    }

    @Override
    public long getHeaderId(int position) {
        // The sticky-header library starts a new header wherever this id differs from the previous
        // row's id, so rows sharing a menu id share one header.
        return getData().get(position).getMenuId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Inflated against the parent for layout parameters but not attached, because the header
        // library draws it.
        View view = mInflater.inflate(R.layout.item_header_view, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewholder, int position) {
        // The header for menu id 1000008 appends the joined order times in parentheses; for
        // example, the menu name followed by "(30,60)".
        if (getHeaderId(position) == 1000008) {
            ((HeaderViewHolder) viewholder).tvTypeName.setText(getData().get(position).getMenuName() + "(" + substring + ")");
        } else {
            ((HeaderViewHolder) viewholder).tvTypeName.setText(getData().get(position).getMenuName());
        }
    }

    /**
     * Row holder whose view fields and clicks are filled in by the matching ViewBinding class
     * through ButterKnife.bind.
     */
    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_goods_name)
        AppCompatTextView tvGoodsName;
        @BindView(R.id.tv_good_price)
        AppCompatTextView tvGoodPrice;
        @BindView(R.id.tv_good_old_price)
        AppCompatTextView tvGoodOldPrice;
        @BindView(R.id.iv_icon_good)
        AppCompatImageView ivIconGood;
        @BindView(R.id.tv_selled)
        AppCompatTextView tvSelled;
        @BindView(R.id.tv_good_msg)
        AppCompatTextView tvGoodMsg;
        @BindView(R.id.tv_activitys_discount)
        AppCompatTextView tvActivitysDiscount;
        @BindView(R.id.tv_activitys_limit)
        AppCompatTextView tvActivitysLimit;
        @BindView(R.id.ll_activitys_discount)
        LinearLayout llActivitysDiscount;
        @BindView(R.id.img_minus)
        AppCompatImageView imgSubtraction;
        @BindView(R.id.tv_count)
        AppCompatTextView tvCount;
        @BindView(R.id.img_additon)
        AppCompatImageView imgAdditon;
        @BindView(R.id.ll_add_or_remove)
        LinearLayout llAddOrRemove;
        @BindView(R.id.tv_pro_spec)
        AppCompatTextView tvProSpec;
        @BindView(R.id.tv_sale_state)
        AppCompatTextView tvSaleState;
        @BindView(R.id.tv_spec_count)
        AppCompatTextView tvSpecCount;
        @BindView(R.id.layout_goods)
        FrameLayout layoutGoods;
        @BindView(R.id.tv_sale_time)
        AppCompatTextView tvSaleTime;
        @BindView(R.id.tv_shop_inventory)
        AppCompatTextView tvShopInventory;
        @BindView(R.id.tv_inventory_shop)
        AppCompatTextView tvInventoryShop;
        @BindView(R.id.tv_inventory_act)
        AppCompatTextView tvInventoryAct;
        @BindView(R.id.tv_min_buy)
        AppCompatTextView tvMinBuy;
        /**
         * Set by setData at the end of convert, and null until the first bind.
         */
        private GoodsListBean item;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        public void setData(GoodsListBean item) {
            this.item = item;
        }

        /**
         * Both buttons first set the group id to the item id followed by "0000", so id 12 gives
         * "120000". Add and remove therefore use the same group id.
         */
        @OnClick({R.id.img_additon, R.id.img_minus})
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.img_additon:
                    item.setGroupId(item.getId() + "0000");
                    ShoppingCartEntity.getInstance().addGoods(item);
                    // The count is read back from the cart after adding, so the label shows what
                    // the cart holds.
                    int count = ShoppingCartEntity.getInstance().getCountItem(item);
                    tvCount.setText("" + count);
                    if (count > 0) {
                        imgSubtraction.setVisibility(View.VISIBLE);
                        tvCount.setVisibility(View.VISIBLE);
                    }
                    // The plus button's window coordinates are passed to the fragment, which plays
                    // the add animation from there.
                    int[] pos = new int[2];
                    view.getLocationInWindow(pos);
                    mContext.playAnimation(pos);

                    break;
                case R.id.img_minus:
                    item.setGroupId(item.getId() + "0000");
                    ShoppingCartEntity.getInstance().removeGoods(item);
                    count = ShoppingCartEntity.getInstance().getCountItem(item);
                    tvCount.setText("" + count);
                    // When the count drops below 1, both the minus button and the count label are
                    // hidden, leaving only the plus button.
                    if (count < 1) {
                        imgSubtraction.setVisibility(View.GONE);
                        tvCount.setVisibility(View.GONE);
                    }

                    break;
            }
        }
    }

    /**
     * Holder for a sticky category header. It is created by onCreateHeaderViewHolder and filled by
     * onBindHeaderViewHolder.
     */
    class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type_name)
        TextView tvTypeName;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
