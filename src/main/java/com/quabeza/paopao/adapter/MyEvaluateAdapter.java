/*
 * Shows the user's evaluations of sellers, one row per comment: avatar, date, star score, delivery
 * satisfaction, up to three photos, praised goods, the seller's reply and an appended comment.
 * bindComment fills each row. Its delete and append controls call the static
 * MyEvaluateActivity.instance, so that activity must exist while rows can be clicked. The append
 * control opens a dialog, and its confirm button sends the trimmed text together with the comment
 * id. Images load through Glide, with the activity given to the constructor as the lifecycle
 * owner.
 */
package com.quabeza.paopao.adapter;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.MyEvaluateBean;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.ui.activity.MyEvaluateActivity;
import com.quabeza.paopao.view.RatingBar;
import com.quabeza.paopao.utils.Constants;

public class MyEvaluateAdapter extends BaseQuickAdapter<MyEvaluateBean.CommentInfoBean, BaseViewHolder> {

    /**
     * Used both as the Glide context and as the context for the append dialog and its inflated
     * layout.
     */
    private MyEvaluateActivity activity;
    /**
     * Shared by all rows but reset to empty before each join, so it only holds the goods text of
     * the row bound last.
     */
    private String goodsName;

    public MyEvaluateAdapter(int layoutResId, MyEvaluateActivity context) {
        super(layoutResId);
        this.activity = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluateBean.CommentInfoBean item) {
        bindComment(helper, item);
    }

