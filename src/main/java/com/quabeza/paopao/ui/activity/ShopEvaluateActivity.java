/*
 * Shows a seller's evaluations in a pull-to-refresh list that loads further pages on demand.
 * initData and a pull-down refresh request page 1 with loadType 0, while pulling up increments
 * page and requests it with loadType 1. loadEvaluates serialises the request to JSON, signs it and
 * passes the signature and loadType to EvaluatePresenter. Results come back through
 * onEvaluateLoaded, which replaces the list and sets score and comment count, or
 * onMoreEvaluateLoaded, which appends to it. onLoadFailed rolls the page number back. page and
 * loadType are shared between the request path and these callbacks, so the callbacks see the
 * values of the latest request.
 */
package com.quabeza.paopao.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.ShopEvaluateAdapter;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.ShopEvaluateBean;
import com.quabeza.paopao.mvp.contract.EvaluateContract;
import com.quabeza.paopao.mvp.presenter.EvaluatePresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.request.ShopEvaluateResq;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;
import com.quabeza.paopao.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.MaterialFooter;

public class ShopEvaluateActivity extends BaseActivity implements EvaluateContract.EvaluateView, SmoothRefreshLayout.OnRefreshListener{
    @BindView(R.id.iv_about_back)
    AppCompatImageView ivAboutBack;
    @BindView(R.id.recyleview)
    RecyclerView recyleview;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;

    @BindView(R.id.tv_score)
    TextView tvScore;

    @BindView(R.id.tv_comment_num)
    TextView tvCommentNum;

    private ShopEvaluateAdapter adapter;

    private String sellerId;
    /**
     * 1-based number of the page most recently requested.
     */
    private int page = 1;
    //loadType: 0刷新， 1加载更多
    private int loadType = 0;

    private List<ShopEvaluateBean> evaluates = new ArrayList<>();


    @Override
    protected int getContentViewId() {
        return R.layout.shop_evaluate;
    }

    @Override
    protected BasePresenter getPresenter() {
        // loadEvaluates casts mPresenter to EvaluatePresenter, so this must keep returning that
        // type.
        return createPresenter();
    }

    @Override
    protected void initView() {
        sellerId = getIntent().getStringExtra("sellerId");
        adapter = new ShopEvaluateAdapter(R.layout.item_shop_info_evaluate, this);
        recyleview.setLayoutManager(new LinearLayoutManager(this));
        recyleview.addItemDecoration(new SpacesItemDecoration(0, 5, Color.parseColor("#EEEEEE")));
        recyleview.setAdapter(adapter);
        recyleview.setNestedScrollingEnabled(false);
        layoutRefresh.setHeaderView(new RefreshHeaderView(this));
        // 设置默认风格的Footer
        layoutRefresh.setFooterView(new MaterialFooter(this));
    }

    @Override
    protected void initData() {
        // The empty state shows until the first non-empty page arrives and sets the status to 0.
        showEmptyView();
        page = 1;
        loadType = 0;
        loadEvaluates(page, loadType);
    }

    private void loadEvaluates(int page, int loadtype) {
        ShopEvaluateResq evaluateReq = new ShopEvaluateResq();
        evaluateReq.setSellerId(sellerId);
        // The page is sent as text in the num field; for example, page 3 becomes "3".
        evaluateReq.setNum(page + "");
        String postData = new Gson().toJson(evaluateReq);
        // Only the signature and the same "22" go to the presenter, not the JSON body itself.
        String sign=RequestSigner.sign(postData,"22");
        ((EvaluatePresenter) mPresenter).requestEvaluates(sign,"22",loadtype);
    }

    @Override
    protected void initListener() {
        layoutRefresh.setOnRefreshListener(this);
        ivAboutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onLoadFailed(int code, String msg) {
        layoutRefresh.refreshComplete();
        // Undoes the increment from a failed load-more. If page 3 fails, page returns to 2, so the
        // next pull-up asks for 3 again. A failed refresh leaves page at 1.
        if (loadType == 1 && page > 1) {
            page--;
        }
    }

    @Override
    public void onEvaluateLoaded(ShopEvaluateBean list) {
        // An empty page switches to the empty state. Score and comment count are only updated when
        // comments exist.
        if (list.getSellerCommentInfo().isEmpty() || list.getSellerCommentInfo().size()<=0) {
            layoutRefresh.refreshComplete();
            showEmptyView();
        } else {
            layoutLoading.setStatus(0);
            layoutRefresh.refreshComplete();
            tvScore.setText(String.valueOf(list.getSyntheServiceScore()));
            tvCommentNum.setText(String.valueOf(list.getCommentCount()));
            // setNewData replaces whatever the adapter held, so a refresh discards pages loaded
            // earlier.
            adapter.setNewData(list.getSellerCommentInfo());
        }
    }

    // true: refresh from the first page, false: load the next page
    @Override
    public void onRefreshBegin(boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            loadType = 0;
            loadEvaluates(page, loadType);
        } else {
            // Example: after page 1 is shown, pulling up requests page 2 with loadType 1.
            page++;
            loadType = 1;
            loadEvaluates(page, loadType);
        }
    }

    @Override
    public void onMoreEvaluateLoaded(ShopEvaluateBean list) {
        layoutRefresh.refreshComplete();
        layoutLoading.setStatus(0);
        // An empty extra page leaves the list as it is; the refresh indicator is still stopped
        // above.
        if (list.getSellerCommentInfo().isEmpty() || list.getSellerCommentInfo().size()<=0) {
        } else {
            adapter.addData(list.getSellerCommentInfo());
        }
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {
    }

    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter(this);
    }

    public void showEmptyView(){
        layoutLoading.setStatus(1);
        layoutLoading.setEmptyImage(R.drawable.no_evaluate);
        // In this class, status 1 marks the empty state and status 0 marks loaded content.
        layoutLoading.setEmptyText("暂无评价");
    }
}
