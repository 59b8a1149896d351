/*
 * Shows a balance passed in the "balance" extra, flags typed amounts larger than it, and on the
 * transfer button shows a confirmation dialog that closes the screen. ButterKnife.bind hooks up
 * the three views and three click handlers through WithdrawActivity_ViewBinding.
 */
package com.quabeza.paopao.ui.common.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.ui.personal.transaction.TransDetailsActivity;

public class WithdrawActivity extends AppCompatActivity {
    @BindView(R.id.tv_balance)
    AppCompatTextView tvBalance;
    @BindView(R.id.tv_real_balance)
    AppCompatTextView tvRealBalance;
    @BindView(R.id.et_balance)
    AppCompatEditText etBalance;
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        ButterKnife.bind(this);
        // The extra is shown as text here and parsed as an int on every edit, so it is expected to
        // hold a whole number.
        balance = getIntent().getStringExtra("balance");
        tvBalance.setText(balance + "元");
        tvRealBalance.setText( balance + "元");
        etBalance.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field is skipped; otherwise both texts are parsed as ints and compared.
                // For example, balance "100" with input "150" marks the field with an error, while
                // "100" itself passes.
                String trim = s.toString();
                if(s.length()!=0){
                   int transPrice =  Integer.valueOf(trim);
                   int realBalance =Integer.valueOf(balance);
                   if(transPrice>realBalance){
                       etBalance.setError("超出可提现金额，请重新输入");
                   }
                }
            }
        });
    }

    @OnClick(R.id.tv_withdraw_transaction_detailed)
    public void DetailedClick(View view) {
        goTransDetail();
    }

    public void goTransDetail() {
        startActivity(new Intent(this, TransDetailsActivity.class));
    }

    @OnClick(R.id.iv_withdraw_back)
    public void withdrawsBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.btn_withdraw_transferred)
    public void transFinishClick(View view) {
        transFinish();
    }

    private void transFinish() {
        // Only shows the message; its single button dismisses the dialog and then finishes the
        // activity.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("提现申请成功，预计1～15个工作日内到账")
                .setNegativeButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        finish();
                    }
                }).create();
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // The explicit finish after the default back handling also closes the screen when
        // withdrawsBack is used.
        super.onBackPressed();
        finish();
    }
}
