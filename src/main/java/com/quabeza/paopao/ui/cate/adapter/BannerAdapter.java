/*
 * Pages a ViewPager of banner images loaded by URL, and turns a tap on a banner into a screen
 * launch chosen by the banner's type: a shop page or a web page. Each page is a single image view
 * built on demand, and its click handler reads the banner back from beanList by page position. The
 * location given at construction is forwarded to the web page as latitude, longitude and city
 * code.
 */
package com.quabeza.paopao.ui.cate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.quabeza.paopao.R;
import com.quabeza.paopao.bean.response.cate.BannerListBean;
import com.quabeza.paopao.event.MapLocation;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.common.activity.WebActivity;

import java.util.List;
import com.quabeza.paopao.utils.Constants;

public class BannerAdapter extends PagerAdapter {
    private Context context;
    private List<BannerListBean> beanList;
    /**
     * Only the three-argument constructor sets this; type "2" banners read it, so the one-argument
     * constructor leaves them no location.
     */
    private MapLocation mapLocation;

    public BannerAdapter(Context context) {
        this.context = context;
    }

    public BannerAdapter(MapLocation mapLocation, Context context, List<BannerListBean> beanList) {
        this.mapLocation = mapLocation;
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        // With the one-argument constructor beanList stays null, which gives zero pages rather
        // than a crash.
        return beanList != null ? beanList.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes the ViewPager destroy and rebuild all pages on
        // notifyDataSetChanged, so a replaced banner list shows at once.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AppCompatImageView imageView = new AppCompatImageView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image URL is the base URL joined to the banner's relative path; the placeholder
        // shows until the load finishes.
        Glide.with(context).load(Constants.BASE_IMAGE_URL + beanList.get(position).getImgUrl()).placeholder(R.mipmap.mbitmap).centerCrop().into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type "1" opens a shop and type "2" a web page; any other type makes the tap do
                // nothing.
                switch (beanList.get(position).getType()) {
                    case "1":
                        goShop(position);
                        break;
                    case "2":
                        goWebActivty(position);
                        break;
                }
            }
        });
        container.addView(imageView);
        return imageView;
    }

    /***********广告超链进商家*************/
    private void goShop(int position) {
        Intent intent = new Intent(context, ShopActivity.class);
        // For a shop banner the contentUrl field holds the shop id, passed under "id".
        intent.putExtra("id", beanList.get(position).getContentUrl());
        context.startActivity(intent);
    }

    /***********广告超链进web*************/
    @SuppressLint("WrongConstant")
    private void goWebActivty(int position) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", beanList.get(position).getContentUrl());
        // The flag value handed to WebActivity is 2 when loginSign is 1 and 1 otherwise; passing
        // raw ints is why the WrongConstant lint check is suppressed.
        if (beanList.get(position).getLoginSign() == 1) {
            intent.setFlags(2);
        } else {
            intent.setFlags(1);
        }
        intent.putExtra("latitude", mapLocation.getLatitude());
        intent.putExtra("longitude", mapLocation.getLongitude());
        intent.putExtra("cityCode", mapLocation.getCityCode());
        context.startActivity(intent);
    }


}
