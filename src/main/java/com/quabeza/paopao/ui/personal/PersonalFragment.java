/*
 * Shows the signed-in user's name and avatar on the personal tab and routes menu taps to their
 * screens. Login state comes from the "FirstLogin" flag in SPUtil; while it reads true, which is
 * also its default, most entries open LoginActivity and no profile request is made. Otherwise
 * initData, run on resume and whenever the tab becomes visible, sends the stored token through
 * PersonalPresenter, and onSuccess caches and draws the returned profile. A LoginEvent with
 * isLogin false resets the header, and toLogin offers a dialog that leads back to LoginActivity.
 */
package com.quabeza.paopao.ui.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.bean.response.personal.RegisterResp;
import com.quabeza.paopao.bean.response.personal.UserResp;
import com.quabeza.paopao.event.LoginEvent;
import com.quabeza.paopao.ui.common.activity.BalanceActivity;
import com.quabeza.paopao.ui.personal.address.MyAddressActivity;
import com.quabeza.paopao.ui.personal.collection.CollectShopActivity;
import com.quabeza.paopao.ui.personal.comment.myComm.activity.MyCommentActivity;
import com.quabeza.paopao.ui.personal.info.PersonInfoActivity;
import com.quabeza.paopao.ui.personal.info.mvp.PersonalContract;
import com.quabeza.paopao.ui.personal.info.mvp.PersonalPresenter;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.messege.MessegeActivity;
import com.quabeza.paopao.ui.personal.myQRCode.QRcodeActivity;
import com.quabeza.paopao.ui.personal.order.myOrder.Activity.OrderActivity;
import com.quabeza.paopao.ui.personal.setting.SettingActivity;
import com.quabeza.paopao.ui.personal.transaction.TransDetailsActivity;
import com.quabeza.paopao.ui.personal.vouchers.activity.VoucherActivity;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import qiu.niorgai.StatusBarCompat;
import com.quabeza.paopao.utils.Constants;

/**
 * 个人界面
 */

public class PersonalFragment extends BaseFragment<PersonalPresenter> implements PersonalContract.View {

    /**
     * Avatar view, assigned by PersonalFragment_ViewBinding together with its click handler, so it
     * is null before binding and after unbind.
     */
    @BindView(R.id.iv_personal_user_ico)
    AppCompatImageView userico;
    @BindView(R.id.tv_personal_username)
    AppCompatTextView mTvUsername;

    /**
     * Created in initView and used by showProgress and hidenProgress, so those callbacks depend on
     * initView having run first.
     */
    private KProgressHUD progress;

    public static int REQUEST_LOGIN = 161;

    /**
     * builder and loginDialog outlive a single toLogin call so that a dialog already on screen is
     * not stacked with a second one.
     */
    private AlertDialog.Builder builder;
    private AlertDialog loginDialog;
    /**
     * One Intent shared by every navigation method and overwritten on each tap.
     */
    private Intent intent;
    /**
     * userIcon, phone and nickName hold the last profile from onSuccess; imgUrl is the resolved
     * avatar address handed to Glide.
     */
    private String userIcon;
    private String phone;
    private String nickName;
    private String imgUrl;

    @OnClick(R.id.iv_personal_setting)
    public void settingClick(View view) {
        goSetting();
    }

    @OnClick(R.id.iv_personal_user_ico)
    public void userIconClick(View view) {
        loginOrDetail();
    }

    @OnClick(R.id.tv_personal_username)
    public void userNameClick(View view) {
        loginOrDetail();
    }

    @OnClick(R.id.personal_balance)
    public void balanceDetailClick(View view) {
        balanceDetail();
    }

    @OnClick(R.id.personal_collection)
    public void collectshaopClick(View view) {
        collectShops();
    }

    @OnClick(R.id.ll_personal_menu_addr)
    public void addressManageClick(View view) {
        addressManage();
    }

    @OnClick(R.id.ll_personal_menu_order)
    public void myOrderClick(View view) {
        myOrder();
    }

    @OnClick(R.id.ll_personal_menu_transaction)
    public void myCollectionClick(View view) {
        transDetatils();
    }

