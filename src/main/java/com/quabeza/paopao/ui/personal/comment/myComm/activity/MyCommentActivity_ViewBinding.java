/*
 * Binds MyCommentActivity's tab strip and pager fields to views found in the layout and wires the
 * back icon to onViewClicked. unbind reverses each of these steps and may run only once.
 */
package com.quabeza.paopao.ui.personal.comment.myComm.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;

public class MyCommentActivity_ViewBinding implements Unbinder {
  private MyCommentActivity target;

  /**
   * Holds the back icon so that unbind can detach its listener.
   */
  private View view2131296597;

  @UiThread
  public MyCommentActivity_ViewBinding(MyCommentActivity target) {
    // Searches the whole window, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
    this.target = target;

    View view;
    target.tabMyComment = Utils.findRequiredViewAsType(source, R.id.tab_my_comment, "field 'tabMyComment'", SlidingTabLayout.class);
    target.vpMyComment = Utils.findRequiredViewAsType(source, R.id.vp_my_comment, "field 'vpMyComment'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296597 = view;
    // The debouncing listener drops clicks that arrive too soon after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCommentActivity target = this.target;
    // A second unbind fails here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabMyComment = null;
    target.vpMyComment = null;

    view2131296597.setOnClickListener(null);
    view2131296597 = null;
  }
}
