/*
 * Shows the real-name screen with an untitled toolbar as its action bar. The back icon's click
 * handler, wired by ButterKnife.bind after setContentView, calls onBackPressed.
 */
package com.quabeza.paopao.ui.common.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabeza.paopao.R;

public class RealNameActivity extends AppCompatActivity {

    @OnClick(R.id.iv_person_realname_back)
    public void settingBack(View view) {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_real_name);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // Must follow setContentView, since binding looks up the back icon in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
