/*
 * Drives each order screen through Robolectric the way a user would, with real requests to the
 * in-process server whose records the tests read back through order(...) and SERVER.state. Each
 * test builds orders with the shared helpers: login gives the token, takeout or errand creates an
 * unpaid order, and paid pushes it through the listed steps. It then opens one screen, taps views
 * found by their text, and checks what the screen shows, what it starts and what the server
 * stored. Asynchronous results are awaited with TestWait.until, which polls a condition instead of
 * sleeping. started() hands back the next started intent on each call and null once none is left,
 * so the order of calls to it matters.
 */
package com.quabeza.paopao.orders;

import static com.quabeza.paopao.orders.OrderFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.jpush.android.api.LocalPush;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.net.method.NetMethod;
import com.quabeza.paopao.server.OrderClock;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.common.main.MainActivity;
import com.quabeza.paopao.ui.personal.comment.goComm.CommentErrandActivity;
import com.quabeza.paopao.ui.personal.comment.goComm.CommentTakeoutActivity;
import com.quabeza.paopao.ui.personal.comment.myComm.activity.MyCommentActivity;
import com.quabeza.paopao.ui.personal.order.details.activity.RunOrderDetailActivity;
import com.quabeza.paopao.ui.personal.order.details.activity.TakeDetailsActivity;
import com.quabeza.paopao.ui.personal.order.myOrder.Activity.OrderActivity;
import com.quabeza.paopao.ui.personal.order.repay.RepayActivity;
import com.quabeza.paopao.ui.running.activity.RuningPayActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** One test a job of the order screens, from the screen the program opens for it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @Test
    public void myTakeoutOrders() throws Exception {
        String token = login();
        String unpaid = takeout(token);
        String underway = paid(takeout(token), 22, 30);
        String delivered = paid(takeout(token), 22, 30, 31, 32);
        String finished = paid(takeout(token), 22, 30, 31, 32, 33);
        // Only an order marked late by OrderClock gets a reminder button; OrderRulesTest shows
        // that an order not marked late has none.
        OrderClock.late(SERVER, underway);
        ActivityController<OrderActivity> c = Robolectric.buildActivity(OrderActivity.class).setup();
        RecyclerView all = orderList(c.get(), 0, 0);
        rows(all, 4);

        click(rowOf(all, unpaid), "去支付");
        // started() is polled inside the wait, so each try consumes the next started intent until
        // one is the re-pay screen carrying this order number.
        TestWait.until("re-pay screen", () -> {
            Intent i = started();
            return i != null && RepayActivity.class.getName().equals(i.getComponent().getClassName())
                    && unpaid.equals(i.getStringExtra("orderNo"));
        });
        click(rowOf(all, unpaid), "取消订单");
        clickInDialog("确定");
        // Cancelling removes the row from the list, so the count drops from 4 to 3, and the server
        // marks the order cancelled.
        rows(all, 3);
        assertTrue(order(unpaid).get("cancelled").getAsBoolean());

        click(rowOf(all, underway), "催单");
        TestWait.until("reminder", () -> "催单完成".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order(underway).getAsJsonArray("reminderList").size());
        // A reminder changes the order on the server but keeps it in the list, so the row count
        // stays at 3.
        rows(all, 3);

        click(rowOf(all, underway), "申请退款");
        clickInDialog("确定");
        // Confirming without a refund way is refused with a toast, and the dialog stays open. Only
        // after rb_yuanlu is checked does the second confirm send the request.
        assertEquals("请选择退款方式", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_yuanlu)).setChecked(true);
        clickInDialog("确定");
        TestWait.until("refund request", () -> order(underway).get("refundApply").getAsInt() == 1);
        // After the request, refundApply is 1 and the row's label switches to the pending-refund
        // text.
        TestWait.until("pending refund shown", () -> shows(all, underway, "退款请求等待处理"));

        click(rowOf(all, delivered), "完成订单");
        clickInDialog("收到了");
        TestWait.until("finished", () -> "33".equals(order(delivered).get("status").getAsString()));

        click(rowOf(all, finished), "去评价");
        // assertStarted checks the next started screen and the extra it carries. Review and detail
        // get the order number, while reorder gets the shop id SHOP.
        assertStarted(CommentTakeoutActivity.class, "orderNo", finished);
        click(rowOf(all, finished), "再来一单");
        assertStarted(ShopActivity.class, "id", SHOP);
        tap(rowOf(all, finished).findViewById(R.id.layout_pro_list));
        assertStarted(TakeDetailsActivity.class, "orderNo", finished);

        // Page 0 of order_vp is the takeout page, and its tab strip switches which status the
        // inner list shows.
        View tabs = page(c.get().findViewById(R.id.order_vp), 0);
        click(tabs, "已完成");
        rows(orderList(c.get(), 0, 3), 2);
        assertTrue(shows(orderList(c.get(), 0, 3), delivered, "去评价"));
        click(tabs, "待确定");
        // The unpaid tab is empty because its only order was cancelled earlier in this test.
        TestWait.until("no order to pay", () -> find(orderPage(c.get(), 0, 1), "暂无订单") != null);
        leave(c);
    }

    @Test
    public void myErrandOrders() throws Exception {
        String token = login();
        String unpaid = errand(token);
        String underway = paid(errand(token), 1);
        String done = paid(errand(token), 1, 31, 10);
        String finished = paid(errand(token), 1, 31, 10, 2);
        OrderClock.late(SERVER, underway);
        ActivityController<OrderActivity> c = Robolectric.buildActivity(OrderActivity.class).setup();
        // The errand tab must be chosen before orderList(..., 1, 0) can find the errand page's
        // list.
        click(c.get().findViewById(R.id.order_tab), "跑腿");
        RecyclerView all = orderList(c.get(), 1, 0);
        rows(all, 4);

        click(rowOf(all, unpaid), "去支付");
        // The errand pay screen is read straight from started() without a wait, and it must carry
        // repay=1 alongside the order number.
        Intent pay = started();
        assertEquals(RuningPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(unpaid, pay.getStringExtra("orderNo"));
        assertEquals(1, pay.getIntExtra("repay", 0));
        click(rowOf(all, unpaid), "取消订单");
        clickInDialog("确定");
        rows(all, 3);
        assertTrue(order(unpaid).get("cancelled").getAsBoolean());

        click(rowOf(all, underway), "催单");
        TestWait.until("reminder", () -> "催单完成".equals(ShadowToast.getTextOfLatestToast()));
        // Errand reminders are stored under orderReminder, not reminderList as for takeout.
        assertEquals(1, order(underway).getAsJsonArray("orderReminder").size());
        click(rowOf(all, underway), "申请退款");
        clickInDialog("确定");
        // For errands, only the open dialog is checked after the refused confirm, not the toast.
        assertTrue("no refund way chosen: the dialog stays", ShadowDialog.getLatestDialog().isShowing());
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_yuanlu)).setChecked(true);
        clickInDialog("确定");
        TestWait.until("refund request", () -> order(underway).get("refundApply").getAsInt() == 1);

        click(rowOf(all, done), "完成订单");
        TestWait.until("finished", () -> "2".equals(order(done).get("status").getAsString()));
        click(rowOf(all, finished), "去评价");
        assertStarted(CommentErrandActivity.class, "orderNo", finished);
        click(rowOf(all, finished), "再来一单");
        // Reordering an errand opens the main screen rather than a shop.
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        tap(rowOf(all, finished).findViewById(R.id.layout_run_order_item));
        assertStarted(RunOrderDetailActivity.class, "orderNo", finished);
        leave(c);
    }

    @Test
    public void takeoutOrderDetail() throws Exception {
        String token = login();
        String no = paid(takeout(token), 22, 30);
        OrderClock.late(SERVER, no);
        // The order is changed directly through the net API, which must answer "1000", before the
        // screen opens. Afterwards the timeline carries a reminder entry (row 4) and the detail's
        // reminder list has one row.
        assertEquals("1000", NetMethod.getInstance().getNet().cateOperation(token, no, 2).execute().body().getCode());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TakeDetailsActivity.class).putExtra("orderNo", no);
        ActivityController<TakeDetailsActivity> c = Robolectric.buildActivity(TakeDetailsActivity.class, open.setType("2")).setup();

        RecyclerView timeline = c.get().findViewById(R.id.rv_status);
        // Five timeline rows: the payment hint at 0, the rider's acceptance at 3 and the first
        // reminder at 4.
        rows(timeline, 5);
        assertEquals("请尽快完成支付", ((TextView) row(timeline, 0).findViewById(R.id.tv_statusHint)).getText().toString());
        assertEquals("骑手已接单", ((TextView) row(timeline, 3).findViewById(R.id.tv_statusName)).getText().toString());
        assertEquals("第1次催单", ((TextView) row(timeline, 4).findViewById(R.id.tv_statusHint)).getText().toString());

        click(c.get().findViewById(R.id.details_tab), "订单详情");
        View detail = page(c.get().findViewById(R.id.details_vp), 1);
        // The detail page fills in asynchronously, so the test waits for the shop name before
        // counting its lists.
        TestWait.until("detail", () -> find(detail, SHOP_NAME) != null);
        rows(detail.findViewById(R.id.lv_details), 2);
        rows(detail.findViewById(R.id.lv_reminder), 1);
        // The page is laid out before texts(detail) collects its shown strings.
        layout(detail);
        assertTrue(texts(detail).containsAll(Arrays.asList("猫耳朵", "剔尖", "第1次催单",
                "张三", "13900000000", "支付宝付款", "$37.00", no)));
        // The rider name is read from the server's guard record, not written into the test, so it
        // follows whatever rider the server assigned.
        assertEquals(order(no).getAsJsonObject("guard").get("realName").getAsString(),
                ((TextView) detail.findViewById(R.id.tv_gurde_name)).getText().toString());
        tap(detail.findViewById(R.id.layout_shop_phone));
        Intent dial = started();
        // The shop phone opens the dialer with a tel: URI and places no call itself.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0351-4010005", dial.getDataString());
        tap(detail.findViewById(R.id.btn_bottom));
        assertStarted(ShopActivity.class, "id", SHOP);
        leave(c);
    }

    @Test
    public void takeoutOrderDetailThatFailedToLoadIgnoresTaps() throws Exception {
        // The token is not needed, because the order number is unknown to the server and the
        // detail load fails.
        login();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TakeDetailsActivity.class).putExtra("orderNo", "no-such-order");
        ActivityController<TakeDetailsActivity> c = Robolectric.buildActivity(TakeDetailsActivity.class, open.setType("2")).setup();
        click(c.get().findViewById(R.id.details_tab), "订单详情");
        View detail = page(c.get().findViewById(R.id.details_vp), 1);
        // String.valueOf turns a missing toast into "null", so startsWith can run before any toast
        // exists.
        TestWait.until("the failed load", () -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("加载订单详情失败"));
        tap(detail.findViewById(R.id.order_storeName));
        tap(detail.findViewById(R.id.btn_bottom));
        // With no loaded detail, neither tap may start a screen, so the intent queue stays empty.
        assertEquals(null, started());
        leave(c);
    }

    @Test
    public void errandOrderDetail() throws Exception {
        String token = login();
        String no = paid(errand(token), 1);
        OrderClock.late(SERVER, no);
        assertEquals("1000", NetMethod.getInstance().getNet().runOperation(token, no, 2).execute().body().getCode());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), RunOrderDetailActivity.class).putExtra("orderNo", no);
        ActivityController<RunOrderDetailActivity> c = Robolectric.buildActivity(RunOrderDetailActivity.class, open).setup();

        RecyclerView timeline = c.get().findViewById(R.id.rv_status);
        // Errand timelines have four rows, and the runner's acceptance sits at row 2.
        rows(timeline, 4);
        assertEquals("闪递人已接单", ((TextView) row(timeline, 2).findViewById(R.id.tv_statusName)).getText().toString());

        click(c.get().findViewById(R.id.details_tab), "订单详情");
        View detail = page(c.get().findViewById(R.id.details_vp), 1);
        // The errand detail is taken as loaded once the order number shows on the page.
        TestWait.until("detail", () -> find(detail, no) != null);
        rows(detail.findViewById(R.id.lv_reminder), 1);
        layout(detail);
        String runner = order(no).getAsJsonObject("guard").get("realName").getAsString();
        // The message argument prints every collected text if the check fails.
        assertTrue(texts(detail).toString(), texts(detail).containsAll(Arrays.asList("太原市迎泽区五一广场", "排队时长为2小时",
                "第1次催单", runner)));
        tap(detail.findViewById(R.id.layout_gurde_phone));
        // Only the dial URI is checked here, built from the server's guard phone.
        assertEquals("tel:" + order(no).getAsJsonObject("guard").get("guardPhone").getAsString(), started().getDataString());
        leave(c);
    }

    @Test
    public void commentTakeoutOrderWithPhoto() throws Exception {
        String token = login();
        String no = paid(takeout(token), 22, 30, 31, 32, 33);
        ActivityController<CommentTakeoutActivity> c = Robolectric.buildActivity(CommentTakeoutActivity.class,
                new Intent().putExtra("orderNo", no)).setup();
        CommentTakeoutActivity a = c.get();
        TestWait.until("order shown", () -> find(a.findViewById(android.R.id.content), SHOP_NAME) != null);
        String rider = order(no).getAsJsonObject("guard").get("realName").getAsString();
        assertEquals(rider, ((TextView) a.findViewById(R.id.tv_post_name)).getText().toString());
        ((SimpleRatingBar) a.findViewById(R.id.rbar_taste)).setRating(2);
        ((TextView) a.findViewById(R.id.et_comment)).setText("面有点坨");

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(a.findViewById(R.id.img_comment_photo));
        clickInDialog("拍照");
        Intent camera = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The file name is only the URI's last path segment: an 800×600 JPEG at quality 90 is
        // written there.
        Uri photo = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera writes the picture where the app's file provider maps the uri ("external" root)
        try (OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), photo.getLastPathSegment()))) {
            Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries null data, so the screen has to find the picture through the file
        // behind EXTRA_OUTPUT.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);

        tap(a.findViewById(R.id.btn_commit));
        TestWait.until("review sent", a::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        assertEquals("40", order(no).get("status").getAsString());
        // The server keeps the uploaded picture under talk/<orderNo>.jpg, and it must not be
        // empty.
        assertTrue(SERVER.state.image("talk/" + no + ".jpg").length > 0);
        assertEquals(Arrays.asList("面有点坨"), reviews(token, "1"));
        c.pause().stop().destroy();
    }

    @Test
    public void commentErrandOrder() throws Exception {
        String token = login();
        String no = paid(errand(token), 1, 31, 10, 2);
        ActivityController<CommentErrandActivity> c = Robolectric.buildActivity(CommentErrandActivity.class,
                new Intent().putExtra("orderNo", no)).setup();
        CommentErrandActivity a = c.get();
        String runner = order(no).getAsJsonObject("guard").get("realName").getAsString();
        TestWait.until("runner shown", () -> runner.equals(((TextView) a.findViewById(R.id.tv_guard_name)).getText().toString()));
        // The send-time line shows the errand's queue length as hours and minutes.
        assertEquals("排队时长：2小时0分", ((TextView) a.findViewById(R.id.tv_send_time)).getText().toString());
        ((SimpleRatingBar) a.findViewById(R.id.rbar_zongpin)).setRating(3);
        tap(a.findViewById(R.id.btn_commit));
        TestWait.until("review sent", a::isFinishing);
        assertEquals("40", order(no).get("status").getAsString());
        // The screen is torn down before the server's review list is read.
        c.pause().stop().destroy();
        assertEquals(Arrays.asList("沟通一般，服务质量一般，办事效率一般，"), reviews(token, "0"));
    }

    @Test
    public void myComments() throws Exception {
        String token = login();
        String noodles = paid(takeout(token), 22, 30, 31, 32, 33);
        String salad = paid(takeout(token), 22, 30, 31, 32, 33);
        String queue = paid(errand(token), 1, 31, 10, 2);
        // review(...) posts directly, with the flag choosing takeout (true) or errand (false), so
        // no review screen is involved.
        review(token, noodles, true, "第一单好吃");
        review(token, salad, true, "第二单也好吃");
        review(token, queue, false, "排队很准时");

        ActivityController<MyCommentActivity> c = Robolectric.buildActivity(MyCommentActivity.class).setup();
        RecyclerView takeouts = page(c.get().findViewById(R.id.vp_my_comment), 0).findViewById(R.id.comment_list);
        // Newest first: row 0 holds the second takeout's review and row 1 the first.
        rows(takeouts, 2);
        assertTrue(texts(row(takeouts, 0)).containsAll(Arrays.asList(SHOP_NAME, "第二单也好吃", "专送（加盟）")));
        assertTrue(texts(row(takeouts, 1)).contains("第一单好吃"));
        // Tapping the store name in a review row opens that shop by SHOP id.
        tap(row(takeouts, 0).findViewById(R.id.order_storeName));
        assertStarted(ShopActivity.class, "id", SHOP);

        // The errand reviews sit on page 1 of vp_my_comment, reached through the tab strip.
        click(c.get().findViewById(R.id.tab_my_comment), "跑腿");
        RecyclerView errands = page(c.get().findViewById(R.id.vp_my_comment), 1).findViewById(R.id.comment_list);
        rows(errands, 1);
        assertTrue(texts(row(errands, 0)).contains("排队很准时"));
        leave(c);
    }

    @Test
    public void pushOpensTheOrder() throws Exception {
        String token = login();
        String first = paid(takeout(token), 22);
        String second = paid(takeout(token), 22, 30);
        String errandNo = paid(errand(token), 1);
        ActivityController<TakeDetailsActivity> a = openFromPush(first, 1);
        // a second push opened over the first order's screen shows its own order
        ActivityController<TakeDetailsActivity> b = openFromPush(second, 1);
        // Going back from a screen opened by a push starts the main screen.
        tap(b.get().findViewById(R.id.iv_back));
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // Screens are closed newest first, the reverse of the order they were opened in.
        leave(b);
        leave(a);

        // No screen is built for the errand push; only the two intents it starts are checked.
        push(errandNo, 2);
        assertStarted(RunOrderDetailActivity.class, "orderNo", errandNo);
        // no process runs the app here, so the main screen is started behind the order
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        push(errandNo, 3);
        assertEquals(null, started());
    }

    /**
     * Builds the notification's JSON extra from orderNo and orderType, then idles the main looper
     * so the opened screens are queued before the caller reads started().
     */
    private static void push(String orderNo, int orderType) {
        LocalPush.openNotification(RuntimeEnvironment.getApplication(), "订单状态", "订单状态有更新",
                "{\"orderNo\":\"" + orderNo + "\",\"orderType\":" + orderType + "}");
        ShadowLooper.idleMainLooper();
    }

    private static ActivityController<TakeDetailsActivity> openFromPush(String orderNo, int orderType) throws Exception {
        push(orderNo, orderType);
        // A push starts two intents in a row: the order screen first, then the main screen.
        Intent opened = started();
        assertEquals(TakeDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // no process runs the app here, so the main screen is started behind the order
        assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
        // The screen is built from the very intent the push started, so it sees the same extras.
        ActivityController<TakeDetailsActivity> c = Robolectric.buildActivity(TakeDetailsActivity.class, opened).setup();
        View detail = page(c.get().findViewById(R.id.details_vp), 1);
        // The caller gets the controller only once page 1 shows this order's number.
        TestWait.until("order shown", () -> find(detail, orderNo) != null);
        return c;
    }

    @Test
    public void commentErrandOrderWithZeroStarsSendsOne() throws Exception {
        String token = login();
        String no = paid(errand(token), 1, 31, 10, 2);
        ActivityController<CommentErrandActivity> c = Robolectric.buildActivity(CommentErrandActivity.class,
                new Intent().putExtra("orderNo", no)).setup();
        CommentErrandActivity a = c.get();
        String runner = order(no).getAsJsonObject("guard").get("realName").getAsString();
        TestWait.until("runner shown", () -> runner.equals(((TextView) a.findViewById(R.id.tv_guard_name)).getText().toString()));
        ((SimpleRatingBar) a.findViewById(R.id.rbar_zongpin)).setRating(0);
        tap(a.findViewById(R.id.btn_commit));
        // the server refuses a score of 0, so the review goes through only with 1
        TestWait.until("review sent", a::isFinishing);
        c.pause().stop().destroy();
        assertEquals(Arrays.asList("无法沟通，服务质量低，办事效率低，"), reviews(token, "0"));
    }
}
