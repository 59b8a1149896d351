/*
 * Binds EditAddressActivity's name, phone, location and door-plate fields. Taps on the location
 * field, save button, delete image and back image go to one onClick that gets the clicked view.
 * The location field is both a field of the activity and a click target. The other three tapped
 * views exist only here, kept alongside it so unbind can drop all four listeners. unbind clears
 * the four fields and the listeners, and may run once.
 */
package com.quabeza.paopao.ui.personal.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.AppCompatEditText;
import com.quabeza.paopao.view.ContainsEmojiEditText;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  private View view_btn_save_adress;
  private View view_ed_location;
  private View view_img_deleter_adress;
  private View view_iv_back;

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.edUserName = Utils.findRequiredViewAsType(source, R.id.ed_userName, "field 'edUserName'", AppCompatEditText.class);
    target.edUserPhone = Utils.findRequiredViewAsType(source, R.id.ed_userPhone, "field 'edUserPhone'", AppCompatEditText.class);
    // Looked up once as a View, so the same reference is cast into edLocation, kept for unbind and
    // given a listener.
    view = Utils.findRequiredView(source, R.id.ed_location, "field 'edLocation' and method 'onClick'");
    target.edLocation = Utils.castView(view, R.id.ed_location, "field 'edLocation'", AppCompatCheckedTextView.class);
    view_ed_location = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view goes to onClick, which must tell the four sources apart by id.
        target.onClick(p0);
      }
    });
    // Typed as ContainsEmojiEditText; if the view under this id is of another type, the cast fails
    // with IllegalStateException.
    target.edDoorplate = Utils.findRequiredViewAsType(source, R.id.ed_doorplate, "field 'edDoorplate'", ContainsEmojiEditText.class);
    // Bound for its click only, so the activity gets no field for the save button.
    view = Utils.findRequiredView(source, R.id.btn_save_adress, "method 'onClick'");
    view_btn_save_adress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_deleter_adress, "method 'onClick'");
    view_img_deleter_adress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // A null target means unbind already ran; calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these lets the view tree be freed while the activity object still exists.
    target.edUserName = null;
    target.edUserPhone = null;
    target.edLocation = null;
    target.edDoorplate = null;

    // Each listener comes off so the views stop referencing the activity through the anonymous
    // classes.
    view_btn_save_adress.setOnClickListener(null);
    view_btn_save_adress = null;

    view_ed_location.setOnClickListener(null);
    view_ed_location = null;

    view_img_deleter_adress.setOnClickListener(null);
    view_img_deleter_adress = null;

    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
  }
}
