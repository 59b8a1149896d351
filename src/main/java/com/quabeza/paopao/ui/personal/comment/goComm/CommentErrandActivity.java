/*
 * Lets the user rate a completed errand and its runner, then submits the rating. initData sends
 * the encoded order request to the presenter. The view callback bindData fills in the runner
 * header and the send or queue time, and stores the guardId and mFinishTime that commit reads
 * later. The three rating bars keep mTotal, mService and mQuality in step with the stars, and
 * commit sends these values as text parts. On success a RefreshEvent is posted and the screen
 * closes, and a lost login leads to LoginActivity.
 */
package com.quabeza.paopao.ui.personal.comment.goComm;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.request.DetailsReqs;
import com.quabeza.paopao.bean.response.personal.comment.DetailsResp;
import com.quabeza.paopao.event.RefreshEvent;
import com.quabeza.paopao.ui.personal.comment.goComm.mvp.CommentContract;
import com.quabeza.paopao.ui.personal.comment.goComm.mvp.CommentPresenter;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.ContainsEmojiEditText;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import com.quabeza.paopao.utils.Constants;

public class CommentErrandActivity extends BaseActivity<CommentPresenter> implements CommentContract.View {

    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_guard_icon)
    AppCompatImageView ivGuardIcon;
    @BindView(R.id.tv_guard_name)
    AppCompatTextView tvGuardName;
    @BindView(R.id.tv_send_time)
    AppCompatTextView tvSendTime;
    @BindView(R.id.tv_title_guard_com)
    AppCompatTextView tvTitleGuardCom;
    @BindView(R.id.rbar_zongpin)
    SimpleRatingBar rbarZongpin;
    @BindView(R.id.tv_title_pack_com)
    AppCompatTextView tvTitlePackCom;
    @BindView(R.id.rbar_fuwu)
    SimpleRatingBar rbarFuwu;
    @BindView(R.id.tv_title_taste_com)
    AppCompatTextView tvTitleTasteCom;
    @BindView(R.id.rbar_wuping)
    SimpleRatingBar rbarWuping;
    @BindView(R.id.et_comment)
    ContainsEmojiEditText etComment;
    @BindView(R.id.btn_commit)
    AppCompatButton btnCommit;
    @BindView(R.id.my_layout)
    LinearLayout myLayout;
    @BindView(R.id.tv_correct_time)
    AppCompatTextView tvCorrectTime;

    /**
     * Blocking progress indicator that the user cannot cancel; only hidenProgress dismisses it.
     */
    private KProgressHUD kProgressHUD;
    private String token;
    private String orderNo;
    private  String guardId;
    /**
     * Default remark sent when the comment box is blank; the total-rating listener replaces it
     * with one of three fixed remarks.
     */
    private String mGuardTarge = "沟通积极，服务质量高，办事效率高";//评语
    private String mContent = "";//评语
    /**
     * Ratings default to five and change only through the rating listeners, which store them as
     * whole numbers.
     */
    private int mTotal = 5;//总评
    private  int mService = 5;//服务
    private  int mQuality = 5;//质量
    /**
     * Finish time as a numeric timestamp string. bindData sets it, the time picker may rewrite it,
     * and commit sends it as the send time.
     */
    private String mFinishTime;
    /**
     * Wheel item lists for the time picker, rebuilt on each showPopwindow call; mHour and mMin
     * hold the picked values.
     */
    private List<String> hour = new ArrayList<>();
    private List<String> Min = new ArrayList<>();
    private String mHour;
    private String mMin;
    private PopupWindow window;

    /**
     * Submits the comment. The same btn_commit click also reaches onViewClicked, which falls to
     * its default case and does nothing more.
     */
    @OnClick(R.id.btn_commit)
    public void commintClick(View view) {
        commit();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_errand_comment;
    }

    @Override
    protected void initView() {

        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setCancellable(false);
    }

    @Override
    protected void initData() {
        // The token falls back to an empty string when none is stored; orderNo comes from the
        // launching intent and is null if that extra is absent.
        token = (String) SPUtil.getData(this, "token", "");
        orderNo = getIntent().getStringExtra("orderNo");
        kProgressHUD.show();
        DetailsReqs detailsReqs = new DetailsReqs();
        detailsReqs.setToken(token);
        detailsReqs.setOrderNo(orderNo);
        detailsReqs.setTypes("0");
        // The request is serialized to JSON and encoded with the same mtd value that is passed
        // alongside it, so the payload and the mtd argument agree.
        String json = new Gson().toJson(detailsReqs);
        String encode = DeCodeUtil.encode(json, "22");
        mPresenter.getDetails(encode,"22");
    }

    @Override
    protected void initListener() {
        rbarZongpin.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // A zero rating is pushed back to one star, and this call returns without changing
                // mTotal or the remark.
                if(rating == 0){
                    simpleRatingBar.setRating(1);
                    return;
                }
                // The remark follows the stars: below 3 picks the low remark, exactly 3 the middle
                // one, and above 3 the high one. For example, 2.5 picks the low remark and stores
                // mTotal 2, since the cast truncates.
                if (rating < 3) {
                    mGuardTarge = "无法沟通，服务质量低，办事效率低，";
                }
                if (rating == 3) {
                    mGuardTarge = "沟通一般，服务质量一般，办事效率一般，";
                }
                if (rating > 3) {
                    mGuardTarge = "沟通积极，服务质量高，办事效率高，";
                }
                mTotal  = (int)rating;


            }

        });
        rbarFuwu.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // Same zero guard as the total rating; mService keeps the truncated star value.
                if(rating == 0){
                    simpleRatingBar.setRating(1);
                    return;
                }
                mService = (int)rating;
            }

        });
        rbarWuping.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                if(rating == 0){
                    simpleRatingBar.setRating(1);
                    return;
                }
                mQuality = (int)rating;
            }

        });
    }

    @Override
    protected CommentPresenter onCreatePresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void bindData(DetailsResp data) {
        // Runner details are applied only when a guard id is present. Otherwise guardId stays
        // null, and commit sends the text "null" as its id because String.valueOf maps a null
        // reference to that text.
        if (data.getGuardId() != null) {
            Glide.with(this).load(Constants.BASE_IMAGE_URL + data.getGuardImage()).bitmapTransform(new CropCircleTransformation(this)).placeholder(R.mipmap.icon_user_icon).into(ivGuardIcon);
            tvGuardName.setText(data.getRealName());
            guardId = data.getGuardId();
        }

        // Type "3" shows a queue duration instead of a send time and hides the correction link, so
        // the time picker cannot be opened for that type.
        if(TextUtils.equals(data.getType(),"3")){
            String lineLongTime = data.getLineLongTime();
            Double time = Double.valueOf(lineLongTime);
            Log.d("TAG", "onCreate: " + time);
            // lineLongTime is read as hours. For "1.5", time*60 is 90, which gives hour 1 and
            // minite 30, shown as 1小时30分; under one hour, only minutes are shown.
            int hour = (int) (time * 60 / 60);
            int minite = (int) (time * 60 % 60);
            if(hour !=0){
                tvSendTime.setText("排队时长：" + hour + "小时" + minite + "分");
            }else{
                tvSendTime.setText("排队时长：" +minite + "分");
            }
            tvCorrectTime.setVisibility(View.GONE);
        }
        //获取年月日 以及时分秒
        mFinishTime = data.getFinishTime();
        // mFinishTime must be a decimal number; Long.parseLong throws NumberFormatException
        // otherwise, including for null.
        String finishTime = DateUtil.longToString(Long.parseLong(mFinishTime), "HH:mm");
        Log.e("111", "setInfo: "+DateUtil.longToString(Long.parseLong(mFinishTime), "yyyy-MM-dd HH:mm")+">>>>>>>"+finishTime);
        // Types other than "3" show the finish time as hours and minutes.
        if (!TextUtils.equals(data.getType(), "3")) {
            tvSendTime.setText("送达时间"+finishTime);
        }
    }

    @Override
    public void onSuccessed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Posted before finish so subscribers on the default EventBus learn that a comment was
        // submitted.
        EventBus.getDefault().post(new RefreshEvent(true));
        finish();
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public void commit() {
        // A blank or whitespace-only comment is replaced by the current remark, so the content
        // part is never empty.
        if (!"".equals(etComment.getText().toString().trim())) {
            mContent = etComment.getText().toString().trim();
        } else {
            mContent = mGuardTarge;
        }

        //跑腿传3
        RequestBody types = RequestBody.create(MediaType.parse("text/plain"),"3");
        //跑腿的编号
        RequestBody keyVaule = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(guardId));
        //跑腿总评和评语
        RequestBody productTotal = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mTotal));
        RequestBody productSConmeType = RequestBody.create(MediaType.parse("text/plain"), mContent);
        //服务和质量
        RequestBody packService = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mService));
        RequestBody tasteQuality = RequestBody.create(MediaType.parse("text/plain"),String.valueOf(mQuality));
        //送达时间
        RequestBody sendTime = RequestBody.create(MediaType.parse("text/plain"), mFinishTime);
        // shopCode carries the remark chosen by the total rating, whatever the user typed.
        RequestBody shopCode = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mGuardTarge));
        RequestBody merTotal = RequestBody.create(MediaType.parse("text/plain"),"-1");
        RequestBody merDescSco = RequestBody.create(MediaType.parse("text/plain"),"-1");
        //菜品评级
        RequestBody dishSorce = RequestBody.create(MediaType.parse("text/plain"), "-1");
        // Parts are passed by position, so their order must follow commitCommont's parameter list.
        mPresenter.commitCommont(token, orderNo, types, merTotal, merDescSco, keyVaule, productTotal, productSConmeType, shopCode, dishSorce, packService, tasteQuality, sendTime,null);

    }

    @Override
    public void toLogin() {
        // The toast uses the application context because this activity finishes right after
        // starting LoginActivity.
        Toast.makeText(ImApplication.getContext(), "登录状态改变，请重新登录！", Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress() {
        kProgressHUD.show();
    }

    @Override
    public void hidenProgress() {
        kProgressHUD.dismiss();
    }

    private void showPopwindow() {
        // The lists are fields, so they are cleared first; otherwise each opening would append
        // another 24 hour entries and 13 minute entries.
        hour.clear();
        Min.clear();
        //小时的循环器数据
        for (int i = 0; i < 24; i++) {
            hour.add(String.format("%02d", i));
        }
        // Minutes step by five from 00 to 55, plus a final 59, giving 13 entries.
        for (int j = 0; j < 60; j += 5) {
            Min.add(String.format("%02d", j));
        }
        Min.add("59");
        // Only the date part of the current finish time is kept; the picker supplies the new hour
        // and minute.
        final String time = DateUtil.longToString(Long.parseLong(mFinishTime), "yyyy-MM-dd");
        Log.e("111", "showPopwindow: " + time);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View popView = layoutInflater.inflate(R.layout.layout_time_popwindow,null);
        Button pop_cancel = (Button) popView.findViewById(R.id.pop_cancel);
        Button pop_confirm = (Button) popView.findViewById(R.id.pop_confirm);
        final LoopView loopview3 = (LoopView) popView.findViewById(R.id.loopview1);
        final LoopView loopview4 = (LoopView) popView.findViewById(R.id.loopview2);
        // The PopupWindow is created once, one third of the window's height tall, and reused on
        // later openings.
        if (window == null) {
            window = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, getWindow().getDecorView().getHeight() / 3);
        }
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation(myLayout, Gravity.BOTTOM, 0, 0);
        //取消
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });
        //确定
        pop_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Picking wheel indexes 9 and 6 gives "09" and "30". formatTime then becomes the
                // kept date plus " 09:30", and mFinishTime becomes that instant's millisecond
                // value as a string.
                String formatTime = "";
                // mHour and mMin are taken from the wheels' current selections. The finish time is
                // rewritten only when both have values.
                mHour = hour.get(loopview3.getSelectedItem());
                mMin = Min.get(loopview4.getSelectedItem());
                if (mHour != null && mMin != null) {
                    formatTime = time  + " "+ mHour + ":" + mMin;
                    Date date = DateUtil.stringToDate(formatTime, "yyyy-MM-dd HH:mm");
                    mFinishTime = ""+date.getTime();
                }
                tvSendTime.setText("送达时间：" + mHour + ":" + mMin);
                tvSendTime.setTextColor(Color.RED);
                Log.d("TAG", "onClick: " + formatTime);
                window.dismiss();
            }
        });
        // The wheels do not wrap around. Their listeners keep mHour and mMin current while
        // scrolling, and confirm reads the selections again in any case.
        loopview3.setItems(hour);
        loopview3.setNotLoop();
        loopview3.setTextSize(20);
        loopview3.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mHour = hour.get(index);
            }
        });
        loopview4.setItems(Min);
        loopview4.setNotLoop();
        loopview4.setTextSize(20);
        loopview4.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mMin = Min.get(index);
            }
        });

    }

    // btn_commit is also bound to commintClick, which already submits
    @OnClick({R.id.iv_back, R.id.tv_correct_time, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_correct_time:
                showPopwindow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
