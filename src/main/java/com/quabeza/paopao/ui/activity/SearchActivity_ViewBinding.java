/*
 * Binds SearchActivity's search field and result list by id. It wires the iv_back view to
 * onViewClicked without giving the activity a field for it. unbind clears both fields and the
 * listener and throws if called twice.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewIvBack;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.edTxtSearchAddress = Utils.findRequiredViewAsType(source, R.id.ed_txt_search_address, "field 'edTxtSearchAddress'", AppCompatEditText.class);
    target.rvSearchList = Utils.findRequiredViewAsType(source, R.id.rv_search_list, "field 'rvSearchList'", RecyclerView.class);
    // iv_back has no field in the activity, so only this stored reference lets unbind remove its
    // click listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, which makes a second unbind call fail.
    this.target = null;

    target.edTxtSearchAddress = null;
    target.rvSearchList = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
