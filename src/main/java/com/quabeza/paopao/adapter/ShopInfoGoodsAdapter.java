/*
 * Binds each shop product row to a Goods object and to the local LitePal cart table, which this
 * adapter both reads and writes. Each bind queries the table twice: rows matching goods id, spec
 * id and property drive the plus, minus and count controls, and the sum over every row with the
 * goods id drives the badge. The list holds that matched-row snapshot (mGoods) for its click
 * handlers, so a bind always reflects the table as it was at bind time. The plus and minus
 * handlers check limits and then insert, update or delete rows. After a change they refresh
 * MainActivity's cart badge and post EventBus messages; the spec button opens GoodSpecDialog
 * instead.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.entity.Contacts;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.entity.GoodsSpecListBean;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.dialog.GoodSpecDialog;
import com.quabeza.paopao.utils.ToastUtils;

import java.text.NumberFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;
import com.quabeza.paopao.utils.Constants;

/**
 * 商家-商品
 */
public class ShopInfoGoodsAdapter extends BaseQuickAdapter<Goods, BaseViewHolder> {
    /**
     * Currency formatter created in the constructor and capped at two fraction digits.
     */
    private final NumberFormat priceFormat;
    /**
     * Host context for the login-expired toasts and for the spec dialog.
     */
    private Context context;

    public ShopInfoGoodsAdapter(int layoutResId, Context mContext) {
        super(layoutResId);
        this.context = mContext;
        priceFormat = NumberFormat.getCurrencyInstance();
        priceFormat.setMaximumFractionDigits(2);
    }

    @Override
    protected void convert(BaseViewHolder helper, Goods item) {
        // All binding lives in bindGoods, which is protected so a subclass can replace it.
        bindGoods(helper, item);
    }

