/*
 * Binds system message rows: a read-state icon, the title and the creation time. Glide loads are
 * tied to the owning fragment, so they follow its lifecycle.
 */
package com.quabeza.paopao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.MyMessageBean;
import com.quabeza.paopao.ui.fragment.deriveFragment.SystemMessageFragment;

/**
 * 系统消息
 */
public class SysMsgAdapter extends BaseQuickAdapter<MyMessageBean.MessageResultListBean, BaseViewHolder> {
    /**
     * The owning fragment, used only as the Glide lifecycle owner.
     */
    private SystemMessageFragment fragment;

    @Override
    protected void convert(BaseViewHolder helper, MyMessageBean.MessageResultListBean item) {
        bindMessage(helper, item);
    }

    public SysMsgAdapter(int layoutResId, SystemMessageFragment fragment) {
        super(layoutResId);
        this.fragment = fragment;
    }

    /**
     * 绑定消息列表
     */
    protected void bindMessage(BaseViewHolder helper, MyMessageBean.MessageResultListBean item) {
        ImageView iv_msg_status = helper.getView(R.id.iv_msg_status);
        // A read sign of "1" loads the grey icon and "0" the red one. Any other value loads
        // nothing into the icon view.
        if ("1".equals(item.getReadSign())) {
            Glide.with(fragment).load(R.drawable.msg_gray).into(iv_msg_status);
        } else if ("0".equals(item.getReadSign())) {
            Glide.with(fragment).load(R.drawable.msg_red).into(iv_msg_status);
        }
        helper.setText(R.id.tv_msg, item.getTitle());
        helper.setText(R.id.tv_date, item.getCreateTime());
    }
}
