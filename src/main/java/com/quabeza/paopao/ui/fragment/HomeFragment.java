/*
 * Drives a home screen that loads shops, banners, notices and navigation for the device location
 * or for an address the user picks. A location fix or picker result stores coordinates and city
 * code, also in preferences, and then loadHomeData signs a JSON request and hands it to the
 * presenter. Replies come back through showHomeData, appendHomeData or the error callbacks. Sort
 * and filter taps, the filter dialog and pull-to-refresh all set the shared pageNum, loadMode,
 * sortType and sieveType fields before reloading. Taps on the navigation grid, banners and shop
 * list open other screens according to a type code.
 */
package com.quabeza.paopao.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.ClassifyHomePageAdapter;
import com.quabeza.paopao.adapter.HomeListAdapter;
import com.quabeza.paopao.adapter.HomeSelectAdapter;
import com.quabeza.paopao.adapter.RecommendAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.ClassifyEvent;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.listener.SelectDialogListener;
import com.quabeza.paopao.listener.SortDialogListener;
import com.quabeza.paopao.entity.HomeShopListBean;
import com.quabeza.paopao.entity.PlateNoticeListBean;
import com.quabeza.paopao.entity.SelectBean;
import com.quabeza.paopao.entity.SelfHomeBean;
import com.quabeza.paopao.entity.SelfHomeNavListBean;
import com.quabeza.paopao.entity.SelfHomePlateResultBean;
import com.quabeza.paopao.mvp.contract.HomeContract;
import com.quabeza.paopao.mvp.presenter.HomePresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.DialogUtils;
import com.quabeza.paopao.utils.LogUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.request.HomeResq;
import com.quabeza.paopao.request.SelectResq;
import com.quabeza.paopao.ui.activity.ClassfyActivity;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.activity.NavigationActivity;
import com.quabeza.paopao.ui.activity.RegisterActivity;
import com.quabeza.paopao.ui.activity.SearchGoodsActivity;
import com.quabeza.paopao.ui.common.activity.SelectAddressActivity;
import com.quabeza.paopao.ui.activity.ShopInfoActivity;
import com.quabeza.paopao.ui.common.activity.WebActivity;
import com.quabeza.paopao.view.HorizontalPageLayoutManager;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.PagingScrollHelper;
import com.quabeza.paopao.view.RefreshHeaderView;
import com.quabeza.paopao.view.SpacesItemDecoration;
import com.quabeza.paopao.view.UPMarqueeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.MaterialFooter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quabeza.paopao.utils.Constants;

/**
 * One instance is its own location listener, list-item click listener, presenter view, reload
 * listener and refresh listener, so all these callbacks read and write the same fields below.
 */
