/*
 * Binds WebActivity's web view and title text. Back taps go to onViewClicked and sharing taps go
 * to sharing, and neither method gets the clicked view. The two tapped views are held here only so
 * unbind can remove their listeners once the two fields are cleared.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatTextView;
import android.webkit.WebView;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class WebActivity_ViewBinding implements Unbinder {
  private WebActivity target;

  private View view_iv_back;
  private View view_tv_sharing;

  @UiThread
  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // The field is named tvName but is looked up by the tv_title_name id, so renaming either side
    // means changing this line.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // A second handler method, so each click target calls its own method without an id check.
    view = Utils.findRequiredView(source, R.id.tv_sharing, "method 'sharing'");
    view_tv_sharing = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharing();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, a repeated unbind throws instead of clearing twice.
    this.target = null;

    target.webview = null;
    target.tvName = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;

    view_tv_sharing.setOnClickListener(null);
    view_tv_sharing = null;
  }
}
