/*
 * Shows stored goods rows with name, price, count and optional spec and feature labels, and lets
 * the plus and minus icons change a row's count. Each change updates every Goods record that has
 * the same goods id, spec id and property, or deletes those records once the count drops to zero
 * or below. It then posts three EventBus messages and calls
 * ShopInfoActivity.instance.refreshCartGoods so other views reload. The Goods object bound to a
 * row is the one the click handlers change, so the list item and the stored records move together.
 */
package com.quabeza.paopao.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quabeza.paopao.R;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.event.MessageEvent;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.utils.ToastUtils;
import com.quabeza.paopao.ui.activity.ShopInfoActivity;

import org.greenrobot.eventbus.EventBus;
import org.litepal.crud.DataSupport;

public class PowGoodsAdapter extends BaseQuickAdapter {
    private Context context;

    public PowGoodsAdapter(int layoutResId, ShopInfoActivity activity) {
        super(layoutResId);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        Goods goods = (Goods) o;
        bindGoods(baseViewHolder, goods);
    }

    protected void bindGoods(BaseViewHolder helper, final Goods goods) {
        helper.setText(R.id.tv_goods_name, goods.getGoodsName());
        TextView tv_active_price = helper.getView(R.id.tv_good_active_price);
        // The strike-through is added to the paint's existing flags, so anti-aliasing stays on this
        // price.
        tv_active_price.getPaint().setFlags(tv_active_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // Activity types "1" and "2" swap the roles of the two price views: the main price shows
        // the activity price and the struck-through view shows the regular price. For example,
        // goodsPrice 20 and actiPrice 15 show "¥ 15" with "¥ 20" struck through. In
        // BaseViewHolder, setGone(id, true) makes the view visible and false makes it GONE.
        if ("1".equals(goods.getActiType()) || "2".equals(goods.getActiType())) {
            helper.setText(R.id.tv_good_price, "¥ " + goods.getActiPrice());
            helper.setText(R.id.tv_good_active_price, "¥ " + goods.getGoodsPrice());
            helper.setGone(R.id.tv_good_active_price, true);
        } else {
            helper.setText(R.id.tv_good_price, "¥ " + goods.getGoodsPrice());
            helper.setGone(R.id.tv_good_active_price, false);
        }
        helper.setText(R.id.tv_good_number, goods.getGoodsNum() + "");

        String feature = goods.getFeature();
        String goodsSpecName = goods.getGoodsSpecName();

        // An empty spec name or the marker "-1" means there is no spec, so the label is hidden
        // instead of showing "-1".
        if (TextUtils.isEmpty(goodsSpecName) || "-1".equals(goodsSpecName)) {
            helper.setGone(R.id.tv_spec, false);
        } else {
            helper.setGone(R.id.tv_spec, true);
            helper.setText(R.id.tv_spec, goodsSpecName);
        }
        if (TextUtils.isEmpty(feature) || "-1".equals(feature)) {
            helper.setGone(R.id.tv_feature, false);
        } else {
            helper.setGone(R.id.tv_feature, true);
            helper.setText(R.id.tv_feature, feature);
        }
        helper.getView(R.id.icon_good_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is raised first and then checked, and it is rolled back when it goes
                // over stock. With inventory "3" and a count of 3, the count becomes 4, 4 > 3
                // holds, so it returns to 3, a toast is shown and nothing is saved. Inventory "-1"
                // skips the check, and any other non-numeric inventory makes parseInt throw.
                goods.goodsNum = goods.goodsNum + 1;
                if (!TextUtils.equals(goods.getInventory(), "-1") && goods.getGoodsNum() > Integer.parseInt(goods.getInventory())) {
                    goods.goodsNum = goods.goodsNum - 1;
                    ToastUtils.show(ImApplication.getContext(), "商品库存不足");
                    return;
                }
                // updateAll writes the changed count to every stored row that matches all three
                // keys, not only to this object's own row.
                goods.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?", goods.getGoodsId() , goods.getGoodsSpecId() , goods.getGoodsProperty());
                EventBus.getDefault().post(new MessageEvent("更新分类数量"));
                EventBus.getDefault().post(new MessageEvent("更新商家详情"));
                EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
                ShopInfoActivity.instance.refreshCartGoods();
            }
        });
        helper.getView(R.id.icon_good_mins).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no lower-bound check before saving. A count of 1 becomes 0, is saved,
                // and then the matching rows are deleted, so the item leaves the store.
                goods.goodsNum = goods.goodsNum - 1;
                goods.updateAll("goodsid = ? and goodsspecid = ? and goodsproperty = ?", goods.getGoodsId() , goods.getGoodsSpecId() , goods.getGoodsProperty());
                if(goods.goodsNum <= 0 ) {
                    DataSupport.deleteAll(Goods.class, "goodsid = ? and goodsspecid = ? and goodsproperty = ?", goods.getGoodsId(), goods.getGoodsSpecId() , goods.getGoodsProperty());
                }
                EventBus.getDefault().post(new MessageEvent("更新商家详情"));
                EventBus.getDefault().post(new MessageEvent("更新分类数量"));
                EventBus.getDefault().post(new MessageEvent("GoodsAdapterNotify"));
                ShopInfoActivity.instance.refreshCartGoods();
            }
        });
    }

}
