/*
 * Binds the four view fields of ClassifyPageFragment from the inflated view by id, and sets them
 * back to null on unbind. Construction fails through findRequiredViewAsType if any id is missing
 * or has another view type. The description string is used in that failure's message. A second
 * unbind throws, because target is cleared on the first one.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

public class ClassifyPageFragment_ViewBinding implements Unbinder {
  private ClassifyPageFragment target;

  public ClassifyPageFragment_ViewBinding(ClassifyPageFragment target, View source) {
    this.target = target;

    target.rvClassifyMenu = Utils.findRequiredViewAsType(source, R.id.rv_classify_menu, "field 'rvClassifyMenu'", RecyclerView.class);
    target.rvClassifyGood = Utils.findRequiredViewAsType(source, R.id.rv_classify_good, "field 'rvClassifyGood'", RecyclerView.class);
    target.imgClassify = Utils.findRequiredViewAsType(source, R.id.img_classify, "field 'imgClassify'", AppCompatImageView.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
  }

  @Override
  public void unbind() {
    ClassifyPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassifyMenu = null;
    target.rvClassifyGood = null;
    target.imgClassify = null;
    target.layoutLoading = null;
  }
}
