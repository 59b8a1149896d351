/*
 * Shows the shops for the seller id saved in SPUtil as tabs over a ViewPager and can jump to a
 * given category or shop. loadClassify sends a signed ClassifyRequest through ClassifyPresenter;
 * onClassifyLoaded fills shopList, builds one page per shop and then selects the target tab.
 * ClassifyEvent supplies that target or triggers a reload after a region change; a target that
 * arrives before any data is kept in fields and applied on the next load. Selecting a tab also
 * scrolls the tab strip by an offset estimated from shop name lengths.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.ClassifyFragmentAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.ClassifyEvent;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.event.MessageEvent;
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

public class ClassifyFragment extends BaseLazyFragment implements ClassifyContract.ClassifyView, LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener {
    @BindView(R.id.tab_classify)
    TabLayout tabClassify;
    @BindView(R.id.vp_classify)
    ViewPager vpClassify;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    /**
     * Read from SPUtil in initData and on a region change; each request uses the value current at
     * that moment.
     */
    private String sellerId;
    private List<ShopListBean> shopList = new ArrayList<>();
    private String targetCategory;  // 目标分类
    private String targetShopId;  // 目标商家id

    /**
     * Set by the first load and never reset, so later ClassifyEvents apply their target right away
     * to whatever shopList holds.
     */
    private boolean dataLoaded = false;


    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    @Subscribe
    protected int getContentViewId() {
        return R.layout.fragment_classify;
    }

    @Override
    protected void initView() {
        layoutLoading.setStatus(4);
        layoutRefresh.setHeaderView(new RefreshHeaderView(getActivity()));
    }

    @Override
    protected void initData() {
        layoutLoading.setStatus(4);
        sellerId = SPUtil.getInstance().getString("sellerId");
        loadClassify();
    }

    @Override
    protected void initListener() {
        layoutLoading.setOnReloadListener(this);
        layoutRefresh.setOnRefreshListener(this);
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {

    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            loadClassify();
        }
    }

    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(this);
    }

    /**
     * Restarts location through ImApplication.locationClient; this method itself does not call
     * loadClassify.
     */
    @Override
    public void onReload() {
        ImApplication.locationClient.startLocation();
    }

    private void loadClassify() {
        ClassifyRequest request = new ClassifyRequest();
        request.setSellerId(sellerId);
        request.setToken(ImApplication.getToken());
        request.setIntegrateCrm("1");
        String json = new Gson().toJson(request);
        String signStr = RequestSigner.sign(json, "22");
        ((ClassifyPresenter) mPresenter).getClassifySeller(signStr, "22");
    }

    /**
     * An empty list shows the empty status and returns; otherwise a new adapter builds one page
     * per shop and the offscreen limit of size minus one keeps every page alive, e.g. 5 shops give
     * a limit of 4. Both target loops then run and each match selects its tab, so the last
     * selection wins: a matching shop id overrides a matching category.
     */
    @Override
    public void onClassifyLoaded(ClassifySellerBean classifySellerBean) {

        dataLoaded = true;  // 已加载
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
            vpClassify.setAdapter(new ClassifyFragmentAdapter(getChildFragmentManager(), shopList));
            if (!shopList.isEmpty() && shopList.size() > 0) {
                vpClassify.setOffscreenPageLimit(shopList.size() - 1);
            }
            tabClassify.setupWithViewPager(vpClassify);
        }

        if (shopList.isEmpty()) {
            layoutRefresh.refreshComplete();
            return;
        }
        // 跳转指定分类
        if (!TextUtils.isEmpty(targetCategory))  // 有目标分类
        {
            // The target fields are kept after use, so every later reload selects the same tab
            // again.
            for (int i = 0; i < shopList.size(); i++) {
                if (targetCategory.equals(shopList.get(i).getCategorySign())) {
                    selectTab(i);
                }
            }
        }

        if (!TextUtils.isEmpty(targetShopId))  // 有目标商家id
        {
            for (int i = 0; i < shopList.size(); i++) {
                if (targetShopId.equals(shopList.get(i).getShopId() + "")) {
                    selectTab(i);
                }
            }
        }

        layoutRefresh.refreshComplete();
    }

    @Override
    public void onGoodsMenuLoaded(GoodsMeunBean goodsMeunBean) {

    }

    @Override
    public void showNoNetwork() {
        layoutLoading.setStatus(3);
        layoutLoading.setNoNetworkText("网络连接失败");
        layoutLoading.setReloadButtonText("重新加载");
        layoutRefresh.refreshComplete();
    }

    /**
     * Status 2 with a reload button, which leads to onReload.
     */
    @Override
    public void showLoadFailed() {
        layoutLoading.setStatus(2);
        layoutLoading.setReloadButtonText("重新加载");
        layoutRefresh.refreshComplete();
    }

    /**
     * 跳转指定分类、商家
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ClassifyEvent event) {
        // Sticky, so a jump request posted before the fragment registers still arrives. The target
        // is stored in every case and, once data is loaded, applied now with the same loops as
        // onClassifyLoaded.
        if (!TextUtils.isEmpty(event.getMessage())) {
            if (event.getMessage().contains("跳转指定商家")) {
                targetCategory = event.getCategorySign();
                targetShopId = event.getShopId();

                if (dataLoaded)  // 数据加载完毕
                {
                    // 跳转指定分类
                    if (!TextUtils.isEmpty(targetCategory))  // 有目标分类
                    {
                        for (int i = 0; i < shopList.size(); i++) {
                            if (targetCategory.equals(shopList.get(i).getCategorySign())) {
                                selectTab(i);
                            }
                        }
                    }

                    if (!TextUtils.isEmpty(targetShopId))  // 有目标商家id
                    {
                        for (int i = 0; i < shopList.size(); i++) {
                            if (targetShopId.equals(shopList.get(i).getShopId() + "")) {
                                selectTab(i);
                            }
                        }
                    }
                }
            } else if ("切换地区".equals(event.getMessage())) {
                // Rereads the seller id and reloads; the new shopList replaces the pages and the
                // stored target is applied again.
                sellerId = SPUtil.getInstance().getString("sellerId");
                loadClassify();
            }
        }
    }

    /**
     * Posts the same two MessageEvents whether the user logged in or out, so other screens refresh
     * their counts in both cases.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(LoginStateEvent loginStateEvent) {
        if (loginStateEvent.isLogin())  // 登录
        {
            EventBus.getDefault().post(new MessageEvent("更新分类数量"));
            EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
        } else {
            EventBus.getDefault().post(new MessageEvent("更新分类数量"));
            EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
        }
    }

    /**
     * 选中指定Tab
     */
    private void selectTab(int position) {
        // getTabAt returns null for a position with no tab, so selection is skipped there, but the
        // scroll below still runs.
        if (tabClassify.getTabAt(position) != null) {
            tabClassify.getTabAt(position).select();  // 选中该Tab
        }
        // 调用 TabLayout 自身方法使之滚动到对应位置（避免 Tab 选中后不显示在当前位置）
        float density = getActivity().getResources().getDisplayMetrics().density;

        // The estimate is multiplied by display density to get pixels, e.g. 150 at density 3.0
        // scrolls to 450; post queues the scroll on the UI thread to run after the current work,
        // including the selection above.
        final int offset = (int) (computeTabScrollOffset(position) * density);
        tabClassify.post(new Runnable() {
            @Override
            public void run() {
                tabClassify.smoothScrollTo(offset, 0);
            }
        });
    }

    /**
     * 计算 Tab 滚动位置
     */
    private int computeTabScrollOffset(int position) {
        // Estimates the width before the tab as 12 per preceding tab plus 14 per character of the
        // preceding shop names. Example: position 2 with names "Tea" and "Bakery" gives 2*12 +
        // 9*14 = 150.
        String str = "";
        for (int i = 0; i < position; i++) {
            str += shopList.get(i).getShopName();
        }
        return position * 12 + str.length() * 14;
    }
}
