/*
 * Shows first-run guide pages as a horizontally swiped pager of three full-screen images with a
 * dot indicator. initData records the "FirstLogin" flag and builds one ImageView per drawable in
 * pics, which feeds the adapter. initListener then shows the start button only while the last page
 * is selected. Pressing the start button opens MainActivity, stores "FirstIn" as false and closes
 * the guide. The shared views list ties the page listener to the pages, so it must be filled
 * before any page change arrives.
 */
package com.quabeza.paopao.ui.common.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.ViewPagerAdapter;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.ui.common.main.MainActivity;
import com.quabeza.paopao.utils.SPUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity{

    @BindView(R.id.view_pager)
    UltraViewPager viewPager;
    @BindView(R.id.btn_start)
    AppCompatButton btnStart;

    private int[] pics = {
            R.drawable.bg_guide_one,
            R.drawable.bg_guide_two,
            R.drawable.bg_guide_thire
    };
    private List<View>  views;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initView() {
        // initIndicator must create the indicator before getIndicator is configured; build applies
        // the chained settings.
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        viewPager.initIndicator();
        // The dot radius is 4dp converted to pixels for the screen density, for example 8px at
        // density 2.
        viewPager.getIndicator()
                //设置分页指示器的方向
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                //设置获得焦点的颜色
                .setFocusColor(Color.parseColor("#77c558"))
                //设置未获得焦点的颜色
                .setNormalColor(Color.parseColor("#dddddd"))
                //设置圆点半径
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,4,getResources().getDisplayMetrics()))
                //设置位置
                .setGravity(Gravity.BOTTOM|Gravity.CENTER)
                //设置外边距
                .setMargin(0,0,0,25)
                //设置圆点间距
                .setIndicatorPadding(10)
                //构造
                .build();
        // With looping off, pager positions match indices in views directly, so position
        // views.size()-1 is the real last page.
        viewPager.setInfiniteLoop(false);
    }

    private void initSplash() {
        // A fresh list on each call, holding the images in pics order.
        views = new ArrayList<>();

        // One LayoutParams instance is shared by every page, and each page fills the pager.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        for (int i = 0; i < pics.length; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            // Glide loads each drawable asynchronously into its ImageView.
            Glide.with(this)
                    .load(pics[i])
                    .into(imageView);
            views.add(imageView);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(views);
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        SPUtil.saveData(this,"FirstLogin",true);
        initSplash();
    }

    @Override
    protected void initListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // With three pics, only position 2 shows the button; moving back to 0 or 1 hides
                // it again.
                if(position == views.size()-1){
                    btnStart.setVisibility(View.VISIBLE);
                }else{
                    btnStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @OnClick(R.id.btn_start)
    public void onViewClicked() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        startActivity(mainIntent);
        // Writes "FirstIn" as false before the guide closes.
        SPUtil.saveData(this,"FirstIn",false);
        finish();
    }
}
