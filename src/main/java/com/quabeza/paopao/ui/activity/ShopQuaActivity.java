/*
 * Shows a swipeable pager of shop images whose paths arrive in the string-list extra "list", with
 * a counter reading current/total and a back button that finishes the screen. initView copies the
 * list into an array for MyAdapter. The adapter builds one zoomable PhotoView per page and loads
 * the image into it, and a page listener keeps the counter in step with the selected page.
 */
package com.quabeza.paopao.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseActivity;
import com.quabeza.paopao.base.BasePresenter;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;
import com.quabeza.paopao.utils.Constants;

public class ShopQuaActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_img_num)
    TextView tvImgNum;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void initView() {
        // The extra must be present, because a null list fails at size() on the next line. An
        // empty list shows 1/0 and a pager with no pages.
        ArrayList<String> list = getIntent().getStringArrayListExtra("list");
        tvImgNum.setText("1/" + list.size());
        String[] strs = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strs[i] = list.get(i);
        }
        viewPager.setAdapter(new MyAdapter(strs, this));
        viewPager.setCurrentItem(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // position counts from zero: with three images, selecting index 1 shows 2/3.
                tvImgNum.setText((position + 1) + "/" + list.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    @Override
    protected void initListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected int getContentViewId() {
        return R.layout.shop_qua;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    /**
     * Each page's key object is the PhotoView itself. That is why isViewFromObject can compare by
     * identity and destroyItem can remove the object directly from the container.
     */
    public class MyAdapter extends PagerAdapter {
        private PhotoView photoView;
        private String[] urls;
        private final ShopQuaActivity activity;

        public MyAdapter(String[] urls, ShopQuaActivity shopQuaActivity) {
            this.urls = urls;
            activity = shopQuaActivity;
        }

        @Override
        public int getCount() {
            return urls.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            try {
                String url = urls[position];
                photoView = new PhotoView(activity);
                // Glide is given the application instance, so the request's lifetime follows the
                // application and not this activity. The stored path is prefixed with
                // BASE_IMAGE_URL, and plhold shows until the image loads.
                Glide.with(ImApplication.getInstance()).load(Constants.BASE_IMAGE_URL + url).placeholder(R.drawable.plhold).into(photoView);
                container.addView(photoView);
            } catch (Exception e) {
            }
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
