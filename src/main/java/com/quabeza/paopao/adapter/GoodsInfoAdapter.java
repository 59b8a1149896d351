/*
 * Binds one goods comment per list row: the reviewer's avatar, name, time and star score, then the
 * optional text, photos, praised goods and seller reply. Each optional section is shown only when
 * its field is non-empty. convert hands every item to bindComment, which reads the comment bean
 * and writes into views found through the holder. Image loads prefix the server path with the
 * shared image base URL, and the activity given to the constructor is the Glide context for all of
 * them.
 */
package com.quabeza.paopao.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.GoodsDetailResp;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.ui.activity.GoodInfoActivity;
import com.quabeza.paopao.view.RatingBar;
import image.transform.bitmap.effect.ImageTransform;
import com.quabeza.paopao.utils.Constants;

public class GoodsInfoAdapter extends BaseQuickAdapter<GoodsDetailResp.GoodsCommentListBean, BaseViewHolder> {

    /**
     * Used as Glide's lifecycle context and as the context for the avatar transform.
     */
    private GoodInfoActivity activity;
    /**
     * Scratch text rebuilt on each bind that has praised goods; it carries nothing meaningful from
     * one row to the next.
     */
    private String goodsNames = "";

    public GoodsInfoAdapter(int layoutResId, GoodInfoActivity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailResp.GoodsCommentListBean item) {
        bindComment(helper, item);
    }

    protected void bindComment(BaseViewHolder helper, GoodsDetailResp.GoodsCommentListBean item) {
        ImageView ivHead = (ImageView) helper.getView(R.id.iv_head);
        // The avatar loads with animation off and the ImageTransform applied, and user_head_back
        // shows until the image arrives.
        Glide.with(activity).load(Constants.BASE_IMAGE_URL + item.getUserIcon()).dontAnimate().bitmapTransform(new Transformation[]{new ImageTransform(activity)}).placeholder(R.drawable.user_head_back).into(ivHead);
        helper.setText(R.id.user_name, item.getNickName());
        // commentTime must be a decimal long string; Long.parseLong throws NumberFormatException
        // on anything else, and the row fails to bind.
        helper.setText(R.id.tv_date, DateUtils.formatTime(Long.parseLong(item.getCommentTime()), "yyyy-MM-dd HH:mm"));
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.ratingBar);
        ratingBar.setClickable(false);
        // serviceScore must parse as an integer because it sets the number of filled stars; the
        // bar is made non-clickable, so the score is display only.
        ratingBar.setStar(Integer.parseInt(item.getServiceScore()));

        if (!TextUtils.isEmpty(item.getCommentContent())) {
            // In this adapter library, setGone with true shows the view and with false hides it as
            // GONE.
            helper.setGone(R.id.tv_evaluate_content, true);
            helper.setText(R.id.tv_evaluate_content, item.getCommentContent());
        } else {
            helper.setGone(R.id.tv_evaluate_content, false);
        }

        ImageView ivOne = (ImageView) helper.getView(R.id.iv_one);
        ImageView ivTwo = (ImageView) helper.getView(R.id.iv_two);
        ImageView ivThree = (ImageView) helper.getView(R.id.iv_three);
        String commentImage = item.getCommentImage();
        if (!TextUtils.isEmpty(commentImage)) {
            helper.setGone(R.id.ll_ima, true);
            // Up to three comma-separated paths fill iv_one, iv_two and iv_three in order, and
            // entries past the third are ignored; for "a.jpg,b.jpg" only the first two views get a
            // load.
            if (commentImage.contains(",")) {
                String[] split = commentImage.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        Glide.with(activity).load(Constants.BASE_IMAGE_URL + split[i]).placeholder(R.drawable.plhold).into(ivOne);
                    } else if (i == 1) {
                        Glide.with(activity).load(Constants.BASE_IMAGE_URL + split[i]).placeholder(R.drawable.plhold).into(ivTwo);
                    } else if (i == 2) {
                        Glide.with(activity).load(Constants.BASE_IMAGE_URL + split[i]).placeholder(R.drawable.plhold).into(ivThree);
                    }
                }
            } else {
                // A single path with no comma loads into iv_one, and without a placeholder.
                Glide.with(activity).load(Constants.BASE_IMAGE_URL + commentImage).into(ivOne);
            }
        } else {
            helper.setGone(R.id.ll_ima, false);
        }

        String praiseGoods = item.getPraiseGoods();
        if (!TextUtils.isEmpty(praiseGoods)) {
            helper.setGone(R.id.ll_goods, true);
            // Reset here, or the names of the previous row bound would be prepended.
            goodsNames = "";
            if (praiseGoods.contains(",")) {
                // Splitting, rejoining with commas and dropping the final comma turns "a,b," into
                // "a,b" because split discards trailing empty strings; "a,b" comes out unchanged.
                String[] split = praiseGoods.split(",");
                for (int i = 0; i < split.length; i++) {
                    String o = split[i] + ",";
                    goodsNames = goodsNames + o;
                }
                helper.setText(R.id.tv_good_name, goodsNames.substring(0, goodsNames.length() - 1));
            } else {
                helper.setText(R.id.tv_good_name, praiseGoods);
            }
        } else {
            helper.setGone(R.id.ll_goods, false);
        }

        if (!TextUtils.isEmpty(item.getSellerReply())) {
            helper.setGone(R.id.ll_shop, true);
            helper.setText(R.id.tv_shop_huifu, item.getSellerReply());
        } else {
            helper.setGone(R.id.ll_shop, false);
        }
    }
}
