/*
 * Shows the signed-in user's own reviews with their avatar, nickname and review count, and lets
 * them page through, append to or delete reviews. Each request fills a request object with the
 * application token, serializes it with Gson, signs it and passes the signature to
 * EvaluatePresenter3. Results arrive through the EvaluateContract3 callbacks. pageNum is shared
 * state: it is reset to 1 on the initial load, on a pull-down and in onCommentChanged, and
 * incremented before each load-more. While the activity exists, the static instance field points
 * at it, which gives outside code a route to appendComment and deleteComment.
 */
package com.quabeza.paopao.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.MyEvaluateAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.MyEvaluateBean;
import com.quabeza.paopao.mvp.contract.EvaluateContract3;
import com.quabeza.paopao.mvp.presenter.EvaluatePresenter3;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.AppendEvaluateResq;
import com.quabeza.paopao.request.DeletedEvaluateResq;
import com.quabeza.paopao.request.MyEvaluateResq;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;
import com.quabeza.paopao.view.SpacesItemDecoration;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.MaterialFooter;
import com.quabeza.paopao.utils.Constants;

/**
 * 类描述：我的评价
 */
public class MyEvaluateActivity extends BaseActivity implements EvaluateContract3.EvaluateCallback, SmoothRefreshLayout.OnRefreshListener {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_my_evaluate_num)
    TextView tvMyEvaluateNum;
    @BindView(R.id.recyleview)
    RecyclerView recyleview;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    private MyEvaluateAdapter adapter;
    /**
     * 1-based page index, sent as a string. For example, after two load-mores it is 3 and the
     * request carries "3".
     */
    private int pageNum = 1;
    /**
     * Set in initView and cleared in onDestroy only if it still points at this activity. This way,
     * destroying an older screen does not wipe a newer screen's reference.
     */
    public static MyEvaluateActivity instance;
    /**
     * Adapter position of the row being deleted, kept as text until onDeleteSuccess parses it
     * back.
     */
    private String deletedPosition;

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.my_evaluate;
    }

    @Override
    protected void initView() {
        instance = this;
        adapter = new MyEvaluateAdapter(R.layout.item_my_evaluate, this);
        recyleview.setLayoutManager(new LinearLayoutManager(this));
        recyleview.addItemDecoration(new SpacesItemDecoration(0, 10, Color.parseColor("#EEEEEE")));
        recyleview.setAdapter(adapter);
        layoutRefresh.setHeaderView(new RefreshHeaderView(this));
        layoutRefresh.setFooterView(new MaterialFooter(this));
    }

    @Override
    protected void initData() {
        // Sets status 0 before the first request.
        layoutLoading.setStatus(0);
        pageNum = 1;
        // Type 0 marks a first-page load; onRefreshBegin passes 1 when loading later pages.
        requestPage(pageNum,0);
    }

    private void requestPage(int pageNum ,int type) {
        MyEvaluateResq resq = new MyEvaluateResq();
        resq.setToken(ImApplication.getToken());
        resq.setIntegrateCrm("1");
        resq.setNum(pageNum+"");
        String json = new Gson().toJson(resq);
        // Only the signature of the JSON and the "22" argument reach the presenter, along with the
        // type.
        String sign = RequestSigner.sign(json, "22");
        ((EvaluatePresenter3) mPresenter).getEvaluateList(sign, "22",type);
    }

    @Override
    protected void initListener() {
        layoutRefresh.setOnRefreshListener(this);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected EvaluatePresenter3 createPresenter() {
        return new EvaluatePresenter3(this);
    }

    @Override
    public void onEvaluateFetched(MyEvaluateBean data) {
        // The avatar URL is Constants.BASE_IMAGE_URL joined to the user's icon path. The image is
        // cropped to a circle, with a placeholder shown until it loads.
        Glide.with(this).load(Constants.BASE_IMAGE_URL + data.getUserIcon()).dontAnimate().bitmapTransform(new Transformation[]{new CropCircleTransformation(this)}).placeholder(R.drawable.user_head_back).into(ivUserHead);
        tvUserName.setText(data.getNickName());
        tvMyEvaluateNum.setText(data.getCommentCount() + "");
        // A count of zero or less switches to the empty state, but the adapter still receives the
        // review list below.
        if (data.getCommentCount() <= 0) {
            showEmptyState();
        } else {
            layoutLoading.setStatus(0);
        }
        // Stops the header indicator only after the view state has been set.
        layoutRefresh.refreshComplete();
        adapter.setNewData(data.getCommentInfo());
    }

    @Override
    public void onMoreEvaluateFetched(MyEvaluateBean data) {
        // Stops the footer indicator before the new rows are added.
        layoutRefresh.refreshComplete();
        // Appends the next page. pageNum was already advanced in onRefreshBegin(false).
        adapter.addData(data.getCommentInfo());
    }

    /**
     * Builds a signed request that attaches content to the review with the given id.
     */
    public void appendComment(String id, String content) {
        AppendEvaluateResq resq = new AppendEvaluateResq();
        resq.setToken(ImApplication.getToken());
        resq.setIntegrateCrm("1");
        resq.setCommentId(id);
        resq.setAppendComment(content);
        String json = new Gson().toJson(resq);
        String sign = RequestSigner.sign(json, "22");
        ((EvaluatePresenter3) mPresenter).appendEvaluate(sign, "22");
    }

    public void deleteComment(String id, int position) {
        // Stored as text; for example, position 2 becomes "2" and is read back in onDeleteSuccess
        // to remove that row.
        deletedPosition = position + "";
        DeletedEvaluateResq resq = new DeletedEvaluateResq();
        resq.setToken(ImApplication.getToken());
        resq.setIntegrateCrm("1");
        resq.setCommentId(id);
        String json = new Gson().toJson(resq);
        String sign = RequestSigner.sign(json, "22");
        ((EvaluatePresenter3) mPresenter).deleteEvaluate(sign, "22");
    }

    @Override
    public void onAppendSuccess(String message) {

    }

    @Override
    public void onCommentChanged(String message) {
        // Resets paging and reloads page 1 with type 0, so later load-mores continue from page 2.
        pageNum = 1;
        requestPage(pageNum,0);
    }

    @Override
    public void onDeleteSuccess(String message) {
        ToastUtils.show(this, message);
        // Removes only the row recorded by the most recent deleteComment call; the count text is
        // not updated here.
        if (!TextUtils.isEmpty(deletedPosition)) {
            adapter.remove(Integer.parseInt(deletedPosition));
            adapter.notifyDataSetChanged();
        }
    }

    public void showEmptyState() {
        // Status 1, set together with the no-review image and message.
        layoutLoading.setStatus(1);
        layoutLoading.setEmptyImage(R.drawable.no_evaluate);
        layoutLoading.setEmptyText("亲，你还没有评价过哦~");
    }

    // true: refresh from the first page; false: load the next page
    @Override
    public void onRefreshBegin(boolean z) {
        if(z){
            pageNum = 1;
            requestPage(pageNum,0);
        }else{
            // Incremented before the request, so after page 1 has loaded, the next request asks
            // for page 2.
            pageNum++ ;
            requestPage(pageNum,1);
        }
    }

    @Override
    public void onRefreshComplete(boolean z) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the reference only if this activity is still the one registered.
        if (instance == this) {
            instance = null;
        }
    }
}
