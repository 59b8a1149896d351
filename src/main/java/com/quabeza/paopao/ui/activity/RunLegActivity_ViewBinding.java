/*
 * Looks up the run-leg screen's views in the source view and stores them in the activity's fields,
 * then attaches debounced click listeners that all forward to the activity's single onClick. The
 * constructor does all binding at once, and unbind undoes it: it clears the fields, detaches the
 * listeners and drops the kept views. Each binder instance is good for exactly one unbind; a
 * second call throws.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class RunLegActivity_ViewBinding implements Unbinder {
  private RunLegActivity target;

  /**
   * The view* fields keep the views that received listeners, so unbind can detach those listeners
   * after the activity's own fields are cleared.
   */
  private View viewBtDaigou;

  private View viewBtSend;

  private View viewBtSort;

  private View viewIvBack;

  private View viewTvCommitOrder;

  private View viewBtOrder;

  /**
   * Every lookup is a required lookup, so the layout must contain every id used here or binding
   * fails as soon as the activity is created.
   */
  public RunLegActivity_ViewBinding(final RunLegActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_daigou, "field 'btDaigou' and method 'onClick'");
    target.btDaigou = Utils.castView(view, R.id.bt_daigou, "field 'btDaigou'", CheckBox.class);
    viewBtDaigou = view;
    // All six listeners call the same target.onClick, so that method has to tell the buttons apart
    // by the clicked view's id; debouncing drops rapid repeat taps before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", CheckBox.class);
    viewBtSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sort, "field 'btSort' and method 'onClick'");
    target.btSort = Utils.castView(view, R.id.bt_sort, "field 'btSort'", CheckBox.class);
    viewBtSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The toolbar and banner only need field injection, so no listener is set and no view is kept
    // for them.
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onClick'");
    target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
    viewTvCommitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.reFather = Utils.findRequiredViewAsType(source, R.id.re_father, "field 'reFather'", RelativeLayout.class);
    target.tvRunNum = Utils.findRequiredViewAsType(source, R.id.tv_run_num, "field 'tvRunNum'", TextView.class);
    // bt_order has no field on the activity; viewBtOrder is the only reference to it and exists
    // solely so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bt_order, "method 'onClick'");
    viewBtOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RunLegActivity target = this.target;
    // target is nulled first, so a second unbind finds null and throws instead of touching views
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btDaigou = null;
    target.btSend = null;
    target.btSort = null;
    target.ivBack = null;
    target.layoutToolbar = null;
    target.bannerImg = null;
    target.tvCommitOrder = null;
    target.reFather = null;
    target.tvRunNum = null;

    // Removing the listeners matters because each anonymous listener captures target, so a view
    // that outlives the activity would otherwise keep it reachable.
    viewBtDaigou.setOnClickListener(null);
    viewBtDaigou = null;
    viewBtSend.setOnClickListener(null);
    viewBtSend = null;
    viewBtSort.setOnClickListener(null);
    viewBtSort = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvCommitOrder.setOnClickListener(null);
    viewTvCommitOrder = null;
    viewBtOrder.setOnClickListener(null);
    viewBtOrder = null;
  }
}
