/*
 * Shows the user's saved addresses and lets them refresh, add, edit, delete, mark one as default
 * or, when opened for picking, return one to the caller. Each server call builds an AddressReqs
 * with the stored token, serialises it with Gson, encodes it and passes it to the presenter, which
 * answers through the contract callbacks. A fetched list lands in onGetAddressSuccess, and
 * onSuccess reloads the list through initData. Add and edit both open EditAddressActivity with
 * request code TO_UPDATE, and a RESULT_OK from it also triggers a reload.
 */
package com.quabeza.paopao.ui.personal.address;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.request.AddressReqs;
import com.quabeza.paopao.bean.response.personal.AddressResp;
import com.quabeza.paopao.ui.personal.address.adapter.MyAddressAdapter;
import com.quabeza.paopao.ui.personal.address.mvp.AddressContract;
import com.quabeza.paopao.ui.personal.address.mvp.AddressPresenter;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class MyAddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View, SmoothRefreshLayout.OnRefreshListener, LoadingLayout.OnReloadListener, BaseQuickAdapter.OnItemChildClickListener, MyAddressAdapter.OnItemCheckedChangeListener, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_adress_select)
    RecyclerView rvAddress;
    @BindView(R.id.btn_new_adress)
    AppCompatTextView btnNewAdress;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.swipeRefresh)
    SmoothRefreshLayout swipeRefresh;

    /**
     * TO_ADD is sent as the editor's intent flags for a new address, while TO_UPDATE is the
     * request code for both adding and editing.
     */
    public static final int TO_ADD = 0;
    public static final int TO_UPDATE = 1;

    private MyAddressActivity mContext;
    private MyAddressAdapter adapter;
    private String token;
    private KProgressHUD kProgressHUD;

    @OnClick(2131296596)
    public void onBack() {
        onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_adress;
    }

    @Override
    protected void initView() {
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setCancellable(false);
        mContext = this;
        swipeRefresh.setHeaderView(new RefreshHeaderView(this));
        rvAddress.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyAddressAdapter();
        rvAddress.setAdapter(adapter);

    }

    @Override
    protected void initData() {
        // The token is re-read on every load, and deletes and default changes reuse the value read
        // at the last load.
        token = (String) SPUtil.getData(mContext, "token", "");
        AddressReqs data = new AddressReqs();
        data.setToken(token);
        // Refresh, reload, onSuccess and the editor's result all call this, so each of them
        // fetches the whole list again.
        mPresenter.getAddress(DeCodeUtil.encode(new Gson().toJson(data), "22"), "22");
    }

    @Override
    protected void initListener() {
        swipeRefresh.setOnRefreshListener(this);
        layoutLoading.setOnReloadListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemCheckedChangeListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected AddressPresenter onCreatePresenter() {
        return new AddressPresenter(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Add and edit both use TO_UPDATE, so either saved form triggers a reload; a cancelled
        // editor does not.
        if (requestCode == TO_UPDATE && resultCode == RESULT_OK) {
            initData();
        }

    }

    @OnClick(R.id.btn_new_adress)
    public void onClick() {
        Intent intent = new Intent(this, EditAddressActivity.class);
        // 0 differs from the 1 used in updataAddress, so the editor opens with an empty form.
        intent.setFlags(TO_ADD);
        startActivityForResult(intent, TO_UPDATE);
    }

    @Override
    public void onBackPressed() {
        // finish() follows the default back handling, which the back button bound in onBack also
        // uses.
        super.onBackPressed();
        finish();
    }

    @Override
    public void onGetAddressSuccess(List<AddressResp.AddressBean> data) {

        // Status 0 is set before the list is handled, and refreshComplete stops the
        // pull-to-refresh header started by onRefreshBegin.
        layoutLoading.setStatus(0);
        swipeRefresh.refreshComplete();
        // An empty list shows the empty state instead of calling setNewData.
        if (data.isEmpty()) {
            onEmpty();
        } else {
            adapter.setNewData(data);
        }

    }

    @Override
    public void onEmpty() {
        layoutLoading.setEmptyImage(R.mipmap.icon_no_address);
        layoutLoading.setEmptyText("暂无地址");
        layoutLoading.setStatus(1);
    }

    @Override
    public void onSuccess(String msg) {
        // The list is fetched again, so the result of a successful change shows without a manual
        // refresh.
        initData();
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailed(String msg) {
        layoutLoading.setStatus(2);
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toLogin() {
        Toast.makeText(mContext, "登录信息改变，请重新登录", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress() {
        kProgressHUD.show();
    }

    @Override
    public void hidenProgress() {
        kProgressHUD.dismiss();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        initData();
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }

    @Override
    public void onReload(View v) {
        // Status 4 is set before reloading; the reply then sets 0 in onGetAddressSuccess, 1 in
        // onEmpty or 2 in onFailed.
        layoutLoading.setStatus(4);
        initData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

        switch (view.getId()) {
            case R.id.tv_deleter:
                // The adapter callback is untyped, so the item is cast to AddressBean.
                deleterAddress((AddressResp.AddressBean) adapter.getItem(position));
                break;
            case R.id.tv_compile:
                updataAddress((AddressResp.AddressBean) adapter.getItem(position));
                break;
        }

    }

    private void deleterAddress(AddressResp.AddressBean item) {
        AddressReqs addressReqs = new AddressReqs();
        addressReqs.setToken(token);
        // Only the token and the item's id go into the delete request.
        addressReqs.setId(item.getId());
        String encode = DeCodeUtil.encode(new Gson().toJson(addressReqs), "22");
        mPresenter.delAddress(encode, "22");
    }


    @SuppressLint("WrongConstant")
    private void updataAddress(AddressResp.AddressBean item) {
        Intent intent = new Intent(this, EditAddressActivity.class);
        // Flag 1 makes EditAddressActivity prefill from the extras below; these keys must match
        // the ones it reads.
        intent.setFlags(1);
        intent.putExtra("id", item.getId());
        intent.putExtra("userName", item.getUserName());
        intent.putExtra("userPhone", item.getUserPhone());
        intent.putExtra("location", item.getLocation());
        intent.putExtra("doorplate", item.getDoorplate());
        intent.putExtra("latitude", item.getLatitude());
        intent.putExtra("longitude", item.getLongitude());
        intent.putExtra("cityCode", item.getCityCode());
        startActivityForResult(intent, TO_UPDATE);
    }


    @Override
    public void checked(AddressResp.AddressBean item, boolean isChecked) {
        if (isChecked) {
            setAdressDefault(item.getId());
        }
    }

    private void setAdressDefault(String id) {
        AddressReqs addressReqs = new AddressReqs();
        addressReqs.setToken(token);
        addressReqs.setId(id);
        String encode = DeCodeUtil.encode(new Gson().toJson(addressReqs), "22");
        mPresenter.setDefault(encode, "22");
    }


    /**
     * A row tap returns a result only when picking; otherwise it does nothing, and editing goes
     * through the tv_compile child view.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // opened for picking an address: hand the chosen one back to the caller
        if (getIntent().getFlags() == 0x0A01 || getCallingActivity() != null) { // the older screens pick by starting for a result
            AddressResp.AddressBean item = (AddressResp.AddressBean) adapter.getItem(position);
            Intent intent = new Intent();
            // Unlike the edit extras, the pick result also carries the full address string.
            intent.putExtra("id", item.getId());
            intent.putExtra("userName", item.getUserName());
            intent.putExtra("address", item.getAddress());
            intent.putExtra("userPhone", item.getUserPhone());
            intent.putExtra("location", item.getLocation());
            intent.putExtra("doorplate", item.getDoorplate());
            intent.putExtra("latitude", item.getLatitude());
            intent.putExtra("longitude", item.getLongitude());
            intent.putExtra("cityCode", item.getCityCode());
            setResult(RESULT_OK, intent);
            finish();
        }

    }
}
