package com.quabeza.paopao.ui.cate.commit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

/**
 * Binds the tag row's text view into Viewholder.
 */
public class RemarksActivity$RemarkAdapter$Viewholder_ViewBinding implements Unbinder {
  private RemarksActivity.RemarkAdapter.Viewholder target;

  @UiThread
  public RemarksActivity$RemarkAdapter$Viewholder_ViewBinding(
      RemarksActivity.RemarkAdapter.Viewholder target, View source) {
    this.target = target;

    // The tag text view carries the id img_tag. This throws if the id is missing or the view is
    // not an AppCompatTextView.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'tvTag'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarksActivity.RemarkAdapter.Viewholder target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}
