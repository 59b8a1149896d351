/*
 * Shows order reminders as a vertical timeline. Each row has a status icon with a view above it
 * and a view below it, plus the reminder count text, an optional reply message and the formatted
 * reminder time. The view type chosen by position decides which of the top and bottom views bind
 * hides, so the first row, the last row and a single row each look different. Row views are bound
 * through ButterKnife when a holder is created.
 */
package com.quabeza.paopao.adapter;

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
import com.quabeza.paopao.entity.OrderReminderList;
import com.quabeza.paopao.utils.DateUtils;

import java.util.List;

public class ReminderAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<OrderReminderList> reminders;

    /**
     * With this constructor, context and reminders stay null, so getItemCount returns 0 and no
     * rows are ever created or bound.
     */
    public ReminderAdapter() {
    }

    public ReminderAdapter(Context context, List<OrderReminderList> reminders) {
        this.context = context;
        this.reminders = reminders;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createReminderHolder(parent ,viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindReminderHolder((myViewHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return reminders != null ? reminders.size() : 0;
    }

    // 0: first item, 1: middle item, 2: last item, 3: only item
    @Override
    public int getItemViewType(int position) {
        // The single-item check has to come first, because in a list of one, position 0 is both
        // the first and the last row. Type 3 hides both views instead of only one.
        if (reminders.size() == 1) {
            return 3;
        }
        if (position == 0) {
            return 0;
        } else if (position == reminders.size() - 1) {
            return 2;
        } else {
            return 1;
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an item's id changes when items before it are inserted or
        // removed.
        return position;
    }

    public myViewHolder createReminderHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_reminder, parent, false);
        return new myViewHolder(inflate);
    }

    public void bindReminderHolder(myViewHolder holder, int position) {
        // RecyclerView recycles holders only within the same view type, so a holder's type never
        // changes. The visibility set here therefore never needs to be reset. INVISIBLE keeps the
        // view's space in the layout.
        if (holder.getItemViewType() == 0) {
            holder.viewTop.setVisibility(View.INVISIBLE);
        } else if (holder.getItemViewType() == 1) {
        } else if (holder.getItemViewType() == 3) {
            holder.viewTop.setVisibility(View.INVISIBLE);
            holder.viewBottom.setVisibility(View.INVISIBLE);
        } else if (holder.getItemViewType() == 2) {
            holder.viewBottom.setVisibility(View.INVISIBLE);
        }
        String orderNum = reminders.get(position).getOrderNum();
        // orderNum is put into the text as it is, so "2" becomes "第2次催单".
        holder.tvReminderNum.setText("第" + orderNum + "次催单");
        String replayMessage = reminders.get(position).getReplayMessage();
        // Reused holders can come back with a hidden message, so the non-empty branch must set
        // VISIBLE again as well as the text.
        if (TextUtils.isEmpty(replayMessage)) {
            holder.tvReminderMsg.setVisibility(View.GONE);
        } else {
            holder.tvReminderMsg.setVisibility(View.VISIBLE);
            holder.tvReminderMsg.setText(replayMessage);
        }
        // The reminder time is shown as year-month-day and 24-hour minutes, using DateUtils.
        String date = DateUtils.format(reminders.get(position).getReminderTime(), "yyyy-MM-dd HH:mm");
        holder.tvReminderTime.setText(date);
    }


    /**
     * This is a non-static inner class, so each holder keeps a reference to its adapter. Its
     * annotated fields are filled in by the binding class when the constructor calls
     * ButterKnife.bind.
     */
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
