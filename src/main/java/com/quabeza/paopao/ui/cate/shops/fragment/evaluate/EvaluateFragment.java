/*
 * Shows a shop's customer reviews in a paged list, with a score summary header and an all/good/bad
 * filter bar, loading pages through EvaluatePresenter. Every request goes through getShopComment
 * or getMoreShopComment. Each packs the shop id, the page number and the current filter code into
 * a ShopCommentReqs, turns it into JSON, encodes it with DeCodeUtil and hands it to the presenter.
 * Results come back through the EvaluateContract.View callbacks: a first page replaces the list
 * and further pages are appended. The page and types fields are shared by filter clicks,
 * pull-to-refresh, reload and load-more, so every fresh load resets page to 1 before requesting.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.evaluate;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.bean.request.ShopCommentReqs;
import com.quabeza.paopao.bean.response.cate.ShopCommentResp;
import com.quabeza.paopao.ui.cate.shops.fragment.evaluate.adapter.EvaluateAdapter;
import com.quabeza.paopao.ui.cate.shops.fragment.evaluate.mvp.EvaluateContract;
import com.quabeza.paopao.ui.cate.shops.fragment.evaluate.mvp.EvaluatePresenter;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshFooterView;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class EvaluateFragment extends BaseFragment<EvaluatePresenter> implements EvaluateContract.View, SmoothRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Filter codes sent as the request's types value; initData and the rbAll click both select
     * TYPE_ALL.
     */
    private static final String TYPE_ALL = "2";
    private static final String TYPE_GOOD = "1";
    private static final String TYPE_BAD = "0";
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.swiperefresh)
    SmoothRefreshLayout swiperefresh;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    /**
     * Shop id read from the host activity's intent extra "id"; every request carries it unchanged,
     * and it is null if the extra is absent.
     */
    private String id;
    private EvaluateAdapter evaluateAdapter;
    /**
     * One-based number of the last page requested; onLoadMoreRequested raises it before asking and
     * getMoreFaild lowers it again on failure.
     */
    private int page = 1;
    private View layoutShopScore;
    private View layoutType;
    private RadioButton rbAll;
    private RadioButton rbGoodEvaluate;
    private RadioButton rbBadEvaluate;
    /**
     * Current filter code, one of the TYPE_ constants; it persists across refresh and load-more,
     * so later pages keep the chosen filter.
     */
    private String types;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_evaluate;
    }


    @Override
    protected void initData() {
        id = getActivity().getIntent().getStringExtra("id");
        types = TYPE_ALL;
        showProgress();
        page = 1;
        getShopComment(page);
    }

    @Override
    protected void initView() {
        swiperefresh.setHeaderView(new RefreshHeaderView(getContext()));
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        evaluateAdapter = new EvaluateAdapter(getContext());
        evaluateAdapter.setLoadMoreView(new RefreshFooterView());
        evaluateAdapter.openLoadAnimation(1);
        evaluateAdapter.isFirstOnly(true);
        recyclerview.setAdapter(evaluateAdapter);
        recyclerview.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The score summary is always header 0; the filter bar inflated next is attached as header
        // 1 only in getShopCommentSuccess, so its radio buttons stay off screen until a first page
        // arrives.
        layoutShopScore = LayoutInflater.from(getContext()).inflate(R.layout.item_type_score, null);
        evaluateAdapter.addHeaderView(layoutShopScore, 0);
        layoutType = LayoutInflater.from(getContext()).inflate(R.layout.item_type_evaluate, null);
        // These references must be set before initListener runs, because it wires their clicks.
        rbAll = layoutType.findViewById(R.id.rb_all);
        rbGoodEvaluate = layoutType.findViewById(R.id.rb_good_evaluate);
        rbBadEvaluate = layoutType.findViewById(R.id.rb_bad_evaluate);
    }

    @Override
    protected void initListener() {
        layoutLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                page = 1;
                getShopComment(page);
            }
        });
        // Each filter switch restarts from page 1 with the new code, and getShopCommentSuccess
        // then replaces the list rather than appending to it.
        rbAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                types = TYPE_ALL;
                page = 1;
                getShopComment(page);
            }
        });
        rbGoodEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                types = TYPE_GOOD;
                page = 1;
                getShopComment(page);
            }
        });
        rbBadEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                types = TYPE_BAD;
                page = 1;
                getShopComment(page);
            }
        });
        swiperefresh.setOnRefreshListener(this);
        evaluateAdapter.setOnLoadMoreListener(this, recyclerview);

    }

    @Override
    protected EvaluatePresenter onCreatePresenter() {
        return new EvaluatePresenter(this);
    }


    /**
     * Fills the score header from the summary; all the score strings parsed here must be numeric,
     * or Float.parseFloat throws. The good ratio is a fraction scaled to a percentage, e.g. "0.5"
     * gives 50.0 and shows as 商家好评率50.0%.
     */
    @Override
    public void getTotol(ShopCommentResp.ShopCommentInfoBean data) {
        if (layoutShopScore != null) {
            AppCompatTextView tvScore = layoutShopScore.findViewById(R.id.tv_score);
            AppCompatTextView tvRate = layoutShopScore.findViewById(R.id.tv_rate);
            SimpleRatingBar rbPackScore = layoutShopScore.findViewById(R.id.rb_pack_score);
            SimpleRatingBar rbTasteScore = layoutShopScore.findViewById(R.id.rb_taste_score);
            AppCompatTextView tvPackScore = layoutShopScore.findViewById(R.id.tv_pack_score);
            AppCompatTextView tvTasteScore = layoutShopScore.findViewById(R.id.tv_taste_score);

            tvRate.setText("商家好评率" + (Float.parseFloat(data.getTalkGoodRatio())*100)+"%");
            tvScore.setText(String.valueOf(data.getTalkSumRatio()));
            rbPackScore.setRating(Float.parseFloat(data.getPackScore()));
            rbTasteScore.setRating(Float.parseFloat(data.getTasteScore()));
            tvPackScore.setText(String.valueOf(data.getPackScore()));
            tvTasteScore.setText(String.valueOf(data.getTasteScore()));
        }

    }

    /**
     * The page argument shadows the field, so the caller decides which page number is sent; id and
     * types come from the fields.
     */
    @Override
    public void getShopComment(int page) {
        ShopCommentReqs shopCommentReqs = new ShopCommentReqs();
        shopCommentReqs.setShopId(id);
        shopCommentReqs.setStart(String.valueOf(page));
        shopCommentReqs.setTypes(types);
        String encode = DeCodeUtil.encode(new Gson().toJson(shopCommentReqs), "22");
        mPresenter.getShopComment(encode, "22");
    }

    /**
     * Builds the same request as getShopComment but hands it to the presenter's getMoreShopComment
     * instead.
     */
    @Override
    public void getMoreShopComment(int page) {
        ShopCommentReqs shopCommentReqs = new ShopCommentReqs();
        shopCommentReqs.setShopId(id);
        shopCommentReqs.setStart(String.valueOf(page));
        shopCommentReqs.setTypes(types);
        String encode = DeCodeUtil.encode(new Gson().toJson(shopCommentReqs), "22");
        mPresenter.getMoreShopComment(encode, "22");

    }

    @Override
    public void getShopCommentSuccess(List<ShopCommentResp.CommentBean> data) {
        hidenProgress();

        // Index 1 puts the filter bar after the score header; on later successes the view already
        // sits in that slot, so it is not added a second time.
        evaluateAdapter.setHeaderView(layoutType, 1);
        // setNewData swaps out the whole list, which is what a page-1 load from refresh, reload or
        // a filter change needs.
        evaluateAdapter.setNewData(data);

    }

    @Override
    public void getMoreShopCommentSuccess(List<ShopCommentResp.CommentBean> data) {
        // A null or empty page marks the end, so the adapter stops requesting more; otherwise the
        // footer is settled before the rows are appended.
        if (data == null || data.isEmpty()) {
            evaluateAdapter.loadMoreEnd();
        } else {
            evaluateAdapter.loadMoreComplete();
            evaluateAdapter.addData(data);
        }
    }

    @Override
    public void onRefreshSuccess() {
        swiperefresh.refreshComplete();
    }

    @Override
    public void getMoreFaild() {
        // Undoes the increment from onLoadMoreRequested so the retry asks for the same page: a
        // failed load of page 3 leaves page at 2, and the next request is again for 3.
        page--;
        evaluateAdapter.loadMoreFail();

    }

    @Override
    public void showProgress() {
        layoutLoading.setStatus(4);

    }

    @Override
    public void hidenProgress() {
        layoutLoading.setStatus(0);

    }

    @Override
    public void onEmpty() {
        layoutLoading.setEmptyImage(R.mipmap.icon_no_comment);
        layoutLoading.setEmptyText("商家暂无评价");
        layoutLoading.setStatus(1);

    }

    @Override
    public void onFaild() {
        layoutLoading.setStatus(2);

    }

    @Override
    public void onError(String msg) {
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // A pull refresh reloads page 1 with the current filter; onRefreshComplete turns load-more
        // back on.
        page = 1;
        getShopComment(page);
        evaluateAdapter.setEnableLoadMore(false);//这里的作用是防止下拉刷新的时候还可以上拉加载
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {
        evaluateAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreRequested() {
        // Increments before requesting, so page always names the newest page asked for.
        page++;
        getMoreShopComment(page);
        swiperefresh.setDisableRefresh(false);
    }
}
