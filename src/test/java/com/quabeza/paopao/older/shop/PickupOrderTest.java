/*
 * Two tests on seller 2's shop page. One adds a dish and goes through 到店自取 to the checkout, the
 * shop map, submit and payment, then checks that the order's detail page reports an in-store
 * order; the other adds only rice, gets the start-price refusal, and checks that the later 去结算
 * checkout carries SupArrival "0". Each next screen is built from the intent the previous one
 * started, read through Shopper.started.
 */
package com.quabeza.paopao.older.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.older.orders.Orders;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.activity.ConfirmOrderActivity;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.activity.OrderDetailActivity;
import com.quabeza.paopao.ui.activity.PayActivity;
import com.quabeza.paopao.ui.activity.ShopAddressMapActivity;
import com.quabeza.paopao.ui.activity.ShopInfoActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Pickup at the shop (到店自取, J16): the seller's pickup checkout at its pickup price, the shop on the map, the order kept as a pickup order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PickupOrderTest {

    @Test
    public void pickupCheckoutToAnInStoreOrder() throws Exception {
        ServerState.User u = Shopper.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class, new Intent().putExtra("sellerId", "2")).setup().get();
        View root = shop.getWindow().getDecorView();
        TestWait.until("the shop's menus", () -> Orders.shows(root, "热菜"));
        Shopper.tap(root, "热菜");
        Shopper.tapIn(root, "过油肉", R.id.icon_good_add);

        Shopper.tap(root, "到店自取");
        // A one-element array lets the polling lambda keep the intent it finds, since a captured
        // local cannot be reassigned.
        Intent[] next = new Intent[1];
        TestWait.until("the verified cart", () -> (next[0] = Shopper.started(ConfirmOrderActivity.class)) != null);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next[0]).setup().get();
        View form = confirm.getWindow().getDecorView();
        // (32.00 + box 1.00) x 0.9, no delivery fee
        assertTrue(Orders.shows(form, "应付金额：¥ 29.7元"));
        assertTrue(Orders.texts(form).containsAll(Arrays.asList("太原市迎泽区迎泽大街99号", u.phone, "- 3.3")));

        // The location row opens the shop map screen with selLatitude 37.8652 as a string extra.
        Shopper.click(confirm.findViewById(R.id.re_selLocation));
        Intent map = Shopper.started(ShopAddressMapActivity.class);
        assertEquals("37.8652", map.getStringExtra("selLatitude"));
        // Building the map screen checks only that it sets up from that intent.
        Robolectric.buildActivity(ShopAddressMapActivity.class, map).setup();

        Shopper.tap(form, "提交订单");
        TestWait.until("the order number", () -> (next[0] = Shopper.started(PayActivity.class)) != null);
        String orderNo = next[0].getStringExtra("orderNo");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next[0]).setup().get();
        // The pay button carries the same 29.7 as the checkout.
        Shopper.tap(pay.getWindow().getDecorView(), "确认支付￥29.7");
        // The Alipay step ends in the 支付失败 toast here, yet the order is on the server, so its
        // detail can still be opened by number.
        TestWait.until("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderNo", orderNo)).setup().get();
        // Opened only by order number, the detail still reports the order as in-store, so the
        // pickup choice was stored with the order.
        TestWait.until("the in-store order", () -> Orders.shows(detail.getWindow().getDecorView(), "无（该订单为到店订单）"));
        assertTrue(Orders.shows(detail.getWindow().getDecorView(), u.phone));
    }

    @Test
    public void aRefusedPickupLeavesTheNextCheckoutADelivery() throws Exception {
        Shopper.login();
        Robolectric.buildActivity(MainActivity.class).setup();
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class, new Intent().putExtra("sellerId", "2")).setup().get();
        View root = shop.getWindow().getDecorView();
        TestWait.until("the shop's menus", () -> Orders.shows(root, "主食"));
        Shopper.tap(root, "主食");
        Shopper.tapIn(root, "米饭", R.id.icon_good_add);
        // 2.00 is below the seller's start price: the pickup checkout is refused
        Shopper.tap(root, "到店自取");
        TestWait.until("the refusal", () -> "未达到起送价￥20.00".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(Shopper.started(ConfirmOrderActivity.class));

        Shopper.tap(root, "热菜");
        Shopper.tapIn(root, "过油肉", R.id.icon_good_add);
        // After the cart is topped up with a dish, the ordinary 去结算 button is used; SupArrival "0"
        // shows that the refused pickup attempt left no pickup choice behind.
        Shopper.tap(root, "去结算");
        Intent[] next = new Intent[1];
        TestWait.until("the verified cart", () -> (next[0] = Shopper.started(ConfirmOrderActivity.class)) != null);
        assertEquals("0", next[0].getStringExtra("SupArrival"));
    }
}
