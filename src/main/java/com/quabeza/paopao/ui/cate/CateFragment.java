/*
 * Home food screen. It shows banners, activity icons, recommended shops and a paged list of nearby
 * shops for the chosen location. A location arrives as a sticky MapLocation event, either from
 * elsewhere or re-posted by onActivityResult after SelectAddressActivity. Both routes therefore
 * end in getLocation, which stores the coordinates and city code and then loads data or shows the
 * empty state. getDataForNet serialises a CateReqs to JSON, encodes it and hands it to the
 * presenter, which answers through setData, onFaild, onLoadMoreSuccess or onLoadMoreFaild. The
 * page field is shared by refresh, reload and load-more. The EventBus registration made in
 * onViewCreated is removed in onDestroy.
 */
package com.quabeza.paopao.ui.cate;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.bean.request.CateReqs;
import com.quabeza.paopao.bean.response.cate.ActivityResultBean;
import com.quabeza.paopao.bean.response.cate.BannerListBean;
import com.quabeza.paopao.bean.response.cate.CateBean;
import com.quabeza.paopao.bean.response.cate.NearShopResultBean;
import com.quabeza.paopao.bean.response.cate.RecomListBean;
import com.quabeza.paopao.bean.response.cate.RecomResultBean;
import com.quabeza.paopao.event.LoginEvent;
import com.quabeza.paopao.event.MapLocation;
import com.quabeza.paopao.ui.cate.adapter.BannerAdapter;
import com.quabeza.paopao.ui.cate.adapter.CatePageAdapter;
import com.quabeza.paopao.ui.cate.adapter.CateShopAdapter;
import com.quabeza.paopao.ui.cate.mvp.CateContract;
import com.quabeza.paopao.ui.cate.mvp.CatePresenter;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.common.activity.SelectAddressActivity;
import com.quabeza.paopao.ui.common.activity.WebActivity;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.ActivitysDialog;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshFooterView;
import com.quabeza.paopao.view.RefreshHomeView;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;

