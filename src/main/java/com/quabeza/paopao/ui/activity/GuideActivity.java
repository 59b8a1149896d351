/*
 * Shows a three-page image guide and leads into MainActivity. initView sets up the pager's
 * indicator and turns off endless looping, then initPages builds one ImageView per drawable in
 * pageImages and gives the pager a ViewPagerAdapter. A page-change listener shows the start button
 * only on the last page. Tapping that button opens MainActivity, stores a preference flag and
 * finishes this activity.
 */
package com.quabeza.paopao.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatButton;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.ViewPagerAdapter;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.utils.SPUtil;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一次安装app展示的引导页
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.view_pager)
    UltraViewPager viewPager;
    @BindView(R.id.btn_start)
    AppCompatButton btnStart;
    /**
     * Filled by initPages. onPageSelected uses its size to find the last page.
     */
    private List<View> pageViews;
    /**
     * The array order sets the page order, and its length sets which index counts as last.
     */
    private int[] pageImages = new int[]{R.drawable.welcome_1,
            R.drawable.welcome_2, R.drawable.welcome_3};

    @Override
    protected int getContentViewId() {
        return R.layout.activity_guide;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        viewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        viewPager.initIndicator();
        viewPager.getIndicator().setOrientation(UltraViewPager.Orientation.HORIZONTAL)//设置indicator方向
                .setFocusColor(Color.parseColor("#77c558"))
                .setNormalColor(Color.parseColor("#dddddd"))
                .setRadius((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()))//设置indicator大小
                .setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM)//设置indicator位于底部中心位置
                .setMargin(0, 0, 0, 25)
                .setIndicatorPadding(10)
                .build();
        //不允许无限滚动
        viewPager.setInfiniteLoop(false);
        // Writes "firstLogin" as true each time the view is set up. This is a different key from
        // the "firstIn" written on the start tap.
        SPUtil.getInstance().putBoolean("firstLogin", true);
        initPages();
    }

    private void initPages() {
        pageViews = new ArrayList<>();
        // One MATCH_PARENT params object is shared by all the page ImageViews.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);

        for (int aPageImages : pageImages) {
            ImageView img = new ImageView(this);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            img.setLayoutParams(params);
            // Glide loads each drawable resource into its ImageView with center-crop scaling.
            Glide.with(this).load(aPageImages).into(img);
            pageViews.add(img);
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(pageViews);
        //绑定适配器
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initListener() {
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // With three pages, only position 2 shows the button; swiping back to position 1
                // hides it again with GONE, which also frees its space.
                if (position == pageViews.size() - 1) {
                    btnStart.setVisibility(View.VISIBLE);
                } else {
                    btnStart.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @OnClick(R.id.btn_start)
    public void onViewClicked() {
        // The "firstIn" flag is set to false after MainActivity starts, and finish removes the
        // guide so back does not return to it.
        startActivity(new Intent(this, MainActivity.class));
        SPUtil.getInstance().putBoolean("firstIn", false);
        finish();
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }
}
