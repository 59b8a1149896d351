/*
 * Searches goods by keyword within the city and seller passed in the intent, and shows hot-keyword
 * tags, up to five recent searches and pages of results. Hot keywords are requested through
 * SearchPresenter with a signed request and come back in showKeyWords. Goods come from a direct
 * POST in searchGoods, whose parsed reply goes to showGoods. The fields page and keyword are
 * shared state: every new search sets page to 1 first, a pull-up load increments it, and a failed
 * request steps it back. History is kept in SharedPreferences as one comma-joined string, newest
 * first.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.HotGoodsAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.callback.HttpResponseCallback;
import com.quabeza.paopao.entity.HotGoodsBean;
import com.quabeza.paopao.entity.KeyWordsBean;
import com.quabeza.paopao.mvp.contract.SearchContract;
import com.quabeza.paopao.mvp.presenter.SearchPresenter;
import com.quabeza.paopao.utils.HttpClient;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.KeyWordsReqs;
import com.quabeza.paopao.view.CustomTextWatcher;
import com.quabeza.paopao.view.FlowLayout;
import com.quabeza.paopao.view.HistoryFlowLayout;
import com.quabeza.paopao.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeMap;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.MaterialFooter;

import okhttp3.Response;
import com.quabeza.paopao.utils.Constants;

public class SearchGoodsActivity extends BaseActivity implements SearchContract.View, SmoothRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_about_back)
    AppCompatImageView ivAboutBack;
    @BindView(R.id.et_find_text)
    EditText etFindText;
    @BindView(R.id.flowlayout)
    FlowLayout flowlayout;
    @BindView(R.id.history_flowalyout)
    HistoryFlowLayout historyFlowalyout;
    @BindView(R.id.iv_delete_history)
    ImageView ivDeleteHistory;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.ll_hot)
    LinearLayout llHot;
    @BindView(R.id.recyleview)
    RecyclerView recyleview;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    private List<KeyWordsBean.DataBean.KeywordListBean> keyWords;
    private LayoutInflater inflater;
    private ArrayList<String> historyList = new ArrayList<>();
    /**
     * Sent only with the hot-keyword request; the goods search uses city and sellerId instead.
     */
    private String cityCode;//城市编码
    private String sellerId;

    private SharedPreferences preferences;
    /**
     * Number of history tags shown: the stored count, capped at 5.
     */
    private int historyCount;
    private HotGoodsAdapter goodsAdapter;
    /**
     * Backs goodsAdapter directly, so it is changed in place and the adapter notified rather than
     * replaced.
     */
    private List<HotGoodsBean.DataBean.ShopListBean> shopList = new ArrayList<>();
    /**
     * The result page, starting at 1. Every new search resets it to 1, and onRefreshBegin(false) increments it.
     */
    private int page = 1;
    /**
     * The last searched term; onRefreshBegin(false) reuses it to fetch further pages.
     */
    private String keyword = "";
    /**
     * City value sent as the "city" parameter of the goods search.
     */
    private String city;

    @Override
    protected BasePresenter getPresenter() {
        // Builds a new SearchPresenter on each call.
        return createPresenter();
    }

    @Override
    protected void initView() {
        inflater = LayoutInflater.from(this);
        // History is stored in the private "input" preferences file, which the delete button
        // clears in full.
        preferences = getSharedPreferences("input", Context.MODE_PRIVATE);
        // getStringExtra gives null for any extra the caller omitted; the values are sent
        // unchanged.
        cityCode = getIntent().getStringExtra("cityCode");
        sellerId = getIntent().getStringExtra("sellerId");
        city = getIntent().getStringExtra("city");
        recyleview.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new HotGoodsAdapter(this, shopList);
        recyleview.addItemDecoration(new SpacesItemDecoration(0, 5, Color.parseColor("#EEEEEE")));
        recyleview.setAdapter(goodsAdapter);
        // Turns off nested scrolling, so the list does not pass its scroll events up to the
        // enclosing layout.
        recyleview.setNestedScrollingEnabled(false);
        // The footer is the pull-up view; its load reaches onRefreshBegin with false, which
        // fetches the next page.
        layoutRefresh.setFooterView(new MaterialFooter(this));
    }

    @Override
    protected int getContentViewId() {
        return R.layout.search_goods;
    }

    @Override
    protected void initData() {
        // History is read from local storage at once, while the hot keywords arrive later through
        // the presenter.
        loadHistory();
        requestKeyWords();
    }

    private void requestKeyWords() {
        KeyWordsReqs keyWordsReqs = new KeyWordsReqs();
        keyWordsReqs.setCity(cityCode);
        String json = new Gson().toJson(keyWordsReqs);
        // The request JSON is signed, and the same "22" value goes to queryKeyWords alongside the
        // signed text.
        String signTextRSA = RequestSigner.sign(json, "22");
        ((SearchPresenter) mPresenter).queryKeyWords(signTextRSA, "22");
    }

    /**
     * 初始化关键词
     */
    private void renderKeyWordTags() {
        // Builds one tag per hot keyword. Clicking a tag fills the field, saves the keyword to
        // history and starts a fresh search from page 1.
        for (int i = 0; i < keyWords.size(); i++) {
            TextView tv = (TextView) inflater.inflate(R.layout.search_label_tv, flowlayout, false);
            tv.setText(keyWords.get(i).getName());
            final String keyWord = tv.getText().toString();
            final int index = i;
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    etFindText.setText(keyWord);
                    etFindText.setSelection(etFindText.getText().length());
                    saveHistory(keyWord);
                    page = 1;
                    keyword = keyWords.get(index).getName();
                    searchGoods(keyword);
                }
            });
            flowlayout.addView(tv);
        }

    }

    private void searchGoods(String keyword) {
        // TreeMap keeps the parameters sorted by key; every value, page and row count included, is
        // sent as a string.
        TreeMap params = new TreeMap<>();
        params.put("city", city);
        params.put("sellerId", sellerId);
        params.put("name", keyword);
        params.put("page", page + "");
        // Each page asks for 10 rows.
        params.put("rows", "10");
        HttpClient.post(Constants.BASE_URL + "/sscp/qa/index/query", params, new HttpResponseCallback() {
            @Override
            public void onResponse(String json, int code, Response response) {
                // Results reach showGoods only when both checks pass, including body code 1000.
                // Any other response only ends the refresh and takes back a load-more page step.
                if (code == 200) {
                    HotGoodsBean hotGoodsBean = new Gson().fromJson(json, HotGoodsBean.class);
                    if (hotGoodsBean.getCode() == 1000) {
                        layoutRefresh.refreshComplete();
                        showGoods(hotGoodsBean);
                        return;
                    }
                }
                layoutRefresh.refreshComplete();
                // Stepping back keeps a failed load-more from skipping a page: if page 3 fails,
                // page is 2 again and the next pull asks for 3.
                if (page > 1) {
                    page--;
                }
            }
        });
    }

    private void loadHistory() {
        // Reads the stored history under the key from ImApplication.getHistoryKey, or an empty
        // string if nothing is stored.
        String longhistory = preferences.getString(ImApplication.getHistoryKey(), "");
        // Views and list are cleared first, so repeated calls rebuild the tags instead of
        // appending to them.
        historyFlowalyout.removeAllViews();
        historyList.clear();
        if (!TextUtils.isEmpty(longhistory)) {
            // String.split drops trailing empty pieces, so a single saved entry stored as "tea,"
            // yields just ["tea"].
            String[] hisArrays = longhistory.split(",");
            for (String hisArray : hisArrays) {
                historyList.add(hisArray);
            }
            if (historyList.isEmpty()) {
                llHistory.setVisibility(View.GONE);
            } else {
                llHistory.setVisibility(View.VISIBLE);
                // Entries are newest first because saveHistory prepends them; with eight stored,
                // historyCount is 5 and only the five most recent become tags.
                if (historyList.size() > 5) {
                    historyCount = 5;
                } else {
                    historyCount = historyList.size();
                }
                for (int i = 0; i < historyCount; i++) {
                    TextView tv = (TextView) inflater.inflate(R.layout.search_label_tv, historyFlowalyout, false);
                    tv.setText(historyList.get(i));
                    final String keyWord = tv.getText().toString();
                    final int index = i;
                    // History tags search without calling saveHistory, because their text is
                    // already stored.
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            etFindText.setText(keyWord);
                            etFindText.setSelection(etFindText.getText().length());
                            page = 1;
                            keyword = historyList.get(index);
                            searchGoods(keyword);
                        }
                    });
                    historyFlowalyout.addView(tv);
                }
            }
        }
    }

    private void saveHistory(String text) {
        String longhistory = preferences.getString(ImApplication.getHistoryKey(), "");
        if (!TextUtils.isEmpty(text)) {
            // The duplicate check compares whole entries, so "tea" is still saved once "green tea"
            // is stored. Text containing a comma becomes two entries when reloaded.
            if (!Arrays.asList(longhistory.split(",")).contains(text)) {
                SharedPreferences.Editor editor = preferences.edit();
                //拼接历史记录
                editor.putString(ImApplication.getHistoryKey(), text + "," + longhistory);
                // Committed before loadHistory re-reads the preferences, so the new tag shows at
                // once.
                editor.commit();
                loadHistory();
            }
        }
    }

    @OnClick({R.id.iv_about_back, R.id.iv_delete_history, R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_about_back:
                finish();
                break;
            case R.id.iv_delete_history:
                // Clears every key in the "input" preferences file, not only the history key;
                // loadHistory then finds nothing and leaves the section hidden.
                preferences.edit().clear().commit();
                historyList.clear();
                llHistory.setVisibility(View.GONE);
                loadHistory();
                break;
            case R.id.tv_search:
                // Empty trimmed text is not saved to history, but it is still sent as the search
                // name.
                saveHistory(etFindText.getText().toString().trim());
                page = 1;
                keyword = etFindText.getText().toString().trim();
                searchGoods(keyword);
                break;
        }
    }

    @Override
    protected void initListener() {
        layoutRefresh.setOnRefreshListener(this);
        etFindText.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // Clearing the field returns to the tag view: results are hidden and shopList is
                // emptied.
                if (TextUtils.isEmpty(s.toString())) {
                    llHistory.setVisibility(View.VISIBLE);
                    llHot.setVisibility(View.VISIBLE);
                    layoutRefresh.setVisibility(View.GONE);
                    shopList.clear();
                }
            }
        });
        goodsAdapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Intent intent = new Intent(SearchGoodsActivity.this, GoodInfoActivity.class);
                // groupPosition picks the shop in shopList, and childPosition picks the item
                // within that shop's goods list.
                intent.putExtra("goodsId", shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsId());
                startActivity(intent);
            }
        });

    }

    protected SearchPresenter createPresenter() {
        return new SearchPresenter(this);
    }

    @Override
    public void showKeyWords(KeyWordsBean bean) {
        keyWords = bean.getData().getKeywordList();
        llHot.setVisibility(View.VISIBLE);
        renderKeyWordTags();
    }

    public void showGoods(HotGoodsBean hotGoodsBean) {
        // A reply with shops switches from the tag view to the result list; page decides whether
        // the shops replace or extend shopList.
        if (hotGoodsBean.getData().getShopList() != null && hotGoodsBean.getData().getShopList().size() > 0) {
            llHistory.setVisibility(View.GONE);
            llHot.setVisibility(View.GONE);
            layoutRefresh.setVisibility(View.VISIBLE);
            // the first page of a search replaces earlier results
            if (page == 1) {
                shopList.clear();
            }
            shopList.addAll(hotGoodsBean.getData().getShopList());
            goodsAdapter.notifyDataSetChanged();
        } else {
            // An empty later page leaves earlier results in place; only an empty first page clears
            // the list and shows a toast.
            if (page == 1) {
                shopList.clear();
                goodsAdapter.notifyDataSetChanged();
                ToastUtils.show(this, "没有搜索到相关商品");
            }
        }
    }

    @Override
    public void onRefreshComplete(boolean isRefresh) {

    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // A call with isRefresh true does nothing; only the load-more path fetches, continuing the
        // saved keyword at the next page.
        if (!isRefresh) {
            page++;
            searchGoods(keyword);
        }
    }
}
