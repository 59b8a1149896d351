/*
 * Binds AboutActivity's version label and wires its three click targets to the activity's handlers
 * through debouncing listeners. The constructor looks each view up by id in the source view and
 * fails if one is absent. The clickable views are kept in fields so that unbind can detach their
 * listeners. unbind must run at most once: it clears target first, so a second call throws.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131296594;

  private View view2131297188;

  private View view2131297187;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_about_back, "method 'aboutBack'");
    view2131296594 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a double tap calls aboutBack once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutBack(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_taiyuan, "method 'aboutCallTaiyuan'");
    view2131297188 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutCallTaiyuan(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_lvliang, "method 'aboutCallLvliang'");
    view2131297187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.aboutCallLvliang(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind hit the null check above.
    this.target = null;

    target.tvVersion = null;

    view2131296594.setOnClickListener(null);
    view2131296594 = null;
    view2131297188.setOnClickListener(null);
    view2131297188 = null;
    view2131297187.setOnClickListener(null);
    view2131297187 = null;
  }
}
