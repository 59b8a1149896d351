package com.quabeza.paopao.adapter;

import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.CusOrderResp;

/**
 * Lists logistics entries. Each item must be a CusOrderResp.LogisticsListBean.
 */
public class OrderStatusAdapter extends BaseQuickAdapter {
    public OrderStatusAdapter(int layoutResId, FragmentActivity activity) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        CusOrderResp.LogisticsListBean logistics = (CusOrderResp.LogisticsListBean) item;
        bindLogistics(helper,logistics);
    }

    public OrderStatusAdapter(int layoutResId) {
        super(layoutResId);

    }

    /**
     * Only the first row (adapter position 0) gets red text and the red marker. Other rows get the
     * gray marker, and their text colour is not set here.
     */
    protected void bindLogistics(BaseViewHolder helper, CusOrderResp.LogisticsListBean logistics) {
        ImageView imageView = helper.getView(R.id.iv_biaozhi);
        if (helper.getAdapterPosition() == 0) {
            helper.setTextColor(R.id.tv_order_status, 0xFFff3333);
            helper.setTextColor(R.id.tv_order_time, 0xFFff3333);
            helper.setImageResource(R.id.iv_biaozhi, R.drawable.order_status_red);
        } else {
            helper.setImageResource(R.id.iv_biaozhi, R.drawable.order_status_gray);
        }
        helper.setText(R.id.tv_order_status, logistics.getContent());
        helper.setText(R.id.tv_order_time, logistics.getAdtime());
    }
}
