/*
 * Bottom sheet for choosing an insured amount. One radio button is built per entry of specialList;
 * tapping a button records its amount and shows its description, and the confirm button hands the
 * recorded amount to OnFinishListener.ok. onCreate sets the layout and stretches the window to
 * fill the screen. It then calls initView, which finds the views and builds the buttons, before
 * initEvent wires the click handlers, so every view exists before any handler runs. The cancel
 * button, cancel() and back press each report to listener.cancel when a listener is set.
 */
package com.quabeza.paopao.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.running.ErrandTypeResp;
import com.quabeza.paopao.ui.common.activity.AgreementActivity;
import com.quabeza.paopao.utils.DensityUtils;

import java.util.List;

/**
 * @desc 保价Bottom
 */

public class GuaranteeBottomSheet extends BottomSheetDialog implements View.OnClickListener, DialogInterface.OnCancelListener {
    private AppCompatTextView mTvCancel;
    private AppCompatTextView mTvOK;
    private RadioGroup rgGuarantee;
    private AppCompatCheckBox mCbAgree;
    private AppCompatTextView tvMessage;
    private AppCompatTextView mTvAgreement;
    private OnFinishListener listener;
    /**
     * Passed to ok() unchanged when the user confirms without tapping any amount.
     */
    private String guarantee = "3";
    private Context context;
    /**
     * May be null, in which case no amount buttons are added.
     */
    private final List<ErrandTypeResp.ErrandsListBean.SpecialListBean> specialList;

    public GuaranteeBottomSheet(@NonNull Context context, List<ErrandTypeResp.ErrandsListBean.SpecialListBean> specialList) {
        super(context);
        this.context = context;
        this.specialList = specialList;

    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (listener != null) {
            listener.cancel();
        }
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_guarantee);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //设置布局占满全屏
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        initView();
        initEvent();
    }

    private void initView() {
        mTvOK = (AppCompatTextView) findViewById(R.id.tv_dialog_ok);
        mTvCancel = (AppCompatTextView) findViewById(R.id.tv_dialog_cancal);
        rgGuarantee = (RadioGroup) findViewById(R.id.rg_guarantee);
        mCbAgree = (AppCompatCheckBox) findViewById(R.id.cb_agree);
        tvMessage = (AppCompatTextView) findViewById(R.id.tv_messege);
        mTvAgreement = (AppCompatTextView) findViewById(R.id.tv_guarantee_agreement);

        if (specialList != null) {
            addview(rgGuarantee);
        }

    }

    /**
     * 给金额的size进行赋值
     *
     * @param radiogroup
     */
    public void addview(RadioGroup radiogroup) {
        // Ids run 0, 1, 2 and so on in list order, one per button; the amount itself is read back
        // through each button's click listener, not through its id.
        final List<ErrandTypeResp.ErrandsListBean.SpecialListBean> specialListBeans = specialList;
        int id = 0;
        for (final ErrandTypeResp.ErrandsListBean.SpecialListBean specialListBean : specialListBeans) {
            RadioButton codeBtn = new RadioButton(context);
            setRaidBtnAttribute(codeBtn, specialListBean, id);
            // The cast works only because setRaidBtnAttribute has just given the button
            // LinearLayout params; a fresh RadioButton has none, so that call must come first.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)
                    codeBtn.getLayoutParams();
            // Each button gets a 20 dp right margin converted to pixels; the other three sides are
            // zero.
            lp.setMargins(0, 0,
                    DensityUtils.dp2px(ImApplication.getContext(), 20), 0);
            codeBtn.setLayoutParams(lp);
            radiogroup.addView(codeBtn);
            id++;
        }

    }

    /**
     * 设置按钮的属性
     *
     * @param codeBtn
     */
    private void setRaidBtnAttribute(RadioButton codeBtn, final ErrandTypeResp.ErrandsListBean.SpecialListBean specialListBean, int id) {
        if (codeBtn != null) {
            codeBtn.setBackground(null);

            codeBtn.setTextColor(0xFF333333);
            codeBtn.setTextSize(14);
            codeBtn.setId(id);
            // The label is the amount string followed by the 元 suffix, so an amount of "10" shows
            // as "10元".
            codeBtn.setText(specialListBean.getSpecial() + "元");
            codeBtn.setPadding(5, 3, 5, 3);
            codeBtn.setGravity(Gravity.CENTER);
            codeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a direct tap updates guarantee and the description text; a button
                    // checked any other way leaves both unchanged.
                    guarantee = specialListBean.getSpecial();
                    tvMessage.setText(specialListBean.getSpecialInfo());
                }
            });

            LinearLayout.LayoutParams rlp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            codeBtn.setLayoutParams(rlp);
        }
    }

    private void initEvent() {
        mTvCancel.setOnClickListener(this);
        mTvOK.setOnClickListener(this);
        mCbAgree.setOnClickListener(this);
        mTvAgreement.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_agree:
                // OK is enabled only while the agreement box is checked; its state before the
                // first tap comes from the layout.
                if (mCbAgree.isChecked()) {
                    mTvOK.setEnabled(true);

                } else {
                    mTvOK.setEnabled(false);

                }
                break;
            case R.id.tv_dialog_cancal:
                if (listener != null) {
                    listener.cancel();
                }
                // dismiss does not go through cancel(), so listener.cancel runs once on this path.
                dismiss();

                break;
            case R.id.tv_dialog_ok:

                if (listener != null) {
                    listener.ok(guarantee);
                }
                dismiss();

                break;
            case R.id.tv_guarantee_agreement:

                // Starts the activity from the constructor's context without
                // FLAG_ACTIVITY_NEW_TASK, so that context is expected to be an Activity.
                Intent intent = new Intent(context, AgreementActivity.class);
                context.startActivity(intent);

                break;
        }

    }

    @Override
    public void cancel() {
        // Notifies the listener before super.cancel, while the dialog is still showing.
        if (listener != null) {
            listener.cancel();
        }
        super.cancel();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (listener != null) {
            listener.cancel();
        }
    }

    /**
     * Outcome callback: cancel is called from the cancel paths, and ok receives the chosen amount
     * string.
     */
    public interface OnFinishListener {
        void cancel();

        void ok(String guarantee);
    }
}
