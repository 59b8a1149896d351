/*
 * Lists the sellers of one category with paging, sorting and filtering, and shows a scrolling
 * notice marquee above them. The category arrives as a serializable argument through newInstance.
 * Every query goes through loadData, which combines categoryId, the city code and coordinates kept
 * in SPUtil, the page number and the current sieveType and sortType into a signed request for
 * NavigationPresenter. Header buttons and dialogs reset to page 1, change sortType or sieveType,
 * and reload. A pull-down reloads page 1 with the current filters, and a pull-up asks for the next
 * page.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.HomeSelectAdapter;
import com.quabeza.paopao.adapter.NavigationListAdapter;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.listener.SortDialogListener;
import com.quabeza.paopao.listener.SelectDialogListener;
import com.quabeza.paopao.entity.PlateNoticeListBean;
import com.quabeza.paopao.entity.SelectBean;
import com.quabeza.paopao.entity.SelfSellerListBean;
import com.quabeza.paopao.entity.SellerCategoryBean;
import com.quabeza.paopao.entity.SellerCategoryListBean;
import com.quabeza.paopao.mvp.contract.NavigationContract;
import com.quabeza.paopao.mvp.presenter.NavigationPresenter;
import com.quabeza.paopao.utils.DialogUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.request.NavigationResq;
import com.quabeza.paopao.request.SelectResq;
import com.quabeza.paopao.ui.activity.ClassfyActivity;
import com.quabeza.paopao.ui.activity.ShopInfoActivity;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;
import com.quabeza.paopao.view.SpacesItemDecoration;
import com.quabeza.paopao.view.UPMarqueeView;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.MaterialFooter;

public class NavigationPageFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener, NavigationContract.NavigationView, SmoothRefreshLayout.OnRefreshListener {


    @BindView(R.id.upMarquee)
    UPMarqueeView upMarquee;
    @BindView(R.id.tv_all_sort)
    TextView tvAllSort;
    @BindView(R.id.tv_distance)
    TextView tvDistance;
    @BindView(R.id.tv_Sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.ll_daodi)
    LinearLayout llDaodi;
    /**
     * Each instance keeps its own category. initData reads the one that this instance's initView
     * stored.
     */
    private SellerCategoryListBean category;
    /**
     * Created in initView. initListener reads it, so initView must run first.
     */
    private NavigationListAdapter adapter;
    /**
     * A filter or sort change, a pull-down or initData resets it to 1. A pull-up adds 1 to it
     * before sending the request.
     */
    private int pageNum = 1;
    /**
     * Starts at "0". onConfirm replaces it with the id string from the dialog, and onReset and
     * initData set it back to "0".
     */
    private String sieveType = "0";
    /**
     * Set to "1" through "4" by the sort dialog options, to "5" by tv_distance and to "6" by
     * tv_Sales_volume. initData and onReset restore "0".
     */
    private String sortType = "0";
    /**
     * Copied from category in initData and sent with every request.
     */
    private String categoryId;
    /**
     * Passed straight to the presenter. Page 1 requests use 0 and next-page requests use 1.
     */
    private int loadType;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_navigation;
    }

    /**
     * Stores the bean under "ShopListBean", the key initView reads back. A fragment created
     * without this method has null arguments.
     */
    public static NavigationPageFragment newInstance(SellerCategoryListBean sellerCategoryListBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("ShopListBean", sellerCategoryListBean);
        NavigationPageFragment navigationPageFragment = new NavigationPageFragment();
        navigationPageFragment.setArguments(bundle);
        return navigationPageFragment;
    }

    /**
     * Reads the category from the arguments before any request. initData depends on this, because
     * it dereferences category.
     */
    @Override
    protected void initView() {
        layoutLoading.setStatus(4);
        category = (SellerCategoryListBean) getArguments().getSerializable("ShopListBean");
        adapter = new NavigationListAdapter(R.layout.item_home, getContext());

        recycle.addItemDecoration(new SpacesItemDecoration(0, 5, Color.parseColor("#EEEEEE")));
        recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycle.setAdapter(adapter);

        layoutRefresh.setHeaderView(new RefreshHeaderView(getActivity()));
        layoutRefresh.setFooterView(new MaterialFooter(getActivity()));

    }

    /**
     * Resets page, sort and filter to their defaults. Each initData call therefore discards
     * whatever choices were made before it.
     */
    @Override
    protected void initData() {
        categoryId = category.getCategoryId();
        sieveType = "0";
        sortType = "0";
        pageNum = 1;
        loadType = 0;
        loadData(pageNum, loadType);
    }

    /**
     * The parameters hide the fields of the same name, and every caller passes those fields. The
     * page becomes a string, so page 2 is sent as "2".
     */
    private void loadData(int pageNum, int loadType) {
        NavigationResq bean = new NavigationResq();
        bean.setCategoryId(categoryId);
        bean.setCityCode(SPUtil.getInstance().getString("cityCode"));
        bean.setLatitude(SPUtil.getInstance().getString("latitude"));
        bean.setLongitude(SPUtil.getInstance().getString("longitude"));
        // Coordinates and city code are read from SPUtil on every call, so a location change
        // stored there shows up in the next page or reload.
        bean.setPageNum(pageNum + "");
        bean.setSieveType(sieveType);
        bean.setSortType(sortType);

        String json = new Gson().toJson(bean);
        String sign = RequestSigner.sign(json, "22");
        ((NavigationPresenter) mPresenter).loadNavigation(sign, "22", loadType);
    }


    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        layoutRefresh.setOnRefreshListener(this);
    }

    protected NavigationPresenter createPresenter() {
        return new NavigationPresenter(this);
    }

    @Override
    public void showError(String error, int code) {

    }

    /**
     * Unlike the message list, this does not end the refresh animation itself. showSellers has
     * already called refreshComplete before it calls this.
     */
    public void showEmpty() {
        layoutLoading.setStatus(1);
        layoutLoading.setEmptyText("没有对应的商家");
    }

    /**
     * The marquee is rebuilt only when the notice list is non-null and non-empty, so an empty
     * notice list keeps the views from before. For example, an empty seller list calls showEmpty
     * (status 1) and then setNewData clears the rows.
     */
    @Override
    public void showSellers(SellerCategoryBean sellerCategoryBean) {
        layoutLoading.setStatus(0);
        layoutRefresh.refreshComplete();
        List<PlateNoticeListBean> plateNoticeList = sellerCategoryBean.getPlateNoticeList();
        if (null != plateNoticeList && !plateNoticeList.isEmpty()) {
            if (plateNoticeList.size() > 0) {
                addNoticeViews(plateNoticeList);
                upMarquee.setViews(noticeViews);
            }
        }
        List<SelfSellerListBean> selfSellerListBeans = sellerCategoryBean.getSelfSellerList();
        if (null != selfSellerListBeans) {
            if (selfSellerListBeans.size() <= 0) {
                showEmpty();
            }
        }
        adapter.setNewData(selfSellerListBeans);
    }

    /**
     * A null or empty page adds nothing, and pageNum keeps its advanced value. Rows that do arrive
     * are appended after the existing ones.
     */
    @Override
    public void appendSellers(SellerCategoryBean sellerCategoryBean) {
        layoutRefresh.refreshComplete();
        List<SelfSellerListBean> sellerListBeans = sellerCategoryBean.getSelfSellerList();
        if (null != sellerListBeans && !sellerListBeans.isEmpty()) {
            if (sellerListBeans.size() != 0) {
                adapter.addData(sellerListBeans);
            }
        }
    }


    /**
     * Called by the presenter with the sieve options that requestSelect asked for.
     */
    @Override
    public void showSelect(SelectBean selectBean) {
        showSelectDialog(selectBean);
    }

    /**
     * onReset clears the static HomeSelectAdapter.selectedSieveIds, which all instances share, and
     * it also resets sortType. onConfirm replaces only sieveType and keeps the current sort.
     */
    private void showSelectDialog(SelectBean bean) {
        DialogUtils.showSelectDialog(getActivity(), bean, new SelectDialogListener() {
            @Override
            public void onReset(final Dialog dialog) {
                dialog.dismiss();
                HomeSelectAdapter.selectedSieveIds = "";
                pageNum = 1;
                loadType = 0;
                sieveType = "0";
                sortType = "0";
                loadData(pageNum, loadType);
            }

            @Override
            public void onConfirm(final Dialog dialog, final String ids) {
                dialog.dismiss();
                pageNum = 1;
                loadType = 0;
                sieveType = ids;
                loadData(pageNum, loadType);
            }
        });
    }

    /**
     * Distance and sales volume reload right away and keep the current sieveType. The other two
     * buttons reload only after a dialog choice, and tv_screen first has to fetch the sieve
     * options from the server.
     */
    @OnClick({R.id.tv_all_sort, R.id.tv_distance, R.id.tv_Sales_volume, R.id.tv_screen})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_Sales_volume:
                pageNum = 1;
                loadType = 0;
                sortType = "6";
                loadData(pageNum, loadType);
                break;
            case R.id.tv_all_sort:
                showSortDialog();
                break;
            case R.id.tv_distance:
                pageNum = 1;
                loadType = 0;
                sortType = "5";
                loadData(pageNum, loadType);
                break;
            case R.id.tv_screen:
                requestSelect();
                break;
        }
    }

    /**
     * Only the stored city code is signed. The reply arrives later in showSelect, which opens the
     * filter dialog.
     */
    private void requestSelect() {
        SelectResq bean = new SelectResq();
        bean.setCityCode(SPUtil.getInstance().getString("cityCode"));

        String json = new Gson().toJson(bean);
        String sign = RequestSigner.sign(json, "22");
        ((NavigationPresenter) mPresenter).requestSelectSieve(sign, "22");

    }

    /**
     * Each of the four options dismisses the dialog, goes back to page 1 and reloads with sortType
     * "1" to "4". sieveType stays as it was.
     */
    private void showSortDialog() {
        DialogUtils.showSortDialog(getActivity(), new SortDialogListener() {
            @Override
            public void onFirstOption(Dialog dialog) {
                dialog.dismiss();
                pageNum = 1;
                loadType = 0;
                sortType = "1";
                loadData(pageNum, loadType);
            }

            @Override
            public void onSecondOption(Dialog dialog) {
                dialog.dismiss();
                pageNum = 1;
                loadType = 0;
                sortType = "2";
                loadData(pageNum, loadType);
            }

            @Override
            public void onThirdOption(Dialog dialog) {
                dialog.dismiss();
                pageNum = 1;
                loadType = 0;
                sortType = "3";
                loadData(pageNum, loadType);
            }

            @Override
            public void onFourthOption(Dialog dialog) {
                dialog.dismiss();
                pageNum = 1;
                loadType = 0;
                sortType = "4";
                loadData(pageNum, loadType);
            }
        });
    }


    //动态赋值
    List<View> noticeViews = new ArrayList<>();

    /**
     * Clears the shared list, then inflates one item_up_maequee view for each notice, filled with
     * its name and description. showSellers hands this same list object to the marquee.
     */
    private void addNoticeViews(List<PlateNoticeListBean> headActiveList) {
        noticeViews.clear();
        for (int i = 0; i < headActiveList.size(); i++) {
            LinearLayout noticeView = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_up_maequee, null);
            TextView title = (TextView) noticeView.findViewById(R.id.tv_active_type);
            TextView content = (TextView) noticeView.findViewById(R.id.tv_active_content);
            title.setText(headActiveList.get(i).getNoticeName());
            content.setText(headActiveList.get(i).getNoticeDesc());
            noticeViews.add(noticeView);
        }
    }

    /**
     * Rows with isSelf "1" open ClassfyActivity and pass only the seller name. All other rows open
     * ShopInfoActivity with sellerId and shopStatus.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        List<SelfSellerListBean> data = adapter.getData();
        String sellerId = data.get(position).getSellerId();
        if ("1".equals(data.get(position).getIsSelf())) {
            Intent intent = new Intent(getActivity(), ClassfyActivity.class);
            intent.putExtra("titleName", data.get(position).getSellerName());
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
            intent.putExtra("sellerId", sellerId);
            intent.putExtra("shopStatus", data.get(position).getShopStatus());
            startActivity(intent);
        }
    }

    /**
     * For example, after page 1 a pull-up sends pageNum "2" with loadType 1. A later pull-down
     * goes back to page 1 with loadType 0 and keeps the chosen sort and filter.
     */
    @Override
    public void onRefreshBegin(boolean refreshType) {
        if (refreshType) {
            pageNum = 1;
            loadType = 0;
            loadData(pageNum, loadType);
        } else {
            pageNum += 1;
            loadType = 1;
            loadData(pageNum, loadType);
        }
    }

    @Override
    public void onRefreshComplete(boolean oldState) {

    }
}
