/*
 * Connects PersonInfoActivity to its layout. The constructor finds each required view by id, fills
 * the activity's four view fields, and attaches debouncing click listeners that forward to the
 * activity's handler methods. Each view that gets a listener is kept in a field so that unbind can
 * detach the listener and clear the fields; unbind can run only once per binding.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quabeza.paopao.R;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    private PersonInfoActivity target;

    /**
     * These six fields hold the clickable views, so that unbind can remove their listeners.
     */
    private View viewUserIcon;

    private View viewChangePw;

    private View viewBack;

    private View viewUsername;

    private View viewSettled;

    private View viewWechat;

    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted text names the field in that error message.
        target.headImage = Utils.findRequiredViewAsType(source, R.id.iv_person_detail_uicon, "field 'headImage'", AppCompatImageView.class);
        target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_person_detail_uname, "field 'mTvUsername'", AppCompatTextView.class);
        // The WeChat row is both a bound field and a click target, so it is found once and then
        // cast.
        view = Utils.findRequiredView(source, R.id.person_detail_wechat, "field 'personDetailWechat' and method 'wechatStatus'");
        target.personDetailWechat = Utils.castView(view, R.id.person_detail_wechat, "field 'personDetailWechat'", LinearLayout.class);
        viewWechat = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread. A double tap therefore reaches wechatStatus once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.wechatStatus(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_detail_change_pw, "field 'personDetailChangePw' and method 'changePWClick'");
        target.personDetailChangePw = Utils.castView(view, R.id.person_detail_change_pw, "field 'personDetailChangePw'", AppCompatTextView.class);
        viewChangePw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.changePWClick(v);
            }
        });
        // The back button is only a click target and has no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_person_detail_back, "method 'goBack'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_detail_usericon, "method 'setUserIconClick'");
        viewUserIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setUserIconClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_detail_username, "method 'setUserNameClick'");
        viewUsername = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setUserNameClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_detail_settled, "method 'shopSettled'");
        viewSettled = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.shopSettled(v);
            }
        });
    }

    @Override
    public void unbind() {
        PersonInfoActivity target = this.target;
        // target is cleared first, so a second unbind call reaches this check and throws instead
        // of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headImage = null;
        target.mTvUsername = null;
        target.personDetailWechat = null;
        target.personDetailChangePw = null;

        // Removing each listener drops its reference to the activity, and then the view reference
        // itself is cleared.
        viewWechat.setOnClickListener(null);
        viewWechat = null;
        viewChangePw.setOnClickListener(null);
        viewChangePw = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewUserIcon.setOnClickListener(null);
        viewUserIcon = null;
        viewUsername.setOnClickListener(null);
        viewUsername = null;
        viewSettled.setOnClickListener(null);
        viewSettled = null;
    }
}
