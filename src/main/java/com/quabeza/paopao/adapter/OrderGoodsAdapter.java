/*
 * Binds each Goods item to a row by loading its image with Glide into the row's image view,
 * showing a placeholder drawable until the load completes.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.ui.activity.ConfirmOrderActivity;

import java.util.List;
import com.quabeza.paopao.utils.Constants;

public class OrderGoodsAdapter extends BaseQuickAdapter {

    private Context context;

    public OrderGoodsAdapter(int layoutResId, List<Goods> data, ConfirmOrderActivity orderActivity) {
        super(layoutResId, data);
        // The confirm-order activity is the Glide context, so image loads follow that activity's
        // lifecycle.
        this.context = orderActivity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        Goods goods = (Goods) item;
        bindGoodsImage(helper, goods);
    }

    protected void bindGoodsImage(BaseViewHolder helper, Goods goods) {
        ImageView imageView = helper.getView(R.id.iv_order_goods_img);
        // The goods' image path is appended directly to the base image URL, with nothing inserted
        // between them.
        Glide.with(context)
                .load(Constants.BASE_IMAGE_URL + goods.getImageUrl())
                .placeholder(R.drawable.plhold)
                .into(imageView);
    }
}
