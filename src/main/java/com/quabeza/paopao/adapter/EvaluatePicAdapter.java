/*
 * Loads each picture path of the evaluate screen into a cell with Glide. It registers the delete
 * view and the picture view as child click targets, so the caller's BaseQuickAdapter child-click
 * listener can tell a delete tap from a picture tap.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.ui.activity.CommitEvaluateActivity;

import java.util.List;

public class EvaluatePicAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    private Context context;

    public EvaluatePicAdapter(int layoutResId, List<String> data, CommitEvaluateActivity activity) {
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
                .into((ImageView) holder.getView(R.id.iv_fUrl));
        // Only registers the ids; what a tap does is decided by the listener set with
        // setOnItemChildClickListener.
        holder.addOnClickListener(R.id.iv_deleted);
        holder.addOnClickListener(R.id.iv_fUrl);
    }

}
