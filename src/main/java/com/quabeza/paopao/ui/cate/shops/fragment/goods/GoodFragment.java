/*
 * Shows a shop's goods as two linked lists: a category list, and beside it the goods of the
 * selected category under sticky section headers. initData registers for events and cart changes,
 * then getCategory asks GoodsPresenter for the goods. getList flattens the reply into goodsList,
 * builds both adapters and selects the first category, and onTypeClicked swaps the goods shown
 * whenever a category is picked. Changes to the shared ShoppingCartEntity redraw both lists
 * through update, and playAnimation flies a temporary icon across containerLayout. onDestroy
 * undoes both registrations made in initData.
 */
package com.quabeza.paopao.ui.cate.shops.fragment.goods;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.base.BaseFragment;
import com.quabeza.paopao.bean.request.ShopInfoReqs;
import com.quabeza.paopao.bean.response.cate.CategoryMenu;
import com.quabeza.paopao.bean.response.cate.GoodsDatabean;
import com.quabeza.paopao.bean.response.cate.GoodsListBean;
import com.quabeza.paopao.bean.response.cate.ShopBean;
import com.quabeza.paopao.bean.response.cate.ShopInfoBean;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;
import com.quabeza.paopao.ui.cate.shops.fragment.goods.adapter.GoodsAdapter;
import com.quabeza.paopao.ui.cate.shops.fragment.goods.adapter.TypeAdapter;
import com.quabeza.paopao.ui.cate.shops.fragment.goods.mvp.GoodsContract;
import com.quabeza.paopao.ui.cate.shops.fragment.goods.mvp.GoodsPresenter;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.DensityUtils;
import com.quabeza.paopao.view.LoadingLayout;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Observer here is java.util.Observer, not an Rx type, so ShoppingCartEntity calls update whenever
 * it notifies. The item click listener is attached only to the category adapter.
 */