    @OnClick(R.id.ll_personal_menu_assessment)
    public void myAssessmentClick(View view) {
        myComment();
    }

    @OnClick(R.id.ll_personal_menu_qrcore)
    public void sharedClick(View view) {
        myQRCode();
    }

    @OnClick(R.id.ll_personal_menu_message)
    public void myMessageClick(View view) {
        message();
    }

    @OnClick(R.id.personal_vouchers)
    public void myVouchersClick(View view) {
        vouchers();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_personal;
    }

    /**
     * SPUtil.getData returns an Object, hence the cast; a missing "FirstLogin" entry counts as
     * true, so on a fresh install no user info is requested.
     */
    @Override
    protected void initData() {
        // 已登录
        if (!(boolean) SPUtil.getData(ImApplication.getContext(), "FirstLogin", true)) {
            getPersonalInfo();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration lasts until onDestroy, across any view recreation, and the guard stops a
        // repeated onViewCreated from registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this); //注册EventBus
        }
    }

    @Override
    protected void initView() {
        progress = new KProgressHUD(getContext());
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected PersonalPresenter onCreatePresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Wraps the stored token in a RegisterResp.Data, serialises it with Gson, and passes
     * DeCodeUtil.encode's output plus the same "1" to the presenter; an absent token becomes an
     * empty string, not null.
     */
    @Override
    public void getPersonalInfo() {
        //从SharedPreference中获取token
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        //将token数据加密
        RegisterResp.Data data = new RegisterResp.Data();
        data.setToken(token);
        String json = new Gson().toJson(data);
        mPresenter.getUserInfo(DeCodeUtil.encode(json, "1"), "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only while this fragment is the visible tab; otherwise the refresh happens in
        // onFragmentVisibleChange when it becomes visible.
        if (isFragmentVisible()) {
            initData();
        }
    }

    @Override
    public void onSuccess(UserResp data) {
        // The profile is written to SPUtil under "phoneNumber", "userIcon" and "nickName" before
        // the views change, so those keys hold the latest server values.
        nickName = data.getNickName();
        userIcon = data.getUserIcon();
        phone = data.getPhone();
        SPUtil.saveData(ImApplication.getContext(), "phoneNumber", phone);
        SPUtil.saveData(ImApplication.getContext(), "userIcon", userIcon);
        SPUtil.saveData(ImApplication.getContext(), "nickName", nickName);
        // A null or empty nickname shows the sign-in prompt text instead of a blank name.
        if (!TextUtils.isEmpty(nickName)) {
            mTvUsername.setText(nickName);
        } else {
            mTvUsername.setText("会员请登录");
        }

        //更改默认图片在加载前的样式，如ImageVIew的ScaleType等
        userico.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Addresses containing the wx.qlogo.cn prefix are already complete and used as they are;
        // any other value is treated as a relative path, so "a/b.png" becomes
        // Constants.BASE_IMAGE_URL + "a/b.png".
        if (data.getUserIcon().contains("http://wx.qlogo.cn")) {
            imgUrl = userIcon;
        } else {
            imgUrl = Constants.BASE_IMAGE_URL + userIcon;
        }
        // The avatar is cropped to a circle without a fade-in, and the default user icon shows
        // until loading finishes.
        Glide.with(getContext()).load(imgUrl).dontAnimate()
                .bitmapTransform(new CropCircleTransformation(getContext()))
                .placeholder(R.mipmap.icon_user_icon)
                .into(userico);
    }

    @Override
    public void onFailed(String msg) {
        // Uses the application context, so showing the toast does not need the fragment to still
        // have an activity.
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toLogin() {
        // The builder is made once; on later calls, if the previous dialog is still showing,
        // return, so repeated login failures give a single dialog.
        if(builder == null) {
            builder = new AlertDialog.Builder(getContext());
        }else if(loginDialog != null && loginDialog.isShowing()){
            return;
        }
        builder.setMessage("登录信息改变，请重新登录！")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The positive button opens LoginActivity through the shared intent, while
                        // the negative button only dismisses.
                        intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
        // Each call builds a fresh dialog from the reused builder and replaces the reference that
        // the guard above checks.
        loginDialog = builder.create();
        loginDialog.show();
    }

    @Override
    public void showProgress() {
        progress.show();
    }

    @Override
    public void hidenProgress() {
        progress.dismiss();
    }

    @Override
    public void updateUserName(String newName) {

    }

    @Override
    public void updateUserIcon(Bitmap bitmap) {

    }

    @Override
    public void updatePassword(String oldPassword, String newPassword) {

    }

    @Override
    public void updateSuccess() {

    }

    @Override
    public void unregisterSuccess() {

    }

    @Override
    protected void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        // Becoming visible turns the status bar red and reloads the profile; being hidden turns it
        // black and loads nothing.
        if (isVisible) {
            //改变statusBar
            Log.e("111", "onHiddenChanged: " + isVisible);
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.colorRed));
            initData();
        } else {
            Log.e("111", "onHiddenChanged: " + isVisible);
            StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.black));
        }
    }

    //储值详情
    private void balanceDetail() {
        // Same check in every guarded entry below: a true or missing "FirstLogin" flag leads to
        // LoginActivity, otherwise to the target screen.
        if (((boolean) SPUtil.getData(getContext(), "FirstLogin", true))) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), BalanceActivity.class);
        }
        startActivity(intent);
    }

    //收藏门店
    private void collectShops() {
        if (((boolean) SPUtil.getData(getContext(), "FirstLogin", true))) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), CollectShopActivity.class);
        }
        startActivity(intent);
    }

    //我的消息
    private void message() {
        if (((boolean) SPUtil.getData(getContext(), "FirstLogin", true))) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), MessegeActivity.class);
        }
        startActivity(intent);
    }

    //我的地址
    private void addressManage() {
        if (((boolean) SPUtil.getData(getContext(), "FirstLogin", true))) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), MyAddressActivity.class);
        }
        startActivity(intent);
    }

    //我的订单
    private void myOrder() {
        if (((boolean) SPUtil.getData(getContext(), "FirstLogin", true))) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), OrderActivity.class);
        }
        startActivity(intent);
    }

    //交易明细
    private void transDetatils() {
        if (((boolean) SPUtil.getData(getContext(), "FirstLogin", true))) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), TransDetailsActivity.class);
        }
        startActivity(intent);
    }

    //我的评论
    private void myComment() {
        if (((boolean) SPUtil.getData(getContext(), "FirstLogin", true))) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), MyCommentActivity.class);
        }
        startActivity(intent);
    }

    //我的二维码
    private void myQRCode() {
        if (((boolean) SPUtil.getData(getContext(), "FirstLogin", true))) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), QRcodeActivity.class);
        }
        startActivity(intent);
    }

    //跳转到设置
    public void goSetting() {
        // Settings is the one entry that opens without any login check.
        intent = new Intent(getActivity(), SettingActivity.class);
        startActivity(intent);
    }

    /**
     * 跳转到个人信息  如果没有登录则跳转LoginActivity
     **/
    private void loginOrDetail() {
        if (((boolean) SPUtil.getData(getContext(), "FirstLogin", true))) {
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), PersonInfoActivity.class);
        }
        startActivity(intent);
    }

    //跳转到优惠券
    private void vouchers() {
        if (((boolean) SPUtil.getData(getContext(), "FirstLogin", true))){
            intent = new Intent(getActivity(), LoginActivity.class);
        } else {
            intent = new Intent(getActivity(), VoucherActivity.class);
        }
        startActivity(intent);
    }

    // 退出登录时恢复默认用户名和头像
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logout(LoginEvent event) {
        // Only logout events change the header here; after a login, the profile comes back through
        // initData instead.
        if (!event.isLogin()) {
            Log.e("111", "bindPersonalInfo: 退出了");
            mTvUsername.setText("会员请登录");
            Glide.with(getContext()).load(R.mipmap.icon_user_icon).dontAnimate()
                    .bitmapTransform(new CropCircleTransformation(getContext()))
                    .into(userico);
        }
    }
}
