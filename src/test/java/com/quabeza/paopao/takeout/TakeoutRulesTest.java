/*
 * Checks the rules that cart and ordering rest on, mostly without the shop page.
 * ShoppingCartEntity counts and prices GoodsListBean objects parsed from JSON. ManyGroupDialog
 * gets its goods from a sticky EventBus event. MyVoucherActivity enables only the vouchers whose
 * condition the order price meets. ShopActivity refuses to settle below the starting price, when
 * the user is logged out, or when the shop is closed, and an order-ahead goods goes through to
 * CommitOrderActivity. Both static carts are cleared before each test, and toasts are read back as
 * the latest one ShadowToast saw.
 */
package com.quabeza.paopao.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.cate.GoodsListBean;
import com.quabeza.paopao.bean.response.cate.OrderNumberBean;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;
import com.quabeza.paopao.ui.cate.commit.CommitOrderActivity;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.cate.shops.dialog.ManyGroupDialog;
import com.quabeza.paopao.ui.common.activity.MyVoucherActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Rules the takeout jobs rest on: cart counts and prices, stock and activity limits, specs, vouchers, shop states. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutRulesTest {
    /**
     * Taken once per test instance; clearList empties the singleton in place, so this reference
     * stays the live cart.
     */
    private final ShoppingCartEntity cart = ShoppingCartEntity.getInstance();

    @Before
    public void emptyCarts() {
        // Both carts are static and survive between tests in this process; leftovers would skew
        // every count below.
        ImApplication.cartEntity.clear();
        cart.clearList();
    }

    /** A goods as the shop's menu gives it, in a menu, with the plain goods' group id. */
    private static GoodsListBean goods(int menuId, String json) {
        // Gson's fromJson reads leniently, which accepts the unquoted keys and single-quoted
        // strings in these literals.
        GoodsListBean g = new Gson().fromJson(json, GoodsListBean.class);
        g.setMenuId(menuId);
        // The group id is the id followed by "0000", e.g. 1002 gives "10020000". A goods built
        // here is one plain line, while each spec and taste pick in the dialog becomes its own
        // line.
        g.setGroupId(g.getId() + "0000");
        return g;
    }

    @Test
    public void cartCountsLinesAndPricesWithBoxesActivityLimitsAndStock() {
        GoodsListBean noodles = goods(11, "{id:1002,proOriginalPrice:14,mealBoxNum:1,mealBoxPrice:1,minPurchases:1,inventory:-1}");
        GoodsListBean twoAtLeast = goods(12, "{id:1004,proOriginalPrice:8,mealBoxNum:1,mealBoxPrice:0.5,minPurchases:2,inventory:-1}");
        cart.addGoods(noodles);
        cart.addGoods(noodles);
        // minPurchases 2 makes the first add put in two: 2 noodles plus 2 gives 4 items on 2
        // lines.
        cart.addGoods(twoAtLeast);
        assertEquals(4, cart.getCountAll());
        assertEquals(2, cart.getList().size());
        // Goods 28 + 16 plus one box per item, 2 × 1 + 2 × 0.5, totals 47.
        assertEquals(2 * 14 + 2 * 8 + 2 * 1 + 2 * 0.5, cart.getMoneyAll(), 0.001);
        // Removing from a line at its minimum of 2 drops the whole line instead of leaving 1.
        cart.removeGoods(twoAtLeast);
        assertEquals("at its least a line goes at once", 1, cart.getList().size());

        // an activity goods: 2 at ￥16, the third at its price
        GoodsListBean discounted = goods(1000004, "{id:1006,proOriginalPrice:20,actiPrice:16,singleLimitedNum:2,mealBoxNum:0,minPurchases:1,inventory:-1}");
        for (int i = 0; i < 3; i++) {
            // The third add passes singleLimitedNum 2, so it toasts and the third is charged
            // proOriginalPrice.
            cart.addGoods(discounted);
        }
        assertEquals("活动商品限购2份，超过2份恢复原价", ShadowToast.getTextOfLatestToast());
        // This line costs 16 + 16 + 20 = 52.
        assertEquals(16 + 16 + 20, cart.getMoneyItem(discounted), 0.001);
        // The original total ignores activity prices: 60 for the discounted line, 28 for the
        // noodles, plus their 2 boxes, 90.
        assertEquals(3 * 20 + 2 * 14 + 2, cart.getMoneyOriginalAll(), 0.001);
        // second half price
        GoodsListBean half = goods(1000007, "{id:1007,proOriginalPrice:10,mealBoxNum:0,minPurchases:1,inventory:-1}");
        cart.addGoods(half);
        cart.addGoods(half);
        // Two at 10, the second at half price: 10 + 5 = 15.
        assertEquals(15, cart.getMoneyItem(half), 0.001);

        GoodsListBean last = goods(12, "{id:1005,proOriginalPrice:2,minPurchases:1,inventory:1}");
        cart.addGoods(last);
        // With inventory 1 the second add is refused with a toast, and the count stays at 1.
        cart.addGoods(last);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        GoodsListBean today = goods(12, "{id:1008,proOriginalPrice:2,minPurchases:1,inventory:-1,theDayStock:'0'}");
        // A theDayStock of '0' blocks even the first add.
        cart.addGoods(today);
        assertEquals("当日库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cart.getCountItem(last));
        assertEquals(0, cart.getCountItem(today));
    }

    @Test
    public void eachSpecAndTasteIsItsOwnLineAtTheSpecsPrice() {
        GoodsListBean noodles = goods(11, "{id:1001,proName:'招牌刀削面',proOriginalPrice:16,feature:'微辣,中辣,不辣',"
                + "goodsSpecList:[{id:10011,name:'中碗',price:16},{id:10012,name:'大碗',price:19}],mealBoxNum:1,mealBoxPrice:1,minPurchases:1,inventory:-1}");
        // The dialog reads its goods from this sticky event, so it must be posted before the
        // activity is built. It is removed at the end so that no later dialog picks up stale
        // goods.
        EventBus.getDefault().postSticky(noodles);
        ManyGroupDialog dialog = Robolectric.buildActivity(ManyGroupDialog.class).setup().get();
        View root = dialog.getWindow().getDecorView();
        // Joining before any pick adds the defaults, 中碗 and 微辣, as the return to that pair below
        // shows.
        Screen.click(dialog.findViewById(R.id.btn_join_car));
        Screen.tap(root, "大碗");
        Screen.tap(root, "不辣");
        // A new spec and taste pair is not in the cart yet, so the join button shows again.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btn_join_car).getVisibility());
        Screen.click(dialog.findViewById(R.id.btn_join_car));
        Screen.click(dialog.findViewById(R.id.img_add));
        assertEquals(2, cart.getList().size());
        assertEquals(3, cart.getCountItem(noodles));
        // One 中碗 at 16, two 大碗 at 19 and three boxes at 1 give 57.
        assertEquals(16 + 2 * 19 + 3 * 1, cart.getMoneyAll(), 0.001);
        // The second line's name comes from its group id: the goods name, then [spec](taste).
        assertEquals("招牌刀削面[大碗](不辣)", cart.getList().get(1).getGroupName(cart.getList().get(1).getGroupId()));
        // back to a line already in the cart: its count shows instead of the join button
        Screen.tap(root, "中碗");
        Screen.tap(root, "微辣");
        assertEquals("1", Screen.text(root, R.id.txt_number));
        // Minus on a one-count line removes it, leaving only the 大碗 line.
        Screen.click(dialog.findViewById(R.id.img_sub));
        assertEquals(1, cart.getList().size());
        EventBus.getDefault().removeStickyEvent(noodles);
    }

    @Test
    public void onlyVouchersWhoseConditionTheOrderMeetsCanBeUsed() {
        OrderNumberBean settled = new Gson().fromJson("{orderNo:'1',voucherDTO:["
                + "{voucherId:'7',shopName:'晋味小厨',couponValue:5,couponCondition:40,failureTime:'2030-01-01'},"
                + "{voucherId:'8',shopName:'晋味小厨',couponValue:10,couponCondition:80,failureTime:'2030-01-01'}]}", OrderNumberBean.class);
        Bundle b = new Bundle();
        b.putSerializable("voucher", settled);
        MyVoucherActivity picker = Robolectric.buildActivity(MyVoucherActivity.class,
                new Intent().putExtras(b).putExtra("payPrice", 60.0)).setup().get();
        RecyclerView rows = picker.findViewById(R.id.waimai_vouchers);
        // Conditions are printed as doubles, hence 80.0.
        View tooBig = Screen.row(rows, "满80.0元可用");
        assertTrue(Screen.shows(tooBig, "未满足使用条件"));
        assertFalse(tooBig.findViewById(R.id.btn_used).isEnabled());
        Screen.click(Screen.row(rows, "满40.0元可用").findViewById(R.id.btn_used));
        // Using a voucher sets the result intent with its id and its value.
        assertEquals("7", shadowOf(picker).getResultIntent().getStringExtra("voucherId"));
        assertEquals(5.0, shadowOf(picker).getResultIntent().getDoubleExtra("voucherPrice", 0), 0.001);

        b.putSerializable("voucher", new Gson().fromJson("{orderNo:'2',voucherDTO:[]}", OrderNumberBean.class));
        // With an empty voucher list, only the empty notice is checked.
        MyVoucherActivity none = Robolectric.buildActivity(MyVoucherActivity.class, new Intent().putExtras(b)).setup().get();
        assertTrue(Screen.shows(none.getWindow().getDecorView(), "暂无可用优惠券"));
    }

    @Test
    public void belowTheStartingPriceOrLoggedOutOrClosedNothingIsSettled() throws Exception {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", "2")).setup().get();
        View root = shop.getWindow().getDecorView();
        RecyclerView goods = shop.findViewById(R.id.itemListView);
        TestWait.until("the menu", () -> Screen.shows(goods, "过油肉"));
        Screen.tap(shop.findViewById(R.id.typeRecyclerView), "主食");
        TestWait.until("the staple food", () -> Screen.shows(goods, "莜面栲栳栳"));
        // A sold-out goods shows 已售完 in its row.
        assertTrue("sold out", Screen.shows(Screen.row(goods, "莜面栲栳栳"), "已售完"));
        // rice at ￥2 without a box: nine are below the starting price of ￥20, ten reach it
        for (int i = 0; i < 9; i++) {
            Screen.click(Screen.row(goods, "米饭").findViewById(R.id.img_additon));
        }
        // Below the starting price the submit button is gone and the bar shows the starting price
        // instead.
        assertEquals(View.GONE, shop.findViewById(R.id.tvSubmit).getVisibility());
        assertTrue(Screen.shows(root, "￥20.00起送"));
        Screen.click(Screen.row(goods, "米饭").findViewById(R.id.img_additon));
        assertEquals(View.VISIBLE, shop.findViewById(R.id.tvSubmit).getVisibility());
        Screen.click(shop.findViewById(R.id.tvSubmit));
        // Logged out, submit only asks for a login: a dialog appears and no activity is started.
        assertTrue(Screen.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还未登录，是否前往登录"));
        assertEquals(null, shadowOf(shop).peekNextStartedActivity());

        ShopActivity closed = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", "4")).setup().get();
        RecyclerView closedGoods = closed.findViewById(R.id.itemListView);
        TestWait.until("the closed shop's menu", () -> Screen.shows(closedGoods, "羊肉串"));
        // For the closed shop, bottom2 replaces the cart bar and the rows lose their add and
        // remove controls.
        assertEquals(View.GONE, closed.findViewById(R.id.bottom).getVisibility());
        assertEquals(View.VISIBLE, closed.findViewById(R.id.bottom2).getVisibility());
        assertEquals(View.GONE, Screen.row(closedGoods, "羊肉串").findViewById(R.id.ll_add_or_remove).getVisibility());
    }

    @Test
    public void anOrderAheadGoodsSettlesForItsSlotAndKeepsItsDeliveryTime() throws Exception {
        Screen.login();
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", "3")).setup().get();
        RecyclerView goods = shop.findViewById(R.id.itemListView);
        TestWait.until("the menu", () -> Screen.shows(shop.findViewById(R.id.typeRecyclerView), "提前下单"));
        Screen.tap(shop.findViewById(R.id.typeRecyclerView), "提前下单");
        TestWait.until("the order-ahead goods", () -> Screen.shows(goods, "明日午餐轻食套餐"));
        Screen.click(Screen.row(goods, "明日午餐轻食套餐").findViewById(R.id.img_additon));
        Screen.click(shop.findViewById(R.id.tvSubmit));
        // Settling starts the form only after the server answers, so any started activity ends the
        // wait.
        TestWait.until("the order form", () -> shadowOf(shop).peekNextStartedActivity() != null);
        Intent form = shadowOf(shop).getNextStartedActivity();
        int slot = form.getIntExtra("orderAheadId", -1);
        // Either of two slots is accepted.
        assertTrue(String.valueOf(slot), slot == 501 || slot == 502);
        CommitOrderActivity commit = Robolectric.buildActivity(CommitOrderActivity.class, form).setup().get();
        // The form keeps the goods' delivery window, and tapping the time row only toasts instead
        // of offering other times.
        assertTrue(Screen.text(commit.getWindow().getDecorView(), R.id.tv_time_send).endsWith("12:00-12:30送达"));
        Screen.click(commit.findViewById(R.id.rl_time_send));
        assertEquals("购买提前下单商品时无法选择送达时间", ShadowToast.getTextOfLatestToast());
    }
}
