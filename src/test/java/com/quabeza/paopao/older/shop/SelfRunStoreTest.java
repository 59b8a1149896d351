/*
 * Walks the self-run seller's category screen through to a submitted order. Shopper.login stores
 * seller 9351 as the current seller, and ClassfyActivity then shows that seller's shops as tabs
 * with their menus. Added goods are checked in the local LitePal cart. A spec chosen and confirmed
 * in the dialog is stored on its cart line. The cart, opened from a new MainActivity, settles both
 * shops' goods through ConfirmOrderActivity and PayActivity. Last, the order kept by the test
 * server is checked for its price and its two product lines.
 */
package com.quabeza.paopao.older.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.older.orders.Orders;
import com.google.gson.JsonObject;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.server.CatalogState;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.activity.ClassfyActivity;
import com.quabeza.paopao.ui.activity.ConfirmOrderActivity;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.activity.PayActivity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The self-run seller's pages (J7): its shops as tabs, their menus, goods into the cart, a spec through the dialog, both shops' goods as one order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class SelfRunStoreTest {

    @Test
    public void shopsMenusAndGoodsGoIntoTheCart() throws Exception {
        ServerState.User u = Shopper.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        // The titleName extra is the heading the screen shows; it is asserted below among the
        // texts, alongside the shop tabs and menu names.
        ClassfyActivity screen = Robolectric.buildActivity(ClassfyActivity.class,
                new Intent().putExtra("titleName", "泡泡直营·太原")).setup().get();
        View root = screen.getWindow().getDecorView();
        TestWait.until("the first shop's goods", () -> Orders.shows(root, "猫耳朵"));
        assertTrue(Orders.texts(root).containsAll(Arrays.asList("泡泡直营·太原", "山西面食坊", "鲜果时光", "热销", "面食")));

        Shopper.tapIn(root, "猫耳朵", R.id.icon_good_add);
        // The plus button writes to the LitePal Goods table, so the cart is read from there: one
        // line of goods 5001 of seller 9351, count 1.
        List<Goods> cart = DataSupport.findAll(Goods.class);
        assertEquals(1, cart.size());
        assertEquals("5001", cart.get(0).getGoodsId());
        assertEquals("9351", cart.get(0).getSellerId());
        assertEquals(1, cart.get(0).getGoodsNum());

        Shopper.tap(root, "鲜果时光");
        // Tapping the second shop's tab loads its goods, which must be awaited before its row can
        // be found.
        TestWait.until("the second shop's goods", () -> Orders.shows(root, "西瓜果切"));
        Shopper.tapIn(root, "西瓜果切", R.id.tv_good_spec);
        Dialog spec = ShadowDialog.getLatestDialog();
        View dialog = spec.getWindow().getDecorView();
        Shopper.tap(dialog, "大份");
        assertTrue(Orders.shows(dialog, "¥20.0"));
        // Clicking the dialog's own spec button confirms the choice; only then must the cart line
        // of goods 6001 carry spec 60012 at 20.0.
        dialog.findViewById(R.id.tv_good_spec).performClick();
        Goods big = DataSupport.where("goodsid = ?", "6001").find(Goods.class).get(0);
        assertEquals("60012", big.getGoodsSpecId());
        assertEquals(20.0, big.getGoodsPrice(), 0.001);

        // both shops' goods settle as one order of the seller
        synchronized (Shopper.SERVER.state) {
            // The user's address list belongs to the server state, so it is changed under that
            // state's lock; this gives the confirm screen a default address.
            u.addresses.add(Shopper.address());
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View homeRoot = home.getWindow().getDecorView();
        // A new MainActivity reads the cart again, and the radio button switches to its cart tab,
        // where both shops' goods must be listed before settling.
        home.findViewById(R.id.radio_cart).performClick();
        TestWait.until("the cart", () -> Orders.shows(homeRoot, "西瓜果切") && Orders.shows(homeRoot, "猫耳朵"));
        Shopper.tap(homeRoot, "去结算");
        Intent[] next = new Intent[1];
        // next is a one-slot array so that the lambda can hand back the Intent that
        // Shopper.started found.
        TestWait.until("the verified cart", () -> (next[0] = Shopper.started(ConfirmOrderActivity.class)) != null);
        // The intent carries the seller rather than a shop, so both shops settle as one order.
        assertEquals("9351", next[0].getStringExtra("sellerId"));
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next[0]).setup().get();
        View form = confirm.getWindow().getDecorView();
        // 15.00 + 20.00, boxes 1.50, the seller's delivery fee 2.00 (the lower of its shops')
        TestWait.until("the delivery fee", () -> Orders.shows(form, "应付金额：¥ 38.5元"));
        Shopper.tap(form, "提交订单");
        TestWait.until("the order number", () -> (next[0] = Shopper.started(PayActivity.class)) != null);
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next[0]).setup().get();
        Shopper.tap(pay.getWindow().getDecorView(), "确认支付￥38.5");
        // In this environment the Alipay request ends in a failure toast, yet the submitted order
        // is already on the server.
        TestWait.until("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // The order number is taken from the PayActivity intent still held in next[0].
        JsonObject order = CatalogState.of(Shopper.SERVER).order(next[0].getStringExtra("orderNo"));
        assertEquals(38.5, order.get("payPrice").getAsDouble(), 0.001);
        assertEquals(2, order.getAsJsonArray("productList").size());
    }
}
