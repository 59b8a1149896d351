/*
 * Shows the user's share QR code and the activity rule for their city. It registers with EventBus
 * in onCreate and receives a sticky MapLocation. Given a saved phone number and that location's
 * city code, it draws a QR code for a share URL and asks QRcodePresenter for the rule text. The
 * presenter answers through onSuccess, onEmpty or onFaild, which fill tvRule. onDestroy
 * unregisters from EventBus.
 */
package com.quabeza.paopao.ui.personal.myQRCode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.WriterException;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.event.MapLocation;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.utils.QRCodeUtils;
import com.quabeza.paopao.utils.SPUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quabeza.paopao.utils.Constants;

public class QRcodeActivity extends BaseActivity<QRcodePresenter> implements QRcodeContract.View{

    @BindView(R.id.iv_qr_code)
    AppCompatImageView ivQrCode;
    @BindView(R.id.tv_rule)
    AppCompatTextView tvRule;

    @OnClick(R.id.iv_back)
    public void backClick(){
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A MapLocation already posted as sticky is delivered during this register call on the
        // main thread, so getLocation can run before onCreate returns.
        EventBus.getDefault().register(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected QRcodePresenter onCreatePresenter() {
        return new QRcodePresenter(this);

    }

    @Subscribe(sticky = true,threadMode = ThreadMode.MAIN)
    public void getLocation(MapLocation mapLocation) {

        String cityCode = mapLocation.getCityCode();

        //1、生成二维码
        //获取本地保存的号码
        String phoneNumber = (String) SPUtil.getData(this, "phoneNumber", "");
        // Unless both a stored phone number and a city code are present, neither the QR code nor
        // the rule request is made.
        if (!TextUtils.isEmpty(phoneNumber)&&!TextUtils.isEmpty(cityCode)){
            getQRcode(cityCode,phoneNumber);

            mPresenter.findRule(cityCode);
        }

    }

    private void getQRcode(String cityCode,String phoneNumber) {

        //生成二维码网址
        String content=Constants.BASE_URL + "/uicp/qa/cusShareActi/show?phone="+phoneNumber+"&&cityCode="+cityCode;
        //生成二维码
        Bitmap bitmap = null;
        try {
            // If encoding throws WriterException, only the stack trace is printed and the image
            // view keeps what it showed before.
            bitmap = QRCodeUtils.createCode(this, content);
            ivQrCode.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onSuccess(String rule) {
        tvRule.setText(rule);
    }

    @Override
    public void onFaild(String msg) {
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        tvRule.setText("暂无该城市活动信息");
        tvRule.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        tvRule.setTextSize(18);
        // Puts 20 dp of padding, converted to pixels for the device density, above and below the
        // centred placeholder; setTextSize(18) is in scaled pixels.
        tvRule.setPadding(0,DensityUtils.dp2px(ImApplication.getContext(),20)
                ,0,DensityUtils.dp2px(ImApplication.getContext(),20));
    }

    @Override
    public void onEmpty() {
        tvRule.setText("暂无该城市活动信息");
        tvRule.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
        tvRule.setTextSize(18);
        tvRule.setPadding(0,DensityUtils.dp2px(ImApplication.getContext(),20)
                ,0,DensityUtils.dp2px(ImApplication.getContext(),20));
    }
}
