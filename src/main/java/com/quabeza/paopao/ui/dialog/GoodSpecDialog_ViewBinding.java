/*
 * Binds the layout views to GoodSpecDialog's fields and sends clicks on four of them to its
 * onClick. ButterKnife.bind in the dialog's onCreate locates this class by the name pattern of the
 * target class plus _ViewBinding. The constructor does every lookup at once, and unbind clears the
 * same fields and listeners once.
 */
package com.quabeza.paopao.ui.dialog;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.TagFlowLayout;

public class GoodSpecDialog_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null target means unbind has already run.
   */
  private GoodSpecDialog target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View viewGoodSpec;

  private View viewClose;

  private View viewGoodAdd;

  private View viewGoodMins;

  public GoodSpecDialog_ViewBinding(GoodSpecDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description if the id is missing or the view
    // has another type, so the layout must contain every bound id.
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_good_name, "field 'tvGoodName'", AppCompatTextView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", AppCompatTextView.class);
    target.tagSpecification = Utils.findRequiredViewAsType(source, R.id.tag_specification, "field 'tagSpecification'", TagFlowLayout.class);
    target.tvFeature = Utils.findRequiredViewAsType(source, R.id.tv_feature, "field 'tvFeature'", AppCompatTextView.class);
    target.tagFeature = Utils.findRequiredViewAsType(source, R.id.tag_feature, "field 'tagFeature'", TagFlowLayout.class);
    target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", AppCompatTextView.class);
    target.tvSpecAndFeature = Utils.findRequiredViewAsType(source, R.id.tv_spec_and_feature, "field 'tvSpecAndFeature'", AppCompatTextView.class);
    target.tvGoodNumber = Utils.findRequiredViewAsType(source, R.id.tv_good_number, "field 'tvGoodNumber'", AppCompatTextView.class);
    // Views that are both fields and click targets are found once, cast to their field type, then
    // given a listener.
    view = Utils.findRequiredView(source, R.id.tv_good_spec, "field 'tvGoodSpec' and method 'onClick'");
    target.tvGoodSpec = Utils.castView(view, R.id.tv_good_spec, "field 'tvGoodSpec'", AppCompatTextView.class);
    viewGoodSpec = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClick, which then
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
    viewClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_good_add, "field 'iconGoodAdd' and method 'onClick'");
    target.iconGoodAdd = Utils.castView(view, R.id.icon_good_add, "field 'iconGoodAdd'", AppCompatImageView.class);
    viewGoodAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_good_mins, "field 'iconGoodMins' and method 'onClick'");
    target.iconGoodMins = Utils.castView(view, R.id.icon_good_mins, "field 'iconGoodMins'", AppCompatImageView.class);
    viewGoodMins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GoodSpecDialog target = this.target;
    // A second unbind throws instead of silently clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodName = null;
    target.tvSpecification = null;
    target.tagSpecification = null;
    target.tvFeature = null;
    target.tagFeature = null;
    target.tvGoodPrice = null;
    target.tvSpecAndFeature = null;
    target.tvGoodNumber = null;
    target.tvGoodSpec = null;
    target.ivClose = null;
    target.iconGoodAdd = null;
    target.iconGoodMins = null;

    // Removing the listeners stops later clicks from reaching a dialog whose fields are now null.
    viewGoodSpec.setOnClickListener(null);
    viewGoodSpec = null;
    viewClose.setOnClickListener(null);
    viewClose = null;
    viewGoodAdd.setOnClickListener(null);
    viewGoodAdd = null;
    viewGoodMins.setOnClickListener(null);
    viewGoodMins = null;
  }
}
