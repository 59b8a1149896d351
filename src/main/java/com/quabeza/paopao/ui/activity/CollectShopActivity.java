/*
 * Shows the signed-in user's collected goods as a grouped list, with pull-to-refresh, an edit
 * mode, a select-all row and batch deletion. loadCollectList builds a signed request and hands it
 * to a CollectPresenter, whose results come back through onCollectLoaded, onEmpty or onLoadError.
 * A successful delete reloads the list through initData. The adapter and every click handler share
 * the collectList field: groups and their child items are indexed by the adapter's group and child
 * positions, and selection lives in each item's isCheck string, "1" when checked and "0"
 * otherwise.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.CateShopAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.ShopCollectResp;
import com.quabeza.paopao.mvp.contract.CollectContract;
import com.quabeza.paopao.mvp.presenter.CollectPresenter;
import com.quabeza.paopao.bean.request.CollectShopReqs;
import com.quabeza.paopao.request.GoodsCollectReqs;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;
import com.quabeza.paopao.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class CollectShopActivity extends BaseActivity implements CollectContract.CollectView, LoadingLayout.OnLoginListener,
        LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener {

    /**
     * Set in initView and cleared in onDestroy only when it still refers to that same activity, so
     * destroying an older screen does not clear a newer one's reference.
     */
    public static CollectShopActivity instance = null;

    @BindView(R.id.tv_edit)
    TextView tvEdit;

    @BindView(R.id.swipeRefresh)
    SmoothRefreshLayout swipeRefresh;
    @BindView(R.id.rv_collection)
    RecyclerView rvCollection;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.ll_all)
    LinearLayout llAll;
    @BindView(R.id.tv_deleted)
    TextView tvDeleted;
    @BindView(R.id.re_all_delete)
    RelativeLayout reAllDelete;
    @BindView(R.id.cb_all)
    CheckBox cbAll;


    private CateShopAdapter adapter;
    private String token;
    private List<ShopCollectResp.GoodsCollectBean> collectList = new ArrayList<>();
    /**
     * Each flag is flipped only by its own control, the edit button and the select-all row
     * respectively; reloading the list leaves both as they are.
     */
    private boolean editMode = false;
    private boolean allSelected = false;
    /**
     * Rebuilt from scratch on each delete tap; the format is described in that handler.
     */
    private String selectedGoodsIds = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_collect_shop;
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @OnClick(R.id.iv_collection_banck)
    public void collectionBack() {
        onBackPressed();
    }

    @Override
    protected void initView() {
        instance = this;
        swipeRefresh.setHeaderView(new RefreshHeaderView(this));
        rvCollection.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(0,
                4, Color.parseColor("#EEEEEE"));
        rvCollection.addItemDecoration(spacesItemDecoration);

        // The adapter is given the same list object that onCollectLoaded later clears and refills,
        // so this field must keep pointing at that one object.
        adapter = new CateShopAdapter(this, collectList);
        rvCollection.setAdapter(adapter);

        adapter.setOnChildClickListener(new GroupedRecyclerViewAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition) {
                Intent intent = new Intent(CollectShopActivity.this, GoodInfoActivity.class);
                // groupPosition indexes collectList and childPosition indexes that group's goods
                // list, so the tapped item's goods id reaches GoodInfoActivity under the "goodsId"
                // extra.
                intent.putExtra("goodsId",collectList.get(groupPosition).getSelfGoodsCollectList().get(childPosition).getGoodsId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        loadCollectList();
    }

    /**
     * Called from initData, from pull-to-refresh and from the loading layout's reload. With a
     * token, it serialises a CollectShopReqs to JSON and signs it with RequestSigner using "22".
     * The request holds the token, integrateCrm "1", and the latitude and longitude read from
     * SPUtil. It then passes the signed string, with the same "22", to the presenter. Without a
     * token no request is sent and the loading layout is set to status 5.
     */
    private void loadCollectList() {
        token = ImApplication.getToken();
        if (!TextUtils.isEmpty(token)) {
            CollectShopReqs reqs = new CollectShopReqs();
            reqs.setToken(token);
            reqs.setIntegrateCrm("1");
            reqs.setLatitude(SPUtil.getInstance().getString("latitude"));
            reqs.setLongitude(SPUtil.getInstance().getString("longitude"));
            String request = new Gson().toJson(reqs);
            String dataSign = RequestSigner.sign(request, "22");
            ((CollectPresenter) mPresenter).getCollectList(dataSign, "22");
        } else {
            layoutLoading.setStatus(5);
        }
    }

    @Override
    protected void initListener() {
        layoutLoading.setOnLoginListener(this);
        layoutLoading.setOnReloadListener(this);
        swipeRefresh.setOnRefreshListener(this);

        tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Entering edit mode shows the delete bar and switches the adapter to edit mode,
                // and leaving it hides the bar. notifyDataSetChanged rebinds every row so the
                // change shows at once.
                if (!editMode) {
                    tvEdit.setText("取消");
                    adapter.setEditMode(true);
                    reAllDelete.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                    editMode = true;
                } else {
                    tvEdit.setText("编辑");
                    adapter.setEditMode(false);
                    reAllDelete.setVisibility(View.GONE);
                    adapter.notifyDataSetChanged();
                    editMode = false;
                }

            }
        });

        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips allSelected and writes the matching flag into every group and
                // every item, then notifies each group so its rows rebind. With an empty list only
                // the checkbox changes.
                if (!allSelected) {
                    allSelected = true;
                    cbAll.setChecked(true);
                    // check every group and all of its items
                    for (int i = 0; i < collectList.size(); i++) {
                        collectList.get(i).setSelect(true);
                        for (int j = 0; j < collectList.get(i).getSelfGoodsCollectList().size(); j++) {
                            collectList.get(i).getSelfGoodsCollectList().get(j).setIsCheck("1");
                        }
                        adapter.notifyGroupChanged(i);
                    }
                } else {
                    allSelected = false;
                    cbAll.setChecked(false);
                    // uncheck every group and all of its items
                    for (int i = 0; i < collectList.size(); i++) {
                        collectList.get(i).setSelect(false);
                        for (int j = 0; j < collectList.get(i).getSelfGoodsCollectList().size(); j++) {
                            collectList.get(i).getSelfGoodsCollectList().get(j).setIsCheck("0");
                        }
                        adapter.notifyGroupChanged(i);
                    }
                }
            }
        });

        tvDeleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset before each scan so ids from an earlier tap are not sent again. Each
                // checked item's id is put in front of what has been gathered so far, followed by
                // a comma: checked ids A then B give "B,A,". With nothing checked, the request
                // goes out with an empty id string.
                selectedGoodsIds = "";
                for (int i = 0; i < collectList.size(); i++) {
                    for (int j = 0; j < collectList.get(i).getSelfGoodsCollectList().size(); j++) {
                        if ("1".equals(collectList.get(i).getSelfGoodsCollectList().get(j).getIsCheck())) {
                            selectedGoodsIds = collectList.get(i).getSelfGoodsCollectList().get(j).getGoodsId() + "," + selectedGoodsIds;
                        }
                    }
                }

                String ids = selectedGoodsIds.substring(0, selectedGoodsIds.length());

                // The delete request is built and signed the same way as the list request, and its
                // result arrives in onDeleteSuccess or onLoadError.
                GoodsCollectReqs reqs = new GoodsCollectReqs();
                reqs.setToken(ImApplication.getToken());
                reqs.setIntegrateCrm("1");
                reqs.setGoodsId(ids);
                String request = new Gson().toJson(reqs);
                String dataSign = RequestSigner.sign(request, "22");
                ((CollectPresenter) mPresenter).deleteCollect(dataSign, "22");
            }
        });
    }

    protected CollectPresenter createPresenter() {
        return new CollectPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onCollectLoaded(ShopCollectResp shopCollectResp) {
        tvEdit.setVisibility(View.VISIBLE);
        layoutLoading.setStatus(0);
        if (collectList != null) {
            collectList.clear();
        }
        collectList.addAll(shopCollectResp.getGoodsCollect());
        adapter.notifyDataChanged();
        swipeRefresh.refreshComplete();
    }

    @Override
    public void onDeleteSuccess(String msg) {
        ToastUtils.show(CollectShopActivity.this, msg);
        // Reloads the whole list through initData so the deleted goods disappear; the response
        // then reaches onCollectLoaded or onEmpty.
        initData();
    }

    @Override
    public void onLoadError(String errorMessage, int errorCode) {
        swipeRefresh.refreshComplete();
        // Codes 1002 and 1003154 give status 5, the same status loadCollectList sets when there is
        // no token; any other code gives status 2.
        if (errorCode == 1002 || errorCode == 1003154) {
            layoutLoading.setStatus(5);
        } else {
            layoutLoading.setStatus(2);
        }
    }

    @Override
    public void onEmpty() {
        // The edit button is hidden while the list is empty, and onCollectLoaded shows it again.
        tvEdit.setVisibility(View.GONE);
        swipeRefresh.refreshComplete();
        layoutLoading.setStatus(1);
        layoutLoading.setEmptyImage(R.drawable.collect_empty);
        layoutLoading.setEmptyText("没有添加任何商品收藏哦~");
    }

    /**
     * Sets only the select-all checkbox; allSelected and the item flags are left unchanged.
     */
    public void setAllChecked(boolean check) {
        cbAll.setChecked(check);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // SmoothRefreshLayout passes false when loading more, so only a pull-down refresh reloads
        // the list.
        if (isRefresh) {
            loadCollectList();
        }
    }

    @Override
    public void onRefreshComplete(boolean end) {

    }

    @Override
    public void onReload() {
        loadCollectList();
    }

    @Override
    public void onLogin() {
        // Opens RegisterActivity when the loading layout asks for a login.
        startActivity(new Intent(CollectShopActivity.this, RegisterActivity.class));
    }
}
