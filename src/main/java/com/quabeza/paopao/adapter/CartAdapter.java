/*
 * Shows a shopping cart grouped by seller. Each group has a header for the seller, one child row
 * per shop entry that hosts a nested list of goods, and a footer with totals and a checkout
 * button. Selection and quantities live in the LitePal Goods table and are read back on every
 * bind, so notifyGroupChanged makes the header, children and footer recompute from the database.
 * The seller's isSelf flag ("1" or "0") picks the view types and layouts, and a per-group switch
 * state decides which minimum order price the footer checks. Checkout goes through
 * CartFragment.instance, and EventBus messages tell other screens to refresh their counts.
 */
package com.quabeza.paopao.adapter;

import android.content.ContentValues;
import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.Contacts;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.ShopCartBean.CartSellerListBean;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.fragment.CartFragment;
import com.quabeza.paopao.utils.PriceCalculator;
import com.quabeza.paopao.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class CartAdapter extends GroupedRecyclerViewAdapter {
    private final List<CartSellerListBean> sellerList;
    /**
     * Replaced on every child bind; each nested list keeps the instance created for its own bind.
     */
    private CartChildAdapter childAdapter;
    /**
     * These three totals are reset and recomputed in every footer bind, so between binds they only
     * hold the last bound group's values.
     */
    private Double totalPrice = 0.0;
    private Double mealBoxTotal = 0.0;
    private Double originalPrice = 0.0;
    /**
     * Filled with exactly one "0" per seller in the constructor and indexed by group position; the
     * indices only line up while sellerList keeps that size.
     */
    private List<String> switchStates;//开关按钮
    /**
     * The four view types are distinct, so header and child rows never share a view type in the
     * shared RecyclerView type space.
     */
    private int selfShopGroupType = 0;
    private int outerShopGroupType = 1;
    private int selfShopChildType = 2;
    private int outerShopChildType = 3;

    public CartAdapter(Context context, List<CartSellerListBean> sellerStoreBeen) {
        super(context);
        // The caller's list is kept by reference, so changes the caller makes to it show up in the
        // group and child counts.
        sellerList = sellerStoreBeen;
        switchStates = new ArrayList<>();
        for (int i = 0; i < sellerList.size(); i++) {
            switchStates.add("0");//默认0,开启后改变为1
        }
    }

    @Override
    public int getGroupCount() {
        if (sellerList != null) {
            return sellerList.size();
        }
        return 0;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // One child row per shop entry, not per good; each child row nests its own list of goods.
        if (sellerList != null && sellerList.get(groupPosition).getShopList() != null) {
            return sellerList.get(groupPosition).getShopList().size();
        }
        return 0;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        return true;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return true;
    }

    @Override
    public int getHeaderViewType(int groupPosition) {
        // A seller with isSelf "1" uses the self-shop header type, and "0" uses the outer-shop
        // type.
        if ("1".equals(sellerList.get(groupPosition).getIsSelf())) {
            return selfShopGroupType;
        } else if ("0".equals(sellerList.get(groupPosition).getIsSelf())) {
            return outerShopGroupType;
        }
        return 10;
    }

    @Override
    public int getChildViewType(int groupPosition, int childPosition) {
        // Child types follow the same isSelf rule as headers, so a group's header and children
        // always come from the same family of layouts.
        if ("1".equals(sellerList.get(groupPosition).getIsSelf())) {
            return selfShopChildType;
        } else if ("0".equals(sellerList.get(groupPosition).getIsSelf())) {
            return outerShopChildType;
        }
        return 10;
    }

    @Override
    public int getHeaderLayout(int viewType) {

        // Maps the header view types chosen by getHeaderViewType to their layouts.
        if (viewType == selfShopGroupType) {
            return R.layout.item_cart_shop;
        } else if (viewType == outerShopGroupType) {
            return R.layout.item_cart_head_wai;
        }

        return 10;
    }

    @Override
    public int getChildLayout(int viewType) {
        // Maps the child view types chosen by getChildViewType to their layouts.
        if (viewType == selfShopChildType) {
            return R.layout.item_cart_my_child;
        } else if (viewType == outerShopChildType) {
            return R.layout.item_cart_wai_recyle;
        }
        return 10;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return R.layout.item_cart_goods_footer;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, final int position) {
        // The whole header bind runs inside this try, so any exception silently ends the binding
        // partway through.
        try {
            final CartSellerListBean sellerBean = sellerList.get(position);
            if (selfShopGroupType == holder.getItemViewType()) {
                holder.setText(R.id.tv_shop_name, sellerList.get(position).getSellerName());
            } else if (outerShopGroupType == holder.getItemViewType()) {
                AppCompatTextView tv_waijie_shop_name = holder.get(R.id.tv_waijie_shop_name);
                tv_waijie_shop_name.setText(sellerList.get(position).getSellerName());

                // Promotions for outer shops are read only from the first shop entry; an empty
                // shop list throws here and the catch below ends the bind.
                String giftStr = sellerBean.getShopList().get(0).getShopGift();//赠送
                String reductionStr = sellerBean.getShopList().get(0).getFullCut();//满减
                // An empty or "-1" value hides both the label and its text.
                if (TextUtils.isEmpty(reductionStr) || "-1".equals(reductionStr)) {
                    holder.setVisible(R.id.tv_waijie_manjian_message, false);
                    holder.setVisible(R.id.tv_full_reduction, false);
                } else {
                    holder.setText(R.id.tv_waijie_manjian_message, reductionStr);
                    holder.setVisible(R.id.tv_waijie_manjian_message, true);
                    holder.setVisible(R.id.tv_full_reduction, true);
                }
                if (TextUtils.isEmpty(giftStr) || "-1".equals(giftStr)) {
                    holder.setVisible(R.id.tv_waijie_manzeng_message, false);
                    holder.setVisible(R.id.tv_full_gifts, false);
                } else {
                    holder.setText(R.id.tv_waijie_manzeng_message, giftStr);
                    holder.setVisible(R.id.tv_waijie_manzeng_message, true);
                    holder.setVisible(R.id.tv_full_gifts, true);
                }


            }

            final AppCompatCheckBox cb_shop_selected = holder.get(R.id.cb_shop_selected);
            String id = sellerBean.getSellerId();
            // Reads this seller's goods from the database, not from the in-memory bean, so the box
            // reflects the latest stored selection.
            List<Goods> allGoods = DataSupport.where("sellerId = ?", "" + id).find(Goods.class);
            boolean isAllChoose = false;//默认全选按钮为未选中
            // The box ends up checked only if every row has isChoose 1: for example, 1, 1, 0
            // unchecks it at the third row and stops with isAllChoose false. With no rows,
            // setChecked is never called, so a recycled view keeps its old state.
            for (int i = 0; i < allGoods.size(); i++) {
                if (allGoods.get(i).getIsChoose() == 1) {
                    cb_shop_selected.setChecked(true);
                    isAllChoose = true;
                } else {
                    cb_shop_selected.setChecked(false);
                    isAllChoose = false;
                    break;
                }
            }
            // Captured at bind time; because every click path that changes selection calls
            // notifyGroupChanged, the header is rebound and this value is refreshed before the
            // next click.
            final boolean finalIsAllChoose = isAllChoose;
            cb_shop_selected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //店铺休息中时取消该店铺所有商品的选中
                    if ("0".equals(sellerBean.getSellerStatus())) {
                        // For a closed seller, every good is unselected and only the box is
                        // unchecked locally; no group refresh is requested, so the footer keeps
                        // its totals until the next rebind.
                        ContentValues values = new ContentValues();
                        values.put("isChoose", 0);
                        String sellerId = sellerBean.getSellerId();
                        DataSupport.updateAll(Goods.class, values, "sellerId = ?", "" + sellerId);
                        ToastUtils.show(ImApplication.getContext(), "商店已休息");
                        cb_shop_selected.setChecked(false);
                    } else {
                        ContentValues values = new ContentValues();
                        // Selects every good when not all were selected, otherwise clears them
                        // all.
                        values.put("isChoose", !finalIsAllChoose ? 1 : 0);
                        String sellerId = sellerBean.getSellerId();
                        DataSupport.updateAll(Goods.class, values, "sellerId = ?", "" + sellerId);
                        // Rebinding the whole group makes the header, children and footer all
                        // reread the database.
                        notifyGroupChanged(position);
                    }
                }
            });
            //判断是否是自定义送货时间，商家开启了自定义送货时间
            if ("1".equals(sellerBean.getSupArrival())) {
                holder.setVisible(R.id.ll_supArrival, true);
            } else {
                holder.setVisible(R.id.ll_supArrival, false);
            }
            Switch bt_switch = holder.get(R.id.bt_switch);
            // Clearing the listener first keeps setChecked below from firing a recycled view's
            // previous listener and writing into the wrong group's entry.
            bt_switch.setOnCheckedChangeListener(null);
            if ("1".equals(switchStates.get(position))) {
                bt_switch.setChecked(true);
            } else {
                bt_switch.setChecked(false);
            }
            final double money_arrival = sellerBean.getStartPriceArrival();//自选时间起送价
            String money = sellerBean.getStartPrice();//起送价
            bt_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // The new state is written into switchStates before the refresh, because
                        // the footer reads it during its bind.
                        switchStates.set(position, "1");
                    } else {
                        switchStates.set(position, "0");
                    }
                    // Only the footer depends on the switch, so only the footer is rebound.
                    notifyFooterChanged(position);
                }
            });
        } catch (Exception e) {

        }
    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {

        // Both lists are captured by reference for the click listener below, which removes goods
        // from the same list the nested adapter shows.
        final List<CartSellerListBean.ShopListBean> shopList = sellerList.get(groupPosition).getShopList();
        final List<Goods> goods = shopList.get(childPosition).getSelfshopCartList();
        // An empty goods list posts a cart-refresh event, but the row is still bound with an empty
        // nested list.
        if (goods.size() <= 0) {
            EventBus.getDefault().post(new MessageEvent("更新购物车"));//通知更新购物车
        }
        childAdapter = new CartChildAdapter(R.layout.item_cart_good, goods);
        if (selfShopChildType == holder.getItemViewType()) {
            holder.setText(R.id.tv_class_name, shopList.get(childPosition).getShopName());
            String full = shopList.get(childPosition).getFullCut();
            String give = shopList.get(childPosition).getShopGift();
            if (TextUtils.isEmpty(full) || "-1".equals(full)) {
                holder.setVisible(R.id.ll_fullCut, false);
            } else {
                holder.setText(R.id.tv_fullCut, full);
                holder.setVisible(R.id.ll_fullCut, true);
            }
            if (TextUtils.isEmpty(give) || "-1".equals(give)) {
                holder.setVisible(R.id.ll_fullGive, false);
            } else {
                holder.setText(R.id.tv_full_give, give);
                holder.setVisible(R.id.ll_fullGive, true);
            }
            RecyclerView cart_child_recyle = holder.get(R.id.cart_child_recyle);
            // Disabling nested scrolling leaves scrolling to the outer list while the nested list
            // shows all its goods.
            cart_child_recyle.setNestedScrollingEnabled(false);
            cart_child_recyle.setLayoutManager(new LinearLayoutManager(mContext));
            cart_child_recyle.setAdapter(childAdapter);
        } else if (outerShopChildType == holder.getItemViewType()) {
            RecyclerView cart_child_wai = holder.get(R.id.cart_child_wai);
            cart_child_wai.setNestedScrollingEnabled(false);
            cart_child_wai.setLayoutManager(new LinearLayoutManager(mContext));
            cart_child_wai.setAdapter(childAdapter);
        }

        childAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // The tapped good is looked up by the goods id, spec id and property triple, which
                // serves as the row key for every update and delete in this listener; goodsInfo
                // stays null if no row matches.
                List<Goods> allGoods = DataSupport.where("goodsid = ? and goodsspecid = ? and goodsproperty = ?", goods.get(position).getGoodsId(), goods.get(position).getGoodsSpecId(), goods.get(position).getGoodsProperty()).find(Goods.class);
                Goods goodsInfo = null;
                if (allGoods != null && !allGoods.isEmpty() && allGoods.size() > 0) {
                    goodsInfo = allGoods.get(0);
                }
                switch (view.getId()) {
                    case R.id.cb_good_selected:
                        if (goodsInfo != null) {
                            ContentValues values = new ContentValues();
                            // Flips isChoose between 1 and 0 on every row matching the key.
                            values.put("isChoose", goodsInfo.getIsChoose() == 1 ? 0 : 1);
                            DataSupport.updateAll(Goods.class, values, "goodsid = ? and goodsspecid = ? and goodsproperty = ?", goodsInfo.getGoodsId(), goodsInfo.getGoodsSpecId(), goodsInfo.getGoodsProperty());
                        }
                        notifyGroupChanged(groupPosition);
                        break;
                    case R.id.icon_good_mins:
                        if (goodsInfo != null) {
                            // Decrements and persists first; for example, 1 becomes 0, so the
                            // stored row is deleted and the good is also removed from the
                            // in-memory list backing the nested adapter, so the rebind no longer
                            // shows it.
                            goodsInfo.goodsNum--;
                            goodsInfo.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?", goodsInfo.getGoodsId(), goodsInfo.getGoodsSpecId(), goodsInfo.getGoodsProperty());
                            if (goodsInfo.goodsNum <= 0) {
                                DataSupport.deleteAll(Goods.class, "goodsid = ? and goodsspecid = ? and goodsproperty = ?", goodsInfo.getGoodsId(), goodsInfo.getGoodsSpecId(), goodsInfo.getGoodsProperty());
                                shopList.get(childPosition).getSelfshopCartList().remove(position);
                                notifyGroupChanged(groupPosition);
                            } else {
                                notifyGroupChanged(groupPosition);
                            }
                            EventBus.getDefault().post(new MessageEvent("更新分类数量"));//通知更新分类数量
                            EventBus.getDefault().post(new MessageEvent("更新首页"));//通知更新首页数量
                            EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));//通知商品adapter数量
                        }

                        // The badge refresh runs even when goodsInfo was null.
                        MainActivity.instance.updateCartBadge();// 刷新购物车数量
                        break;
                    case R.id.icon_good_add:
                        if (goodsInfo != null) {
                            // A good with identify "NZ1111" can only be added when
                            // Contacts.isNewUser is "1", and not when any stored good has that
                            // identify and a price of exactly 0.1.
                            if (!TextUtils.isEmpty(goodsInfo.getIdentify()) && "NZ1111".equals(goodsInfo.getIdentify())) {
                                List<Goods> alls = DataSupport.findAll(Goods.class);
                                if (!TextUtils.isEmpty(Contacts.isNewUser) && "1".equals(Contacts.isNewUser)) {
                                    if (alls.size() > 0) {
                                        for (int i = 0; i < alls.size(); i++) {
                                            if (0.1 == alls.get(i).getGoodsPrice().doubleValue() && !TextUtils.isEmpty(alls.get(i).getIdentify()) && "NZ1111".equals(alls.get(i).getIdentify())) {
                                                ToastUtils.show(ImApplication.getContext(), "新人专享商品限购一件");
                                                return;
                                            }
                                        }
                                    }
                                } else {
                                    ToastUtils.show(ImApplication.getContext(), "仅新用户可购买新人专享商品");
                                    return;
                                }
                            }
                            // The count is raised before the stock check. For example, with
                            // inventory "3" and goodsNum 3, the new value 4 exceeds 3, so the
                            // method returns before updateAll and the stored count stays 3.
                            // Inventory "-1" skips the check, and any other non-numeric inventory
                            // makes parseInt throw.
                            goodsInfo.goodsNum++;
                            if (!TextUtils.equals(goodsInfo.getInventory(), "-1")) {//不等于-1表示有库存量
                                if (goodsInfo.getGoodsNum() > Integer.parseInt(goodsInfo.getInventory())) {
                                    ToastUtils.show(ImApplication.getContext(), "商品库存不足");
                                    return;
                                }
                            }
                            goodsInfo.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?", goodsInfo.getGoodsId(), goodsInfo.getGoodsSpecId(), goodsInfo.getGoodsProperty());
                            EventBus.getDefault().post(new MessageEvent("更新分类数量"));//通知更新分类数量
                            EventBus.getDefault().post(new MessageEvent("更新首页"));//通知更新首页数量
                            EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));//通知商品adapter数量
                        }
                        // The group refresh and badge update run even when no matching row was
                        // found.
                        notifyGroupChanged(groupPosition);
                        MainActivity.instance.updateCartBadge();// 刷新购物车数量
                        break;
                }

            }
        });
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, final int position) {

        // The footer recomputes the seller's totals from the database on every bind rather than
        // keeping running sums.
        final CartSellerListBean sellerBean = sellerList.get(position);
        final String id = sellerBean.getSellerId();
        final String full = sellerBean.getStartPrice();//判断起送价
        final double deliveryTime = sellerBean.getStartPriceArrival();//自选时间起送价

        //店铺内统计选中商品的总价格
        totalPrice = 0.0;
        mealBoxTotal = 0.0;
        originalPrice = 0.0;
        //获取该店铺的商品
        List<Goods> selected = DataSupport.select("*").where("sellerId = ?", id).find(Goods.class);
        boolean isActi = false;
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).getIsChoose() == 1) {
                // For activity types "1" and "2", totalPrice uses actiPrice times count while
                // originalPrice uses goodsPrice times count. For example, goodsPrice 10, actiPrice
                // "8" and count 2 add 16 and 20.
                if ("1".equals(selected.get(i).getActiType()) ||
                        "2".equals(selected.get(i).getActiType())) {
                    //活动商品按活动价计算,数量*价格.
                    String money = selected.get(i).getActiPrice();
                    int num = selected.get(i).getGoodsNum();
                    String stringPrice = PriceCalculator.mulToString(money, num + "", 2);
                    totalPrice = PriceCalculator.add(totalPrice, Double.valueOf(stringPrice));

                    double total = PriceCalculator.mul(selected.get(i).getGoodsPrice(), num);
                    originalPrice = PriceCalculator.add(originalPrice, total);

                    // Any selected activity good sets isActi, which turns off all ladder cuts
                    // below.
                    isActi = true;
                } else {
                    Double money = selected.get(i).getGoodsPrice();
                    int num = selected.get(i).getGoodsNum();
                    double price = PriceCalculator.mul(money, num);//商品单价X商品数量
                    totalPrice = PriceCalculator.add(totalPrice, price);

                    // Other goods add the same amount to both totals, so they add nothing to the
                    // displayed discount.
                    originalPrice = PriceCalculator.add(originalPrice, price);

                }
                String mealBoxPrice = selected.get(i).getMealBoxPrice();
                String boxNum = selected.get(i).getMealBoxNum();
                int num = selected.get(i).getGoodsNum();
                // The box charge is mealBoxNum times mealBoxPrice, rounded to 2 places, then times
                // the goods count. For example, "1" box at "0.5" for a count of 2 adds 1.0.
                double boxPrice = PriceCalculator.mul(Double.valueOf(PriceCalculator.mulToString(boxNum, mealBoxPrice, 2)), num);//餐盒单价X商品数量
                mealBoxTotal = PriceCalculator.add(mealBoxTotal, boxPrice);
            }
        }


        final Button bt_goPay = holder.get(R.id.bt_goPay);


        // The undiscounted total plus boxes is what both the ladder thresholds and the minimum
        // order price are checked against.
        double originalTotal = PriceCalculator.add(originalPrice, mealBoxTotal);
        List<CartSellerListBean.ShopListBean> shopList = sellerBean.getShopList();
        double cut = 0.0;
        // cut is not reset between shop entries, and the views are rewritten on every pass, so the
        // last entry's pass sets what is shown.
        for (int i = 0; i < shopList.size(); i++) {
            if (!isActi) {
                List<CartSellerListBean.ShopListBean.SelfLadderListBean> selfLadderList = shopList.get(i).getSelfLadderList();
                if (selfLadderList != null && !selfLadderList.isEmpty() && selfLadderList.size() > 0) {
                    for (int j = 0; j < selfLadderList.size(); j++) {
                        // The last tier in list order whose threshold is met wins. For example,
                        // with tiers of full 20 cut 3 and full 40 cut 8, a total of 45 meets both
                        // and keeps cut 8.
                        if (PriceCalculator.meetsThreshold(String.valueOf(originalTotal), selfLadderList.get(j).getFull())) {//满足阶梯满减门槛
                            cut = selfLadderList.get(j).getCut();
                        }
                    }
                }
            }
            if (cut > 0) {
                holder.setVisible(R.id.re_full_cut, true);
                holder.setText(R.id.tv_ladder_money, "- ¥ " + cut);
            } else {
                holder.setVisible(R.id.re_full_cut, false);
            }
            //原价-购物单金额的差额
            double difference = PriceCalculator.sub(originalPrice, totalPrice);
            // The shown discount is the activity saving plus the ladder cut; in the example above,
            // 20 − 16 + 0 = 4.
            holder.setText(R.id.tv_Discount_money, "已优惠" + PriceCalculator.add(difference, cut) + "元");
        }

        //盒子的总费用
        holder.setText(R.id.tv_box_price, "¥ " + mealBoxTotal);

        //商品总计含盒子费用,减去满减
        holder.setText(R.id.tv_good_price, "¥ " + PriceCalculator.sub(PriceCalculator.add(totalPrice, mealBoxTotal), cut));

        //不同开关状态，不同起送价
        if ("0".equals(switchStates.get(position))) {
            //自定义送货时间关闭，使用起送价
            if (PriceCalculator.meetsThreshold(String.valueOf(originalTotal), Double.valueOf(full))) {
                // setOnClickListener below makes the button clickable again in every case, so
                // onClick also checks the label to stay inert below the minimum.
                bt_goPay.setClickable(true);
                bt_goPay.setText("去结算");
                bt_goPay.setBackgroundColor(0xFFFF3333);
            } else {
                bt_goPay.setBackgroundColor(0xFFC3C3C3);
                bt_goPay.setText("¥" + full + "元起送");
                bt_goPay.setClickable(false);
            }
        } else {
            //自定义送货时间打开，使用自选时间起送价
            if (PriceCalculator.meetsThreshold(String.valueOf(originalTotal), deliveryTime)) {
                bt_goPay.setClickable(true);
                bt_goPay.setText("去结算");
                bt_goPay.setBackgroundColor(0xFFFF3333);
            } else {
                bt_goPay.setBackgroundColor(0xFFC3C3C3);
                bt_goPay.setText("¥" + deliveryTime + "元起送");
                bt_goPay.setClickable(false);
            }
        }
        // One list per footer bind, cleared and refilled on each click so repeated taps don't pile
        // up goods.
        final List<Goods> goods = new ArrayList<>();
        bt_goPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A label containing "起送" means the minimum was not met, so the tap does nothing.
                if (!TextUtils.isEmpty(bt_goPay.getText().toString()) && bt_goPay.getText().toString().contains("起送")) {

                } else {
                    if ("0".equals(sellerList.get(position).getSellerStatus())) {
                        ToastUtils.show(mContext, "商家休息中");
                    } else {
                        // Reads the database again at click time so the order reflects changes
                        // made after this footer was bound.
                        List<Goods> all = DataSupport.select("*").where("sellerId = ?", sellerList.get(position).getSellerId()).find(Goods.class);
                        if (goods.size() > 0) {
                            goods.clear();
                        }
                        double totalCount = 0.00;//菜品总价
                        double totalOriginal = 0.00;//原价总计
                        for (int i = 0; i < all.size(); i++) {
                            if (all.get(i).getIsChoose() == 1) {
                                int num = all.get(i).getGoodsNum();
                                double price = all.get(i).getGoodsPrice();
                                // totalOriginal always uses goodsPrice, while totalCount uses the
                                // activity price for activity goods; unlike the footer, neither
                                // includes boxes or ladder cuts.
                                totalOriginal = PriceCalculator.add(totalOriginal, PriceCalculator.mul(num, price));//商品单价X商品数量
                                goods.add(all.get(i));
                                if ("1".equals(all.get(i).getActiType()) ||
                                        "2".equals(all.get(i).getActiType())) {
                                    //活动商品按活动价计算,数量*价格.
                                    String money = all.get(i).getActiPrice();
                                    int goodsNum = all.get(i).getGoodsNum();
                                    String stringPrice = PriceCalculator.mulToString(money, goodsNum + "", 2);
                                    totalCount = PriceCalculator.add(totalCount, Double.valueOf(stringPrice));
                                } else {
                                    Double money = all.get(i).getGoodsPrice();
                                    int numOrder = all.get(i).getGoodsNum();
                                    double price_1 = PriceCalculator.mul(money, numOrder);//商品单价X商品数量
                                    totalCount = PriceCalculator.add(totalCount, price_1);
                                }
                            }

                        }
                        // Sends the seller id, the seller's gift and ladder id strings, the
                        // selected goods and both totals, then the switch state ("0" or "1") for
                        // this group.
                        CartFragment.instance.verifyShopCart(sellerList.get(position).getSellerId(), sellerBean.getGiveIdAllStr(), sellerBean.getLadderIdAllStr(), goods, totalCount, totalOriginal);//结算接口
                        //是否开启了自定义送货时间，"0"关闭；"1"打开
                        CartFragment.instance.setSupArrival(switchStates.get(position));
                    }
                }
            }
        });


    }

}
