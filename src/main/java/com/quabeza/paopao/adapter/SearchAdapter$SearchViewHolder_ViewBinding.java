/*
 * Looks up a SearchViewHolder's two text views by id under the given root and stores them in its
 * fields. unbind clears those fields again, and it may be called only once. findRequiredViewAsType
 * throws when a view is missing or has another type, and the quoted field name appears in that
 * error.
 */
package com.quabeza.paopao.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatTextView;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class SearchAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being bound. It is null once unbind has run.
   */
  private SearchAdapter.SearchViewHolder target;


  @UiThread
  public SearchAdapter$SearchViewHolder_ViewBinding(final SearchAdapter.SearchViewHolder target, View source) {
    this.target = target;

    View view;
    target.tvPoiName = Utils.findRequiredViewAsType(source, R.id.tv_poi_name, "field 'tvPoiName'", AppCompatTextView.class);
    target.tvPoiAddress = Utils.findRequiredViewAsType(source, R.id.tv_poi_address, "field 'tvPoiAddress'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchAdapter.SearchViewHolder target = this.target;
    // A second unbind call throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPoiName = null;
    target.tvPoiAddress = null;
  }
}
