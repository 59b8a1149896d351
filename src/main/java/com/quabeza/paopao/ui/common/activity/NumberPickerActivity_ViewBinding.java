/*
 * Binds NumberPickerActivity's hour and minute pickers and routes the OK and Cancel buttons to
 * okClick and cancelClick through debouncing listeners. Lookups are by id in the source view and
 * fail when a view is missing. The two button views are held so unbind can remove their listeners.
 * unbind also nulls the picker fields and throws on a second call.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class NumberPickerActivity_ViewBinding implements Unbinder {
  private NumberPickerActivity target;

  private View view2131296367;

  private View view2131296380;

  @UiThread
  public NumberPickerActivity_ViewBinding(NumberPickerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NumberPickerActivity_ViewBinding(final NumberPickerActivity target, View source) {
    this.target = target;

    View view;
    target.npHour = Utils.findRequiredViewAsType(source, R.id.np_hour, "field 'npHour'", NumberPicker.class);
    target.npMinite = Utils.findRequiredViewAsType(source, R.id.np_minite, "field 'npMinite'", NumberPicker.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'cancelClick'");
    view2131296367 = view;
    // Debouncing stops a quick double tap from calling cancelClick, and so finish, twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'okClick'");
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.npHour = null;
    target.npMinite = null;

    view2131296367.setOnClickListener(null);
    view2131296367 = null;
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
  }
}
