/*
 * Binds a HomeFragment's layout to its fields and sends clicks from six views to its onClick, then
 * undoes all of it in unbind. The constructor looks up each id under the source view and assigns
 * the typed view to the target's field. It keeps the clickable views in private fields so that
 * unbind can detach their listeners later. unbind works once: it clears the target first, so a
 * second call throws IllegalStateException, and then it nulls every bound field and removes each
 * stored listener.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quabeza.paopao.R;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.UPMarqueeView;

import me.dkzwm.widget.srl.SmoothRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind. A null value means the bindings are already
   * released.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener. The five view fields below exist
   * for the same reason.
   */
  private View viewLocation;

  private View viewFind;

  private View viewAllSort;

  private View viewDistance;

  private View viewSalesVolume;

  private View viewScreen;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the id under source and casts it to the given class. The
    // description string only appears in the error raised when the view is missing or has the
    // wrong type.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", ConvenientBanner.class);
    target.navigationHome = Utils.findRequiredViewAsType(source, R.id.navigation_home, "field 'navigationHome'", RecyclerView.class);
    target.recycleRecommendHome = Utils.findRequiredViewAsType(source, R.id.recycle_recommend_home, "field 'recycleRecommendHome'", RecyclerView.class);
    target.recycleLikeHome = Utils.findRequiredViewAsType(source, R.id.recycle_like_home, "field 'recycleLikeHome'", RecyclerView.class);
    // A view that is both a field and a click target is found once. castView then assigns the
    // typed field, and the untyped reference is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocationHome' and method 'onClick'");
    target.tvLocationHome = Utils.castView(view, R.id.tv_location, "field 'tvLocationHome'", AppCompatTextView.class);
    viewLocation = view;
    // Every one of the six listeners forwards to the same target.onClick with the clicked view.
    // onClick must therefore tell the sources apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", LoadingLayout.class);
    target.LayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layout_refresh, "field 'LayoutRefresh'", SmoothRefreshLayout.class);
    target.tvFindText = Utils.findRequiredViewAsType(source, R.id.tv_find_text, "field 'tvFindText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_find, "field 'llFind' and method 'onClick'");
    target.llFind = Utils.castView(view, R.id.ll_find, "field 'llFind'", LinearLayout.class);
    viewFind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llDaodi = Utils.findRequiredViewAsType(source, R.id.ll_daodi, "field 'llDaodi'", LinearLayout.class);
    target.upMarquee = Utils.findRequiredViewAsType(source, R.id.upMarquee, "field 'upMarquee'", UPMarqueeView.class);
    // The sort, distance, sales-volume and screen views have no field in the fragment. They are
    // looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_all_sort, "method 'onClick'");
    viewAllSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance, "method 'onClick'");
    viewDistance = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_Sales_volume, "method 'onClick'");
    viewSalesVolume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onClick'");
    viewScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated unbind fails at the check above instead of
    // nulling the fields twice.
    this.target = null;

    target.bannerHome = null;
    target.navigationHome = null;
    target.recycleRecommendHome = null;
    target.recycleLikeHome = null;
    target.tvLocationHome = null;
    target.layoutLoading = null;
    target.LayoutRefresh = null;
    target.tvFindText = null;
    target.llFind = null;
    target.llDaodi = null;
    target.upMarquee = null;

    // Detaching the listeners stops these views from calling into a fragment whose bindings are
    // gone.
    viewAllSort.setOnClickListener(null);
    viewAllSort = null;
    viewDistance.setOnClickListener(null);
    viewDistance = null;
    viewSalesVolume.setOnClickListener(null);
    viewSalesVolume = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewScreen.setOnClickListener(null);
    viewScreen = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
  }
}
