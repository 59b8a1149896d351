/*
 * Lets the user pick a spec and a feature for one Goods and then add, increase or decrease its
 * count in the local LitePal Goods table. The constructor stores the goods. onCreate inflates and
 * binds the layout, then initViews builds the spec and feature tag lists, preselects the first of
 * each and calls refreshState, which reloads the matching rows and switches between the add button
 * and the counter. Tag clicks change the selected spec id, price, name or feature and refresh
 * again. onClick checks the purchase limits before it saves, updates or deletes rows, then posts
 * EventBus messages and updates the cart badge.
 */
package com.quabeza.paopao.ui.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.Contacts;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.GoodsSpecListBean;
import com.quabeza.paopao.entity.GoodsViewGroupItem;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.view.FlowLayout;
import com.quabeza.paopao.view.TagAdapter;
import com.quabeza.paopao.view.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class GoodSpecDialog extends AlertDialog implements View.OnClickListener {
    /**
     * The bound views below are filled by ButterKnife.bind in onCreate and stay null until then,
     * so nothing may use them earlier.
     */
    @BindView(R.id.tv_good_name)
    AppCompatTextView tvGoodName;
    @BindView(R.id.tv_specification)
    AppCompatTextView tvSpecification;
    @BindView(R.id.tag_specification)
    TagFlowLayout tagSpecification;
    @BindView(R.id.tv_feature)
    AppCompatTextView tvFeature;
    @BindView(R.id.tag_feature)
    TagFlowLayout tagFeature;
    @BindView(R.id.tv_good_price)
    AppCompatTextView tvGoodPrice;
    @BindView(R.id.tv_spec_and_feature)
    AppCompatTextView tvSpecAndFeature;
    @BindView(R.id.tv_good_number)
    AppCompatTextView tvGoodNumber;
    @BindView(R.id.tv_good_spec)
    AppCompatTextView tvGoodSpec;
    @BindView(R.id.iv_close)
    AppCompatImageView ivClose;
    @BindView(R.id.icon_good_add)
    AppCompatImageView iconGoodAdd;
    @BindView(R.id.icon_good_mins)
    AppCompatImageView iconGoodMins;
    private final Context context;
    private final Goods goods;
    /**
     * Rows matching the current goods id, spec id and feature, reloaded by refreshState; the add
     * and minus handlers read index 0, which exists only while a matching row is present.
     */
    private List<Goods> selectedGoods;
    private TagAdapter<GoodsViewGroupItem> specAdapter;
    private TagAdapter<GoodsViewGroupItem> featureAdapter;
    /**
     * Comma-split feature values; set only by buildFeatureItems when the feature string contains a
     * comma, otherwise null, and indexed by feature tag position.
     */
    private String[] features;
    /**
     * Key of the chosen spec item, written to and matched against the goodsspecid column.
     */
    private String selectedSpecId;
    private List<GoodsViewGroupItem> specItems;
    private List<GoodsViewGroupItem> featureItems;
    /**
     * "-1" until a feature tag is chosen; this value goes into the goodsproperty column and into
     * every row query, so rows saved without a feature carry "-1".
     */
    private String selectedFeature = "-1";
    /**
     * Price string of the chosen spec, shown with a ¥ prefix and parsed with Double.valueOf when a
     * row is saved.
     */
    private String selectedPrice;
    private List<Goods> allGoods;
    /**
     * Sum of goodsNum over every row of this goods id across all specs and features, recomputed by
     * refreshState and used as the base for the limit checks.
     */
    private int totalCount = 0;
    /**
     * Stays "-1" when the spec tags are hidden, because only initViews with several specs or a
     * spec tag click replaces it.
     */
    private String selectedSpecName = "-1";

    public GoodSpecDialog(Context context, Goods goods) {
        super(context);
        this.context = context;
        this.goods = goods;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen before initViews because initViews and refreshState use the bound
        // views.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_good_spec_dialog, null, false);
        ButterKnife.bind(this, view);
        setContentView(view);
        initViews();
        setupListeners();
    }

    private void initViews() {
        tvGoodName.setText(goods.getGoodsName());

        // Reads index 0 directly, so the goods must carry at least one spec; the first spec's
        // price is the default until a spec tag is clicked.
        selectedPrice = ((GoodsSpecListBean) goods.getGoodsSpecList().get(0)).getPrice();
        specItems = buildSpecItems(goods);
        // The first spec id is selected even when the spec tags are hidden, so a single-spec goods
        // still saves and queries with that id.
        selectedSpecId = specItems.get(0).getKey();
        // Each tag is a tv_good_spec_tag text view showing the item's value, which is the spec
        // name for spec items.
        specAdapter = new TagAdapter<GoodsViewGroupItem>(specItems) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsViewGroupItem s) {
                return createTagView(parent, position, s);
            }
            public View createTagView(FlowLayout parent, int position, GoodsViewGroupItem item) {
                AppCompatTextView textView = (AppCompatTextView) LayoutInflater.from(context)
                        .inflate(R.layout.tv_good_spec_tag, null);
                textView.setText(item.getValue());
                return textView;
            }
        };

        // Must run before the feature check below, because it is what sets the features array.
        featureItems = buildFeatureItems(goods);
        featureAdapter = new TagAdapter<GoodsViewGroupItem>(featureItems) {
            @Override
            public View getView(FlowLayout parent, int position, GoodsViewGroupItem t) {
                return createTagView(parent, position, t);
            }

            public View createTagView(FlowLayout parent, int position, GoodsViewGroupItem item) {
                AppCompatTextView textView = (AppCompatTextView) LayoutInflater.from(context)
                        .inflate(R.layout.tv_good_spec_tag, null);
                textView.setText(item.getValue());
                return textView;
            }
        };
        // Spec tags appear only with two or more specs; with one spec the selection is the
        // defaults set above.
        if (goods.getGoodsSpecList() != null && goods.getGoodsSpecList().size() > 1) {
            tvSpecification.setVisibility(View.VISIBLE);
            tagSpecification.setAdapter(specAdapter);
            specAdapter.setSelectedList(0);
            selectedSpecName = specItems.get(0).getValue();
        } else {
            tvSpecification.setVisibility(View.GONE);
            tagSpecification.setVisibility(View.GONE);
        }
        // The feature tags are shown only when features was filled, meaning the feature string had
        // a comma; otherwise both feature views become INVISIBLE, keeping their space, and
        // selectedFeature stays "-1".
        if (TextUtils.isEmpty(goods.getFeature()) || features == null) {
            if (!TextUtils.isEmpty(goods.getFeature()) && goods.getFeature().contains(",")){
                selectedFeature = features[0];
            }else {
                tvFeature.setVisibility(View.INVISIBLE);
                tagFeature.setVisibility(View.INVISIBLE);
            }
        } else {
            tvFeature.setVisibility(View.VISIBLE);
            tagFeature.setVisibility(View.VISIBLE);
            tagFeature.setAdapter(featureAdapter);
            featureAdapter.setSelectedList(0);
            selectedFeature = featureItems.get(0).getValue();
        }
        // Draws the price and counter for the defaults chosen above.
        refreshState();
    }

    private void setupListeners() {
        tagSpecification.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Position indexes specItems, which was built in the same order as the spec list,
                // so id, price and name all come from the clicked spec.
                selectedSpecId = specItems.get(position).getKey();
                selectedPrice = specItems.get(position).getPrice();
                selectedSpecName = specItems.get(position).getValue();
                refreshState();
                return true;
            }
        });
        tagFeature.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // features and featureItems come from the same split, so the tag position maps
                // directly into features.
                selectedFeature = features[position];
                refreshState();
                return true;
            }
        });
    }

    /**
     * Maps each spec bean to an item with key = spec id, value = spec name and the spec's price;
     * the order follows getGoodsSpecList.
     */
    private List<GoodsViewGroupItem> buildSpecItems(Goods goods) {
        List<GoodsViewGroupItem> groupItems = new ArrayList<>();
        for (int i = 0; i < goods.getGoodsSpecList().size(); i++) {
            GoodsSpecListBean specListBean = (GoodsSpecListBean) goods.getGoodsSpecList().get(i);
            GoodsViewGroupItem groupItem = new GoodsViewGroupItem(specListBean.getGoodsSpecId(),
                    specListBean.getGoodsSpecName(), specListBean.getPrice());
            groupItems.add(groupItem);
        }
        return groupItems;
    }

    private List<GoodsViewGroupItem> buildFeatureItems(Goods goods) {
        List<GoodsViewGroupItem> groupItems = new ArrayList<>();
        // A comma-free feature gives at most one item, key "0", with the whole string as its
        // value, and "-1" gives none; an empty or null feature still gives one item with that
        // value. For example, "hot,cold" gives features ["hot","cold"] and items keyed "0" and
        // "1".
        if (TextUtils.isEmpty(goods.getFeature()) || !goods.getFeature().contains(",")) {
            if (!"-1".equals(goods.getFeature())) {
                GoodsViewGroupItem groupItem = new GoodsViewGroupItem("0", goods.getFeature(), "");
                groupItems.add(groupItem);
            }
        } else {
           features = goods.getFeature().split(",");
           for (int i = 0; i < features.length; i++) {
               GoodsViewGroupItem groupItem = new GoodsViewGroupItem(i+"", features[i], "");
               groupItems.add(groupItem);
          }
        }
        return groupItems;
    }

    /**
     * Reloads from the database on every call instead of keeping counts in memory, so the display
     * follows rows changed elsewhere.
     */
    private void refreshState() {
        totalCount = 0;
        // Only the goodsNum column is selected, so the loaded rows carry the count and not the
        // other fields.
        selectedGoods = DataSupport.select("goodsNum")
                .where("goodsid = ? and goodsspecid = ? and goodsproperty = ?", goods.getGoodsId(),
                        selectedSpecId, selectedFeature)
                .find(Goods.class);
        allGoods = DataSupport.select("*")
                .where("goodsid = ?", goods.getGoodsId())
                .find(Goods.class);
        // For example, rows with counts 2 and 1 under two specs give totalCount 3, which the add
        // checks treat as already chosen.
        for (int i = 0; i < allGoods.size(); i++) {
            totalCount += allGoods.get(i).getGoodsNum();
        }
        tvGoodPrice.setText("¥" + selectedPrice);
        // With no matching row, the counter and plus and minus icons are hidden and the add button
        // is shown; a row with count 0 or less leaves visibility as it was.
        if (selectedGoods.isEmpty()) {
            tvGoodNumber.setVisibility(View.GONE);
            iconGoodAdd.setVisibility(View.GONE);
            iconGoodMins.setVisibility(View.GONE);
            tvGoodSpec.setVisibility(View.VISIBLE);
        } else {
            if (selectedGoods.get(0).getGoodsNum() > 0) {
                tvGoodNumber.setVisibility(View.VISIBLE);
                iconGoodAdd.setVisibility(View.VISIBLE);
                iconGoodMins.setVisibility(View.VISIBLE);
                tvGoodSpec.setVisibility(View.GONE);
                tvGoodNumber.setText(String.valueOf(selectedGoods.get(0).getGoodsNum()));
            }
        }
    }

    @Override
    @OnClick({R.id.tv_good_spec, R.id.iv_close, R.id.icon_good_add, R.id.icon_good_mins})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_good_spec: {
                // Each limit string must parse as an int, and -1 means no limit for that value.
                int totalRepertory = Integer.parseInt(goods.getInventory());//商品总库存
                int minimumPurchase = Integer.parseInt(goods.getMinPurchases());//商品最小购买量
                int maximumPurchase = Integer.parseInt(goods.getMaxPurchases());//商品最大购买量
                // These first checks reject bad configuration: the minimum purchase may not exceed
                // the stock or the maximum.
                if (totalRepertory != -1) {
                    if (minimumPurchase > totalRepertory) {
                        ToastUtils.show(ImApplication.getContext(), "最小购买量不能大于总库存");
                        return;
                    }
                }
                if (maximumPurchase != -1) {
                    if (minimumPurchase > maximumPurchase) {
                        ToastUtils.show(ImApplication.getContext(), "最小购买量不能大于最大购买量");
                        return;
                    }
                }
                // The count after this add across all specs of the goods; for example, a maximum
                // of 3 with totalCount 3 gives 4, so the add is refused.
                int param2 = totalCount + 1;
                if (maximumPurchase != -1) {
                    if (param2 > maximumPurchase) {
                        ToastUtils.show(ImApplication.getContext(), "已选择的数量不能大于最大购买量");
                        return;
                    }
                }
                if (totalRepertory != -1) {
                    if (param2 > totalRepertory) {
                        ToastUtils.show(ImApplication.getContext(), "已选择的数量不能大于总库存");
                        return;
                    }
                }
                // Activity types "1" and "2" also enforce the daily activity stock and the
                // per-order limit, each checked against both the new total and the minimum
                // purchase.
                if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
                    int todayStock = Integer.parseInt(goods.getTheDayStock());//活动商品单日库存
                    if (todayStock != -1) {
                        if (param2 > todayStock) {
                            ToastUtils.show(ImApplication.getContext(),"已选择的数量不能大于活动商品单日库存");
                            return;
                        }
                    }
                    int singleLimit = Integer.parseInt(goods.getSingleLimitedNum());//每单限购
                    if (singleLimit != -1) {
                        if (param2 > singleLimit) {
                            ToastUtils.show(ImApplication.getContext(),"已选择的数量不能大于每单限购");
                            return;
                        }
                    }

                    if (todayStock != -1) {
                        if (minimumPurchase > todayStock) {
                            ToastUtils.show(ImApplication.getContext(),"最小购买量不能大于活动商品当日库存");
                            return;
                        }
                    }
                    if (singleLimit != -1) {
                        if (minimumPurchase >singleLimit) {
                            ToastUtils.show(ImApplication.getContext(),"最小购买量不能大于每单限购");
                            return;
                        }
                    }
                }
                //判断是否是新人专享
                if (!TextUtils.isEmpty(goods.getIdentify()) && "NZ1111".equals(goods.getIdentify())) {
                    // Loads every row in the Goods table, not only this goods, to see whether any
                    // new-user-exclusive item is already there.
                    List<Goods> goodsList = DataSupport.findAll(Goods.class);
                    // Only a user whose Contacts.isNewUser is "1" may add a new-user-exclusive
                    // goods.
                    if (TextUtils.isEmpty(Contacts.isNewUser) || !"1".equals(Contacts.isNewUser)){
                        ToastUtils.show(ImApplication.getContext(),"仅新用户可购买新人专享商品");
                        return;
                    } else {
                        if (goodsList.size() > 0) {
                            for (int i = 0; i < goodsList.size(); i++) {
                                // A row counts as an existing exclusive purchase only when its
                                // price equals exactly 0.1 and it carries the same identify.
                                if (0.1 == goodsList.get(i).getGoodsPrice() && !TextUtils.isEmpty(goodsList.get(i).getIdentify())
                                        && "NZ1111".equals(goodsList.get(i).getIdentify())) {
                                    ToastUtils.show(ImApplication.getContext(),"新人专享商品限购一件");
                                    return;
                                }
                            }
                        }
                    }
                }
                // A new row is built from the goods with count 1 and the current spec, feature,
                // name and price, so each spec and feature combination gets its own row.
                Goods goodsToSave = new Goods(goods);
                goodsToSave.setGoodsNum(1);
                goodsToSave.setGoodsPrice(Double.valueOf(selectedPrice));
                goodsToSave.setGoodsSpecId(selectedSpecId);
                goodsToSave.setGoodsProperty(selectedFeature);
                goodsToSave.setGoodsSpecName(selectedSpecName);
                goodsToSave.save();
                // Refreshing after save turns the add button into the counter showing 1.
                refreshState();
                // These five messages and the badge update tell the rest of the app to redraw its
                // counts; MainActivity.instance must be set when the dialog is used.
                EventBus.getDefault().post(new MessageEvent("更新分类数量"));
                EventBus.getDefault().post(new MessageEvent("更新商家详情"));
                EventBus.getDefault().post(new MessageEvent("更新购物车"));
                EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
                EventBus.getDefault().post(new MessageEvent("更新首页"));
                MainActivity.instance.updateCartBadge();
                break;
            }
            case R.id.icon_good_add: {
                // The same limit checks as the first add, but the activity branch omits the
                // minimum-purchase comparisons.
                int totalRepertory = Integer.parseInt(goods.getInventory());//商品总库存
                int minimumPurchase = Integer.parseInt(goods.getMinPurchases());//商品最小购买量
                int maximumPurchase = Integer.parseInt(goods.getMaxPurchases());//商品最大购买量
                if (totalRepertory != -1) {
                    if (minimumPurchase > totalRepertory) {
                        ToastUtils.show(ImApplication.getContext(), "最小购买量不能大于总库存");
                        return;
                    }
                }
                if (maximumPurchase != -1) {
                    if (minimumPurchase > maximumPurchase) {
                        ToastUtils.show(ImApplication.getContext(), "最小购买量不能大于最大购买量");
                        return;
                    }
                }
                int param2 = totalCount + 1;
                if (maximumPurchase != -1) {
                    if (param2 > maximumPurchase) {
                        ToastUtils.show(ImApplication.getContext(), "已选择的数量不能大于最大购买量");
                        return;
                    }
                }
                if (totalRepertory != -1) {
                    if (param2 > totalRepertory) {
                        ToastUtils.show(ImApplication.getContext(), "已选择的数量不能大于总库存");
                        return;
                    }
                }
                if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
                    int todayStock = Integer.parseInt(goods.getTheDayStock());//活动商品单日库存
                    if (todayStock != -1) {
                        if (param2 > todayStock) {
                            ToastUtils.show(ImApplication.getContext(),"已选择的数量不能大于活动商品单日库存");
                            return;
                        }
                    }
                    int singleLimit = Integer.parseInt(goods.getSingleLimitedNum());//每单限购
                    if (singleLimit != -1) {
                        if (param2 > singleLimit) {
                            ToastUtils.show(ImApplication.getContext(),"已选择的数量不能大于每单限购");
                            return;
                        }
                    }
                }
                //判断是否是新人专享
                if (!TextUtils.isEmpty(goods.getIdentify()) && "NZ1111".equals(goods.getIdentify())) {
                    List<Goods> goodsList = DataSupport.findAll(Goods.class);
                    if (TextUtils.isEmpty(Contacts.isNewUser) || !"1".equals(Contacts.isNewUser)){
                        ToastUtils.show(ImApplication.getContext(),"仅新用户可购买新人专享商品");
                        return;
                    } else {
                        if (goodsList.size() > 0) {
                            for (int i = 0; i < goodsList.size(); i++) {
                                if (0.1 == goodsList.get(i).getGoodsPrice() && !TextUtils.isEmpty(goodsList.get(i).getIdentify())
                                        && "NZ1111".equals(goodsList.get(i).getIdentify())) {
                                    ToastUtils.show(ImApplication.getContext(),"新人专享商品限购一件");
                                    return;
                                }
                            }
                        }
                    }
                }
                // Copies the row loaded by refreshState, so the counter must be visible; the
                // incremented count is then written back.
                Goods goodsToUpdate = new Goods(selectedGoods.get(0));
                goodsToUpdate.goodsNum++;

                // Writes to every row matching the same goods, spec and feature, which
                // refreshState expects to be a single row.
                goodsToUpdate.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                        goods.getGoodsId(), selectedSpecId, selectedFeature);
                refreshState();
                EventBus.getDefault().post(new MessageEvent("更新分类数量"));
                EventBus.getDefault().post(new MessageEvent("更新商家详情"));
                EventBus.getDefault().post(new MessageEvent("更新购物车"));
                EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
                EventBus.getDefault().post(new MessageEvent("更新首页"));
                MainActivity.instance.updateCartBadge();
                break;
            }
            case R.id.icon_good_mins: {
                // No limit checks on decrease; it works from the counter refreshState last loaded.
                Goods goodsToUpdate = new Goods(selectedGoods.get(0));
                goodsToUpdate.goodsNum--;
                goodsToUpdate.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                        goods.getGoodsId(), selectedSpecId, selectedFeature);
                // When the count reaches zero or less the row is deleted, so the next refreshState
                // finds nothing and shows the add button again.
                if (goodsToUpdate.goodsNum <= 0) {
                    DataSupport.deleteAll(Goods.class,
                            "goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                            goods.getGoodsId(), selectedSpecId, selectedFeature);
                }
                refreshState();
                EventBus.getDefault().post(new MessageEvent("更新分类数量"));
                EventBus.getDefault().post(new MessageEvent("更新商家详情"));
                EventBus.getDefault().post(new MessageEvent("更新购物车"));
                EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
                EventBus.getDefault().post(new MessageEvent("更新首页"));
                MainActivity.instance.updateCartBadge();
                break;
            }
            default:
                break;
        }
    }
}
