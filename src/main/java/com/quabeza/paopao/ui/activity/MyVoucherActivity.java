/*
 * Lists the user's vouchers and, when started with the extra "from" set to "Confirm", lets the
 * user pick one and returns it as the activity result. initData serializes a MyVoucherResq to JSON
 * with Gson, signs it with RequestSigner under the key "22", and asks VoucherPresenter to load.
 * The presenter answers through onVouchersLoaded, showEmptyState or onLoadFailed, and each of
 * these ends the pull-to-refresh. A pull refresh calls initData again. The vouchers list and the
 * checkedState array run parallel to the adapter's rows, and onItemClick reads both by row
 * position.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.VoucherAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.VoucherResp;
import com.quabeza.paopao.mvp.contract.VoucherContract;
import com.quabeza.paopao.mvp.presenter.VoucherPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.MyVoucherResq;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;

public class MyVoucherActivity extends BaseActivity implements
        BaseQuickAdapter.OnItemClickListener, VoucherContract.VoucherView, SmoothRefreshLayout.OnRefreshListener {

    @BindView(R.id.waimai_vouchers)
    RecyclerView waimaiVouchers;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.refresh)
    SmoothRefreshLayout refresh;
    /**
     * Holds the same items as the adapter after each load, so an adapter position indexes straight
     * into this list.
     */
    private List<VoucherResp.UserVoucheListBean> vouchers = new ArrayList<>();
    @BindView(R.id.tv_no_voucher)
    TextView tvNoVoucher;
    @BindView(R.id.rl_no_order)
    RelativeLayout rlNoOrder;
    private VoucherAdapter voucherAdapter;
    /**
     * Only the exact value "Confirm" turns on pick mode. Any other value, or none, leaves the list
     * read-only.
     */
    private String sourceFrom;
    /**
     * The order amount from the extras, 0 when absent. A voucher can only be picked if its coupon
     * value is no greater than this amount.
     */
    private double endPrice;
    /**
     * The previously chosen row as decimal text, such as "2". It is parsed with Integer.parseInt
     * to preselect that row.
     */
    private String voucherPosition;
    /**
     * One flag per voucher, allocated only in pick mode. It stays null otherwise, and only
     * pick-mode code reads it.
     */
    private boolean[] checkedState;
    /**
     * Set to the latest instance in initView and cleared in onDestroy if it still refers to it.
     */
    public static MyVoucherActivity instance;


    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void onDestroy() {
        // Clears the static reference only if it still points here, so destroying an older screen
        // does not wipe out a newer instance that a later initView stored.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        instance = this;
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        waimaiVouchers.setLayoutManager(manager);
        voucherAdapter = new VoucherAdapter(R.layout.item_voucher, this);
        waimaiVouchers.setAdapter(voucherAdapter);
        refresh.setHeaderView(new RefreshHeaderView(this));
        // All three extras are read into fields here because onVouchersLoaded and onItemClick
        // decide their behaviour from them.
        voucherPosition = getIntent().getStringExtra("voucherPosition");
        sourceFrom = getIntent().getStringExtra("from");//"Confirm"
        endPrice = getIntent().getDoubleExtra("endPrice", 0);
    }

    @Override
    protected void initData() {
        // The token, the integrate flag "1" and the source "1" make up the whole request body
        // before it is turned into JSON and signed.
        MyVoucherResq resq = new MyVoucherResq();
        resq.setToken(ImApplication.getToken());
        resq.setIntegrateCrm("1");
        resq.setSouce("1");
        String reqString = new Gson().toJson(resq);
        // The same key string "22" is used to sign and is also passed to the presenter with the
        // signed text.
        String encrypt = RequestSigner.sign(reqString, "22");
        ((VoucherPresenter) mPresenter).loadVouchers(encrypt, "22");
    }

    @Override
    protected void initListener() {
        voucherAdapter.setOnItemClickListener(this);
        refresh.setOnRefreshListener(this);
        // Choosing "no voucher" still returns RESULT_OK, but with empty price and position and
        // voucherId "-1", which lets the caller tell it apart from a real pick.
        tvNoVoucher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("voucherPrice", "");
                intent.putExtra("position", "");
                intent.putExtra("voucherId", "-1");
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_my_voucher;
    }

    protected VoucherPresenter createPresenter() {
        return new VoucherPresenter(this);
    }

    @Override
    public void showEmptyState() {
        // Stops the refresh indicator, then swaps the list for the empty-state layout.
        refresh.refreshComplete();
        rlNoOrder.setVisibility(View.VISIBLE);
        refresh.setVisibility(View.GONE);
        // The same MessageEvent text is posted here and in onVouchersLoaded, so subscribers get it
        // whether or not any vouchers came back.
        EventBus.getDefault().post(new MessageEvent("修改成功"));
    }

    @Override
    public void onVouchersLoaded(VoucherResp voucherResp) {
        EventBus.getDefault().post(new MessageEvent("修改成功"));
        // Clearing before adding makes the list match only the latest response, so positions still
        // line up after a refresh.
        vouchers.clear();
        vouchers.addAll(voucherResp.getUserVoucheList());
        if ("Confirm".equals(sourceFrom)) {
            // The array is sized to the new list on every load, so each row has one flag and
            // earlier selections are dropped.
            checkedState = new boolean[vouchers.size()];
            if (!TextUtils.isEmpty(voucherPosition)) {
                // For example, voucherPosition "2" marks the third row selected in the adapter and
                // sets checkedState[2], so tapping that row again just closes the screen.
                voucherAdapter.setSelectedPosition(Integer.parseInt(voucherPosition), true);
                checkedState[Integer.parseInt(voucherPosition)] = true;
            }
            voucherAdapter.setCheckMode(true);
            voucherAdapter.setNewData(voucherResp.getUserVoucheList());
            tvNoVoucher.setVisibility(View.VISIBLE);
        } else {
            // Outside pick mode the "no voucher" option is hidden and rows show no check state.
            tvNoVoucher.setVisibility(View.GONE);
            voucherAdapter.setCheckMode(false);
            voucherAdapter.setNewData(voucherResp.getUserVoucheList());
        }
        refresh.refreshComplete();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (adapter instanceof VoucherAdapter) {
            // Taps are ignored unless the screen was opened in pick mode, where checkedState
            // exists.
            if ("Confirm".equals(sourceFrom)) {
                boolean checked = checkedState[position];
                // Tapping a row that is already checked closes the screen without setting a new
                // result.
                if (!checked) {
                    // A voucher whose expiry flag is "1" is refused with a toast, and the screen
                    // stays open.
                    if ("1".equals(vouchers.get(position).getIsExpired())) {
                        ToastUtils.show(this, "该优惠券已过期");
                        return;
                    }
                    // The coupon value is parsed as a double and compared with the order amount.
                    // With endPrice 15, a coupon of "20" is refused because 15 < 20, while "10" is
                    // accepted.
                    if(endPrice < Double.valueOf(vouchers.get(position).getCouponValue())){
                        ToastUtils.show(this, "不满足使用优惠券条件");
                        return;
                    }
                    ((VoucherAdapter) adapter).setSelectedPosition(position, true);
                    adapter.notifyDataSetChanged();
                    checkedState[position] = true;
                    // The position is returned as text in the same form that initView reads as
                    // voucherPosition.
                    Intent intent = new Intent();
                    intent.putExtra("voucherPrice", vouchers.get(position).getCouponValue());
                    intent.putExtra("position", position + "");
                    intent.putExtra("voucherId", vouchers.get(position).getUserVoucherId());
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    finish();
                }
            }
        }
    }


    @Override
    public void onLoadFailed(String failReason) {
        // The refresh indicator is stopped on failure too, so it does not keep spinning. The
        // current list is left unchanged.
        refresh.refreshComplete();
        ToastUtils.show(this, failReason);
    }

    /**
     * Exposes the order amount taken from the extras.
     */
    public double getEndPrice() {
        return endPrice;
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Only a real refresh, not a load-more, reloads the list. A refresh always starts the full
        // request again.
        if (isRefresh) {
            initData();
        }
    }

    @Override
    public void onRefreshComplete(boolean isLoadMore) {

    }
}
