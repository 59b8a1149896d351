/*
 * Builds the view bindings for RunSortFragment and later removes them, in the style of
 * ButterKnife's generated binders. The constructor looks up each required view under the given
 * root, casts it, and assigns it to a field on the fragment. Six of those views also get a
 * debouncing click listener that forwards to the fragment's onViewClicked, and those six are kept
 * in this object's own fields. unbind is meant to be called once: it clears the fragment's view
 * fields, then detaches the six listeners using the stored references.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class RunSortFragment_ViewBinding implements Unbinder {
    private RunSortFragment target;

    /**
     * These six fields keep only the views that received click listeners, so unbind can detach
     * them later; views bound by type alone need no such reference.
     */
    private View viewSortAddress;

    private View viewRunMoney;

    private View viewPriceRule;

    private View viewRunAgreement;

    private View viewStartTime;

    private View viewSortTime;

    /**
     * Lookups run in this order, and each one fails fast if the layout lacks the id or holds a
     * different view type, so a layout change surfaces here rather than as a null later in the
     * fragment.
     */
    public RunSortFragment_ViewBinding(final RunSortFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is missing; castView then
        // checks the type separately, because the same untyped view is also kept for its listener.
        view = Utils.findRequiredView(source, R.id.ll_sort_address, "field 'llSortAddress' and method 'onViewClicked'");
        target.llSortAddress = Utils.castView(view, R.id.ll_sort_address, "field 'llSortAddress'", LinearLayout.class);
        viewSortAddress = view;
        // Every clickable view forwards to the same target.onViewClicked, which tells the views
        // apart by id; the debouncing base class filters rapid repeat taps, so a double tap does
        // not fire the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are only displayed or edited use findRequiredViewAsType, which does the
        // lookup and the cast in one call and keeps no extra reference here.
        target.tvSortAddress = Utils.findRequiredViewAsType(source, R.id.tv_sort_address, "field 'tvSortAddress'", TextView.class);
        target.etLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leaveMessage, "field 'etLeaveMessage'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_time, "field 'tvSortTime' and method 'onViewClicked'");
        target.tvSortTime = Utils.castView(view, R.id.tv_sort_time, "field 'tvSortTime'", TextView.class);
        viewSortTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_run_money, "field 'tvRunMoney' and method 'onViewClicked'");
        target.tvRunMoney = Utils.castView(view, R.id.tv_run_money, "field 'tvRunMoney'", TextView.class);
        viewRunMoney = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price_rule, "field 'tvPriceRule' and method 'onViewClicked'");
        target.tvPriceRule = Utils.castView(view, R.id.tv_price_rule, "field 'tvPriceRule'", TextView.class);
        viewPriceRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_run_agreement, "field 'tvRunAgreement' and method 'onViewClicked'");
        target.tvRunAgreement = Utils.castView(view, R.id.tv_run_agreement, "field 'tvRunAgreement'", TextView.class);
        viewRunAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Despite its field name, flowlayout is bound as a RecyclerView, so the layout element
        // with this id must be a RecyclerView or a subclass of it.
        target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", RecyclerView.class);
        target.llFather = Utils.findRequiredViewAsType(source, R.id.ll_father, "field 'llFather'", LinearLayout.class);
        target.etUserName = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
        target.etUserPhone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'etUserPhone'", EditText.class);
    }

    @Override
    public void unbind() {
        // target is copied to a local and nulled before anything else, so a second call to unbind
        // hits the exception rather than clearing things twice.
        RunSortFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields lets the view tree be released while the fragment
        // itself lives on; any fragment code that touches these fields after unbind will see null.
        target.llSortAddress = null;
        target.tvSortAddress = null;
        target.etLeaveMessage = null;
        target.tvNum = null;
        target.tvStartTime = null;
        target.tvSortTime = null;
        target.tvDistance = null;
        target.tvTime = null;
        target.tvRunMoney = null;
        target.tvPriceRule = null;
        target.tvRunAgreement = null;
        target.flowlayout = null;
        target.llFather = null;
        target.etUserName = null;
        target.etUserPhone = null;

        // Listeners are removed through the stored views rather than the fragment's fields,
        // because those fields were already nulled above.
        viewSortAddress.setOnClickListener(null);
        viewSortAddress = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewSortTime.setOnClickListener(null);
        viewSortTime = null;
        viewRunMoney.setOnClickListener(null);
        viewRunMoney = null;
        viewPriceRule.setOnClickListener(null);
        viewPriceRule = null;
        viewRunAgreement.setOnClickListener(null);
        viewRunAgreement = null;
    }
}
