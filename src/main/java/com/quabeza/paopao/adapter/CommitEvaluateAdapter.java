/*
 * Binds each goods row of an evaluation form. It shows the goods name and wires two clickable
 * areas. Each area reports a praise state for the row's adapter position to the static
 * CommitEvaluateActivity.instance, and swaps the two icons so only the chosen one is red.
 */
package com.quabeza.paopao.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.GoEvaluateBean;
import com.quabeza.paopao.ui.activity.CommitEvaluateActivity;

public class CommitEvaluateAdapter extends BaseQuickAdapter<GoEvaluateBean.GoodsInfoBean,BaseViewHolder> {
    private CommitEvaluateActivity activity;

    public CommitEvaluateAdapter(int layoutResId, CommitEvaluateActivity activity) {
        super(layoutResId);
        this.activity = activity;
    }
    @Override
    protected void convert(final BaseViewHolder holder, GoEvaluateBean.GoodsInfoBean goodsInfoBean) {
        bindEvaluate(holder,goodsInfoBean);
    }
    protected void bindEvaluate(final BaseViewHolder holder, GoEvaluateBean.GoodsInfoBean goodsInfoBean) {
        holder.setText(R.id.tv_goods_name,goodsInfoBean.getGoodsName());

        final ImageView zanIcon = holder.getView(R.id.iv_zan);
        final ImageView caiIcon = holder.getView(R.id.iv_cai);
        LinearLayout zanLayout = holder.getView(R.id.ll_zan);
        LinearLayout caiLayout = holder.getView(R.id.ll_cai);

        zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the row is clicked rather than when it is bound, so it
                // still matches the row after rows shift. Code "0" goes with the zan icon turning
                // red.
                CommitEvaluateActivity.instance.updatePraiseState(holder.getAdapterPosition(),"0");
                zanIcon.setImageResource(R.drawable.zan_red);
                caiIcon.setImageResource(R.drawable.cai_gray);
            }
        });

        caiLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code "1" goes with the cai icon turning red. The zan icon is reset to gray so
                // only one choice looks selected.
                CommitEvaluateActivity.instance.updatePraiseState(holder.getAdapterPosition(),"1");
                caiIcon.setImageResource(R.drawable.cai_red);
                zanIcon.setImageResource(R.drawable.zan_gray);
            }
        });
    }

}
