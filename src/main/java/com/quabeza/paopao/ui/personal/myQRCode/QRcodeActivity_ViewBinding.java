/*
 * Binds QRcodeActivity's QR image and rule text views and wires the back icon to backClick. When
 * no source is given, it searches from the window's decor view. unbind, allowed once, nulls those
 * fields and detaches the click listener.
 */
package com.quabeza.paopao.ui.personal.myQRCode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class QRcodeActivity_ViewBinding implements Unbinder {
  private QRcodeActivity target;

  private View backView;

  @UiThread
  public QRcodeActivity_ViewBinding(QRcodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRcodeActivity_ViewBinding(final QRcodeActivity target, View source) {
    this.target = target;

    View view;
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'ivQrCode'", AppCompatImageView.class);
    target.tvRule = Utils.findRequiredViewAsType(source, R.id.tv_rule, "field 'tvRule'", AppCompatTextView.class);
    // The back icon has no field on the activity, so backView is the only handle unbind has for
    // removing its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'backClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRcodeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivQrCode = null;
    target.tvRule = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
