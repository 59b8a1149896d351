/*
 * Shows shops as groups, each with a header carrying the shop name and one row per goods item, and
 * keeps those rows in step with a cart stored locally through LitePal. Each bind queries the
 * stored Goods rows for the item to decide whether a quantity counter or a spec badge appears. The
 * plus and minus buttons write the new quantity back to LitePal. They then refresh the cart badge
 * through MainActivity.instance, post three EventBus messages and call notifyDataSetChanged, so
 * every row rebinds and queries again. Goods that need a spec choice (more than one spec, or a
 * feature containing a comma) hide the counter and open GoodSpecDialog instead.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.HotGoodsBean;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.dialog.GoodSpecDialog;

import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;
import com.quabeza.paopao.utils.Constants;

/**
 * 首页爆款推荐
 */

public class HotGoodsAdapter extends GroupedRecyclerViewAdapter {

    /**
     * Kept by reference: the group position indexes this list and the child position indexes that
     * shop's goods list, so any outside change to it must be followed by a notify call.
     */
    private final List<HotGoodsBean.DataBean.ShopListBean> shopList;
    private final NumberFormat currencyFormat;
    private Context context;

    public HotGoodsAdapter(Context context, List<HotGoodsBean.DataBean.ShopListBean> shopList) {
        super(context);
        this.context = context;
        this.shopList = shopList;
        // 价格保留两位小数
        currencyFormat = NumberFormat.getCurrencyInstance();
        currencyFormat.setMaximumFractionDigits(2);
    }

    @Override
    public int getGroupCount() {
        // A null list yields zero groups, and with no groups nothing else is bound.
        return shopList != null ? shopList.size() : 0;
    }

