/*
 * Takes a new user from seller 1's page to a paid order. The user gets a default address, adds two
 * of one good and settles. On the confirm screen the total is checked before and after a remark
 * and a voucher are chosen. The remark and voucher screens are built from the intents the confirm
 * screen started, and their results are fed back with receiveResult. The first payment fails and
 * leaves the order at status 0. After that, WeChat payment, switched on by LocalWXAPI's test flag,
 * and the server's markPaid lead back to MainActivity with the seller's cart emptied.
 */
package com.quabeza.paopao.older.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.older.orders.Orders;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.server.CatalogState;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.activity.ConVoucherActivity;
import com.quabeza.paopao.ui.activity.ConfirmOrderActivity;
import com.quabeza.paopao.ui.activity.GoodsInventoryActivity;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.activity.PayActivity;
import com.quabeza.paopao.ui.activity.RemarkActivity;
import com.quabeza.paopao.ui.activity.ShopInfoActivity;
import com.quabeza.paopao.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.openapi.LocalWXAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A seller's page to a paid order (J9, J15, J16, J17): cart, confirm with the default address, a remark and a voucher, pay unpaid then paid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class ShopOrderTest {

    @After
    public void unpay() {
        // The paid flag is set during the test, so it is reset after each one and later tests
        // start unpaid.
        LocalWXAPI.setPaidForTesting(false);
    }

    @Test
    public void cartToConfirmedOrderPaidByWechat() throws Exception {
        ServerState.User u = Shopper.login();
        synchronized (Shopper.SERVER.state) {
            u.addresses.add(Shopper.address());
        }
        Robolectric.buildActivity(MainActivity.class).setup();
        // The sellerId extra picks which seller's page loads.
        ShopInfoActivity shop = Robolectric.buildActivity(ShopInfoActivity.class, new Intent().putExtra("sellerId", "1")).setup().get();
        View root = shop.getWindow().getDecorView();
        TestWait.until("the shop's menus", () -> Orders.shows(root, "招牌面食"));
        Shopper.tap(root, "招牌面食");
        // The menu tab shows the shop's minimum order of 15.0.
        assertTrue(Orders.shows(root, "¥15.0元起送"));
        Shopper.tapIn(root, "西红柿鸡蛋刀削面", R.id.icon_good_add);
        Shopper.tapIn(root, "西红柿鸡蛋刀削面", R.id.icon_good_add);
        // Two taps on the same row raise the cart count of goods 1002 to 2.
        assertEquals(2, DataSupport.where("goodsid = ?", "1002").find(Goods.class).get(0).getGoodsNum());

        Shopper.tap(root, "去结算");
        Intent[] next = new Intent[1];
        TestWait.until("the verified cart", () -> (next[0] = Shopper.started(ConfirmOrderActivity.class)) != null);
        ConfirmOrderActivity confirm = Robolectric.buildActivity(ConfirmOrderActivity.class, next[0]).setup().get();
        View form = confirm.getWindow().getDecorView();
        // 2 x 14.00 + boxes 2.00 + delivery 3.00 - full cut 5.00
        TestWait.until("the default address and its delivery fee", () -> Orders.shows(form, "应付金额：¥ 28.0元"));
        // The form must show the default address's name and street, the 3.0 delivery fee and the
        // 5.00 cut.
        assertTrue(Orders.texts(form).containsAll(java.util.Arrays.asList("张三", "太原市迎泽区迎泽大街1号", "¥ 3.0", "-5.00")));

        // a remark, and the new user's voucher of the shop (3.00 off from 20.00)
        Shopper.click(confirm.findViewById(R.id.layout_remark));
        Intent remarkAsked = Shopper.started(RemarkActivity.class);
        // Robolectric launches no started activity itself, so the remark screen is built from the
        // intent the confirm screen asked for.
        RemarkActivity remark = Robolectric.buildActivity(RemarkActivity.class, remarkAsked).setup().get();
        Shopper.tap(remark.getWindow().getDecorView(), "不要香菜");
        Shopper.tap(remark.getWindow().getDecorView(), "完成");
        // receiveResult hands the remark screen's result back to the confirm screen, as
        // onActivityResult would.
        shadowOf(confirm).receiveResult(remarkAsked, Activity.RESULT_OK, shadowOf(remark).getResultIntent());
        Shopper.click(confirm.findViewById(R.id.layout_voucher));
        Intent voucherAsked = Shopper.started(ConVoucherActivity.class);
        ConVoucherActivity vouchers = Robolectric.buildActivity(ConVoucherActivity.class, voucherAsked).setup().get();
        Shopper.tap(vouchers.getWindow().getDecorView(), "(老太原刀削面代金券)");
        shadowOf(confirm).receiveResult(voucherAsked, Activity.RESULT_OK, shadowOf(vouchers).getResultIntent());
        // 28.0 less the 3.00 voucher gives 25.0; the remark shows on the form once the result is
        // applied.
        TestWait.until("the price with the voucher", () -> Orders.shows(form, "应付金额：¥ 25.0元"));
        assertTrue(Orders.shows(form, "备注：不要香菜"));

        // Tapping the goods count opens the order's goods list, which must show the ordered good.
        Shopper.tap(form, "共2件商品");
        GoodsInventoryActivity list = Robolectric.buildActivity(GoodsInventoryActivity.class,
                Shopper.started(GoodsInventoryActivity.class)).setup().get();
        TestWait.until("the order's goods", () -> Orders.shows(list.getWindow().getDecorView(), "西红柿鸡蛋刀削面"));

        Shopper.tap(form, "提交订单");
        TestWait.until("the order number", () -> (next[0] = Shopper.started(PayActivity.class)) != null);
        String orderNo = next[0].getStringExtra("orderNo");
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, next[0]).setup().get();
        View payRoot = pay.getWindow().getDecorView();
        Shopper.tap(payRoot, "确认支付￥25.0");
        // The first payment goes by the default method and fails here. The server then holds the
        // order at status 0, with the voucher price and the remark as its message.
        TestWait.until("the Alipay answer", () -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        CatalogState catalog = CatalogState.of(Shopper.SERVER);
        assertEquals(0, catalog.order(orderNo).get("status").getAsInt());
        assertEquals(25.0, catalog.order(orderNo).get("payPrice").getAsDouble(), 0.001);
        assertEquals("不要香菜", catalog.order(orderNo).get("leaveMessage").getAsString());

        // From here the WeChat API reports success, so choosing WeChat and paying again starts
        // WXPayEntryActivity.
        LocalWXAPI.setPaidForTesting(true);
        pay.findViewById(R.id.cb_wechat).performClick();
        Shopper.tap(payRoot, "确认支付￥25.0");
        TestWait.until("WeChat's answer", () -> (next[0] = Shopper.started(WXPayEntryActivity.class)) != null);
        // The server marks the order paid before the WeChat result screen is built, so the order
        // is paid when that screen runs.
        assertTrue(catalog.markPaid(orderNo));
        Robolectric.buildActivity(WXPayEntryActivity.class, next[0]).setup();
        TestWait.until("the paid order", () -> Shopper.started(MainActivity.class) != null);
        // After payment the seller's goods are gone from the local cart.
        assertTrue(DataSupport.where("sellerId = ?", "1").find(Goods.class).isEmpty());
    }
}
