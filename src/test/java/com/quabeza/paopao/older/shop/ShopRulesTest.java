/*
 * Checks three cart rules on seller 1's page, each with a new user. shop() opens the page and
 * waits for a known good. The third add of an activity good is refused with a toast, and the count
 * stays at 2. A cart line whose count is raised directly in the database to 60 is refused at
 * checkout by the server with a stock toast, and no confirm screen opens. An order that reaches no
 * full cut pays the plain sum.
 */
package com.quabeza.paopao.older.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.view.View;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.older.orders.Orders;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.activity.ConfirmOrderActivity;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.activity.ShopInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rules the cart rests on: an activity goods' limit per order, and the server's check of the cart at checkout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ShopRulesTest {

    /**
     * Each call builds a new page, so counts written to the database in between are read back in.
     */
    private static View shop() throws Exception {
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class, new Intent().putExtra("sellerId", "1")).setup().get();
        View root = shop.getWindow().getDecorView();
        TestWait.until("the shop's goods", () -> Orders.shows(root, "羊杂割"));
        return root;
    }

    @Test
    public void anActivityGoodsIsLimitedPerOrder() throws Exception {
        Shopper.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        View root = shop();
        Shopper.tapIn(root, "羊杂割", R.id.icon_good_add);
        Shopper.tapIn(root, "羊杂割", R.id.icon_good_add);
        Shopper.tapIn(root, "羊杂割", R.id.icon_good_add);
        // The third add goes past the per-order limit; only the toast results and the cart count
        // is unchanged.
        assertEquals("已选择的数量不能大于每单限购", ShadowToast.getTextOfLatestToast());
        assertEquals(2, DataSupport.where("goodsid = ?", "1006").find(Goods.class).get(0).getGoodsNum());
    }

    @Test
    public void checkoutRefusesACartBeyondTheStock() throws Exception {
        Shopper.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        View first = shop();
        Shopper.tap(first, "凉菜小吃");
        Shopper.tapIn(first, "卤蛋", R.id.icon_good_add);
        // the cart as it was kept when the shop still had more eggs than now
        Goods kept = new Goods();
        kept.goodsNum = 60;
        // LitePal's updateAll writes the fields set on kept to every row matching goods 1005,
        // raising its cart count to 60.
        kept.updateAll("goodsid = ?", "1005");

        // A second page is opened so that the cart is read again with the raised count.
        View root = shop();
        // Idles the main looper so the reloaded cart is on screen before settling.
        ShadowLooper.idleMainLooper();
        Shopper.tap(root, "去结算");
        TestWait.until("the refusal", () -> "卤蛋库存不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must keep the app from moving on to the confirm screen.
        assertNull(Shopper.started(ConfirmOrderActivity.class));
    }

    @Test
    public void noFullCutLeavesThePayableTotal() throws Exception {
        ServerState.User u = Shopper.login();
        synchronized (Shopper.SERVER.state) {
            u.addresses.add(Shopper.address());
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        View root = shop();
        Shopper.tap(root, "招牌面食");
        Shopper.tapIn(root, "西红柿鸡蛋刀削面", R.id.icon_good_add);
        Shopper.tap(root, "凉菜小吃");
        Shopper.tapIn(root, "卤蛋", R.id.icon_good_add);
        Shopper.tap(root, "去结算");
        Intent[] next = new Intent[1];
        TestWait.until("the verified cart", () -> (next[0] = Shopper.started(ConfirmOrderActivity.class)) != null);
        // no full cut reached, given as "-1" (as the app reads it; the stand-in sends "0.00")
        next[0].putExtra("totalLadderReduce", "-1");
        // The screen is built from the edited intent, so it reads -1 and takes nothing off.
        View form = Robolectric.buildActivity(ConfirmOrderActivity.class, next[0]).setup().get().getWindow().getDecorView();
        // 14.00 + 2.00 + box 1.00 + delivery 3.00, nothing off
        TestWait.until("the default address and its delivery fee", () -> Orders.shows(form, "应付金额：¥ 20.0元"));
    }
}
