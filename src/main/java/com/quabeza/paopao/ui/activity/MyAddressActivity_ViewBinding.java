/*
 * Connects MyAddressActivity's annotated fields and click handlers to the inflated layout. The
 * constructor looks up each required view by id, casts it, stores it on the activity, and attaches
 * debounced click listeners that call onClick and onBack. It keeps references to the two clickable
 * views so unbind can detach their listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class MyAddressActivity_ViewBinding implements Unbinder {
    private MyAddressActivity target;

    private View newAddressView;
    private View backView;

    public MyAddressActivity_ViewBinding(final MyAddressActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field and method bound here. It appears in the error
        // raised when the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.btn_new_adress, "field 'btnNewAdress' and method 'onClick'");
        target.btnNewAdress = Utils.castView(view, R.id.btn_new_adress, "field 'btnNewAdress'", AppCompatTextView.class);
        newAddressView = view;
        // Debounced, so rapid repeated taps do not open EditAddressActivity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        // The remaining fields need no listener; they are only looked up, cast and assigned.
        target.rvAddress = Utils.findRequiredViewAsType(source, R.id.rv_adress_select, "field 'rvAddress'", RecyclerView.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmoothRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_adress_banck, "method 'onBack'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        MyAddressActivity target = this.target;
        // target is cleared before the fields, so a second unbind fails here rather than on views
        // that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnNewAdress = null;
        target.rvAddress = null;
        target.layoutLoading = null;
        target.swipeRefresh = null;

        // Removing the listeners drops the anonymous listeners' captured reference to the
        // activity.
        newAddressView.setOnClickListener(null);
        newAddressView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
