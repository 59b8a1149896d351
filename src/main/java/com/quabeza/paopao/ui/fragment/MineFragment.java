/*
 * Shows the user's profile screen: name, phone, avatar, voucher and points counts, unread-message
 * count with a badge, and an advert banner. Tapping a row opens the matching screen. initView sets
 * the placeholder name when no token is stored and attaches the banner to bannerUrls. When a token
 * exists, initData builds a request from the token and the stored coordinates, signs its JSON and
 * passes it to MinePresenter. The view callback showUserInfo fills the views from the reply.
 * initData runs again after the person-info screen returns RESULT_OK, on a matching MessageEvent,
 * and on a logged-in LoginStateEvent. A logged-out event resets the views instead.
 */
package com.quabeza.paopao.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.allenliu.badgeview.BadgeView;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.event.LoginStateEvent;
import com.quabeza.paopao.entity.MineUserInfoResp;
import com.quabeza.paopao.mvp.contract.MineContract;
import com.quabeza.paopao.mvp.presenter.MinePresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.MineUserInfoReqs;
import com.quabeza.paopao.ui.activity.CollectShopActivity;
import com.quabeza.paopao.ui.personal.setting.FeedbackActivity;
import com.quabeza.paopao.ui.activity.IntegralMallActivity;
import com.quabeza.paopao.ui.personal.address.MyAddressActivity;
import com.quabeza.paopao.ui.activity.MyEvaluateActivity;
import com.quabeza.paopao.ui.activity.MyMessageActivity;
import com.quabeza.paopao.ui.personal.vouchers.activity.VoucherActivity;
import com.quabeza.paopao.ui.personal.info.PersonInfoActivity;
import com.quabeza.paopao.ui.activity.RegisterActivity;
import com.quabeza.paopao.ui.personal.setting.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quabeza.paopao.utils.Constants;

public class MineFragment extends BaseLazyFragment implements MineContract.MineView {

