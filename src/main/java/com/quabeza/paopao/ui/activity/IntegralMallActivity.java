/*
 * Shows the points mall screen: the user's points balance, a two-column grid of exchangeable
 * vouchers and a list of exchange records. initView builds both RecyclerViews and their adapters.
 * initData sends a signed request through the presenter, and the presenter's callback showMallData
 * fills the balance text and both adapters, so it depends on initView having created them. The
 * static current field lets other code reach the live screen and call reload, which repeats the
 * request. The static integral field keeps the last balance for getIntegral2.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.IntegralVoucherAdapter;
import com.quabeza.paopao.adapter.RecordExchangeAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.IntegralMallBean;
import com.quabeza.paopao.mvp.contract.IntegralMallContract;
import com.quabeza.paopao.mvp.presenter.IntegralMallPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.request.IntegralMallReqs;
import com.quabeza.paopao.view.DividerGridItemDecoration;

/**
 * 积分商城
 */

public class IntegralMallActivity extends BaseActivity  implements IntegralMallContract.IntegralMallView {
    @BindView(R.id.iv_collection_banck)
    AppCompatImageView ivCollectionBanck;
    @BindView(R.id.tv_jifen_num)
    TextView tvJifenNum;
    @BindView(R.id.tv_exchange_rules)
    TextView tvExchangeRules;
    @BindView(R.id.voucher_recy)
    RecyclerView voucherRecy;
    @BindView(R.id.reEx_recy)
    RecyclerView reExRecy;
    private IntegralVoucherAdapter adapter;
    private RecordExchangeAdapter recyAdapter;
    /**
     * Assigned on every initView and cleared in onDestroy, so other code can reach the
     * current screen, for example to call reload.
     */
    public static  IntegralMallActivity current;
    /**
     * Static, so it outlives the activity and is shared across instances; it stays 0 until the
     * first showMallData call.
     */
    private static int integral;
    @Override
    protected int getContentViewId() {
        return  R.layout.integrl_mall;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Delegates to the protected createPresenter, so the concrete type stays
        // IntegralMallPresenter; initData casts mPresenter to that type.
        return createPresenter();
    }

    @Override
    protected void initView() {
         current=this;
         // Two columns, so vouchers appear in pairs; DividerGridItemDecoration draws the
         // separators between cells.
         voucherRecy.setLayoutManager(new GridLayoutManager(this,2));
         adapter=new IntegralVoucherAdapter(R.layout.item_integral_voucher,this);
         voucherRecy.addItemDecoration(new DividerGridItemDecoration(this));
        voucherRecy.setAdapter(adapter);
        reExRecy.setLayoutManager(new LinearLayoutManager(this));
        recyAdapter=new RecordExchangeAdapter(R.layout.item_record,this);
        reExRecy.setAdapter(recyAdapter);

    }

    @Override
    protected void initData() {
        // Each call builds a new request from the current token and stored sellerId, so reload
        // picks up a token that changed after the screen opened.
        IntegralMallReqs req=new IntegralMallReqs();
        req.setToken(ImApplication.getToken());
        req.setIntegrateCrm("1");
        req.setSellerId(SPUtil.getInstance().getString("sellerId"));
            String body = new Gson().toJson(req);
            // The JSON body is signed with the code "22", and the same code goes to getMallData
            // alongside the signed string.
            String info = RequestSigner.sign(body, "22");
            ((IntegralMallPresenter) mPresenter).getMallData(info,"22");

    }

    @Override
    protected void initListener() {
          ivCollectionBanck.setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View view) {
                     finish();
              }
          });
    }

    protected IntegralMallPresenter createPresenter() {
        return new IntegralMallPresenter(this);
    }
    @Override
    public void showError(String tip) {

    }

    @Override
    public void showMallData(IntegralMallBean data) {
        integral = data.getCustom().getIntegral();
        // The empty-string concatenation turns the int into text; passing the int to setText
        // directly would make TextView treat it as a string resource id.
        tvJifenNum.setText(""+data.getCustom().getIntegral());
        adapter.setNewData(data.getExchangeDataList());
        recyAdapter.setNewData(data.getExchangeRuleList());

    }

    @OnClick({R.id.tv_exchange_rules})
    public void onClick(View view) {
        view.getId();
    }

    /**
     * Static reader of the last loaded balance, usable without an activity reference; returns 0
     * before any data has arrived.
     */
    public static int getIntegral2() {
         return integral;
    }

    /**
     * The result comes back asynchronously through showMallData, which then replaces the balance
     * and both lists.
     */
    public void reload() {
        initData();
    }

    @Override
    protected void onDestroy() {
        // Clears only if no newer instance has replaced it: if screen A opens, then B sets current
        // to B, destroying A must leave current pointing at B.
        if (current == this) {
            current = null;
        }
        super.onDestroy();
    }
}
