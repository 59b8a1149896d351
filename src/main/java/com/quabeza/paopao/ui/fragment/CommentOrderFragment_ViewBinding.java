/*
 * Fills three view fields of a comment-order fragment from its root view and clears them again on
 * unbind. The constructor looks up each id and casts it to the field's type, throwing if a view is
 * missing or has the wrong type. unbind nulls those fields and drops the stored target.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class CommentOrderFragment_ViewBinding implements Unbinder {
  private CommentOrderFragment target;

  public CommentOrderFragment_ViewBinding(CommentOrderFragment target, View source) {
    this.target = target;

    target.rvCommentOrder = Utils.findRequiredViewAsType(source, R.id.rv_comment_order, "field 'rvCommentOrder'", RecyclerView.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmoothRefreshLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    CommentOrderFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCommentOrder = null;
    target.layoutRefresh = null;
    target.layoutLoading = null;
  }
}
