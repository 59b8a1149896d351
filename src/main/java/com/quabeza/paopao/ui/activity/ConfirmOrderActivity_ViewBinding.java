/*
 * Binds the views of a ConfirmOrderActivity layout to fields on that activity and sends clicks
 * from thirteen of them to the activity's single onViewClicked method. The constructor searches
 * the given source view for each id, casts the match to the field's type and assigns it to the
 * target. For each clickable view it also keeps a private reference and attaches a
 * DebouncingOnClickListener. unbind undoes this by nulling every target field, then detaching each
 * listener through the private references, so it must run after construction and only once.
 */
package com.quabeza.paopao.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity's fields; set to null by unbind, which is how a second
     * unbind call is detected and rejected.
     */
    private ConfirmOrderActivity target;

    /**
     * These thirteen fields hold the same views that are also assigned to the target, one per view
     * that gets a click listener. They are needed because unbind nulls the target's fields first
     * and still has to reach these views afterwards to remove their listeners.
     */
    private View viewAddAddress;
    private View viewLayoutAddress;
    private View viewBack;
    private View viewLayoutTime;
    private View viewGoodsNumber;
    private View viewLayoutRemark;
    private View viewLayoutPay;
    private View viewLayoutVoucher;
    private View viewSubmit;
    private View viewDistribution;
    private View viewExperience;
    private View viewSelLocation;
    private View viewZiquPhone;

    /**
     * Each lookup searches under source, and any id that is absent or of the wrong type throws, so
     * a layout change that drops or retypes one of these views stops binding at that point.
     * Lookups that already ran keep their assignments and listeners, and the rest stay unassigned.
     */
    public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
        this.target = target;

        View view;
        // The description string names both the field and the click method, so the error thrown
        // for a missing view says which bindings needed it. The view is fetched untyped here
        // because it is used twice, for the field and for the listener.
        view = Utils.findRequiredView(source, R.id.tv_add_address, "field 'tvAddAddress' and method 'onViewClicked'");
        // castView checks the view against the field's class and throws with the field description
        // if it does not match. Here the match must be an AppCompatTextView or a subclass.
        target.tvAddAddress = Utils.castView(view, R.id.tv_add_address, "field 'tvAddAddress'", AppCompatTextView.class);
        viewAddAddress = view;
        // The debouncing listener drops extra taps that arrive before the current click has
        // finished dispatching, so a fast double tap gives one call. Every listener in this
        // constructor passes the clicked view to the same onViewClicked, which must therefore tell
        // the thirteen sources apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Registering the whole address container as a click source means a tap anywhere inside
        // it, including on child views without their own listener, reaches onViewClicked with this
        // layout as the view.
        view = Utils.findRequiredView(source, R.id.layout_address, "field 'layoutAddress' and method 'onViewClicked'");
        target.layoutAddress = Utils.castView(view, R.id.layout_address, "field 'layoutAddress'", ConstraintLayout.class);
        viewLayoutAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that only need a field and no listener use findRequiredViewAsType, which combines
        // the lookup and the cast, and no private reference is kept for them.
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", AppCompatTextView.class);
        target.titleToolbar = Utils.findRequiredViewAsType(source, R.id.title_toolbar, "field 'titleToolbar'", AppCompatTextView.class);
        // The back icon is routed through the same shared handler rather than a dedicated one, so
        // back behaviour lives inside onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutToolbar = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'layoutToolbar'", RelativeLayout.class);
        target.iconArrow = Utils.findRequiredViewAsType(source, R.id.icon_arrow, "field 'iconArrow'", AppCompatImageView.class);
        target.iconLocation = Utils.findRequiredViewAsType(source, R.id.icon_location, "field 'iconLocation'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", AppCompatTextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", AppCompatTextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", AppCompatTextView.class);
        target.guideline = Utils.findRequiredViewAsType(source, R.id.guideline, "field 'guideline'", Guideline.class);
        target.imgLine = Utils.findRequiredViewAsType(source, R.id.img_line, "field 'imgLine'", AppCompatImageView.class);
        target.layoutAddressHead = Utils.findRequiredViewAsType(source, R.id.layout_address_head, "field 'layoutAddressHead'", RelativeLayout.class);
        target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time, "field 'tvSendTime'", AppCompatTextView.class);
        // The time row is bound as a LinearLayout; if the layout defines it as another ViewGroup
        // type, castView throws here.
        view = Utils.findRequiredView(source, R.id.layout_time, "field 'layoutTime' and method 'onViewClicked'");
        target.layoutTime = Utils.castView(view, R.id.layout_time, "field 'layoutTime'", LinearLayout.class);
        viewLayoutTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", AppCompatTextView.class);
        target.layoutShop = Utils.findRequiredViewAsType(source, R.id.layout_shop, "field 'layoutShop'", LinearLayout.class);
        target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
        // The goods count text is both displayed and clickable, so the same view is stored on the
        // target and kept in viewGoodsNumber for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_goods_number, "field 'tvGoodsNumber' and method 'onViewClicked'");
        target.tvGoodsNumber = Utils.castView(view, R.id.tv_goods_number, "field 'tvGoodsNumber'", AppCompatTextView.class);
        viewGoodsNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutGood = Utils.findRequiredViewAsType(source, R.id.layout_good, "field 'layoutGood'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.layout_remark, "field 'layoutRemark' and method 'onViewClicked'");
        target.layoutRemark = Utils.castView(view, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
        viewLayoutRemark = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The pay row and the voucher row below follow the same pattern: field assignment, private
        // copy, debounced listener.
        view = Utils.findRequiredView(source, R.id.layout_pay, "field 'layoutPay' and method 'onViewClicked'");
        target.layoutPay = Utils.castView(view, R.id.layout_pay, "field 'layoutPay'", LinearLayout.class);
        viewLayoutPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvVoucher = Utils.findRequiredViewAsType(source, R.id.tv_voucher, "field 'tvVoucher'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.layout_voucher, "field 'layoutVoucher' and method 'onViewClicked'");
        target.layoutVoucher = Utils.castView(view, R.id.layout_voucher, "field 'layoutVoucher'", LinearLayout.class);
        viewLayoutVoucher = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These price text views are looked up without listeners, so no private references exist
        // for them and unbind only nulls their target fields.
        target.tvGoodPrice = Utils.findRequiredViewAsType(source, R.id.tv_good_price, "field 'tvGoodPrice'", AppCompatTextView.class);
        target.tvBoxPrice = Utils.findRequiredViewAsType(source, R.id.tv_box_price, "field 'tvBoxPrice'", AppCompatTextView.class);
        target.tvSendPrice = Utils.findRequiredViewAsType(source, R.id.tv_send_price, "field 'tvSendPrice'", AppCompatTextView.class);
        target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_price, "field 'tvDiscountPrice'", AppCompatTextView.class);
        target.tvVoucherPrice = Utils.findRequiredViewAsType(source, R.id.tv_voucher_price, "field 'tvVoucherPrice'", AppCompatTextView.class);
        target.layoutInfo = Utils.findRequiredViewAsType(source, R.id.layout_info, "field 'layoutInfo'", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", AppCompatTextView.class);
        // The submit text view is a click source like the rows above. Because of debouncing, a
        // rapid second tap is dropped rather than calling onViewClicked twice.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", AppCompatTextView.class);
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.layoutSubmit = Utils.findRequiredViewAsType(source, R.id.layout_submit, "field 'layoutSubmit'", ConstraintLayout.class);
        target.tvManjian = Utils.findRequiredViewAsType(source, R.id.tv_manjian, "field 'tvManjian'", AppCompatTextView.class);
        target.tvManzeng = Utils.findRequiredViewAsType(source, R.id.tv_manzeng, "field 'tvManzeng'", AppCompatTextView.class);
        target.llVoucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'llVoucher'", LinearLayout.class);
        target.llManjian = Utils.findRequiredViewAsType(source, R.id.ll_manjian, "field 'llManjian'", LinearLayout.class);
        target.llManzeng = Utils.findRequiredViewAsType(source, R.id.ll_manzeng, "field 'llManzeng'", LinearLayout.class);
        // The field name mixes underscore and camel case exactly as the id does; the description
        // string must match it for the error message to point at the right field.
        target.tv_copeWithprice = Utils.findRequiredViewAsType(source, R.id.tv_copeWithprice, "field 'tv_copeWithprice'", AppCompatTextView.class);
        target.llBoxPrice = Utils.findRequiredViewAsType(source, R.id.ll_box_price, "field 'llBoxPrice'", LinearLayout.class);
        target.llSendPrice = Utils.findRequiredViewAsType(source, R.id.ll_send_price, "field 'llSendPrice'", LinearLayout.class);
        // The two buttons below are cast to Button, so their layout views must be Button or a
        // subclass such as AppCompatButton.
        view = Utils.findRequiredView(source, R.id.bt_Distribution, "field 'btDistribution' and method 'onViewClicked'");
        target.btDistribution = Utils.castView(view, R.id.bt_Distribution, "field 'btDistribution'", Button.class);
        viewDistribution = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_experience, "field 'btExperience' and method 'onViewClicked'");
        target.btExperience = Utils.castView(view, R.id.bt_experience, "field 'btExperience'", Button.class);
        viewExperience = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tvSelAddress is typed as a plain TextView, unlike most text fields here, so any TextView
        // subclass in the layout satisfies the cast.
        target.tvSelAddress = Utils.findRequiredViewAsType(source, R.id.tv_selAddress, "field 'tvSelAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.re_selLocation, "field 'reSelLocation' and method 'onViewClicked'");
        target.reSelLocation = Utils.castView(view, R.id.re_selLocation, "field 'reSelLocation'", RelativeLayout.class);
        viewSelLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ziqu_phone, "field 'tvZiquPhone' and method 'onViewClicked'");
        // This view is cast to EditText while also receiving a click listener, so both text entry
        // and taps on it reach the activity, the taps through onViewClicked.
        target.tvZiquPhone = Utils.castView(view, R.id.tv_ziqu_phone, "field 'tvZiquPhone'", EditText.class);
        viewZiquPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.reZiquPhone = Utils.findRequiredViewAsType(source, R.id.re_ziqu_phone, "field 'reZiquPhone'", RelativeLayout.class);
        target.reZiqu = Utils.findRequiredViewAsType(source, R.id.re_ziqu, "field 'reZiqu'", RelativeLayout.class);
        // The ScrollView and the remaining views down to the end of the constructor are field-only
        // bindings, so nothing about their clicks is managed here.
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", AppCompatTextView.class);
        target.tvAbleSet = Utils.findRequiredViewAsType(source, R.id.tv_able_set, "field 'tvAbleSet'", AppCompatTextView.class);
        target.reType = Utils.findRequiredViewAsType(source, R.id.re_type, "field 'reType'", RelativeLayout.class);
        target.ivLine = Utils.findRequiredViewAsType(source, R.id.iv_line, "field 'ivLine'", AppCompatImageView.class);
        target.tvDaodianMoney = Utils.findRequiredViewAsType(source, R.id.tv_daodian_money, "field 'tvDaodianMoney'", AppCompatTextView.class);
        target.llDaodian = Utils.findRequiredViewAsType(source, R.id.ll_daodian, "field 'llDaodian'", LinearLayout.class);
        target.tvTeshuQuyu = Utils.findRequiredViewAsType(source, R.id.tv_teshu_quyu, "field 'tvTeshuQuyu'", AppCompatTextView.class);
        target.llTeshuQuyu = Utils.findRequiredViewAsType(source, R.id.ll_teshu_quyu, "field 'llTeshuQuyu'", LinearLayout.class);
        target.tvTeshuTime = Utils.findRequiredViewAsType(source, R.id.tv_teshu_time, "field 'tvTeshuTime'", AppCompatTextView.class);
        target.llTeshuTime = Utils.findRequiredViewAsType(source, R.id.ll_teshu_time, "field 'llTeshuTime'", LinearLayout.class);
        // Last binding; only when this line completes are all fields assigned and all thirteen
        // listeners installed.
        target.llDiscountPrice = Utils.findRequiredViewAsType(source, R.id.ll_discount_price, "field 'llDiscountPrice'", LinearLayout.class);
    }

    /**
     * Clears every binding made by the constructor. After it returns, any access in the activity
     * to these view fields yields null.
     */
    @Override
    public void unbind() {
        // A local copy lets this.target be cleared immediately while the fields of the same
        // activity are still nulled below.
        ConfirmOrderActivity target = this.target;
        // A second call finds this.target already null and throws, so unbind must be called
        // exactly once per binding.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing before the field writes means that even if a later step throws, the binding
        // already counts as cleared and will not be unbound again.
        this.target = null;

        // Nulling each field releases the activity's references to views from this layout. The
        // list mirrors every assignment in the constructor, so a field added there must also be
        // added here.
        target.tvAddAddress = null;
        target.layoutAddress = null;
        target.tvRemark = null;
        target.titleToolbar = null;
        target.ivBack = null;
        target.layoutToolbar = null;
        target.iconArrow = null;
        target.iconLocation = null;
        target.tvName = null;
        target.tvPhone = null;
        target.tvAddress = null;
        target.guideline = null;
        target.imgLine = null;
        target.layoutAddressHead = null;
        target.tvSendTime = null;
        target.layoutTime = null;
        target.tvShopName = null;
        target.layoutShop = null;
        target.rvGoods = null;
        target.tvGoodsNumber = null;
        target.layoutGood = null;
        target.layoutRemark = null;
        target.layoutPay = null;
        target.tvVoucher = null;
        target.layoutVoucher = null;
        target.tvGoodPrice = null;
        target.tvBoxPrice = null;
        target.tvSendPrice = null;
        target.tvDiscountPrice = null;
        target.tvVoucherPrice = null;
        target.layoutInfo = null;
        target.tvPrice = null;
        target.tvSubmit = null;
        target.layoutSubmit = null;
        target.tvManjian = null;
        target.tvManzeng = null;
        target.llVoucher = null;
        target.llManjian = null;
        target.llManzeng = null;
        target.tv_copeWithprice = null;
        target.llBoxPrice = null;
        target.llSendPrice = null;
        target.btDistribution = null;
        target.btExperience = null;
        target.tvSelAddress = null;
        target.reSelLocation = null;
        target.tvZiquPhone = null;
        target.reZiquPhone = null;
        target.reZiqu = null;
        target.scrollView = null;
        target.tvDate = null;
        target.tvAbleSet = null;
        target.reType = null;
        target.ivLine = null;
        target.tvDaodianMoney = null;
        target.llDaodian = null;
        target.tvTeshuQuyu = null;
        target.llTeshuQuyu = null;
        target.tvTeshuTime = null;
        target.llTeshuTime = null;
        target.llDiscountPrice = null;

        // Removing the listener detaches the anonymous DebouncingOnClickListener, which captures
        // target, so the view no longer refers back to the activity and later taps call nothing.
        viewAddAddress.setOnClickListener(null);
        // Dropping the private reference once its listener is removed; each of the remaining
        // twelve pairs below does the same for one clickable view.
        viewAddAddress = null;
        viewLayoutAddress.setOnClickListener(null);
        viewLayoutAddress = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewLayoutTime.setOnClickListener(null);
        viewLayoutTime = null;
        viewGoodsNumber.setOnClickListener(null);
        viewGoodsNumber = null;
        viewLayoutRemark.setOnClickListener(null);
        viewLayoutRemark = null;
        viewLayoutPay.setOnClickListener(null);
        viewLayoutPay = null;
        viewLayoutVoucher.setOnClickListener(null);
        viewLayoutVoucher = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewDistribution.setOnClickListener(null);
        viewDistribution = null;
        viewExperience.setOnClickListener(null);
        viewExperience = null;
        viewSelLocation.setOnClickListener(null);
        viewSelLocation = null;
        // Final pair; if the constructor stopped before reaching this view, viewZiquPhone is still
        // null here and this call throws.
        viewZiquPhone.setOnClickListener(null);
        viewZiquPhone = null;
    }
}
