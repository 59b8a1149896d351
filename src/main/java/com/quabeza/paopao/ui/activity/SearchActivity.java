/*
 * Lets the user type a place name and pick one AMap POI result, then returns that place's
 * coordinates to the caller. Each text change with non-blank trimmed text starts a new
 * asynchronous POI search for the first page of up to 100 results, filtered by the categories in
 * poiTypes and the city taken from the intent. onPoiSearched replaces the list with the new
 * results. Tapping an item sends latitude and longitude back as strings with RESULT_OK and closes
 * the screen.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.SearchAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.utils.StatusBarUtils;
import com.quabeza.paopao.util.StringUtils;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.view.CustomTextWatcher;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.ed_txt_search_address)
    AppCompatEditText edTxtSearchAddress;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    //地址，poi搜索类型，检索区域
    private PoiSearch.Query query;
    /**
     * Search area read from the intent extra "city" in initData and passed to every query.
     */
    private String city;
    /**
     * Replaced by a new searcher on each searchPoi call.
     */
    private PoiSearch poiSearch;
    /**
     * Category filter passed as the query type, with '|' separating the categories.
     */
    private String poiTypes = "汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|" +
            "体育休闲服务|医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|" +
            "交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|通行设施|室内设施";
    private ArrayList<PoiItem> poiItems;
    private SearchAdapter searchAdapter;


    /**
     * This screen uses no presenter. It calls the AMap search API directly.
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {

        // A white status bar with light mode gives dark status icons, so they stay visible.
        StatusBarUtils.setColor(this, Color.parseColor("#ffffff"));
        StatusBarUtils.setLightMode(this);

        rvSearchList.setLayoutManager(new LinearLayoutManager(this));
        rvSearchList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        searchAdapter = new SearchAdapter();
        // Items fade in only the first time they appear, not each time they scroll back into view.
        searchAdapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        searchAdapter.isFirstOnly(true);
        rvSearchList.setAdapter(searchAdapter);
    }

    @Override
    protected void initData() {

        city = getIntent().getStringExtra("city");
    }

    @Override
    protected void initListener() {


        edTxtSearchAddress.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Blank or whitespace-only input starts no search, so clearing the field leaves
                // the last results on screen.
                String text = s.toString().trim();
                if (!StringUtils.isEmpty(text)) {
                    searchPoi(text);
                }
            }
        });
        searchAdapter.setOnItemClickListener(this);
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }


    /**
     * Builds a new query and searcher for each keystroke that passes the blank check. Results
     * arrive later in onPoiSearched.
     */
    protected void searchPoi(String text) {
        query = new PoiSearch.Query(text, poiTypes, city);
        // Page numbering starts at 0, and a page of 100 items means only one request is made per
        // search.
        query.setPageNum(0);
        query.setPageSize(100);

        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    @Override
    public void onPoiSearched(PoiResult poiResult, int code) {

        // On success the adapter data is replaced wholesale. On any other code only an error toast
        // is shown and the current list stays.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            poiItems = poiResult.getPois();
            searchAdapter.setNewData(poiItems);

        } else {
            ToastUtils.showErrorCode(ImApplication.getContext(), code);
        }

    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * position indexes the adapter's current data. The coordinates are sent as text, so for
     * example 31.23 arrives as "31.23", and the caller must parse it back to a number.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        PoiItem poiItem = searchAdapter.getData().get(position);

        Intent intent = new Intent();

        double latitude = poiItem.getLatLonPoint().getLatitude();
        double longitude = poiItem.getLatLonPoint().getLongitude();

        intent.putExtra("latitude", String.valueOf(latitude));
        intent.putExtra("longitude", String.valueOf(longitude));
        setResult(RESULT_OK, intent);
        finish();
    }


}
