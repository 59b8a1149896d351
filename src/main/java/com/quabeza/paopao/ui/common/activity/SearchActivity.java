/*
 * Runs keyword POI searches for an address picker and returns the chosen place's coordinates. The
 * caller's "city" extra sets the search area for every query. Each non-blank edit in the text
 * field builds a new asynchronous PoiSearch, and its callback replaces the list contents. Tapping
 * a row puts that place's latitude and longitude, as strings, into the result Intent with
 * RESULT_OK and closes the screen. SelectAddressActivity receives them under request code 2.
 */
package com.quabeza.paopao.ui.common.activity;

import android.content.Intent;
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
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.view.CustomTextWatcher;
import com.quabeza.paopao.adapter.SearchAdapter;
import com.quabeza.paopao.utils.AMapUtil;
import com.quabeza.paopao.utils.ToastUtils;

import java.util.ArrayList;

public class SearchActivity extends BaseActivity implements PoiSearch.OnPoiSearchListener,BaseQuickAdapter.OnItemClickListener{

    @BindView(R.id.ed_txt_search_address)
    AppCompatEditText edTxtSearchAddress;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    private PoiSearch.Query query;// Poi查询条件类
    private PoiSearch poiSearch;// POI搜索
    private ArrayList<PoiItem> pois;
    private SearchAdapter searchAdapter;
    /**
     * Search area for every query, read once in initData from the "city" extra.
     */
    private String city;
    /**
     * POI搜索类型，指带全部内容
     */
    private String searchtype ="汽车服务|汽车销售|汽车维修|摩托车服务|餐饮服务|购物服务|生活服务|体育休闲服务|" +
            "医疗保健服务|住宿服务|风景名胜|商务住宅|政府机构及社会团体|科教文化服务|交通设施服务|金融保险服务|公司企业|道路附属设施|地名地址信息|公共设施|通行设施|室内设施";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        rvSearchList.setLayoutManager(new LinearLayoutManager(this));
        rvSearchList.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        searchAdapter =new SearchAdapter();
        // Rows fade in only the first time they appear; later rebinds are not animated.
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
        edTxtSearchAddress.addTextChangedListener(new CustomTextWatcher(){

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming makes whitespace-only input such as "  " count as empty, so it starts
                // no search. Clearing the field also leaves the previous results on screen.
                String newText = s.toString().trim();
                if (!AMapUtil.IsEmptyOrNullString(newText)) {
                    // Runs on every qualifying edit, so typing "ab" sends one query for "a" and
                    // another for "ab".
                    doSearchQuery(newText);
                }
            }
        });
        searchAdapter.setOnItemClickListener(this);
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }


    @OnClick(R.id.img_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * 开始进行poi搜索
     * @param keywords 关键字
     */
    protected void doSearchQuery( String keywords) {
        query = new PoiSearch.Query(keywords, searchtype, city);// 第一个参数表示搜索字符串，第二个参数表示poi搜索类型，第三个参数表示poi搜索区域（空字符串代表全国）
        query.setPageNum(0);// 设置查第一页
        // Only the first page of up to 100 matches is fetched; no later pages are requested.
        query.setPageSize(100);
        poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        // The result arrives later in onPoiSearched; the poiSearch field holds the most recent
        // request object.
        poiSearch.searchPOIAsyn();// 异步搜索
    }

    /**
     * POI信息查询回调方法
     */
    @Override
    public void onPoiSearched(PoiResult result, int rCode) {
        // On failure the list keeps its previous contents and the raw error code is passed to
        // ToastUtils.
        if (rCode == AMapException.CODE_AMAP_SUCCESS) {
            pois = result.getPois();
            searchAdapter.setNewData(pois);

        } else {
            ToastUtils.show(ImApplication.getContext(),rCode);
        }
    }

    /**
     * Single-item lookups are never requested here, so this callback does nothing.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode){

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the adapter's current data, which is the last successful result list.
        PoiItem item = searchAdapter.getData().get(position);
        Intent data = new Intent();
        double latitude = item.getLatLonPoint().getLatitude();
        double longitude = item.getLatLonPoint().getLongitude();
        // Coordinates are sent as strings; SelectAddressActivity parses them back with
        // Double.parseDouble.
        data.putExtra("latitude", String.valueOf(latitude));
        data.putExtra("longitude", String.valueOf(longitude));
        setResult(RESULT_OK, data);
        finish();

    }
}
