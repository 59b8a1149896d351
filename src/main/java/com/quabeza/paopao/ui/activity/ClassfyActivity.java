/*
 * Shows the current seller's shops as tabs over a ViewPager, one page per shop. It fetches them
 * through ClassifyPresenter with a signed request built from the stored sellerId and the app
 * token. showClassify replaces the shop list, then either shows the empty state or sets the
 * adapter and tabs. After that it selects any tab matching a category sign or shop id kept from a
 * sticky ClassifyEvent. If that event arrives after loading, onEvent selects the tab at once.
 * Pull-to-refresh and a region-change event both fetch again, and the loading layout reports empty
 * and error states.
 */
package com.quabeza.paopao.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.ClassifyFragmentAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.ClassifyEvent;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.entity.ClassifySellerBean;
import com.quabeza.paopao.entity.GoodsMeunBean;
import com.quabeza.paopao.entity.ShopListBean;
import com.quabeza.paopao.mvp.contract.ClassifyContract;
import com.quabeza.paopao.mvp.presenter.ClassifyPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.request.ClassifyRequest;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 分类界面
 */
public class ClassfyActivity extends BaseActivity implements ClassifyContract.ClassifyView,
        LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener {


    @BindView(R.id.iv_back)
    RelativeLayout ivBack;
    @BindView(R.id.tv_left)
    ImageView tvLeft;
    @BindView(R.id.title)
    AppCompatTextView title;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.tab_classify)
    TabLayout tabClassify;
    @BindView(R.id.vp_classify)
    ViewPager vpClassify;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    /**
     * The same list instance is handed to ClassifyFragmentAdapter, so it is cleared and refilled
     * rather than replaced.
     */
    private List<ShopListBean> shopList = new ArrayList<>();
    /**
     * This and shopIdFilter hold the targets of the latest jump event, so a tab can be selected
     * both when data loads and after it.
     */
    private String categorySign;
    private String shopIdFilter;
    /**
     * Set after the first successful load; it tells onEvent whether shopList can be searched yet.
     */
    private boolean loaded = false;
    private String sellerId;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        layoutLoading.setStatus(4);
        layoutRefresh.setHeaderView(new RefreshHeaderView(this));

        String titleName = getIntent().getStringExtra("titleName");
        if (!TextUtils.isEmpty(titleName)) {
            title.setText(titleName);
        }
    }

    @Override
    protected void initData() {
        layoutLoading.setStatus(4);
        sellerId = SPUtil.getInstance().getString("sellerId");
        requestClassify();
    }

    @Override
    protected void initListener() {
        layoutLoading.setOnReloadListener(this);
        layoutRefresh.setOnRefreshListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 请求分类数据
     */
    private void requestClassify() {
        ClassifyRequest request = new ClassifyRequest();
        request.setSellerId(sellerId);
        request.setToken(ImApplication.getToken());
        request.setIntegrateCrm("1");
        // The request is serialized to JSON and signed with the code "22". The same code goes to
        // the presenter together with the signed string.
        String signStr = RequestSigner.sign(new Gson().toJson(request), "22");
        ((ClassifyPresenter) mPresenter).loadClassify(signStr, "22");
    }

    /**
     * Only the names before index are counted. Example: at index 2 with names "AB" and "CDE" the
     * concatenated length is 5, giving 2*12 + 5*14 = 94, which selectTab multiplies by the screen
     * density.
     */
    private int computeTabOffset(int index) {
        String s = "";
        for (int i = 0; i < index; i++) {
            s += shopList.get(i).getShopName();
        }
        int length = s.length();
        int i = index * 12 + length * 14;
        return i;
    }


    /**
     * 加载分类数据成功
     */
    @Override
    public void showClassify(ClassifySellerBean classifySellerBean) {
        loaded = true;
        // Clearing before adding makes a refresh replace the list instead of appending to it.
        if (shopList.size() > 0) {
            shopList.clear();
        }
        shopList.addAll(classifySellerBean.getShopList());
        if (shopList.isEmpty()) {
            layoutLoading.setStatus(1);
            layoutLoading.setEmptyText("附近暂无商家");
            layoutLoading.setErrorImage(R.mipmap.icon_no_thestore);
        } else {
            layoutLoading.setStatus(0);
            vpClassify.setAdapter(new ClassifyFragmentAdapter(getSupportFragmentManager(), shopList));
            if (!shopList.isEmpty() && shopList.size() > 0) {
                // A limit of size-1 keeps every shop's page alive once created; with 5 shops the
                // limit is 4.
                vpClassify.setOffscreenPageLimit(shopList.size() - 1);
            }
            tabClassify.setupWithViewPager(vpClassify);
        }
        // With no shops there is no tab to select, so the refresh is ended here.
        if (shopList.isEmpty()) {
            layoutRefresh.refreshComplete();
            return;
        }
        // Every match calls selectTab, so the last match wins. The shop-id loop runs after the
        // category loop, so its match takes precedence.
        if (!TextUtils.isEmpty(categorySign)) {
            for (int i = 0; i < shopList.size(); i++) {
                if (categorySign.equals(shopList.get(i).getCategorySign())) {
                    selectTab(i);
                }
            }
        }
        if (!TextUtils.isEmpty(shopIdFilter)) {
            for (int i = 0; i < shopList.size(); i++) {
                if (shopIdFilter.equals("" + shopList.get(i).getShopId())) {
                    selectTab(i);
                }
            }
        }

        layoutRefresh.refreshComplete();
    }

    /**
     * 加载分类数据失败
     */
    @Override
    public void showNetworkError() {
        layoutLoading.setStatus(3);
        layoutLoading.setNoNetworkText("网络连接失败");
        layoutLoading.setReloadButtonText("重新加载");
        layoutRefresh.refreshComplete();
    }

    @Override
    public void showGoodsMenu(GoodsMeunBean goodsBean) {

    }

    @Override
    public void showLoadError() {
        layoutLoading.setStatus(2);
        layoutLoading.setReloadButtonText("重新加载");
        layoutRefresh.refreshComplete();
    }

    @Override
    public void onRefreshComplete(boolean b) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ClassifyEvent event) {
        // Sticky delivery hands over an event posted before this activity registered. Its targets
        // are therefore stored, and showClassify applies them if the data has not loaded yet.
        if (!TextUtils.isEmpty(event.getMessage()) &&
                event.getMessage().contains("跳转指定商家")) {
            categorySign = event.getCategorySign();
            shopIdFilter = event.getShopId();
            if (loaded) {
                if (!TextUtils.isEmpty(categorySign)) {
                    for (int i = 0; i < shopList.size(); i++) {
                        if (categorySign.equals(shopList.get(i).getCategorySign())) {
                            selectTab(i);
                        }
                    }
                }
                if (!TextUtils.isEmpty(shopIdFilter)) {
                    for (int i = 0; i < shopList.size(); i++) {
                        if (shopIdFilter.equals("" + shopList.get(i).getShopId())) {
                            selectTab(i);

                        }
                    }
                }
            }
        }
        else if ("切换地区".equals(event.getMessage())) {
            // A region change rereads the stored sellerId and fetches the shop list again.
            sellerId = SPUtil.getInstance().getString("sellerId");
            requestClassify();
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(LoginStateEvent event) {
        // Both branches post the same two messages, so the login state only triggers them and does
        // not change them.
        if (event.isLogin()) {
            EventBus.getDefault().post(new MessageEvent("更新分类数量"));
            EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
        } else {
            EventBus.getDefault().post(new MessageEvent("更新分类数量"));
            EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
        }
    }

    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(this);
    }

    @Override
    public void onReload() {
        // Reload restarts the application-wide location client instead of calling requestClassify
        // directly.
        ImApplication.locationClient.startLocation();
    }

    @Override
    public void onRefreshBegin(boolean isEnabled) {
        // A refresh fetches only when the flag is true; otherwise nothing is requested here.
        if (isEnabled) {
            requestClassify();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from this activity's content view.
        ButterKnife.bind(this);
    }

    private void selectTab(int i) {
        // getTabAt returns null for an index past the last tab, and then the select is skipped.
        if (tabClassify.getTabAt(i) != null) {
            tabClassify.getTabAt(i).select();
        }
        final int offset = (int) (computeTabOffset(i) * getResources().getDisplayMetrics().density);
        // The scroll is posted so it runs after the tab strip has handled the selection and laid
        // out.
        tabClassify.post(new Runnable() {
            @Override
            public void run() {
                tabClassify.smoothScrollTo(offset,0);
            }
        });
    }
}
