/*
 * Shows the signed-in user's profile and lets the user change the avatar, the nickname and the
 * WeChat binding through PersonalPresenter. initData reads the stored token and requests the
 * profile. onSuccess then fills in the name, the avatar and the visibility of the WeChat row, and
 * keeps the phone for the unbind request. Changing the avatar runs through a chain of activity
 * results: the picker starts the gallery or the camera, either result goes to the crop, and the
 * cropped bitmap is shown, written to the capture file and uploaded. Each JSON request is encoded
 * with DeCodeUtil.encode under the same mtd string that is sent with it, while the avatar upload
 * sends the token and a file part instead.
 */
package com.quabeza.paopao.ui.personal.info;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.request.UnregisterWechatReqs;
import com.quabeza.paopao.bean.request.UpdateReqs;
import com.quabeza.paopao.bean.response.personal.RegisterResp;
import com.quabeza.paopao.bean.response.personal.UserResp;
import com.quabeza.paopao.ui.common.activity.ShopSettledActivity;
import com.quabeza.paopao.ui.personal.info.mvp.PersonalContract;
import com.quabeza.paopao.ui.personal.info.mvp.PersonalPresenter;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.password.ChangePWActivity;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SDCardUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.view.ContainsEmojiEditText;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import com.quabeza.paopao.utils.Constants;

public class PersonInfoActivity extends BaseActivity<PersonalPresenter> implements PersonalContract.View {

    @BindView(R.id.iv_person_detail_uicon)
    AppCompatImageView headImage;
    @BindView(R.id.tv_person_detail_uname)
    AppCompatTextView mTvUsername;
    /**
     * Visible only when the profile reports WeChat as "1"; clicking it offers to unbind.
     */
    @BindView(R.id.person_detail_wechat)
    LinearLayout personDetailWechat;

    @OnClick(R.id.iv_personal_go_back)
    public void goBack(View view) {
        onBackPressed();
    }

    @OnClick(R.id.tv_person_detail_set_uicon)
    public void setUserIconClick(View view) {
        setUserIcon();
    }

    @OnClick(R.id.tv_person_detail_set_uname)
    public void setUserNameClick(View view) {
        setUserName();
    }

    @OnClick(R.id.tv_person_detail_change_password)
    public void changePWClick(View view) {
        changePW();
    }

    @OnClick(R.id.tv_person_detail_settled)
    public void shopSettled(View view) {
        shopSettled();
    }

    @OnClick(R.id.person_detail_wechat)
    public void wechatStatus(View view) {
        showDialog();
    }

    /**
     * Item order matters: index 0 is the gallery and index 1 is the camera, as checked in
     * setUserIcon.
     */
    final String[] userIconMenu = new String[]{"相册选取", "相机拍照"};

