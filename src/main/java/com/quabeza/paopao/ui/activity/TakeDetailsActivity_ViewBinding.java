/*
 * Binds TakeDetailsActivity's store-name text, tab strip and pager by id, and wires the back image
 * to its onBack method through a debounced click listener. unbind clears the three fields and then
 * detaches the listener held in backView. A second unbind throws because target is nulled first.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;

public class TakeDetailsActivity_ViewBinding implements Unbinder {
  private TakeDetailsActivity target;

  /**
   * The back image has no activity field, so this reference is the only way unbind can reach it to
   * remove the listener.
   */
  private View backView;

  public TakeDetailsActivity_ViewBinding(final TakeDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvStoreName'", AppCompatTextView.class);
    target.detailsTab = Utils.findRequiredViewAsType(source, R.id.details_tab, "field 'detailsTab'", SlidingTabLayout.class);
    target.detailsVp = Utils.findRequiredViewAsType(source, R.id.details_vp, "field 'detailsVp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The listener captures target, which is why unbind has to remove it to let the activity
        // be released.
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    TakeDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.detailsTab = null;
    target.detailsVp = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
