/*
 * Connects CommitEvaluateActivity to its layout: the constructor finds each view under the given
 * root by id, stores it in the activity's matching field, and gives seven views a click listener
 * that calls the activity's onClick. The seven clickable views are also kept in this object's own
 * fields so that unbind can later detach their listeners. unbind then clears the activity's view
 * fields and these saved views. It works exactly once per binding, because a second call finds
 * target already null and throws.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.RatingBar;

public class CommitEvaluateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value marks the binding as
   * already cleared.
   */
  private CommitEvaluateActivity target;

  /**
   * This field and the six below it hold the views that received a click listener, only so unbind
   * can remove those listeners. tvCommint is among them although the activity has no field for it.
   */
  private View viewIvBack;

  private View viewTvTimeCalibration;

  private View viewTvMan;

  private View viewTvGood;

  private View viewTvVeryGood;

  private View viewIvAddPic;

  private View viewTvCommint;

  /**
   * Every lookup is required: if an id is missing from source, or a view has the wrong type,
   * Butter Knife throws an exception whose message includes the quoted description. So the layout
   * must contain every id listed here.
   */
  public CommitEvaluateActivity_ViewBinding(CommitEvaluateActivity target, View source) {
    this.target = target;

    View view;
    // This uses findRequiredView and a separate castView, not findRequiredViewAsType, because the
    // untyped view is also needed to attach the listener and to save it for unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven clickable views forward to the same target.onClick, and the clicked view
        // passed in is the only thing that tells them apart.
        target.onClick(p0);
      }
    });
    target.ivQishouHead = Utils.findRequiredViewAsType(source, R.id.iv_qishou_head, "field 'ivQishouHead'", ImageView.class);
    target.tvQishouName = Utils.findRequiredViewAsType(source, R.id.tv_qishou_name, "field 'tvQishouName'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_Delivery_time, "field 'tvDeliveryTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_time_calibration, "field 'tvTimeCalibration' and method 'onClick'");
    target.tvTimeCalibration = Utils.castView(view, R.id.tv_time_calibration, "field 'tvTimeCalibration'", TextView.class);
    viewTvTimeCalibration = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_man, "field 'tvMan' and method 'onClick'");
    target.tvMan = Utils.castView(view, R.id.tv_man, "field 'tvMan'", TextView.class);
    viewTvMan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good, "field 'tvGood' and method 'onClick'");
    target.tvGood = Utils.castView(view, R.id.tv_good, "field 'tvGood'", TextView.class);
    viewTvGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_very_good, "field 'tvVeryGood' and method 'onClick'");
    target.tvVeryGood = Utils.castView(view, R.id.tv_very_good, "field 'tvVeryGood'", TextView.class);
    viewTvVeryGood = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.ivXxx = Utils.findRequiredViewAsType(source, R.id.iv_xxx, "field 'ivXxx'", ImageView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    target.recyleview = Utils.findRequiredViewAsType(source, R.id.recyleview, "field 'recyleview'", RecyclerView.class);
    target.edContent = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'edContent'", EditText.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tv_Counter, "field 'tvCounter'", TextView.class);
    target.picRecyleview = Utils.findRequiredViewAsType(source, R.id.pic_recyleview, "field 'picRecyleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_addPic, "field 'ivAddPic' and method 'onClick'");
    target.ivAddPic = Utils.castView(view, R.id.iv_addPic, "field 'ivAddPic'", ImageView.class);
    viewIvAddPic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbNi = Utils.findRequiredViewAsType(source, R.id.cb_ni, "field 'cbNi'", CheckBox.class);
    target.reHead = Utils.findRequiredViewAsType(source, R.id.re_head, "field 'reHead'", RelativeLayout.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    // tv_commint gets only a click handler and no field on the activity, so this saved view is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_commint, "method 'onClick'");
    viewTvCommint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local and the field is nulled before anything else, so a
    // repeated unbind fails at the check instead of clearing the views twice.
    CommitEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from keeping the layout's views reachable after
    // the binding is cleared.
    target.ivBack = null;
    target.ivQishouHead = null;
    target.tvQishouName = null;
    target.tvDeliveryTime = null;
    target.tvTimeCalibration = null;
    target.tvMan = null;
    target.tvGood = null;
    target.tvVeryGood = null;
    target.tvShopName = null;
    target.ivXxx = null;
    target.ratingBar = null;
    target.recyleview = null;
    target.edContent = null;
    target.tvCounter = null;
    target.picRecyleview = null;
    target.ivAddPic = null;
    target.cbNi = null;
    target.reHead = null;
    target.tvMax = null;

    // Each anonymous listener captured the constructor's target parameter, not this.target. So
    // only removing the listeners stops clicks from reaching the activity after unbind.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTimeCalibration.setOnClickListener(null);
    viewTvTimeCalibration = null;
    viewTvMan.setOnClickListener(null);
    viewTvMan = null;
    viewTvGood.setOnClickListener(null);
    viewTvGood = null;
    viewTvVeryGood.setOnClickListener(null);
    viewTvVeryGood = null;
    viewIvAddPic.setOnClickListener(null);
    viewIvAddPic = null;
    viewTvCommint.setOnClickListener(null);
    viewTvCommint = null;
  }
}
