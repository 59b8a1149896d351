/*
 * Opens the older takeout detail pages on orders that Orders.takeout builds at a chosen list of
 * statuses, and checks what the pages show and start. On the map page the tests finish an order
 * and ask for a refund and read the results back from the server catalog; the finished page offers
 * to order again.
 */
package com.quabeza.paopao.older.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.quabeza.paopao.ui.activity.ClassfyActivity;
import com.quabeza.paopao.ui.activity.OrderDetailActivity;
import com.quabeza.paopao.ui.activity.TakeOrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

/** The older takeout order details: the map page of an order under way and the page of a finished one. */
@RunWith(RobolectricTestRunner.class)
public class TakeoutOrderDetailTest {
    private ActivityController<? extends Activity> screen;

    @After
    public void close() {
        ShadowLooper.idleMainLooper();
        screen.pause().stop().destroy();
    }

    private View open(Class<? extends Activity> type, String orderNo) {
        screen = Robolectric.buildActivity(type, new Intent().putExtra("orderNo", orderNo)).setup();
        return screen.get().getWindow().getDecorView();
    }

    @Test
    public void mapDetailShowsTheDeliveryAndFinishesIt() throws Exception {
        // Statuses 22, 30, 31 and 32 leave the order where the map page shows 闪递人派送中 and a 完成订单
        // button.
        String orderNo = Orders.takeout(Orders.login(), 22, 30, 31, 32);
        View root = open(OrderDetailActivity.class, orderNo);
        Orders.waitFor(root, "闪递人派送中");
        assertTrue(Orders.texts(root).containsAll(Arrays.asList(orderNo, "老太原刀削面", "西红柿鸡蛋刀削面", "拍黄瓜",
                "张三", "太原市迎泽区迎泽大街1号", "支付宝支付", "催单", "退款", "完成订单", "张师傅")));

        Orders.tap(root, "完成订单");
        Orders.confirm();
        Orders.waitFor(root, "去评价");
        // Finishing moves the catalog status to 33, the last status the finished-page test sets.
        assertEquals("33", Orders.status(orderNo));
        assertTrue(Orders.shows(root, "订单完成"));
    }

    @Test
    public void finishedDetailShowsTheBillAndOrdersAgain() throws Exception {
        String orderNo = Orders.takeout(Orders.login(), 22, 30, 31, 32, 33);
        View root = open(TakeOrderDetailActivity.class, orderNo);
        Orders.waitFor(root, "订单完成");
        assertTrue(Orders.texts(root).containsAll(Arrays.asList("订单号：" + orderNo, "西红柿鸡蛋刀削面", "拍黄瓜", "张三")));
        assertFalse("no refund on a finished order", Orders.shows(root, "退款"));

        Orders.tap(root, "再来一单");
        // The started activity can be read right after the tap because tap has already idled the
        // looper.
        assertEquals(ClassfyActivity.class.getName(), shadowOf(screen.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aGoodsLineRefundAsksForTheOrdersRefundAndStatusRecordsShowIt() throws Exception {
        // With only status 22 set, the page shows 商家已接单.
        String orderNo = Orders.takeout(Orders.login(), 22);
        View root = open(OrderDetailActivity.class, orderNo);
        Orders.waitFor(root, "商家已接单");

        Orders.tap(root, "退款");
        Orders.confirm();
        Orders.waitFor(root, "申请退款中");
        assertEquals(1, Orders.catalog().order(orderNo).get("refundApply").getAsInt());

        // Tapping the status text opens a dialog of status records; its own decor view is
        // searched, since the dialog is not under the activity's root view.
        Orders.tap(root, "商家已接单");
        View records = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Orders.waitFor(records, "申请退款：退款申请已提交，等待处理");
        // The refund record is expected as the dialog's second text, ahead of the older records.
        assertEquals("newest first", "申请退款：退款申请已提交，等待处理", Orders.texts(records).get(1));
    }
}
