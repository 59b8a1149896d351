/*
 * Binds one shop per row of the home list: a description badge, the rounded logo, a cart-count
 * badge read from the local LitePal database, and the rating, time and distance, monthly sales,
 * delivery icon and fees. Up to six promotion lines are shown or hidden by whether their text is
 * present. Their count decides whether the promotion area is clipped to two lines, with an arrow
 * that toggles it open and closed. Rows of closed shops are dimmed.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.HomeShopListBean;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.view.GlideRoundTransform;
import com.quabeza.paopao.view.RatingBar;

import java.util.List;

import org.litepal.crud.DataSupport;
import com.quabeza.paopao.utils.Constants;

public class HomeListAdapter extends BaseQuickAdapter<HomeShopListBean, BaseViewHolder> {

    /**
     * Written by the arrow toggle with the last expand state chosen; one value shared by all rows
     * of the adapter.
     */
    private boolean expanded = false;

    public HomeListAdapter(int layoutResId, Context context) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeShopListBean item) {
        bindShop(helper, item);
    }

    protected void bindShop(final BaseViewHolder helper, final HomeShopListBean item) {
        HomeShopListBean.SellerDescribeBean sellerDescribe = item.getSellerDescribe();

        TextView ivNews = (TextView) helper.getView(R.id.iv_new);
        // The badge is hidden only when the description id is "0" and the text is empty; any other
        // combination shows it, even with empty text.
        if ("0".equals(sellerDescribe.getSellerDescId()) && TextUtils.isEmpty(sellerDescribe.getSellerDesc())) {
            ivNews.setVisibility(View.GONE);
        } else {
            ivNews.setVisibility(View.VISIBLE);
        }
        ivNews.setText(sellerDescribe.getSellerDesc());
        // The badge background must be a GradientDrawable, or the cast throws; its fill color
        // changes only when descColor is present.
        GradientDrawable background = (GradientDrawable) ivNews.getBackground();
        if (!TextUtils.isEmpty(sellerDescribe.getDescColor())) {
            // descColor comes without the hash, so "FF6600" becomes "#FF6600"; a value
            // Color.parseColor cannot read throws IllegalArgumentException.
            background.setColor(Color.parseColor("#" + sellerDescribe.getDescColor()));
        }

        ImageView ivShopPic = (ImageView) helper.getView(R.id.iv_shop_pic);
        // The logo is center-cropped, then rounded by GlideRoundTransform with 7.
        Glide.with(mContext).load(Constants.BASE_IMAGE_URL + item.getLogo()).centerCrop()
                .transform(new BitmapTransformation[]{new GlideRoundTransform(mContext, 7)})
                .placeholder(R.drawable.plhold)
                .into(ivShopPic);
        // The badge total sums goodsNum over every locally stored Goods row with this sellerId;
        // rows with 2 and 3 show "5". The query runs synchronously on each bind.
        List<Goods> orders = DataSupport.select("*").where("sellerId = ?", item.getSellerId()).find(Goods.class);
        int num = 0;
        for (int i = 0; i < orders.size(); i++) {
            Goods goods = orders.get(i);
            num = num + goods.getGoodsNum();
        }
        // The badge shows whenever at least one row exists, so a total of 0 still shows "0".
        if (orders.size() > 0) {
            helper.setGone(R.id.tv_home_bageview, true);
            helper.setText(R.id.tv_home_bageview, num + "");
        } else {
            helper.setGone(R.id.tv_home_bageview, false);
        }
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingBar);
        ratingBar.setClickable(false);
        ratingBar.setStar(item.getScore());
        helper.setText(R.id.tv_shop_name, item.getSellerName());
        helper.setText(R.id.tv_distanceTime, item.getArrivalTime() + "分钟 | " + item.getDistance());
        helper.setText(R.id.tv_monSales, "月售 " + item.getMonSales() + "单");
        String sendWay = item.getSendWay();
        ImageView ivSend = (ImageView) helper.getView(R.id.iv_sendWay);
        // Send way "1" and "2" pick different icons; any other value leaves the image view as it
        // was.
        if ("1".equals(sendWay)) {
            Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_shop_send)).into(ivSend);
        } else if ("2".equals(sendWay)) {
            Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_lundao_send)).into(ivSend);
        }
        helper.setText(R.id.tv_send, "起送 ¥" + item.getStartPrice() + " | 配送 ¥" + item.getDeliveryFee());
        HomeShopListBean.SelfActiResultBean selfActiResult = item.getSelfActiResult();
        String discount = selfActiResult.getDiscount();
        String fullCut = selfActiResult.getFullCut();
        String fullGive = selfActiResult.getFullGive();
        String secKill = selfActiResult.getSeckill();
        String takeVoucher = selfActiResult.getTakeVoucher();
        String isNewUser = selfActiResult.getIsNewUser();

        // count tallies the promotion lines shown; each line adds 22dp to the expanded height.
        int count = 0;
        if (!TextUtils.isEmpty(discount)) {
            helper.setGone(R.id.ll_zhekou, true);
            count = count + 1;
            // The second and third discount slots are cleared first, since a shorter list writes
            // only the slots it has.
            helper.setText(R.id.tv_zhekou_2, "");
            helper.setText(R.id.tv_zhekou_3, "");
            // Up to three comma-separated discount texts fill three views in order; "a,b" fills
            // the first two and leaves the third empty.
            if (discount.contains(",")) {
                String[] split = discount.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        helper.setText(R.id.tv_zhekou_1, split[i]);
                    } else if (i == 1) {
                        helper.setText(R.id.tv_zhekou_2, split[i]);
                    } else if (i == 2) {
                        helper.setText(R.id.tv_zhekou_3, split[i]);
                    }
                }
            } else {
                helper.setText(R.id.tv_zhekou_1, discount);
            }
        } else {
            helper.setGone(R.id.ll_zhekou, false);
        }

        if (!TextUtils.isEmpty(fullCut)) {
            count = count + 1;
            helper.setText(R.id.tv_fullCut, fullCut);
            helper.setGone(R.id.ll_fullCut, true);
        } else {
            helper.setGone(R.id.ll_fullCut, false);
        }

        if (!TextUtils.isEmpty(fullGive)) {
            count = count + 1;
            helper.setText(R.id.tv_full_give, fullGive);
            helper.setGone(R.id.ll_fullGive, true);
        } else {
            helper.setGone(R.id.ll_fullGive, false);
        }

        if (!TextUtils.isEmpty(secKill)) {
            count = count + 1;
            helper.setText(R.id.tv_secKill, secKill);
            helper.setGone(R.id.ll_secKill, true);
        } else {
            helper.setGone(R.id.ll_secKill, false);
        }

        if (!TextUtils.isEmpty(takeVoucher)) {
            count = count + 1;
            helper.setText(R.id.tv_takeVoucher, takeVoucher);
            helper.setGone(R.id.ll_takeVoucher, true);
        } else {
            helper.setGone(R.id.ll_takeVoucher, false);
        }

        if (!TextUtils.isEmpty(isNewUser)) {
            count = count + 1;
            helper.setText(R.id.tv_new_user, isNewUser);
            helper.setGone(R.id.ll_new_user, true);
        } else {
            helper.setGone(R.id.ll_new_user, false);
        }

        final LinearLayout activeLayout = (LinearLayout) helper.getView(R.id.ll_active);
        // New params on each bind start at WRAP_CONTENT, so with two or fewer lines the area sizes
        // to its content.
        final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // 44dp is the height of two 22dp lines, the collapsed size.
        final int zheHeight = DensityUtils.dp2px(mContext, 44);
        final int heightNum = DensityUtils.dp2px(mContext, count * 22);
        // With more than two lines the area starts collapsed at 44dp and the down arrow shows;
        // four lines would expand to 88dp.
        if (count > 2) {
            helper.setGone(R.id.iv_down, true);
            params.height = zheHeight;
            Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_down)).into((ImageView) helper.getView(R.id.iv_down));
        } else {
            helper.setGone(R.id.iv_down, false);
        }
        final ImageView imgDown = (ImageView) helper.getView(R.id.iv_down);
        imgDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads its state from the captured params: at 44dp it expands to count
                // times 22dp and shows the up arrow, otherwise it collapses to 44dp and shows the
                // down arrow.
                if (params.height == zheHeight) {
                    params.height = heightNum;
                    expanded = true;
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_up)).into(imgDown);
                } else {
                    params.height = zheHeight;
                    expanded = false;
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_down)).into(imgDown);
                }
                activeLayout.setLayoutParams(params);
            }
        });
        // Applies the initial height chosen above before any click.
        activeLayout.setLayoutParams(params);

        String shopStatus = item.getShopStatus(); //0关闭1营业
        RelativeLayout rlFather = (RelativeLayout) helper.getView(R.id.home_item_father);
        // The background is set to white on every bind.
        rlFather.setBackgroundColor(Color.parseColor("#ffffff"));
        // Status "0" dims the whole row to 30% alpha and "1" restores full opacity; other values
        // leave alpha as it was.
        if ("0".equals(shopStatus)) {
            helper.setAlpha(R.id.home_item_father, 0.3f);
        } else if ("1".equals(shopStatus)) {
            helper.setAlpha(R.id.home_item_father, 1);
        }
    }
}
