/*
 * Connects ManyGroupDialog to its layout. The constructor looks up thirteen views in source by id
 * and stores them in the dialog's fields. Clicks on the close, minus, plus and join-cart views all
 * go to the dialog's onViewClicked with the clicked view, so that one method tells them apart by
 * id. Those four clickable views are also kept here, because unbind needs them to detach their
 * listeners. unbind may run once: it empties the dialog's view fields and removes the listeners,
 * so neither side keeps the other reachable.
 */
package com.quabeza.paopao.ui.cate.shops.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.quabeza.paopao.view.TagFlowLayout;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class ManyGroupDialog_ViewBinding implements Unbinder {
  /**
   * The bound dialog. unbind sets it to null, which is how a second unbind is detected.
   */
  private ManyGroupDialog target;

  /**
   * Kept only so unbind can remove the listener set on this view; the same holds for the three
   * fields below.
   */
  private View view_img_add;
  private View view_btn_join_car;
  private View view_img_sub;
  private View view_img_close;

  /**
   * Must run on the main thread after the dialog's layout is in source. A missing id or a wrong
   * view type makes Butter Knife throw IllegalStateException naming the field in the quoted text.
   */
  @UiThread
  public ManyGroupDialog_ViewBinding(final ManyGroupDialog target, View source) {
    this.target = target;

    View view;
    target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    target.txtPrice = Utils.findRequiredViewAsType(source, R.id.txt_price, "field 'txtPrice'", TextView.class);
    target.txtPriceAll = Utils.findRequiredViewAsType(source, R.id.txt_price_all, "field 'txtPriceAll'", TextView.class);
    // Clickable views are fetched as a plain View first, so the same reference can be cast into
    // the field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    view_img_close = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread runs
    // its re-enable step, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so onViewClicked can switch on its id to tell close,
        // minus, plus and join-cart apart.
        target.onViewClicked(p0);
      }
    });
    target.lytSpec = Utils.findRequiredViewAsType(source, R.id.lyt_spec, "field 'lytSpec'", LinearLayout.class);
    target.idFlowlayoutSpec = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_spec, "field 'idFlowlayoutSpec'", TagFlowLayout.class);
    target.lytAttr = Utils.findRequiredViewAsType(source, R.id.lyt_attr, "field 'lytAttr'", LinearLayout.class);
    target.idFlowlayoutAttr = Utils.findRequiredViewAsType(source, R.id.id_flowlayout_attr, "field 'idFlowlayoutAttr'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.img_sub, "field 'imgSub' and method 'onViewClicked'");
    target.imgSub = Utils.castView(view, R.id.img_sub, "field 'imgSub'", ImageView.class);
    view_img_sub = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtNumber = Utils.findRequiredViewAsType(source, R.id.txt_number, "field 'txtNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_add, "field 'imgAdd' and method 'onViewClicked'");
    target.imgAdd = Utils.castView(view, R.id.img_add, "field 'imgAdd'", ImageView.class);
    view_img_add = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lytAddSub = Utils.findRequiredViewAsType(source, R.id.lyt_add_sub, "field 'lytAddSub'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_join_car, "field 'btnJoinCar' and method 'onViewClicked'");
    target.btnJoinCar = Utils.castView(view, R.id.btn_join_car, "field 'btnJoinCar'", Button.class);
    view_btn_join_car = view;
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
    ManyGroupDialog target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields lets the views be collected while the dialog object lives on.
    target.txtName = null;
    target.txtPrice = null;
    target.txtPriceAll = null;
    target.imgClose = null;
    target.lytSpec = null;
    target.idFlowlayoutSpec = null;
    target.lytAttr = null;
    target.idFlowlayoutAttr = null;
    target.imgSub = null;
    target.txtNumber = null;
    target.imgAdd = null;
    target.lytAddSub = null;
    target.btnJoinCar = null;

    // Removing the listener breaks the reference from the view back to the dialog held by the
    // anonymous class.
    view_img_add.setOnClickListener(null);
    view_img_add = null;

    view_btn_join_car.setOnClickListener(null);
    view_btn_join_car = null;

    view_img_sub.setOnClickListener(null);
    view_img_sub = null;

    view_img_close.setOnClickListener(null);
    view_img_close = null;
  }
}
