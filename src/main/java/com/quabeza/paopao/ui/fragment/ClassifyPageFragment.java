/*
 * Shows one shop's goods as a category screen: a menu list on one side and the goods of the
 * selected menu on the other. initData reads the shop from the fragment arguments, loads its logo
 * and asks ClassifyPresenter for menus with a signed request. The presenter answers through
 * showMenus, showNoNetwork or showReloadError. showMenus flattens four menu groups into one list,
 * and a menu click or a sticky ClassifyEvent decides which menu's goods feed goodsAdapter.
 * selectedMenuId, selectedPosition and loaded are shared between these paths, so a jump event that
 * arrives before the menus load is applied when they arrive, and one that arrives after is applied
 * at once.
 */
package com.quabeza.paopao.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.adapter.ClassifyMenuAdapter;
import com.quabeza.paopao.adapter.GoodsAdapter;
import com.quabeza.paopao.base.BaseLazyFragment;
import com.quabeza.paopao.base.BasePresenter;
import com.quabeza.paopao.event.ClassifyEvent;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.ClassifyBean;
import com.quabeza.paopao.entity.ClassifySellerBean;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.GoodsMeunBean;
import com.quabeza.paopao.entity.ShopListBean;
import com.quabeza.paopao.mvp.contract.ClassifyContract;
import com.quabeza.paopao.mvp.presenter.ClassifyPresenter;
import com.quabeza.paopao.utils.RequestSigner;
import com.quabeza.paopao.request.ClassifyPageRequest;
import com.quabeza.paopao.ui.activity.GoodInfoActivity;
import com.quabeza.paopao.view.LoadingLayout;
import com.quabeza.paopao.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.quabeza.paopao.utils.Constants;

public class ClassifyPageFragment extends BaseLazyFragment implements BaseQuickAdapter.OnItemClickListener, ClassifyContract.ClassifyView {
    @BindView(R.id.rv_classify_menu)
    RecyclerView rvClassifyMenu;
    @BindView(R.id.rv_classify_good)
    RecyclerView rvClassifyGood;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    @BindView(R.id.img_classify)
    AppCompatImageView imgClassify;
    private ClassifyMenuAdapter menuAdapter;
    private GoodsAdapter goodsAdapter;
    /**
     * Flattened menus from all four groups of the last GoodsMeunBean. It is the list handed to
     * menuAdapter, so a position in the menu list is an index into it.
     */
    private List<ClassifyBean> menus = new ArrayList<>();
    /**
     * Set true only at the end of showMenus. Until then onEvent just stores selectedMenuId, and
     * showMenus applies it.
     */
    private boolean loaded = false;
    private ShopListBean shop;
    private LinearLayoutManager menuLayoutManager, goodsLayoutManager;
    /**
     * Goods of the currently selected menu. A click on a goods row reads this list by position, so
     * it has to match what goodsAdapter shows.
     */
    private List<Goods> goodsList;
    /**
     * Menu id taken from the last ClassifyEvent. It is compared as a string against goodsMenuId
     * turned into text by concatenation.
     */
    private String selectedMenuId;
    /**
     * Index in menus of the selected menu, so the "classfyNotify" event can redraw just that row.
     */
    private int selectedPosition =0;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_classify_page;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected BasePresenter getPresenter() {
        return createPresenter();
    }

