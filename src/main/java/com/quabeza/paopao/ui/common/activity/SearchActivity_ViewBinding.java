/*
 * Binds SearchActivity's search input and result list, and routes taps on the back image to the
 * no-argument onViewClicked. The back image has no field of its own in the activity; it is kept
 * here only so unbind can take its listener off.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view_img_back;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.edTxtSearchAddress = Utils.findRequiredViewAsType(source, R.id.ed_txt_search_address, "field 'edTxtSearchAddress'", AppCompatEditText.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    // Only the method is bound here, so the view is neither cast nor stored in the activity. A
    // missing img_back still throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    view_img_back = view;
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
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw.
    this.target = null;

    target.edTxtSearchAddress = null;
    target.rvSearchList = null;

    // Removing the listener drops the anonymous class's hold on the activity.
    view_img_back.setOnClickListener(null);
    view_img_back = null;
  }
}
