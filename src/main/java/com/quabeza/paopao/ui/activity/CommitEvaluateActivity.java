/*
 * Lets the user rate a finished order and send the rating with up to three photos. initView reads
 * the order number, seller id and type from the launching Intent, and initData asks the presenter
 * for the order's goods and finish time. showGoEvaluate then fills the goods list, the delivery
 * time and one praise state per item. Taps on the rating controls, the time picker, the anonymity
 * box and the photo chooser change fields of this activity. commitEvaluate reads those fields,
 * builds a signed JSON body and a multipart image part, and passes both to the presenter, whose
 * reply arrives in onCommitResult.
 */
package com.quabeza.paopao.ui.activity;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.listener.OnDateSetListener;
import com.jzxiang.pickerview.data.Type;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.CommitEvaluateAdapter;
import com.quabeza.paopao.adapter.EvaluatePicAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.EvaluateGoodsInfoBean;
import com.quabeza.paopao.entity.GoEvaluateBean;
import com.quabeza.paopao.mvp.contract.EvaluateContract2;
import com.quabeza.paopao.mvp.presenter.EvaluatePresenter2;
import com.quabeza.paopao.utils.BitmapUtils;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.CommintEvaluateResq;
import com.quabeza.paopao.request.GoEvaluateResq;
import com.quabeza.paopao.view.CustomTextWatcher;
import com.quabeza.paopao.view.RatingBar;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.quabeza.paopao.utils.Constants;

/**
 * 页面：提交评价页面
 */
