/*
 * Binds the widgets of a fragment's inflated layout into its fields and routes every clickable one
 * to a single click handler, then undoes both on request. The constructor looks each view up by
 * resource ID under the given root and stores it on the target. For the fourteen clickable views
 * it also keeps a private reference and attaches a debouncing listener that forwards to
 * onViewClicked. The unbind method clears the target's fields first and then uses those private
 * references to detach the listeners, and it may run only once per binding.
 */
package com.quabeza.paopao.ui.fragment;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.quabeza.paopao.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled; the constructor sets it and unbind resets it to null, which is how
   * a second unbind is detected.
   */
  private MineFragment target;

  /**
   * Each of these fields keeps a clickable view under its own reference, because unbind nulls the
   * target's fields before it detaches listeners and so can no longer reach the views through the
   * target.
   */
  private View imgUserIconView;

  private View llUserView;

  private View iconMessegeView;

  private View iconSettingView;

  private View layoutVoucherView;

  private View layoutJifenView;

  private View layoutBalanceView;

  private View layoutIntegralView;

  private View layoutCollectView;

  private View layoutAddressView;

  private View layoutFeedbackView;

  private View layoutBusinessView;

  private View layoutServiceView;

  private View layoutCommentView;

  /**
   * The source must be the root of the inflated layout that holds every ID below, since each
   * lookup searches only under it; a root from another layout fails at the first missing ID.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // If the ID is not in the layout this throws with the field and method names in the message,
    // so a layout edit that drops a bound view fails at bind time rather than as a null later.
    view = Utils.findRequiredView(source, R.id.img_user_icon, "field 'imgUserIcon' and method 'onViewClicked'");
    // The found view must be an AppCompatImageView; a layout that declares another widget under
    // this ID is rejected here instead of failing with a cast error where the field is used.
    target.imgUserIcon = Utils.castView(view, R.id.img_user_icon, "field 'imgUserIcon'", AppCompatImageView.class);
    imgUserIconView = view;
    // The listener captures the target, so this view keeps the fragment reachable until unbind
    // removes it; the debouncing base ignores further clicks on any debounced view until the
    // re-enabling step it posts after a click has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Every clickable view funnels into this one method with the clicked view as its argument,
        // so onViewClicked has to tell the sources apart by inspecting that view.
        target.onViewClicked(clickedView);
      }
    });
    // Views bound with findRequiredViewAsType are display-only: they get no listener and no
    // private reference, and unbind only clears their target field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", AppCompatTextView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", AppCompatTextView.class);
    // The same find, type check, keep and listen sequence as above, with LinearLayout as the
    // expected type for this row.
    view = Utils.findRequiredView(source, R.id.ll_user, "field 'llUser' and method 'onViewClicked'");
    target.llUser = Utils.castView(view, R.id.ll_user, "field 'llUser'", LinearLayout.class);
    llUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_messege, "field 'iconMessege' and method 'onViewClicked'");
    target.iconMessege = Utils.castView(view, R.id.icon_messege, "field 'iconMessege'", AppCompatImageView.class);
    iconMessegeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_setting, "field 'iconSetting' and method 'onViewClicked'");
    target.iconSetting = Utils.castView(view, R.id.icon_setting, "field 'iconSetting'", AppCompatImageView.class);
    iconSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtVoucher = Utils.findRequiredViewAsType(source, R.id.txt_voucher, "field 'txtVoucher'", AppCompatTextView.class);
    target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", AppCompatTextView.class);
    // The voucher, jifen and balance rows are checked as RelativeLayout, while the rows after the
    // banner are checked as LinearLayout; changing a row's root tag in the layout means changing
    // the type here and in the fragment field.
    view = Utils.findRequiredView(source, R.id.layout_voucher, "field 'layoutVoucher' and method 'onViewClicked'");
    target.layoutVoucher = Utils.castView(view, R.id.layout_voucher, "field 'layoutVoucher'", RelativeLayout.class);
    layoutVoucherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.txtIntegral = Utils.findRequiredViewAsType(source, R.id.txt_integral, "field 'txtIntegral'", AppCompatTextView.class);
    target.tvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral, "field 'tvIntegral'", AppCompatTextView.class);
    // This ID and field are separate from layoutIntegral further down, yet both forward to the
    // same handler with different views.
    view = Utils.findRequiredView(source, R.id.layout_jifen, "field 'layoutJifen' and method 'onViewClicked'");
    target.layoutJifen = Utils.castView(view, R.id.layout_jifen, "field 'layoutJifen'", RelativeLayout.class);
    layoutJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", AppCompatTextView.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.layout_balance, "field 'layoutBalance' and method 'onViewClicked'");
    target.layoutBalance = Utils.castView(view, R.id.layout_balance, "field 'layoutBalance'", RelativeLayout.class);
    layoutBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The banner is bound as a plain field of the library banner type, with no listener attached
    // here.
    target.bannerMine = Utils.findRequiredViewAsType(source, R.id.banner_mine, "field 'bannerMine'", ConvenientBanner.class);
    view = Utils.findRequiredView(source, R.id.layout_integral, "field 'layoutIntegral' and method 'onViewClicked'");
    target.layoutIntegral = Utils.castView(view, R.id.layout_integral, "field 'layoutIntegral'", LinearLayout.class);
    layoutIntegralView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_collect, "field 'layoutCollect' and method 'onViewClicked'");
    target.layoutCollect = Utils.castView(view, R.id.layout_collect, "field 'layoutCollect'", LinearLayout.class);
    layoutCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
    target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", LinearLayout.class);
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_feedback, "field 'layoutFeedback' and method 'onViewClicked'");
    target.layoutFeedback = Utils.castView(view, R.id.layout_feedback, "field 'layoutFeedback'", LinearLayout.class);
    layoutFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_business, "field 'layoutBusiness' and method 'onViewClicked'");
    target.layoutBusiness = Utils.castView(view, R.id.layout_business, "field 'layoutBusiness'", LinearLayout.class);
    layoutBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_service, "field 'layoutService' and method 'onViewClicked'");
    target.layoutService = Utils.castView(view, R.id.layout_service, "field 'layoutService'", LinearLayout.class);
    layoutServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_comment, "field 'layoutComment' and method 'onViewClicked'");
    target.layoutComment = Utils.castView(view, R.id.layout_comment, "field 'layoutComment'", LinearLayout.class);
    layoutCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Unbind may run only once per binding; a second call throws IllegalStateException.
   */
  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A binding whose target was already cleared throws here instead of dereferencing the null
    // target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference first also drops the binding's own hold on the fragment.
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a discarded layout; code in the
    // fragment that reads them after unbind sees null.
    target.imgUserIcon = null;
    target.tvUserName = null;
    target.tvUserPhone = null;
    target.llUser = null;
    target.iconMessege = null;
    target.iconSetting = null;
    target.txtVoucher = null;
    target.tvVoucher = null;
    target.layoutVoucher = null;
    target.txtIntegral = null;
    target.tvIntegral = null;
    target.layoutJifen = null;
    target.tvMessage = null;
    target.tvBalance = null;
    target.layoutBalance = null;
    target.bannerMine = null;
    target.layoutIntegral = null;
    target.layoutCollect = null;
    target.layoutAddress = null;
    target.layoutFeedback = null;
    target.layoutBusiness = null;
    target.layoutService = null;
    target.layoutComment = null;

    // Removing each listener releases the anonymous listener and the fragment it captured, so a
    // view that outlives the binding no longer keeps the fragment reachable; the reference is then
    // cleared as well.
    imgUserIconView.setOnClickListener(null);
    imgUserIconView = null;
    llUserView.setOnClickListener(null);
    llUserView = null;
    iconMessegeView.setOnClickListener(null);
    iconMessegeView = null;
    iconSettingView.setOnClickListener(null);
    iconSettingView = null;
    layoutVoucherView.setOnClickListener(null);
    layoutVoucherView = null;
    layoutJifenView.setOnClickListener(null);
    layoutJifenView = null;
    layoutBalanceView.setOnClickListener(null);
    layoutBalanceView = null;
    layoutIntegralView.setOnClickListener(null);
    layoutIntegralView = null;
    layoutCollectView.setOnClickListener(null);
    layoutCollectView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    layoutFeedbackView.setOnClickListener(null);
    layoutFeedbackView = null;
    layoutBusinessView.setOnClickListener(null);
    layoutBusinessView = null;
    layoutServiceView.setOnClickListener(null);
    layoutServiceView = null;
    layoutCommentView.setOnClickListener(null);
    layoutCommentView = null;
  }
}
