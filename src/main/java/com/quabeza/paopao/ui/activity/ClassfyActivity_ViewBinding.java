/*
 * Connects a ClassfyActivity to its inflated layout. The constructor looks up eight views in the
 * source view by id and stores each one in the matching field of the activity. unbind later clears
 * those fields. The constructor must run before the activity uses any of these fields, and unbind
 * can succeed only once.
 */
package com.quabeza.paopao.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class ClassfyActivity_ViewBinding implements Unbinder {
  private ClassfyActivity target;

  /**
   * Utils.findRequiredViewAsType throws if an id is absent from source or if the view it finds is
   * not of the given class, so a layout that drops or retypes one of these views fails here. The
   * quoted string names the field in that error.
   */
  public ClassfyActivity_ViewBinding(ClassfyActivity target, View source) {
    this.target = target;

    target.tabClassify = Utils.findRequiredViewAsType(source, R.id.tab_classify, "field 'tabClassify'", TabLayout.class);
    target.vpClassify = Utils.findRequiredViewAsType(source, R.id.vp_classify, "field 'vpClassify'", ViewPager.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.layoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'layoutRefresh'", SmoothRefreshLayout.class);
    target.tvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'tvLeft'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", RelativeLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", AppCompatTextView.class);
    target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // this.target is cleared before the fields are, so any later call finds null and throws
    // instead of clearing the activity twice.
    ClassfyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabClassify = null;
    target.vpClassify = null;
    target.layoutLoading = null;
    target.layoutRefresh = null;
    target.tvLeft = null;
    target.ivBack = null;
    target.title = null;
    target.layoutToolbar = null;
  }
}