public class CateFragment extends BaseFragment<CatePresenter> implements CateContract.View,
		SmoothRefreshLayout.OnRefreshListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, LoadingLayout.OnReloadListener {
	@BindView(R.id.tv_location)
	AppCompatTextView tvLocation;
	@BindView(R.id.swipeRefresh)
	SmoothRefreshLayout swipeRefresh;
	@BindView(R.id.iv_float)
	AppCompatImageView ivFloat;
	@BindView(R.id.loading)
	LoadingLayout loading;
	@BindView(R.id.cate_banner)
	UltraViewPager cateBanner;
	@BindView(R.id.cate_activitys)
	UltraViewPager cateActivitys;
	@BindView(R.id.rv_cate_recommend)
	RecyclerView rvCateRecommend;
	@BindView(R.id.rv_cate_nearby)
	RecyclerView rvCateNearby;

	private BannerAdapter bannerAdapter;
	private CatePageAdapter catePageAdapter;
	private CateShopAdapter cateAdapter;
	private CateShopAdapter nearByAdapter;
	/**
	 * The page of nearby shops last requested. Refresh, reload and a new location reset it to 1,
	 * load-more increments it, and a failed load-more rolls it back.
	 */
	private int page = 1;
	private String location = "请定位";
	/**
	 * Empty until getLocation runs. While either coordinate is empty, getDataForNet refuses to
	 * send a request.
	 */
	private String longitude = "";
	private String latitude = "";
	private Gson gson = new Gson();
	private MapLocation mapLocation;
	private String cityCode;
	private ActivitysDialog activitysDialog;
	private boolean betweenTime;
	private boolean firstLogin;

	@OnClick(R.id.ll_location)
	public void selectAddress() {
		searchCity();
	}

	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The location and login subscribers are sticky, so registering here immediately replays
		// the last posted MapLocation and LoginEvent into this fragment.
		EventBus.getDefault().register(this);
		StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.customPrimary));
	}

	@Override
	protected int getContentViewId() {
		return R.layout.fragment_cate;
	}


	@Override
	protected void initData() {

		// The empty state is shown until a location from a supported city arrives.
		onEmpty();
	}

	@Override
	protected void initView() {
		tvLocation.setText(location);
		swipeRefresh.setHeaderView(new RefreshHomeView(getContext()));

		cateBanner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
		cateBanner.initIndicator();
		cateBanner.getIndicator()
				.setOrientation(UltraViewPager.Orientation.HORIZONTAL)
				.setFocusColor(Color.parseColor("#FFFFFF"))
				.setNormalColor(Color.parseColor("#BBBBBB"))
				.setRadius(DensityUtils.dp2px(ImApplication.getContext(), 3))
				.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
				.setMargin(0, 0, 0, DensityUtils.dp2px(ImApplication.getContext(), 10))
				.setIndicatorPadding(DensityUtils.dp2px(ImApplication.getContext(), 5))
				.build();
		cateBanner.setInfiniteLoop(true);
		// With infinite looping on, the banner advances every 3000 ms.
		cateBanner.setAutoScroll(3000);
		// A placeholder adapter so the pager has one before data arrives; getBanner later replaces
		// it.
		bannerAdapter = new BannerAdapter(getContext());
		cateBanner.setAdapter(bannerAdapter);

		cateActivitys.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
		cateActivitys.initIndicator();
		cateActivitys.getIndicator()
				.setOrientation(UltraViewPager.Orientation.HORIZONTAL)
				.setFocusColor(Color.parseColor("#FF6E6D"))
				.setNormalColor(Color.parseColor("#A90403"))
				.setRadius(DensityUtils.dp2px(ImApplication.getContext(), 3))
				.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)
				.setMargin(0, 0, 0, DensityUtils.dp2px(ImApplication.getContext(), 10))
				.setIndicatorPadding(DensityUtils.dp2px(ImApplication.getContext(), 5))
				.build();
		cateActivitys.setOffscreenPageLimit(3);
		catePageAdapter = new CatePageAdapter(getContext());
		cateActivitys.setAdapter(catePageAdapter);
		// The activity dialog is shown at most once per calendar day inside this date window,
		// because showActDialog stores today's date under "inTime" and it is compared here.
		betweenTime = DateUtil.isBetweenTime("1970-01-01 00:00", "2017-11-12 23:59", "yyyy-MM-dd HH:mm");
		if (betweenTime) {
			String moment = DateUtil.dateToString(new Date(), "yyyy-MM-dd");
			if (!moment.equals(SPUtil.getData(ImApplication.getContext(), "inTime", ""))) {
				showActDialog();
			}
		}
		rvCateRecommend.setLayoutManager(new LinearLayoutManager(getContext()));
		cateAdapter = new CateShopAdapter(getContext());
		cateAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		cateAdapter.isFirstOnly(true);
		rvCateRecommend.setAdapter(cateAdapter);

		rvCateNearby.setLayoutManager(new LinearLayoutManager(getContext()));
		RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
		rvCateNearby.setRecycledViewPool(viewPool);
		nearByAdapter = new CateShopAdapter(getContext());
		nearByAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
		nearByAdapter.isFirstOnly(true);
		rvCateNearby.setAdapter(nearByAdapter);
	}

	@Override
	protected void initListener() {
		loading.setOnReloadListener(this);
		swipeRefresh.setOnRefreshListener(this);
		cateAdapter.setOnItemClickListener(this);
		nearByAdapter.setOnItemClickListener(this);
		nearByAdapter.setLoadMoreView(new RefreshFooterView());
		// Load-more is attached only to the nearby list; the recommended list is always replaced
		// whole.
		nearByAdapter.setOnLoadMoreListener(this, rvCateNearby);

	}

	@Override
	protected CatePresenter onCreatePresenter() {
		return new CatePresenter(this);
	}

	private void searchCity() {
		Intent intent = new Intent(getContext(), SelectAddressActivity.class);
		intent.putExtra("longitude", longitude);
		intent.putExtra("latitude", latitude);
		// onActivityResult does not check request code 0 and reacts to any RESULT_OK.
		startActivityForResult(intent, 0);
	}

	/**
	 * 地址选择完成回调
	 *
	 * @param mapLocation
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void getLocation(MapLocation mapLocation) {
		this.mapLocation = mapLocation;
		cityCode = mapLocation.getCityCode();
		location = mapLocation.getPoiName();
		tvLocation.setText(location);
		longitude = String.valueOf(mapLocation.getLongitude());
		latitude = String.valueOf(mapLocation.getLatitude());


		// Data is requested only for these two city codes; any other city, including a null code,
		// gets the empty state.
		if (TextUtils.equals("0351", cityCode) || TextUtils.equals("0358", cityCode)) {
			page = 1;
			onLoading();
			getDataForNet(page);
		} else {
			onEmpty();
		}

	}

	/**
	 * Because the subscription is sticky, a LoginEvent posted before this fragment registered
	 * still triggers one reload on registration.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void isLogin(LoginEvent event) {
		page = 1;
		getDataForNet(page);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			String cityCode = data.getStringExtra("cityCode");
			String city = data.getStringExtra("city");
			String title = data.getStringExtra("title");
			String address = data.getStringExtra("address");
			String longitude = data.getStringExtra("longitude");
			String latitude = data.getStringExtra("latitude");

			// Rather than loading directly, the picked address is re-posted as a sticky
			// MapLocation, so getLocation performs the update and later subscribers also see the
			// new location.
			mapLocation = new MapLocation();
			mapLocation.setCityCode(cityCode);
			mapLocation.setCity(city);
			mapLocation.setPoiName(title);
			mapLocation.setAddress(address);
			mapLocation.setLongitude(Double.parseDouble(longitude));
			mapLocation.setLatitude(Double.parseDouble(latitude));

			EventBus.getDefault().postSticky(mapLocation);


		}
	}

	/**
	 * 获取网络数据
	 *
	 * @param page
	 */
	@Override
	public void getDataForNet(int page) {
		if (!TextUtils.isEmpty(latitude)&&!TextUtils.isEmpty(longitude)) {
			// The page number is sent as a string, for example page 2 becomes "2".
			CateReqs cateReqs = new CateReqs(longitude, latitude, cityCode, "" + page);
			String json = gson.toJson(cateReqs);
			mPresenter.getDataForNet(DeCodeUtil.encode(json, "22"), "22");
		} else {
			// For example, a pull-to-refresh before any location has arrived ends here with the
			// prompt to get a location.
			onFaild("请获取您的位置信息");
		}
	}

	@Override
	public void setData(CateBean cateBean) {
		// Each section is replaced only when the response carries it. The empty state follows when
		// there is no recommendation and the nearby list is missing or empty.
		loading.setStatus(0);
		swipeRefresh.refreshComplete();
		if (cateBean.getBannerList() != null) {
			getBanner(cateBean.getBannerList());
		}
		if (cateBean.getActivityResult() != null) {
			getActivitys(cateBean.getActivityResult());
		}
		if (cateBean.getRecomResult() != null) {
			getRecomShops(cateBean.getRecomResult());
		}
		if (cateBean.getNearShopResult() != null) {
			getNearByShops(cateBean.getNearShopResult());
		}
		if (cateBean.getRecomResult() == null && (cateBean.getNearShopResult() == null || cateBean.getNearShopResult().getNearShopList().isEmpty())) {
			onEmpty();
		}


	}

	/**
	 * 设置banner
	 *
	 * @param bannerList
	 */
	private void getBanner(List<BannerListBean> bannerList) {
		List<BannerListBean> banner = new ArrayList<>();
		// FirstLogin defaults to true when unset. Banners with loginSign 1 are then dropped: of
		// three banners with one marked 1, two are shown.
		firstLogin = (Boolean) SPUtil.getData(getContext(), "FirstLogin", true);
		for (BannerListBean bannerListBean : bannerList) {
			if (bannerListBean.getLoginSign() == 1 && firstLogin) {
				continue;
			} else {
				banner.add(bannerListBean);
			}
		}
		// A new adapter is built each time so the current mapLocation is passed along with the
		// filtered list.
		cateBanner.setAdapter(new BannerAdapter(mapLocation, getContext(), banner));
	}

	/**
	 * 设置活动图标
	 *
	 * @param activityResult
	 */
	private void getActivitys(ActivityResultBean activityResult) {

		cateActivitys.setAdapter(new CatePageAdapter(activityResult.getActivityList(), getContext(), mapLocation));
		cateActivitys.getAdapter().notifyDataSetChanged();
	}

	/**
	 * 设置推荐商家数据
	 *
	 * @param recomResultBean
	 */
	private void getRecomShops(RecomResultBean recomResultBean) {

		cateAdapter.setNewData(recomResultBean.getRecomList());
	}

	private void getNearByShops(NearShopResultBean nearShopResultBean) {
		nearByAdapter.setNewData(nearShopResultBean.getNearShopList());
	}

	@Override
	public void getLoadMoreNearByShops(int page) {
		// Unlike getDataForNet, this path skips the coordinate check; it is reached only from
		// onLoadMoreRequested once the list already holds data.
		CateReqs cateReqs = new CateReqs(longitude, latitude, cityCode, "" + page);
		String json = gson.toJson(cateReqs);
		mPresenter.loadMoreNearByShops(DeCodeUtil.encode(json, "22"), "22");
	}

	@Override
	public void onLoadMoreSuccess(CateBean cateBean) {
		// A missing nearby section and an empty one are treated alike and both end paging.
		List<RecomListBean> nearShopList = cateBean.getNearShopResult() == null ? null : cateBean.getNearShopResult().getNearShopList();
		if (nearShopList != null && !nearShopList.isEmpty()) {
			nearByAdapter.loadMoreComplete();
			nearByAdapter.addData(nearShopList);
		} else {
			nearByAdapter.loadMoreEnd();
		}

	}

	@Override
	public void onLoadMoreFaild(String msg) {
		// Undoes the increment made in onLoadMoreRequested, so a retry asks for the same page
		// again.
		page--;
		nearByAdapter.loadMoreFail();
		Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onFaild(String msg) {
		swipeRefresh.refreshComplete();
		loading.setStatus(2);
		Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onLoading() {
		loading.setStatus(4);
	}

	@Override
	public void onEmpty() {
		swipeRefresh.refreshComplete();
		loading.setEmptyImage(R.mipmap.icon_no_thestore);
		loading.setEmptyText("您所在的城市还不能提供该服务");
		loading.setStatus(1);
	}

	@Override
	public void onRefreshBegin(boolean isRefresh) {
		if (nearByAdapter != null) {
			nearByAdapter.setEnableLoadMore(false);
		}
		page = 1;
		getDataForNet(page);
	}


	@Override
	public void onRefreshComplete(boolean isSuccessful) {
		if (nearByAdapter != null) {
			nearByAdapter.setEnableLoadMore(true);
		}
	}

	@Override
	public void onLoadMoreRequested() {
		swipeRefresh.setDisableRefresh(false);
		// Fewer than 10 items is taken as a short first page with nothing after it. For example, 7
		// shops end paging, while 10 shops request page 2.
		if (nearByAdapter.getData().size() < 10) {
			nearByAdapter.loadMoreEnd();
		} else {
			page++;
			getLoadMoreNearByShops(page);
		}

	}


	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// Both lists use CateShopAdapter over RecomListBean items, so one handler serves both.
		RecomListBean item = (RecomListBean) adapter.getItem(position);

		// A shopStatus of 0 shows the closed toast instead of opening the shop.
		if (item.getShopStatus() != 0) {
			goShops(item.getShopId());
		} else {
			Toast.makeText(ImApplication.getContext(), "商店打烊了，去别家看看吧", Toast.LENGTH_SHORT).show();
		}

	}

	private void goShops(String id) {
		Intent intent = new Intent(getActivity(), ShopActivity.class);
		intent.putExtra("id", id);
		startActivity(intent);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onReload(View v) {
		onLoading();
		page = 1;
		getDataForNet(page);
	}

	@Override
	public void onResume() {
		super.onResume();

		// The adapters are null before initView, which is why they are checked before each list is
		// re-bound on return to this screen.
		if (cateAdapter != null) {
			cateAdapter.notifyDataSetChanged();
		}
		if (nearByAdapter != null) {
			nearByAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 活动弹框
	 */

	public void showActDialog() {
		activitysDialog = new ActivitysDialog(getContext(), R.style.CommonDialog);
		activitysDialog.show();
		// Today's date is saved as soon as the dialog shows, so initView will not show it again on
		// the same day, whichever button is pressed.
		SPUtil.saveData(ImApplication.getContext(), "inTime", DateUtil.dateToString(new Date(), "yyyy-MM-dd"));
		activitysDialog.setCancelOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activitysDialog.dismiss();
			}
		});
		activitysDialog.setOnPositiveListener(new View.OnClickListener() {
			@SuppressLint("WrongConstant")
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), WebActivity.class);
				intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				intent.putExtra("title", "11.11 轮到美食节");
				// The relative URL is passed to WebActivity with the current cityCode appended
				// after the query string.
				intent.putExtra("url", "/uicp/qa/FestActi/show?actiId=11&" + cityCode);

				startActivity(intent);
				activitysDialog.dismiss();
			}
		});
	}
}
