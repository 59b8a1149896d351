/*
 * Binds a PersonInfoActivity's personal-info screen to its views using ButterKnife's helpers, and
 * unbinds them later. The constructor finds each view by resource id inside a source view. It
 * stores three of them into the activity's fields and attaches click listeners that call six of
 * the activity's handler methods. It keeps each clicked view in a field so that unbind() can
 * detach every listener and null every field. Construct the binding on the UI thread after the
 * layout exists, and call unbind() at most once.
 */
package com.quabeza.paopao.ui.personal.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null means the bindings are gone, so a second
   * unbind() throws.
   */
  private PersonInfoActivity target;

  /**
   * Each view field here keeps the view that received a click listener, only so unbind() can
   * remove that listener later.
   */
  private View view2131296817;

  private View view2131296639;

  private View view2131296815;

  private View view2131296816;

  private View view2131296813;

  private View view2131296814;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Defaults the search root to the window's decor view, so the whole window is searched. The
    // content view must already be set, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    View view;
    target.headImage = Utils.findRequiredViewAsType(source, R.id.iv_person_detail_uicon, "field 'headImage'", AppCompatImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_person_detail_uname, "field 'mTvUsername'", AppCompatTextView.class);
    // This view backs both the personDetailWechat field and the wechatStatus click handler. It is
    // looked up once, cast to LinearLayout for the field, then given the listener. The description
    // string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.person_detail_wechat, "field 'personDetailWechat' and method 'wechatStatus'");
    target.personDetailWechat = Utils.castView(view, R.id.person_detail_wechat, "field 'personDetailWechat'", LinearLayout.class);
    view2131296817 = view;
    // Debouncing listener, so a burst of rapid taps results in one handler call rather than
    // several.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.wechatStatus(p0);
      }
    });
    // The remaining five views only get click handlers and are not assigned to activity fields;
    // they are kept here solely so unbind() can clear their listeners.
    view = Utils.findRequiredView(source, R.id.iv_person_detail_back, "method 'goBack'");
    view2131296639 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_detail_usericon, "method 'setUserIconClick'");
    view2131296815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUserIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_detail_username, "method 'setUserNameClick'");
    view2131296816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setUserNameClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_detail_change_pw, "method 'changePWClick'");
    view2131296813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changePWClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.person_detail_settled, "method 'shopSettled'");
    view2131296814 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shopSettled(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // Guard against double unbind; the target is captured locally first so the fields below can
    // still be cleared after this.target is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImage = null;
    target.mTvUsername = null;
    target.personDetailWechat = null;

    // Removing each listener drops the anonymous listener objects that capture the activity, so
    // the views no longer keep it reachable.
    view2131296817.setOnClickListener(null);
    view2131296817 = null;
    view2131296639.setOnClickListener(null);
    view2131296639 = null;
    view2131296815.setOnClickListener(null);
    view2131296815 = null;
    view2131296816.setOnClickListener(null);
    view2131296816 = null;
    view2131296813.setOnClickListener(null);
    view2131296813 = null;
    view2131296814.setOnClickListener(null);
    view2131296814 = null;
  }
}