public class CommitEvaluateActivity extends BaseActivity implements OnDateSetListener, EvaluateContract2.EvaluateView {
    @BindView(R.id.iv_back)
    AppCompatImageView ivBack;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.recyleview)
    RecyclerView recyleview;
    @BindView(R.id.tv_qishou_name)
    TextView tvQishouName;
    @BindView(R.id.iv_xxx)
    ImageView ivXxx;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_man)
    TextView tvMan;
    @BindView(R.id.tv_very_good)
    TextView tvVeryGood;
    @BindView(R.id.tv_Delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_time_calibration)
    TextView tvTimeCalibration;
    @BindView(R.id.ed_content)
    EditText edContent;
    @BindView(R.id.tv_Counter)
    TextView tvCounter;
    @BindView(R.id.iv_addPic)
    ImageView ivAddPic;
    @BindView(R.id.pic_recyleview)
    RecyclerView picRecyleview;
    @BindView(R.id.tv_max)
    TextView tvMax;
    @BindView(R.id.cb_ni)
    CheckBox cbNi;
    @BindView(R.id.iv_qishou_head)
    ImageView ivQishouHead;
    @BindView(R.id.re_head)
    RelativeLayout reHead;
    private CommitEvaluateAdapter adapter;
    private LinearLayoutManager picLayoutManager;
    private EvaluatePicAdapter picAdapter;
    /**
     * Formatted as yyyy-MM-dd HH:mm:ss, from the order's finish time or the time picker;
     * commitEvaluate refuses to send while it is empty and parses it back to milliseconds.
     */
    private String deliveryTime;
    private KProgressHUD progressHud;
    private String satisfied = "3"; //满意度 1满意，3良好，5非常好
    private double serviceScore = 5.0; //服务评分 1-5
    private List<String> praiseStates = new ArrayList<>();
    private String orderNo;
    private String guardId;
    private String sellerId; //商户id
    /**
     * Order type from the Intent: "3" hides the rider block, "1" shows it, and only "1" or "2"
     * sends guardId and satisfied.
     */
    private String type;
    /**
     * "1" when the anonymity box is checked, "2" otherwise; sent as is.
     */
    private String anonymity;
    /**
     * Set by takePhoto and read back when the camera returns with request code 161.
     */
    private File cameraFile;
    private Uri cameraUri;
    /**
     * Computed once when the class loads, so every saved copy shares this suffix and gets a
     * distinct millisecond prefix in uploadPic.
     */
    private static final String photoFileName = DateUtils.formatTime(System.currentTimeMillis(), "yyyyDDmmHHmmss") + ".jpg";
    /**
     * Rebuilt by each commitEvaluate call from picFiles.
     */
    private MultipartBody.Part imagePart;
    /**
     * Dialog item order matters: index 0 opens the gallery, index 1 the camera.
     */
    final String[] photoOptions = new String[]{"相册选取", "相机拍照"};
    /**
     * Holds a content URI string for gallery picks and a file path for camera shots; Glide loads
     * either form, and its size caps the photos at three.
     */
    private List<String> picPaths = new ArrayList<>();
    // The saved copy of each picture in picPaths, at the same index.
    private List<File> picFiles = new ArrayList<>();
    /**
     * Appended in showGoEvaluate, so its indices line up with praiseStates.
     */
    private List<GoEvaluateBean.GoodsInfoBean> goodsInfoList = new ArrayList<>();
    /**
     * Static handle to the live page; onDestroy clears it only while it still points to this
     * object, so an older page closing cannot clear a newer one.
     */
    public static CommitEvaluateActivity instance;

    @Override
    protected BasePresenter getPresenter() {
        // A new EvaluatePresenter2 bound to this view; the casts in initData and commitEvaluate
        // expect mPresenter to be this type.
        return createPresenter();
    }

    @Override
    protected void initView() {
        // Assigned before anything else so other code can reach this page once the views are set
        // up.
        instance = this;
        anonymity = "2"; //初始值2，不匿名
        String shopName = getIntent().getStringExtra("shopName");

        orderNo = getIntent().getStringExtra("orderNo");
        sellerId = getIntent().getStringExtra("sellerId");
        type = getIntent().getStringExtra("type");
        // Any type other than "1" or "3" leaves the layout's own visibility.
        if ("3".equals(type)) {
            reHead.setVisibility(View.GONE);
        } else if ("1".equals(type)) {
            reHead.setVisibility(View.VISIBLE);
        }
        tvShopName.setText(shopName);
        adapter = new CommitEvaluateAdapter(R.layout.item_commit_evaluate, CommitEvaluateActivity.this);
        recyleview.setLayoutManager(new LinearLayoutManager(this));
        recyleview.setAdapter(adapter);

        //显示选择结果的List
        picLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        picAdapter = new EvaluatePicAdapter(R.layout.item_feed_pic, picPaths, this);
        picRecyleview.setLayoutManager(picLayoutManager);
        picRecyleview.setAdapter(picAdapter);
    }

    @Override
    protected void initData() {
        GoEvaluateResq resq = new GoEvaluateResq();
        resq.setToken(ImApplication.getToken());
        resq.setOrderNo(orderNo);
        resq.setIntegrateCrm("1");
        // The same "22" is passed to the sign call and to the presenter.
        String json = RequestSigner.sign(new Gson().toJson(resq), "22");
        ((EvaluatePresenter2) mPresenter).getEvaluateInfo(json, "22");
    }

    @Override
    protected void initListener() {
        edContent.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Shows the current length only, for example 12 characters gives "12/50"; it does
                // not limit the input.
                tvCounter.setText(s.toString().length() + "/50");
            }
        });
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // Kept as a float and cut to its first digit in commitEvaluate, for example 3.5
                // becomes "3".
                serviceScore = RatingCount;
            }
        });
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.iv_deleted:
                        // picPaths and picFiles are removed at the same index so the saved copy
                        // keeps matching its preview.
                        picPaths.remove(i);
                        picFiles.remove(i);
                        // Shows the limit hint again once the last photo is removed.
                        if (picPaths.size() == 0) {
                            tvMax.setVisibility(View.VISIBLE);
                        }
                        picAdapter.notifyDataSetChanged();
                        break;
                    case R.id.iv_fUrl:
                        // Opens a full-screen preview of the tapped photo from the same path the
                        // list shows.
                        final Dialog fullScreenDialog = new Dialog(CommitEvaluateActivity.this, R.style.MyDialog);
                        View inflate = View.inflate(CommitEvaluateActivity.this, R.layout.full_screen_dialog, null);
                        fullScreenDialog.setContentView(inflate);
                        ImageView ivPic = inflate.findViewById(R.id.iv_pic);
                        Glide.with(CommitEvaluateActivity.this)
                                .load(picPaths.get(i))
                                .placeholder(R.drawable.plhold)
                                .into(ivPic);

                        fullScreenDialog.show();
                        break;
                }
            }
        });
        cbNi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    anonymity = "1";
                } else {
                    anonymity = "2";
                }
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_time_calibration, R.id.tv_commint, R.id.tv_man, R.id.tv_good, R.id.tv_very_good, R.id.iv_addPic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_addPic:
                showPhotoChooser();
                break;
            case R.id.iv_back:
                finishWithResult();
                break;
            case R.id.tv_time_calibration:
                showTimePicker();
                break;
            case R.id.tv_commint:
                commitEvaluate();
                break;
            case R.id.tv_man:
                // Each of the three choices sets satisfied and gives its own button the red
                // background and white text, greying the other two.
                satisfied = "1";
                tvMan.setBackgroundResource(R.drawable.red_back_shape);
                tvMan.setTextColor(0xFFFFFFFF);
                tvGood.setTextColor(0xFF6D6B6B);
                tvVeryGood.setTextColor(0xFF6D6B6B);
                tvGood.setBackgroundResource(R.drawable.find_shape_gray);
                tvVeryGood.setBackgroundResource(R.drawable.find_shape_gray);
                break;
            case R.id.tv_good:
                satisfied = "3";
                tvGood.setBackgroundResource(R.drawable.red_back_shape);
                tvMan.setBackgroundResource(R.drawable.find_shape_gray);
                tvVeryGood.setBackgroundResource(R.drawable.find_shape_gray);
                tvGood.setTextColor(0xFFFFFFFF);
                tvMan.setTextColor(0xFF6D6B6B);
                tvVeryGood.setTextColor(0xFF6D6B6B);
                break;
            case R.id.tv_very_good:
                satisfied = "5";
                tvVeryGood.setBackgroundResource(R.drawable.red_back_shape);
                tvMan.setBackgroundResource(R.drawable.find_shape_gray);
                tvGood.setBackgroundResource(R.drawable.find_shape_gray);
                tvMan.setTextColor(0xFF6D6B6B);
                tvGood.setTextColor(0xFF6D6B6B);
                tvVeryGood.setTextColor(0xFFFFFFFF);
                break;
        }
    }

    @Override
    public void showGoEvaluate(GoEvaluateBean bean) {
        if (bean != null) {
            // finishTime is a millisecond timestamp in string form; it becomes the default
            // delivery time, so the user need not pick one.
            deliveryTime = DateUtils.formatTime(Long.parseLong(bean.getFinishTime()), "yyyy-MM-dd HH:mm:ss");
            tvDeliveryTime.setText(deliveryTime + "送达");
            adapter.setNewData(bean.getGoodsInfo());
            guardId = bean.getGuardId();
            goodsInfoList.addAll(bean.getGoodsInfo());

            // Adds one "0" per goods item, giving praiseStates the same length and order as
            // goodsInfoList.
            for (int i = 0; i < bean.getGoodsInfo().size(); i++) {
                praiseStates.add("0");
            }

        }
    }

    /**
     * Moves an item's praise state one step, "0" to "1" and "1" to "2"; any other state is left as
     * is. position must index a row that showGoEvaluate added.
     */
    public void updatePraiseState(int position, String state) {
        if ("0".equals(state)) {
            praiseStates.set(position, "1");
        } else if ("1".equals(state)) {
            praiseStates.set(position, "2");
        }
    }

    private void showTimePicker() {
        // Month, day, hour and minute wheels; the chosen time comes back through onDateSet on this
        // activity.
        TimePickerDialog build = new TimePickerDialog.Builder().setCyclic(false)
                .setCallBack(this)
                .setType(Type.MONTH_DAY_HOUR_MIN)
                .setWheelItemTextSize(16)
                .setThemeColor(Color.parseColor("#FF3333"))
                .setTitleStringId("选择开始时间")
                .build();
        build.show(getSupportFragmentManager(), "");
    }

    //时间选择回调
    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millSeconds) {
        // Replaces any earlier delivery time, including the one from the order's finish time.
        deliveryTime = DateUtils.formatTime(millSeconds, "yyyy-MM-dd HH:mm:ss");
        tvDeliveryTime.setText(deliveryTime + "送达");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultcode, Intent data) {
        super.onActivityResult(requestCode, resultcode, data);
        Bitmap bitmap = null;
        // Cancelled or failed picks are ignored, so nothing is added to either list.
        if (resultcode == RESULT_OK) {
            switch (requestCode) {
                case 160: //相册选取
                    Uri selectedImage = data.getData();
                    // Checked before anything is read, so a fourth photo only shows the limit
                    // message.
                    if (picPaths.size() < 3) {
                        ContentResolver resolver = this.getContentResolver();
                        try {

                            bitmap = MediaStore.Images.Media.getBitmap(resolver,
                                    selectedImage);
                            // The saved copy is written before the path is added; if reading the
                            // image throws, neither list changes.
                            uploadPic(bitmap);
                            tvMax.setVisibility(View.GONE);
                            picPaths.add(selectedImage + "");
                            picAdapter.notifyDataSetChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.show(this, "图片读取失败");
                        }
                    } else {
                        ToastUtils.show(this, "最多只能上传三张照片");
                    }
                    break;
                case 161: //相机拍照
                    // cameraFile was created by takePhoto, and the camera app wrote its shot into
                    // it through the URI given as EXTRA_OUTPUT.
                    String picturePath = cameraFile.getPath();
                    if (picPaths.size() < 3) {
                        bitmap = BitmapUtils.decodeFile(picturePath);
                        // An undecodable shot is skipped without a message and without changing
                        // either list.
                        if (bitmap == null) {
                            break;
                        }
                        tvMax.setVisibility(View.GONE);
                        picPaths.add(picturePath);
                        picAdapter.notifyDataSetChanged();
                        uploadPic(bitmap);
                    } else {
                        ToastUtils.show(this, "最多只能上传三张照片");
                    }
                    break;
            }
            super.onActivityResult(requestCode, resultcode, data);
        }
    }

    public void uploadPic(Bitmap bitmap) {
        // Re-encodes the bitmap as a JPEG at quality 100 in the app cache, and this copy is what
        // gets uploaded.
        File file = new File(getCacheDir(), System.currentTimeMillis() + photoFileName);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Added even if writing throws, so picFiles keeps the same length as picPaths.
        picFiles.add(file);
    }

    public void commitEvaluate() {
        // The HUD is dismissed in onCommitResult or on the missing-time check below.
        progressHud = new KProgressHUD(this);
        progressHud.setCancellable(true);
        progressHud.show();
        // An inner form holding EquipmentCode and one imageFile part per saved copy; it goes out
        // whole as the feedPic part, named after the first file or "" when no photos were added.
        MultipartBody.Builder patImgBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("EquipmentCode", "11");
        for (File file : picFiles) {
            patImgBody.addFormDataPart("imageFile", file.getName(),
                    RequestBody.create(MediaType.parse("image/*"), file));
        }
        imagePart = MultipartBody.Part.createFormData("feedPic", picFiles.isEmpty() ? "" : picFiles.get(0).getName(), patImgBody.build());

        List<EvaluateGoodsInfoBean> goodsInfoS = new ArrayList<>();
        // Pairs each goods item with its praise state by index, turning the goods id into a
        // string.
        for (int i = 0; i < goodsInfoList.size(); i++) {
            EvaluateGoodsInfoBean bean = new EvaluateGoodsInfoBean();
            bean.setGoodsId(goodsInfoList.get(i).getGoodsId() + "");
            bean.setGoodsName(goodsInfoList.get(i).getGoodsName());
            bean.setWhetherPraise(praiseStates.get(i));
            goodsInfoS.add(bean);
        }

        CommintEvaluateResq resq = new CommintEvaluateResq();

        if ("1".equals(type) || "2".equals(type)) {
            resq.setGuardId(guardId);
            resq.setSatisfied(satisfied);
        }

        // Checked after the image form is built; returning here sends nothing and leaves the HUD
        // closed.
        if (TextUtils.isEmpty(deliveryTime)) {
            progressHud.dismiss();
            ToastUtils.show(this, "请选择送达时间");
            return;
        }
        resq.setToken(ImApplication.getToken());
        resq.setIntegrateCrm("1");
        resq.setOrderNo(orderNo);
        // Keeps only the first character of the score text, for example 5.0 gives "5" and 4.5
        // gives "4".
        String score = String.valueOf(serviceScore).substring(0, 1);
        resq.setType(type);
        resq.setSellerId(sellerId);
        resq.setServiceScore(score);
        resq.setCommentContent(edContent.getText().toString().trim());
        // Turns the formatted time back into milliseconds and sends them as a string.
        resq.setDeliveryTime(DateUtils.parseTime(deliveryTime, "yyyy-MM-dd HH:mm:ss") + "");
        resq.setAnonymity(anonymity);
        resq.setGoodsInfo(goodsInfoS);
        String json = RequestSigner.sign(new Gson().toJson(resq), "22");

        ((EvaluatePresenter2) mPresenter).addComment(Constants.BASE_URL + "/uicp/qa/selfComment/addComment?token=" + ImApplication.getToken() + "&orderNo=" + orderNo + "&integrateCrm=1", json, "22", imagePart);
    }

    /**
     * 显示上传图片选择框
     */
    private void showPhotoChooser() {
        new AlertDialog.Builder(this)
                .setTitle("选择照片")
                .setItems(photoOptions,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // Choosing the camera without the CAMERA permission only asks for
                                // it with request code 1; the camera is not opened on this tap.
                                if (which == 1 && ContextCompat.checkSelfPermission(CommitEvaluateActivity.this, android.Manifest.permission.CAMERA)
                                        != PackageManager.PERMISSION_GRANTED) {
                                    //没有权限，向系统申请该权限
                                    ActivityCompat.requestPermissions(CommitEvaluateActivity.this, new String[]{android.Manifest.permission.CAMERA}, 1);

                                } else {
                                    if (which == 0) {
                                        pickFromGallery();
                                        dialog.dismiss();
                                    } else if (which == 1) {
                                        takePhoto();
                                        dialog.dismiss();
                                    }
                                }
                            }
                        }).create().show();
    }

    private void pickFromGallery() {
        Intent picture = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        picture.setType("image/*");
        picture.setAction(Intent.ACTION_GET_CONTENT);
        picture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        picture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(picture, 160);
    }

    private void takePhoto() {
        String photo = System.currentTimeMillis() + "";
        //用于保存调用相机拍照后所生成的文件
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Each shot gets its own timestamp-named file in the external cache, created empty before
        // the camera app writes into it.
        cameraFile = new File(getExternalCacheDir(), photo + ".jpg");
        try {
            if (cameraFile.exists()) {
                cameraFile.delete();
            }
            cameraFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri，进行封装
            cameraUri = FileProvider.getUriForFile(this, "com.quabeza.paopao.fileprovider", cameraFile);
        } else {
            cameraUri = Uri.fromFile(cameraFile);
        }

        takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        takeIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        takeIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // 161 is the request code onActivityResult treats as a camera result.
        startActivityForResult(takeIntent, 161);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.commit_evaluate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to views in the content view.
        ButterKnife.bind(this);
    }

    protected EvaluatePresenter2 createPresenter() {
        return new EvaluatePresenter2(this);
    }

    @Override
    public void onCommitResult(String result) {
        // Dismisses the HUD that commitEvaluate opened, then shows the server's message and closes
        // the page.
        progressHud.dismiss();
        ToastUtils.show(this, result);
        finishWithResult();
    }

    private void finishWithResult() {
        // The caller gets RESULT_OK whether the page closes after a commit or through back.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here, so it always ends up in finishWithResult.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

}
