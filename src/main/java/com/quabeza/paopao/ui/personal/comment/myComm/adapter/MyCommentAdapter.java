/*
 * Renders each comment entry as a list row with up to two parts: a store section driven by the
 * shop id and a guard section driven by the guard id. convert fills one CommentViewhelper per
 * item. It hides the store part when the shop id is -1 and blanks the guard part when no guard id
 * is present. Dates arrive as numeric strings that are parsed to long and formatted by DateUtil.
 * Images are loaded by Glide from Constants.BASE_IMAGE_URL plus a relative path.
 */
package com.quabeza.paopao.ui.personal.comment.myComm.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.personal.comment.CommentResp;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DensityUtils;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import com.quabeza.paopao.utils.Constants;

public class MyCommentAdapter extends BaseQuickAdapter<CommentResp.CommentListBean, MyCommentAdapter.CommentViewhelper> {

    /**
     * Context for each Glide load and transformation in convert.
     */
    private final Context context;

    public MyCommentAdapter(Context context) {
        // Each row inflates item_comment, and both sections live in that single layout.
        super(R.layout.item_comment);
        this.context = context;
    }

    @Override
    protected void convert(CommentViewhelper helper, CommentResp.CommentListBean item) {
        // String.valueOf lets this check work whatever type getShopId returns. An id of -1 hides
        // the divider and the store container.
        if (TextUtils.equals("-1", String.valueOf(item.getShopId()))) {
            helper.view.setVisibility(View.GONE);
            helper.llMyComment.setVisibility(View.GONE);
        } else {
            helper.view.setVisibility(View.VISIBLE);
            helper.llMyComment.setVisibility(View.VISIBLE);
            helper.orderStoreName.setText(item.getShopName());
            //店铺评价
            helper.rbShopScore.setRating(item.getExpreScore());
            helper.tvTalkContent.setText(item.getTalkContent());
            // Long.parseLong throws on a null or non-numeric value, so the talked date must be a
            // numeric string for any row with a shop.
            String talkedDate = DateUtil.longToString(Long.parseLong(item.getTalkedDate()), "yyyy-MM-dd");
            helper.tvTalkedDate.setText(talkedDate);
            helper.tvTasteScore.setText(item.getTasteScore() + "星");
            helper.tvPackScore.setText(item.getPackScore() + "星");
            helper.tvExpreScore.setText(item.getExpreScore() + "星");
            // Delivery codes 1, 2 and 3 map to fixed labels. Any other code, or none, leaves
            // sendType null, so the label shows empty text.
            String sendType = null;
            if (item.getDeliveryWay() != null) {
                switch (item.getDeliveryWay()) {
                    case "1":
                        sendType = "轮到专送";
                        break;
                    case "2":
                        sendType = "专送（加盟）";
                        break;
                    case "3":
                        sendType = "商家自配送";
                        break;
                    default:
                        break;
                }
            }
            helper.tvSendType.setText(sendType);
            String logoImage;
            // Only the first of several comma-separated logo paths is shown: "a.jpg,b.jpg" loads
            // a.jpg, and a single path is used as is.
            if (item.getLogoImage().contains(",")) {
                logoImage = item.getLogoImage().split(",")[0];
            } else {
                logoImage = item.getLogoImage();
            }
            // Center-crops, then rounds the corners by 5 dp converted to pixels. dontAnimate turns
            // off the fade when the image replaces the placeholder shown during loading.
            Glide.with(context)
                    .load(Constants.BASE_IMAGE_URL + logoImage)
                    .bitmapTransform(new CenterCrop(context), new RoundedCornersTransformation(context, DensityUtils.dp2px(ImApplication.getContext(), 5.0F), 0))

                    .dontAnimate()
                    .placeholder(R.mipmap.mbitmap)
                    .into(helper.orderStoreIcon);
            String talkedImage = item.getTalkedImage();
            // With no comment photo the image view is hidden, so a recycled row does not show
            // another item's photo.
            if (TextUtils.isEmpty(talkedImage)) {
                helper.imgCommentPhoto.setVisibility(View.GONE);
            } else {
                helper.imgCommentPhoto.setVisibility(View.VISIBLE);
                Glide.with(context).load(Constants.BASE_IMAGE_URL + talkedImage)
                        .placeholder(R.mipmap.mbitmap)
                        .centerCrop()
                        .into(helper.imgCommentPhoto);
            }
            String shopReply = item.getShopReply();
            // The reply block appears only with a non-empty shop reply, and in that case the reply
            // time must also be a numeric string.
            if (TextUtils.isEmpty(shopReply)) {
                helper.layoutReply.setVisibility(View.GONE);
            } else {
                helper.layoutReply.setVisibility(View.VISIBLE);
                helper.tvReply.setText(shopReply);
                String replyTime = DateUtil.longToString(Long.parseLong(item.getShopReplyTime()), "yyyy-MM-dd HH:mm");
                helper.tvReplyTime.setText(replyTime);

            }
            // Registers the store name as a child click target so the adapter's child-click
            // listener receives taps on it. Rows with shop id -1 skip this.
            helper.addOnClickListener(helper.orderStoreName.getId());
        }
        // The guard section depends only on the guard id, separately from the shop check above, so
        // the two sections are decided independently.
        if (!TextUtils.isEmpty(item.getGuardId())) {
            Glide.with(context)
                    .load(Constants.BASE_IMAGE_URL + item.getGuardImage())
                    .bitmapTransform(new CropCircleTransformation(context))
                    .placeholder(R.mipmap.icon_user_icon)
                    .into(helper.orderGuardIcon);
            helper.orderGuardName.setText(item.getRealName());
            String talkedDate = DateUtil.longToString(Long.parseLong(item.getTalkedDate()), "yyyy-MM-dd");
            helper.tvGuardTalkedDate.setText(talkedDate);
            // The send time is in minutes. 135 gives 135 / 60 = 2 and 135 % 60 = 15, shown as
            // hours plus minutes. 45 gives 0 and falls through to the minutes-only text.
            if (Integer.parseInt(item.getForSendTime()) / 60 >= 1) {
                helper.tvSendTime.setText(Integer.parseInt(item.getForSendTime()) / 60 + "小时" + Integer.parseInt(item.getForSendTime()) % 60 + "分钟送达");
            } else
                helper.tvSendTime.setText(item.getForSendTime() + "分钟送达");
            // The guard rating and score labels are filled from getExpreScore, getTasteScore and
            // getPackScore, the same getters the store section uses.
            helper.rbGuardScore.setRating(item.getExpreScore());
            helper.tvZhiliangScore.setText(item.getTasteScore() + "星");
            helper.tvServiceScore.setText(item.getPackScore() + "星");
            helper.tvGuardTalk.setText(item.getTalkContent());
            // Follows the same rule as the store reply: the block is shown only when there is
            // text, and then its time must parse as a long.
            if (TextUtils.isEmpty(item.getGuardReply())) {
                helper.layoutGuardReply.setVisibility(View.GONE);
            } else {
                helper.layoutGuardReply.setVisibility(View.VISIBLE);
                helper.tvGuardReply.setText(item.getGuardReply());
                String guardReplayTime = DateUtil.longToString(Long.parseLong(item.getGuardReplyTime()), "yyyy-MM-dd HH:mm");
                helper.tvGuardReplyTime.setText(guardReplayTime);

            }
        } else {
            // Each guard view is reset here because holders are reused. Without this, a row
            // lacking a guard would keep the previous item's name, scores and icon. Glide.clear
            // also cancels a pending load that could otherwise land on this icon later.
            Glide.clear(helper.orderGuardIcon);
            helper.orderGuardIcon.setImageDrawable(null);
            helper.orderGuardName.setText(null);
            helper.tvGuardTalkedDate.setText(null);
            helper.tvSendTime.setText(null);
            helper.rbGuardScore.setRating(0);
            helper.tvZhiliangScore.setText(null);
            helper.tvServiceScore.setText(null);
            helper.tvGuardTalk.setText(null);
            helper.layoutGuardReply.setVisibility(View.GONE);
        }
    }

