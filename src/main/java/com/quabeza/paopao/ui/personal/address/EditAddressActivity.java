/*
 * Runs one form for creating or editing a delivery address. The launching intent's flags pick the
 * mode: 1 prefills the fields from extras, and any other value starts empty. Tapping the location
 * field opens SelectAddressActivity for a result, whose coordinates, city code and name parts
 * replace the current ones. On save, saveAddress validates the form before save() serialises an
 * AddressReqs to JSON, encodes it and passes it to the presenter. The presenter answers through
 * the contract callbacks, which drive the progress HUD and finish with RESULT_OK on success.
 */
package com.quabeza.paopao.ui.personal.address;

import android.content.Intent;
import android.support.v7.widget.AppCompatCheckedTextView;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.bean.request.AddressReqs;
import com.quabeza.paopao.bean.response.personal.AddressResp;
import com.quabeza.paopao.view.CustomTextWatcher;
import com.quabeza.paopao.ui.common.activity.SelectAddressActivity;
import com.quabeza.paopao.ui.personal.address.mvp.AddressContract;
import com.quabeza.paopao.ui.personal.address.mvp.AddressPresenter;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.Constants;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.view.ContainsEmojiEditText;

import java.util.List;
import java.util.regex.Matcher;

public class EditAddressActivity extends BaseActivity<AddressPresenter> implements AddressContract.View {

    @BindView(R.id.ed_userName)
    AppCompatEditText edUserName;
    @BindView(R.id.ed_userPhone)
    AppCompatEditText edUserPhone;
    @BindView(R.id.ed_location)
    AppCompatCheckedTextView edLocation;
    @BindView(R.id.ed_doorplate)
    ContainsEmojiEditText edDoorplate;

    /**
     * Request code that onActivityResult checks to recognise the location picker's result.
     */
    private static final int REQUSET_ADDRESS = 0x7001;
    private String userName;
    private String userPhone;
    private String location;
    private String doorplate;


    /**
     * These start empty rather than null, so the picker gets empty extras when adding; edit mode
     * takes the caller's values and a picker result overwrites them.
     */
    private String latitude = "";
    private String longitude = "";

