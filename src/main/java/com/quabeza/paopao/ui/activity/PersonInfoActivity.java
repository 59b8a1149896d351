/*
 * Runs the signed-in user's profile screen. On start it reads a token, builds a signed request and
 * asks the presenter for user info, and the reply fills in the nickname, round avatar, WeChat row
 * and password button label. An avatar change goes through a chooser that either opens a content
 * picker (request 160) or, once camera permission is granted, has the camera write into a cache
 * file (request 161). onActivityResult shows the picked image and passes a decoded bitmap to
 * uploadAvatar, which writes a JPEG and sends it as multipart. Nickname edits and WeChat unbinding
 * also build signed requests for the presenter, whose callbacks show toasts. photoFile is saved
 * across activity recreation so a camera result can still find its file.
 */
package com.quabeza.paopao.ui.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.MineUserInfoResp;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.mvp.contract.UserInfoContract;
import com.quabeza.paopao.mvp.presenter.UserInfoPresenter;
import com.quabeza.paopao.bean.response.personal.RegisterResp;
import com.quabeza.paopao.bean.request.UnregisterWechatReqs;
import com.quabeza.paopao.bean.request.UpdateReqs;
import com.quabeza.paopao.utils.BitmapUtils;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.view.ContainsEmojiEditText;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import com.quabeza.paopao.utils.Constants;

public class PersonInfoActivity extends BaseActivity implements UserInfoContract.PersonInfoView {

    @BindView(R.id.iv_person_detail_uicon)
    AppCompatImageView headImage;

    @BindView(R.id.tv_person_detail_uname)
    AppCompatTextView mTvUsername;

    @BindView(R.id.person_detail_wechat)
    LinearLayout personDetailWechat;
    @BindView(R.id.person_detail_change_pw)
    AppCompatTextView personDetailChangePw;

    /**
     * Target of the current camera capture. It is written in onSaveInstanceState and restored in
     * onCreate, so request 161 can still read it if the activity was recreated while the camera
     * app was open.
     */
    private File photoFile;
    private Uri photoUri;

    /**
     * Both are static and set in initData to 35dp converted to pixels for the current screen.
     */
    private static int iconWidth;
    private static int iconHeight;

    private String nickName;

    /**
     * Static and final, so it is formatted once, when the class is first loaded. Every capture and
     * every upload in the same process reuses this one name; openCamera deletes and recreates the
     * file each time.
     */
    private static final String photoFileName = DateUtils.formatDate(System.currentTimeMillis(), "yyyyDDmmHHmmss") + ".jpg";

    /**
     * Read once in initData. Every request built on this screen embeds this value.
     */
    private String token;

    private String iconUrl;

    private String phone;

    private KProgressHUD progressHud;
    /**
     * Copied from the user-info reply. "1" decides both the password button label and the flag
     * passed to ForgetPwActivity.
     */
    private String isPassword;
    /**
     * Passed as raw intent flags to ForgetPwActivity: 1 when the user already has a password, 0
     * when not.
     */
    private int flagSetValue = 1;
    private int flagNone = 0;

