/*
 * Shows a shop's activity entries as rows, each with a coloured tag image and a detail text. The
 * list can be collapsed to the first pageSize rows or opened to show all of them. The tag image is
 * picked by the row's position parity and the entry's actId. Row views are bound into
 * AvtViewHolder through ButterKnife.
 */
package com.quabeza.paopao.ui.cate.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.other.ActListBean;

import java.util.List;

public class ShopActivitysAdapter extends BaseQuickAdapter<ActListBean, ShopActivitysAdapter.AvtViewHolder> {
    private int mPageSize;

    private boolean open = false;
    private int[] icon = {R.mipmap.icon_manjian, R.mipmap.icon_xinyonghu,
            R.mipmap.icon_shoudan, R.mipmap.icon_zhekou, R.mipmap.icon_renxin,
            R.mipmap.icon_miaosha, R.mipmap.icon_banjia, R.mipmap.icon_youhuiquan,
            R.mipmap.icon_fanquan,R.mipmap.icon_tiqian};

    /**
     * icon_red and icon_yellow are indexed by actId - 1, so they must keep the same order and
     * length (10) and each actId must be in 1..10.
     */
    private int[] icon_red = {R.mipmap.full_red, R.mipmap.minusthe_red,
            R.mipmap.thefirst_red, R.mipmap.discount_red, R.mipmap.wayward_red,
            R.mipmap.seconds_red, R.mipmap.andahalf_red, R.mipmap.vouchers_red,
            R.mipmap.return_red, R.mipmap.icon_tiqian};

    private int[] icon_yellow = {R.mipmap.full_yellow, R.mipmap.minusthe_yellow,
            R.mipmap.thefirst_yellow, R.mipmap.discount_yellow,R.mipmap.wayward_yellow,
            R.mipmap.seconds_yellow,R.mipmap.andahal_yellow, R.mipmap.vouchers_yellow,
            R.mipmap.return_yellow,R.mipmap.icon_tiqian };

    public boolean isOpen() {
        return open;
    }

    /**
     * Only flips the flag; the caller must refresh the adapter for getItemCount's new value to
     * show.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }

    private List<ActListBean> data;


    @Override
    public int getItemCount() {
        // Null data gives 0; when open, every row is shown; when closed, at most mPageSize.
        // Example with pageSize 3: five entries show 3 closed and 5 open, and two entries show 2
        // either way.
        return data !=null? open ? data.size():data.size()>=mPageSize ? mPageSize : data.size():0;
    }

    public ShopActivitysAdapter(@Nullable List<ActListBean> datas,int pageSize) {
        super(R.layout.item_activitys, datas);
        // The same list passed to the base class is kept so the count can be capped without a
        // copy.
        this.data=datas;
        this.mPageSize=pageSize;
    }

    @Override
    protected void convert(AvtViewHolder helper, ActListBean item) {
        // Rows alternate colours, with even positions red and odd positions yellow. NO_POSITION
        // (-1) gives -1 % 2 == -1, so it falls to yellow.
        if (helper.getAdapterPosition()%2==0){
            // actId 1 maps to index 0. An actId of 0 or above 10 throws
            // ArrayIndexOutOfBoundsException.
            helper.imgTag.setImageResource(icon_red[item.getActId()-1]);
        }else {
            helper.imgTag.setImageResource(icon_yellow[item.getActId()-1]);
        }

        helper.setText(helper.tvContent.getId(), item.getDetail());
    }

    public class AvtViewHolder extends BaseViewHolder {

        @BindView(R.id.img_tag)
        AppCompatImageView imgTag;
        @BindView(R.id.tv_content)
        AppCompatTextView tvContent;

        public AvtViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
