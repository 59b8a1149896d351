/*
 * Connects PersonalFragment to its layout. The constructor looks up twelve views by id in source,
 * stores the avatar and username views into the fragment's fields, and gives every view a
 * DebouncingOnClickListener that calls the matching @OnClick method. Each view is also kept in its
 * own private field so that unbind can later remove its listener. unbind must run once, after the
 * fragment's views are no longer used; a second call throws IllegalStateException.
 */
package com.quabeza.paopao.ui.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a repeated unbind is detected.
   */
  private PersonalFragment target;

  /**
   * Each of these view fields exists only so unbind can clear the listener on that exact view.
   */
  private View view2131296645;

  private View view2131297185;

  private View view2131296644;

  private View view2131296818;

  private View view2131296819;

  private View view2131296719;

  private View view2131296722;

  private View view2131296724;

  private View view2131296720;

  private View view2131296723;

  private View view2131296721;

  private View view2131296820;

  @UiThread
  public PersonalFragment_ViewBinding(final PersonalFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, quoting this description, if the id is not found under source, so a
    // layout lacking any of these ids fails at bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.iv_personal_user_ico, "field 'userico' and method 'userIconClick'");
    // castView also throws if the found view is not an AppCompatImageView.
    target.userico = Utils.castView(view, R.id.iv_personal_user_ico, "field 'userico'", AppCompatImageView.class);
    view2131296645 = view;
    // The debouncing listener filters quick repeated clicks before doClick reaches the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userIconClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_personal_username, "field 'mTvUsername' and method 'userNameClick'");
    target.mTvUsername = Utils.castView(view, R.id.tv_personal_username, "field 'mTvUsername'", AppCompatTextView.class);
    view2131297185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.userNameClick(p0);
      }
    });
    // Views bound only for clicks set no field on the fragment; they are kept just in this class.
    view = Utils.findRequiredView(source, R.id.iv_personal_setting, "method 'settingClick'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_balance, "method 'balanceDetailClick'");
    view2131296818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.balanceDetailClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_collection, "method 'collectshaopClick'");
    view2131296819 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.collectshaopClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_menu_addr, "method 'addressManageClick'");
    view2131296719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addressManageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_menu_order, "method 'myOrderClick'");
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myOrderClick(p0);
      }
    });
    // The transaction row is bound to myCollectionClick, which the fragment routes to transaction
    // details.
    view = Utils.findRequiredView(source, R.id.ll_personal_menu_transaction, "method 'myCollectionClick'");
    view2131296724 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myCollectionClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_menu_assessment, "method 'myAssessmentClick'");
    view2131296720 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myAssessmentClick(p0);
      }
    });
    // The QR code row is bound to sharedClick.
    view = Utils.findRequiredView(source, R.id.ll_personal_menu_qrcore, "method 'sharedClick'");
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharedClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_menu_message, "method 'myMessageClick'");
    view2131296721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myMessageClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.personal_vouchers, "method 'myVouchersClick'");
    view2131296820 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.myVouchersClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and clearing the field first makes any later unbind call reach the
    // throw above.
    PersonalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's view fields stops it holding on to views from a destroyed layout.
    target.userico = null;
    target.mTvUsername = null;

    // Every view stored by the constructor is cleared here, listener first and reference second,
    // so adding a binding above also needs a matching pair of lines here.
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131297185.setOnClickListener(null);
    view2131297185 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296818.setOnClickListener(null);
    view2131296818= null;
    view2131296819.setOnClickListener(null);
    view2131296819 = null;
    view2131296719.setOnClickListener(null);
    view2131296719 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
    view2131296724.setOnClickListener(null);
    view2131296724 = null;
    view2131296720.setOnClickListener(null);
    view2131296720 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296721.setOnClickListener(null);
    view2131296721 = null;
    view2131296820.setOnClickListener(null);
    view2131296820 = null;
  }
}
