/*
 * Fills shop cards in a RecyclerView from recommended-shop entries: name, logo, score, sales,
 * prices, delivery mode, open state and a cart badge. The badge count comes from the shared cart
 * map in ImApplication, keyed by shop id. When a shop has activities, a nested list shows them
 * through ShopActivitysAdapter, and tapping that list expands or collapses it while resizing the
 * card to fit. Because holders are recycled, each bind resets the card height before deciding it
 * again.
 */
package com.quabeza.paopao.ui.cate.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.other.ActListBean;
import com.quabeza.paopao.bean.response.cate.GoodsListBean;
import com.quabeza.paopao.bean.response.cate.RecomListBean;
import com.quabeza.paopao.utils.ActivtiysUtils;
import com.quabeza.paopao.utils.DensityUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.quabeza.paopao.utils.Constants;

public class CateShopAdapter extends BaseQuickAdapter<RecomListBean, CateShopAdapter.ShopViewHolder> {

    /**
     * Scratch value rewritten on every bind; it only carries the logo path into the Glide call.
     */
    private String imgUrl;
    private Context context;
    /**
     * Number of activity rows treated as the collapsed size; a shop with more activities than this
     * shows the expand arrow.
     */
    private int mPageSize = 2;

    public CateShopAdapter(Context context) {
        super(R.layout.item_convenient_store);
        this.context = context;
    }

