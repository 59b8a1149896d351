/*
 * Connects AboutActivity to its layout. The constructor looks up the version text view and stores
 * it in the activity, then attaches click listeners to both phone views and the back icon, each
 * calling the matching activity method. unbind reverses this: it clears the activity field,
 * removes every listener and drops each view reference. It works once after construction, and a
 * second call throws.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View viewPhoneTaiyuan;

  private View viewPhoneLvliang;

  private View viewAboutBack;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", AppCompatTextView.class);
    // findRequiredView throws if the id is absent from source, so the layout must contain every
    // bound id.
    view = Utils.findRequiredView(source, R.id.tv_phone_taiyuan, "method 'aboutCallTaiyuan'");
    viewPhoneTaiyuan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.aboutCallTaiyuan(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_phone_lvliang, "method 'aboutCallLvliang'");
    viewPhoneLvliang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.aboutCallLvliang(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_about_back, "method 'aboutBack'");
    viewAboutBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.aboutBack(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // Because target is cleared before anything else, any later unbind call fails at once instead
    // of touching views that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvVersion = null;

    viewPhoneTaiyuan.setOnClickListener(null);
    viewPhoneTaiyuan = null;
    viewPhoneLvliang.setOnClickListener(null);
    viewPhoneLvliang = null;
    viewAboutBack.setOnClickListener(null);
    viewAboutBack = null;
  }
}
