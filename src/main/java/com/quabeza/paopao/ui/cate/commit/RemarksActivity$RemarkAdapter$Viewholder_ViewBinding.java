/*
 * Binds the remark tag text view of RemarksActivity's list rows into its Viewholder and clears it
 * on unbind. A second unbind throws.
 */
package com.quabeza.paopao.ui.cate.commit;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatTextView;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class RemarksActivity$RemarkAdapter$Viewholder_ViewBinding implements Unbinder {
  private RemarksActivity.RemarkAdapter.Viewholder target;


  @UiThread
  public RemarksActivity$RemarkAdapter$Viewholder_ViewBinding(final RemarksActivity.RemarkAdapter.Viewholder target, View source) {
    this.target = target;

    View view;
    // The field is named tvTag but is looked up under img_tag, the same id its @BindView uses.
    // item_tag_remarks must hold an AppCompatTextView with that id, or binding fails.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.img_tag, "field 'tvTag'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemarksActivity.RemarkAdapter.Viewholder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTag = null;
  }
}