public class HomeFragment extends BaseLazyFragment
        implements AMapLocationListener, BaseQuickAdapter.OnItemClickListener, HomeContract.HomeContractView,
        LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener {

    /**
     * A header pull on this layout reloads page 1, and a footer load fetches the next page; both
     * go through onRefreshBegin.
     */
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout LayoutRefresh;
    @BindView(R.id.banner_home)
    ConvenientBanner bannerHome;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocationHome;

    @BindView(R.id.recycle_recommend_home)
    RecyclerView recycleRecommendHome;
    @BindView(R.id.ll_find)
    LinearLayout llFind;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.ll_daodi)
    LinearLayout llDaodi;
    @BindView(R.id.navigation_home)
    RecyclerView navigationHome;
    @BindView(R.id.recycle_like_home)
    RecyclerView recycleLikeHome;
    @BindView(R.id.tv_find_text)
    TextView tvFindText;
    @BindView(R.id.upMarquee)
    UPMarqueeView upMarquee;

    //筛选方式，默认0
    private String sieveType = "0";

    //排序方式，默认0
    private String sortType = "0";
    /**
     * Stays 0 until the first location or address result sets it to 1; only the footer branch of
     * onRefreshBegin increments it.
     */
    private int pageNum; //分页
    /**
     * Passed to the presenter with every request; only the footer branch of onRefreshBegin sets it
     * to 1.
     */
    private int loadMode;//加载模式，0刷新1上拉
    /**
     * Null until a location fix or address pick arrives; loadSelectData, search and the navigation
     * screen send whatever value it holds at that time.
     */
    private String cityCode;//城市代码
    /**
     * Both coordinates default to 0.0 before the first fix and are sent as strings in each
     * request.
     */
    private double longitude;
    private double latitude;
    /**
     * Replaced on each showHomeData; onItemClick indexes it by the tapped position, so it has to
     * match the items classifyAdapter is showing.
     */
    private List<SelfHomeNavListBean> navList;
    /**
     * Built in showHomeData as 2 rows or 1 row of 5, depending on how many nav items arrived; with
     * no items it keeps whatever it held before.
     */
    private HorizontalPageLayoutManager navigationLayoutManager;
    private ClassifyHomePageAdapter classifyAdapter;
    private RecommendAdapter recommendAdapter;
    private List<SelfHomePlateResultBean> plateResults;
    /**
     * Created only when null, so it survives a rebuild of the view; the event handlers below also
     * check it for null before using it.
     */
    private HomeListAdapter shopListAdapter;


    /**
     * Each call builds a new presenter bound to this fragment as its view; getPresenter delegates
     * here.
     */
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_home;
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

        // 初始化轮播
        bannerHome.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator<BannerImageHolder>() {
                    @Override
                    public BannerImageHolder createHolder() {
                        // Each banner page gets its own holder; the holder's ImageView is made in
                        // createView and then filled by UpdateUI.
                        return new BannerImageHolder();
                    }
                }, bannerImages).setPointViewVisible(true).startTurning(5000L)
                .setPageIndicator(new int[]{R.drawable.icon_point, R.drawable.icon_point_pre})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);


        //九宫格导航，每页5个
        new PagingScrollHelper().setUpRecycleView(navigationHome);
        // No layout manager is set here; showHomeData picks one once it knows how many nav items
        // there are.
        classifyAdapter = new ClassifyHomePageAdapter(getContext());
        // Each inner list has nested scrolling turned off, so it does not send nested scroll
        // events to its parent.
        navigationHome.setNestedScrollingEnabled(false);
        navigationHome.setAdapter(classifyAdapter);

        //活动推荐商品
        recycleRecommendHome.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleRecommendHome.setNestedScrollingEnabled(false);

        recommendAdapter = new RecommendAdapter(getContext());
        recycleRecommendHome.setAdapter(recommendAdapter);

        //首页商家列表
        recycleLikeHome.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleLikeHome.setNestedScrollingEnabled(false);
        recycleLikeHome.addItemDecoration(new SpacesItemDecoration(0, 5, Color.parseColor("#EEEEEE")));
        // Built only if absent, so a second initView call reuses the existing adapter and its
        // rows.
        if (shopListAdapter == null) {
            shopListAdapter = new HomeListAdapter(R.layout.item_home, getContext());
        }
        recycleLikeHome.setAdapter(shopListAdapter);

        // The header and footer are built with the main activity's static instance as their
        // context, so that instance must already be set when initView runs.
        RefreshHeaderView headerView = new RefreshHeaderView(MainActivity.instance);
        LayoutRefresh.setHeaderView(headerView);

        MaterialFooter footerView = new MaterialFooter(MainActivity.instance);
        LayoutRefresh.setFooterView(footerView);


    }

    @Override
    protected void initData() {

        // The loading layout is put into state 4 before the location request; a location error or
        // a load callback later replaces that state.
        layoutLoading.setStatus(4);

        startLocation();

    }

    /**
     * Starts the shared location client and routes its callbacks to onLocationChanged. It also
     * attaches the shop-list click listener, so shop taps work only once this has run, through
     * initData or onReload.
     */
    private void startLocation() {
        ImApplication.locationClient.startLocation();//开始定位
        ImApplication.locationClient.setLocationListener(this);
        shopListAdapter.setOnItemClickListener(this);
    }

    /**
     * Null locations are ignored. Error code 0 shows the place name, caches city, city code and
     * coordinates in preferences as strings, and loads page 1 in mode 0. Any other code shows the
     * error state with a no-address image and hides the reload button, so that state offers no
     * retry from the layout.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                tvLocationHome.setText(aMapLocation.getPoiName());
                longitude = aMapLocation.getLongitude();
                latitude = aMapLocation.getLatitude();
                cityCode = aMapLocation.getCityCode();
                // The cached city is read back when the search screen is opened.
                SPUtil.getInstance().put("city", aMapLocation.getCity());
                SPUtil.getInstance().put("cityCode", cityCode);

                SPUtil.getInstance().put("longitude", String.valueOf(longitude));
                SPUtil.getInstance().put("latitude", String.valueOf(latitude));
                pageNum = 1;
                loadMode = 0;
                loadHomeData(pageNum, loadMode);
            } else {
                layoutLoading.setStatus(2);
                layoutLoading.setErrorImage(R.mipmap.icon_no_address);
                layoutLoading.setErrorText("获取定位信息失败，请检查定位权限或重新定位");
                layoutLoading.setReloadButtonVisible(false);
            }
        }
    }

    /**
     * 轮播图
     */
    private List<String> bannerImages = new ArrayList<>();

    /**
     * The ImageView field is set in createView and written in UpdateUI, so createView must run
     * first for each holder.
     */
    public class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // The banner path is appended to Constants.BASE_IMAGE_URL, so a path a/b.jpg loads
            // BASE_IMAGE_URL followed by a/b.jpg, stretched to fill the view.
            Glide.with(context)
                    .load(Constants.BASE_IMAGE_URL + data)
                    .into(imageView);
        }
    }

    /**
     * 活动通知
     */
    List<View> upMarqueeViews = new ArrayList<>();

    /**
     * Both listeners are this fragment: the reload button goes to onReload, and refresh gestures
     * go to onRefreshBegin and onRefreshComplete.
     */
    @Override
    protected void initListener() {
        layoutLoading.setOnReloadListener(this);
        LayoutRefresh.setOnRefreshListener(this);
    }

    /**
     * Sends the current coordinates as string extras and uses request code 0, which
     * onActivityResult checks to recognise the reply.
     */
    private void openAddressSelect() {
        Intent intent = new Intent(getContext(), SelectAddressActivity.class);
        intent.putExtra("longitude", String.valueOf(longitude));
        intent.putExtra("latitude", String.valueOf(latitude));
        startActivityForResult(intent, 0);
    }

    /**
     * Set to true after an address pick and never reset in this class, so every later showHomeData
     * posts the region-switch event.
     */
    private boolean cityChanged = false;//城市是否切换

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed reply to request code 0 is handled. Its title, longitude, latitude and
        // cityCode extras replace the located values and are cached, then page 1 reloads in mode
        // 0.
        if (requestCode == 0 && resultCode == Activity.RESULT_OK) {

            layoutLoading.setStatus(4);
            tvLocationHome.setText(data.getStringExtra("title"));
            // Double.parseDouble throws on a null or non-numeric extra, so the picker has to
            // return both coordinates as numeric strings.
            longitude = Double.parseDouble(data.getStringExtra("longitude"));
            latitude = Double.parseDouble(data.getStringExtra("latitude"));
            cityCode = data.getStringExtra("cityCode");
            SPUtil.getInstance().put("longitude", String.valueOf(longitude));
            SPUtil.getInstance().put("latitude", String.valueOf(latitude));
            SPUtil.getInstance().put("cityCode", cityCode);
            pageNum = 1;
            loadMode = 0;

            //根据定位加载数据
            loadHomeData(pageNum, loadMode);

            // 切换地址后刷新其他页面
            if (MineFragment.instance != null) {
                // The other fragments are reached through their static instance fields and
                // reloaded directly; the null checks skip any that do not exist yet.
                MineFragment.instance.initData();
            }
            if (RunLegFragment.instance != null) {
                RunLegFragment.instance.initData();
            }
            cityChanged = true;

            MainActivity.instance.updateCartBadge();
        }

    }


    /**
     * Builds the request from cityCode, the coordinates, sieveType, sortType and the given page,
     * turns it into JSON with Gson and signs it. The signed text, the code "22" and the mode go to
     * the presenter. Callers must set the sort and filter fields first; for example, the distance
     * tap sets pageNum 1 and sortType 5, so the request carries pageNum "1" and sortType "5".
     */
    private void loadHomeData(int pageNum, int LoadMode) {
        HomeResq resq = new HomeResq();
        resq.setCityCode(cityCode);
        resq.setLongitude(String.valueOf(longitude));
        resq.setLatitude(String.valueOf(latitude));
        resq.setPageNum(String.valueOf(pageNum));
        resq.setSieveType(sieveType);
        resq.setSortType(sortType);
        String json = new Gson().toJson(resq);
        String content = RequestSigner.sign(json, "22");
        ((HomePresenter) mPresenter).getHomeData(content, "22", LoadMode);

    }

    /**
     * 首页数据
     */
    @Override
    public void showHomeData(SelfHomeBean data) {

        // A seller id of "0" shows the empty state with a region message and returns early, so the
        // refresh indicator and the rest of the page are left untouched.
        if ("0".equals(data.getSellerId())) {
            layoutLoading.setStatus(1);
            layoutLoading.setEmptyText("当前仅支持吕梁地区");
            return;
        }

        LayoutRefresh.refreshComplete();
        // Stored so that search can send it later.
        SPUtil.getInstance().put("sellerId", data.getSellerId());


        // Posts a ClassifyEvent after an address change, for subscribers elsewhere in the app.
        if (cityChanged) {
            EventBus.getDefault().post(new ClassifyEvent("切换地区", "", "", ""));
        }

        llDaodi.setVisibility(View.GONE);

        //轮播图
        if (bannerImages.size() > 0) {
            // The banner list is refilled in place instead of replaced, because the banner was
            // given this same list in initView and notifyDataSetChanged redraws from it.
            bannerImages.clear();
        }
        layoutLoading.setStatus(0);
        for (int i = 0; i < data.getSelfHomeBannerList().size(); i++) {
            bannerImages.add(data.getSelfHomeBannerList().get(i).getImgUrl());
        }
        bannerHome.notifyDataSetChanged();
        // The listener holds this response's data, so a tap reads the banner list from the latest
        // showHomeData. Type 1 opens the classify screen, types 2 and 3 open the content URL in
        // the web screen, and other types do nothing.
        bannerHome.setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                String type = data.getSelfHomeBannerList().get(position).getType();

                if ("1".equals(type)) {
                    Intent intent = new Intent(getActivity(), ClassfyActivity.class);
                    startActivity(intent);
                } else if ("2".equals(type) || "3".equals(type)) {
                    String url = data.getSelfHomeBannerList().get(position).getContentUrl();
                    Intent intent = new Intent(getActivity(), WebActivity.class);
                    intent.putExtra("webUrl", url);
                    startActivity(intent);

                }
            }
        });

        //活动通知
        buildPlateNotices(data.getPlateNoticeList());
        // upMarqueeViews was just rebuilt by buildPlateNotices, so the marquee gets this
        // response's notices.
        upMarquee.setViews(upMarqueeViews);

        //分类导航
        navList = data.getSelfHomeNavList();
        // For example, 7 nav items give a 180dp grid of 2 rows by 5, and 3 items give a 100dp
        // single row. An empty list changes neither the height nor the manager.
        ViewGroup.LayoutParams navParam = navigationHome.getLayoutParams();
        //动态设置九宫格控件高度
        if (navList.size() > 5) {
            navParam.height = DensityUtils.dp2px(180.0F);
            navigationLayoutManager = new HorizontalPageLayoutManager(2, 5);

        } else if (navList.size() >= 1) {
            navParam.height = DensityUtils.dp2px(100.0F);
            navigationLayoutManager = new HorizontalPageLayoutManager(1, 5);
        }
        navigationHome.setLayoutManager(navigationLayoutManager);
        classifyAdapter.setNewData(navList);
        // Both adapters share onItemClick, which tells them apart by the adapter's class.
        classifyAdapter.setOnItemClickListener(this);

        //活动推荐商品
        plateResults = data.getSelfHomePlateResult();
        recommendAdapter.setNewData(plateResults);
        //商家列表：推荐商家加自营商家
        List<HomeShopListBean> shopLists = data.getRecommemdSellerList();
        // Self-run sellers are appended to the recommended list taken from the response, and that
        // combined list becomes the adapter's data, with recommended sellers first.
        shopLists.addAll(data.getSelfSellerList());

        shopListAdapter.setNewData(shopLists);
    }

    /**
     * Handles the next page. When both seller lists are empty, the llDaodi view is shown and
     * nothing is added. Otherwise the recommended and self-run sellers are appended after the
     * existing rows, recommended first.
     */
    @Override
    public void appendHomeData(SelfHomeBean data) {
        layoutLoading.setStatus(0);
        if (data.getSelfSellerList().isEmpty() && data.getRecommemdSellerList().isEmpty()) {
            llDaodi.setVisibility(View.VISIBLE);
        } else {
            llDaodi.setVisibility(View.GONE);
            List<HomeShopListBean> shopLists = data.getRecommemdSellerList();
            shopLists.addAll(data.getSelfSellerList());
            shopListAdapter.addData(shopLists);
        }
        LayoutRefresh.refreshComplete();
    }


    /**
     * Only stops the refresh indicator; the loading layout keeps its current state.
     */
    @Override
    public void hideRefresh() {
        LayoutRefresh.refreshComplete();
    }

    /**
     * Stops the refresh indicator and shows the error state; its reload button leads to onReload
     * through the listener set in initListener.
     */
    @Override
    public void showLoadError() {
        LayoutRefresh.refreshComplete();
        layoutLoading.setStatus(2);
        layoutLoading.setReloadButtonText("重新加载");
    }

    /**
     * Shows the no-network state; its reload button also leads to onReload.
     */
    @Override
    public void showNoNetwork() {
        layoutLoading.setStatus(3);
        layoutLoading.setNoNetworkText("网络连接失败");
        layoutLoading.setReloadButtonText("重新加载");
    }

    /**
     * One handler for the location label, the filter and sort controls and the search entry,
     * chosen by view id. The distance and sales cases go back to page 1 in mode 0 and set sortType
     * 5 or 6 before reloading, leaving sieveType as it was.
     */
    @OnClick({R.id.tv_location, 2131296711, R.id.tv_screen,
            R.id.tv_distance, R.id.tv_Sales_volume, R.id.tv_all_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_location:
                //选择地址
                openAddressSelect();
                break;
            case R.id.ll_find:
                // Search gets the current city code, plus the city and sellerId cached earlier in
                // preferences by onLocationChanged and showHomeData.
                Intent search = new Intent(getActivity(), SearchGoodsActivity.class);
                search.putExtra("cityCode", cityCode);
                search.putExtra("city", SPUtil.getInstance().getString("city"));
                search.putExtra("sellerId", SPUtil.getInstance().getString("sellerId"));
                startActivity(search);
                break;
            case R.id.tv_screen:
                //筛选
                loadSelectData();
                break;
            case R.id.tv_distance:
                //距离
                pageNum = 1;
                loadMode = 0;
                sortType = "5";
                loadHomeData(pageNum, loadMode);
                break;
            case R.id.tv_Sales_volume:
                //销量
                pageNum = 1;
                loadMode = 0;
                sortType = "6";
                loadHomeData(pageNum, loadMode);
                break;
            case R.id.tv_all_sort:
                //全部排序
                showSortDialog();
                break;
        }
    }

    /**
     * Asks for filter options for the current city; the reply arrives in showSelectData, which
     * opens the filter dialog.
     */
    private void loadSelectData() {
        SelectResq resq = new SelectResq();
        resq.setCityCode(cityCode);
        String json = new Gson().toJson(resq);
        String content = RequestSigner.sign(json, "22");
        ((HomePresenter) mPresenter).getSelectData(content, "22");
    }


    @Override
    public void showSelectData(SelectBean data) {
        showSelectDialog(data);
    }

    /**
     * Reset clears the adapter's static selected ids and sets both sieveType and sortType back to
     * 0. Confirm keeps sortType and takes the dialog's string as sieveType. Both dismiss the
     * dialog first and reload page 1 in mode 0.
     */
    private void showSelectDialog(SelectBean data) {

        DialogUtils.showSelectDialog(getActivity(), data, new SelectDialogListener() {
            @Override
            public void onReset(Dialog dialog) {
                dialog.dismiss();

                HomeSelectAdapter.selectedSieveIds = "";
                pageNum = 1;
                loadMode = 0;
                sieveType = "0";
                sortType = "0";
                loadHomeData(pageNum, loadMode);
            }

            @Override
            public void onConfirm(Dialog dialog, String str) {
                dialog.dismiss();

                pageNum = 1;
                loadMode = 0;
                sieveType = str;
                loadHomeData(pageNum, loadMode);

            }
        });
    }

    /**
     * The four dialog options set sortType to 1, 2, 3 and 4, in that order; each keeps sieveType
     * and reloads page 1 in mode 0.
     */
    private void showSortDialog() {
        DialogUtils.showSortDialog(getActivity(), new SortDialogListener() {
            @Override
            public void onFirstOption(Dialog dialog) {
                dialog.dismiss();
                pageNum = 1;
                loadMode = 0;
                sortType = "1";
                loadHomeData(pageNum, loadMode);
            }

            @Override
            public void onSecondOption(Dialog dialog) {
                dialog.dismiss();
                pageNum = 1;
                loadMode = 0;
                sortType = "2";
                loadHomeData(pageNum, loadMode);
            }

            @Override
            public void onThirdOption(Dialog dialog) {
                dialog.dismiss();
                pageNum = 1;
                loadMode = 0;
                sortType = "3";
                loadHomeData(pageNum, loadMode);

            }

            @Override
            public void onFourthOption(Dialog dialog) {
                dialog.dismiss();
                pageNum = 1;
                loadMode = 0;
                sortType = "4";
                loadHomeData(pageNum, loadMode);
            }
        });
    }


    //重新加载
    @Override
    public void onReload() {
        // Asks for a new location fix, which reloads data through onLocationChanged, and attaches
        // the shop click listener again.
        startLocation();
        layoutLoading.setStatus(4);

    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // Nav type 6 opens the category screen with city, coordinates, sign and name. Type 2 opens
        // its content URL. Type 3 opens registration when there is no token, and otherwise
        // switches the main activity to fragment index 2. Type 1 opens the classify screen and
        // posts the sign in a ClassifyEvent. Other types do nothing.
        if (adapter instanceof ClassifyHomePageAdapter) {
            //首页九宫格
            String type = navList.get(position).getType();

            //跳转到指定分类传参：选中的ID(sign)、经纬度
            if ("6".equals(type)) {
                String sign = navList.get(position).getCategorySign();
                Intent homeIntent = new Intent(getActivity(), NavigationActivity.class);
                homeIntent.putExtra("cityCode", cityCode);
                // Coordinates go as double extras here, not as the string extras used for the
                // address picker.
                homeIntent.putExtra("longitude", longitude);
                homeIntent.putExtra("latitude", latitude);
                homeIntent.putExtra("categorySign", sign);
                homeIntent.putExtra("name", navList.get(position).getCategoryName());
                startActivity(homeIntent);

            } else if ("2".equals(type)) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("webUrl", navList.get(position).getContentUrl());
                startActivity(intent);

            } else if ("3".equals(type)) {
                if (TextUtils.isEmpty(ImApplication.getToken())) {
                    startActivity(new Intent(getActivity(), RegisterActivity.class));
                } else {
                    MainActivity.instance.showFragment(2);
                }
            } else if ("1".equals(type)) {
                Intent intent = new Intent(getActivity(), ClassfyActivity.class);
                startActivity(intent);
                String sign = navList.get(position).getCategorySign();
                // The category sign reaches the classify screen through this event, not as an
                // intent extra.
                EventBus.getDefault().post(new ClassifyEvent("跳转指定商家", sign, "", ""));
            }

        } else if (adapter instanceof HomeListAdapter) {
            //首页商家列表
            List<HomeShopListBean> shopList = adapter.getData();
            // Rows with isSelf "1" open the classify screen titled with the seller name; all other
            // rows open shop info for that sellerId.
            String sellerId = shopList.get(position).getSellerId();
            if ("1".equals(shopList.get(position).getIsSelf())) {
                //直营商家跳转大类
                Intent intent = new Intent(getActivity(), ClassfyActivity.class);
                intent.putExtra("titleName", shopList.get(position).getSellerName());
                startActivity(intent);
            } else {
                //普通商家跳转店铺详情
                Intent intent = new Intent(getActivity(), ShopInfoActivity.class);
                intent.putExtra("sellerId", sellerId);
                startActivity(intent);
            }
        }
    }

    //收到更新首页事件时刷新商家列表
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateAdapter(MessageEvent event) {
        // The subscription is sticky, so an "更新首页" message posted earlier is still delivered on
        // registration. It only redraws the existing rows and does not reload.
        if ("更新首页".equals(event.getMessage()) && shopListAdapter != null) {
            shopListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        LogUtils.d("isRefresh", isRefresh + "");
        // A header pull resets to page 1 and asks the layout to finish after 500 ms. The reload
        // runs 500 ms later on a new Timer's thread. A footer load bumps pageNum and loads at once
        // in mode 1; for example, two footer loads after page 1 send pageNum 3.
        if (isRefresh) {
            pageNum = 1;
            loadMode = 0;
            LayoutRefresh.refreshComplete(500L);
            TimerTask task = new TimerTask() {
                public void run() {
                    loadHomeData(pageNum, loadMode);
                }
            };
            Timer timer = new Timer();
            timer.schedule(task, 500);
        } else {
            pageNum++;
            loadMode = 1;
            loadHomeData(pageNum, loadMode);
        }
    }


    @Override
    public void onRefreshComplete(boolean isSuccessful) {
        // Logs the result, and only for a successful refresh calls refreshComplete on the layout
        // again.
        LogUtils.d("isSuccessful", isSuccessful + "");
        if (isSuccessful) {
            LayoutRefresh.refreshComplete();
            LogUtils.d("isSuccessful", "执行");
        }
    }

    //添加构建活动通知布局
    private void buildPlateNotices(List<PlateNoticeListBean> noticeData) {
        // Clears the shared view list and inflates one row per notice, showing its name and
        // description; an empty notice list leaves the marquee with no views.
        upMarqueeViews.clear();
        for (int i = 0; i < noticeData.size(); i++) {
            LinearLayout notices = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.item_up_maequee, null);

            TextView tvActiveType = notices.findViewById(R.id.tv_active_type);
            TextView tvActiveContent = notices.findViewById(R.id.tv_active_content);

            tvActiveType.setText(noticeData.get(i).getNoticeName());
            tvActiveContent.setText(noticeData.get(i).getNoticeDesc());

            upMarqueeViews.add(notices);
        }
    }

    /**
     * Sticky, so the latest login state event reaches this fragment when it registers. Both
     * branches do the same thing: any login change redraws the shop list if it exists.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(LoginStateEvent event) {
        if (event.isLogin()) {
            if (shopListAdapter != null) {
                shopListAdapter.notifyDataSetChanged();
            }
        } else {
            if (shopListAdapter != null) {
                shopListAdapter.notifyDataSetChanged();
            }
        }
    }
}
