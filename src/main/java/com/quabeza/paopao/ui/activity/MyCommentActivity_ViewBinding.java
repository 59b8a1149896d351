/*
 * Binds MyCommentActivity's tab layout and view pager from the inflated layout. It also wires the
 * back icon, through a debounced click listener, to onViewClicked. unbind reverses all of this
 * once and throws IllegalStateException if called again.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.quabeza.paopao.R;

public class MyCommentActivity_ViewBinding implements Unbinder {
    private MyCommentActivity target;

    /**
     * Kept only so unbind can remove the back icon's click listener.
     */
    private View backView;

    public MyCommentActivity_ViewBinding(final MyCommentActivity target, View source) {
        this.target = target;

        View view;
        target.tabMyComment = Utils.findRequiredViewAsType(source, R.id.tab_my_comment, "field 'tabMyComment'", SlidingTabLayout.class);
        target.vpMyComment = Utils.findRequiredViewAsType(source, R.id.vp_my_comment, "field 'vpMyComment'", ViewPager.class);
        // The back icon is required by id even though no field holds it; a missing id fails with
        // the quoted method name.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyCommentActivity target = this.target;
        // Clearing target first makes a second unbind fail here, instead of on fields that are
        // already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabMyComment = null;
        target.vpMyComment = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
