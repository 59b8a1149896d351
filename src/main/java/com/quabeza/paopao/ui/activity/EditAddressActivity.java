/*
 * Lets the user add a delivery address or edit an existing one: intent flags equal to 1 mean edit
 * mode, where the form is prefilled from intent extras. Otherwise the form starts empty. A
 * location picker started for a result supplies coordinates, city code and place parts. On save,
 * the fields are checked, copied into an AddressReqs, turned into JSON with Gson, signed by
 * RequestSigner with "22" and handed to AddressPresenter. Delete does the same after a confirm
 * dialog. The presenter answers through the AddressCallback methods, and phoneValid is shared
 * between the phone text watcher and saveAddress.
 */
package com.quabeza.paopao.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.common.AppConstants;
import com.quabeza.paopao.entity.AddressEntity;
import com.quabeza.paopao.entity.Contacts;
import com.quabeza.paopao.entity.DeliveryBean;
import com.quabeza.paopao.entity.OrderNumberBean;
import com.quabeza.paopao.mvp.contract.AddressContract;
import com.quabeza.paopao.mvp.presenter.AddressPresenter;
import com.quabeza.paopao.bean.request.AddressReqs;
import com.quabeza.paopao.utils.LogUtils;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.view.ContainsEmojiEditText;
import com.quabeza.paopao.view.CustomTextWatcher;

import java.util.List;
import java.util.regex.Matcher;