    /**
     * The shop travels as a Parcelable under the key "ShopListBean", which initData reads back
     * with the same key. A fragment created without this factory has no arguments to read.
     */
    public static ClassifyPageFragment newInstance(ShopListBean bean) {
        Bundle args = new Bundle();
        args.putParcelable("ShopListBean", bean);
        ClassifyPageFragment fragment = new ClassifyPageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView() {
        // Starts in status 4; every presenter callback below replaces it with another status.
        layoutLoading.setStatus(4);
        menuAdapter = new ClassifyMenuAdapter();
        menuLayoutManager = new LinearLayoutManager(getContext());
        rvClassifyMenu.setLayoutManager(menuLayoutManager);
        // Both lists use the same thin divider decoration in the same colour.
        rvClassifyMenu.addItemDecoration(new SpacesItemDecoration(0, 3, Color.parseColor("#EEEEEE")));
        rvClassifyMenu.setAdapter(menuAdapter);

        goodsAdapter = new GoodsAdapter(R.layout.item_classify_good, getContext());
        goodsLayoutManager = new LinearLayoutManager(getContext());
        rvClassifyGood.setLayoutManager(goodsLayoutManager);
        rvClassifyGood.addItemDecoration(new SpacesItemDecoration(0, 3, Color.parseColor("#EEEEEE")));
        rvClassifyGood.setAdapter(goodsAdapter);
    }

    @Override
    protected void initData() {
        // Relies on the arguments set by newInstance; the shop is then used for both the logo URL
        // and the shop id of the request.
        shop = getArguments().getParcelable("ShopListBean");
        //加载店铺信息
        Glide.with(getContext())
                .load(Constants.BASE_IMAGE_URL + shop.getLogo())
                .centerCrop()
                .into(imgClassify);
        //加载分类
        ClassifyPageRequest request = new ClassifyPageRequest(String.valueOf(shop.getShopId()));
        // The request is serialized to JSON and signed by RequestSigner. The same "22" string goes
        // to both the signer and loadMenus.
        String content = new Gson().toJson(request);
        String sign = RequestSigner.sign(content, "22");
        ((ClassifyPresenter) mPresenter).loadMenus(sign, "22");
    }

    @Override
    protected void initListener() {
        // The fragment is the item listener for both adapters; onItemClick tells them apart by
        // adapter type.
        menuAdapter.setOnItemClickListener(this);
        goodsAdapter.setOnItemClickListener(this);
    }

    protected ClassifyPresenter createPresenter() {
        return new ClassifyPresenter(this);
    }

    @Override
    public void showNoNetwork() {
        layoutLoading.setStatus(3);
        layoutLoading.setNoNetworkText("网络连接失败");
        layoutLoading.setReloadButtonText("重新加载");
    }

    @Override
    public void showReloadError() {
        layoutLoading.setStatus(2);
        layoutLoading.setReloadButtonText("重新加载");
    }

    @Override
    public void showMenus(GoodsMeunBean bean) {
        // Clearing first makes each response replace the previous menu list instead of adding to
        // it.
        if (menus.size() > 0) {
            menus.clear();
        }
        // Groups are appended in a fixed order: recommended, hot, activity, then regular menus.
        // Menu positions follow this order, and null or empty groups are skipped.
        if (bean.getRecommendMenus() != null && !bean.getRecommendMenus().isEmpty()) {
            List<ClassifyBean> menusRecommendMenus = bean.getRecommendMenus();
            menus.addAll(menusRecommendMenus);
        }
        if (bean.getHotGoodsMenus() != null && !bean.getHotGoodsMenus().isEmpty()) {
            List<ClassifyBean> menusHotGoodsMenus = bean.getHotGoodsMenus();
            menus.addAll(menusHotGoodsMenus);
        }
        if (bean.getActiGoodsList() != null && !bean.getActiGoodsList().isEmpty()) {
            List<ClassifyBean> menusActiGoodsList = bean.getActiGoodsList();
            menus.addAll(menusActiGoodsList);
        }
        if (bean.getGoodsMenuList() != null && !bean.getGoodsMenuList().isEmpty()) {
            List<ClassifyBean> menusGoodsMenuList = bean.getGoodsMenuList();
            menus.addAll(menusGoodsMenuList);
        }
        // If every group is null or empty, the layout gets status 1 with the no-store image and
        // empty text, and menuAdapter is not given the empty list.
        if (menus.size() == 0) {
            layoutLoading.setStatus(1);
            layoutLoading.setErrorImage(R.mipmap.icon_no_thestore);
            layoutLoading.setEmptyText("此分类暂无商品");
        } else {
            // With no pending selectedMenuId, the first menu is selected through the adapter's own
            // click handling at position 0.
            if (TextUtils.isEmpty(selectedMenuId) || menus.size() <= 0) {
                layoutLoading.setStatus(0);
                menuAdapter.setNewData(menus);
                menuAdapter.setOnItemClick(rvClassifyMenu, 0);
                menuAdapter.notifyDataSetChanged();
            } else {
                layoutLoading.setStatus(0);
                menuAdapter.setNewData(menus);
                // Otherwise the menu whose goodsMenuId as text equals selectedMenuId is selected;
                // for example, "12" matches goodsMenuId 12. A menu's goodsList takes precedence
                // over selfActiGoodsList. If nothing matches, goodsList keeps its earlier value.
                for (int i = 0; i < menus.size(); i++) {
                    if ((menus.get(i).getGoodsMenuId() + "").equals(selectedMenuId)) {
                        menuAdapter.selectedMenuId = menus.get(i).getGoodsMenuId();
                        menuAdapter.notifyDataSetChanged();
                        selectedPosition = i;
                        if (menus.get(i).getGoodsList() != null) {
                            goodsList = menus.get(i).getGoodsList();
                        } else if (menus.get(i).getSelfActiGoodsList() != null) {
                            goodsList = menus.get(i).getSelfActiGoodsList();
                        }
                    }
                }
                goodsAdapter.setNewData(goodsList);
            }
        }
        // From here on, ClassifyEvents are applied to the loaded menus immediately.
        loaded = true;
    }

    @Override
    public void showSellerInfo(ClassifySellerBean bean) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Menu click: regular goods take precedence over self activity goods. If the menu has
        // neither, goodsList keeps the previous goods. The menu id is stored in the adapter for
        // highlighting, and the whole menu list is redrawn.
        if (adapter instanceof ClassifyMenuAdapter) {
            ClassifyBean item = (ClassifyBean) adapter.getData().get(position);
            if (item.getGoodsList() != null) {
                goodsList = item.getGoodsList();
            } else if (item.getSelfActiGoodsList() != null) {
                goodsList = item.getSelfActiGoodsList();
            }
            goodsAdapter.setNewData(goodsList);
            menuAdapter.selectedMenuId = item.getGoodsMenuId();
            menuAdapter.notifyDataSetChanged();
            selectedPosition =position;
        } else if (adapter instanceof GoodsAdapter) {
            // position indexes goodsList, which is the list last given to goodsAdapter by a menu
            // selection.
            Intent intent = new Intent(getContext(), GoodInfoActivity.class);
            intent.putExtra("goodsId", goodsList.get(position).getGoodsId());
            startActivity(intent);
        }
    }

