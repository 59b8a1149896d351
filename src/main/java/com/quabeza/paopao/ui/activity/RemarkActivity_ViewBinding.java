/*
 * Connects a RemarkActivity to its inflated layout. The constructor looks up each bound view by id
 * and stores it in the activity's fields, then attaches click listeners to the back and complete
 * views that forward to onViewClicked. unbind undoes this and may run only once per binding.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

/**
 * Keeps the target and the two clicked views so that unbind can detach exactly the listeners it
 * set.
 */
public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  private View viewIvBack;

  private View viewTvComplete;

  public RemarkActivity_ViewBinding(final RemarkActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type; the quoted field
    // text names the field in that error message.
    target.edRemarks = Utils.findRequiredViewAsType(source, R.id.ed_remarks, "field 'edRemarks'", AppCompatEditText.class);
    target.tvTxtCount = Utils.findRequiredViewAsType(source, R.id.tv_txt_count, "field 'tvTxtCount'", AppCompatTextView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", CheckBox.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", CheckBox.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", CheckBox.class);
    target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", CheckBox.class);
    target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", CheckBox.class);
    target.tv6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv6'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    // The debouncing listener drops a repeat click that arrives right after one it has just
    // handled, so a double tap on complete does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    viewTvComplete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RemarkActivity target = this.target;
    // A second unbind fails fast, because target has already been cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edRemarks = null;
    target.tvTxtCount = null;
    target.tv1 = null;
    target.tv2 = null;
    target.tv3 = null;
    target.tv4 = null;
    target.tv5 = null;
    target.tv6 = null;

    // Removing the listeners breaks the views' references to this binding and, through it, to the
    // activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvComplete.setOnClickListener(null);
    viewTvComplete = null;
  }
}
