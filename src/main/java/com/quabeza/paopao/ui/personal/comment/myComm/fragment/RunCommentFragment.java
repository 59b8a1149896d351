/*
 * Loads the signed-in user's comments of types "0" into a paged list with pull-to-refresh and
 * load-more, using the same layout and adapter as the food list. initData, onReload and
 * onRefreshBegin fetch page 1 through getComment, and onLoadMoreRequested asks getMoreComment for
 * the page after the current one. Unlike CateCommentFragment, page moves forward only when
 * onLoadSuccess gets rows, so a failed load-more needs no step back. Rows have no click handling.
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
 * <p>描述：我的评价（跑腿）</p>
 */
public class RunCommentFragment extends BaseFragment<CommentPresenter> implements CommentContract.View,LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.comment_list)
    RecyclerView commentList;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.swipeRefresh)
    SmoothRefreshLayout swipeRefresh;
    /**
     * A 1-based page number, sent as start. Reload and refresh reset it to 1, and load-more sends
     * the next page, adding one when rows arrive. For example, after two load-mores start is "3".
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
        page=1;
        getCateComment(page);
    }

    /**
     * Reads the token saved under "token", with "" as the default. It sends it with start and
     * types "0" as Gson JSON passed through DeCodeUtil.encode, and the same "22" goes to the
     * presenter.
     */
    private void getCateComment(int page) {
        String user_code = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        CommentReqs cartReq = new CommentReqs();
        cartReq.setToken(user_code);
        cartReq.setStart(String.valueOf(page));
        cartReq.setTypes("0");
        String e = DeCodeUtil.encode((new Gson()).toJson(cartReq), "22");
        mPresenter.getComment(e, "22");
    }

    /**
     * Same request as getCateComment, but it calls getMoreComment so the reply arrives as an
     * append.
     */
    private void getMoreCateComment(int page) {
        String user_code = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        CommentReqs cartReq = new CommentReqs();
        cartReq.setToken(user_code);
        cartReq.setStart(String.valueOf(page));
        cartReq.setTypes("0");
        String e = DeCodeUtil.encode((new Gson()).toJson(cartReq), "22");
        mPresenter.getMoreComment(e, "22");
    }

    @SuppressLint("WrongConstant")
    @Override
    protected void initView() {
        //初始化自定义刷新头部
        swipeRefresh.setHeaderView(new RefreshHeaderView(getContext()));
        //初始化适配器
        commentList.setLayoutManager(new LinearLayoutManager(getContext()));
        myCommentAdapter = new MyCommentAdapter(getContext());
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        commentList.setRecycledViewPool(viewPool);
        //设置适配器动画
        myCommentAdapter.openLoadAnimation(1);
        myCommentAdapter.isFirstOnly(true);
        //配置适配器
        commentList.setAdapter(myCommentAdapter);
        //自定义加载更多底部
        myCommentAdapter.setLoadMoreView(new RefreshFooterView());
    }

    @Override
    protected void initListener() {
        //设置重新加载监听器
        layoutLoading.setOnReloadListener(this);
        //设置下拉监听器
        swipeRefresh.setOnRefreshListener(this);
        //适配器加载更多的监听器
        myCommentAdapter.setOnLoadMoreListener(this,commentList);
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
        // Ends the refresh header and replaces the rows. A null or empty list goes to onEmpty,
        // which overrides the status just set.
        layoutLoading.setStatus(0);
        swipeRefresh.refreshComplete();
        if (data != null && !data.isEmpty()){
            myCommentAdapter.setNewData(data);
        }else{
            this.onEmpty();
        }
    }

    @Override
    public void onLoadSuccess(List<CommentResp.CommentListBean> data) {
        // Turns refresh back on after onLoadMoreRequested turned it off.
        swipeRefresh.setDisableRefresh(false);
        if (data != null && !data.isEmpty()){
            // This is the only place page advances. For example, with page 1 a load-more sends
            // "2"; only if rows arrive does page become 2, and an empty or failed reply leaves it
            // at 1.
            page = page+1;
            myCommentAdapter.loadMoreComplete();
            myCommentAdapter.addData(data);
        }else{
            myCommentAdapter.loadMoreEnd();
        }
    }

    @Override
    public void onFaild(String msg) {
        // Resets the refresh header and the load-more footer and turns refresh back on.
        // layoutLoading keeps its current status.
        swipeRefresh.refreshComplete();
        swipeRefresh.setDisableRefresh(false);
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
        Intent intent = new Intent(getContext(),LoginActivity.class);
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
        // Sends page+1 without changing page. onLoadSuccess advances it once the rows have
        // arrived.
        getMoreCateComment(page+1);
        // Refresh stays off until the load-more succeeds or fails, so page cannot be reset while
        // a load-more is pending.
        swipeRefresh.setDisableRefresh(true);
    }

}