    /**
     * Set on every initView(). It points at the most recently created instance and is cleared in
     * onDestroy() when that instance is destroyed.
     */
    public static MineFragment instance = null;
    @BindView(R.id.icon_messege)
    AppCompatImageView iconMessege;
    @BindView(R.id.icon_setting)
    AppCompatImageView iconSetting;
    @BindView(R.id.img_user_icon)
    AppCompatImageView imgUserIcon;
    @BindView(R.id.tv_user_name)
    AppCompatTextView tvUserName;
    @BindView(R.id.tv_user_phone)
    AppCompatTextView tvUserPhone;
    @BindView(R.id.ll_user)
    LinearLayout llUser;
    @BindView(R.id.banner_mine)
    ConvenientBanner bannerMine;
    @BindView(R.id.tv_voucher)
    AppCompatTextView tvVoucher;
    @BindView(R.id.txt_voucher)
    AppCompatTextView txtVoucher;
    @BindView(R.id.layout_voucher)
    RelativeLayout layoutVoucher;
    @BindView(R.id.tv_integral)
    AppCompatTextView tvIntegral;
    @BindView(R.id.txt_integral)
    AppCompatTextView txtIntegral;
    @BindView(R.id.layout_jifen)
    RelativeLayout layoutJifen;
    @BindView(R.id.tv_balance)
    AppCompatTextView tvBalance;
    @BindView(R.id.layout_balance)
    RelativeLayout layoutBalance;
    @BindView(R.id.tv_message)
    AppCompatTextView tvMessage;
    @BindView(R.id.layout_integral)
    LinearLayout layoutIntegral;
    @BindView(R.id.layout_comment)
    LinearLayout layoutComment;
    @BindView(R.id.layout_collect)
    LinearLayout layoutCollect;
    @BindView(R.id.layout_business)
    LinearLayout layoutBusiness;
    @BindView(R.id.layout_address)
    LinearLayout layoutAddress;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.layout_feedback)
    LinearLayout layoutFeedback;


    /**
     * Overwritten by every showUserInfo reply and read only when the service row is tapped.
     */
    private String servicePhone;
    /**
     * The badge currently bound to iconMessege, or null. removeMessageBadge detaches it before a
     * new one is created and on logout.
     */
    private BadgeView messageBadge;
    /**
     * initView hands this same list object to the banner. showUserInfo must therefore refill it in
     * place rather than assign a new list.
     */
    private List<String> bannerUrls = new ArrayList<>();
    /**
     * Tag for the person-info screen. onActivityResult reloads the profile only when a result
     * carries this value, and reads it as this.requestCode because its parameter has the same
     * name.
     */
    private int requestCode = 7;

    /**
     * Delegates to createPresenter, which builds a MinePresenter with this fragment as its view.
     * initData casts mPresenter to MinePresenter, so the two must stay in step.
     */
    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        instance = this;
        // Without a token the name row shows the placeholder text. onViewClicked later compares
        // the displayed name with that text to choose between the register and person-info
        // screens.
        if (TextUtils.isEmpty(ImApplication.getToken())) {
            tvUserName.setText("登录/注册");
        }

        //设置图片集合
        bannerMine.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerImageHolder();
            }
        }, bannerUrls)
                .setPointViewVisible(true)
                //设置轮播时间
                .startTurning(5000L)
                .setPageIndicator(new int[]{R.drawable.icon_point, R.drawable.icon_point_pre})
                //设置指示器的方向
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

    }

    @Override
    protected void initData() {
        // When logged out, nothing is requested and the views keep what they already show.
        if (!TextUtils.isEmpty(ImApplication.getToken())) {
            MineUserInfoReqs mineUserInfoReqs = new MineUserInfoReqs();
            mineUserInfoReqs.setToken(ImApplication.getToken());
            mineUserInfoReqs.setIntegrateCrm("1");
            // The coordinates are read as strings from SPUtil under the keys latitude and
            // longitude.
            mineUserInfoReqs.setLatitude(SPUtil.getInstance().getString("latitude"));
            mineUserInfoReqs.setLongitude(SPUtil.getInstance().getString("longitude"));
            Gson gson = new Gson();
            String Json = gson.toJson(mineUserInfoReqs);
            // The request is serialized to JSON and signed. The same code "22" is passed to sign
            // and again, with the signed data, to requestUserInfo.
            String data = RequestSigner.sign(Json, "22");
            ((MinePresenter) mPresenter).requestUserInfo(data, "22");
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected boolean useEventBus() {
        // Returning true opts this fragment into event delivery for the two @Subscribe methods at
        // the end of the class.
        return true;
    }

    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void onDestroy() {
        // Only the instance that set the static field clears it. Destroying an older fragment
        // after a newer one has run initView therefore leaves the newer reference in place.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void removeMessageBadge() {
        // The parent check skips removal when the badge was never attached to a ViewGroup. The
        // field is reset either way.
        if (messageBadge != null && messageBadge.getParent() instanceof ViewGroup) {
            ((ViewGroup) messageBadge.getParent()).removeView(messageBadge);
        }
        messageBadge = null;
    }

    @Override
    public void showUserInfo(MineUserInfoResp userInfoResp) {
        servicePhone = userInfoResp.getServicePhone();
        tvUserName.setText(userInfoResp.getMemInfoResult().getNickName());
        // An empty phone leaves the previous text in place. The name, by contrast, is always
        // overwritten.
        if (!TextUtils.isEmpty(userInfoResp.getMemInfoResult().getPhone())) {
            tvUserPhone.setText(userInfoResp.getMemInfoResult().getPhone());
        }
        // With a voucher count of 3, the label becomes "3" followed by the available suffix. Zero
        // or a negative count shows the none-available text. The points label below follows the
        // same rule.
        if (userInfoResp.getVoucherNum() > 0) {
            tvVoucher.setText(userInfoResp.getVoucherNum() + "张可用");
        } else {
            tvVoucher.setText("暂无可用");
        }
        if (userInfoResp.getMemInfoResult().getIntegral() > 0) {
            tvIntegral.setText(userInfoResp.getMemInfoResult().getIntegral() + "分可用");
        } else {
            tvIntegral.setText("暂无可用");
        }
        //消息
        int messageNum = userInfoResp.getInformationNum();
        // With no unread messages, tvBalance and the badge are left untouched rather than reset.
        // Each call with a count above zero replaces the previous BadgeView with a new one.
        if (messageNum > 0) {
            tvBalance.setText(messageNum + "条未读");
            removeMessageBadge();
            BadgeView badge = com.allenliu.badgeview.BadgeFactory.create(getActivity());
            messageBadge = badge;
            // bind attaches the badge to iconMessege. removeMessageBadge later finds it again
            // through getParent().
            badge.setBadgeCount(messageNum).setTextColor(Color.WHITE).setWidthAndHeight(13, 13).setTextSize(8).setBadgeGravity(Gravity.TOP | Gravity.RIGHT).setShape(1).bind(iconMessege);
            badge.postInvalidate();
        }
        String userIcon = userInfoResp.getMemInfoResult().getUserIcon();
        String url = "";
        // An avatar value that contains neither of the two full-URL host strings is treated as a
        // relative path. For example, avatar/1.png is loaded as BASE_IMAGE_URL + avatar/1.png. A
        // value that contains either host is loaded as given.
        if(!userInfoResp.getMemInfoResult().getUserIcon().contains("http://wx.qlogo.cn") &&
                !userInfoResp.getMemInfoResult().getUserIcon().contains("http://thirdwx.qlogo.cn")){
            url = Constants.BASE_IMAGE_URL+userIcon;
        }else {
            url = userInfoResp.getMemInfoResult().getUserIcon();
        }
        imgUserIcon.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Glide loads without a fade animation, crops the image to a circle, and shows the default
        // head drawable until the image arrives. Logout restores the same drawable.
        Glide.with(getContext()).load(url).dontAnimate().bitmapTransform(
                new Transformation[]{new jp.wasabeef.glide.transformations.CropCircleTransformation(getContext())}).placeholder(R.drawable.user_head_back).into(imgUserIcon);
        bannerMine.setVisibility(View.VISIBLE);
        // The banner still reads this exact list from initView, so it is emptied and refilled
        // rather than replaced.
        if (bannerUrls.size() > 0) {
            bannerUrls.clear();
        }
        //banner
        if (userInfoResp.getAdvertList().size() > 0) {
            bannerMine.setVisibility(View.VISIBLE);
            for (int i = 0; i < userInfoResp.getAdvertList().size(); i++) {
                bannerUrls.add(Constants.BASE_IMAGE_URL + userInfoResp.getAdvertList().get(i).getImgUrl());
            }
        } else {
            bannerMine.setVisibility(View.GONE);
        }
        bannerMine.notifyDataSetChanged();
    }


    /**
     * A single handler serves every listed id. The shared Intent receives a target class per case,
     * and the service case replaces it with a dial intent.
     */
    @OnClick({R.id.icon_messege, R.id.icon_setting, R.id.img_user_icon, R.id.ll_user, R.id.layout_voucher, R.id.layout_integral, R.id.layout_jifen, R.id.layout_comment
            , R.id.layout_collect, R.id.layout_business, R.id.layout_address, R.id.layout_feedback, R.id.layout_service, R.id.layout_balance})
    public void onViewClicked(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The balance row and the message icon both open MyMessageActivity, and both require a
            // token.
            case R.id.layout_balance:
                if (TextUtils.isEmpty(ImApplication.getToken())) {
                    ToastUtils.show(getActivity(), "登录过期，请重新登录");
                } else {
                    intent.setClass(getActivity(), MyMessageActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.icon_messege:
                if (TextUtils.isEmpty(ImApplication.getToken())) {
                    ToastUtils.show(getActivity(), "登录过期，请重新登录");
                } else {
                    intent.setClass(getActivity(), MyMessageActivity.class);
                    startActivity(intent);
                }
                break;
            // Settings is the only destination opened without a token check.
            case R.id.icon_setting:
                intent.setClass(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.img_user_icon:
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    intent.setClass(getActivity(), PersonInfoActivity.class);
                    // Started for a result with requestCode, so a RESULT_OK return triggers a
                    // reload in onActivityResult.
                    startActivityForResult(intent, requestCode);
                } else {
                    ToastUtils.show(getActivity(), "登录过期，请重新登录");
                }
                break;
            case R.id.ll_user:
                // The choice rests on the displayed name, not on the token. Only the placeholder
                // text set in initView or on logout opens registration. Any other name opens
                // person info, including one left over from an earlier login.
                if ("登录/注册".equals(tvUserName.getText().toString())) {
                    intent.setClass(getActivity(), RegisterActivity.class);
                    startActivity(intent);
                } else {
                    intent.setClass(getActivity(), PersonInfoActivity.class);
                    startActivityForResult(intent, requestCode);
                }
                break;
            case R.id.layout_voucher:
                if (TextUtils.isEmpty(ImApplication.getToken())) {
                    ToastUtils.show(getActivity(), "登录过期，请重新登录");
                } else {
                    intent.setClass(getActivity(), VoucherActivity.class);
                    intent.putExtra("from", "mine");
                    startActivity(intent);
                }
                break;
            case R.id.layout_integral:
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    intent.setClass(getActivity(), IntegralMallActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.show(getActivity(), "登录过期，请重新登录");
                }
                break;
            case R.id.layout_comment:
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    intent.setClass(getActivity(), MyEvaluateActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.show(getActivity(), "登录过期，请重新登录");
                }
                break;
            case R.id.layout_collect:
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    intent.setClass(getActivity(), CollectShopActivity.class);
                    startActivity(intent);
                } else {
                    ToastUtils.show(getActivity(), "登录过期，请重新登录");
                }
                break;
            // This row opens nothing and only shows a fixed toast.
            case R.id.layout_business:
                ToastUtils.show(getActivity(), "敬请期待");
                break;
            case R.id.layout_address:
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    intent.setClass(getActivity(), MyAddressActivity.class);
                    intent.putExtra("mine", "mine");
                    startActivity(intent);
                } else {
                    ToastUtils.show(getActivity(), "登录过期，请重新登录");
                }
                break;
            case R.id.layout_feedback:
                openFeedback();
                break;
            case R.id.layout_service:
                // servicePhone is set only in showUserInfo. Before that, the dialer opens empty.
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + (servicePhone == null ? "" : servicePhone)));
                // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;

        }
    }

    /**
     * Uses the same token gate as the other rows: with a token it opens FeedbackActivity,
     * otherwise it shows the re-login toast.
     */
    public void openFeedback() {
        if (!TextUtils.isEmpty(ImApplication.getToken())) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), FeedbackActivity.class);
            startActivity(intent);
        } else {
            ToastUtils.show(getActivity(), "登录过期，请重新登录");
        }
    }

    /**
     * UpdateUI loads into the ImageView created by createView, so both must be called on the
     * same holder instance, in that order.
     */
    public class BannerImageHolder implements com.bigkoo.convenientbanner.holder.Holder<String> {

        /**
         * Points at the view made by this holder's latest createView call, which is the view
         * UpdateUI loads into.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches each advert image to fill the page and ignores its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, String data) {
            // data is one of the full URLs that showUserInfo placed in bannerUrls.
            Glide.with(context).load(data).into(imageView);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request tag must match. A cancelled return or another
        // request leaves the views unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == this.requestCode) {
                initData();
            }
        }
    }

    /**
     * Sticky, so an event posted before this fragment registered is still delivered when it
     * registers. Delivery happens on the main thread, so initData's follow-up can touch views.
     * Only a message equal to the fixed success text starts a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void updateUserInfo(MessageEvent event) {
        if ("修改成功".equals(event.getMessage())) {
            initData();
        }
    }

    /**
     * Also sticky, so the latest login state is applied when the fragment registers. When logged
     * in, the profile reloads. When logged out, every label returns to its placeholder and the
     * badge is dropped, which also sends ll_user taps to registration again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void logout(LoginStateEvent loginStateEvent) {
        if (loginStateEvent.isLogin()) {
            initData();
        } else {
            tvUserName.setText("登录/注册");
            tvUserPhone.setText("");
            tvVoucher.setText("暂无可用");
            tvIntegral.setText("暂无可用");
            tvBalance.setText("暂无消息");
            removeMessageBadge();
            imgUserIcon.setImageResource(R.drawable.user_head_back);
        }
    }
}
