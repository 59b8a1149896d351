/*
 * Binds message list rows: an icon for the read state, then the title and creation time as text.
 */
package com.quabeza.paopao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.entity.MyMessageBean;
import com.quabeza.paopao.ui.fragment.deriveFragment.MyMessageFragment;

/**
 * Extends the raw BaseQuickAdapter, so every item must be a MessageResultListBean for the cast in
 * convert to work.
 */
public class MsgAdapter extends BaseQuickAdapter {
    private MyMessageFragment fragment;

    @Override
    protected void convert(BaseViewHolder helper, final Object o) {
        bindMessageItem(helper, (MyMessageBean.MessageResultListBean) o);
    }

    public MsgAdapter(int layoutResId, MyMessageFragment fragment) {
        super(layoutResId);
        this.fragment = fragment;
    }

    protected void bindMessageItem(BaseViewHolder helper,
                                   final MyMessageBean.MessageResultListBean messageResultListBean) {
        ImageView iv = helper.getView(R.id.iv_msg_status);
        // A read sign of "1" loads the gray icon and "0" loads the red one. Any other value keeps
        // the recycled row's icon.
        if ("1".equals(messageResultListBean.getReadSign())) {
            // Glide is tied to the fragment, so loads follow the fragment's lifecycle.
            Glide.with(fragment).load(R.drawable.msg_gray).into(iv);
        } else if ("0".equals(messageResultListBean.getReadSign())) {
            Glide.with(fragment).load(R.drawable.msg_red).into(iv);
        }
        helper.setText(R.id.tv_msg, messageResultListBean.getTitle());
        helper.setText(R.id.tv_date, messageResultListBean.getCreateTime());
    }
}
