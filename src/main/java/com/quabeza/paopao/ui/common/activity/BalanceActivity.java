package com.quabeza.paopao.ui.common.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.ui.personal.transaction.TransDetailsActivity;

/**
 * Stored-value page of the personal tab: the account balance, a way to withdraw it and the
 * transaction details. No server call of the app reports a balance, so it shows the balance it
 * is given in the "balance" extra, 0 when there is none.
 */
public class BalanceActivity extends AppCompatActivity implements View.OnClickListener {
    private String balance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance);
        balance = getIntent().getStringExtra("balance");
        if (balance == null) {
            balance = "0";
        }
        ((TextView) findViewById(R.id.tv_balance_money)).setText(balance + "元");
        findViewById(R.id.iv_balance_back).setOnClickListener(this);
        findViewById(R.id.btn_balance_withdraw).setOnClickListener(this);
        findViewById(R.id.tv_balance_detail).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_balance_back:
                finish();
                break;
            case R.id.btn_balance_withdraw:
                Intent intent = new Intent(this, WithdrawActivity.class);
                intent.putExtra("balance", balance);
                startActivity(intent);
                break;
            case R.id.tv_balance_detail:
                startActivity(new Intent(this, TransDetailsActivity.class));
                break;
            default:
                break;
        }
    }
}
