/*
 * Shows a rating form for a finished takeout order and sends the finished review to the server.
 * initData sends an encoded detail request built from the stored token and the intent's order
 * number, and bindData fills the courier and shop views from the reply. Four star bars each keep
 * an integer score and a preset phrase. The photo dialog leaves a downscaled image file in
 * cameraFile, and the time popup can replace finishTime. commit packs all of this into multipart
 * text parts plus the optional image and hands them to the presenter; bindData must have run
 * first, because commit and the time popup use the shop id and finishTime it sets.
 */
package com.quabeza.paopao.ui.personal.comment.goComm;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.format.DateFormat;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.request.DetailsReqs;
import com.quabeza.paopao.bean.response.personal.comment.DetailsResp;
import com.quabeza.paopao.event.RefreshEvent;
import com.quabeza.paopao.ui.personal.comment.goComm.mvp.CommentContract;
import com.quabeza.paopao.ui.personal.comment.goComm.mvp.CommentPresenter;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.CameraUtils;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.ImageUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.ContainsEmojiEditText;
import com.weigan.loopview.LoopView;
import com.weigan.loopview.OnItemSelectedListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import com.quabeza.paopao.utils.Constants;

/**
 * Description:外卖
 */
public class CommentTakeoutActivity extends BaseActivity<CommentPresenter> implements CommentContract.View,
        View.OnClickListener {
    /**
     * These Butter Knife annotations tie each field to a view id in the layout; rbarPoster is the
     * courier's star bar and feeds mGuardRating and mGuardTarge.
     */
    @BindView(R.id.rbar_poster)
    SimpleRatingBar rbarPoster;
    @BindView(R.id.tv_post_name)
    AppCompatTextView tvPostName;
    @BindView(R.id.tv_shop_name)
    AppCompatTextView tvShopName;
    @BindView(R.id.tv_send_time)
    AppCompatTextView tvSendTime;
    @BindView(R.id.iv_guard_ico)
    AppCompatImageView ivGuardIco;
    @BindView(R.id.iv_shop_icon)
    AppCompatImageView ivShopIcon;
    @BindView(R.id.rbar_shop)
    SimpleRatingBar rbarShop;
    @BindView(R.id.rbar_pack)
    SimpleRatingBar rbarPack;
    @BindView(R.id.rbar_taste)
    SimpleRatingBar rbarTaste;
    /**
     * Courier section, hidden by bindData when the order has no courier.
     */
    @BindView(R.id.ll_guard_msg)
    LinearLayout llGuardMsg;

    /**
     * Free-text review; when left empty, commit builds the review text from the shop, pack and
     * taste phrases instead.
     */
    @BindView(R.id.et_comment)
    ContainsEmojiEditText etComment;

    /**
     * Tapping it opens the photo choice dialog, and it later shows the picked or captured picture.
     */
    @BindView(R.id.img_comment_photo)
    AppCompatImageView imgCommentPhoto;


    /**
     * Built non-cancellable in initView; the presenter drives it through showProgress and
     * hidenProgress.
     */
    private KProgressHUD kProgressHUD;

    /**
     * Read from shared preferences with an empty default; used for both the detail request and
     * commit.
     */
    private String token;
    private String orderNo;
    private DetailsResp data;
    /**
     * Set in bindData and sent by commit as the shop number part.
     */
    private String shopId;

    /**
     * Stays null when the detail reply has no courier, because bindData only sets it in the
     * courier branch.
     */
    private String guardId;//跑腿id

    /**
     * Built on the first showPopwindow call and kept for later calls.
     */
    private PopupWindow window;
    /**
     * Both lists are cleared and refilled each time the popup opens; the wheel listeners index
     * into them.
     */
    private List<String> hour = new ArrayList<>();
    private List<String> Min = new ArrayList<>();

    /**
     * Delivery time as decimal text that Long.parseLong must accept; it comes from the reply and
     * is replaced by Date.getTime millis when the user confirms a new time, then is sent as the
     * send time part.
     */
    private String finishTime;

    /**
     * Both stay null until the user scrolls the matching wheel, and the popup's confirm button
     * ignores the choice while either is null.
     */
    private String mHour;
    private String mMin;
    /**
     * Holds the HH:mm text for display, and after a confirm the full yyyy-MM-dd HH:mm string;
     * commit's local of the same name hides it.
     */
    private String sendTime;

    /**
     * All scores start at five, matching the five-star default phrases below, until a bar listener
     * overwrites them.
     */
    private int dataRating =5;
    private int mPackRating=5;
    private int mTasteRating=5;
    private int mGuardRating=5;

    /**
     * commit sends mGuardTarge and dataTarge as their own parts and joins dataTarge, mPackTarge
     * and mTasteTarge as the fallback review; mGuardTarge is never part of that fallback.
     */
    private String mGuardTarge="准时送达，穿着专业，服务态度很好，";
    private String dataTarge = "分量足，态度好，";
    private String mPackTarge = "包装精美，";
    private String mTasteTarge = "味道好，干净卫生，";
    private String mTalk = "";

    /**
     * Last bitmap decoded in onActivityResult.
     */
    private Bitmap mtalkImage;

    /**
     * Target width and height in pixels that the sample size is computed against.
     */
    private static final int ICON_WIDTH_AND_HEIGHT = 500;
    /**
     * File that commit uploads; after a pick it points to the file ImageUtil.getImageFile wrote,
     * not the raw capture. mPrevCameraFile keeps the earlier value so a cancelled capture can
     * restore it.
     */
    private File cameraFile = null;
    private File mPrevCameraFile = null;

    /**
     * 拍照与从相册中选择照片的请求码
     */
    protected static final int CODE_CAMERA_REQUEST = 0x31;
    protected static final int CODE_GALLERY_REQUEST = 0x32;
    /**
     * Photo choice dialog made in photoDialog and dismissed from onClick, so onClick relies on
     * photoDialog having run.
     */
    private AlertDialog builder;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_comment;
    }

    @Override
    protected void initView() {
        kProgressHUD = new KProgressHUD(this);
        // Not cancellable, so the user cannot dismiss it while a request is running.
        kProgressHUD.setCancellable(false);
    }

    @Override
    protected void initData() {
        // The request is turned into JSON, encoded by DeCodeUtil, and passed to the presenter
        // together with the same second argument used for encoding.
        token = (String) SPUtil.getData(this, "token", "");
        orderNo = getIntent().getStringExtra("orderNo");
        DetailsReqs detailsReqs = new DetailsReqs();
        detailsReqs.setToken(token);
        detailsReqs.setOrderNo(orderNo);
        detailsReqs.setTypes("1");
        String encode = DeCodeUtil.encode(new Gson().toJson(detailsReqs), "22");
        mPresenter.getDetails(encode, "22");
    }

    @Override
    protected void initListener() {

        // The courier phrase is picked by exact star count, so each of the five whole values has
        // its own wording.
        rbarPoster.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                // A zero rating is pushed back to one star. The checks below then use one star as
                // the rating.
                if (rating==0){
                    simpleRatingBar.setRating(1);
                    rating = 1;
                }
                // Only whole values from one to five match; a fractional rating would keep the
                // previous phrase while the cast below still truncates it, so 2.5 would store 2.
                if (rating==1){
                    mGuardTarge="配送超时，无法沟通，服务态度差，";
                }
                if (rating==2){
                    mGuardTarge="配送慢，菜品翻洒，服务态度一般，";
                }
                if (rating==3){
                    mGuardTarge="菜品完好，提前送达，服务态度较好，";
                }
                if (rating==4){
                    mGuardTarge="准时送达，衣着整洁，服务态度好，";
                }
                if (rating==5){
                    mGuardTarge="准时送达，穿着专业，服务态度很好，";
                }
                // The float rating is cast down to the integer score that commit sends.
                mGuardRating = (int) rating;
            }
        });
        rbarShop.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                if (rating==0){
                    simpleRatingBar.setRating(1);
                    rating = 1;
                }
                // Shop ratings of one to three use the low phrase and four or five the high one;
                // for example, four stars sets the "分量足" wording and dataRating to 4.
                if (rating<=3) {
                    dataTarge = "态度较差，菜品分量不足，";
                }else if (rating>3&&rating<=5){
                    dataTarge = "分量足，态度好，";
                }
                dataRating = (int) rating;
            }
        });
        rbarPack.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                if (rating==0){
                    simpleRatingBar.setRating(1);
                    rating = 1;
                }
                // Same split as the shop bar: three stars or fewer gives the plain-packaging
                // phrase.
                if (rating<=3) {
                    mPackTarge = "包装简陋，";
                }else if (rating>3&&rating<=5){
                    mPackTarge = "包装精美，";
                }
                mPackRating = (int) rating;
            }
        });
        rbarTaste.setOnRatingBarChangeListener(new SimpleRatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
                if (rating==0){
                    simpleRatingBar.setRating(1);
                    rating = 1;
                }
                // Same split: three stars or fewer gives the poor-taste phrase, four or five the
                // good one.
                if (rating<=3) {
                    mTasteTarge = "味道一般，食材不新鲜，";
                }else if (rating>3&&rating<=5){
                    mTasteTarge = "味道好，干净卫生，";
                }
                mTasteRating = (int) rating;
            }
        });

        // Each tap builds a new choice dialog through photoDialog.
        imgCommentPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                photoDialog();

            }
        });
    }

    @Override
    protected CommentPresenter onCreatePresenter() {
        return new CommentPresenter(this);
    }

    @Override
    public void bindData(DetailsResp data) {
        // Called by the presenter with the detail reply; it records the ids and time that commit
        // and the time popup read later.
        this.data = data;
        shopId = data.getShopId();
        // A null courier id hides the whole courier block, leaving guardId null.
        if (data.getGuardId() == null) {
            llGuardMsg.setVisibility(View.GONE);
        } else {
            guardId = data.getGuardId();
            // Image URLs are the base image URL plus the relative path from the reply, cropped to
            // a circle, with a placeholder shown until the load finishes.
            Glide.with(this).load(Constants.BASE_IMAGE_URL + data.getGuardImage())
                    .bitmapTransform(new CropCircleTransformation(this))
                    .dontAnimate().placeholder(R.mipmap.icon_user_icon).into(ivGuardIco);
            tvPostName.setText(data.getRealName());
        }

        Glide.with(this).load(Constants.BASE_IMAGE_URL + data.getShopIcon())
                .bitmapTransform(new CropCircleTransformation(this))
                .dontAnimate().placeholder(R.mipmap.mbitmap).into(ivShopIcon);
        tvShopName.setText(data.getShopName());
        finishTime = data.getFinishTime();
        // finishTime must be numeric text, since Long.parseLong throws otherwise, and only its
        // hour and minute are shown.
        sendTime = DateUtil.longToString(Long.parseLong(finishTime), "HH:mm");
        tvSendTime.setText("送达时间：" + sendTime);

    }

    @Override
    public void commit() {
        // Typed text wins; with an empty box and ratings of shop 2, pack 5 and taste 4, the review
        // becomes the low shop phrase, then "包装精美，", then "味道好，干净卫生，".
        if(!"".equals(etComment.getText().toString())){
            mTalk = etComment.getText().toString();
        }else {
            mTalk = dataTarge+mPackTarge+mTasteTarge;
        }
        // Each field becomes a text/plain part, with the numeric scores sent as their decimal
        // strings.
        RequestBody type= RequestBody.create(MediaType.parse("text/plain"), "0");
        RequestBody shopNum = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(shopId));
        RequestBody shopScore = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(dataRating));
        RequestBody expreNum = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(guardId));
        RequestBody expreScore = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mGuardRating));
        RequestBody talkContent=RequestBody.create(MediaType.parse("text/plain"),mTalk);
        RequestBody proTarge = RequestBody.create(MediaType.parse("text/plain"), dataTarge);
        RequestBody guardTarge = RequestBody.create(MediaType.parse("text/plain"), mGuardTarge);
        RequestBody packScore = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mPackRating));
        RequestBody tasteScore = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(mTasteRating));
        // Carries finishTime, so a time the user corrected in the popup is the one sent.
        RequestBody sendTime = RequestBody.create(MediaType.parse("text/plain"), finishTime);

        // 创建 MultipartBody.Part
        MultipartBody.Part partBody = null;

        // 判断是否选择了图片
        if (cameraFile!= null) {
            // The image part exists only when a photo was chosen; otherwise a null part is passed,
            // and the file goes out under the form field name "multipartFile".
            RequestBody ImageBody = RequestBody.create(MediaType.parse("multipart/form-data"), cameraFile);
            partBody = MultipartBody.Part.createFormData("multipartFile", cameraFile.getName(), ImageBody);
        }

        // The arguments are positional, so their order must match the presenter's commitCommont
        // parameters.
        mPresenter.commitCommont(token,orderNo,type,shopNum,shopScore,expreNum,expreScore,talkContent,guardTarge,proTarge,packScore,tasteScore,sendTime,partBody);
    }

    @Override
    public void onSuccessed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Tells subscribers to refresh before this screen closes.
        EventBus.getDefault().post(new RefreshEvent(true));
        finish();
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toLogin() {
        // Sends the user to the login screen and closes this one so it is not left on the back
        // stack.
        Toast.makeText(this, "登录信息改变，请重新登录", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(CommentTakeoutActivity.this, LoginActivity.class));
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

    /**
     * Butter Knife routes the back, change time and submit buttons here by view id.
     */
    @OnClick({R.id.btn_commit, R.id.iv_comment_back, R.id.tv_change_time})
    public void onClidk(View view) {
        switch (view.getId()) {
            case R.id.iv_comment_back:
                onBackPressed();
                break;
            case R.id.tv_change_time:
                showPopwindow();
                break;
            case R.id.btn_commit:
                commit();
                break;
        }
    }

    //dialog中的点击事件
    @Override
    public void onClick(View v) {
        // The activity is the click listener set on the three dialog rows in photoDialog.
        switch (v.getId()) {
            case R.id.tv_album: // 从相册里面取照片
                CameraUtils.openPhotos(this,CODE_GALLERY_REQUEST);
                builder.dismiss();
                break;
            case R.id.tv_photograph: // 调用相机拍照
                // Without camera permission it requests it with code 1, and
                // onRequestPermissionsResult finishes the capture once permission is granted.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                    ActivityCompat.requestPermissions(this,new String[]{Manifest.permission.CAMERA},1);
                }else{
                    // The file name is the current time to the second plus .jpg, placed in the
                    // external storage root.
                    String imageName = DateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA))+".jpg";
                    // The earlier file is saved first so onActivityResult can restore it if the
                    // capture is cancelled.
                    mPrevCameraFile = cameraFile;
                    cameraFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" +imageName);
                    CameraUtils.openCamera(this,CODE_CAMERA_REQUEST,cameraFile);// 调用相机拍照
                    builder.dismiss();
                }
                break;
            case R.id.tv_cancel: // 取消
                builder.dismiss();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Repeats the capture steps from onClick once code 1 is granted; an empty results array,
        // from an interrupted request, counts as a refusal.
        if (requestCode ==1) {
            // 请求被中断时grantResults数组为空  //申请成功，可以拍照
            if (grantResults.length > 0 && grantResults[0]==PackageManager.PERMISSION_GRANTED ) {
                String imageName = DateFormat.format("yyyyMMddhhmmss", Calendar.getInstance(Locale.CHINA))+".jpg";
                mPrevCameraFile = cameraFile;
                cameraFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" +imageName);
                CameraUtils.openCamera(this,CODE_CAMERA_REQUEST ,cameraFile);// 调用相机拍照
                builder.dismiss();
            }else { //申请失败
                Toast.makeText(this, "没有相机权限，无法拍照", Toast.LENGTH_SHORT).show();
            }

        }else {
            super.onRequestPermissionsResult(requestCode,permissions,grantResults);
        }
    }

    /**
     * 选择完成后回调事件，这个方法可以认为是从Camera和Gallery的伪回调.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled capture puts back the previous file, so an earlier picture is still the one
        // uploaded.
        if (resultCode == RESULT_CANCELED && requestCode == CODE_CAMERA_REQUEST) {
            cameraFile = mPrevCameraFile;
        }
        if(resultCode != RESULT_CANCELED){
            switch (requestCode) {
                case CODE_CAMERA_REQUEST:
                    if (cameraFile!=null) {
                        String uri = cameraFile.toString();
                        BitmapFactory.Options option = new BitmapFactory.Options();
                        option.inJustDecodeBounds = true;
                        // This pass fills only outWidth and outHeight, so the real decode below
                        // can be sampled down.
                        BitmapFactory.decodeFile(uri, option);

                        // 动态计算获取采样率
                        int reqWidth = ICON_WIDTH_AND_HEIGHT;
                        int reqHeight = ICON_WIDTH_AND_HEIGHT;
                        // ImageUtil computes the sample size from those bounds and the 500-pixel
                        // target.
                        option.inSampleSize = ImageUtil.calculateInSampleSize(option, reqWidth, reqHeight);

                        option.inSampleSize = ImageUtil.calculateInSampleSize(option, ICON_WIDTH_AND_HEIGHT, ICON_WIDTH_AND_HEIGHT);
                        // Second pass decodes the pixels at the reduced sample size.
                        option.inJustDecodeBounds = false;
                        mtalkImage = BitmapFactory.decodeFile(uri, option);
                        // cameraFile now points at the file ImageUtil writes from the decoded
                        // bitmap, which is what commit uploads.
                        cameraFile = ImageUtil.getImageFile(mtalkImage);
                        Glide.with(this ).load(cameraFile).into(imgCommentPhoto);
                    }
                    break;
                case CODE_GALLERY_REQUEST:
                    // Only paths ending in the listed jpg, jpeg or png spellings are used; any
                    // other path, or a null one, leaves the current picture unchanged.
                    String path = CameraUtils.getPhotoPathByLocalUri(this, data);
                    if (path != null && (path.endsWith(".jpg") || path.endsWith(".png")
                            || path.endsWith(".PNG") || path.endsWith(".jpeg") || path.endsWith(".JPEG") || path.endsWith(".JPG"))) {

                        BitmapFactory.Options option = new BitmapFactory.Options();
                        option.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(path, option);

                        // 动态计算获取采样率
                        int reqWidth = ICON_WIDTH_AND_HEIGHT;
                        int reqHeight = ICON_WIDTH_AND_HEIGHT;
                        option.inSampleSize = ImageUtil.calculateInSampleSize(option, reqWidth, reqHeight);

                        option.inJustDecodeBounds = false;
                        mtalkImage = BitmapFactory.decodeFile(path, option);
                        // The uploaded file is built from ImageUtil.getSmallBitmap(path), not from
                        // the sampled mtalkImage above.
                        Bitmap bitmap = ImageUtil.getSmallBitmap(path);
                        cameraFile = ImageUtil.getImageFile(bitmap);
                        Glide.with(this ).load(cameraFile).into(imgCommentPhoto);
                    }
                    break;
            }
        }
    }

    /**
     * 去选择图片的对话框
     */
    private void photoDialog(){
        // The dialog is shown before its window gets the inflated choice layout as content.
        builder = new AlertDialog.Builder(CommentTakeoutActivity.this,R.style.Dialog).create();
        builder.show();
        Window dialogWindow = builder.getWindow();
        View view = View.inflate(this, R.layout.dialog_choicephoto, null);
        TextView tv_album =  view.findViewById(R.id.tv_album);
        tv_album.setOnClickListener(this);
        TextView tv_photograph = view.findViewById(R.id.tv_photograph);
        tv_photograph.setOnClickListener(this);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        assert dialogWindow != null;
        dialogWindow.setContentView(view);
        dialogWindow.setWindowAnimations(2000);
        dialogWindow.setGravity(Gravity.BOTTOM); //设置窗口显示位置在底部
        //获得窗体的宽高
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();
        //设置窗体宽度
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Setting the width to the full display width makes the bottom-anchored dialog span the
        // screen.
        p.width = d.getWidth();
        dialogWindow.setAttributes(p);
    }

    /**
     * 选择时间的Popwindow
     */
    private void showPopwindow() {
        // Hours run 00 to 23; minutes run 00 to 55 in steps of five plus a final 59, giving 13
        // entries.
        hour.clear();
        Min.clear();
        for (int i = 0; i < 24; i++) {
            hour.add(String.format("%02d", i));
        }
        for (int i = 0; i < 60; i += 5) {
            Min.add(String.format("%02d", i));
        }
        Min.add("59");
        // The date part of the original delivery time is kept, so only the hour and minute can
        // change.
        String date = DateUtil.longToString(Long.parseLong(finishTime), "yyyy-MM-dd");
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_time_popwindow, null);
        Button pop_cancel = view.findViewById(R.id.pop_cancel);
        Button pop_confirm = view.findViewById(R.id.pop_confirm);
        LoopView loopView1 = view.findViewById(R.id.loopview1);
        LoopView loopView2 = view.findViewById(R.id.loopview2);
        // The popup is built only once, so later calls reuse the first window.
        if (window == null) {
            window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, getWindow().getDecorView().getHeight() / 3);
        }
        window.setFocusable(true);
        window.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorPrimary)));
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        // Shown at the bottom of the screen, anchored to the rl_correct_time view.
        window.showAtLocation((View) findViewById(R.id.rl_correct_time), Gravity.BOTTOM, 0, 0);
        pop_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        pop_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With hour 14 and minute 35 chosen, sendTime becomes the kept date plus " 14:35",
                // which is parsed back into millis for finishTime.
                if (null != mHour && null != mMin) {
                    sendTime = date + " " + mHour
                            + ":" + mMin;
                    finishTime = String.valueOf(DateUtil.stringToDate(sendTime, "yyyy-MM-dd HH:mm").getTime());

                    tvSendTime.setText("送达时间：" + mHour + ":" + mMin);
                    // The red text marks the time as changed by the user.
                    tvSendTime.setTextColor(Color.RED);
                }
                window.dismiss();
            }
        });
        // The wheels do not wrap around, so the list ends stop scrolling.
        loopView1.setItems(hour);
        loopView1.setNotLoop();
        loopView1.setTextSize(20);
        loopView1.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // The chosen text is kept as it is, for example "07", so it fits the HH:mm
                // pattern.
                mHour = hour.get(index);
            }
        });
        loopView2.setItems(Min);
        loopView2.setNotLoop();
        loopView2.setTextSize(20);
        loopView2.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                mMin = Min.get(index);
            }
        });
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }


}
