/*
 * Connects EditAddressActivity to its layout. The constructor finds the four annotated fields by
 * id, casting each to its declared type, and puts debounced click listeners on the location, save,
 * back and delete views that all forward to target.onClick. The clickable views are kept so unbind
 * can detach their listeners and drop every reference.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.ContainsEmojiEditText;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View locationView;

  private View saveView;

  private View backView;

  private View deleteView;

  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'edUserName'", AppCompatEditText.class);
    target.edUserPhone = Utils.findRequiredViewAsType(source, R.id.ed_userPhone, "field 'edUserPhone'", AppCompatEditText.class);
    target.edDoorplate = Utils.findRequiredViewAsType(source, R.id.ed_doorplate, "field 'edDoorplate'", ContainsEmojiEditText.class);
    // edLocation is both a bound field and a click source, so one lookup serves both and the view
    // is then cast.
    view = Utils.findRequiredView(source, R.id.ed_location, "field 'edLocation' and method 'onClick'");
    target.edLocation = Utils.castView(view, R.id.ed_location, "field 'edLocation'", AppCompatCheckedTextView.class);
    locationView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Save, back and delete are looked up only for their clicks and are never stored on the
    // activity.
    view = Utils.findRequiredView(source, R.id.btn_save_adress, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClick'");
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddressActivity target = this.target;
    // unbind works only once, because target is cleared first and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edUserName = null;
    target.edUserPhone = null;
    target.edDoorplate = null;
    target.edLocation = null;

    // Removing the listeners stops later clicks from reaching an activity that has let go of its
    // views.
    locationView.setOnClickListener(null);
    locationView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    backView.setOnClickListener(null);
    backView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
