/*
 * Binds one seller per list row: description badge, logo, stars, delivery time and distance,
 * monthly sales, delivery-method icon, minimum and delivery fees, active promotions and an open or
 * resting state. Each non-empty promotion field shows its own line and raises a counter. That
 * counter decides whether the promotion block starts collapsed to a fixed height behind a toggle
 * arrow. The arrow's click listener switches that row's layout params between the collapsed and
 * expanded heights. Rows of resting shops are drawn at reduced opacity.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.SelfSellerListBean;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.view.RatingBar;
import com.quabeza.paopao.utils.Constants;

public class NavigationListAdapter extends BaseQuickAdapter<SelfSellerListBean, BaseViewHolder> {

    private boolean expanded = false;

    public NavigationListAdapter(int layoutResId, Context context) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelfSellerListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(final BaseViewHolder helper, final SelfSellerListBean item) {
        SelfSellerListBean.SellerDescribeBeanX sellerDesc = item.getSellerDescribe();
        final TextView iv_new = helper.getView(R.id.iv_new);
        // The badge is hidden only when the description id is "0" and its text is empty. Otherwise
        // it stays visible, even with empty text.
        if ("0".equals(sellerDesc.getSellerDescId()) && TextUtils.isEmpty(sellerDesc.getSellerDesc())) {
            iv_new.setVisibility(View.GONE);
        } else {
            iv_new.setVisibility(View.VISIBLE);
        }
        iv_new.setText(sellerDesc.getSellerDesc());
        // The badge background must be a GradientDrawable, or the cast throws. Its fill is parsed
        // from a hex value given without "#": "ff6600" becomes "#ff6600". An empty value keeps the
        // current fill.
        GradientDrawable drawable = (GradientDrawable) iv_new.getBackground();
        if (!TextUtils.isEmpty(sellerDesc.getDescColor())) {
            drawable.setColor(Color.parseColor("#" + sellerDesc.getDescColor()));
        }
        ImageView iv_shoppic = helper.getView(R.id.iv_shop_pic);
        Glide.with(mContext).load(Constants.BASE_IMAGE_URL + item.getLogo()).placeholder(R.drawable.plhold).into(iv_shoppic);
        RatingBar r_bar = helper.getView(R.id.ratingBar);
        r_bar.setStar(item.getScore());
        r_bar.setClickable(false);
        helper.setText(R.id.tv_shop_name, item.getSellerName());
        helper.setText(R.id.tv_distanceTime, item.getArrivalTime() + "分钟 | " + item.getDistance());//距离和时间
        helper.setText(R.id.tv_monSales, "月售 " + item.getMonSales() + "单");
        String sendWay = item.getSendWay();
        ImageView iv_sendWay = helper.getView(R.id.iv_sendWay);
        // Only "1" and "2" select a delivery-method icon. Other values load nothing into the view.
        if ("1".equals(sendWay)) {
            Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_shop_send)).into(iv_sendWay);
        } else if ("2".equals(sendWay)) {
            Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_lundao_send)).into(iv_sendWay);
        }
        helper.setText(R.id.tv_send, "起送 ¥" + item.getStartPrice() + " | 配送 ¥" + item.getDeliveryFee());//配送 起送
        SelfSellerListBean.SelfActiResultBeanX selfActiResult = item.getSelfActiResult();
        String discount = selfActiResult.getDiscount();
        String fullCut = selfActiResult.getFullCut();
        String fullGive = selfActiResult.getFullGive();
        String seckill = selfActiResult.getSeckill();
        String takeVoucher = selfActiResult.getTakeVoucher();
        String isNewUser = selfActiResult.getIsNewUser();
        // Counts how many of the six promotion fields are non-empty, from 0 to 6. The count drives
        // the collapse logic further down.
        int activeSize = 0;
        if (!TextUtils.isEmpty(discount)) {
            activeSize++;
            helper.setGone(R.id.ll_zhekou, true);
            // The second and third discount views are blanked first, so a recycled row doesn't
            // keep texts from a seller with more discounts. Comma-separated values then fill up to
            // three views: "a,b" fills the first two.
            helper.setText(R.id.tv_zhekou_2, "");
            helper.setText(R.id.tv_zhekou_3, "");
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
            activeSize++;
            helper.setText(R.id.tv_fullCut, fullCut);
            helper.setGone(R.id.ll_fullCut, true);
        } else {
            helper.setGone(R.id.ll_fullCut, false);
        }
        if (!TextUtils.isEmpty(fullGive)) {
            activeSize++;
            helper.setText(R.id.tv_full_give, fullGive);
            helper.setGone(R.id.ll_fullGive, true);
        } else {
            helper.setGone(R.id.ll_fullGive, false);
        }
        if (!TextUtils.isEmpty(seckill)) {
            activeSize++;
            helper.setText(R.id.tv_secKill, seckill);
            helper.setGone(R.id.ll_secKill, true);
        } else {
            helper.setGone(R.id.ll_secKill, false);
        }
        if (!TextUtils.isEmpty(takeVoucher)) {
            activeSize++;
            helper.setText(R.id.tv_takeVoucher, takeVoucher);
            helper.setGone(R.id.ll_takeVoucher, true);
        } else {
            helper.setGone(R.id.ll_takeVoucher, false);
        }
        if (!TextUtils.isEmpty(isNewUser)) {
            activeSize++;
            helper.setText(R.id.tv_new_user, isNewUser);
            helper.setGone(R.id.ll_new_user, true);
        } else {
            helper.setGone(R.id.ll_new_user, false);
        }
        final LinearLayout ll_active = helper.getView(R.id.ll_active);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The collapsed height is 44dp, room for two 22dp promotion lines. The expanded height
        // gives 22dp to each promotion: five promotions expand to 110dp. Both values are converted
        // to pixels for the screen density.
        int start = DensityUtils.dp2px(mContext, 44.0F);
        int end = DensityUtils.dp2px(mContext, (22 * activeSize));
        // With more than two promotions the arrow shows and the block starts at the collapsed
        // height. With exactly two, neither the height nor the arrow's visibility changes here.
        // With zero or one the arrow is hidden. In every case except the first, the params keep
        // their wrap-content height.
        if (activeSize > 2) {
            helper.setGone(R.id.iv_down, true);
            param.height = start;
        } else if (activeSize > 1) {
        } else {
            helper.setGone(R.id.iv_down, false);
        }
        ImageView iv_down = helper.getView(R.id.iv_down);
        // The arrow is reset to the down icon on every bind, matching the fresh params, which
        // start collapsed or wrapping.
        Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_down)).into(iv_down);
        // Each click toggles this row's own height between start and end, based on its current
        // height.
        iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comparing with end sets the direction. A collapsed or wrap-content block grows
                // to end, and an expanded one returns to start. The listener captures this bind's
                // param, start and end, so it only resizes this row.
                if (param.height != end) {
                    param.height = end;
                    expanded = true;
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_up)).into(iv_down);
                } else {
                    param.height = start;
                    expanded = false;
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_down)).into(iv_down);
                }
                ll_active.setLayoutParams(param);
            }
        });
        // Applies the starting height before any click, replacing the params left on a recycled
        // view.
        ll_active.setLayoutParams(param);

       // 0休息 1营业

        String shopStatus = item.getShopStatus();
        // Only "0" and "1" set the opacity. Any other status leaves the row's current alpha
        // unchanged.
        if ("0".equals(shopStatus)){
            helper.setAlpha(R.id.home_item_father,0.3f);//休息时整项变淡
        }else if ("1".equals(shopStatus)){
            helper.setAlpha(R.id.home_item_father,1.0f);//营业时不透明
        }

    }
}
