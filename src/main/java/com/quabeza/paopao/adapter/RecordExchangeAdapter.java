/*
 * Fills exchange-record rows for the integral mall screen. Each row shows the entry's record
 * contents and record time exactly as the bean gives them, with no formatting.
 */
package com.quabeza.paopao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.IntegralMallBean;
import com.quabeza.paopao.ui.activity.IntegralMallActivity;

public class RecordExchangeAdapter extends BaseQuickAdapter {
    private IntegralMallActivity activity;

    public RecordExchangeAdapter(int layoutResId, IntegralMallActivity activity) {
        super(layoutResId);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        // The cast throws ClassCastException if the adapter's data holds any other type.
        IntegralMallBean.ExchangeRuleListBean bean = (IntegralMallBean.ExchangeRuleListBean) o;
        bindRecord(baseViewHolder, bean);
    }

    protected void bindRecord(BaseViewHolder helper, IntegralMallBean.ExchangeRuleListBean bean) {
        helper.setText(R.id.tv_content, bean.getRecordContents());
        helper.setText(R.id.tv_date, bean.getRecordAdtime());
    }
}
