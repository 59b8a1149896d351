/*
 * RecyclerView adapter that draws a list of order statuses as a vertical timeline. getItemViewType
 * sorts each row into top, middle, end or only-row, and onBindViewHolder uses that type to hide
 * the connector lines above or below the status dot before filling in the time, state and hint
 * text. The data list is held by reference, so the caller must notify the adapter after changing
 * it.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.other.OrderStatus;
import com.quabeza.paopao.utils.DateUtil;

import java.util.List;

/**
 * 订单状态时间线适配器
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.MyViewHolder> {
    /**
     * Row kinds for the timeline ends; each kind gets its own pool of reused holders.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_END = 2;
    private static final int TYPE_ONLY = 3;
    public Context mcontext;
    private List<OrderStatus.DataBean> mData;

    public StatusAdapter(Context context, List<OrderStatus.DataBean> data) {
        mcontext = context;
        mData = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(mcontext).inflate(R.layout.item_status, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // RecyclerView reuses a holder only for rows of the same view type, so the hidden lines
        // set below never leak into a row of another type.
        if (holder.getItemViewType() == TYPE_TOP) {
            holder.viewTop.setVisibility(View.INVISIBLE);
        } else if (holder.getItemViewType() != TYPE_NORMAL) {
            // A lone row hides both connectors, and an end row hides the lower connector and the
            // separator line; both swap in the icon_shape background for the dot.
            if (holder.getItemViewType() == TYPE_ONLY) {
                holder.viewTop.setVisibility(View.INVISIBLE);
                holder.viewBottom.setVisibility(View.INVISIBLE);
                holder.imgStatus.setBackgroundResource(R.drawable.icon_shape);
            } else if (holder.getItemViewType() == TYPE_END) {
                holder.viewBottom.setVisibility(View.INVISIBLE);
                holder.imgStatus.setBackgroundResource(R.drawable.icon_shape);
                holder.view.setVisibility(View.INVISIBLE);
            }
        }

        OrderStatus.DataBean status = mData.get(position);
        // The status time is formatted with the pattern yyyy-MM-dd HH:mm before it is shown.
        String Date = DateUtil.longToString(status.getTime(), "yyyy-MM-dd HH:mm");
        holder.tvStatusData.setText(Date);
        holder.tvStatusName.setText(status.getState());
        if (position == 0) {
            holder.tvStatusHint.setText("订单号：" + status.getOrnum());
        } else if (1 == position || 5 == position) {
            holder.tvStatusHint.setText("");
        }
        // This runs on every row after the branches above, so the hint always ends up as the
        // status content.
        holder.tvStatusHint.setText(status.getContent());

    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so no bind or type lookup runs on it.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = TYPE_NORMAL;
        // The single-row test comes first, so one row becomes TYPE_ONLY rather than TYPE_TOP; with
        // 3 rows, positions 0, 1 and 2 become TOP, NORMAL and END, and with 2 rows, TOP and END.
        if (mData.size() == 1) {
            viewType = TYPE_ONLY;
        } else if (position == 0) {
            viewType = TYPE_TOP;
        } else if (position == mData.size() - 1) {
            viewType = TYPE_END;
        }
        return viewType;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_statusName)
        AppCompatTextView tvStatusName;
        @BindView(R.id.tv_statusData)
        AppCompatTextView tvStatusData;
        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.img_status)
        AppCompatImageView imgStatus;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.tv_statusHint)
        AppCompatTextView tvStatusHint;
        @BindView(R.id.view_line)
        View view;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
