/*
 * Lists an order's logistics entries, each row showing an entry's content and time. The first row
 * is marked with red text and a red marker image, and later rows use a gray marker.
 */
package com.quabeza.paopao.adapter;

import android.content.res.ColorStateList;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.CusOrderResp;

public class OrderStatusAdapter extends BaseQuickAdapter {
    /**
     * The activity argument is not stored, so this constructor behaves like the single-argument
     * one.
     */
    public OrderStatusAdapter(int layoutResId, FragmentActivity activity) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be CusOrderResp.LogisticsListBean, otherwise the cast throws.
        CusOrderResp.LogisticsListBean logistics = (CusOrderResp.LogisticsListBean) item;
        bindLogistics(helper,logistics);
    }

    public OrderStatusAdapter(int layoutResId) {
        super(layoutResId);

    }

    /**
     * Only the first row (adapter position 0) gets red text and the red marker. Other rows get the
     * gray marker, and their text colour is set back to the layout's original colour.
     */
    protected void bindLogistics(BaseViewHolder helper, CusOrderResp.LogisticsListBean logistics) {
        ImageView imageView = helper.getView(R.id.iv_biaozhi);
        if (helper.getAdapterPosition() == 0) {
            applyTextColor(helper, R.id.tv_order_status, true);
            applyTextColor(helper, R.id.tv_order_time, true);
            helper.setImageResource(R.id.iv_biaozhi, R.drawable.order_status_red);
        } else {
            applyTextColor(helper, R.id.tv_order_status, false);
            applyTextColor(helper, R.id.tv_order_time, false);
            helper.setImageResource(R.id.iv_biaozhi, R.drawable.order_status_gray);
        }
        helper.setText(R.id.tv_order_status, logistics.getContent());
        helper.setText(R.id.tv_order_time, logistics.getAdtime());
    }

    /**
     * The first time a text view passes through here, its original ColorStateList is saved as a
     * tag keyed by the view's own id, which is a valid tag key because it is a resource id. Later
     * calls restore from that tag, so a recycled view highlighted at position 0 gets back its
     * layout colour when it is rebound lower down.
     */
    private void applyTextColor(BaseViewHolder helper, int viewId, boolean highlight) {
        TextView textView = helper.getView(viewId);
        if (textView.getTag(viewId) == null) {
            textView.setTag(viewId, textView.getTextColors());
        }
        if (highlight) {
            textView.setTextColor(0xFFff3333);
        } else {
            textView.setTextColor((ColorStateList) textView.getTag(viewId));
        }
    }
}
