/*
 * Shows the seller categories under one parent category as tabs in a ViewPager, with the title
 * taken from the "name" extra. initView reads the city, the coordinates and the parent category id
 * from the extras. initData resets paging and filters and calls loadSellers, which serializes a
 * NavigationResq to JSON, signs it with RequestSigner under the key "22", and sends it through
 * NavigationPresenter. The category reply arrives in onCategoriesLoaded, which builds the tabs.
 * Errors arrive in onLoadError, which sets the loading layout's status from the error code. The
 * seller, select, login and reload callbacks are left empty.
 */
package com.quabeza.paopao.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.NavigationAdapter;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.SelectBean;
import com.quabeza.paopao.entity.SellerCategoryBean;
import com.quabeza.paopao.entity.SellerCategoryListBean;
import com.quabeza.paopao.mvp.contract.NavigationContract;
import com.quabeza.paopao.mvp.presenter.NavigationPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.request.NavigationResq;
import com.quabeza.paopao.view.LoadingLayout;

import java.util.LinkedList;

public class NavigationActivity extends BaseActivity
        implements NavigationContract.NavigationView, LoadingLayout.OnLoginListener, LoadingLayout.OnReloadListener {

    @BindView(R.id.title_toolbar)
    AppCompatTextView titleToolbar;
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.layout_toolbar)
    RelativeLayout layoutToolbar;
    @BindView(R.id.tbLayout)
    TabLayout tbLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    private String cityCode;
    private double longitude;
    private double latitude;
    private String categorySign;
    /**
     * The page number and both filters start at 1, "0" and "0", and initData puts them back to
     * these values, so every reload asks for the first page with no filter.
     */
    private int pageNum = 1;
    private String sieveType = "0";
    private String sortType = "0";

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        // The loading layout is put into status 4 while the first request is pending, and it
        // changes again only in onCategoriesLoaded or onLoadError.
        layoutLoading.setStatus(4);
        cityCode = getIntent().getStringExtra("cityCode");
        // The coordinates default to 0 when the extras are missing, and they are sent as text,
        // e.g. "0.0".
        longitude = getIntent().getDoubleExtra("longitude", 0);
        latitude = getIntent().getDoubleExtra("latitude", 0);
        categorySign = getIntent().getStringExtra("categorySign");
        // The toolbar title comes from the intent. When the extra is absent the title is set to
        // null.
        String categoryName = getIntent().getStringExtra("name");
        titleToolbar.setText(categoryName);
    }

    @Override
    protected void initData() {
        pageNum = 1;
        sieveType = "0";
        sortType = "0";
        loadSellers();
    }

    private void loadSellers() {
        NavigationResq resq = new NavigationResq();
        resq.setCategoryId(categorySign);
        resq.setCityCode(cityCode);
        resq.setLatitude(latitude + "");
        resq.setLongitude(longitude + "");
        // All numeric fields are turned into strings by concatenation, so page 1 is sent as "1".
        resq.setPageNum(pageNum + "");
        resq.setSieveType(sieveType);
        resq.setSortType(sortType);
        String reqString = new Gson().toJson(resq);
        // The same key "22" used for signing is passed to the presenter with the signed text.
        String encrypt = RequestSigner.sign(reqString, "22");
        ((NavigationPresenter) mPresenter).requestSellers(encrypt, "22", 0);
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutLoading.setOnLoginListener(this);
        layoutLoading.setOnReloadListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.navigation;
    }

    protected NavigationPresenter createPresenter() {
        return new NavigationPresenter(this);
    }

    /**
     * Left empty, so filter data delivered to this screen is ignored.
     */
    @Override
    public void onSelectLoaded(SelectBean selectBean) {

    }

    /**
     * Left empty. Seller lists are not shown by this activity itself.
     */
    @Override
    public void onSellersLoaded(SellerCategoryBean sellerCategoryBean) {

    }

    @Override
    public void onCategoriesLoaded(SellerCategoryBean sellerCategoryBean) {
        layoutLoading.setStatus(0);
        // The reply's own list is changed in place when the extra tab is added.
        LinkedList<SellerCategoryListBean> tabTitles = sellerCategoryBean.getSellerCategoryList();
        SellerCategoryListBean listBean = new SellerCategoryListBean();
        listBean.setCategoryName("全部");
        listBean.setCategoryId(categorySign);
        // An "all" entry carrying the parent categorySign is placed first. If the reply has 3
        // categories, 4 tabs appear, and tab 0 covers the whole parent category.
        tabTitles.addFirst(listBean);
        viewPager.setAdapter(new NavigationAdapter(getSupportFragmentManager(), tabTitles));
        tbLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onLoadError(String failReason, int code) {
        // Codes 1002 and 1003154 switch the layout to status 5, and every other code switches it
        // to status 2. The failure text is not shown.
        if (code == 1002 || code == 1003154) {
            layoutLoading.setStatus(5);
        }else{
            layoutLoading.setStatus(2);
        }
    }

    /**
     * Registered as a listener in initListener but empty, so the login action on the loading
     * layout does nothing.
     */
    @Override
    public void onLogin() {

    }

    /**
     * Also empty, so the reload action does not call initData again.
     */
    @Override
    public void onReload() {

    }
}
