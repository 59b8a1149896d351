/*
 * Wires a RunLegFragment to its layout. The constructor looks up each required view in source by
 * id, casts it to the declared widget type and assigns it to the fragment's field. It also
 * attaches click listeners to four of those views, all forwarding to the fragment's single
 * onClick. unbind reverses this by nulling the fragment's view fields and removing those
 * listeners; it may be called only once per binding, and a second call throws
 * IllegalStateException.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

/**
 * @ClassName com.quabeza.paopao.ui.fragment.RunLegFragment_ViewBinding
 */
public class RunLegFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RunLegFragment target;

  /**
   * Views that received click listeners, kept so unbind can detach them; each is the same view
   * that is assigned to the matching target field.
   */
  private View viewBtDaigou;

  private View viewBtSend;

  private View viewBtSort;

  private View viewTvCommitOrder;

  /**
   * An id missing from source makes its lookup fail with the quoted field description, so the
   * fragment's layout must contain every id listed here.
   */
  public RunLegFragment_ViewBinding(final RunLegFragment target, View source) {
    this.target = target;

    View view;
    target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", AppCompatTextView.class);
    target.bannerImg = Utils.findRequiredViewAsType(source, R.id.banner_img, "field 'bannerImg'", ImageView.class);
    target.tvRunNum = Utils.findRequiredViewAsType(source, R.id.tv_run_num, "field 'tvRunNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_daigou, "field 'btDaigou' and method 'onClick'");
    target.btDaigou = Utils.castView(view, R.id.bt_daigou, "field 'btDaigou'", CheckBox.class);
    viewBtDaigou = view;
    // The four clickable views share target.onClick, which must tell them apart by the clicked
    // view's id; the debouncing listener drops further clicks until its posted re-enable runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_send, "field 'btSend' and method 'onClick'");
    target.btSend = Utils.castView(view, R.id.bt_send, "field 'btSend'", CheckBox.class);
    viewBtSend = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_sort, "field 'btSort' and method 'onClick'");
    target.btSort = Utils.castView(view, R.id.bt_sort, "field 'btSort'", CheckBox.class);
    viewBtSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.reSelect = Utils.findRequiredViewAsType(source, R.id.re_select, "field 'reSelect'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onClick'");
    target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
    viewTvCommitOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.runFragment = Utils.findRequiredViewAsType(source, R.id.run_fragment, "field 'runFragment'", FrameLayout.class);
    target.reFather = Utils.findRequiredViewAsType(source, R.id.re_father, "field 'reFather'", RelativeLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before the views are nulled, so a
    // second call finds null and throws instead of clearing twice.
    RunLegFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleToolbar = null;
    target.bannerImg = null;
    target.tvRunNum = null;
    target.btDaigou = null;
    target.btSend = null;
    target.btSort = null;
    target.reSelect = null;
    target.tvCommitOrder = null;
    target.runFragment = null;
    target.reFather = null;
    target.layoutLoading = null;

    // Listeners are removed from the kept views so they stop calling into the fragment after
    // unbinding.
    viewBtDaigou.setOnClickListener(null);
    viewBtDaigou = null;
    viewBtSend.setOnClickListener(null);
    viewBtSend = null;
    viewBtSort.setOnClickListener(null);
    viewBtSort = null;
    viewTvCommitOrder.setOnClickListener(null);
    viewTvCommitOrder = null;
  }
}