    /**
     * Index 0 is the gallery and index 1 is the camera. The which checks in showAvatarDialog
     * depend on this order.
     */
    final String[] dialogItems = {"相册选取", "相机拍照"};
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Restores the capture file path stored in onSaveInstanceState, so that case 161 in
        // onActivityResult has a file to read.
        if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
            photoFile = new File(savedInstanceState.getString("photoFile"));
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        progressHud = new KProgressHUD(PersonInfoActivity.this);
        progressHud.setCancellable(false);
    }

    @Override
    protected void initData() {
        // Both sizes come out the same, for example 35dp × 3.0 density = 105px.
        iconWidth = DensityUtils.dp2px(PersonInfoActivity.this, 35);
        iconHeight = DensityUtils.dp2px(PersonInfoActivity.this, 35);
        token = ImApplication.getToken();
        // Called after token is assigned, because the request body carries it.
        requestUserInfo();
    }

    @Override
    protected void initListener() {

    }

    protected UserInfoPresenter createPresenter() {
        return new UserInfoPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_person_detail;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.iv_person_detail_back)
    public void goBack(View v) {
        onBackPressed();
    }

    @OnClick(R.id.person_detail_usericon)
    public void setUserIconClick(View view) {
        showAvatarDialog();
    }

    private void showAvatarDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PersonInfoActivity.this);
        builder.setTitle("选择照片");
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Camera permission gates only the camera item. After a grant,
                // onRequestPermissionsResult calls openCamera.
                if (which == 0) {
                    openGallery();
                    dialog.dismiss();
                } else if (ContextCompat.checkSelfPermission(PersonInfoActivity.this ,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 must match the check in onRequestPermissionsResult. That
                    // method opens the camera once permission is granted.
                    ActivityCompat.requestPermissions(PersonInfoActivity.this, new String[]{Manifest.permission.CAMERA} ,1);
                } else {
                    if (which == 0) {
                        openGallery();
                        dialog.dismiss();
                    } else if (which == 1) {
                        openCamera();
                        dialog.dismiss();
                    }
                }
            }
        };
        builder.setItems(dialogItems, listener).create().show();
    }

    @OnClick(R.id.person_detail_username)
    public void setUserNameClick(View view) {
        showNicknameDialog();
    }

    @OnClick(R.id.person_detail_change_pw)
    public void changePWClick(View view) {
        openChangePassword();
    }

    @OnClick(R.id.person_detail_settled)
    public void shopSettled(View view) {
        onShopSettled();
    }

    @OnClick(R.id.person_detail_wechat)
    public void wechatStatus(View view) {
        showUnbindDialog();
    }

    /**
     * The lint suppression is needed because setFlags receives the plain ints flagSetValue or
     * flagNone rather than Intent flag constants.
     */
    @SuppressLint("WrongConstant")
    private void openChangePassword() {
        Intent intent = new Intent(PersonInfoActivity.this, ForgetPwActivity.class);
        if ("1".equals(isPassword) ) {
            intent.setFlags(flagSetValue);
        } else {
            intent.setFlags(flagNone);
        }
        startActivity(intent);
    }

    /**
     * Request code 1 is the camera request from showAvatarDialog. A denial asks again straight
     * away unless the request was cancelled or permanently refused; any other code goes to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else if (grantResults.length > 0 && ActivityCompat.shouldShowRequestPermissionRationale(
                    PersonInfoActivity.this, Manifest.permission.CAMERA)) {
                ActivityCompat.requestPermissions(PersonInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Holds the last bitmap decoded from a pick or a capture, which is handed to uploadAvatar.
     */
    private Bitmap avatarBitmap;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture returns here, before data or photoFile are used.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 160:
                // Case 160 comes from openGallery. getBitmap decodes the chosen image at its full
                // size for uploading, while Glide loads the same URI separately for the circular
                // display.
                Uri uri = data.getData();
                ContentResolver cr = this.getContentResolver();
                try {
                    avatarBitmap = MediaStore.Images.Media.getBitmap(cr, uri);

                    Glide.with(PersonInfoActivity.this)
                            .load(data.getData())
                            .bitmapTransform(new CropCircleTransformation(PersonInfoActivity.this))
                            .placeholder(R.drawable.user_head_back)
                            .into(headImage);

                    // Reached only if decoding did not throw. On IOException nothing is uploaded
                    // and the view keeps whatever Glide loaded.
                    uploadAvatar(avatarBitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 161:

                // Case 161 reads from photoFile, set by openCamera or restored in onCreate, rather
                // than from data. With EXTRA_OUTPUT, the camera writes the photo into that file.
                String fileName = photoFile.getPath();
                // Both caches are skipped because every capture reuses the same path. A cached
                // entry for that path would show the previous photo.
                Glide.with(PersonInfoActivity.this)
                        .load(fileName)
                        .bitmapTransform(new CropCircleTransformation(PersonInfoActivity.this))
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.user_head_back)
                        .into(headImage);
                avatarBitmap = BitmapUtils.decodeFile(fileName);
                uploadAvatar(avatarBitmap);
                break;
            default:
                break;
        }
    }

    private void openGallery() {
        Intent intentFromGallery = new Intent(
                Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        intentFromGallery.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentFromGallery.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // 160 must match the case in onActivityResult.
        startActivityForResult(intentFromGallery, 160);
    }

    private void openCamera() {
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // 存储照片文件
        photoFile = new File(getExternalCacheDir(), photoFileName);
        try {
            // Deleting and recreating the file leaves an empty file for the camera to fill, so old
            // photo data is not left behind.
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(PersonInfoActivity.this, "com.quabeza.paopao.fileprovider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }

        intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // These grants let the camera app write to the content URI.
        intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intentFromCapture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        // 161 must match the case in onActivityResult.
        startActivityForResult(intentFromCapture, 161);
    }

    private void showNicknameDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(PersonInfoActivity.this);
        final ContainsEmojiEditText etInputName = new ContainsEmojiEditText(this);

        etInputName.setGravity(Gravity.CENTER_HORIZONTAL);

        builder.setTitle("修改昵称")
                .setView(etInputName)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    nickName = etInputName.getText().toString();
                    // An empty entry only shows a toast and sends nothing. Otherwise the label is
                    // updated at once, before the server has answered.
                    if (TextUtils.isEmpty(nickName)) {
                        ToastUtils.show(PersonInfoActivity.this, "昵称为空");
                        dialog.dismiss();
                    } else {
                        mTvUsername.setText(nickName);
                        updateNickname(nickName);
                        dialog.dismiss();
                    }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * Builds a RegisterResp.Data carrying the token, a constant "1", and the latitude and
     * longitude strings stored in SPUtil. It serialises this with Gson, signs the JSON together
     * with code "22", and passes the signed string and the code to the presenter. The answer
     * arrives in showUserInfo.
     */
    public void requestUserInfo() {
        RegisterResp.Data data = new RegisterResp.Data();
        data.setToken(token);
        data.setIntegrateCrm("1");
        data.setLatitude(SPUtil.getInstance().getString("latitude"));
        data.setLongitude(SPUtil.getInstance().getString("longitude"));
        String requestString = gson.toJson(data);
        String requestCode = "22";
        // The presenter receives the signed output of RequestSigner.sign, not the raw JSON.
        String getUserInfoMd5 = RequestSigner.sign(requestString, requestCode);
        ((UserInfoPresenter)mPresenter).getUserInfo(getUserInfoMd5, requestCode);
    }

    /**
     * Follows the same build, serialise, sign and send pattern as requestUserInfo, with code "22".
     * Here the body carries the new nickname, the token and two constant "1" fields.
     */
    public void updateNickname(String nickname) {
        UpdateReqs reqs = new UpdateReqs();
        reqs.setNickName(nickname);
        reqs.setToken(token);
        reqs.setType("1");
        reqs.setIntegrateCrm("1");
        String requestString = gson.toJson(reqs);
        String requestCode = "22";
        String getUserInfoMd5 = RequestSigner.sign(requestString, requestCode);
        ((UserInfoPresenter)mPresenter).updateUserInfo(getUserInfoMd5, requestCode);
    }

    public void uploadAvatar(Bitmap bitmap) {
        // 创建一个File，用来保存从Bitmap压缩下来的图片数据
        File created = new File(Environment.getExternalStorageDirectory(), photoFileName);

        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(
                    new FileOutputStream(created));
            // 压缩并输出
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, a toast is shown and the method returns, so nothing is uploaded.
            ToastUtils.show(PersonInfoActivity.this, "头像保存失败");
            return;
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The whole written file becomes the request body.
        RequestBody requestBody = RequestBody.create(
                MediaType.parse("multipart/form-data"),
                created
        );

        // The form field name is "userIcon", and the part carries the file's name, for example the
        // timestamp name followed by .jpg.
        MultipartBody.Part head = MultipartBody.Part.createFormData("userIcon", created.getName(), requestBody);

        ((UserInfoPresenter)mPresenter).uploadUserIcon(token, "1", "2", head);
    }

    /**
     * 显示用户信息
     *
     * @param mineUserInfoResp
     */
    @Override
    public void showUserInfo(MineUserInfoResp mineUserInfoResp) {
        mTvUsername.setText(mineUserInfoResp.getMemInfoResult().getNickName());

        phone = mineUserInfoResp.getMemInfoResult().getPhone();

        // Avatars on the two WeChat hosts are already full URLs. Any other value is treated as a
        // path under Constants.BASE_IMAGE_URL. For example, "a/b.jpg" becomes BASE_IMAGE_URL +
        // "a/b.jpg".
        if (mineUserInfoResp.getMemInfoResult().getUserIcon().contains("http://wx.qlogo.cn")
                || mineUserInfoResp.getMemInfoResult().getUserIcon().contains("http://thirdwx.qlogo.cn")) {
            iconUrl = mineUserInfoResp.getMemInfoResult().getUserIcon();
        } else {
            iconUrl = Constants.BASE_IMAGE_URL + mineUserInfoResp.getMemInfoResult().getUserIcon();
        }

        Glide.with(this).load(iconUrl).dontAnimate().bitmapTransform(new CropCircleTransformation(this)).placeholder(R.drawable.user_head_back).into(headImage);

        // The WeChat row is shown only when the reply's WeChat field is exactly "1". Null or any
        // other value hides it.
        if ("1".equals(mineUserInfoResp.getMemInfoResult().getWeChat())) {
            personDetailWechat.setVisibility(View.VISIBLE);
        } else {
            personDetailWechat.setVisibility(View.GONE);
        }

        // Stored so that openChangePassword can choose between the two flags later.
        this.isPassword = mineUserInfoResp.getIsPassword();

        if ("1".equals(mineUserInfoResp.getIsPassword())) {
            personDetailChangePw.setText("修改密码");
        } else {
            personDetailChangePw.setText("设置密码");
        }
    }

    @Override
    public void onUpdateSuccess() {
        // Posts a MessageEvent to the default EventBus, so any subscribers can react, and then
        // shows the same text as a toast.
        EventBus.getDefault().post(new MessageEvent("修改成功"));
        ToastUtils.show(PersonInfoActivity.this, "修改成功");
    }

    @Override
    public void onUnbindSuccess() {
        ToastUtils.show(ImApplication.getContext(), "解除绑定成功");
        // Hides the WeChat row, matching the hidden state that showUserInfo sets when the WeChat
        // field is not "1".
        personDetailWechat.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(PersonInfoActivity.this, msg);
    }

    private void onShopSettled() {

    }

    private void showUnbindDialog() {
        new AlertDialog.Builder(this)
            .setTitle("解除绑定")
            .setMessage("确定要解除帐号和微信的绑定吗？")
            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            })
            .setPositiveButton("解除绑定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // The request carries only the phone number taken from the last showUserInfo.
                    // If that reply has not yet arrived, phone is still null.
                    UnregisterWechatReqs reqs = new UnregisterWechatReqs();
                    reqs.setMobile(phone);
                    String requestString = gson.toJson(reqs);
                    // This request is signed with code "1", unlike the "22" used for user info and
                    // nickname updates.
                    String requestCode = "1";
                    String getUserInfoMd5 = RequestSigner.sign(requestString, requestCode);
                    ((UserInfoPresenter)mPresenter).unbindWechat(getUserInfoMd5, requestCode);
                }
            })
            .create()
            .show();
    }
}
