/*
 * Binds each goods row of a shop list and turns taps into cart changes stored as Goods rows in the
 * local LitePal table. On bind it reads two things: the cart rows for the goods with its first
 * spec and its property, for the row's own count, and all cart rows for the goods id, summed into
 * a badge count. It then sets price, discount, monthly sales, image, the plus/minus controls or a
 * spec button, and a dimmed not-for-sale state. The add and minus handlers check the login token
 * and purchase limits, write the cart table, update MainActivity's cart badge, post three EventBus
 * refresh messages and rebind the whole list.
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
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.utils.LogUtils;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.dialog.GoodSpecDialog;

import java.text.NumberFormat;
import java.util.List;

import org.litepal.crud.DataSupport;
import com.quabeza.paopao.utils.Constants;

public class GoodsAdapter extends BaseQuickAdapter<Goods,BaseViewHolder> {

    /**
     * Currency format for the default locale, capped at two fraction digits.
     */
    private final NumberFormat priceFormat;
    private Context context;

    @Override
    protected void convert(BaseViewHolder holder, Goods goods) {
        bindGoods(holder,goods);
    }

    public GoodsAdapter(int layoutResId,Context context) {
        super(layoutResId);
        this.context = context;
        //货币格式化
        priceFormat = NumberFormat.getCurrencyInstance();
        priceFormat.setMaximumFractionDigits(2);//设置最多两位小数
    }
    protected void bindGoods(final BaseViewHolder holder, final Goods goods) {

        ConstraintLayout mGoodsInfo = holder.getView(R.id.goods_info);
        AppCompatImageView mgoodImage = holder.getView(R.id.img_good);

        ConstraintLayout mFather = holder.getView(R.id.father);

        // Defaults to "0" when the goods has no spec list. Otherwise only the first spec's id is
        // used, so the row's count and plus/minus act on that spec alone.
        String goodSpecId = "0";
        if (goods.getGoodsSpecList()!=null) {
            goodSpecId = goods.getGoodsSpecList().get(0).getGoodsSpecId();
        }
        // Cart rows for this exact goods id, spec id and property; an empty list means this
        // variant is not in the cart. It is final so the click handlers use this bind-time result,
        // and each handler ends with notifyDataSetChanged so it is read again.
        final List<Goods> mAddGoodNum = DataSupport.where("goodsid = ? and goodsspecid = ? and goodsproperty = ?",goods.getGoodsId(),goodSpecId,goods.getGoodsProperty()).find(Goods.class);
        // Every cart row of the goods across all specs and properties, whatever its spec or
        // property.
        List<Goods> mAddGoodNums = DataSupport.select("*").where("goodsid = ?",goods.getGoodsId()).find(Goods.class);
        int monthNum = 0;
        // monthNum becomes the cart total for the goods. For example, cart rows with counts 2 and
        // 3 give 5.
        for (int i = 0;i < mAddGoodNums.size();i++) {
            monthNum += mAddGoodNums.get(i).getGoodsNum();
        }
        holder.setText(R.id.tv_good_name,goods.getGoodsName());

        // Activity types "1" and "2" show the activity price, the struck-through original price
        // and the discount description. Any other value shows only the normal price and hides the
        // old price.
        if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
            //商品原价
            holder.setGone(R.id.tv_good_active,true);
            holder.setVisible(R.id.tv_good_money_old,true);
            holder.setText(R.id.tv_good_money,"¥ " + goods.getActiPrice());
            holder.setText(R.id.tv_good_money_old,""+goods.getGoodsPrice());
            AppCompatTextView mGoodPriceOld = holder.getView(R.id.tv_good_money_old);
            // OR-ing the strike flag into the existing flags keeps the paint's other flags set.
            mGoodPriceOld.getPaint().setFlags(mGoodPriceOld.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            //商品活动折扣
            holder.setText(R.id.tv_zhe,goods.getSelfActiResult().getSelfDiscount().getActiDescribe());

            holder.setGone(R.id.tv_zhe,true);

        }else {
            //正常展示价格
            holder.setGone(R.id.tv_zhe,false);
            holder.setVisible(R.id.tv_good_active,false);
            holder.setVisible(R.id.tv_good_money_old,false);
            holder.setText(R.id.tv_good_money,
                    "¥ "+goods.getGoodsPrice());
        }

        //月销量
        if (TextUtils.isEmpty(goods.getMonSales()) || "-1".equals(goods.getMonSales())) {
            // Reached for an empty value or "-1", which clears the monthly sales text instead of
            // showing a count.
            holder.setText(R.id.tv_good_onsale,"");
        }else {
            holder.setText(R.id.tv_good_onsale,"月售"+goods.getMonSales());
        }

        AppCompatImageView mImg = holder.getView(R.id.img_good);
        LogUtils.log("goodImage", Constants.BASE_IMAGE_URL + goods.getImageUrl());
        // The URL is the configured base plus the goods' relative image path. Glide is bound to
        // the application context, not to the adapter's context.
        Glide.with(ImApplication.getContext())
                .load(Constants.BASE_IMAGE_URL + goods.getImageUrl())
                .into(mImg);

        // More than one spec means the goods has choices: plus/minus and the count are hidden and
        // the spec button shows. The badge shows the cart total only when it is above 0.
        if (goods.getGoodsSpecList()!=null && goods.getGoodsSpecList().size()>1) {
            holder.setVisible(R.id.icon_good_add,false);
            holder.setVisible(R.id.icon_good_mins,false);
            holder.setVisible(R.id.tv_good_number,false);
            holder.setVisible(R.id.tv_good_spec,true);
            if (monthNum > 0) {
                holder.setVisible(R.id.tv_bage_number,true);
                holder.setText(R.id.tv_bage_number,String.valueOf(monthNum));
            }else {
                holder.setVisible(R.id.tv_bage_number,false);
            }
        }else {
            // A feature string containing a comma also counts as having choices, even with a
            // single spec.
            if (!TextUtils.isEmpty(goods.getFeature()) && goods.getFeature().contains(",")) {
                holder.setVisible(R.id.icon_good_add,false);
                holder.setVisible(R.id.icon_good_mins,false);
                holder.setVisible(R.id.tv_good_number,false);
                holder.setVisible(R.id.tv_good_spec,true);
                if (monthNum > 0) {
                    holder.setVisible(R.id.tv_bage_number,true);
                    holder.setText(R.id.tv_bage_number,String.valueOf(monthNum));
                }else {
                    holder.setVisible(R.id.tv_bage_number,false);
                }
            }else {
                // A plain single item shows only the add button here; the minus button and count
                // are decided below.
                holder.setVisible(R.id.tv_bage_number,false);
                holder.setVisible(R.id.icon_good_add,true);
                holder.setVisible(R.id.tv_good_spec,false);

            }
        }

        // A second pass uses the exact-variant cart rows. Nothing in the cart hides minus and the
        // count. Goods with choices force the badge on with the total. Otherwise minus shows with
        // this variant's count, for example a single-spec goods with a cart row of 2 shows minus
        // and 2.
        if (mAddGoodNum.isEmpty()) {
            holder.setVisible(R.id.icon_good_mins,false);
            holder.setVisible(R.id.tv_good_number,false);
        }else if (goods.getGoodsSpecList() != null && goods.getGoodsSpecList().size() > 1) {
            holder.setVisible(R.id.tv_bage_number,true);
            holder.setText(R.id.tv_bage_number,String.valueOf(monthNum));
        }else if (!TextUtils.isEmpty(goods.getFeature()) && goods.getFeature().contains(",")) {
            holder.setVisible(R.id.tv_bage_number, true);
            holder.setText(R.id.tv_bage_number, String.valueOf(monthNum));
        }else {
            holder.setVisible(R.id.icon_good_mins, true);
            holder.setVisible(R.id.tv_good_number, true);
            holder.setVisible(R.id.tv_bage_number, false);
            holder.setText(R.id.tv_good_number,String.valueOf(mAddGoodNum.get(0).getGoodsNum()));
        }

        //商品的售卖状态
        String saleState = goods.getSaleState();
        // States "2" to "5" make the goods unavailable. This block runs after the visibility steps
        // above, so it overrides them: the controls are removed, the goods' choose flag is
        // cleared, the row dims to 0.3 and tv_stop shows the reason for that state.
        if ("2".equals(saleState) || "3".equals(saleState) || "4".equals(saleState) || "5".equals(saleState)) {
            holder.setGone(R.id.icon_good_mins,false);
            holder.setGone(R.id.icon_good_add,false);
            holder.setGone(R.id.tv_good_number,false);
            goods.setIsChoose(0);
            mFather.setAlpha((float)0.3);
            holder.setGone(R.id.tv_stop,true);
            if ("2".equals(saleState)) {
                holder.setText(R.id.tv_stop,"商品暂停售卖");
            }else if ("3".equals(saleState)){
                holder.setText(R.id.tv_stop,"商品库存不足");
            }else if ("4".equals(saleState)){
                holder.setText(R.id.tv_stop,"商品被下架或删除");
            }else if ("5".equals(saleState)){
                holder.setText(R.id.tv_stop,"商店休息中");
            }
        } else {
            // Opacity and tv_stop are reset because a recycled holder may have been dimmed for an
            // unavailable goods.
            mFather.setAlpha((float) 1);
            holder.setGone(R.id.tv_stop,false);
        }
        //增加商品数量
        final String finalGoodSpecId = goodSpecId;
        holder.setOnClickListener(R.id.icon_good_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All limits are parsed from strings on each tap; -1 means no limit in every check
                // below. Integer.parseInt throws NumberFormatException on a non-numeric value.
                final int inventory = Integer.parseInt(goods.getInventory());
                int minPurchases = Integer.parseInt(goods.getMinPurchases());
                int maxPurchases = Integer.parseInt(goods.getMaxPurchases());
                //总库存判断
                if (inventory != -1 && minPurchases > inventory) {
                    ToastUtils.show(ImApplication.getContext(),"最小购买量不能大于总库存");
                    return;
                }

                // These first two checks reject goods whose own settings allow no purchase. For
                // example, minPurchases 5 with maxPurchases 3 stops here before anything is
                // written.
                if (maxPurchases != -1 && minPurchases > maxPurchases) {
                    ToastUtils.show(ImApplication.getContext(),"最小购买量不能大于最大购买量");
                    return;
                }
                // An empty token means nothing is written, and the login-expired toast is shown
                // instead.
                if (!TextUtils.isEmpty(ImApplication.getToken())) {

                    // Goods identified as "NZ1111" need Contacts.isNewUser equal to "1". Any cart
                    // row with that identify and price 0.1 blocks another add.
                    if (!TextUtils.isEmpty(goods.getIdentify()) && "NZ1111".equals(goods.getIdentify())) {
                        List<Goods> allGoods = DataSupport.findAll(Goods.class);
                        if (TextUtils.isEmpty(Contacts.isNewUser) || !"1".equals(Contacts.isNewUser)) {
                            ToastUtils.show(ImApplication.getContext(), "仅新用户可购买新人专享商品");
                            return;
                        }
                        if (allGoods.size()>0) {
                            for (int i = 0; i < allGoods.size(); i++) {
                                if (0.1 == allGoods.get(i).getGoodsPrice() && !TextUtils.isEmpty(allGoods.get(i).getIdentify()) && "NZ1111".equals(allGoods.get(i).getIdentify())) {
                                    ToastUtils.show(ImApplication.getContext(), "新人专享商品限购一件");
                                    return;
                                }
                            }
                        }
                    }

                    // The variant is already in the cart. The count plus one is checked against
                    // the maximum, the inventory and, for activity goods, the day stock and the
                    // per-order limit. For example, count 3 with maximum 3 gives 4 > 3 and is
                    // rejected.
                    if (mAddGoodNum.size()>0) {
                        Goods addGoods = new Goods(mAddGoodNum.get(0));
                        //选择数量
                        int goodsNum = addGoods.getGoodsNum();
                        goodsNum ++;


                        //购物车商品数量和最大购买量的关系

                        if (maxPurchases != -1 && goodsNum > maxPurchases) {
                            ToastUtils.show(ImApplication.getContext(),"已选择的数量不能大于最大购买量");
                            return;
                        }
                        //购物车商品数量和总库存的关系

                        if (inventory != -1 && goodsNum > inventory) {
                            ToastUtils.show(ImApplication.getContext(),"已选择的数量不能大于总库存");
                            return;
                        }

                        //购物车商品数量问题(活动)

                        if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
                            int theDayStock = Integer.parseInt(goods.getTheDayStock());
                            if (theDayStock != -1 && goodsNum > theDayStock) {
                                ToastUtils.show(ImApplication.getContext(),"已选择的数量不能大于活动商品单日库存");
                                return;
                            }

                            int singleLimitedNum = Integer.parseInt(goods.getSingleLimitedNum());
                            if (singleLimitedNum != -1 && goodsNum > singleLimitedNum) {
                                ToastUtils.show(ImApplication.getContext(),"已选择的数量不能大于每单限购");
                                return;
                            }

                        }

                        addGoods.setGoodsSpecId(finalGoodSpecId);
                        // Adds one and writes the count to every cart row with the same goods id,
                        // spec and property.
                        addGoods.goodsNum ++;
                        addGoods.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?",goods.getGoodsId(),finalGoodSpecId,goods.getGoodsProperty());
                    }else {
                        //直接添加数据


                        //购物车商品数量问题
                        if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
                            // For a first add the row starts at minPurchases, so that value is
                            // what the activity day stock and per-order limit are checked against.
                            int theDayStock = Integer.parseInt(goods.getTheDayStock());
                            if (theDayStock != -1 && minPurchases > theDayStock) {
                                ToastUtils.show(ImApplication.getContext(),"最小购买量不能大于活动商品当日库存");
                                return;
                            }

                            int singleLimitedNum = Integer.parseInt(goods.getSingleLimitedNum());
                            if (singleLimitedNum != -1 && minPurchases > singleLimitedNum) {
                                ToastUtils.show(ImApplication.getContext(),"最小购买量不能大于每单限购");
                                return;
                            }

                        }

                        Goods saveGoods = new Goods(goods);
                        saveGoods.setGoodsSpecId(finalGoodSpecId);
                        // The new cart row's count is the goods' goodsNum plus minPurchases. For
                        // example, 0 and 2 give a row of 2.
                        saveGoods.goodsNum += minPurchases;
                        saveGoods.save();
                    }

                    // After any write, the main cart badge is refreshed and three EventBus
                    // messages ask other screens to refresh. notifyDataSetChanged then rebinds
                    // this list, so the counts and the captured cart rows are queried again.
                    MainActivity.instance.updateCartBadge();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("更新首页"));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("classfyNotify"));
                    notifyDataSetChanged();

                }
                else {
                    ToastUtils.show(context,"登录过期，请重新登录");
                }

            }

        });
        //减少商品数量
        holder.setOnClickListener(R.id.icon_good_mins, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!TextUtils.isEmpty(ImApplication.getToken())) {

                    // Uses the bind-time cart rows. The minus icon is made visible only in the
                    // branch where that list is non-empty, so a row exists for get(0).
                    Goods mins = new Goods(mAddGoodNum.get(0));
                    mins.setGoodsSpecId(finalGoodSpecId);
                    // Lowers the count by one and writes it. At 0 or below the matching cart rows
                    // are deleted rather than kept, for example count 1 becomes 0 and the row is
                    // removed.
                    mins.goodsNum --;
                    mins.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?",goods.getGoodsId(),finalGoodSpecId,goods.getGoodsProperty());
                    if (mins.goodsNum <= 0) {
                        DataSupport.deleteAll(Goods.class, "goodsid = ? and goodsspecid = ? and goodsproperty = ?",goods.getGoodsId(),finalGoodSpecId,goods.getGoodsProperty());
                    }

                    // Same refresh steps as the add handler, with the badge update done after the
                    // events are posted.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("更新首页"));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new MessageEvent("classfyNotify"));
                    MainActivity.instance.updateCartBadge();
                    notifyDataSetChanged();
                }else {
                    ToastUtils.show(context,"登录过期，请重新登录");
                }
            }

        });

        //选择商品规格
        holder.setOnClickListener(R.id.tv_good_spec, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When logged in, opens GoodSpecDialog for this goods so a variant can be chosen;
                // otherwise only the login-expired toast is shown.
                if (!TextUtils.isEmpty(ImApplication.getToken())) {

                GoodSpecDialog goodSpecDialog = new GoodSpecDialog(context,goods);
                goodSpecDialog.show();
                }else {
                    ToastUtils.show(context,"登录过期，请重新登录");
                }
            }

        });

    }
}
