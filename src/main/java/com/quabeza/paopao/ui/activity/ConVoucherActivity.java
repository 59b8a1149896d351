/*
 * Shows the vouchers passed in under "voucherList" and lets the user pick one. A pick is accepted
 * only if the voucher is not expired and the order total from "endPrice" meets its threshold; the
 * result is returned through setResult. A separate "no voucher" view returns voucherId "-1".
 * initView must store the list before initData uses it. initData then builds a new adapter and a
 * new flag array each time it runs, including on refresh, and marks any earlier choice passed as
 * "voucherPosition".
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.ConVoucherAdapter;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.VerifySucessBean;
import com.quabeza.paopao.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * Voucher picker. It returns the chosen voucher's value, list index and id through setResult. The
 * refresh callback onRefresh rebuilds the list by rerunning initData.
 */
public class ConVoucherActivity extends BaseActivity implements OnRefreshListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    /**
     * Overwritten with each instance whose initView runs; cleared when that instance is destroyed.
     */
    public static ConVoucherActivity instance = null;
    @BindView(R.id.waimai_vouchers)
    RecyclerView waimaiVouchers;
    @BindView(R.id.tv_no_voucher)
    TextView tvNoVoucher;
    @BindView(R.id.rl_no_order)
    RelativeLayout rlNoOrder;
    @BindView(R.id.refresh)
    SmoothRefreshLayout refresh;
    /**
     * Read from the intent in initView. initData calls size() on it, so the caller must always
     * supply the "voucherList" extra.
     */
    private List<VerifySucessBean.VoucherListBean> vouchers;
    /**
     * Has the same length and indexing as vouchers. It is rebuilt on every initData call, so a
     * refresh clears any flag set by a click.
     */
    private boolean[] checkedVouchers;//已选中的优惠券
    /**
     * If the "endPrice" extra is absent it is 0, and then any voucher with a positive condition is
     * rejected.
     */
    private double endPrice;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_voucher;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // onDestroy clears this only if it still points to this instance, so destroying an older
        // instance does not wipe out a newer one.
        instance = this;
        vouchers = (List<VerifySucessBean.VoucherListBean>) getIntent().getSerializableExtra("voucherList");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    protected void initData() {
        endPrice = getIntent().getDoubleExtra("endPrice", 0);
        // With an empty list no adapter or flag array is created, and the empty-state layout
        // replaces the list.
        if (vouchers.size() > 0) {
            checkedVouchers = new boolean[vouchers.size()];
            LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
            final ConVoucherAdapter adapter = new ConVoucherAdapter(this, vouchers);
            waimaiVouchers.setLayoutManager(manager);
            waimaiVouchers.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            adapter.setOnItemClickListener(new ConVoucherAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                        // An already-selected voucher just finishes the screen without calling
                        // setResult again.
                        if (!checkedVouchers[position]) {
                            // Comparing the literal "1" first means a null expiry value counts as
                            // not expired instead of throwing.
                            if ("1".equals(vouchers.get(position).getIsExpired())) {
                                ToastUtils.show(ConVoucherActivity.this, "该优惠券已过期");
                            } else {
                                // The check is strict, so a voucher is allowed when the total
                                // equals its condition. For example, with endPrice 30, a condition
                                // of 50 is rejected and a condition of 30 is accepted.
                                if (endPrice < Double.valueOf(vouchers.get(position).getCondition().doubleValue())) {
                                    ToastUtils.show(ConVoucherActivity.this, "不满足使用优惠券条件");
                                } else {
                                    adapter.setSelection(position, true);
                                    adapter.notifyDataSetChanged();
                                    checkedVouchers[position] = true;
                                    Intent intent = new Intent();
                                    intent.putExtra("voucherPrice", vouchers.get(position).getCouponValue());
                                    // The index is sent as a String, such as "2" for position 2,
                                    // which is the same form that voucherPosition is parsed from
                                    // below.
                                    intent.putExtra("position", position+"");
                                    intent.putExtra("voucherId", vouchers.get(position).getUserVoucherId());
                                    setResult(RESULT_OK, intent);
                                    finish();
                                }
                            }
                        } else {
                            finish();
                        }
                }
            });
            // A non-empty voucherPosition must be a decimal index within the list's range.
            // Otherwise parseInt or the array access throws.
            String stringExtra = getIntent().getStringExtra("voucherPosition");
            if (!TextUtils.isEmpty(stringExtra)) {
                checkedVouchers[Integer.parseInt(stringExtra)] = true;
                adapter.setSelection(Integer.parseInt(stringExtra), true);
                adapter.notifyDataSetChanged();
            }
        } else {
            rlNoOrder.setVisibility(View.VISIBLE);
            refresh.setVisibility(View.GONE);
        }


    }

    @Override
    protected void initListener() {
        tvNoVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                // Empty price and position together with voucherId "-1" are how this screen
                // reports that no voucher was chosen.
                intent.putExtra("voucherPrice", "");
                intent.putExtra("position", "");
                intent.putExtra("voucherId", "-1");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Returns 0 until initData has read the "endPrice" extra.
     */
    public double getEndPrice() {
        return endPrice;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Rerunning initData reads the intent extras again, so the selection goes back to the
        // passed voucherPosition and any flags set by clicks are lost.
        initData();
    }
}