public class EditAddressActivity extends BaseActivity implements AddressContract.AddressCallback {
    @BindView(R.id.ed_userName)
    AppCompatEditText edUserName;
    @BindView(R.id.ed_userPhone)
    AppCompatEditText edUserPhone;
    @BindView(R.id.ed_doorplate)
    ContainsEmojiEditText edDoorplate;
    @BindView(R.id.ed_location)
    AppCompatCheckedTextView edLocation;
    private String addressId;
    private String userName;
    private String userPhone;
    private String doorplate;
    private String location;
    /**
     * matches() tests the whole inserted chunk against AppConstants.emojiPattern. Returning ""
     * drops the insertion and shows a toast, while returning null keeps the typed text unchanged.
     * initData attaches it to the name field in edit mode.
     */
    public static InputFilter emojiFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            Matcher matcher = AppConstants.emojiPattern.matcher(source);
            if (matcher.matches()) {
                ToastUtils.show(ImApplication.getInstance(), "暂不支持输入表情或该字符");
                return "";
            }
            return null;
        }
    };
    private String token;
    private boolean phoneValid;
    private KProgressHUD progressHud;
    private String latitude;
    private String longitude;
    private String adName;
    private String address;
    private String community;
    private Intent intent;
    private String cityCode;
    private String fullAddress;
    private int flags;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    @Override
    protected void initView() {
        progressHud = new KProgressHUD(this);
        progressHud.setCancellable(false);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // The caller marks edit mode by setting the intent flags to exactly 1. Any other value,
        // including 0, opens an empty form for a new address.
        flags = intent.getFlags();
        token = ImApplication.getToken();
        //flags = 1标示编辑用户地址。不为1，则为添加用户地址
        if (flags == 1) {
            //获取地址id
            addressId = intent.getStringExtra("id");
            //获取收货人姓名
            userName = intent.getStringExtra("userName");
            //获取收货人电话
            userPhone = intent.getStringExtra("userPhone");
            //获取门牌号
            doorplate = intent.getStringExtra("doorplate");
            //获取位置地址
            location = intent.getStringExtra("location");
            //获取cityCode
            cityCode = intent.getStringExtra("cityCode");
            //获取latitude
            latitude = intent.getStringExtra("latitude");
            //获取longitude
            longitude = intent.getStringExtra("longitude");
            // The picker and the caller both pass the community under the extra key "title".
            community=intent.getStringExtra("title");
            //设置位置所附带的信息，比如位置的名字，以及详细的地址，和门牌号
            edLocation.setText(location);
            edUserName.setText(userName);
            edUserPhone.setText(userPhone);
            edDoorplate.setText(doorplate);
            //开始编辑时，说明电话有效
            phoneValid = true;
            //为用户填写的信息增加过滤器
            edUserName.setFilters(new InputFilter[]{emojiFilter});
        }
    }

    @Override
    protected void initListener() {
        //对填写的手机号进行正则校验
        edUserPhone.addTextChangedListener(new CustomTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Validity is recomputed after every change, so the latest text alone decides
                // whether saveAddress accepts the phone.
                Matcher phoneValid = Contacts.pattern.matcher(s);
                EditAddressActivity.this.phoneValid = phoneValid.matches();
            }
        });

    }

    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this);
    }

    @OnClick({R.id.ed_location, R.id.btn_save_adress, R.id.iv_back, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ed_location:
                //选择定位位置
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    // 28673 is the request code; onActivityResult only reads the picker's extras
                    // when the same code comes back.
                    startActivityForResult(new Intent(this, SelectAddressActivity.class), 28673);
                } else
                    ToastUtils.show(this, "登录过期，请重新登录");
                break;

            case R.id.btn_save_adress:
                //保存填写的地址信息
                saveAddress();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.btn_delete:
                // deleteAddress runs only from the positive button. The negative button just
                // closes the dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                //参数都设置完成了，创建并显示出来
                builder.setTitle("轮到专送").setMessage("确认删除吗？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deleteAddress();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create();
                builder.show();
        }
    }

    /**
     * 删除地址
     */
    private void deleteAddress() {
        // Only the token, the CRM flag and addressId are set. The JSON is signed with "22" and the
        // presenter receives the signed string plus that same "22".
        AddressReqs addressReqs = new AddressReqs();
        addressReqs.setToken(token);
        addressReqs.setIntegrateCrm("1");
        addressReqs.setAddressId(addressId);
        addressReqs.setIntegrateCrm("1");
        Gson gson = new Gson();
        String s = gson.toJson(addressReqs);
        String sign = RequestSigner.sign(gson.toJson(addressReqs), "22");
        ((AddressPresenter) mPresenter).deleteAddress(sign, "22");
    }

    /**
     * 对填写的信息进行判空，选择完地址后，对地址的一些参数进行拼接
     */
    private void saveAddress() {
        //获取收货人
        userName = edUserName.getText().toString().trim();
        //获取收货人电话
        userPhone = edUserPhone.getText().toString().trim();
        // The location is rebuilt only when all three picker parts are present, e.g. adName "A",
        // address "B", community "C" gives "ABC". Otherwise it keeps the value prefilled in edit
        // mode.
        if (!TextUtils.isEmpty(adName) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(community)) {
            location = adName + address + community;
        }
        doorplate = edDoorplate.getText().toString().trim();
        fullAddress = location + doorplate;
        // The checks run in order and the first failure shows its toast without sending anything.
        // An empty phone and a phone that fails the pattern give the same message.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.show(ImApplication.getInstance(), "请填写收货人姓名");
        } else if (TextUtils.isEmpty(userPhone)) {
            ToastUtils.show(ImApplication.getInstance(), "请填写正确的收货人手机号");
        } else if (!phoneValid) {
            ToastUtils.show(ImApplication.getInstance(), "请填写正确的收货人手机号");
        } else if (TextUtils.isEmpty(location)) {
            ToastUtils.show(ImApplication.getInstance(), "请选择您所在的区域");
        } else {
            submitAddress();
        }
    }

    /**
     * 提交地址信息
     */
    private void submitAddress() {
        AddressReqs addressReqs = new AddressReqs();
        // Setting addressId only when present keeps it out of add-mode requests, while edit
        // requests carry the id of the address being changed.
        if (!TextUtils.isEmpty(addressId)) {
            addressReqs.setAddressId(addressId);
        }
        addressReqs.setToken(token);
        addressReqs.setIntegrateCrm("1");
        addressReqs.setUserName(userName);
        addressReqs.setUserPhone(userPhone);
        addressReqs.setLongitude(longitude);
        addressReqs.setCityCode(cityCode);
        addressReqs.setLatitude(latitude);
        addressReqs.setLocation(location);
        addressReqs.setDoorplate(doorplate);
        // address gets location plus doorplate joined, while location and doorplate are also sent
        // on their own.
        addressReqs.setAddress(fullAddress);
        //收货地址小区
        addressReqs.setCommunity(community);
        // Every field must be set before this line, since the signature covers the JSON of the
        // whole request.
        String sign = RequestSigner.sign(new Gson().toJson(addressReqs), "22");
        LogUtils.log("bbbbbbb", sign);
        ((AddressPresenter) mPresenter).saveAddress(sign, "22");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so cancelling the picker leaves the earlier location fields
        // as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 28673:
                    // All location fields are replaced together, so coordinates and city code
                    // always come from the same pick. The parts are only joined into location at
                    // save time.
                    latitude = data.getStringExtra("latitude");
                    longitude = data.getStringExtra("longitude");
                    adName = data.getStringExtra("adName");
                    address = data.getStringExtra("address");
                    community=data.getStringExtra("title");
                    cityCode = data.getStringExtra("cityCode");
                    //返回位置后更新位置信息
                    edLocation.setText(community);
                    break;
            }
        }
    }

    /**
     * Required by AddressContract.AddressCallback; this screen does nothing with the delivery
     * data.
     */
    @Override
    public void onDeliveryFetched(DeliveryBean deliveryBean) {

    }


    @Override
    public void onOrderNumberFetched(OrderNumberBean entity) {

    }

    /**
     * The server message is shown, and RESULT_OK reports the change to whatever started this
     * activity for a result.
     */
    @Override
    public void onSaveSuccess(String msg) {
        //保存成功后之后，弹出提示
        ToastUtils.show(this, msg);
        //设置返回结果
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onAddressListFetched(List<AddressEntity.MemberAddressListBean> data) {

    }

    /**
     * Failures only show the message, so the form stays open with its input for another try.
     */
    @Override
    public void showError(String msg, int errorCode) {
        ToastUtils.show(this, msg);
    }

    /**
     * Opens LoginActivity and finishes this screen, so going back from the login screen does not
     * return to the form.
     */
    @Override
    public void onLoginExpired() {
        ToastUtils.show(ImApplication.getInstance(), "登录信息改变，请重新登录");
        intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }
}
