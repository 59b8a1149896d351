/*
 * Connects RunCommentFragment's three @BindView fields to views in a layout. The constructor looks
 * up each view by id in source and assigns it to the fragment's package-private field. unbind
 * clears those fields and drops the fragment reference.
 */
package com.quabeza.paopao.ui.personal.comment.myComm.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class RunCommentFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind. Its null state is how a second unbind is
     * detected.
     */
    private RunCommentFragment target;

    @UiThread
    public RunCommentFragment_ViewBinding(RunCommentFragment target, View source) {
        this.target = target;

        // Each lookup is required and typed. The string names the field in the error raised if the
        // view is absent or of another type.
        target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
        target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
        target.swipeRefresh = Utils.findRequiredViewAsType(source, R.id.swipeRefresh, "field 'swipeRefresh'", SmoothRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RunCommentFragment target = this.target;
        // A second call throws instead of silently clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commentList = null;
        target.layoutLoading = null;
        target.swipeRefresh = null;
    }
}
