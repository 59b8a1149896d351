/*
 * Splits a list of activities into ViewPager pages of four, each page a four-column grid
 * RecyclerView driven by a CateActivitysAdapter. A tap on a cell opens WebActivity with the
 * activity's URL, a title looked up by activity id, and the location given at construction. Each
 * page's slice is cut from datas when the page is instantiated.
 */
package com.quabeza.paopao.ui.cate.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.cate.ActivityListBean;
import com.quabeza.paopao.event.MapLocation;
import com.quabeza.paopao.ui.common.activity.WebActivity;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.view.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class CatePageAdapter extends PagerAdapter {
    private List<ActivityListBean> datas;
    private Context context;
    private MapLocation mapLocation;


    public CatePageAdapter(Context context) {
        this.context = context;
    }

    public CatePageAdapter(List<ActivityListBean> datas, Context context, MapLocation mapLocation) {
        this.datas = datas;
        this.context = context;
        this.mapLocation = mapLocation;
    }

    // Four activities per page
    @Override
    public int getCount() {
        int pageCount = 0;
        if (datas != null) {
            // Ceiling of size / 4: 9 activities give two full pages plus one for the remainder, so
            // 3; 8 give exactly 2; an empty list gives 0.
            pageCount = datas.size() % 4 == 0 ? (datas.size() / 4) : (datas.size() / 4 + 1);
        }
        return pageCount;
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
        // Forces every page to be rebuilt after notifyDataSetChanged, so a new datas list is
        // re-sliced.
        return POSITION_NONE;
    }

    /**
     * Titles are indexed by activityId - 1, in the same order as the icons in
     * CateActivitysAdapter.
     */
    private String[] names = {"大额满减", "新人福利 店店享", "平台新用户活动", "轮到折扣季", "美食狂欢", "限时秒杀", "第二份半价", "优惠券 大派送", "返券啦"};

    @Override
    public RecyclerView instantiateItem(ViewGroup container, int position) {
        RecyclerView recyclerView = new RecyclerView(context);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(staggeredGridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, DensityUtils.dp2px(ImApplication.getContext(), 10), true));
        // With nested scrolling off, the grid does not pass its scroll gestures to a
        // nested-scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        List<ActivityListBean> data = new ArrayList<>();
        // Takes indexes position*4 through position*4+3, skipping any past the end: page 2 of 9
        // items keeps only index 8.
        for (int i = position * 4; i < (position + 1) * 4; i++) {
            if (i < datas.size()) {
                data.add(datas.get(i));
            }
        }
        CateActivitysAdapter cateActivitysAdapter = new CateActivitysAdapter(context);
        cateActivitysAdapter.setNewData(data);
        recyclerView.setAdapter(cateActivitysAdapter);
        cateActivitysAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ActivityListBean activityListBean = (ActivityListBean) adapter.getItem(position);
                Intent intent = new Intent(context, WebActivity.class);
                // Flag value 3 is a raw int, hence the WrongConstant suppression; mapLocation must
                // come from the three-argument constructor.
                intent.setFlags(3);
                intent.putExtra("url", activityListBean.getContentUrl());
                intent.putExtra("title", names[activityListBean.getActivityId() - 1]);
                intent.putExtra("latitude", mapLocation.getLatitude());
                intent.putExtra("longitude", mapLocation.getLongitude());
                intent.putExtra("cityCode", mapLocation.getCityCode());
                context.startActivity(intent);
            }
        });
        container.addView(recyclerView);
        return recyclerView;
    }
}
