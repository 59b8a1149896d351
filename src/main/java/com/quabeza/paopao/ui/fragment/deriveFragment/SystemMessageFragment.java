/*
 * Shows a pull-to-refresh list of messages for the current token, and lets the user open one in a
 * web page or delete it after confirming. initData builds a signed request and asks the
 * MessagePresenter to load the list. The answer arrives through onMessagesLoaded, showEmpty or
 * onError, each of which ends any running refresh and sets the LoadingLayout status. initData is
 * the one reload path: a pull-down, a reload tap, and a RESULT_OK return from the detail page all
 * reach it. A confirmed delete stores its row in selectedPosition, and onDeleteSuccess removes
 * that row.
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
import com.quabeza.paopao.adapter.SysMsgAdapter;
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

public class SystemMessageFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemLongClickListener, MessageContract.MessageView, LoadingLayout.OnLoginListener, LoadingLayout.OnReloadListener, SmoothRefreshLayout.OnRefreshListener {

    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.layout_refresh)
    SmoothRefreshLayout layoutRefresh;
    @BindView(R.id.recyleview)
    RecyclerView recyleview;
    private SysMsgAdapter msgAdapter;
    /**
     * Written only when a delete is confirmed and read by onDeleteSuccess; it is 0 until the first
     * confirmation.
     */
    private int selectedPosition;

    /**
     * initData and the delete dialog cast mPresenter to MessagePresenter, so this must keep
     * returning that type.
     */
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {

        //初始化recyc
        recyleview.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is created here, so initListener, which attaches listeners to it, needs
        // initView to have run first.
        msgAdapter = new SysMsgAdapter(R.layout.item_msg, this);
        recyleview.setAdapter(msgAdapter);
        recyleview.setNestedScrollingEnabled(false);

        //下拉刷新，上拉加载
        layoutRefresh.setHeaderView(new RefreshHeaderView(getActivity()));
        layoutRefresh.setFooterView(new MaterialFooter(getActivity()));

        // Status 4 stays until the first response switches it to 0, 1, 2 or 5.
        layoutLoading.setStatus(4);

    }

    @Override
    protected void initData() {

        // The request object itself is not passed on; the presenter receives only the string that
        // sign returns. Every field must therefore be set before toJson, and the same "22" goes to
        // both sign and the presenter.
        MyMsgResq resq = new MyMsgResq();
        resq.setToken(ImApplication.getToken());
        resq.setIntegrateCrm("1");
        resq.setType("1");
        String sign = RequestSigner.sign(new Gson().toJson(resq), "22");
        ((MessagePresenter) mPresenter).loadMessages(sign, "22", 0);
    }

    @Override
    protected void initListener() {
        msgAdapter.setOnItemClickListener(this);//点击监听
        msgAdapter.setOnItemLongClickListener(this);//长按事件
        layoutRefresh.setOnRefreshListener(this);//刷新监听
        layoutLoading.setOnLoginListener(this);
        layoutLoading.setOnReloadListener(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_sys_msg;
    }

    protected MessagePresenter createPresenter() {
        return new MessagePresenter(this);
    }

    /**
     * Also called from onDeleteSuccess when the last row is removed; either way it ends any
     * refresh before swapping in the empty image and text.
     */
    @Override
    public void showEmpty() {

        layoutRefresh.refreshComplete();

        layoutLoading.setStatus(1);
        layoutLoading.setEmptyImage(R.drawable.empty_msg);
        layoutLoading.setEmptyText("暂时没有收到消息哦");

    }

    @Override
    public void onDeleteSuccess(String data) {
        // The position comes from the last confirmed delete, since this callback carries no
        // position of its own.
        layoutLoading.setStatus(0);
        //删除成功
        msgAdapter.remove(selectedPosition);
        // Example: with one row left at position 0, remove leaves size 0, so the empty state
        // replaces the list rather than leaving a blank list under status 0.
        msgAdapter.notifyDataSetChanged();
        if (msgAdapter.getData().size() == 0)
            showEmpty();
    }

    /**
     * The refresh is ended before the status is chosen, so a pull-down closes on failure too.
     */
    @Override
    public void onError(String error, int message) {

        layoutRefresh.refreshComplete();
        // Codes 1002 and 1003154 both give status 5; any other code, for example 500, gives status
        // 2.
        switch (message) {
            case 1002:
            case 1003154:
                layoutLoading.setStatus(5);
                break;
            default:
                layoutLoading.setStatus(2);
                break;
        }

    }

    @Override
    public void onMessagesLoaded(MyMessageBean data) {

        layoutLoading.setStatus(0);

        layoutRefresh.refreshComplete();
        // setNewData replaces the whole list instead of appending to it, so a reload never
        // duplicates rows.
        msgAdapter.setNewData(data.getMessageResultList());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        // The uuid is read from the adapter's current list at the tapped position.
        String msgUuid = ((MyMessageBean.MessageResultListBean) adapter.getData().get(position)).getUuid();

        // Example: token t and uuid u give
        // /crm/qa/bus/api/member/message/messageDetails?token=t&msgUuid=u&type=1&integrateCrm=1.
        String historyMsgUrl = "/crm/qa/bus/api/member/message/messageDetails" +
                "?token=" + ImApplication.getToken() +
                "&msgUuid=" + msgUuid +
                "&type=1" +
                "&integrateCrm" + "=1";

        Intent intent = new Intent(getActivity(), WebActivity.class);
        intent.putExtra("webUrl", historyMsgUrl);
        // Request code 111 pairs with onActivityResult, which reloads the list when this page
        // returns RESULT_OK.
        startActivityForResult(intent, 111);
    }

    @Override
    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {

        // position and msgUuid are final so that the dialog's button can still use them after this
        // method has returned.
        final String msgUuid = ((MyMessageBean.MessageResultListBean) adapter.getData().get(position)).getUuid();

        //删除该条消息
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("示例配送")
                .setMessage("确认删除消息吗？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Stored only on confirm, so cancelling leaves the previous value
                        // untouched.
                        selectedPosition = position;

                        DeletedMsgResq resq = new DeletedMsgResq();
                        resq.setToken(ImApplication.getToken());
                        resq.setIntegrateCrm("1");
                        resq.setType("1");
                        resq.setMsgUuid(msgUuid);
                        String sign = RequestSigner.sign(new Gson().toJson(resq), "22");
                        ((MessagePresenter) mPresenter).deleteMessage(sign, "22");
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

        builder.create();
        builder.show();

        // Returning true marks the long press as handled.
        return true;
    }

    @Override
    public void onRefreshComplete(boolean flag) {

    }

    /**
     * Reloads only when the flag is true; a pull-up just ends. onRefreshComplete ignores its flag
     * entirely.
     */
    @Override
    public void onRefreshBegin(boolean flag) {

        if (flag) {
            initData();
        } else {
            layoutRefresh.refreshComplete();
        }
    }


    /**
     * A reload tap on the LoadingLayout sends the same request as the first load.
     */
    @Override
    public void onReload() {
        initData();
    }

    @Override
    public void onLogin() {
        startActivity(new Intent(getActivity(), RegisterActivity.class));
    }

    /**
     * Any other request code, or a page closed without RESULT_OK, leaves the list as it is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //处理Activity的回调
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            initData();
        }
    }
}
