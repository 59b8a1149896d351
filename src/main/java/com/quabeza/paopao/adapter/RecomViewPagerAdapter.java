/*
 * Feeds advert banners to a ViewPager. Each page is a fresh image view loaded with Glide from
 * BASE_IMAGE_URL plus the advert's image path. Tapping a page branches on the advert type. Type
 * "1" posts a ClassifyEvent with the menu and shop ids and then starts ClassfyActivity. Type "2"
 * opens WebActivity. Type "11" opens ShopInfoActivity with the seller and menu ids. Type "3" and
 * any other type do nothing.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.quabeza.paopao.R;
import com.quabeza.paopao.event.ClassifyEvent;
import com.quabeza.paopao.entity.SelfHomeAdvertListBean;
import com.quabeza.paopao.ui.activity.ClassfyActivity;
import com.quabeza.paopao.ui.activity.ShopInfoActivity;
import com.quabeza.paopao.ui.common.activity.WebActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import com.quabeza.paopao.utils.Constants;

public class RecomViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<SelfHomeAdvertListBean> adverts;

    public RecomViewPagerAdapter(Context context, List<SelfHomeAdvertListBean> adverts) {
        this.context = context;
        this.adverts = adverts;
    }

    @Override
    public int getCount() {
        // A null advert list gives zero pages instead of throwing.
        return adverts != null ? adverts.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page view itself as its key, so comparing by identity is
        // enough.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // The page is inflated without a parent and added to the container by hand, which is the
        // order PagerAdapter expects.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_recommed_viewpager, null);
        AppCompatImageView imgRecommend = (AppCompatImageView) inflate.findViewById(R.id.img_recommend_viewpager);
        Glide.with(context).load(Constants.BASE_IMAGE_URL+adverts.get(position).getImgUrl()).into(imgRecommend);
        container.addView(inflate);
        imgRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String type = adverts.get(position).getType();
                if("1".equals(type)){
                    String shopId = "" + adverts.get(position).getShopId();
                    String menuId = adverts.get(position).getMenuId();
                    // The event is posted before the activity starts, so only subscribers that
                    // already exist at that moment see it.
                    EventBus.getDefault().post(new ClassifyEvent("跳转指定商家","",menuId,shopId));
                    context.startActivity(new Intent(context, ClassfyActivity.class));
                }else if("2".equals(type)){
                    Intent intent = new Intent(context, WebActivity.class);
                    // The advert's image url is what is passed as webUrl.
                    intent.putExtra("webUrl",adverts.get(position).getImgUrl());
                    context.startActivity(intent);
                }else if("3".equals(type)){

                }else if("11".equals(type)){
                    Intent intent = new Intent(context, ShopInfoActivity.class);
                    intent.putExtra("sellerId" , adverts.get(position).getSellerId());
                    intent.putExtra("menuId" , adverts.get(position).getMenuId());
                    context.startActivity(intent);
                }
            }
        });
        return inflate;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes the ViewPager discard and rebuild every page on
        // notifyDataSetChanged, so new adverts replace old pages.
        return POSITION_NONE;
    }
}
