/*
 * Binds one image tile per content item, loaded with Glide from BASE_IMAGE_URL plus the item's
 * image path. When the adapter is attached to a RecyclerView that uses a GridLayoutManager, it
 * sets a span lookup so every third position, starting at 0, is twice as wide. In the four-column
 * grid built by RecommendAdapter, each row becomes one wide tile and two narrow ones (2 + 1 + 1 =
 * 4).
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.SelfHomeContentListBean;
import com.quabeza.paopao.utils.Constants;

public class RecommendRecycleAdapter extends BaseQuickAdapter {

    private Context context;

    public RecommendRecycleAdapter(Context context) {
        super(R.layout.item_recommend_recycle);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        SelfHomeContentListBean contentListBean = (SelfHomeContentListBean) o;
        bindItem(baseViewHolder, contentListBean);
    }

    protected void bindItem(BaseViewHolder helper, SelfHomeContentListBean contentListBean) {
        // The image is loaded with the base class's mContext, not with the context passed to the
        // constructor.
        Glide.with(this.mContext).load(Constants.BASE_IMAGE_URL+contentListBean.getImgUrl()).into((AppCompatImageView) helper.getView(R.id.img_recommend_recycle));
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Any other layout manager keeps its default sizing, with no wide tiles.
        boolean flag = layoutManager instanceof GridLayoutManager;
        if (flag) {
            final GridLayoutManager gridLayoutManager = ((GridLayoutManager) layoutManager);
            // every third item takes two columns
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions 0, 3 and 6 return 2, and positions 1, 2, 4 and 5 return 1.
                    if (position % 3 == 0) {
                        return 2;
                    }
                    return 1;
                }
            });
        }

    }

}
