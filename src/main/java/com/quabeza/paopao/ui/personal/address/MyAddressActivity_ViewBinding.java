/*
 * Binds MyAddressActivity's address list, new-address label, loading layout and refresh container.
 * Taps on the new-address label go to onClick and taps on the back image go to onBack, both
 * without the clicked view. The two tapped views are also held here so unbind can detach their
 * listeners after clearing the four fields.
 */
package com.quabeza.paopao.ui.personal.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import com.quabeza.paopao.view.LoadingLayout;
import me.dkzwm.widget.srl.SmoothRefreshLayout;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class MyAddressActivity_ViewBinding implements Unbinder {
  private MyAddressActivity target;

  /**
   * Holds the iv_address_back view, used only by unbind to remove its listener.
   */
  private View view2131296596;
  private View view_btn_new_adress;

  @UiThread
  public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_adress_select, "field 'rvAddress'", RecyclerView.class);
    // Bound both as a field and for clicks, so the same reference is cast, stored and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_new_adress, "field 'btnNewAdress' and method 'onClick'");
    target.btnNewAdress = Utils.castView(view, R.id.btn_new_adress, "field 'btnNewAdress'", AppCompatTextView.class);
    view_btn_new_adress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmoothRefreshLayout.class);
    // A click-only binding: the back image has no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_address_back, "method 'onBack'");
    view2131296596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressActivity target = this.target;
    // Throws when the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddress = null;
    target.btnNewAdress = null;
    target.layoutLoading = null;
    target.swipeRefresh = null;

    // The listeners are removed so the views no longer reach the activity.
    view2131296596.setOnClickListener(null);
    view2131296596 = null;

    view_btn_new_adress.setOnClickListener(null);
    view_btn_new_adress = null;
  }
}
