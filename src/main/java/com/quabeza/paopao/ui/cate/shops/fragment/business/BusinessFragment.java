/*
 * Fills a shop's business page with its address, phone, opening hours, promotions, and environment
 * and licence photos, and offers call and report actions. initData reads the shop id from the host
 * activity's intent, and getShopInfo sends it as encoded JSON through ShopPresenter. The presenter
 * answers through the ShopContract.View callbacks: bindView with the loaded ShopBean, onFailed,
 * showProgress and hidenProgress. A reload from LoadingLayout repeats the request with the same
 * id. Collection, login, message, share and order callbacks have empty bodies here.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.business;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.bean.other.ActListBean;
import com.quabeza.paopao.bean.request.ShopInfoReqs;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.bean.response.cate.ShopBean;
import com.quabeza.paopao.bean.response.cate.ShopInfoBean;
import com.quabeza.paopao.ui.cate.adapter.ShopActivitysAdapter;
import com.quabeza.paopao.ui.cate.shops.mvp.ShopContract;
import com.quabeza.paopao.ui.cate.shops.mvp.ShopPresenter;
import com.quabeza.paopao.ui.common.activity.ReportActivity;
import com.quabeza.paopao.utils.ActivtiysUtils;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.view.LoadingLayout;

import java.util.List;
import com.quabeza.paopao.utils.Constants;

public class BusinessFragment extends BaseFragment<ShopPresenter> implements ShopContract.View ,
       LoadingLayout.OnReloadListener, View.OnClickListener {

    /**
     * Set once in initData and reused by reload and by the report screen.
     */
    private String id;
    private Gson gson = new Gson();
    @BindView(R.id.tv_phone)
    AppCompatTextView tvPhone;
    @BindView(R.id.tv_location)
    AppCompatTextView tvLocation;
    @BindView(R.id.tv_time)
    AppCompatTextView tvTime;
    @BindView(R.id.ll_jubao)
    LinearLayout llJubao;
    @BindView(R.id.iv_icon_envir1)
    AppCompatImageView ivIconEnvir1;
    @BindView(R.id.iv_icon_envir2)
    AppCompatImageView ivIconEnvir2;
    @BindView(R.id.iv_icon_yyzz1)
    AppCompatImageView ivIconYyzz1;
    @BindView(R.id.iv_icon_yyzz2)
    AppCompatImageView ivIconYyzz2;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.rv_shop_activity)
    RecyclerView rvShopActivity;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_business;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // Depends on the hosting activity having been started with an "id" extra.
        id = getActivity().getIntent().getStringExtra("id");
        getShopInfo(id);
    }

    @Override
    protected ShopPresenter onCreatePresenter() {
        return  new ShopPresenter(this);
    }

    @Override
    protected void initListener() {
        // Reload taps on the loading layout come back through onReload.
        layoutLoading.setOnReloadListener(this);

        tvPhone.setOnClickListener(this);
        llJubao.setOnClickListener(this);
    }


    @Override
    public void getShopInfo(String id) {
        ShopInfoReqs shopInfoReqs = new ShopInfoReqs(id);
        String json = gson.toJson(shopInfoReqs);
        // The same "22" passed to DeCodeUtil.encode is also handed to the presenter next to the
        // encoded payload.
        mPresenter.getShopInfo(DeCodeUtil.encode(json, "22"), "22");
    }

    @Override
    public void getCollectInfo() {

    }

    @Override
    public void collectShop() {

    }

    @Override
    public void bindView(ShopBean shopBean) {
        ShopInfoBean shopInfo = shopBean.getShopInfo();

        //设置基本信息
        tvLocation.setText(shopInfo.getShopAddress());
        tvPhone.setText(shopInfo.getShopPhone());
        String sendEndTime = shopInfo.getSendEndTime();
        String sendStartTime = shopInfo.getSendStartTime();
        // Missing times fall back so a shop without hours shows "00:00 - 23:59".
        if(TextUtils.isEmpty(sendStartTime)){
            sendStartTime = "00:00";
        }
        if(TextUtils.isEmpty(sendEndTime)){
            sendEndTime = "23:59";
        }
        // Several periods arrive as parallel comma lists, e.g. start "08:00,17:00" and end
        // "14:00,22:00" show "营业时间：08:00 - 14:00,17:00 - 22:00".
        if(sendStartTime.contains(",")){
            StringBuilder sb = new StringBuilder();
            sb.append("营业时间：");
            String[] start = sendStartTime.split(",");
            String[] end = sendEndTime.split(",");
            // Pairs entries by index, so the end list must have at least as many entries as the
            // start list.
            for (int i = 0; i < start.length; i++) {
                sb.append(start[i]).append(" - ").append(end[i]).append(",");
            }

            // Drops the comma appended after the last period.
            String substring = sb.substring(0, sb.length() - 1);
            tvTime.setText(substring);
        }else {
            tvTime.setText("营业时间：" + sendStartTime + " - " + sendEndTime);
        }



        if(shopBean.getActiShopResult() != null){
            List<ActListBean> activityList = ActivtiysUtils.getActivityList(shopBean.getActiShopResult());
            rvShopActivity.setLayoutManager(new LinearLayoutManager(getContext()));
            // The adapter is given the full list size along with the list.
            ShopActivitysAdapter shopActivitysAdapter = new ShopActivitysAdapter(activityList, activityList.size());
            rvShopActivity.setAdapter(shopActivitysAdapter);
            rvShopActivity.setNestedScrollingEnabled(true);
        }else {
            rvShopActivity.setVisibility(View.GONE);
        }

        //设置照片
        String envirImg = shopInfo.getEnvirImg();
        String businessLicence = shopInfo.getBusinessLicence();
        // Image names are appended to Constants.BASE_IMAGE_URL. "a.jpg,b.jpg" fills both slots,
        // while "a.jpg," splits to one entry because split drops trailing empty strings, so the
        // second slot is hidden.
        if(envirImg.contains(",")){
            String[] split = envirImg.split(",");
            if(split.length == 2){
                Glide.with(getContext()).load(Constants.BASE_IMAGE_URL+split[0])
                        .placeholder(R.mipmap.mbitmap)
                        .into(ivIconEnvir1);
                Glide.with(getContext()).load(Constants.BASE_IMAGE_URL+split[1])
                        .placeholder(R.mipmap.mbitmap)
                        .into(ivIconEnvir2);
            }else if(split.length == 1){
                Glide.with(getContext()).load(Constants.BASE_IMAGE_URL+split[0])
                        .placeholder(R.mipmap.mbitmap)
                        .into(ivIconEnvir1);
                ivIconEnvir2.setVisibility(View.INVISIBLE);
            }

        }else {
            // A single name with no comma goes to the first slot and the second is hidden.
            Glide.with(getContext()).load(Constants.BASE_IMAGE_URL+envirImg)
                    .placeholder(R.mipmap.mbitmap)
                    .into(ivIconEnvir1);
            ivIconEnvir2.setVisibility(View.INVISIBLE);
        }

        // Licence images follow the same split and hide rules as the environment images.
        if(businessLicence.contains(",")){
            String[] split = businessLicence.split(",");
            if(split.length == 2){
                Glide.with(getContext()).load(Constants.BASE_IMAGE_URL+split[0])
                        .placeholder(R.mipmap.mbitmap)
                        .into(ivIconYyzz1);
                Glide.with(getContext()).load(Constants.BASE_IMAGE_URL+split[1])
                        .placeholder(R.mipmap.mbitmap)
                        .into(ivIconYyzz2);

            }else if(split.length == 1){
                Glide.with(getContext()).load(Constants.BASE_IMAGE_URL+split[0])
                        .placeholder(R.mipmap.mbitmap)
                        .into(ivIconYyzz1);
                ivIconYyzz2.setVisibility(View.INVISIBLE);
            }
        }else {
            Glide.with(getContext()).load(Constants.BASE_IMAGE_URL+businessLicence)
                    .placeholder(R.mipmap.mbitmap)
                    .into(ivIconYyzz1);
            ivIconYyzz2.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onFailed(String msg) {
        // Sets the loading layout's failure status code and shows the presenter's message.
        layoutLoading.setStatus(2);
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showProgress() {
        layoutLoading.setStatus(4);
    }

    @Override
    public void hidenProgress() {
        layoutLoading.setStatus(0);
    }

    @Override
    public void goLogin() {

    }

    @Override
    public void isCollected() {

    }

    @Override
    public void unCollected() {

    }

    @Override
    public void showMessege(String msg) {

    }

    @Override
    public void share() {

    }

    @Override
    public void goCommit(OrderNumberBean bean) {

    }

    @Override
    public void onReload(View v) {
        // Repeats the original request with the id read in initData.
        getShopInfo(id);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_phone:
                //调用系统打电话界面
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+tvPhone.getText()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.ll_jubao:
                //跳转举报详情界面
                Intent intent1 = new Intent(getContext(), ReportActivity.class);
                // The report screen receives this shop's id under the same "id" key.
                intent1.putExtra("id",id);
                startActivity(intent1);
                break;
        }
    }
}
