/*
 * Binds each home "plate" row, which holds a banner pager of adverts and a four-column grid of
 * content tiles. Every bind builds a new RecomViewPagerAdapter and a new RecommendRecycleAdapter
 * from that plate's two lists. Tapping a grid tile follows the same type branching as a banner
 * tap, but reads its fields from the content list, and type "2" passes the content url.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.event.ClassifyEvent;
import com.quabeza.paopao.entity.SelfHomeAdvertListBean;
import com.quabeza.paopao.entity.SelfHomeContentListBean;
import com.quabeza.paopao.entity.SelfHomePlateResultBean;
import com.quabeza.paopao.ui.activity.ClassfyActivity;
import com.quabeza.paopao.ui.activity.ShopInfoActivity;
import com.quabeza.paopao.ui.common.activity.WebActivity;
import com.quabeza.paopao.view.SpacesItemDecoration;
import com.tmall.ultraviewpager.UltraViewPager;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RecommendAdapter extends BaseQuickAdapter {


    private Context context;
    /**
     * This is set to true when any row's grid gets its layout manager for the first time. It is
     * one flag for the whole adapter, not one per row.
     */
    private boolean layoutInitialized=false;

    public RecommendAdapter(Context context) {
        super(R.layout.item_recommend_home);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        SelfHomePlateResultBean resultBean = (SelfHomePlateResultBean) o;
        bindPlate(baseViewHolder, resultBean);
    }

    protected void bindPlate(BaseViewHolder helper, SelfHomePlateResultBean resultBean) {
        final List<SelfHomeAdvertListBean> advertList = resultBean.getSelfHomeAdvertList();
        final List<SelfHomeContentListBean> contentList = resultBean.getSelfHomeContentList();
        UltraViewPager vpRecommend = (UltraViewPager) helper.getView(R.id.vp_recommend);
        // setMultiScreen(0.5f) gives each banner page half the pager's width, so more than one
        // page can be seen at a time.
        vpRecommend.setMultiScreen(0.5f);
        RecomViewPagerAdapter adapter = new RecomViewPagerAdapter(context, advertList);
        vpRecommend.setAdapter(adapter);
        RecyclerView rvRecommend = helper.getView(R.id.rv_recommend);
        // Each row's grid gets the layout manager and decoration only once, when it has none yet.
        // addItemDecoration stacks, so repeating it would add another decoration
        // on each bind.
        if(rvRecommend.getLayoutManager() == null){
            rvRecommend.setLayoutManager(new GridLayoutManager(context, 4));
            rvRecommend.addItemDecoration(new SpacesItemDecoration(6 , 6 , Color.parseColor("#EEEEEE")));
            layoutInitialized = true;
        }
        // The grid adapter is attached after the layout manager is in place. Attaching is what
        // runs RecommendRecycleAdapter.onAttachedToRecyclerView, which only installs the wide-tile
        // span lookup when a GridLayoutManager is already set.
        final RecommendRecycleAdapter rvAdapter = new RecommendRecycleAdapter(context);
        rvRecommend.setAdapter(rvAdapter);
        rvAdapter.setNewData(contentList);
        rvAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes contentList directly. This works because the same list was
                // handed to setNewData, so adapter positions and list indexes match.
                String type = contentList.get(position).getType();
                // String concatenation turns the shop id into text for the ClassifyEvent.
                String shopId = "" + contentList.get(position).getShopId();
                String menuId = contentList.get(position).getMenuId();
                if("1".equals(type)){
                    EventBus.getDefault().post(new ClassifyEvent("跳转指定商家","",menuId,shopId));
                    context.startActivity(new Intent(context, ClassfyActivity.class));
                }else if("2".equals(type)){
                    Intent intent = new Intent(context, WebActivity.class);
                    intent.putExtra("webUrl",contentList.get(position).getcontentUrl());
                    context.startActivity(intent);
                }else if("3".equals(type)){

                }else if("11".equals(type)){
                    Intent intent = new Intent(context, ShopInfoActivity.class);
                    intent.putExtra("sellerId" , contentList.get(position).getSellerId());
                    intent.putExtra("menuId" , contentList.get(position).getMenuId());
                    context.startActivity(intent);
                }
            }
        });
    }
}
