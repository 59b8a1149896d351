/*
 * Connects ChangePWActivity to its layout. The constructor finds the three password fields and
 * three clickable views by id, assigns the fields onto the activity, and sends clicks to goBack,
 * forgetPWClick and onClick through ButterKnife's DebouncingOnClickListener. unbind undoes all of
 * this by nulling the activity's fields and detaching each listener. It can succeed only once per
 * binding.
 */
package com.quabeza.paopao.ui.personal.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class ChangePWActivity_ViewBinding implements Unbinder {
    private ChangePWActivity target;
    private View view2131296638;
    private View view2131297116;
    private View view2131296373;

    @UiThread
    public ChangePWActivity_ViewBinding(ChangePWActivity target) {
        // Uses the window's decor view as the root, so the id lookups search the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChangePWActivity_ViewBinding(final ChangePWActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has another type. The
        // quoted text names the field in that error.
        target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_oldPassword, "field 'etOldPassword'", AppCompatEditText.class);
        target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_newPassword, "field 'etNewPassword'", AppCompatEditText.class);
        target.etNewPassword2 = Utils.findRequiredViewAsType(source, R.id.et_newPassword2, "field 'etNewPassword2'", AppCompatEditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_person_change_pw_back, "method 'goBack'");
        // The view is kept so unbind can remove its listener later; the other two kept views serve
        // the same purpose.
        view2131296638 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.goBack(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_pw, "method 'forgetPWClick'");
        view2131297116 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.forgetPWClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onClick'");
        view2131296373 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChangePWActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws here instead of touching
        // fields that were already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.etOldPassword = null;
        target.etNewPassword = null;
        target.etNewPassword2 = null;

        // Removing the listeners drops the anonymous classes that hold a reference to the
        // activity.
        view2131296638.setOnClickListener(null);
        view2131296638 = null;
        view2131297116.setOnClickListener(null);
        view2131297116 = null;
        view2131296373.setOnClickListener(null);
        view2131296373 = null;
    }
}