public class GoodFragment extends BaseFragment<GoodsPresenter> implements GoodsContract.View, Observer, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.typeRecyclerView)
    RecyclerView typeRecyclerView;
    @BindView(R.id.itemListView)
    RecyclerView itemListView;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.containerLayout)
    RelativeLayout containerLayout;
    @BindView(R.id.layout_loading)
    LoadingLayout layoutLoading;
    /**
     * Main-thread handler, used only to delay removing the flying icon after its animation ends.
     */
    private Handler mHanlder;
    /**
     * Categories from the last getList, in server order. Index 0 is the category selected when the
     * lists are first built.
     */
    private List<CategoryMenu> categoryMenu;
    private TypeAdapter typeAdapter;
    private Gson gson = new Gson();
    /**
     * Every good of every category in one flat list, each tagged with its category's name and id.
     * onTypeClicked filters this list instead of asking the server again.
     */
    private List<GoodsListBean> goodsList;
    private GoodsAdapter goodsAdapter;
    /**
     * Shared cart singleton. This fragment adds itself as an observer in initData and removes
     * itself in onDestroy.
     */
    private ShoppingCartEntity cartEntity;
    private Intent intent;
    private NumberFormat nf;
    private String shopId;
    private LinearLayoutManager itemLayoutManager;
    private String proId;
    /**
     * The last non-null ladder found across categories, handed to GoodsAdapter. It stays null if
     * no category has one.
     */
    private List<CategoryMenu.OrderAheadLadderBean> orderAheadLadder;
    /**
     * Filled by the sticky ShopBean event. It is still null when getList builds GoodsAdapter if no
     * such event has been posted.
     */
    private ShopInfoBean shopInfoBean;
    /**
     * Made non-cancellable, so the user cannot dismiss it. In this class only hidenProgress closes
     * it.
     */
    private KProgressHUD kProgressHUD;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_good;
    }

    @Override
    protected void initView() {
        nf = NumberFormat.getCurrencyInstance();
        nf.setMaximumFractionDigits(2);
        kProgressHUD = new KProgressHUD(getContext());
        kProgressHUD.setCancellable(false);
        // Bound to the main looper so the delayed removal in setAnim runs on the UI thread that
        // owns containerLayout.
        mHanlder = new Handler(Looper.getMainLooper());
    }

    @Override
    protected void initData() {
        // Registering before getCategory means a ShopBean already posted as sticky is handed to
        // getStartPrice during registration, ahead of the goods request.
        EventBus.getDefault().register(this);
        cartEntity = ShoppingCartEntity.getInstance();
        cartEntity.addObserver(this);
        // Both ids are read from the host activity's intent extras "id" and "proId". shopId is
        // null when the extra is absent.
        shopId = getActivity().getIntent().getStringExtra("id");
        proId = getActivity().getIntent().getStringExtra("proId");
        getCategory();
    }

    /**
     * Also serves as the reload action. It sets the loading status, serializes a ShopInfoReqs for
     * shopId to JSON, and encodes it with DeCodeUtil. The same "22" value is passed both to
     * DeCodeUtil.encode and as the mtd argument to the presenter.
     */
    public void getCategory() {
        onLoading();
        String s = gson.toJson(new ShopInfoReqs(shopId));
        mPresenter.getGoodInfo(DeCodeUtil.encode(s, "22"), "22");
    }

    /**
     * Sticky subscriber on the main thread that keeps only the shop info from the latest ShopBean.
     * A later event replaces the field but does not rebuild a GoodsAdapter that already exists.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getStartPrice(ShopBean data) {
        shopInfoBean = data.getShopInfo();
    }

    /**
     * Receives the parsed goods reply. It walks the categories in order and copies each good into
     * goodsList, tagged with setMenuName and setMenuId so goods can later be filtered by category
     * id. For example, category 5 with goods [a, b] and category 7 with [c] give goodsList [a(5),
     * b(5), c(7)]. It then creates new layout managers and adapters for both lists.
     */
    @Override
    public void getList(GoodsDatabean bean) {
        layoutLoading.setStatus(0);
        goodsList = new ArrayList<>();
        categoryMenu = bean.getCategoryMenu();
        for (int i = 0; i < categoryMenu.size(); i++) {
            List<GoodsListBean> listBeen = categoryMenu.get(i).getGoodsList();
            // A category without a ladder keeps the previous value. With ladders on the first and
            // third of three categories, the third one wins.
            if (categoryMenu.get(i).getOrderAheadLadder() != null) {
                orderAheadLadder = categoryMenu.get(i).getOrderAheadLadder();
            }
            for (int j = 0; j < listBeen.size(); j++) {
                GoodsListBean goodsListBean = listBeen.get(j);
                goodsListBean.setMenuName(categoryMenu.get(i).getName());
                goodsListBean.setMenuId(categoryMenu.get(i).getId());
                goodsList.add(goodsListBean);
            }
        }
        typeRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        typeAdapter = new TypeAdapter(categoryMenu, this);
        typeRecyclerView.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(this);
        itemLayoutManager = new LinearLayoutManager(getContext());
        itemListView.setLayoutManager(itemLayoutManager);
        goodsAdapter = new GoodsAdapter(this, shopInfoBean, orderAheadLadder);
        itemListView.setAdapter(goodsAdapter);
        StickyRecyclerHeadersDecoration dividerItemDecoration = new StickyRecyclerHeadersDecoration(goodsAdapter);
        itemListView.addItemDecoration(dividerItemDecoration);

        // Selects the first category, which fills the goods list and the category highlight
        // straight away.
        onTypeClicked(categoryMenu.get(0).getId());
    }

    /**
     * Shows the message and sets the loading layout to status 2. The reload listener set in
     * initListener re-runs getCategory.
     */
    @Override
    public void onError(String msg) {
        Toast.makeText(ImApplication.getContext(), msg, Toast.LENGTH_SHORT).show();
        layoutLoading.setStatus(2);
    }

    /**
     * Image and text are configured before status 1 is set, so the empty view appears with them
     * already in place.
     */
    @Override
    public void onEmpty() {
        layoutLoading.setEmptyImage(R.mipmap.icon_no_collect);
        layoutLoading.setEmptyImageVisible(true);
        layoutLoading.setEmptyText("敬请期待");
        layoutLoading.setStatus(1);
    }

    @Override
    protected void initListener() {
        // A reload repeats the whole request. On success, getList rebuilds both adapters from
        // scratch.
        layoutLoading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getCategory();
            }
        });
    }

    @Override
    protected GoodsPresenter onCreatePresenter() {
        return new GoodsPresenter(this);
    }

    /**
     * startLocation is an {x, y} pair. x becomes the icon's x inside containerLayout, and y is
     * shifted by the container's top in the window. A new ImageView is created for each call, so
     * rapid taps can animate several icons at once.
     */
    public void playAnimation(final int[] startLocation) {
        final ImageView img = new ImageView(getContext());
        img.setImageResource(R.mipmap.icon_add);
        setAnim(img, startLocation);
    }

    // Moves the view left to x = 0 and down to the bottom of the screen while fading it
    private Animation createAnim(int startX, int startY) {
        Display My_Display = getActivity().getWindow().getWindowManager().getDefaultDisplay();

        int Max_Y = My_Display.getHeight();
        // The three parts run together over 800 ms: x moves linearly, y speeds up, and alpha fades
        // from 1 to 0.4. Example: startX 300 and startY 900 on a display 1920 px high give offsets
        // of -300 and +1020.
        AnimationSet set = new AnimationSet(false);
        Animation translationX = new TranslateAnimation(0, 0 - startX, 0, 0);
        translationX.setInterpolator(new LinearInterpolator());
        Animation translationY = new TranslateAnimation(0, 0, 0, Max_Y - startY);
        translationY.setInterpolator(new AccelerateInterpolator());
        Animation alpha = new AlphaAnimation(1, 0.4f);
        set.addAnimation(translationX);
        set.addAnimation(translationY);
        set.addAnimation(alpha);
        set.setDuration(800);
        return set;
    }

    /**
     * Adds view to vg at location. y is converted from window coordinates to vg's by subtracting
     * vg's top in the window, while x is used unchanged. Example: location (300, 900) with vg's
     * top at 200 places the view at (300, 700).
     */
    private void addViewToAnimLayout(final ViewGroup vg, final View view, int[] location) {
        int x = location[0];
        int y = location[1];
        int[] loc = new int[2];
        vg.getLocationInWindow(loc);
        view.setX(x);
        view.setY(y - loc[1]);
        vg.addView(view);
    }

    /**
     * Adds the icon, attaches the animation and starts it. The view is removed from
     * containerLayout 100 ms after the animation ends, and the removal is posted through mHanlder
     * rather than done inside the listener callback.
     */
    private void setAnim(final View v, int[] startLocation) {
        addViewToAnimLayout(containerLayout, v, startLocation);
        Animation set = createAnim(startLocation[0], startLocation[1]);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animation.setFillAfter(true);
                mHanlder.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        containerLayout.removeView(v);
                    }
                }, 100);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        v.startAnimation(set);
    }

    private boolean mShouldScroll = false;
    private int mToPosition = 0;


    /**
     * Searches categoryMenu in order for typeId and returns its index, or 0 when nothing matches,
     * so an unknown id maps to the first category. Needs getList to have run first, because
     * categoryMenu is null before then.
     */
    public int getSelectedGroupPosition(int typeId) {
        int position = 0;
        for (int i = 0; i < categoryMenu.size(); i++) {
            if (typeId == categoryMenu.get(i).getId()) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Filters goodsList by menu id into a new list and hands it to goodsAdapter. It then stores
     * typeId in typeAdapter.selectTypeId and redraws the category list so the highlight follows.
     * With goodsList [a(5), b(5), c(7)], typeId 7 shows [c], and an id with no goods shows an
     * empty list. Needs getList to have built both adapters.
     */
    public void onTypeClicked(int typeId) {
        List<GoodsListBean> goodsListBeans = new ArrayList<>();
        for (GoodsListBean goodsListBean : goodsList) {
            if (typeId == goodsListBean.getMenuId()) {
                goodsListBeans.add(goodsListBean);
            }
        }
        goodsAdapter.setNewData(goodsListBeans);
        typeAdapter.selectTypeId = typeId;
        typeAdapter.notifyDataSetChanged();
    }

    private int getSelectedPosition(int typeId) {
        int itemTypeId = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getMenuId() == typeId) {
                itemTypeId = i;
                break;
            }
        }
        return itemTypeId;
    }


    private int getRoundPosition(int proId) {
        int itemTypeId = 0;
        for (int i = 0; i < goodsList.size(); i++) {
            if (goodsList.get(i).getId() == proId) {
                itemTypeId = i;
                break;
            }
        }
        return itemTypeId;

    }

    private void moveToPosition(RecyclerView recyclerView, int n) {
        int firstItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
        int lastItem = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
        if (n < firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int i = n - firstItem;
            if (0 <= i && i < recyclerView.getChildCount()) {
                int top = recyclerView.getChildAt(i).getTop();
                //如果想滚到top
                recyclerView.scrollBy(0, top-DensityUtils.dp2px(getContext(),25));
            }
        } else {
            recyclerView.scrollToPosition(n);
            mToPosition = n;
            mShouldScroll = true;
        }

    }

    @Override
    public void showProgress() {
        kProgressHUD.show();
    }

    @Override
    public void onLoading() {
        layoutLoading.setStatus(4);
    }

    @Override
    public void hidenProgress() {
        kProgressHUD.dismiss();
    }

    /**
     * ShoppingCartEntity calls this on cart changes. The null checks cover notifications that
     * arrive before getList has created the adapters, since the observer is added in initData
     * before the request returns. The argument is ignored and both lists are redrawn in full.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (goodsAdapter != null) {
            goodsAdapter.notifyDataSetChanged();
        }
        if (typeAdapter != null) {
            typeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Opens LoginActivity with no extras.
     */
    @Override
    public void toLogin() {
        intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Undoes both registrations made in initData. Without deleteObserver, the cart singleton would
     * keep calling update on a destroyed fragment and hold it in memory.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        cartEntity.deleteObserver(this);
    }

    /**
     * Handles clicks on the category list only. The clicked CategoryMenu's id goes to
     * onTypeClicked, the same path getList uses for the first category.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CategoryMenu item = (CategoryMenu) adapter.getItem(position);
        onTypeClicked(item.getId());
    }
}