    /**
     * Row holder named as the adapter's second type argument, so convert receives it with its
     * fields already bound.
     */
    public class CommentViewhelper extends BaseViewHolder {
        @BindView(R.id.order_storeIcon)
        AppCompatImageView orderStoreIcon;
        @BindView(R.id.order_storeName)
        AppCompatTextView orderStoreName;
        @BindView(R.id.tv_talkedDate)
        AppCompatTextView tvTalkedDate;
        @BindView(R.id.rb_shop_score)
        SimpleRatingBar rbShopScore;
        @BindView(R.id.tv_send_type)
        AppCompatTextView tvSendType;
        @BindView(R.id.tv_expre_score)
        AppCompatTextView tvExpreScore;
        @BindView(R.id.tv_taste_score)
        AppCompatTextView tvTasteScore;
        @BindView(R.id.tv_pack_score)
        AppCompatTextView tvPackScore;
        @BindView(R.id.tv_talkContent)
        AppCompatTextView tvTalkContent;
        @BindView(R.id.img_comment_photo)
        AppCompatImageView imgCommentPhoto;
        @BindView(R.id.tv_reply_time)
        AppCompatTextView tvReplyTime;
        @BindView(R.id.tv_reply)
        AppCompatTextView tvReply;
        @BindView(R.id.layout_reply)
        LinearLayout layoutReply;
        @BindView(R.id.ll_my_comment)
        LinearLayout llMyComment;
        @BindView(R.id.order_guard_icon)
        AppCompatImageView orderGuardIcon;
        @BindView(R.id.order_guard_name)
        AppCompatTextView orderGuardName;
        @BindView(R.id.tv_guard_talkedDate)
        AppCompatTextView tvGuardTalkedDate;
        @BindView(R.id.rb_guard_score)
        SimpleRatingBar rbGuardScore;
        @BindView(R.id.tv_send_time)
        AppCompatTextView tvSendTime;
        @BindView(R.id.tv_service_score)
        AppCompatTextView tvServiceScore;
        @BindView(R.id.tv_zhiliang_score)
        AppCompatTextView tvZhiliangScore;
        @BindView(R.id.tv_guard_talk)
        AppCompatTextView tvGuardTalk;
        @BindView(R.id.tv_guard_reply_time)
        AppCompatTextView tvGuardReplyTime;
        @BindView(R.id.tv_guard_reply)
        AppCompatTextView tvGuardReply;
        @BindView(R.id.layout_guard_reply)
        LinearLayout layoutGuardReply;
        @BindView(R.id.view)
        View view;


        /**
         * ButterKnife.bind resolves the fields through
         * MyCommentAdapter$CommentViewhelper_ViewBinding. Each annotated id must exist in
         * item_comment, or construction throws.
         */
        public CommentViewhelper(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