    /**
     * Computed once when the class loads, so the camera output, the crop source and the upload
     * file all share one path for the life of the process.
     */
    private static final String IMAGE_FILE_NAME = DateUtil.longToString(System.currentTimeMillis(), "yyyyDDmmHHmmss") + ".jpg";
    /**
     * These request codes route onActivityResult through the gallery pick, the camera capture and
     * the crop.
     */
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    /**
     * Crop output size in pixels, set in initData and 0 until then; being static, every instance
     * shares the last value set.
     */
    private static int output_X = 0;
    private static int output_Y = 0;
    private Bitmap photo;
    /**
     * Read from SPUtil in initData, defaulting to "-1" when none is stored; the profile, nickname
     * and avatar requests all carry it.
     */
    private String token;
    private Gson gson = new Gson();
    /**
     * Set from the profile in onSuccess and sent by the WeChat unbind request.
     */
    private String userPhone;
    /**
     * The Uri the camera writes to; it is set only when storage is available and is handed to the
     * media scanner after capture.
     */
    private Uri mPhotoUri;
    private String imgUrl;
    private KProgressHUD kProgressHUD;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_person_detail;
    }

    @Override
    protected void initView() {
        // Created once and made non-cancellable, so the user can't dismiss it; showProgress and
        // hidenProgress toggle it.
        kProgressHUD = new KProgressHUD(this);
        kProgressHUD.setCancellable(false);
    }

    @Override
    protected void initData() {
        // Both sides are 35dp in pixels, so the output matches the 1:1 aspect the crop asks for.
        output_X = DensityUtils.dp2px(PersonInfoActivity.this, 35);
        output_Y = DensityUtils.dp2px(PersonInfoActivity.this, 35);

        token = (String) SPUtil.getData(PersonInfoActivity.this, "token", "-1");
        // Runs after the token is read, since getPersonalInfo puts the token into the request
        // body.
        getPersonalInfo();
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected PersonalPresenter onCreatePresenter() {
        return new PersonalPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    /**
     * Shows the picker; whichever item is chosen ends in an activity result handled by
     * onActivityResult.
     */
    private void setUserIcon() {
        new AlertDialog.Builder(this).setTitle("选择照片")
                .setItems(userIconMenu, new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Camera permission is checked before the camera item runs. When it is
                        // missing, the dialog stays open and the permission request is made; code
                        // 1 is handled in onRequestPermissionsResult.
                        if (which == 0) {
                            choseHeadImageFromGallery();
                            dialog.dismiss();
                        } else if (ContextCompat.checkSelfPermission(PersonInfoActivity.this, Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(PersonInfoActivity.this, new String[]{Manifest.permission.CAMERA}, 1);
                        } else if (which == 1) {
                            choseHeadImageFromCameraCapture();
                            dialog.dismiss();
                        }
                    }
                }).create().show();
    }

    /**
     * Asks for a new nickname in a ContainsEmojiEditText. An empty entry only shows a toast.
     * Otherwise the label is updated at once, before any server reply, and updateUserName sends
     * the change.
     */
    private void setUserName() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final ContainsEmojiEditText editText = new ContainsEmojiEditText(this);
        editText.setGravity(Gravity.CENTER_HORIZONTAL);
        builder.setTitle("修改昵称").setView(editText).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                String nickName = editText.getText().toString();
                if (TextUtils.isEmpty(nickName)) {
                    Toast.makeText(PersonInfoActivity.this, "昵称为空", Toast.LENGTH_SHORT).show();
                    dialog.dismiss();
                } else {
                    mTvUsername.setText(nickName);
                    updateUserName(nickName);
                    dialog.dismiss();
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    private void changePW() {
        Intent intent = new Intent(this, ChangePWActivity.class);
        startActivity(intent);
    }

    private void shopSettled() {
        Intent intent = new Intent(this, ShopSettledActivity.class);
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            // Only the camera permission is requested under code 1, so index 0 is its result.
            // A grant opens the camera directly; a denial or an empty result does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                choseHeadImageFromCameraCapture();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Results other than RESULT_OK, such as a cancelled pick, are ignored and leave the avatar
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The gallery returns the picked image's Uri in data, and it goes straight to the
                // crop.
                case CODE_GALLERY_REQUEST:
                    cropRawPhoto(data.getData());
                    break;
                case CODE_CAMERA_REQUEST:
                    galleryAddPic(); //把照片保存到相册
                    if (SDCardUtil.isSDCardEnable()) {
                        // The crop is fed from the fixed file path, not from mPhotoUri; on
                        // Android 7 and later it is shared through the file provider.
                        File tempFile = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
                        cropRawPhoto(Build.VERSION.SDK_INT >= 24
                                ? FileProvider.getUriForFile(ImApplication.getContext(), "com.quabeza.paopao.fileprovider", tempFile)
                                : Uri.fromFile(tempFile));
                    } else {
                        Toast.makeText(getApplicationContext(), "没有SDCard!", Toast.LENGTH_LONG).show();
                    }

                    break;
                // The crop returns its bitmap inside the result extras because cropRawPhoto asks
                // for return-data.
                case CODE_RESULT_REQUEST:
                    if (data != null) {
                        setImageToHeadView(data);
                    }
                    break;
            }
        }
    }

    /**
     * Starts the crop action on the given Uri for a square output of output_X by output_Y pixels,
     * asking for the bitmap in the result rather than in a file. The read grant lets the crop app
     * open file provider Uris. The result arrives under CODE_RESULT_REQUEST.
     */
    public void cropRawPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        intent.putExtra("return-data", true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, CODE_RESULT_REQUEST);
    }

    /**
     * 设置头像
     */
    private void setImageToHeadView(Intent intent) {
        // The bitmap is taken from the "data" extra; if the bundle or the bitmap is missing,
        // neither the avatar view nor the server is touched.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            photo = extras.getParcelable("data");
            if (photo == null) {
                return;
            }
            // The bitmap is shown through Glide as PNG bytes with a circle crop, then uploaded
            // separately as JPEG by updateUserIcon.
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] bytes = baos.toByteArray();
            Glide.with(PersonInfoActivity.this).load(bytes)
                    .bitmapTransform(new CropCircleTransformation(PersonInfoActivity.this))
                    .placeholder(R.mipmap.icon_user_icon)
                    .into(headImage);
            updateUserIcon(photo);
        }
    }


    /**
     * Asks the media scanner to index the captured file through mPhotoUri.
     */
    private void galleryAddPic() {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(mPhotoUri);
        sendBroadcast(mediaScanIntent);
    }

    /**
     * 从相册获取图片
     */
    private void choseHeadImageFromGallery() {
        // ACTION_GET_CONTENT with an image type lets any app that serves images answer; the result
        // comes back under CODE_GALLERY_REQUEST.
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*"); // 设置文件类型
        intentFromGallery
                .setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
    }

    /**
     * 相机拍照获取图片
     */
    private void choseHeadImageFromCameraCapture() {
        // The output file is attached only when storage is available. Otherwise the camera starts
        // without EXTRA_OUTPUT, and the camera branch of onActivityResult checks storage again and
        // shows a toast instead of cropping.
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = new File(Environment.getExternalStorageDirectory(),
                IMAGE_FILE_NAME);
        // 判断存储卡是否可用，存储照片文件
        if (SDCardUtil.isSDCardEnable()) {
            if (Build.VERSION.SDK_INT >= 24) {
                mPhotoUri = FileProvider.getUriForFile(ImApplication.getContext(),
                        "com.quabeza.paopao.fileprovider", file);
            } else {
                mPhotoUri = Uri.fromFile(file);
            }
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, mPhotoUri);
        }

        startActivityForResult(intentFromCapture, CODE_CAMERA_REQUEST);
    }

    /**
     * Only the token is set on the request data; the body is JSON encoded under mtd "1".
     */
    @Override
    public void getPersonalInfo() {
        RegisterResp.Data data = new RegisterResp.Data();
        data.setToken(token);
        String jsonRegister = gson.toJson(data);
        String encode = DeCodeUtil.encode(jsonRegister, "1");
        mPresenter.getUserInfo(encode, "1");
    }

    @Override
    public void updateUserName(String userName) {
        UpdateReqs updateReqs = new UpdateReqs(token, "1");
        updateReqs.setNickName(userName);
        String json = gson.toJson(updateReqs);
        String encode = DeCodeUtil.encode(json, "22");
        mPresenter.update(encode, "22");
    }

    /**
     * Writes the cropped bitmap over the shared capture file as JPEG quality 100, then uploads
     * that file. If the write fails, nothing is uploaded.
     */
    @Override
    public void updateUserIcon(Bitmap bitmap) {
        File file = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
        BufferedOutputStream bos = null;
        try {
            bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
        } catch (IOException e) {
            e.printStackTrace();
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
        // The file goes as a multipart part named userIcon under its own file name; the token is
        // sent as is with mtd "2", not encoded.
        RequestBody imagebody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part formData = MultipartBody.Part.createFormData("userIcon", file.getName(), imagebody);
        mPresenter.updataUserIcon(token, "2", formData);
    }

    @Override
    public void updatePassword(String oldPassword, String newPassword) {

    }

    /**
     * Fills the screen from the profile reply. An icon value containing the qlogo host is already
     * an absolute URL and is used as is. Any other value is treated as a path and appended to
     * Constants.BASE_IMAGE_URL, so "a.jpg" becomes BASE_IMAGE_URL followed by "a.jpg".
     */
    @Override
    public void onSuccess(UserResp data) {
        mTvUsername.setText(data.getNickName());
        userPhone = data.getPhone();
        String userIcon = data.getUserIcon();
        if (userIcon.contains("http://wx.qlogo.cn")) {
            imgUrl = data.getUserIcon();
        } else {
            imgUrl = Constants.BASE_IMAGE_URL + data.getUserIcon();
        }
        // dontAnimate skips the fade between the placeholder and the loaded image.
        Glide.with(PersonInfoActivity.this).load(imgUrl)
                .dontAnimate()
                .bitmapTransform(new CropCircleTransformation(this))
                .placeholder(R.mipmap.icon_user_icon)
                .into(headImage);
        // Only the exact string "1" shows the unbind row; null or any other value hides it.
        String weChat = data.getWeChat();
        if ("1".equals(weChat)) {
            personDetailWechat.setVisibility(View.VISIBLE);
        } else {
            personDetailWechat.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateSuccess() {
        Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the row so the unbind isn't offered again on this screen.
     */
    @Override
    public void unregisterSuccess() {
        Toast.makeText(ImApplication.getContext(), "解除绑定成功", Toast.LENGTH_SHORT).show();
        personDetailWechat.setVisibility(View.GONE);
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toLogin() {
        ToastUtils.showToast(PersonInfoActivity.this, "登录信息改变，请重新登录！");
        Intent intent = new Intent(PersonInfoActivity.this, LoginActivity.class);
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

    /**
     * Confirms before unbinding. Only the positive button sends the request, built from the phone
     * saved in onSuccess and encoded under mtd "1".
     */
    private void showDialog() {
        new AlertDialog.Builder(this)
                .setTitle("解除绑定")
                .setMessage("确定要解除帐号和微信的绑定吗？")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("解除绑定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        UnregisterWechatReqs unregisterWechatReqs = new UnregisterWechatReqs(userPhone, "1", "1");
                        String json = gson.toJson(unregisterWechatReqs);
                        mPresenter.unregisterWechat(DeCodeUtil.encode(json, "1"), "1");
                    }
                })
                .create()
                .show();
    }


}
