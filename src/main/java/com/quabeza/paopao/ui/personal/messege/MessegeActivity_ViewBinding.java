/*
 * Connects MessegeActivity's annotated fields and its back-click handler to views in a layout, and
 * undoes that in unbind. The one-argument constructor searches from the activity window's decor
 * view. The two-argument form looks up each ID under source, casts it to the field's type and
 * stores it on the target. unbind may run once; after it, the target's view fields are null and
 * the back icon has no listener.
 */
package com.quabeza.paopao.ui.personal.messege;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.powyin.scroll.widget.SwipeRefresh;

public class MessegeActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only until unbind, where clearing it marks the bindings as released.
   */
  private MessegeActivity target;

  /**
   * Kept apart from the target's ivBack field so that unbind can still detach the click listener
   * after that field is set to null.
   */
  private View ivBackView;

  @UiThread
  public MessegeActivity_ViewBinding(MessegeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MessegeActivity_ViewBinding(final MessegeActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, so a missing iv_back view fails with a
    // message pointing at both.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself through a posted
    // callback, so a quick double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.lvMessege = Utils.findRequiredViewAsType(source, R.id.lv_messege, "field 'lvMessege'", ListView.class);
    target.imgNomessege = Utils.findRequiredViewAsType(source, R.id.img_nomessege, "field 'imgNomessege'", AppCompatImageView.class);
    target.swiperefresh = Utils.findRequiredViewAsType(source, R.id.swiperefresh, "field 'swiperefresh'", SwipeRefresh.class);
    target.rlNomessege = Utils.findRequiredViewAsType(source, R.id.rl_nomessege, "field 'rlNomessege'", RelativeLayout.class);
    target.btnRefresh = Utils.findRequiredViewAsType(source, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    target.layoutNetEnable = Utils.findRequiredViewAsType(source, R.id.layout_net_enable, "field 'layoutNetEnable'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessegeActivity target = this.target;
    // Throws on a second unbind instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.lvMessege = null;
    target.imgNomessege = null;
    target.swiperefresh = null;
    target.rlNomessege = null;
    target.btnRefresh = null;
    target.layoutNetEnable = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
