/*
 * Shows an order's logistics timeline. The row at adapter position 0 is highlighted with fixed red
 * text colors and a red marker, and all other rows get the layout's default colors and a gray
 * marker. The default color lists are captured from the first holder that is bound, so recycled
 * rows that were once highlighted can be put back to normal.
 */
package com.quabeza.paopao.adapter;

import android.content.res.ColorStateList;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.RunOrderStatusBean;

public class RunOrderStatusAdapter extends BaseQuickAdapter<RunOrderStatusBean.ErrandOrderLogisticsBean,BaseViewHolder>
{
    /**
     * These hold the layout's default text color lists. They are captured once and shared by every
     * row.
     */
    private ColorStateList mStatusColors;
    private ColorStateList mTimeColors;

    public RunOrderStatusAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RunOrderStatusBean.ErrandOrderLogisticsBean item) {
        bindLogistics(helper, item);
    }

    protected void bindLogistics(BaseViewHolder helper, RunOrderStatusBean.ErrandOrderLogisticsBean item) {
        ImageView logo = helper.getView(R.id.iv_biaozhi);
        int position = helper.getAdapterPosition();
        TextView statusView = helper.getView(R.id.tv_order_status);
        TextView timeView = helper.getView(R.id.tv_order_time);
        // They are captured before the position-0 branch recolors anything, so the saved lists are
        // the layout defaults. Both are always set together, so checking one is enough.
        if (mStatusColors == null) {
            mStatusColors = statusView.getTextColors();
            mTimeColors = timeView.getTextColors();
        }
        if (position == 0) {
            helper.setTextColor(R.id.tv_order_status, 0xffff3333);
            helper.setTextColor(R.id.tv_order_time, 0xffff3333);
            helper.setImageResource(R.id.iv_biaozhi, R.drawable.order_status_red);
        } else {
            // The whole ColorStateList is restored, not a single color, so that state-dependent
            // colors from the layout come back.
            statusView.setTextColor(mStatusColors);
            timeView.setTextColor(mTimeColors);
            helper.setImageResource(R.id.iv_biaozhi, R.drawable.order_status_gray);
        }
        helper.setText(R.id.tv_order_status, item.getContent());
        // The time string is shown as it arrives, without any date formatting.
        helper.setText(R.id.tv_order_time, item.getAdtime());

    }
}
