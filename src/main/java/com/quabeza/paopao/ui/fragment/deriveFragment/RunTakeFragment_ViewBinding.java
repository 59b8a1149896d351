/*
 * Binds a RunTakeFragment to views under a source view. Thirteen fragment fields are filled by id.
 * Eight views get debounced click listeners that all forward to the fragment's single
 * onViewClicked(View), which tells the clicks apart by the view it receives. The constructor does
 * all of the binding at once and unbind undoes it. The view fields below exist only so that unbind
 * can detach those listeners. unbind may run once per instance: it clears target first, so a
 * second call finds null and throws.
 */
package com.quabeza.paopao.ui.fragment.deriveFragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class RunTakeFragment_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind; once it is null the binding is spent and any further unbind
     * call throws.
     */
    private RunTakeFragment target;

    /**
     * Each of these eight fields keeps a view that received a click listener so unbind can remove
     * it; nothing else reads them.
     */
    private View runMoneyView;
    private View startAddressView;
    private View endAddressView;
    private View selectTypeView;
    private View selectTimeView;
    private View redBoxView;
    private View priceRuleView;
    private View runAgreementView;

    /**
     * Every lookup is required, so a layout missing any of these ids makes construction fail
     * instead of leaving a null field; the quoted description strings only feed that failure's
     * message.
     */
    public RunTakeFragment_ViewBinding(final RunTakeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view, holding it just long enough to store it in its field and
        // attach its listener.
        View view;
        target.tvStartAddress = Utils.findRequiredViewAsType(source, R.id.tv_start_address, "field 'tvStartAddress'", TextView.class);
        target.tvStartUser = Utils.findRequiredViewAsType(source, R.id.tv_start_user, "field 'tvStartUser'", TextView.class);
        target.tvEndAddress = Utils.findRequiredViewAsType(source, R.id.tv_end_address, "field 'tvEndAddress'", TextView.class);
        target.tvEndUser = Utils.findRequiredViewAsType(source, R.id.tv_end_user, "field 'tvEndUser'", TextView.class);
        target.tvTvGoodType = Utils.findRequiredViewAsType(source, R.id.tv_tv_good_type, "field 'tvTvGoodType'", TextView.class);
        target.tvGoodWeight = Utils.findRequiredViewAsType(source, R.id.tv_good_weight, "field 'tvGoodWeight'", TextView.class);
        target.tvSelectTime = Utils.findRequiredViewAsType(source, R.id.tv_select_time, "field 'tvSelectTime'", TextView.class);
        target.etLeaveMessage = Utils.findRequiredViewAsType(source, R.id.et_leaveMessage, "field 'etLeaveMessage'", EditText.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvBxStatus = Utils.findRequiredViewAsType(source, R.id.tv_bx_status, "field 'tvBxStatus'", TextView.class);
        target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        // tv_run_money is both a field and a click source, so it is found once as a plain View and
        // then cast, rather than looked up twice.
        view = Utils.findRequiredView(source, R.id.tv_run_money, "field 'tvRunMoney' and method 'onViewClicked'");
        target.tvRunMoney = Utils.castView(view, R.id.tv_run_money, "field 'tvRunMoney'", TextView.class);
        runMoneyView = view;
        // DebouncingOnClickListener collapses rapid repeat taps, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The remaining seven views are bound only for clicks; the fragment holds no field for
        // them, so it tells them apart only by the view passed to onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_start_address, "method 'onViewClicked'");
        startAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_end_address, "method 'onViewClicked'");
        endAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_type, "method 'onViewClicked'");
        selectTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_select_time, "method 'onViewClicked'");
        selectTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_red_box, "method 'onViewClicked'");
        redBoxView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price_rule, "method 'onViewClicked'");
        priceRuleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_run_agreement, "method 'onViewClicked'");
        runAgreementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    /**
     * Copies target to a local and nulls the field before clearing, so the fragment is still
     * reachable here while any later call throws.
     */
    @Override
    public void unbind() {
        RunTakeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields stops the fragment from holding on to the view hierarchy
        // after unbinding.
        target.tvStartAddress = null;
        target.tvStartUser = null;
        target.tvEndAddress = null;
        target.tvEndUser = null;
        target.tvTvGoodType = null;
        target.tvGoodWeight = null;
        target.tvSelectTime = null;
        target.etLeaveMessage = null;
        target.tvNum = null;
        target.tvBxStatus = null;
        target.tvDistance = null;
        target.tvTime = null;
        target.tvRunMoney = null;

        // Each listener is removed before its view is dropped, so a later click cannot call
        // onViewClicked on a fragment whose fields are now null.
        runMoneyView.setOnClickListener(null);
        runMoneyView = null;
        startAddressView.setOnClickListener(null);
        startAddressView = null;
        endAddressView.setOnClickListener(null);
        endAddressView = null;
        selectTypeView.setOnClickListener(null);
        selectTypeView = null;
        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
        redBoxView.setOnClickListener(null);
        redBoxView = null;
        priceRuleView.setOnClickListener(null);
        priceRuleView = null;
        runAgreementView.setOnClickListener(null);
        runAgreementView = null;
    }
}
