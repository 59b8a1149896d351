/*
 * Shows an order's reminder history as a vertical timeline, one item_reminder row per entry.
 * getItemViewType classes each row as the first, middle, last or only entry. onBindViewHolder uses
 * that class to hide the connector line above or below the status image, or both. It then fills in
 * the reminder count, the optional reply and the formatted time.
 */
package com.quabeza.paopao.ui.personal.order.details.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.other.OrderReminderList;
import com.quabeza.paopao.utils.DateUtil;

import java.util.List;

/**
 * @description:订单详情-催单返回的数据
 * @PackageName :com.quabeza.paopao.ui.personal.order.details.adapter
 * @ClassName ReminderAdapter
 */
public class ReminderAdapter extends RecyclerView.Adapter<ReminderAdapter.myViewHolder> {

    private Context context;

    private List<OrderReminderList> mdata;

    /**
     * Row classes for the timeline. They decide which connector lines are hidden, and every class
     * uses the same layout.
     */
    private static final int TYPE_TOP = 0;
    private static final int TYPE_NORMAL = 1;
    private static final int TYPE_END = 2;
    private static final int TYPE_ONLY = 3;

    public ReminderAdapter(Context context, List<OrderReminderList> mdata) {
        this.context = context;
        this.mdata = mdata;
    }

    @Override
    public myViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        myViewHolder holder = new myViewHolder(LayoutInflater.from(context).inflate(R.layout.item_reminder, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(myViewHolder holder, int position) {
        // RecyclerView reuses a holder only for rows of the same view type, so the connectors
        // hidden here match that type. Middle rows keep both lines.
        if (holder.getItemViewType() == TYPE_TOP) {    //顶部
            holder.viewTop.setVisibility(View.INVISIBLE);
        } else if (holder.getItemViewType() == TYPE_NORMAL) {  //中间
        } else if (holder.getItemViewType() == TYPE_ONLY) { //仅一条
            holder.viewTop.setVisibility(View.INVISIBLE);
            holder.viewBottom.setVisibility(View.INVISIBLE);
        } else if (holder.getItemViewType() == TYPE_END) {
            holder.viewBottom.setVisibility(View.INVISIBLE);
        }

        String num = mdata.get(position).getOrderNum();
        // Builds the reminder count label in Chinese, so num 2 gives 第2次催单.
        holder.tvReminderNum.setText("第" + num + "次催单");

        String replayMessage = mdata.get(position).getReplayMessage();
        // The reply view is hidden when there is no reply and made visible again otherwise, so a
        // reused holder never shows an old reply.
        if (TextUtils.isEmpty(replayMessage)) {
            holder.tvReminderMsg.setVisibility(View.GONE);
        } else {
            holder.tvReminderMsg.setVisibility(View.VISIBLE);
            holder.tvReminderMsg.setText(replayMessage);
        }

        /**
         * 催单时间转换
         *
         * 时间戳转换
         */
        String time = DateUtil.longToString(mdata.get(position).getReminderTime(), "yyyy-MM-dd HH:mm");
        holder.tvReminderTime.setText(time);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an entry's id changes when rows are inserted or removed before
        // it.
        return position;
    }

    @Override
    public int getItemCount() {
        return mdata != null ? mdata.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // This is checked before the position tests so that a one-item list is not classed as the
        // top row. With 3 entries, positions 0, 1 and 2 give TYPE_TOP, TYPE_NORMAL and TYPE_END,
        // and with 2 entries they give TOP then END. A null list never reaches this method because
        // getItemCount returns 0.
        if (mdata.size() == 1) {
            return TYPE_ONLY;
        }
        if (position == 0) {
            return TYPE_TOP;
        }
        if (position == mdata.size() - 1) {
            return TYPE_END;
        }
        return TYPE_NORMAL;
    }

    class myViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.view_top)
        View viewTop;
        @BindView(R.id.img_status)
        AppCompatImageView imgStatus;
        @BindView(R.id.view_bottom)
        View viewBottom;
        @BindView(R.id.tv_reminder_num)
        AppCompatTextView tvReminderNum;
        @BindView(R.id.tv_reminder_time)
        AppCompatTextView tvReminderTime;
        @BindView(R.id.tv_reminder_msg)
        AppCompatTextView tvReminderMsg;

        public myViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