    @Override
    protected void convert(ShopViewHolder helper, RecomListBean item) {
        ViewGroup.LayoutParams layoutParams = helper.layoutCateShop.getLayoutParams();
        // Resetting to the 120dp base on each bind clears any height a recycled holder kept from a
        // previous shop.
        layoutParams.height = DensityUtils.dp2px(context, 120);
        if (ImApplication.cartEntity.containsKey(item.getShopId())) {
            List<GoodsListBean> goodsListBeans = ImApplication.cartEntity.get(item.getShopId());
            int count = 0;
            // Sums quantities over every item in this shop's cart entry; counts 2 and 3 show a
            // badge of 5, while a sum of 0 hides the badge just as a missing entry does.
            for (GoodsListBean goodsListBean : goodsListBeans) {
                count += goodsListBean.getCount();
            }
            if (count > 0) {
                helper.setVisible(R.id.tv_cart_number, true);
                helper.setText(R.id.tv_cart_number, String.valueOf(count));
            } else {
                helper.setVisible(R.id.tv_cart_number, false);
            }
        } else {
            helper.setVisible(R.id.tv_cart_number, false);
        }
        helper.setText(helper.tvName.getId(), item.getShopName());
        if (item.getLogoImage().contains(",")) {
            // The logo field may list several paths separated by commas; only the first is shown.
            imgUrl = item.getLogoImage().split(",")[0];
        } else {
            imgUrl = item.getLogoImage();
        }
        Glide.with(context)
            .load(Constants.BASE_IMAGE_URL + imgUrl)
            .bitmapTransform(new CenterCrop(mContext),
                new RoundedCornersTransformation(mContext,
                    DensityUtils.dp2px(ImApplication.getContext(), 5), 0))
            .dontAnimate()
            .placeholder(R.mipmap.mbitmap)
            .into(helper.imgGood);
        helper.rbConvenientStoreScore.setRating(Float.valueOf(item.getShopScore()));
        helper.setText(helper.tvShopScore.getId(), String.valueOf(item.getShopScore()));
        helper.setText(helper.tvSaleNum.getId(), "月售" + item.getMonSales());
        double startPrice = item.getShopStartingprice();
        double shopPrice = item.getShopPrice();
        double perCapita = item.getPerCapita();

        // Per-person spend is shown rounded half-up to a whole number: 23.5 becomes 24 and 23.4
        // becomes 23.
        BigDecimal bigDecimal = new BigDecimal(perCapita).setScale(0, RoundingMode.HALF_UP);

        // startPrice and shopPrice are doubles joined as they are, so 20 prints as "20.0".
        helper.setText(helper.tvSendScore.getId(), "￥" + startPrice + "起送 | 配送费￥" + shopPrice + "起 | 人均￥" + bigDecimal);
        helper.setText(helper.tvDateTime.getId(), item.getSendTime() + "分钟 | ");
        helper.setText(helper.tvDistance.getId(), item.getDistance());
        String deliveryWay = item.getDeliveryWay();
        // Any code other than "1", "2" or "3" clears the text.
        if ("1".equals(deliveryWay)) {
            helper.setText(helper.tvDeliverway.getId(), "轮到专送");
        } else if ("2".equals(deliveryWay)) {
            helper.setText(helper.tvDeliverway.getId(), "专送(加盟)");
        } else if ("3".equals(deliveryWay)) {
            helper.setText(helper.tvDeliverway.getId(), "店家自配送");
        } else {
            helper.setText(helper.tvDeliverway.getId(), "");
        }
        // Status 0 shows the rest label on the card; any other status hides it.
        if (item.getShopStatus() == 0) {
            helper.setVisible(helper.tvRest.getId(), true);
        } else {
            helper.setVisible(helper.tvRest.getId(), false);
        }
        if (item.getActiShopResult() != null) {
            helper.setVisible(helper.rvAct.getId(), true);
            List<ActListBean> activityList = ActivtiysUtils.getActivityList(item.getActiShopResult());
            helper.rvAct.setLayoutManager(new LinearLayoutManager(mContext));
            final ShopActivitysAdapter shopActivitysAdapter = new ShopActivitysAdapter(activityList, mPageSize);
            helper.rvAct.setAdapter(shopActivitysAdapter);
            helper.rvAct.setNestedScrollingEnabled(true);
            // The card grows 20dp per activity row up to the two-row limit: one activity gives
            // 140dp, two or more give 160dp.
            if (activityList != null) {
                if (activityList.size() >= 2) {
                    layoutParams.height = DensityUtils.dp2px(context, 120) + DensityUtils.dp2px(context, 40);
                } else {
                    layoutParams.height = DensityUtils.dp2px(context, 120) + DensityUtils.dp2px(context,
                        activityList.size() * 20);
                }
            }
            shopActivitysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // When the adapter reports more than mPageSize items, the tap closes the list
                    // and sets the card to 160dp. Otherwise the tap opens it, and the height grows
                    // 20dp for each item the adapter reports after opening: 5 items give 220dp.
                    if (shopActivitysAdapter.getItemCount() > mPageSize) {
                        shopActivitysAdapter.setOpen(false);
                        layoutParams.height = DensityUtils.dp2px(context, 120) + DensityUtils.dp2px(context, 40);
                    } else {
                        shopActivitysAdapter.setOpen(true);
                        layoutParams.height = DensityUtils.dp2px(context, 120) + DensityUtils.dp2px(context,
                            shopActivitysAdapter.getItemCount() * 20);
                    }
                    // Setting the params again makes the view lay out with the new height; the
                    // arrow then follows the new open state.
                    helper.layoutCateShop.setLayoutParams(layoutParams);
                    helper.ivActCount.setImageResource(shopActivitysAdapter.isOpen() ? R.mipmap.icon_arrow_up :
                        R.mipmap.icon_arrow_down);
                    shopActivitysAdapter.notifyDataSetChanged();
                }
            });
            // With mPageSize or fewer activities there is nothing to expand, so the arrow is
            // hidden.
            if (activityList.size() <= mPageSize) {
                helper.ivActCount.setVisibility(View.GONE);
            } else {
                helper.ivActCount.setVisibility(View.VISIBLE);
            }
        } else {
            // Shops without activity data hide both the list and the arrow and keep the 120dp
            // height.
            helper.setVisible(helper.ivActCount.getId(), false);
            helper.setVisible(helper.rvAct.getId(), false);
        }
    }

    public static class ShopViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_goods)
        AppCompatImageView imgGood;
        @BindView(R.id.tv_rest)
        AppCompatTextView tvRest;
        @BindView(R.id.rl_good)
        RelativeLayout rlGood;
        @BindView(R.id.tv_name)
        AppCompatTextView tvName;
        @BindView(R.id.tv_deliverway)
        AppCompatTextView tvDeliverway;
        @BindView(R.id.rb_convenient_store_score)
        SimpleRatingBar rbConvenientStoreScore;
        @BindView(R.id.tv_shop_score)
        AppCompatTextView tvShopScore;
        @BindView(R.id.tv_sale_num)
        AppCompatTextView tvSaleNum;
        @BindView(R.id.tv_date_time)
        AppCompatTextView tvDateTime;
        @BindView(R.id.tv_send_score)
        AppCompatTextView tvSendScore;
        @BindView(R.id.tv_distance)
        AppCompatTextView tvDistance;
        @BindView(R.id.rv_shop_activity)
        RecyclerView rvAct;
        @BindView(R.id.iv_act_count)
        AppCompatImageView ivActCount;
        @BindView(R.id.layout_cate_shop)
        RelativeLayout layoutCateShop;

        public ShopViewHolder(View view) {
            super(view);
            // ButterKnife finds CateShopAdapter$ShopViewHolder_ViewBinding from this class's name
            // to fill the fields.
            ButterKnife.bind(this, view);
        }

    }
}
