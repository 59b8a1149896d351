/*
 * Supplies the report screen to BaseActivity: its layout id, view fields filled by
 * ReportActivity_ViewBinding, and a back icon that leaves the screen. BaseActivity's hooks
 * initView, initData and initListener are overridden with no work, and onCreatePresenter returns
 * null.
 */
package com.quabeza.paopao.ui.common.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;

public class ReportActivity extends BaseActivity {

    @BindView(R.id.ll_toorbar)
    Toolbar llToorbar;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tvShopName;
    @BindView(R.id.rb_1)
    AppCompatRadioButton rb1;
    @BindView(R.id.rb_2)
    AppCompatRadioButton rb2;
    @BindView(R.id.rb_3)
    AppCompatRadioButton rb3;
    @BindView(R.id.rb_4)
    AppCompatRadioButton rb4;
    @BindView(R.id.tv_user_phone)
    AppCompatTextView tvUserPhone;
    @BindView(R.id.ed_userPhone)
    AppCompatEditText edUserPhone;
    @BindView(R.id.ed_raport)
    AppCompatEditText edRaport;
    @BindView(R.id.img_add)
    AppCompatImageView imgAdd;
    @BindView(R.id.btn_commit)
    AppCompatButton btnCommit;

    @OnClick(R.id.iv_back)
    public void back(View v) {
        onBackPressed();
    }

    @Override
    protected int getContentViewId() {
        // This layout must contain every bound id plus iv_back, because the binding uses required
        // lookups that fail on a missing view.
        return R.layout.activity_report;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
