/*
 * Binds the views of an order detail screen to fields of a RunOrderDetailActivity2 and forwards
 * clicks on eight of them to its onViewClicked method. The constructor looks up each view by
 * resource id in the given source view, casts it and stores it in the activity. For each clickable
 * view it also keeps its own reference. unbind reverses this: it nulls every activity field and
 * detaches each listener. The constructor must complete before the activity reads these fields,
 * and unbind may run only once per instance.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.quabeza.paopao.R;

public class RunOrderDetailActivity2_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private RunOrderDetailActivity2 target;

  /**
   * The binding's own references to the eight clickable views, kept so unbind can still detach
   * their listeners after the activity's fields have been nulled.
   */
  private View viewIvBack;

  private View viewTvOrderStatus;

  private View viewTvCopy;

  private View viewTvBt1;

  private View viewTvBt2;

  private View viewTvBt3;

  private View viewTvBt4;

  private View viewIvMapRefresh;

  /**
   * Every lookup is required: if an id is missing from source, or the view is not of the requested
   * type, the ButterKnife Utils call throws IllegalStateException naming the quoted field. A
   * layout change that drops or retypes any of these views therefore fails here rather than later
   * as a null field.
   */
  public RunOrderDetailActivity2_ViewBinding(final RunOrderDetailActivity2 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step; it is used for views that
    // need only a field and no listener.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", TextureMapView.class);
    // Clickable views are fetched untyped with findRequiredView first and then cast, so the same
    // view can both be stored in the activity and kept in viewIvBack for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // reset has run, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All eight listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id; a new clickable view needs a matching case there.
        target.onViewClicked(v);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", RelativeLayout.class);
    target.iconRun = Utils.findRequiredViewAsType(source, R.id.icon_run, "field 'iconRun'", ImageView.class);
    // tvOrderStatus is both shown as text and a click target, so it goes into the activity field
    // and into viewTvOrderStatus.
    view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus' and method 'onViewClicked'");
    target.tvOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    viewTvOrderStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.tvEstimateMoney = Utils.findRequiredViewAsType(source, R.id.tv_Estimate_money, "field 'tvEstimateMoney'", TextView.class);
    target.tvPayAddressType = Utils.findRequiredViewAsType(source, R.id.tv_pay_address_type, "field 'tvPayAddressType'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    target.tvPurFlickerName = Utils.findRequiredViewAsType(source, R.id.tv_pur_Flicker_name, "field 'tvPurFlickerName'", TextView.class);
    target.tvPurFlickerPhone = Utils.findRequiredViewAsType(source, R.id.tv_pur_Flicker_phone, "field 'tvPurFlickerPhone'", TextView.class);
    target.tvPurDelefeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_pur_delefee_money, "field 'tvPurDelefeeMoney'", TextView.class);
    target.tvPurTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_pur_Total_money, "field 'tvPurTotalMoney'", TextView.class);
    // Views inside included sections are looked up in the same source tree, so their ids must be
    // unique across the whole layout or the first match found is the one bound.
    target.includePurchase = Utils.findRequiredViewAsType(source, R.id.include_purchase, "field 'includePurchase'", LinearLayout.class);
    target.tvBeginTime = Utils.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
    target.tvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_good_type, "field 'tvGoodType'", TextView.class);
    target.tvGoodWeight = Utils.findRequiredViewAsType(source, R.id.tv_good_weight, "field 'tvGoodWeight'", TextView.class);
    target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
    target.tvStartUserName = Utils.findRequiredViewAsType(source, R.id.tv_start_user_name, "field 'tvStartUserName'", TextView.class);
    target.tvStartPhone = Utils.findRequiredViewAsType(source, R.id.tv_start_phone, "field 'tvStartPhone'", TextView.class);
    target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
    target.tvEndUserName = Utils.findRequiredViewAsType(source, R.id.tv_end_user_name, "field 'tvEndUserName'", TextView.class);
    target.tvEndUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_end_user_phone, "field 'tvEndUserPhone'", TextView.class);
    target.tvTakeFlickerName = Utils.findRequiredViewAsType(source, R.id.tv_take_Flicker_name, "field 'tvTakeFlickerName'", TextView.class);
    target.tvTakeFlickerPhone = Utils.findRequiredViewAsType(source, R.id.tv_take_Flicker_phone, "field 'tvTakeFlickerPhone'", TextView.class);
    target.tvTakeTime = Utils.findRequiredViewAsType(source, R.id.tv_take_time, "field 'tvTakeTime'", TextView.class);
    target.tvTakeDelefeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_take_delefee_money, "field 'tvTakeDelefeeMoney'", TextView.class);
    target.tvTakeTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_take_Total_money, "field 'tvTakeTotalMoney'", TextView.class);
    target.includeTake = Utils.findRequiredViewAsType(source, R.id.include_take, "field 'includeTake'", LinearLayout.class);
    target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
    target.tvLineTime = Utils.findRequiredViewAsType(source, R.id.tv_line_time, "field 'tvLineTime'", TextView.class);
    target.tvSortAddress = Utils.findRequiredViewAsType(source, R.id.tv_sort_address, "field 'tvSortAddress'", TextView.class);
    target.tvSortName = Utils.findRequiredViewAsType(source, R.id.tv_sort_name, "field 'tvSortName'", TextView.class);
    target.tvSortPhone = Utils.findRequiredViewAsType(source, R.id.tv_sort_phone, "field 'tvSortPhone'", TextView.class);
    target.tvSortFlickerName = Utils.findRequiredViewAsType(source, R.id.tv_sort_Flicker_name, "field 'tvSortFlickerName'", TextView.class);
    target.tvSortFlickerPhone = Utils.findRequiredViewAsType(source, R.id.tv_sort_Flicker_phone, "field 'tvSortFlickerPhone'", TextView.class);
    target.tvSortTime = Utils.findRequiredViewAsType(source, R.id.tv_sort_time, "field 'tvSortTime'", TextView.class);
    target.tvSortDelefeeMoney = Utils.findRequiredViewAsType(source, R.id.tv_sort_delefee_money, "field 'tvSortDelefeeMoney'", TextView.class);
    target.tvSortTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_sort_Total_money, "field 'tvSortTotalMoney'", TextView.class);
    target.includeSort = Utils.findRequiredViewAsType(source, R.id.include_sort, "field 'includeSort'", LinearLayout.class);
    target.tvLeaveMessage = Utils.findRequiredViewAsType(source, R.id.tv_leave_message, "field 'tvLeaveMessage'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_orderNo, "field 'tvOrderNo'", TextView.class);
    // tv_copy follows the same find, cast, keep and listen pattern as iv_back.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    viewTvCopy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    target.llFinshTime = Utils.findRequiredViewAsType(source, R.id.ll_finshTime, "field 'llFinshTime'", LinearLayout.class);
    target.llFather = Utils.findRequiredViewAsType(source, R.id.ll_father, "field 'llFather'", LinearLayout.class);
    // The four buttons tvBt1 to tvBt4 are bound identically; which action each one triggers is
    // decided only inside onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_bt1, "field 'tvBt1' and method 'onViewClicked'");
    target.tvBt1 = Utils.castView(view, R.id.tv_bt1, "field 'tvBt1'", TextView.class);
    viewTvBt1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt2, "field 'tvBt2' and method 'onViewClicked'");
    target.tvBt2 = Utils.castView(view, R.id.tv_bt2, "field 'tvBt2'", TextView.class);
    viewTvBt2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt3, "field 'tvBt3' and method 'onViewClicked'");
    target.tvBt3 = Utils.castView(view, R.id.tv_bt3, "field 'tvBt3'", TextView.class);
    viewTvBt3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bt4, "field 'tvBt4' and method 'onViewClicked'");
    target.tvBt4 = Utils.castView(view, R.id.tv_bt4, "field 'tvBt4'", TextView.class);
    viewTvBt4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // ivMapRefresh gets a click listener like the others, while mapView itself was bound without
    // one.
    view = Utils.findRequiredView(source, R.id.iv_map_refresh, "field 'ivMapRefresh' and method 'onViewClicked'");
    target.ivMapRefresh = Utils.castView(view, R.id.iv_map_refresh, "field 'ivMapRefresh'", ImageView.class);
    viewIvMapRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * After this returns, the activity's bound fields are null and the eight views no longer hold
   * listeners that reference the activity.
   */
  @Override
  public void unbind() {
    RunOrderDetailActivity2 target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the check above.
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity no longer holds
    // references into the view tree.
    target.mapView = null;
    target.ivBack = null;
    target.title = null;
    target.iconRun = null;
    target.tvOrderStatus = null;
    target.llHead = null;
    target.tvEstimateMoney = null;
    target.tvPayAddressType = null;
    target.tvAddress = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.tvSendAddress = null;
    target.tvPurFlickerName = null;
    target.tvPurFlickerPhone = null;
    target.tvPurDelefeeMoney = null;
    target.tvPurTotalMoney = null;
    target.includePurchase = null;
    target.tvBeginTime = null;
    target.tvGoodType = null;
    target.tvGoodWeight = null;
    target.tvStartAddress = null;
    target.tvStartUserName = null;
    target.tvStartPhone = null;
    target.tvEndAddress = null;
    target.tvEndUserName = null;
    target.tvEndUserPhone = null;
    target.tvTakeFlickerName = null;
    target.tvTakeFlickerPhone = null;
    target.tvTakeTime = null;
    target.tvTakeDelefeeMoney = null;
    target.tvTakeTotalMoney = null;
    target.includeTake = null;
    target.tvSortType = null;
    target.tvLineTime = null;
    target.tvSortAddress = null;
    target.tvSortName = null;
    target.tvSortPhone = null;
    target.tvSortFlickerName = null;
    target.tvSortFlickerPhone = null;
    target.tvSortTime = null;
    target.tvSortDelefeeMoney = null;
    target.tvSortTotalMoney = null;
    target.includeSort = null;
    target.tvLeaveMessage = null;
    target.tvOrderNo = null;
    target.tvCopy = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llFinshTime = null;
    target.llFather = null;
    target.tvBt1 = null;
    target.tvBt2 = null;
    target.tvBt3 = null;
    target.tvBt4 = null;
    target.ivMapRefresh = null;

    // Listeners are removed through the binding's own references, because the activity fields were
    // just nulled. Each anonymous listener captured the activity, so a listener left attached
    // would keep the activity reachable from its view.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvOrderStatus.setOnClickListener(null);
    viewTvOrderStatus = null;
    viewTvCopy.setOnClickListener(null);
    viewTvCopy = null;
    viewTvBt1.setOnClickListener(null);
    viewTvBt1 = null;
    viewTvBt2.setOnClickListener(null);
    viewTvBt2 = null;
    viewTvBt3.setOnClickListener(null);
    viewTvBt3 = null;
    viewTvBt4.setOnClickListener(null);
    viewTvBt4 = null;
    // Every clickable view bound in the constructor is detached here; adding a clickable view
    // needs a matching field, binding block and pair of lines here.
    viewIvMapRefresh.setOnClickListener(null);
    viewIvMapRefresh = null;
  }
}
