/*
 * Lists vouchers for selection. Each row shows a voucher's condition, value, name, type and expiry
 * from the list passed in. A row is dimmed when the order price from ConVoucherActivity.instance
 * is positive but below the voucher's condition, or when the voucher is expired. The one checked
 * row comes from the position and flag stored by setSelection. Row clicks go with their layout
 * position to the listener set by setOnItemClickListener. Since setSelection stores state without
 * notifying, the caller has to refresh the adapter for check boxes to redraw.
 */
package com.quabeza.paopao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.VerifySucessBean;
import com.quabeza.paopao.ui.activity.ConVoucherActivity;

import java.util.List;

//选择代金券 适配器
public class ConVoucherAdapter extends RecyclerView.Adapter {

    private final ConVoucherActivity context;
    private OnItemClickListener itemClickListener;
    /**
     * While false, selectedPosition is ignored and every row is unchecked.
     */
    private boolean hasSelection = false;     //是否有选中项
    private int selectedPosition;             //选中的位置


    private final List<VerifySucessBean.VoucherListBean> vouchers;
    public ConVoucherAdapter(ConVoucherActivity context, List<VerifySucessBean.VoucherListBean> vouchers) {
        this.context = context;
        this.vouchers = vouchers;
    }

    /**
     * Only stores the state; rows keep their old check marks until they are rebound.
     */
    public void setSelection(int position, boolean hasSelection) {
        this.selectedPosition = position;
        this.hasSelection = hasSelection;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AblebankViewholder able = inflateViewHolder(parent, viewType);
        return able;
    }
    public AblebankViewholder inflateViewHolder(final ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the root layout attributes of item_voucher are not
        // applied as RecyclerView layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_voucher, null);
        AblebankViewholder ableHolder = new AblebankViewholder(view);
        return ableHolder;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AblebankViewholder ableHolder = (AblebankViewholder) holder;
        bindViewHolder(ableHolder, position);
    }

    public void bindViewHolder(final AblebankViewholder holder, int position) {
            //如果使用下单冲突则变灰
            double price = ConVoucherActivity.instance.getEndPrice();
            // A price of 0 or less skips this check. For example, price 15 against condition 20
            // dims the row to 0.3, while price 25 keeps it at full opacity.
            if ((price < Double.valueOf(vouchers.get(position).getCondition())) && price >0) {
                holder.voucherLayout.setAlpha((float) 0.3);

            } else {
                holder.voucherLayout.setAlpha((float) 1);

            }

            //如果代金券使用结束也变灰
            if ("1".equals(vouchers.get(position).getIsExpired())) {
                // Runs after the price check, so an expired voucher stays dimmed even when the
                // price meets its condition.
                holder.voucherLayout.setAlpha((float) 0.3);
            }

            // A condition of 0 or less is shown as having no threshold. Otherwise, for example,
            // condition 20 reads as usable from 20 yuan.
            if (vouchers.get(position).getCondition() <= 0){
                holder.messageText.setText("无门槛");
            }else {
                holder.messageText.setText("满" + vouchers.get(position).getCondition() + "元可用");
            }
            holder.moneyBoxText.setText("(" + vouchers.get(position).getVoucherName() + ")");
            holder.priceText.setText(vouchers.get(position).getCouponValue());
            holder.timeText.setText("有效期至：" + vouchers.get(position).getFailureTime());
            holder.nameText.setText(vouchers.get(position).getVoucherTypeName());

            // The check box is cleared first because holders are recycled; without this, a check
            // left over from another voucher would remain visible.
            holder.checkBox.setChecked(false);
            if (hasSelection) {
                if (position == selectedPosition) {

                    holder.checkBox.setChecked(true);
                }
            }
            // The listener is attached while binding, so a listener set after rows are bound
            // reaches only rows bound later.
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is taken when the click happens, not captured at bind time,
                        // so it matches the row's current place.
                        int layoutPosition = holder.getLayoutPosition();
                        itemClickListener.onItemClick(holder.itemView, layoutPosition);
                    }
                });
            }
        }


    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    /**
     * Finds the row's views once when the holder is created, so binding does not search the view
     * tree again.
     */
    public class AblebankViewholder extends RecyclerView.ViewHolder {
        private final TextView messageText;
        private final TextView priceText;
        private final TextView nameText;
        private final TextView moneyBoxText;
        private final TextView timeText;
        private final CheckBox checkBox;
        private final RelativeLayout voucherLayout;

        public AblebankViewholder(View itemView) {
            super(itemView);
            messageText = (TextView) itemView.findViewById(R.id.tv_voucher_message);
            priceText = (TextView) itemView.findViewById(R.id.tv_price);
            nameText = (TextView) itemView.findViewById(R.id.tv_voucher_name);
            moneyBoxText =(TextView) itemView.findViewById(R.id.tv_money_box);
            timeText = (TextView) itemView.findViewById(R.id.tv_time);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_box);
            voucherLayout = (RelativeLayout) itemView.findViewById(R.id.re_voucher);
        }
    }

    public void setOnItemClickListener(OnItemClickListener mlistener) {
        this.itemClickListener = mlistener;
    }

    /**
     * Receives the clicked row view and its layout position in the list.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