    //更新分类和商品数量UI
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void goErrand(MessageEvent event) {
        // As a sticky subscriber it can receive the last event as soon as it registers, so the
        // null checks skip work while the adapters do not exist yet. "更新分类数量" redraws both lists,
        // "GoodsAdapterNotify" only the goods, and "classfyNotify" only the selected menu row.
        if ("更新分类数量".equals(event.getMessage())) {
            if (menuAdapter != null && goodsAdapter != null) {
                menuAdapter.notifyDataSetChanged();
                goodsAdapter.notifyDataSetChanged();
            }
        } else if ("GoodsAdapterNotify".equals(event.getMessage())) {
            if (menuAdapter != null && goodsAdapter != null) {
                goodsAdapter.notifyDataSetChanged();
            }
        }else if ("classfyNotify".equals(event.getMessage())){
            if (menuAdapter != null && goodsAdapter != null) {
                menuAdapter.notifyItemChanged(selectedPosition);
            }
        }
    }


    /**
     * Sticky, so a jump posted before registration is still delivered. Only messages containing
     * "跳转指定商家" are handled. Their menu id is stored, and it is applied here only if menus are
     * already loaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEvent(ClassifyEvent event) {
        if (!TextUtils.isEmpty(event.getMessage())) {
            if (event.getMessage().contains("跳转指定商家")) {
                selectedMenuId = event.getMenuId();
                if (loaded) {
                    for (int i = 0; i < menus.size(); i++) {
                        String item = "" + menus.get(i).getGoodsMenuId();
                        if (selectedMenuId.equals(item)) {
                            menuAdapter.selectedMenuId = menus.get(i).getGoodsMenuId();
                            menuAdapter.notifyDataSetChanged();
                            selectedPosition = i;
                            // Unlike showMenus and onItemClick, this path builds a fresh list
                            // holding both regular and self activity goods when both exist.
                            goodsList = new ArrayList<>();
                            if (menus.get(i).getGoodsList() != null && menus.get(i).getGoodsList().size() > 0) {
                                goodsList.addAll(menus.get(i).getGoodsList());
                            }
                            if ((menus != null && menus.get(i).getSelfActiGoodsList() != null && !menus.get(i).getSelfActiGoodsList().isEmpty()) && menus.get(i).getSelfActiGoodsList().size() > 0) {
                                goodsList.addAll(menus.get(i).getSelfActiGoodsList());
                            }
                        }
                    }
                    // If no menu matched, goodsList is unchanged and the adapter is reset with
                    // that same list.
                    goodsAdapter.setNewData(goodsList);
                }
            }
        }
    }

}
