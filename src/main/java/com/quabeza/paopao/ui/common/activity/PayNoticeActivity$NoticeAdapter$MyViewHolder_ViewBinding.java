/*
 * Looks up the title and content text views inside one notice row and stores them on that row's
 * view holder, then clears both references on unbind; the holder's own ButterKnife.bind call is
 * what creates this binding.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class PayNoticeActivity$NoticeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private PayNoticeActivity.NoticeAdapter.MyViewHolder target;

  @UiThread
  public PayNoticeActivity$NoticeAdapter$MyViewHolder_ViewBinding(
      PayNoticeActivity.NoticeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.myTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'myTitle'", AppCompatTextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'mContent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayNoticeActivity.NoticeAdapter.MyViewHolder target = this.target;
    // A second unbind throws instead of silently clearing an already released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myTitle = null;
    target.mContent = null;
  }
}
