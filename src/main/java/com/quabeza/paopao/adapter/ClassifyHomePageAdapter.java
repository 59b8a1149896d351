/*
 * Binds home-page category entries into the fixed item_page_classify layout. Each entry shows a
 * category name and an icon loaded from the base image URL plus the item's relative image path.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.SelfHomeNavListBean;
import com.quabeza.paopao.utils.Constants;

public class ClassifyHomePageAdapter extends BaseQuickAdapter<SelfHomeNavListBean, BaseViewHolder> {

    private Context context;

    @Override
    protected void convert(BaseViewHolder helper, SelfHomeNavListBean item) {
        bindClassifyItem(helper,item);
    }

    public ClassifyHomePageAdapter(Context context) {
        super(R.layout.item_page_classify);
        // Glide ties its image loads to this supplied context, not to the adapter's own context.
        this.context = context;
    }

    protected void bindClassifyItem(BaseViewHolder helper, SelfHomeNavListBean item) {

        helper.setText(R.id.name_classify, item.getCategoryName());
        AppCompatImageView imageView = (AppCompatImageView) helper.getView(R.id.icon_classify);
        Glide.with(context).load(Constants.BASE_IMAGE_URL + item.getImgUrl()).into(imageView);
    }
}
