/*
 * Binds RemarksActivity's views. The constructor looks up the remarks list and input by id and
 * sets the activity's fields, then attaches debounced click listeners to the back icon and the
 * submit button, both calling onViewClicked. unbind reverses this once, nulling the fields and
 * detaching the listeners.
 */
package com.quabeza.paopao.ui.cate.commit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.RecyclerView;
import com.quabeza.paopao.view.ContainsEmojiEditText;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class RemarksActivity_ViewBinding implements Unbinder {
  private RemarksActivity target;

  /**
   * The clicked views are kept here so unbind can remove their listeners; the activity has no
   * fields for them.
   */
  private View view_iv_back;
  private View view_btn_remarks;

  @UiThread
  public RemarksActivity_ViewBinding(final RemarksActivity target, View source) {
    this.target = target;

    View view;
    target.rvRemarks = Utils.findRequiredViewAsType(source, R.id.rv_remarks, "field 'rvRemarks'", RecyclerView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", ContainsEmojiEditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_remarks, "method 'onViewClicked'");
    view_btn_remarks = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarksActivity target = this.target;
    // A second unbind throws instead of passing silently, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRemarks = null;
    target.etRemarks = null;

    // Listeners are cleared so the views stop holding the activity through the anonymous
    // listeners.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;

    view_btn_remarks.setOnClickListener(null);
    view_btn_remarks = null;
  }
}