    /**
     * 绑定商品信息
     */
    protected void bindGoods(BaseViewHolder helper, Goods goods) {
        ConstraintLayout father = helper.getView(R.id.father);
        // The spec id is "0" when the item has no spec list, otherwise the first spec's id. It is
        // both the lookup key for cart rows and the spec id written into new or updated rows.
        String mGoodsSpecId = "0";
        if (goods.getGoodsSpecList() != null) {
            mGoodsSpecId = ((GoodsSpecListBean) goods.getGoodsSpecList().get(0)).getGoodsSpecId();
        }
        // These are the cart rows for exactly this goods, spec and property. An empty list means
        // this variant is not in the cart.
        final List<Goods> mGoods = DataSupport.where("goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                goods.getGoodsId(), mGoodsSpecId, goods.getGoodsProperty()).find(Goods.class);
        int size = 0;
        // Total quantity of this goods id across all specs and properties. For example, rows of 2
        // and 3 under two specs give 5.
        List<Goods> find = DataSupport.select("*").where("goodsid = ?", goods.getGoodsId()).find(Goods.class);
        for (int i = 0; i < find.size(); i++) {
            int goodsNum = find.get(i).getGoodsNum();
            size += goodsNum;
        }
        int BageNnmber = size;

        helper.setText(R.id.tv_good_name, goods.getGoodsName());
        // Activity types "1" and "2" show the activity price, with the regular price struck
        // through beside it and the discount text.
        if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
            //原价显示删除线
            helper.setGone(R.id.tv_good_active, true);
            helper.setVisible(R.id.tv_good_money_old, true);
            helper.setText(R.id.tv_good_money, "¥ " + goods.getActiPrice());
            helper.setText(R.id.tv_good_money_old, goods.getGoodsPrice() + "");
            AppCompatTextView tv = helper.getView(R.id.tv_good_money_old);
            // OR-ing keeps the paint's other flags. The non-activity branch hides this view rather
            // than clearing the flag.
            tv.getPaint().setFlags(tv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // For these activity types the item must carry a self-activity result with a discount,
            // or this call chain has nothing to read.
            helper.setText(R.id.tv_zhe, goods.getSelfActiResult().getSelfDiscount().getActiDescribe());
            helper.setGone(R.id.tv_zhe, true);
        } else {
            helper.setGone(R.id.tv_zhe, false);
            helper.setVisible(R.id.tv_good_active, false);
            helper.setVisible(R.id.tv_good_money_old, false);
            helper.setText(R.id.tv_good_money, "¥ " + goods.getGoodsPrice());
        }

        // An empty or "-1" monthly sales value leaves the sales text blank.
        if (TextUtils.isEmpty(goods.getMonSales()) || "-1".equals(goods.getMonSales())) {
            helper.setText(R.id.tv_good_onsale, "");
        } else {
            helper.setText(R.id.tv_good_onsale, "月售" + goods.getMonSales());
        }

        AppCompatImageView imageView = helper.getView(R.id.img_good);
        // The item stores a relative image path, and Constants.BASE_IMAGE_URL is prefixed to it.
        Glide.with(ImApplication.getContext()).load(Constants.BASE_IMAGE_URL + goods.getImageUrl())
                .placeholder(R.drawable.plhold).into(imageView);

        // An item with more than one spec, or a feature string containing a comma, gets the spec
        // selector instead of the plus button.
        if (goods.getGoodsSpecList() != null && goods.getGoodsSpecList().size() > 1) {        //选规格购物车按钮
            helper.setVisible(R.id.icon_good_add, false);
            helper.setVisible(R.id.icon_good_mins, false);
            helper.setVisible(R.id.tv_good_number, false);
            helper.setVisible(R.id.tv_good_spec, true);
        } else if (!TextUtils.isEmpty(goods.getFeature()) && goods.getFeature().contains(",")) {
            helper.setVisible(R.id.icon_good_add, false);
            helper.setVisible(R.id.icon_good_mins, false);
            helper.setVisible(R.id.tv_good_number, false);
            helper.setVisible(R.id.tv_good_spec, true);
        } else {                                                        //加购物车
            helper.setVisible(R.id.tv_bage_number, false);
            helper.setVisible(R.id.icon_good_add, true);
            helper.setVisible(R.id.tv_good_spec, false);
        }

        // The quantity block runs after the button block and overrides some of its visibility. If
        // this variant has no cart row, minus and count are hidden. The badge shows only for
        // spec-selector items whose total is above zero: for example, a multi-spec item with 3 in
        // the cart under another spec.
        if (mGoods.isEmpty()) {
            helper.setVisible(R.id.icon_good_mins, false);
            helper.setVisible(R.id.tv_good_number, false);
            boolean needsSpec = (goods.getGoodsSpecList() != null && goods.getGoodsSpecList().size() > 1)
                    || (!TextUtils.isEmpty(goods.getFeature()) && goods.getFeature().contains(","));
            helper.setVisible(R.id.tv_bage_number, needsSpec && BageNnmber > 0);
            helper.setText(R.id.tv_bage_number, String.valueOf(BageNnmber));
        } else if (goods.getGoodsSpecList() != null && goods.getGoodsSpecList().size() > 1) {       //多规格显示数量
            helper.setVisible(R.id.tv_bage_number, true);
            helper.setText(R.id.tv_bage_number, String.valueOf(BageNnmber));
        } else if (!TextUtils.isEmpty(goods.getFeature()) && goods.getFeature().contains(",")) {
            helper.setVisible(R.id.tv_bage_number, true);
            helper.setText(R.id.tv_bage_number, String.valueOf(BageNnmber));
        } else {
            helper.setVisible(R.id.icon_good_mins, true);
            helper.setVisible(R.id.tv_good_number, true);
            helper.setVisible(R.id.tv_bage_number, false);
            helper.setText(R.id.tv_good_number, String.valueOf(mGoods.get(0).getGoodsNum()));
        }

        String saleState = goods.getSaleState();
        // Sale states "2" to "5" hide every quantity control, dim the row to 30% opacity and show
        // a reason line. They also reset the item's isChoose to 0.
        if ("2".equals(saleState) || "3".equals(saleState) || "4".equals(saleState) || "5".equals(saleState)) {
            helper.setGone(R.id.icon_good_mins, false);
            helper.setGone(R.id.icon_good_add, false);
            helper.setGone(R.id.tv_good_number, false);
            goods.setIsChoose(0);
            father.setAlpha(0.3f);
            helper.setGone(R.id.tv_stop, true);
            if ("2".equals(saleState)) {
                helper.setText(R.id.tv_stop, "商品暂停售卖");
            } else if ("3".equals(saleState)) {
                helper.setText(R.id.tv_stop, "商品库存不足");
            } else if ("4".equals(saleState)) {
                helper.setText(R.id.tv_stop, "商品被下架或删除");
            } else if ("5".equals(saleState)) {
                helper.setText(R.id.tv_stop, "商店休息中");
            }
        } else {
            // Rows are recycled, so opacity and the reason line must be restored for items that
            // are on sale.
            father.setAlpha(1);
            helper.setGone(R.id.tv_stop, false);
        }

        // mGoodsSpecId is reassigned above, so the anonymous listeners cannot capture it. This
        // effectively final copy can be captured.
        String mGoodsSpecId1 = mGoodsSpecId;
        helper.setOnClickListener(R.id.icon_good_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For inventory and max purchases, -1 means no limit. The min purchase is the
                // quantity a first add puts into the cart.
                int allStock = Integer.parseInt(goods.getInventory());
                int min = Integer.parseInt(goods.getMinPurchases());
                int max = Integer.parseInt(goods.getMaxPurchases());
                // The item's own limits are checked before anything else. For example, min 3 with
                // stock 2 is rejected.
                if (allStock != -1 && min > allStock) {
                    ToastUtils.show(ImApplication.getContext(), "最小购买量不能大于总库存");
                    return;
                }
                if (max != -1 && min > max) {
                    ToastUtils.show(ImApplication.getContext(), "最小购买量不能大于最大购买量");
                    return;
                }


                // Without a token, nothing in the cart changes and only the login-expired toast is
                // shown.
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    //新人专享商品单独判断
                    if (!TextUtils.isEmpty(goods.getIdentify()) && "NZ1111".equals(goods.getIdentify())) {
                        // Goods with identify "NZ1111" need Contacts.isNewUser equal to "1". They
                        // are also refused when any cart row already has that identify and a price
                        // of exactly 0.1.
                        List<Goods> userInfos = DataSupport.findAll(Goods.class);
                        if (TextUtils.isEmpty(Contacts.isNewUser) || !"1".equals(Contacts.isNewUser)) {
                            ToastUtils.show(ImApplication.getContext(), "仅新用户可购买新人专享商品");
                            return;
                        }
                        if (userInfos.size() > 0) {
                            for (int i = 0; i < userInfos.size(); i++) {
                                if (0.1 == userInfos.get(i).getGoodsPrice().doubleValue()
                                        && !TextUtils.isEmpty(userInfos.get(i).getIdentify())
                                        && "NZ1111".equals(userInfos.get(i).getIdentify())) {
                                    ToastUtils.show(ImApplication.getContext(), "新人专享商品限购一件");
                                    return;
                                }
                            }
                        }
                    }

                    // For an existing row, quantity grows by one. The new count is checked against
                    // max and stock, and for activity goods against the day stock and per-order
                    // limit. For example, max 5 with 5 already chosen gives 6, which is rejected.
                    if (mGoods.size() > 0) {
                        // The change is made on a copy of the first matching row, and updateAll
                        // writes it to every row with the same three keys.
                        Goods mgoods = new Goods(mGoods.get(0));
                        int goodNum = mgoods.getGoodsNum() + 1;
                        if (max != -1 && goodNum > max) {
                            ToastUtils.show(ImApplication.getContext(), "已选择的数量不能大于最大购买量");
                            return;
                        }
                        if (allStock != -1 && goodNum > allStock) {
                            ToastUtils.show(ImApplication.getContext(), "已选择的数量不能大于总库存");
                            return;
                        }
                        if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
                            int dayStock = Integer.parseInt(goods.getTheDayStock());
                            if (dayStock != -1 && goodNum > dayStock) {
                                ToastUtils.show(ImApplication.getContext(), "已选择的数量不能大于活动商品单日库存");
                                return;
                            }
                            int singleStock = Integer.parseInt(goods.getSingleLimitedNum());
                            if (singleStock != -1 && goodNum > singleStock) {
                                ToastUtils.show(ImApplication.getContext(), "已选择的数量不能大于每单限购");
                                return;
                            }
                        }
                        mgoods.setGoodsSpecId(mGoodsSpecId1);
                        mgoods.goodsNum++;
                        mgoods.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                                goods.getGoodsId(), mGoodsSpecId1, goods.getGoodsProperty());
                    } else {
                        // With no row yet, the activity limits are checked against min, because
                        // min is the first quantity added.
                        if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
                            int dayStock = Integer.parseInt(goods.getTheDayStock());
                            if (dayStock != -1 && min > dayStock) {
                                ToastUtils.show(ImApplication.getContext(), "最小购买量不能大于活动商品当日库存");
                                return;
                            }
                            int singleStock = Integer.parseInt(goods.getSingleLimitedNum());
                            if (singleStock != -1 && min > singleStock) {
                                ToastUtils.show(ImApplication.getContext(), "最小购买量不能大于每单限购");
                                return;
                            }
                        }
                        // A copy of the displayed item is made, min is added to its goodsNum, and
                        // the copy is saved as a new cart row.
                        Goods mgoods = new Goods(goods);
                        mgoods.setGoodsSpecId(mGoodsSpecId1);
                        mgoods.goodsNum += min;
                        mgoods.save();

                    }
                    // These handlers do not redraw the list. The badge call and these messages are
                    // how the change reaches other screens and this list.
                    MainActivity.instance.updateCartBadge();
                    EventBus.getDefault().post(new MessageEvent("更新分类数量"));
                    EventBus.getDefault().post(new MessageEvent("更新商家详情"));
                    EventBus.getDefault().post(new MessageEvent("更新首页"));
                    EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
                } else {
                    ToastUtils.show(ShopInfoGoodsAdapter.this.context, "登录过期，请重新登录");
                }
            }
        });

        // The minus button is only made visible in the branch where mGoods is non-empty, which is
        // what lets this handler read its first row.
        helper.setOnClickListener(R.id.icon_good_mins, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    Goods mgoods = new Goods(mGoods.get(0));
                    mgoods.setGoodsSpecId(mGoodsSpecId1);
                    // The count is decremented and written to every matching row. When it reaches
                    // zero or below, those rows are deleted instead; for example, a count of 1
                    // becomes 0 and the variant leaves the cart.
                    mgoods.goodsNum--;
                    mgoods.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                            goods.getGoodsId(), mGoodsSpecId1, goods.getGoodsProperty());
                    if (mgoods.goodsNum <= 0) {
                        DataSupport.deleteAll(Goods.class, "goodsid = ? and goodsspecid = ? and goodsproperty = ?",
                                goods.getGoodsId(), mGoodsSpecId1, goods.getGoodsProperty());
                    }
                    // Unlike the add path, no "更新首页" message is posted here.
                    EventBus.getDefault().post(new MessageEvent("更新分类数量"));
                    EventBus.getDefault().post(new MessageEvent("更新商家详情"));
                    EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
                    MainActivity.instance.updateCartBadge();
                } else {
                    ToastUtils.show(ShopInfoGoodsAdapter.this.context, "登录过期，请重新登录");
                }
            }
        });

        helper.setOnClickListener(R.id.tv_good_spec, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!TextUtils.isEmpty(ImApplication.getToken())) {
                    // The whole item goes to the dialog, which handles spec choice for items whose
                    // cart controls are hidden.
                    new GoodSpecDialog(ShopInfoGoodsAdapter.this.context, goods).show();
                } else {
                    ToastUtils.show(ShopInfoGoodsAdapter.this.context, "登录过期，请重新登录");
                }
            }
        });
    }
}
