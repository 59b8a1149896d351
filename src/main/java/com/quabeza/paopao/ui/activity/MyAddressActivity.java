/*
 * Lists the signed-in member's saved addresses and lets the user add, edit or delete them, or pick
 * one to hand back to the screen that opened it. Each load builds an AddressReqs with the cached
 * token, serializes it with Gson, signs it and passes only the signature to AddressPresenter.
 * Results come back through the AddressContract callbacks, which refill addressList and the
 * adapter or switch the LoadingLayout status. Adding and editing both open EditAddressActivity
 * with request code 1, and a RESULT_OK from it triggers a reload. Leaving through the back icon or
 * the back key finishes with RESULT_OK and the first address's fields when the list is non-empty.
 * A row tap returns the tapped address instead, unless the screen was opened with the "mine"
 * extra.
 */
package com.quabeza.paopao.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.MyAddressAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.DeliveryBean;
import com.quabeza.paopao.entity.OrderNumberBean;
import com.quabeza.paopao.mvp.contract.AddressContract;
import com.quabeza.paopao.mvp.presenter.AddressPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.bean.request.AddressReqs;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;
import com.quabeza.paopao.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * 类描述：地址管理
 */
public class MyAddressActivity extends BaseActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener, AddressContract.AddressCallback, LoadingLayout.OnLoginListener, LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener {
    @BindView(R.id.btn_new_adress)
    AppCompatTextView btnNewAdress;
    @BindView(R.id.rv_adress_select)
    RecyclerView rvAddress;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.swipeRefresh)
    SmoothRefreshLayout swipeRefresh;

    /**
     * Cached by initData only when the application token is non-empty. deleteAddress reuses it, so
     * it stays null until a load with a valid token has run.
     */
    private String token;
    private MyAddressAdapter adapter;
    /**
     * Same object as this; presenter callbacks use it as the Context for their toasts.
     */
    private MyAddressActivity self;
    private KProgressHUD loadingHud;
    /**
     * Read from the "mine" extra. When it equals "mine", row taps do not select an address.
     */
    private String mineFlag;

    @Override
    protected BasePresenter getPresenter() {
        // Each call builds a new AddressPresenter with this activity as its callback. initData and
        // deleteAddress cast mPresenter to AddressPresenter, so this must keep returning that
        // type.
        return createPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_adress;
    }

    @OnClick(R.id.iv_adress_banck)
    public void onBack() {
        finishWithResult();
    }

    @Override
    protected void initView() {
        loadingHud = new KProgressHUD(this);
        loadingHud.setCancellable(false);
        self = this;
        adapter = new MyAddressAdapter(R.layout.item_adress_select, this);
        rvAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvAddress.addItemDecoration(new SpacesItemDecoration(0, 5, Color.parseColor("#EEEEEE")));
        rvAddress.setAdapter(adapter);
        swipeRefresh.setHeaderView(new RefreshHeaderView(this));
        // Null when the extra is absent; "mine".equals(mineFlag) in onItemClick handles that case
        // without a null check.
        mineFlag = getIntent().getStringExtra("mine");
    }

    @Override
    protected void initData() {

        // A request is sent only with a non-empty token. Otherwise a toast is shown and the list,
        // the refresh indicator and the loading layout stay as they are.
        if (!TextUtils.isEmpty(ImApplication.getToken())) {
            token = ImApplication.getToken();
            AddressReqs reqs = new AddressReqs();
            reqs.setIntegrateCrm("1");
            reqs.setToken(token);
            String json = new Gson().toJson(reqs);
            // The request JSON itself is not passed on. Only the signer's output for it reaches
            // the presenter, together with the same "22" argument.
            String sign = RequestSigner.sign(json, "22");
            ((AddressPresenter) mPresenter).getAddressList(sign, "22");
        } else {
            ToastUtils.show(this, "登录过期，请重新登录");
        }
    }

    @Override
    protected void initListener() {
        layoutLoading.setOnReloadListener(this);
        layoutLoading.setOnLoginListener(this);
        adapter.setOnItemChildClickListener(this);
        adapter.setOnItemClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
    }

    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is used by both the new-address button and the edit action, so a
        // RESULT_OK from either reloads the list. A cancelled edit leaves the list unchanged.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }

    @OnClick(R.id.btn_new_adress)
    public void onClick() {
        if (!TextUtils.isEmpty(ImApplication.getToken())) {
            Intent intent = new Intent(this, EditAddressActivity.class);
            // The flags are 0 here and 1 in the edit path; apart from the edit extras, this is the
            // only difference between the two intents.
            intent.setFlags(0);
            startActivityForResult(intent, 1);
        } else {
            ToastUtils.show(this, "登录过期，请重新登录");
        }
    }

    /**
     * Mirrors the rows shown by the adapter. Item child clicks and the back-result paths index it
     * by position, so it must be refilled in the same order as the adapter data.
     */
    private List<AddressEntity.MemberAddressListBean> addressList = new ArrayList<>();

    @Override
    public void onAddressListFetched(List<AddressEntity.MemberAddressListBean> data) {
        // Stops the pull-down indicator whether the result is empty or not.
        swipeRefresh.refreshComplete();
        // Cleared before refilling so a reload does not pile up entries. For example, 3 old
        // entries followed by 2 new ones leave 2, not 5.
        if (addressList.size() > 0) {
            addressList.clear();
        }
        if (data.size() > 0) {
            layoutLoading.setStatus(0);
            addressList.addAll(data);
            // The adapter gets the data list itself, while addressList holds its own references to
            // the same elements. Adding to or removing from one list therefore does not resize the
            // other.
            adapter.setNewData(data);
        } else {
            // addressList is already empty at this point, so the back paths return an Intent with
            // no extras.
            showEmptyState();
        }
    }

    public void showEmptyState() {
        swipeRefresh.refreshComplete();
        // Sets the no-address image and text before switching the layout to status 1.
        layoutLoading.setEmptyImage(R.mipmap.icon_no_address);
        layoutLoading.setEmptyText("暂无地址");
        layoutLoading.setStatus(1);
    }

    @Override
    public void onRefreshComplete(boolean z) {

    }

    @Override
    public void onSaveSuccess(String message) {
        // Reloads from the server before showing the message, so the list includes the saved
        // change.
        initData();
        ToastUtils.show(self, message);
    }

    @Override
    public void showError(String message, int code) {
        swipeRefresh.refreshComplete();
        // Codes 1002 and 1003154 put the layout into status 5, and every other code into status 2.
        // The message is shown as a toast in both cases.
        if (code == 1002 || code == 1003154) {
            layoutLoading.setStatus(5);
        } else {
            layoutLoading.setStatus(2);
        }
        ToastUtils.show(self, message);
    }

    @Override
    public void onLoginExpired() {
        // Opens LoginActivity and finishes this screen, so going back from login does not return
        // here.
        ToastUtils.show(self, "登录信息改变，请重新登录");
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    /**
     * Required by AddressContract.AddressCallback; this screen does nothing with delivery or
     * order-number results.
     */
    @Override
    public void onDeliveryFetched(DeliveryBean bean) {

    }

    @Override
    public void onOrderNumberFetched(OrderNumberBean bean) {

    }

    /**
     * WrongConstant is suppressed because setFlags(1) below passes a plain integer instead of a
     * declared Intent flag constant.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cb_default:
                // Tapping the cb_default view deletes the address in that row, using the id taken
                // from addressList.
                deleteAddress(addressList.get(position).getId());
                break;
            case R.id.tv_editor:
                // Passes the row's fields to EditAddressActivity. Here "location" carries
                // getAddress() and "title" carries getCommunity(), while the result intents put
                // getLocation() under "location".
                Intent intent3 = new Intent(this, EditAddressActivity.class);
                intent3.putExtra("userName", addressList.get(position).getUserName());
                intent3.putExtra("userPhone", addressList.get(position).getUserPhone());
                intent3.putExtra("doorplate", addressList.get(position).getDoorplate());
                intent3.putExtra("location", addressList.get(position).getAddress());
                intent3.putExtra("id", addressList.get(position).getId());
                intent3.putExtra("cityCode", addressList.get(position).getCityCode());
                intent3.putExtra("latitude", addressList.get(position).getLatitude());
                intent3.putExtra("longitude", addressList.get(position).getLongitude());
                intent3.putExtra("title", addressList.get(position).getCommunity());
                intent3.setFlags(1);
                // Uses the same request code as the new-address button, so onActivityResult
                // reloads after a successful edit.
                startActivityForResult(intent3, 1);
                break;
        }

    }

    /**
     * Uses the token cached by initData instead of reading the application token again.
     */
    private void deleteAddress(String addressId) {
        AddressReqs reqs = new AddressReqs();
        reqs.setToken(token);
        reqs.setAddressId(addressId);
        reqs.setIntegrateCrm("1");
        String json = new Gson().toJson(reqs);
        String sign = RequestSigner.sign(json, "22");
        ((AddressPresenter) mPresenter).deleteAddress(sign, "22");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // When opened with "mine" set to "mine", the screen is browse-only: taps are ignored and
        // nothing is returned.
        if ("mine".equals(mineFlag)) {
            return;
        }
        // Reads the row from the adapter rather than from addressList, so the result matches the
        // row that is drawn.
        AddressEntity.MemberAddressListBean addressBean = (AddressEntity.MemberAddressListBean) adapter.getItem(position);
        Intent intent = new Intent();
        intent.putExtra("id", addressBean.getId());
        intent.putExtra("userName", addressBean.getUserName());
        intent.putExtra("address", addressBean.getAddress());
        intent.putExtra("userPhone", addressBean.getUserPhone());
        intent.putExtra("location", addressBean.getLocation());
        intent.putExtra("doorplate", addressBean.getDoorplate());
        intent.putExtra("latitude", addressBean.getLatitude());
        intent.putExtra("longitude", addressBean.getLongitude());
        intent.putExtra("cityCode", addressBean.getCityCode());
        // The caller receives the tapped address with RESULT_OK, and this screen closes.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onReload() {
        // Sets status 4 before requesting again. If the token is empty, initData only shows a
        // toast, so status 4 stays.
        layoutLoading.setStatus(4);
        initData();
    }

    @Override
    public void onRefreshBegin(boolean z) {
        // Only a header pull (z true) reloads; when z is false, no request is sent.
        if (z) {
            initData();
        }
    }

    @Override
    public void onLogin() {
        // The LoadingLayout login action opens RegisterActivity, not LoginActivity.
        startActivity(new Intent(this, RegisterActivity.class));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key hands the first address back to the caller
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            // With no addresses, the result is still RESULT_OK but carries no extras, so callers
            // must treat missing extras as no selection.
            if (addressList != null && !addressList.isEmpty()) {
                intent.putExtra("id", addressList.get(0).getId());
                intent.putExtra("userName", addressList.get(0).getUserName());
                intent.putExtra("address", addressList.get(0).getAddress());
                intent.putExtra("userPhone", addressList.get(0).getUserPhone());
                intent.putExtra("location", addressList.get(0).getLocation());
                intent.putExtra("doorplate", addressList.get(0).getDoorplate());
                intent.putExtra("latitude", addressList.get(0).getLatitude());
                intent.putExtra("longitude", addressList.get(0).getLongitude());
                intent.putExtra("cityCode", addressList.get(0).getCityCode());
            }
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Called from the back icon. It builds the same result as the back key: the first address's
     * fields, or no extras when the list is empty.
     */
    public void finishWithResult() {
        Intent intent = new Intent();
        if (addressList != null && !addressList.isEmpty()) {
            intent.putExtra("id", addressList.get(0).getId());
            intent.putExtra("userName", addressList.get(0).getUserName());
            intent.putExtra("address", addressList.get(0).getAddress());
            intent.putExtra("userPhone", addressList.get(0).getUserPhone());
            intent.putExtra("location", addressList.get(0).getLocation());
            intent.putExtra("doorplate", addressList.get(0).getDoorplate());
            intent.putExtra("latitude", addressList.get(0).getLatitude());
            intent.putExtra("longitude", addressList.get(0).getLongitude());
            intent.putExtra("cityCode", addressList.get(0).getCityCode());
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
