/*
 * Feeds activity entries into a RecyclerView as cells whose background image is picked by the
 * entry's activity id, with view fields bound through ButterKnife.
 */
package com.quabeza.paopao.ui.cate.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.response.cate.ActivityListBean;

public class CateActivitysAdapter extends BaseQuickAdapter<ActivityListBean, CateActivitysAdapter.ViewHolder> {
    /**
     * Indexed by activityId - 1, so ids 1 to 9 map to the nine slots; ids 2 and 3 share the same
     * icon.
     */
    private int[] images = {R.mipmap.icon_fullreduction, R.mipmap.icon_anewuser, R.mipmap.icon_anewuser, R.mipmap.icon_discount,
            R.mipmap.icon_wayward, R.mipmap.icon_secondskill, R.mipmap.icon_athalfprice, R.mipmap.icon_couponredemption, R.mipmap.icon_returnticket};

    private Context context;

    public CateActivitysAdapter(Context context) {
        super(R.layout.item_cate_activity);
        this.context = context;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(CateActivitysAdapter.ViewHolder helper, ActivityListBean item) {
        // Worked case: id 4 gives index 3, icon_discount. An id of 0 or above 9 falls outside the
        // array and throws.
        Glide.with(context).load(images[item.getActivityId()-1]).into(helper.imgBackground);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_background)
        AppCompatImageView imgBackground;
        @BindView(R.id.tv_activity_name)
        AppCompatTextView tvActivityName;
        @BindView(R.id.tv_activity_msg)
        AppCompatTextView tvActivityMsg;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife finds CateActivitysAdapter$ViewHolder_ViewBinding from this class's name
            // and fills the three fields.
            ButterKnife.bind(this, view);
        }

    }
}
