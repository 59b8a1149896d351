/*
 * Collects feedback text, problem-type codes from six check boxes and up to three pictures, then
 * hands a signed request and one multipart picture part to FeedbackPresenter. Pictures come from
 * the gallery (request code 160) or the camera (161). onActivityResult decodes each one, and
 * uploadBitmap saves a JPEG copy to the cache, so picPaths and picFiles grow together and a
 * deletion in the list removes the same index from both. The check-box listeners build
 * problemTypes as a comma-terminated string that submitFeedback trims before sending. photoFile
 * must survive from openCamera until the camera result arrives, which is why it is saved in
 * instance state.
 */
package com.quabeza.paopao.ui.activity;

import android.Manifest;
import android.app.Dialog;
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
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.FeedPicAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.entity.UpdateBean;
import com.quabeza.paopao.mvp.contract.FeedbackContract;
import com.quabeza.paopao.mvp.presenter.FeedbackPresenter;
import com.quabeza.paopao.utils.BitmapUtils;
import com.quabeza.paopao.utils.DateUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.request.FeedbackReqs;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves as the FeedbackView for FeedbackPresenter; of the view callbacks, only showSubmitSuccess
 * and appendProblemSeparator act.
 */
public class FeedbackActivity extends BaseActivity implements FeedbackContract.FeedbackView {
    @BindView(R.id.et_feedbook)
    EditText etFeedbook;
    @BindView(R.id.iv_feedback_back)
    AppCompatImageView ivFeedbackBack;
    @BindView(R.id.tv_1)
    CheckBox tv1;
    @BindView(R.id.tv_2)
    CheckBox tv2;
    @BindView(R.id.tv_3)
    CheckBox tv3;
    @BindView(R.id.tv_4)
    CheckBox tv4;
    @BindView(R.id.tv_5)
    CheckBox tv5;
    @BindView(R.id.tv_6)
    CheckBox tv6;
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;
    @BindView(R.id.activity_feedback)
    LinearLayout activityFeedback;
    @BindView(R.id.recyleview)
    RecyclerView recyleview;
    @BindView(R.id.iv_addPic)
    ImageView ivAddPic;
    @BindView(R.id.tv_max)
    TextView tvMax;

    private Bitmap bitmap;
    /**
     * Computed once when the class loads, so every camera shot in the process reuses this name for
     * photoFile; uploadBitmap prefixes it with the current time to keep the saved copies apart.
     */
    private static final String imageName = DateUtils.format(System.currentTimeMillis(), "yyyyDDmmHHmmss") + ".jpg";
    /**
     * Target of the camera shot: set in openCamera and read when result 161 arrives, or restored
     * from instance state if the activity was recreated in between.
     */
    private File photoFile;
    /**
     * Handed to the camera app as EXTRA_OUTPUT: a FileProvider content URI from API 24, a file URI
     * below that.
     */
    private Uri photoUri;
    /**
     * Starts as null, so Java string concatenation gives the first tick a literal "null" prefix;
     * ticking 1 then 3 yields "null1,3,".
     */
    private String problemTypes;//问题反馈类型
    private LinearLayoutManager layoutManager;
    /**
     * Built at submit from picFiles, so every listed picture is sent.
     */
    private MultipartBody.Part picPart;
    private FeedPicAdapter picAdapter;
    /**
     * Index 0 is the gallery and index 1 the camera; showPicSourceDialog branches on these
     * indices.
     */
    final String[] pickOptions = new String[]{"相册选取", "相机拍照"};
    /**
     * Holds each picture's URI string or file path, which the full-screen preview loads with
     * Glide; its size enforces the cap of three.
     */
    private List<String> picPaths = new ArrayList<>();//作为上传图片的集合
    // The saved copy of each picture in picPaths, at the same index.
    private List<File> picFiles = new ArrayList<>();

    @OnClick({R.id.iv_feedback_back})
    public void goBack(View v) {
        onBackPressed();
    }