    /**
     * 每组child数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // A shop whose goods list is null counts as having zero children, so it still gets its
        // header row.
        return shopList != null && shopList.get(groupPosition).getGoodsList() != null
                ? shopList.get(groupPosition).getGoodsList().size() : 0;
    }

    @Override
    public boolean hasFooter(int groupPosition) {
        return false;
    }

    @Override
    public boolean hasHeader(int groupPosition) {
        // Every group gets a header, and no group gets a footer, so the footer layout value of 0
        // is never inflated.
        return true;
    }

    @Override
    public int getHeaderLayout(int viewType) {
        return R.layout.item_goods_inventory_head;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.item_like_home;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {
        // The header shows only the shop name of its group.
        holder.setText(R.id.tv_shop_name, shopList.get(groupPosition).getShopName());
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
        // A sale state of "2" dims the image and info block to 0.3 alpha, shows the stop label and
        // hides both buttons. A state of "1" restores full opacity. Any other value leaves
        // whatever the recycled holder showed last.
        String goodsAvailable = shopList.get(groupPosition).getGoodsList().get(childPosition).getSaleState();
        final AppCompatImageView imgGood = (AppCompatImageView) holder.get(R.id.img_good);
        final ConstraintLayout goodsInfo = (ConstraintLayout) holder.get(R.id.goods_info);
        if ("2".equals(goodsAvailable)) {
            //停售状态
            imgGood.setAlpha(0.3f);
            goodsInfo.setAlpha(0.3f);
            holder.setVisible(R.id.tv_stop, true);
            holder.setVisible(R.id.icon_good_add, false);
            holder.setVisible(R.id.icon_good_mins, false);
        } else if ("1".equals(goodsAvailable)) {
            imgGood.setAlpha(1.0f);
            goodsInfo.setAlpha(1.0f);
            holder.setVisible(R.id.tv_stop, false);
        }

        //获取规格id
        final String goodsSpecId = shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsSpecList() != null ?
                shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsSpecList().get(0).getGoodsSpecId() : "0";
        // 从LitePal数据库中找商品(用于显示购物车数量)
        final List<Goods> goodsList = DataSupport.
                where("goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                        shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsId(), goodsSpecId, shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsProperty()).find(Goods.class);
        // 累加数量
        List<Goods> allgoodsList = DataSupport.select("*")
                .where("goodsid = ?", shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsId()).find(Goods.class);
        // Sums the stored quantity over every row with this goodsId, whatever its spec or
        // property. For example, rows holding 2 and 3 give a badge number of 5 for a spec item.
        int number = 0;
        for (int i = 0; i < allgoodsList.size(); i++) {
            number += allgoodsList.get(i).getGoodsNum();
        }
        // 名称
        holder.setText(R.id.tv_good_name, shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsName());
        //简述
        if (TextUtils.isEmpty(shopList.get(groupPosition).getGoodsList().get(childPosition).getDescribe())) {
            // The description line is hidden when the text is empty, so the layout collapses it.
            holder.setVisible(R.id.tv_good_message, false);
        } else {
            holder.setVisible(R.id.tv_good_message, true);
            holder.setText(R.id.tv_good_message, shopList.get(groupPosition).getGoodsList().get(childPosition).getDescribe());
        }

        // 价格
        if ("1".equals(shopList.get(groupPosition).getGoodsList().get(childPosition).getActiType())
                ||"2".equals(shopList.get(groupPosition).getGoodsList().get(childPosition).getActiType())) {
            // An activity type of "1" or "2" shows the activity price as the main price and the
            // regular price struck through beside it. Any other type shows only the regular price.
            holder.setVisible(R.id.tv_good_active, true);
            holder.setVisible(R.id.tv_good_money_old, true);
            holder.setText(R.id.tv_good_money, "¥ " + shopList.get(groupPosition).getGoodsList().get(childPosition).getActiPrice());
            holder.setText(R.id.tv_good_money_old, "" + shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsPrice());
            AppCompatTextView tvGoodMoneyOld = (AppCompatTextView) holder.get(R.id.tv_good_money_old);
            // OR-ing in the strike-through flag keeps whatever paint flags the view already has.
            tvGoodMoneyOld.getPaint().setFlags(tvGoodMoneyOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.setVisible(R.id.tv_good_active, false);
            holder.setVisible(R.id.tv_good_money_old, false);
            // The non-activity price is shown with the same "¥ " prefix.
            holder.setText(R.id.tv_good_money, "¥ " + shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsPrice());
        }
        // 销量
        if (TextUtils.isEmpty(shopList.get(groupPosition).getGoodsList().get(childPosition).getMonSales())
                || "-1".equals(shopList.get(groupPosition).getGoodsList().get(childPosition).getMonSales())) {
            // An empty or "-1" monthly sales value clears the label instead of hiding it, so it
            // still takes up space.
            holder.setText(R.id.tv_good_onsale, "");
        } else {
            holder.setText(R.id.tv_good_onsale, "月售" + shopList.get(groupPosition).getGoodsList().get(childPosition).getMonSales());
        }
        // 商品图像
        final AppCompatImageView imgGoods = (AppCompatImageView) holder.get(R.id.img_good);
        // The image URL is BASE_IMAGE_URL with the item's relative path appended. The placeholder
        // stays visible until the load finishes.
        Glide.with(ImApplication.getContext())
                .load(Constants.BASE_IMAGE_URL + shopList.get(groupPosition).getGoodsList().get(childPosition).getImageUrl())
                .placeholder(R.drawable.plhold)
                .into(imgGoods);
        // 规格 or 数量
        if (shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsSpecList() != null &&
                shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsSpecList().size() > 1) {
            // 规格
            holder.setVisible(R.id.icon_good_add, false);
            // A spec item hides add, minus and count and shows the spec label. The next branch
            // does the same when the feature string contains a comma.
            holder.setVisible(R.id.icon_good_mins, false);
            holder.setVisible(R.id.tv_good_number, false);
            holder.setVisible(R.id.tv_good_spec, true);
        } else if (!TextUtils.isEmpty(shopList.get(groupPosition).getGoodsList().get(childPosition).getFeature()) &&
                shopList.get(groupPosition).getGoodsList().get(childPosition).getFeature().contains(",")) {
            // 规格
            holder.setVisible(R.id.icon_good_add, false);
            holder.setVisible(R.id.icon_good_mins, false);
            holder.setVisible(R.id.tv_good_number, false);
            holder.setVisible(R.id.tv_good_spec, true);
        } else {
            // A single-spec item shows the plus button and hides the spec label and the badge.
            // Whether minus and count appear is decided below from the cart query.
            holder.setVisible(R.id.tv_bage_number, false);
            // 数量
            holder.setVisible(R.id.icon_good_add, true);
            holder.setVisible(R.id.tv_good_spec, false);
        }

        // 数量
        if (goodsList.isEmpty()) {
            holder.setVisible(R.id.icon_good_mins, false);
            holder.setVisible(R.id.tv_good_number, false);
            boolean needsSpec = (shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsSpecList() != null && shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsSpecList().size() > 1)
                    || (!TextUtils.isEmpty(shopList.get(groupPosition).getGoodsList().get(childPosition).getFeature()) && shopList.get(groupPosition).getGoodsList().get(childPosition).getFeature().contains(","));
            // needsSpec repeats the two spec tests from above, so the badge never appears on a
            // single-spec item that is not in the cart.
            holder.setVisible(R.id.tv_bage_number, needsSpec && number > 0);
            holder.setText(R.id.tv_bage_number, String.valueOf(number));
        } else {
            if (shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsSpecList() != null &&
                    shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsSpecList().size() > 1) {
                // 规格
                holder.setVisible(R.id.tv_bage_number, true);
                // For spec items already in the cart, the badge shows the total across all their
                // rows rather than a single row's count.
                holder.setText(R.id.tv_bage_number, String.valueOf(number));
            } else if (!TextUtils.isEmpty(shopList.get(groupPosition).getGoodsList().get(childPosition).getFeature()) &&
                    shopList.get(groupPosition).getGoodsList().get(childPosition).getFeature().contains(",")) {
                holder.setVisible(R.id.tv_bage_number, true);
                holder.setText(R.id.tv_bage_number, String.valueOf(number));
            } else {
                // A single-spec item in the cart shows the minus button and the count from the
                // first matching row. This is the only path that makes minus visible, which is why
                // the minus handler can read goodsList.get(0).
                holder.setVisible(R.id.icon_good_mins, true);
                holder.setVisible(R.id.tv_good_number, true);
                holder.setVisible(R.id.tv_bage_number, false);
                // goodsList即查询该商品的结果，并且是个List，goodsList.get(0)就是数据库中查询出的第一个。
                holder.setText(R.id.tv_good_number, String.valueOf(goodsList.get(0).getGoodsNum()));
            }
        }

        // 加号
        final AppCompatImageView imgAdd = (AppCompatImageView) holder.get(R.id.icon_good_add);
        // Inventory and maxPurchases use -1 for no limit. The limit checks run before the token
        // check, so a conflicting configuration is reported even when the user is logged out.
        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 库存
                int inventory = Integer.parseInt(shopList.get(groupPosition).getGoodsList().get(childPosition).getInventory());
                //最小购买量
                int minPurchases = Integer.parseInt(shopList.get(groupPosition).getGoodsList().get(childPosition).getMinPurchases());
                //最大购买量 -1不限
                int maxPurchases = Integer.parseInt(shopList.get(groupPosition).getGoodsList().get(childPosition).getMaxPurchases());

                // These two checks catch items whose minimum purchase can never be met. For
                // example, min 3 with inventory 2 blocks every add.
                if (inventory != -1 && minPurchases > inventory) {
                    ToastUtils.show(ImApplication.getContext(), "最小购买量不能大于总库存");
                    return;
                }
                if (maxPurchases != -1 && minPurchases > maxPurchases) {
                    ToastUtils.show(ImApplication.getContext(), "最小购买量不能大于最大购买量");
                    return;
                }

                // An empty token stops the add with a login-expired toast and writes nothing.
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    if (goodsList.size() > 0) {
                        // 当前商品已经加入过购物车
                        Goods goods = new Goods(goodsList.get(0));
                        int chooseNum = goods.getGoodsNum() + 1;
                        if (maxPurchases != -1 && chooseNum > maxPurchases) {
                            ToastUtils.show(ImApplication.getContext(), "已选择的数量不能大于最大购买量");
                            return;
                        }
                        if (inventory != -1 && chooseNum > inventory) {
                            ToastUtils.show(ImApplication.getContext(), "已选择的数量不能大于总库存");
                            return;
                        }
                        if (!"-1".equals(shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsActiId()) || !TextUtils.isEmpty(shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsActiId())) {
                            // The activity checks compare the new count with the day stock and the
                            // per-order limit, and each is skipped when its value is -1.
                            int dayInventory = Integer.parseInt(shopList.get(groupPosition).getGoodsList().get(childPosition).getTheDayStock());
                            if (dayInventory != -1 && chooseNum > dayInventory) {
                                ToastUtils.show(ImApplication.getContext(), "已选择的数量不能大于活动商品单日库存");
                                return;
                            }
                            int perSingle = Integer.parseInt(shopList.get(groupPosition).getGoodsList().get(childPosition).getSingleLimitedNum());
                            if (perSingle != -1 && chooseNum > perSingle) {
                                ToastUtils.show(ImApplication.getContext(), "已选择的数量不能大于每单限购");
                                return;
                            }
                        }

                        // updateAll writes the incremented copy to every stored row that matches
                        // goodsid, spec id and property.
                        goods.setGoodsSpecId(goodsSpecId);
                        goods.goodsNum++;
                        goods.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                                shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsId(), goodsSpecId, shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsProperty());
                    } else {
                        // On a first add, the activity day stock and per-order limits are checked
                        // against minPurchases instead of a count plus one.
                        if (!"-1".equals(shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsActiId()) || !TextUtils.isEmpty(shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsActiId())) {
                            int dayInventory = Integer.parseInt(shopList.get(groupPosition).getGoodsList().get(childPosition).getTheDayStock());
                            if (dayInventory != -1 && minPurchases > dayInventory) {
                                ToastUtils.show(ImApplication.getContext(), "最小购买量不能大于活动商品当日库存");
                                return;
                            }
                            int perSingle = Integer.parseInt(shopList.get(groupPosition).getGoodsList().get(childPosition).getSingleLimitedNum());
                            if (perSingle != -1 && minPurchases > perSingle) {
                                ToastUtils.show(ImApplication.getContext(), "最小购买量不能大于每单限购");
                                return;
                            }
                        }
                        // The row is built from the item itself, and its count is raised by
                        // minPurchases before saving. For example, a bean count of 0 and a minimum
                        // of 2 saves a row of 2.
                        Goods goods = new Goods(shopList.get(groupPosition).getGoodsList().get(childPosition));
                        goods.setGoodsSpecId(goodsSpecId);
                        goods.goodsNum = goods.goodsNum + minPurchases;// 没有商品就添加最小数量
                        goods.save();
                    }

                    // goodsList was captured at bind time and does not change here.
                    // notifyDataSetChanged makes every row rebind and query LitePal again, so the
                    // next click sees the new row.
                    MainActivity.instance.updateCartBadge();
                    //更新分类数量
                    EventBus.getDefault().post(new MessageEvent("更新分类数量"));
                    //更新首页
                    EventBus.getDefault().post(new MessageEvent("更新首页"));
                    EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(context, "登录过期，请重新登录");
                }
            }
        });

        // 减号
        final AppCompatImageView imgMins = (AppCompatImageView) holder.get(R.id.icon_good_mins);
        // Works on a copy of the first stored row: it decrements the count and writes it to all
        // matching rows. When the count reaches zero or below, those rows are deleted instead of
        // being left at zero.
        imgMins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    Goods goods = new Goods(goodsList.get(0));
                    goods.setGoodsSpecId(goodsSpecId);
                    goods.goodsNum--;
                    goods.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                            shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsId(), goodsSpecId, shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsProperty());
                    // Deleting after the update means a count of 1 becomes 0 in the database and
                    // is then removed in the same click.
                    if (goods.goodsNum <= 0) {
                        DataSupport.deleteAll(Goods.class, "goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                                shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsId(), goodsSpecId, shopList.get(groupPosition).getGoodsList().get(childPosition).getGoodsProperty());
                    }
                    //更新分类数量
                    EventBus.getDefault().post(new MessageEvent("更新分类数量"));
                    //更新首页
                    EventBus.getDefault().post(new MessageEvent("更新首页"));
                    EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
                    // This handler posts the events before refreshing the badge, the reverse of
                    // the order used by the plus handler.
                    MainActivity.instance.updateCartBadge();
                    notifyDataSetChanged();
                } else {
                    ToastUtils.show(context, "登录过期，请重新登录");
                }
            }
        });

        AppCompatTextView tvSepc = (AppCompatTextView) holder.get(R.id.tv_good_spec);
        // The spec label opens GoodSpecDialog for this item when the user has a token, and shows a
        // toast otherwise.
        tvSepc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    //规格
                    new GoodSpecDialog(context, shopList.get(groupPosition).getGoodsList().get(childPosition)).show();
                } else {
                    ToastUtils.show(context, "登录过期，请重新登录");
                }
            }
        });
    }
}
