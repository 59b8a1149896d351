/*
 * Connects the sixteen views of a takeout order row to the fields of
 * CateOrderAdapter.CateOrderViewHolder, and disconnects them again. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary name plus the _ViewBinding suffix.
 * It then calls the two-argument constructor, which assigns every field from the row view. unbind
 * reverses each assignment and may run only once per binding.
 */
package com.quabeza.paopao.ui.personal.order.myOrder.Fragment.Takeout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.quabeza.paopao.R;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/** Written by hand in the shape butterknife-compiler 8.8.1 generates (no annotation processor in this build). */
public class CateOrderAdapter$CateOrderViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It is set to null by unbind, and that null is how a second unbind call
   * is detected.
   */
  private CateOrderAdapter.CateOrderViewHolder target;


  @UiThread
  public CateOrderAdapter$CateOrderViewHolder_ViewBinding(final CateOrderAdapter.CateOrderViewHolder target, View source) {
    this.target = target;

    View view;
    target.ivShopIcon = Utils.findRequiredViewAsType(source, R.id.iv_shop_icon, "field 'ivShopIcon'", AppCompatImageView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
    target.tvAdTime = Utils.findRequiredViewAsType(source, R.id.tv_ad_time, "field 'tvAdTime'", AppCompatTextView.class);
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", AppCompatTextView.class);
    target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", RelativeLayout.class);
    target.tvProName1 = Utils.findRequiredViewAsType(source, R.id.tv_pro_name_1, "field 'tvProName1'", AppCompatTextView.class);
    target.tvProNum1 = Utils.findRequiredViewAsType(source, R.id.tv_pro_num_1, "field 'tvProNum1'", AppCompatTextView.class);
    target.tvProName2 = Utils.findRequiredViewAsType(source, R.id.tv_pro_name_2, "field 'tvProName2'", AppCompatTextView.class);
    target.tvProNum2 = Utils.findRequiredViewAsType(source, R.id.tv_pro_num_2, "field 'tvProNum2'", AppCompatTextView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", AppCompatTextView.class);
    target.tvSum = Utils.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
    target.layoutProList = Utils.findRequiredViewAsType(source, R.id.layout_pro_list, "field 'layoutProList'", LinearLayout.class);
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn_1, "field 'btn1'", AppCompatButton.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn_2, "field 'btn2'", AppCompatButton.class);
    target.btn3 = Utils.findRequiredViewAsType(source, R.id.btn_3, "field 'btn3'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local before clearing the field, so the nulling below still reaches the
    // holder after this binding is marked cleared.
    CateOrderAdapter.CateOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views. Any use of those
    // fields after unbind sees null.
    target.ivShopIcon = null;
    target.tvShopName = null;
    target.tvAdTime = null;
    target.tvOrderType = null;
    target.layoutShop = null;
    target.tvProName1 = null;
    target.tvProNum1 = null;
    target.tvProName2 = null;
    target.tvProNum2 = null;
    target.tvMore = null;
    target.tvSum = null;
    target.tvPrice = null;
    target.layoutProList = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
  }
}