    @OnClick(R.id.iv_addPic)
    public void addPic(View v) {
        showPicSourceDialog();
    }
    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        // The adapter is given picPaths itself, so list changes appear once notifyDataSetChanged
        // runs.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        picAdapter = new FeedPicAdapter(R.layout.item_feed_pic, picPaths, this);
        recyleview.setLayoutManager(layoutManager);
        recyleview.setAdapter(picAdapter);
        picAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_fUrl:
                        // Tapping a thumbnail opens a dialog that loads the same picPaths entry
                        // into a full-size image view.
                        final Dialog dialog = new Dialog(FeedbackActivity.this);
                        View view1 = View.inflate(FeedbackActivity.this, R.layout.full_screen_dialog, null);
                        dialog.setContentView(view1);
                        ImageView ivPic = (ImageView) view1.findViewById(R.id.iv_pic);
                        String url = picPaths.get(position);
                        Glide.with(FeedbackActivity.this).load(url).into(ivPic);
                        dialog.show();
                        break;
                    case R.id.iv_deleted:
                        // Both lists are trimmed at the same position so each path stays paired
                        // with its saved file; tvMax reappears once no pictures remain.
                        picPaths.remove(position);
                        picFiles.remove(position);
                        if (picPaths.size() == 0) {
                            tvMax.setVisibility(View.VISIBLE);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // Each box appends its code when it becomes checked and removes it when unchecked, so
        // codes appear in the order they were ticked, each followed by a comma.
        tv1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // While problemTypes is still null this yields "null1,"; submitFeedback strips
                    // that prefix.
                    problemTypes += "1" + ",";
                } else {
                    removeProblemType("1");
                }
            }
        });
        tv2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    problemTypes += "2" + ",";
                } else {
                    removeProblemType("2");
                }
            }
        });
        tv3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    problemTypes += "3" + ",";
                } else {
                    removeProblemType("3");
                }
            }
        });
        tv4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    problemTypes += "4" + ",";
                } else {
                    removeProblemType("4");
                }
            }
        });
        tv5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    problemTypes += "5" + ",";
                } else {
                    removeProblemType("5");
                }
            }
        });
        tv6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    problemTypes += "6" + ",";
                } else {
                    removeProblemType("6");
                }
            }
        });

    }

    /**
     * Deletes the code and its comma wherever they appear. If only the "null" prefix is left
     * (unticking 2 from "null2,"), the field returns to null, so the next tick starts a fresh
     * string.
     */
    private void removeProblemType(String code) {
        if (problemTypes != null) {
            problemTypes = problemTypes.replace(code + ",", "");
            if ("null".equals(problemTypes)) {
                problemTypes = null;
            }
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // Delegates to createPresenter, which builds a FeedbackPresenter wired to this activity as
        // its view.
        return createPresenter();
    }

    protected FeedbackPresenter createPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the camera target is kept: if the system destroys this activity while the camera
        // app is in front, the 161 result still needs photoFile's path.
        if (photoFile != null) {
            outState.putString("photoFile", photoFile.getPath());
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getString returns null when no camera shot was pending, and photoFile is then left as it
        // is.
        String path = savedInstanceState.getString("photoFile");
        if (path != null) {
            photoFile = new File(path);
        }
    }

    /**
     * 选取图库还是图片
     */
    private void showPicSourceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("选择照片");
        builder.setItems(pickOptions, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Only the camera option needs CAMERA permission. Without it, the request (code 1)
                // is made, nothing opens, and the user must pick again.
                if (i == 1 && ContextCompat.checkSelfPermission(FeedbackActivity.this,
                        Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(FeedbackActivity.this,
                            new String[]{Manifest.permission.CAMERA}, 1);
                } else if (i == 0) {
                    openGallery();
                    dialogInterface.dismiss();
                } else if (i == 1) {
                    openCamera();
                    dialogInterface.dismiss();
                }
            }
        }).create().show();
    }

    /**
     * 打开相册
     */
    private void openGallery() {
        // setType clears the URI given here and setAction replaces ACTION_PICK, so the intent sent
        // is ACTION_GET_CONTENT for any image type, answered under request code 160.
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 160);
    }

    /**
     * 打开相机
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The file is deleted and recreated so the camera writes into an empty file under the
        // fixed name; a failed create is only logged.
        photoFile = new File(getExternalCacheDir(), imageName);
        try {
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // From API 24 a file URI passed to another app throws FileUriExposedException, so a
        // content URI is taken from the FileProvider registered under this authority.
        if (Build.VERSION.SDK_INT >= 24) {
            photoUri = FileProvider.getUriForFile(this, "com.quabeza.paopao.fileprovider", photoFile);
        } else {
            photoUri = Uri.fromFile(photoFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The grant flags let the camera app write the shot through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 161);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is RESULT_OK; a cancelled pick or shot changes nothing.
        if (resultCode == -1) {
            switch (requestCode) {
                case 160:
                    //相册
                    Uri uri = data.getData();
                    // The URI's string form becomes the preview path, while the bitmap itself is
                    // read through the ContentResolver.
                    String imagePath = String.valueOf(uri);
                    // The list is capped at three. The picture is shown in the list only after
                    // it has been decoded.
                    if (picPaths.size() < 3) {
                        ContentResolver cr = getContentResolver();
                        try {
                            bitmap = MediaStore.Images.Media.getBitmap(cr, uri);
                            // A read failure throws before either list is touched, so both stay
                            // aligned.
                            uploadBitmap(bitmap);
                            tvMax.setVisibility(View.GONE);
                            picPaths.add(imagePath);
                            picAdapter.notifyDataSetChanged();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.showToast(FeedbackActivity.this, "最多只能上传三张照片");
                    }


                    break;
                case 161:
                    //相机
                    String photoPath = photoFile.getPath();
                    if (picPaths.size() < 3) {
                        bitmap = BitmapUtils.decodeFile(photoPath);
                        // A null decode breaks out with both lists unchanged.
                        if (bitmap == null) {
                            break;
                        }
                        tvMax.setVisibility(View.GONE);
                        picPaths.add(photoPath);
                        picAdapter.notifyDataSetChanged();
                        // Here the path is listed before the copy is made; uploadBitmap adds its
                        // file whether or not the write succeeds, so the indices still match.
                        uploadBitmap(bitmap);
                    } else {
                        ToastUtils.showToast(FeedbackActivity.this, "最多只能上传三张照片");
                    }
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);

        }

    }

    public void uploadBitmap(Bitmap bitmap) {
        // Written to the app cache directory under a name of its own, at JPEG quality 100. It is
        // listed first, so picFiles keeps step with picPaths even when the write fails.
        File file = new File(getCacheDir(), System.currentTimeMillis() + imageName);
        picFiles.add(file);
        try {
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
    }

    @Override
    public void showSubmitSuccess() {
        // The activity closes only from the dialog's button, not when the success callback
        // arrives.
        new AlertDialog.Builder(this).setMessage("感谢您的反馈，您的意见是我们前进的动力").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                FeedbackActivity.this.finish();
            }
        }).show();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onErrorCode(int erroCode) {

    }

    @Override
    public void onMessage(String tip) {

    }

    @Override
    public void appendProblemSeparator(String tip) {
        // Appends one comma; if problemTypes is null this gives "null,", which submitFeedback
        // reduces to an empty string.
        problemTypes = problemTypes + ",";

    }

    @Override
    public void onUpdateResult(UpdateBean bean) {

    }

    @Override
    public void onFileResult(File file) {

    }

    @OnClick(R.id.btn_confirm)
    public void onClick() {
        // A field that is empty after trimming is rejected; submitFeedback trims the text again.
        if ("".equals(etFeedbook.getText().toString().trim())) {
            ToastUtils.showToast(this, "请输入您的意见或者建议！");
        } else {
            submitFeedback();
        }
    }

    /**
     * Builds the picture part from picFiles and a signed JSON request from the form, then passes
     * the signature, device type "22" and the part to the presenter.
     */
    public void submitFeedback() {
        String types = problemTypes;
        // Drops the trailing comma and any leading "null": "null1,3," becomes "1,3" and "2,5,"
        // becomes "2,5". A null or empty string is sent unchanged.
        if (!TextUtils.isEmpty(types) && types.length() > 0) {
            if (types.contains("null")) {
                types = types.substring(4, types.length() - 1);
            } else {
                types = types.substring(0, types.length() - 1);
            }
        }
        // The whole form (EquipmentCode plus an imageFile for each picture) is nested inside one
        // "feedPic" part. With no pictures it carries only EquipmentCode and an empty file name, so
        // the presenter always gets a non-null part.
        MultipartBody.Builder multipartBody = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("EquipmentCode", "11");
        // Each saved copy becomes its own imageFile part named after its cache file, in picFiles
        // order.
        for (File file : picFiles) {
            multipartBody.addFormDataPart("imageFile", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        }
        //获取总的part
        picPart = MultipartBody.Part.createFormData("feedPic", picFiles.isEmpty() ? "" : picFiles.get(0).getName(), multipartBody.build());
        String token = ImApplication.getToken();
        String content = etFeedbook.getText().toString().trim();
        String devicesTypeValue = "22";
        FeedbackReqs feedbackReqs = new FeedbackReqs();
        feedbackReqs.setOpinionContent(content);
        feedbackReqs.setToken(token);
        feedbackReqs.setIntegrateCrm("1");
        feedbackReqs.setSourceType("1");
        feedbackReqs.setProblemTypes(types);
        feedbackReqs.setAppType("1");
        // The request fields are serialized to JSON and given, with device type "22", to
        // RequestSigner; only its result, not the JSON, reaches the presenter.
        String json = new Gson().toJson(feedbackReqs);
        String signature = RequestSigner.sign(json, devicesTypeValue);
       ((FeedbackPresenter) mPresenter).sendFeedback(signature, devicesTypeValue, picPart);

    }
}