    /**
     * Gates saving: the phone watcher recomputes it on every edit, and it is set true outright
     * when a stored phone is prefilled.
     */
    private boolean phoneIsReady;
    private Intent intent;
    /**
     * adName, address and title come only from the picker; saveAddress joins them into location
     * when all three are non-empty.
     */
    private String adName;
    private String address;
    private String title;
    private int flags;
    private String id;
    private String token;
    /**
     * Full address sent in the request, built in saveAddress as location followed by doorplate; it
     * is distinct from address, which is the picker's part.
     */
    private String adress;
    private String cityCode;
    private KProgressHUD progressHUD;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edit_address;
    }

    @Override
    protected void initView() {
        // Not cancellable, so the user cannot dismiss it while a save request runs.
        progressHUD = new KProgressHUD(this);
        progressHUD.setCancellable(false);
    }

    @Override
    protected void initData() {
        intent = getIntent();
        // Used as a mode value, not as Intent flag bits: MyAddressActivity sends 1 from
        // updataAddress and TO_ADD (0) for a new address.
        flags = intent.getFlags();
        token = (String) SPUtil.getData(this, "token", "");
        // flag 1: editing an existing address, prefill the form
        if (flags == 1) {
            id = intent.getStringExtra("id");
            userName = intent.getStringExtra("userName");
            userPhone = intent.getStringExtra("userPhone");
            location = intent.getStringExtra("location");
            doorplate = intent.getStringExtra("doorplate");
            // Keeping the stored coordinates means the picker opens at the saved spot, and an
            // unchanged location is saved with its original coordinates.
            latitude = intent.getStringExtra("latitude");
            longitude = intent.getStringExtra("longitude");
            cityCode = intent.getStringExtra("cityCode");
            edUserName.setText(userName);
            edUserPhone.setText(userPhone);
            edLocation.setText((location));
            // The stored phone is taken as valid, so an untouched edit can be saved without
            // retyping it.
            phoneIsReady = true;
            edDoorplate.setText(doorplate);
            // The name filter is attached only in this edit branch.
            edUserName.setFilters(new InputFilter[]{nameFilter});
        }
    }

    @Override
    protected void initListener() {
        edUserPhone.addTextChangedListener(new CustomTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                // matches() tests the whole current text against Constants.pattern, so a partly
                // typed number leaves phoneIsReady false until it fully fits.
                Matcher matcher = Constants.pattern.matcher(s);
                phoneIsReady = matcher.matches();
            }
        });
    }

    @Override
    protected AddressPresenter onCreatePresenter() {
        return new AddressPresenter(this);
    }

    @OnClick({R.id.btn_save_adress, R.id.ed_location, R.id.img_deleter_adress, R.id.iv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_save_adress:
                saveAddress();
                break;
            case R.id.ed_location:
                // Passes the current coordinates so the picker can start from them; its answer
                // returns through onActivityResult under REQUSET_ADDRESS.
                Intent intent = new Intent(this, SelectAddressActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                startActivityForResult(intent, REQUSET_ADDRESS);
                break;
            case R.id.img_deleter_adress:
                // Clears only the doorplate; the picked location stays as it is.
                edDoorplate.setText(null);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Checks run in order and only the first failing one shows a toast. `address` is set only by
     * the picker result, so a form without a picked area or a prefilled location cannot save.
     */
    private void saveAddress() {
        userName = edUserName.getText().toString().trim();
        userPhone = edUserPhone.getText().toString().trim();
        // Example: adName "District", address "Road 5" and title "Tower B" give location
        // "DistrictRoad 5Tower B"; if any part is empty, the prefilled location is kept.
        if (!TextUtils.isEmpty(adName) && !TextUtils.isEmpty(address) && !TextUtils.isEmpty(title)) {
            location = adName + address + title;
        }
        doorplate = edDoorplate.getText().toString().trim();
        // With that location and doorplate "Room 2", the sent address is "DistrictRoad 5Tower
        // BRoom 2", with no separator.
        adress = location + doorplate;

        if (TextUtils.isEmpty(userName)) {
            Toast.makeText(this, "请填写收货人姓名", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(userPhone)) {
            Toast.makeText(this, "请填写正确的收货人手机号", Toast.LENGTH_SHORT).show();
        } else if (!phoneIsReady) {
            Toast.makeText(this, "请填写正确的收货人手机号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(address) && TextUtils.isEmpty(location)) {
            Toast.makeText(this, "请选择您所在的区域", Toast.LENGTH_SHORT).show();
        } else {
            save();
        }

    }

    private void save() {
        AddressReqs addressReqs = new AddressReqs();
        // The id is set only in edit mode, so a new address is sent without one.
        if (!TextUtils.isEmpty(id)) {
            addressReqs.setId(id);
        }
        addressReqs.setToken(token);
        addressReqs.setUserName(userName);
        addressReqs.setUserPhone(userPhone);
        addressReqs.setAddress(adress);
        addressReqs.setLocation(location);
        addressReqs.setDoorplate(doorplate);
        addressReqs.setLongitude(longitude);
        addressReqs.setLatitude(latitude);
        addressReqs.setCityCode(cityCode);
        // The same "22" goes to both the encoder and the presenter call, as in the list screen's
        // requests.
        String encode = DeCodeUtil.encode(new Gson().toJson(addressReqs), "22");
        mPresenter.saveAddress(encode, "22");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves every location field unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUSET_ADDRESS) {
            latitude = data.getStringExtra("latitude");
            longitude = data.getStringExtra("longitude");
            adName = data.getStringExtra("ad");
            address = data.getStringExtra("address");
            title = data.getStringExtra("title");
            cityCode = data.getStringExtra("cityCode");
            // Only the title is shown, but all three name parts are kept so saveAddress can
            // rebuild location.
            edLocation.setText(title);
            Log.e("111", "onActivityResult: " + latitude + longitude);
        }
    }

    /**
     * The contract is shared with the list screen; this form acts only on the save and progress
     * callbacks.
     */
    @Override
    public void onGetAddressSuccess(List<AddressResp.AddressBean> data) {

    }

    @Override
    public void onEmpty() {

    }

    @Override
    public void onSuccess(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // RESULT_OK makes MyAddressActivity reload its list, because it started this screen with
        // request code TO_UPDATE.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFailed(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void toLogin() {
        Toast.makeText(this, "登录信息改变，请重新登录", Toast.LENGTH_SHORT).show();
        // Reuses the intent field; finish() removes this form from the back stack once login
        // opens.
        intent = new Intent(this, LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showProgress() {
        progressHUD.show();
    }

    @Override
    public void hidenProgress() {
        progressHUD.dismiss();
    }


    /**
     * Static, so it holds no activity reference; the toast therefore uses the application context.
     */
    public static InputFilter nameFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // matches() needs the whole inserted chunk to match name_pattern; returning "" drops
            // that chunk, while returning null keeps the input unchanged.
            Matcher matcher = Constants.name_pattern.matcher(source);
            if (matcher.matches()) {
                Toast.makeText(ImApplication.getContext(), "暂不支持输入表情或该字符", Toast.LENGTH_SHORT).show();
                return "";
            }

            return null;
        }
    };

}
