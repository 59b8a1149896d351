/*
 * Binds each shop comment to one row of item_userevaluated. Rows are held in EvaluateViewHoler,
 * whose view fields ButterKnife fills when the holder is built, and convert reads those fields for
 * each item. Images load through Glide, with server paths prefixed by Constants.BASE_IMAGE_URL,
 * and dates are formatted with DateUtil. Optional parts of the row, the photo and the shop reply,
 * are shown or hidden per item because rows are recycled.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.evaluate.adapter;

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
import com.quabeza.paopao.bean.response.cate.ShopCommentResp;
import com.quabeza.paopao.utils.DateUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.quabeza.paopao.utils.Constants;

public class EvaluateAdapter extends BaseQuickAdapter<ShopCommentResp.CommentBean, EvaluateAdapter.EvaluateViewHoler> {

    /**
     * Context handed to Glide for every image load in convert.
     */
    private Context context;

    public EvaluateAdapter(Context context) {
        super(R.layout.item_userevaluated);
        this.context = context;
    }

    @Override
    protected void convert(EvaluateViewHoler helper, ShopCommentResp.CommentBean item) {

        String logoUrl;
        // An avatar that already contains the external avatar host checked here is used as given;
        // any other value is treated as a server path and prefixed with BASE_IMAGE_URL.
        if (!TextUtils.isEmpty(item.getUserIcon()) && item.getUserIcon().contains("http://wx.qlogo.cn")) {
            logoUrl = item.getUserIcon();
        } else {
            logoUrl = Constants.BASE_IMAGE_URL + item.getUserIcon();
        }

        // Center-crop followed by circle-crop gives a round avatar; the placeholder shows until
        // the image loads.
        Glide.with(context).load(logoUrl)
                .bitmapTransform(new CenterCrop(mContext), new CropCircleTransformation(mContext))
                .placeholder(R.mipmap.icon_user_icon)
                .into(helper.ivUserIcon);
        helper.setText(helper.tvUserName.getId(), item.getNickName());
        // shopScore must be a numeric string, since it drives both the stars and the label, e.g.
        // "4.5" gives 4.5 stars and the text 4.5分.
        helper.SimpleRatingBar.setRating(Float.parseFloat(item.getShopScore()));
        helper.setText(helper.tvScore.getId(), item.getShopScore() + "分");
        // forSendTime is followed by a minutes-delivered suffix, e.g. 30 shows as 30分钟送达.
        helper.setText(helper.tvTime.getId(), item.getForSendTime() + "分钟送达");
        helper.setText(helper.tvEvaluate.getId(), item.getTalkContent());

        // talkedDate must be a string of digits, or Long.parseLong throws; DateUtil turns the
        // number into text down to the minute.
        String talkedData = DateUtil.longToString(Long.parseLong(item.getTalkedDate()), "yyyy-MM-dd HH:mm");
        helper.setText(helper.tvEvaluateTime.getId(), talkedData);

        // Visibility is set in both branches because rows are recycled: a row that showed a photo
        // must hide it for a comment that has none.
        if (TextUtils.isEmpty(item.getTalkedImage())) {
            helper.setVisible(helper.ivEvaluate.getId(), false);
        } else {
            helper.setVisible(helper.ivEvaluate.getId(), true);
            Glide.with(context)
                    .load(Constants.BASE_IMAGE_URL + item.getTalkedImage())
                    .centerCrop()
                    .placeholder(R.mipmap.mbitmap)
                    .into(helper.ivEvaluate);
        }

        // The reply time is parsed only when a reply exists, so comments without a reply need no
        // reply time.
        if (TextUtils.isEmpty(item.getShopReply())) {
            helper.setVisible(helper.layoutReply.getId(), false);
        } else {
            helper.setVisible(helper.layoutReply.getId(), true);
            helper.setText(helper.tvReply.getId(), item.getShopReply());
            helper.setText(helper.tvReplyTime.getId(), DateUtil.longToString(Long.parseLong(item.getShopReplyTime()), "yyyy-MM-dd HH:mm"));
        }

    }

    /**
     * Row holder whose fields are filled by the binding class named after it, when the constructor
     * calls ButterKnife.bind.
     */
    public class EvaluateViewHoler extends BaseViewHolder {
        @BindView(R.id.iv_user_icon)
        AppCompatImageView ivUserIcon;
        @BindView(R.id.tv_user_name)
        AppCompatTextView tvUserName;
        @BindView(R.id.rb_pack_score)
        SimpleRatingBar SimpleRatingBar;
        @BindView(R.id.tv_score)
        AppCompatTextView tvScore;
        @BindView(R.id.tv_time)
        AppCompatTextView tvTime;
        @BindView(R.id.tv_evaluate)
        AppCompatTextView tvEvaluate;
        @BindView(R.id.iv_evaluate)
        AppCompatImageView ivEvaluate;
        @BindView(R.id.tv_evaluate_time)
        AppCompatTextView tvEvaluateTime;
        @BindView(R.id.tv_reply_time)
        AppCompatTextView tvReplyTime;
        @BindView(R.id.tv_reply)
        AppCompatTextView tvReply;
        @BindView(R.id.layout_reply)
        LinearLayout layoutReply;

        public EvaluateViewHoler(View view) {
            super(view);
            // ButterKnife.bind looks up the EvaluateAdapter$EvaluateViewHoler_ViewBinding class
            // and assigns every field above from this row view.
            ButterKnife.bind(this, view);
        }
    }
}
