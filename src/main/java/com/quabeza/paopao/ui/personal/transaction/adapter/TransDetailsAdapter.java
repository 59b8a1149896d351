/*
 * Fills each row of a transaction-detail list from TransDetails.DataBean entries. BaseQuickAdapter
 * inflates item_trans_details for a row and creates a ViewHolder, whose constructor binds its text
 * views through ButterKnife. convert() then copies one bean's strings into those views, choosing
 * the status label and the amount's sign from the bean's status.
 */
package com.quabeza.paopao.ui.personal.transaction.adapter;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.ui.personal.transaction.bean.TransDetails;

public class TransDetailsAdapter extends BaseQuickAdapter<TransDetails.DataBean, TransDetailsAdapter.ViewHolder> {

    public TransDetailsAdapter() {
        super(R.layout.item_trans_details);
    }

    @Override
    protected void convert(ViewHolder helper, TransDetails.DataBean item) {
        // details_time must contain a space. For "D T", split gives ["D", "T"], so the day view
        // shows D and the time view shows T. Text after a second space is dropped, and a value
        // with no space leaves split[1] out of range.
        String[] split = item.getDetails_time().split(" ");
        helper.tvDetailsDay.setText(split[0]);
        helper.tvDetailsTime.setText(split[1]);
        helper.tvDetailsFangshi.setText(item.getDetails_fangshi());
        // Only an exact "支付" status takes this branch, showing "消费金额" and the amount prefixed with
        // "-", so "12.5" is shown as "-12.5". Any other status, null included, shows "退款方式" with a
        // "+" prefix. The sign is added by string concatenation, so the amount text is shown
        // exactly as received.
        if ("支付".equals(item.getDetails_zhuangtai()))
        {
            helper.tvDetailsStuats.setText("消费金额");
            helper.tvDetailsMoney.setText("-"+item.getDetails_money());
        }else
        {
            helper.tvDetailsStuats.setText("退款方式");
            helper.tvDetailsMoney.setText("+"+item.getDetails_money());
        }

        helper.tvDetailsType.setText(item.getDetails_type());
        helper.tvDetailsXiangqing.setText(item.getDetails_xiangqing());
        helper.tvOrderNumber.setText(item.getOrder_number());

    }

    @Override
    public int getItemCount() {
        // Counts only the entries in mData, returning 0 while the list is null.
        return mData!=null?mData.size() :0;
    }

    /**
     * The fields are package-private so that the binding class in this package can assign them
     * directly.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_details_day)
        AppCompatTextView tvDetailsDay;
        @BindView(R.id.tv_details_time)
        AppCompatTextView tvDetailsTime;
        @BindView(R.id.tv_details_type)
        AppCompatTextView tvDetailsType;
        @BindView(R.id.tv_details_fangshi)
        AppCompatTextView tvDetailsFangshi;
        @BindView(R.id.tv_order_number)
        AppCompatTextView tvOrderNumber;
        @BindView(R.id.tv_details_money)
        AppCompatTextView tvDetailsMoney;
        @BindView(R.id.tv_details_stuats)
        AppCompatTextView tvDetailsStuats;
        @BindView(R.id.tv_details_xiangqing)
        AppCompatTextView tvDetailsXiangqing;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
