/*
 * Loads each feedback picture path into a cell with Glide, showing the plhold drawable until the
 * image arrives. It registers the delete view and the picture view as child click targets for the
 * caller's child-click listener.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.ui.activity.FeedbackActivity;

import java.util.List;

public class FeedPicAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Context context;

    public FeedPicAdapter(int layoutResId, List<String> data, FeedbackActivity activity){
        super(layoutResId, data);
        context = activity;
    }

    @Override
    protected void convert(final BaseViewHolder holder, String s) {
        loadPicture(holder,s);
    }

    protected void loadPicture(final BaseViewHolder holder, String s) {
        ImageView deleteImg = holder.getView(R.id.iv_deleted);
        Glide
                .with(context)
                .load(s)
                .placeholder(R.drawable.plhold)
                .into((ImageView) holder.getView(R.id.iv_fUrl));
        // Registration is repeated on every bind. BaseQuickAdapter routes taps on these ids to the
        // listener set with setOnItemChildClickListener, which receives the cell position.
        holder.addOnClickListener(R.id.iv_deleted);
        holder.addOnClickListener(R.id.iv_fUrl);
    }
}
