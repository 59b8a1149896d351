/*
 * Shows shop review rows. Each row has the reviewer's avatar, nickname and comment time, a star
 * score, the comment text, up to three images, the praised goods and an optional seller reply.
 * Each optional section (images, goods, reply) is shown or hidden with setGone, based on whether
 * its string is empty. Image paths are relative and are joined onto Constants.BASE_IMAGE_URL
 * before Glide loads them.
 */
package com.quabeza.paopao.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.ShopEvaluateBean;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.ui.activity.ShopEvaluateActivity;
import com.quabeza.paopao.view.RatingBar;
import com.quabeza.paopao.utils.Constants;

public class ShopEvaluateAdapter extends BaseQuickAdapter<ShopEvaluateBean.SellerCommentInfoBean, BaseViewHolder> {
    /**
     * This field is shared by all rows and is rebuilt from empty each time a comma-separated goods
     * list is bound.
     */
    private String goodsNames;

    public ShopEvaluateAdapter(int layoutResId,ShopEvaluateActivity bindteachSingActivity) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEvaluateBean.SellerCommentInfoBean item) {
        bindEvaluate(helper, item);
    }


    protected void bindEvaluate(BaseViewHolder helper, ShopEvaluateBean.SellerCommentInfoBean item) {
        ImageView ivAvatar = helper.getView(R.id.iv_head);
        if (!TextUtils.isEmpty(item.getUserIcon())) {
            // The avatar is loaded only when an icon path is present. Otherwise the view is
            // reset to the placeholder.
            Glide.with(ImApplication.getInstance()).load( Constants.BASE_IMAGE_URL + item.getUserIcon()).into(ivAvatar);
        } else {
            Glide.with(ImApplication.getInstance()).load((String) null).placeholder(R.drawable.old_ph_image).into(ivAvatar);
        }
        helper.setText(R.id.user_name, item.getNickName());
        // commentTime must be a numeric string for Long.parseLong, and it is shown to the minute.
        helper.setText(R.id.tv_date, DateUtils.formatTime(Long.parseLong(item.getCommentTime()), "yyyy-MM-dd HH:mm"));

        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setClickable(false);
        // serviceScore must parse as an int, or Integer.parseInt throws NumberFormatException.
        ratingBar.setStar(Integer.parseInt(item.getServiceScore()));
        helper.setText(R.id.tv_evaluate_content, item.getCommentContent());
        ImageView ivOne = helper.getView(R.id.iv_one);
        ImageView ivTwo = helper.getView(R.id.iv_two);
        ImageView ivThree = helper.getView(R.id.iv_three);
        String commentImage = item.getCommentImage();

        if (!TextUtils.isEmpty(commentImage)) {
            helper.setGone(R.id.ll_ima, true);
            // Slots two and three are reset to the placeholder before loading, so that a recycled
            // row does not keep another review's images. For example, a review with one image
            // shows it in slot one and placeholders in the other two. Slot one is loaded in both
            // branches below.
            Glide.with(mContext).load((String) null).placeholder(R.drawable.old_ph_image).into(ivTwo);
            Glide.with(mContext).load((String) null).placeholder(R.drawable.old_ph_image).into(ivThree);
            if (commentImage.contains(",")) {
                String[] split = commentImage.split(",");
                // Only the first three paths are shown, so "a,b,c,d" loads a, b and c.
                // String.split drops trailing empty entries, so "a,b," yields two paths.
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        Glide.with(mContext).load(Constants.BASE_IMAGE_URL + split[i]).placeholder(R.drawable.plhold).into(ivOne);

                    } else if (i == 1) {
                        Glide.with(mContext).load(Constants.BASE_IMAGE_URL + split[i]).placeholder(R.drawable.plhold).into(ivTwo);
                    } else if (i == 2) {
                        Glide.with(mContext).load(Constants.BASE_IMAGE_URL + split[i]).placeholder(R.drawable.plhold).into(ivThree);
                    }

                }
            } else {
                // A single path with no comma is loaded into slot one without a placeholder.
                Glide.with(mContext).load(Constants.BASE_IMAGE_URL + commentImage).into(ivOne);


            }
        } else {
            helper.setGone(R.id.ll_ima, false);

        }

        String goodsName = item.getPraiseGoods();
        if (!TextUtils.isEmpty(goodsName)) {
            helper.setGone(R.id.ll_goods, true);
            if (goodsName.contains(",")) {
                // The goods list is split and rejoined with a comma after each entry, and the last
                // comma is cut off below. For example, "tea,cake," splits into ["tea","cake"], is
                // rebuilt as "tea,cake," and is shown as "tea,cake". For the input ",", split
                // returns an empty array, so goodsNames stays empty and is shown as it is.
                String[] split = goodsName.split(",");
                goodsNames = "";
                for (int i = 0; i < split.length; i++) {
                    goodsNames += split[i] + ",";

                }
                // drop the trailing separator
                helper.setText(R.id.tv_good_name, goodsNames.isEmpty() ? goodsNames : goodsNames.substring(0, goodsNames.length() - 1));
            } else {
                helper.setText(R.id.tv_good_name, goodsName);
            }
        } else {
            helper.setGone(R.id.ll_goods, false);
        }
        String replyContent = item.getSellerReply();
        // The seller-reply section is shown only when a reply exists, and it is hidden for an
        // empty or null reply.
        if (!TextUtils.isEmpty(replyContent)) {
            helper.setGone(R.id.ll_shop, true);
            helper.setText(R.id.tv_shop_huifu, replyContent);


        } else {
            helper.setGone(R.id.ll_shop, false);

        }

    }

}
