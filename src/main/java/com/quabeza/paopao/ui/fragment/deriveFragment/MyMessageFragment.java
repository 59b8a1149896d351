/*
 * Shows the message list for the stored token in a RecyclerView, inside a pull-to-refresh layout
 * and a LoadingLayout that switches between numbered status views. initData puts the token into a
 * request bean, turns it into JSON with Gson, signs it and passes the signature to
 * MessagePresenter. The presenter answers through showMessages, showEmpty, showError or
 * onDeleteSuccess. Tapping a row opens the message detail in WebActivity, and the list reloads
 * when that screen returns RESULT_OK. A long press asks for confirmation, sends a signed delete
 * request, and remembers the row index for the delete callback.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.MsgAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.MyMessageBean;
import com.quabeza.paopao.mvp.contract.MessageContract;
import com.quabeza.paopao.mvp.presenter.MessagePresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.request.DeletedMsgResq;
import com.quabeza.paopao.request.MyMsgResq;
import com.quabeza.paopao.ui.activity.RegisterActivity;
import com.quabeza.paopao.ui.common.activity.WebActivity;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.RefreshHeaderView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;
import me.dkzwm.widget.srl.extra.footer.MaterialFooter;

/**
 * 我的消息fragment
 */
public class MyMessageFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, MessageContract.MessageView, LoadingLayout.OnLoginListener, LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener {

    /**
     * The bound view fields are assigned by MyMessageFragment_ViewBinding from the inflated layout
     * and set back to null by its unbind.
     */
    @BindView(R.id.recyleview)
    RecyclerView recyleview;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    /**
     * Created in initView and then used by initListener, so initView has to run before
     * initListener.
     */
    private MsgAdapter adapter;
    /**
     * Row index of the most recently confirmed delete. onDeleteSuccess removes the row at this
     * index. It is set only when a delete is confirmed.
     */
    private int position;

    /**
     * Builds a new presenter through createPresenter. Other methods cast mPresenter to
     * MessagePresenter, so createPresenter has to keep returning that type.
     */
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_my_message;
    }

    @Override
    protected void initView() {

        recyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new MsgAdapter(R.layout.item_msg,this);
        recyleview.setAdapter(adapter);
        recyleview.setNestedScrollingEnabled(false);

        layoutRefresh.setHeaderView(new RefreshHeaderView(getActivity()));
        layoutRefresh.setFooterView(new MaterialFooter(getActivity()));

        // The layout starts in status 4 before any request is made. Later presenter callbacks move
        // it to 0, 1, 2 or 5.
        layoutLoading.setStatus(4);
    }

    @Override
    protected void initData() {
        // The integrateCrm "1" and type "2" values are the same ones used in the detail URL and
        // the delete request.
        MyMsgResq bean = new MyMsgResq();
        bean.setToken(ImApplication.getToken());
        bean.setIntegrateCrm("1");
        bean.setType("2");

        String json = new Gson().toJson(bean);
        // The JSON is signed with the key string "22", and the same "22" goes to the presenter
        // together with the signature. The request always passes 0 as its third argument.
        String sign = RequestSigner.sign(json, "22");

        ((MessagePresenter) mPresenter).requestMessages(sign,"22",0);
    }

    @Override
    protected void initListener() {
        adapter.setOnItemClickListener(this);
        adapter.setOnItemLongClickListener(this);
        layoutRefresh.setOnRefreshListener(this);
        layoutLoading.setOnReloadListener(this);
        layoutLoading.setOnLoginListener(this);
    }

    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    /**
     * Also called from onDeleteSuccess after the last row is removed. It ends any running refresh
     * animation before it sets the empty image and text.
     */
    @Override
    public void showEmpty() {
        layoutLoading.setStatus(1);
        layoutRefresh.refreshComplete();
        layoutLoading.setEmptyImage(R.drawable.empty_msg);
        layoutLoading.setEmptyText("暂时没有收到消息哦");
    }

    /**
     * Error codes 1002 and 1003154 select status 5, and every other code selects status 2. The
     * error text itself is not displayed.
     */
    @Override
    public void showError(String error, int code) {
        layoutRefresh.refreshComplete();
        if(code == 1002 || code == 1003154){
            layoutLoading.setStatus(5);
        }else{
            layoutLoading.setStatus(2);
        }

    }

    /**
     * setNewData replaces the whole list, so a pull-down refresh never appends rows.
     */
    @Override
    public void showMessages(MyMessageBean myMessageBean) {
        layoutRefresh.refreshComplete();
        layoutLoading.setStatus(0);
        adapter.setNewData(myMessageBean.getMessageResultList());
    }

    /**
     * The uuid from the tapped row is added to a relative path along with the token and the same
     * type and integrateCrm values as the list request. onActivityResult watches for request code
     * 222 to decide whether to reload.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        String msgUuid = ((MyMessageBean.MessageResultListBean) adapter.getData().get(position)).getUuid();
        String path = "/crm/qa/bus/api/member/message/messageDetails?token=" + ImApplication.getToken()
                + "&msgUuid=" + msgUuid + "&type=2&integrateCrm=1";
        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("webUrl", path);
        startActivityForResult(intent, 222);
    }

    /**
     * position is final so the confirm listener can still read it after the dialog closes.
     * Returning true marks the long press as handled.
     */
    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
        final String msgUuid = ((MyMessageBean.MessageResultListBean) adapter.getData().get(position)).getUuid();

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("示例应用").setMessage("确认删除消息吗？")
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    MyMessageFragment.this.position = position;
                    // The delete request carries the token, the message uuid and the list's type
                    // and integrateCrm values, and it is signed with the same "22" key as the list
                    // request.
                    DeletedMsgResq bean = new DeletedMsgResq();
                    bean.setToken(ImApplication.getToken());
                    bean.setIntegrateCrm("1");
                    bean.setType("2");
                    bean.setMsgUuid(msgUuid);
                    String json = new Gson().toJson(bean);
                    String sign = RequestSigner.sign(json, "22");
                    ((MessagePresenter) mPresenter).deleteMessage(sign,"22");
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();

        return true;
    }

    /**
     * A true flag reloads the whole list. A false flag only ends the refresh animation, so no next
     * page is ever requested.
     */
    @Override
    public void onRefreshBegin(boolean isVisible) {
        if(isVisible){
            initData();
        }else{
            layoutRefresh.refreshComplete();
        }
    }

    @Override
    public void onRefreshComplete(boolean oldState) {

    }

    /**
     * Reload from the LoadingLayout sends the same request as the first load.
     */
    @Override
    public void onReload() {
        initData();
    }

    /**
     * Login from the LoadingLayout opens RegisterActivity without asking for a result.
     */
    @Override
    public void onLogin() {
        startActivity(new Intent(getActivity(), RegisterActivity.class));
    }

    @Override
    public void onDeleteSuccess(String msg) {
        // Removes the row remembered when the delete was confirmed. The empty state is shown once nothing
        // is left.
        adapter.remove(position);
        // After removing the item, the adapter redraws every row.
        adapter.notifyDataSetChanged();
        if(adapter.getData().size() == 0){
            showEmpty();
        }
    }

    /**
     * Reloads only when request code 222 comes back with RESULT_OK. For example, backing out of
     * the detail page with any other result keeps the current list.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if(requestCode == 222 && resultCode == Activity.RESULT_OK){
            initData();
        }
    }
}