    protected void bindComment(final BaseViewHolder helper, final MyEvaluateBean.CommentInfoBean item) {
        helper.setText(R.id.tv_shopName, item.getSellerName());//店名
        ImageView iv_head = helper.getView(R.id.iv_head);
        // An empty icon resets the view to the layout's default picture.
        if (!TextUtils.isEmpty(item.getUserIcon())) {
            Glide.with(activity).load(Constants.BASE_IMAGE_URL + item.getUserIcon()).dontAnimate().bitmapTransform(new Transformation[]{new CropCircleTransformation(activity)}).placeholder(R.drawable.user_head_back).into(iv_head);//头像
        } else {
            Glide.with(activity).load((String) null).placeholder(R.drawable.old_ph_image).into(iv_head);
        }
        helper.setText(R.id.user_name, item.getNickName());//昵称
        // commentTime must be a numeric millisecond string. A null or non-numeric value makes
        // Long.parseLong throw while the row is being bound.
        helper.setText(R.id.tv_date, DateUtils.format(Long.parseLong(item.getCommentTime()), "yyyy-MM-dd HH:mm"));//日期
        RatingBar mRatingbar = helper.getView(R.id.ratingBar);
        mRatingbar.setClickable(false);
        // serviceScore likewise must parse as a decimal integer, or binding throws.
        mRatingbar.setStar(Integer.parseInt(item.getServiceScore()));//服务评分
        // Only the values "1", "3" and "5" map to a delivery label (dissatisfied, average,
        // satisfied). Any other value sets no text here.
        if ("1".equals(item.getSatisfied())) {//满意度
            helper.setText(R.id.tv_Delivery, "配送|不满意");
        } else if ("3".equals(item.getSatisfied())) {
            helper.setText(R.id.tv_Delivery, "配送|一般");
        } else if ("5".equals(item.getSatisfied())) {
            helper.setText(R.id.tv_Delivery, "配送|满意");
        }
        helper.setText(R.id.tv_time, item.getDeliveryTime() + "分钟送达");
        helper.setText(R.id.tv_evaluate_content, item.getCommentContent());//评论的内容
        ImageView iv_one = helper.getView(R.id.iv_one);
        ImageView iv_two = helper.getView(R.id.iv_two);
        ImageView iv_three = helper.getView(R.id.iv_three);
        String commentImage = item.getCommentImage();//评论图片
        if (!TextUtils.isEmpty(commentImage)) {
            // The second and third slots are cleared before loading, because a recycled row may
            // still show photos from an earlier comment. A value without a comma loads only the
            // first slot.
            helper.setGone(R.id.ll_ima, true);
            Glide.clear(iv_two);
            iv_two.setImageDrawable(null);
            Glide.clear(iv_three);
            iv_three.setImageDrawable(null);
            if (commentImage.contains(",")) {
                // The comma-separated names fill at most three slots in order, and further names
                // are ignored. For "a.jpg,b.jpg" slots one and two load and slot three stays
                // empty.
                String[] split = commentImage.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (i == 0) {
                        Glide.with(activity).load(Constants.BASE_IMAGE_URL + split[i]).placeholder(R.drawable.plhold).into(iv_one);
                    } else if (i == 1) {
                        Glide.with(activity).load(Constants.BASE_IMAGE_URL + split[i]).placeholder(R.drawable.plhold).into(iv_two);
                    } else if (i == 2) {
                        Glide.with(activity).load(Constants.BASE_IMAGE_URL + split[i]).placeholder(R.drawable.plhold).into(iv_three);
                    }
                }
            } else {
                Glide.with(activity).load(Constants.BASE_IMAGE_URL + commentImage).into(iv_one);
            }

        } else {
            helper.setGone(R.id.ll_ima, false);
        }
        String praiseGoods = item.getPraiseGoods();//点赞的商品
        if (!TextUtils.isEmpty(praiseGoods)) {
            helper.setGone(R.id.ll_goods, true);
            if (praiseGoods.contains(",")) {
                // Joining the parts again gives back the comma list without a trailing comma.
                // "x,y" splits into two parts, builds "x,y," and the cut gives "x,y". Because
                // split drops trailing empty parts, "x,y," also ends as "x,y".
                String[] split = praiseGoods.split(",");
                goodsName = "";
                for (int i = 0; i < split.length; i++) {
                    goodsName = goodsName + split[i] + ",";
                }
                // 去掉末尾的逗号
                if (goodsName.length() > 0) {
                    goodsName = goodsName.substring(0, goodsName.length() - 1);
                }
                helper.setText(R.id.tv_good_name, goodsName);
            } else {
                helper.setText(R.id.tv_good_name, praiseGoods);

            }
        } else {
            helper.setGone(R.id.ll_goods, false);
        }
        //商家回复
        if (!TextUtils.isEmpty(item.getSellerReply())){
            helper.setGone(R.id.ll_shop,true);
            helper.setText(R.id.tv_shop_huifu,item.getSellerReply());
        }else {
            helper.setGone(R.id.ll_shop,false);
        }
        //评论追加
        if (!TextUtils.isEmpty(item.getAppendComment())){
            // When an appended comment exists, its block shows and the append icon and button are
            // hidden. Without one, the controls show and the block is hidden.
            helper.setGone(R.id.ll_user,true);
            helper.setGone(R.id.iv_zhuijia,false);
            helper.setGone(R.id.tv_zhuijia,false);
            helper.setText(R.id.tv_my_zhuijia,item.getAppendComment());
        }else {
            helper.setGone(R.id.ll_user,false);
            helper.setGone(R.id.iv_zhuijia,true);
            helper.setGone(R.id.tv_zhuijia,true);
        }
        //删除功能
        TextView iv_delete = helper.getView(R.id.iv_delete);
        //追加评论
        TextView tv_zhuijia = helper.getView(R.id.tv_zhuijia);
        // Listeners are replaced on every bind. getAdapterPosition is read at click time, so the
        // activity gets the row's position after any list changes since binding.
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyEvaluateActivity.instance.deleteComment(item.getCommentId(),helper.getAdapterPosition());
            }
        });
       tv_zhuijia.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               //自定义对话框
               View view = LayoutInflater.from(activity).inflate(R.layout.editext_dialog, null);
               final EditText ed_input = (EditText) view.findViewById(R.id.editText);
              AlertDialog builder = new AlertDialog.Builder(activity)
                       .setTitle("请填写您的评论")
                       .setView(view)
                       .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                           @Override
                           public void onClick(DialogInterface dialog, int which) {
                               // The trimmed text is passed on as it is, including when it is
                               // empty.
                               String input = ed_input.getText().toString().trim();
                              MyEvaluateActivity.instance.appendComment(item.getCommentId(),input);
                           }
                       })
                       .setNegativeButton("取消", null)
                       .create();
              builder.show();

           }
       });
    }
}
