/*
 * Loads the signed-in user's comments of types "1" into a paged list with pull-to-refresh and
 * load-more, and opens ShopActivity when a child view in a row is tapped. initData, onReload and
 * onRefreshBegin reset page to 1 and call the presenter's getComment. onLoadMoreRequested advances
 * page and calls getMoreComment. Replies come back through the CommentContract.View callbacks:
 * onSuccess replaces the list, onLoadSuccess appends to it, and onEmpty, onError and onFaild reset
 * the widgets. Refresh and load-more each switch the other off while they run, so both never move
 * page at once.
 */
package com.quabeza.paopao.ui.personal.comment.myComm.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.bean.request.CommentReqs;
import com.quabeza.paopao.bean.response.personal.comment.CommentResp;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.personal.comment.myComm.adapter.MyCommentAdapter;
import com.quabeza.paopao.ui.personal.comment.myComm.mvp.CommentContract;
import com.quabeza.paopao.ui.personal.comment.myComm.mvp.CommentPresenter;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshFooterView;
import com.quabeza.paopao.view.RefreshHeaderView;

import java.util.List;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

/**
 * <p>描述：我的评价（美食）</p>
 */
public class CateCommentFragment extends BaseFragment<CommentPresenter> implements CommentContract.View, LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, BaseQuickAdapter.OnItemChildClickListener {
    @BindView(R.id.comment_list)
    RecyclerView commentList;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.swipeRefresh)
    SmoothRefreshLayout swipeRefresh;

    /**
     * A 1-based page number, sent as start. It is advanced before a load-more request and stepped
     * back in onFaild. For example, from 1 a load-more sends "2", and if that fails page returns
     * to 1, so the next load-more sends "2" again.
     */
    private int page;
    /**
     * Created in initView. initListener dereferences it, so initView has to run first.
     */
    private MyCommentAdapter myCommentAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_cate_comment;
    }

    @Override
    protected void initData() {
        onLoding();
        page = 1;
        getCateComment(page);
    }

    /**
     * Reads the token saved under "token", with "" as the default. It sends it with start and
     * types "1" as Gson JSON passed through DeCodeUtil.encode, and the same "22" goes to the
     * presenter.
     */
    private void getCateComment(int page) {
        String user_code = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        CommentReqs cartReq = new CommentReqs();
        cartReq.setToken(user_code);
        cartReq.setStart(String.valueOf(page));
        cartReq.setTypes("1");
        String e = DeCodeUtil.encode((new Gson()).toJson(cartReq), "22");
        mPresenter.getComment(e, "22");
    }

    /**
     * Builds the same request as getCateComment and differs only in calling getMoreComment.
     */
    private void getMoreCateComment(int page) {
        String user_code = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        CommentReqs cartReq = new CommentReqs();
        cartReq.setToken(user_code);
        cartReq.setStart(String.valueOf(page));
        cartReq.setTypes("1");
        String e = DeCodeUtil.encode((new Gson()).toJson(cartReq), "22");
        mPresenter.getMoreComment(e, "22");
    }

    /**
     * The suppression covers openLoadAnimation below, which is given a plain int literal.
     */
    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        swipeRefresh.setHeaderView(new RefreshHeaderView(getContext()));
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        myCommentAdapter = new MyCommentAdapter(getContext());

        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        commentList.setRecycledViewPool(viewPool);

        myCommentAdapter.openLoadAnimation(1);
        myCommentAdapter.isFirstOnly(true);
        commentList.setAdapter(myCommentAdapter);
        myCommentAdapter.setLoadMoreView(new RefreshFooterView());
    }

    @Override
    protected void initListener() {
        layoutLoading.setOnReloadListener(this);
        swipeRefresh.setOnRefreshListener(this);
        // Passing commentList lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        myCommentAdapter.setOnLoadMoreListener(this, commentList);
        myCommentAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected CommentPresenter onCreatePresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void onLoding() {
        layoutLoading.setStatus(4);
    }

    @Override
    public void onSuccess(List<CommentResp.CommentListBean> data) {
        // Ends the refresh header and replaces the rows. A null or empty list goes to onEmpty
        // instead, which overrides the status just set.
        layoutLoading.setStatus(0);
        swipeRefresh.refreshComplete();
        if (data != null && !data.isEmpty()) {
            myCommentAdapter.setNewData(data);
        } else {
            onEmpty();
        }
    }

    @Override
    public void onLoadSuccess(List<CommentResp.CommentListBean> data) {
        // Turns refresh back on after onLoadMoreRequested turned it off. On an empty page, page
        // keeps its advanced value and loadMoreEnd marks the list as finished.
        swipeRefresh.setDisableRefresh(false);
        if (data != null && !data.isEmpty()) {
            myCommentAdapter.loadMoreComplete();
            myCommentAdapter.addData(data);
        } else {
            myCommentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onFaild(String msg) {
        // Leaves layoutLoading's status unchanged. The refresh header and the load-more footer are
        // reset, refresh is turned back on and a failed later page is stepped back.
        swipeRefresh.refreshComplete();
        swipeRefresh.setDisableRefresh(false);
        if (page > 1) {
            page--;
        }
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        myCommentAdapter.loadMoreFail();
    }

    @Override
    public void onError(String msg) {
        swipeRefresh.refreshComplete();
        // Unlike onFaild, this changes layoutLoading's status. Its reload listener then calls
        // onReload.
        layoutLoading.setStatus(2);
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onEmpty() {
        swipeRefresh.refreshComplete();
        layoutLoading.setStatus(1);
        layoutLoading.setEmptyImage(R.mipmap.icon_no_comment);
        layoutLoading.setEmptyText("暂无评价");
    }

    @Override
    public void toLogin() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
        getActivity().finish();
    }

    @Override
    public void onReload(View v) {
        // Does not call onLoding, so layoutLoading keeps its status until a callback changes it.
        page = 1;
        getCateComment(page);
    }

    @Override
    public void onRefreshBegin(boolean isRefresh) {
        // Load-more stays off during the refresh, and onRefreshComplete turns it back on.
        page = 1;
        getCateComment(page);
        myCommentAdapter.setEnableLoadMore(false);
    }

    @Override
    public void onRefreshComplete(boolean isSuccessful) {
        myCommentAdapter.setEnableLoadMore(true);
    }

    @Override
    public void onLoadMoreRequested() {
        page += 1;
        getMoreCateComment(page);
        // Pull-to-refresh stays off until the load-more succeeds or fails, so a refresh cannot
        // reset page while a load-more is pending.
        swipeRefresh.setDisableRefresh(true);
    }

    private void toShop(int shopId) {
        Intent i = new Intent(getContext(), ShopActivity.class);
        // The shop id goes as a String extra under "id".
        i.putExtra("id", String.valueOf(shopId));
        getContext().startActivity(i);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Casts the adapter's item at position and opens that row's shop.
        CommentResp.CommentListBean item = (CommentResp.CommentListBean) adapter.getItem(position);
        toShop(item.getShopId());
    }
}
