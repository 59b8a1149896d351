/*
 * Drives the older errand screens in Robolectric against the stub server that Orders wraps. Each
 * test creates a user and its errands through Orders, opens a screen, waits for a known text to be
 * drawn, then checks the drawn texts, the next started activity or the server catalog. The screen
 * field links open to the @After close, so a test has to set it before it ends.
 */
package com.quabeza.paopao.older.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.ui.activity.RunOrderActivity;
import com.quabeza.paopao.ui.activity.RunOrderDetail3;
import com.quabeza.paopao.ui.activity.RunOrderDetailActivity2;
import com.quabeza.paopao.ui.fragment.RunOrderStatusFragment;
import com.quabeza.paopao.ui.personal.order.details.activity.RunOrderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.stream.Collectors;

/** The older errand orders: the list with its operations, the map page of an errand under way, the page of a finished one. */
@RunWith(RobolectricTestRunner.class)
public class ErrandOrdersTest {
    private ActivityController<? extends Activity> screen;

    @After
    public void close() {
        // Runs queued main-looper work first, so callbacks the test left pending finish before the
        // activity is paused, stopped and destroyed.
        ShadowLooper.idleMainLooper();
        screen.pause().stop().destroy();
    }

    private View open(Class<? extends Activity> type, Intent intent) {
        // Robolectric's setup runs create, start, postCreate, resume and visible, so the returned
        // decor view is attached and can be searched at once.
        screen = Robolectric.buildActivity(type, intent).setup();
        return screen.get().getWindow().getDecorView();
    }

    /** Scrolls the list as a person would until the row at position shows. */
    private void scrollTo(int position) {
        ((RecyclerView) screen.get().findViewById(R.id.recyleview)).scrollToPosition(position);
        // scrollToPosition only asks for a new layout; idling the looper carries it out, so the
        // rows now in view exist for Orders.texts.
        ShadowLooper.idleMainLooper();
    }

    private static Intent order(String orderNo) {
        return new Intent().putExtra("orderNo", orderNo).putExtra("orderType", "2");
    }

    @Test
    public void listShowsTheErrandsAndCancelsOneNotYetPaid() throws Exception {
        String token = Orders.login();
        // The errand moved through statuses 1, 31, 10 and 2 is the row shown as 已完成; the unpaid
        // one is the row shown as 接单中 with the cancel button.
        Orders.errand(token, true, 1, 31, 10, 2);
        String unpaid = Orders.errand(token, false);
        View root = open(RunOrderActivity.class, new Intent());
        Orders.waitFor(root, "接单中");
        assertTrue(Orders.texts(root).containsAll(Arrays.asList("取消订单", "柳巷商业街12号", "迎泽大街1号", "李四")));
        // The finished errand is the second row, so the list is scrolled down before its texts are
        // checked and back to the top before the cancel tap.
        scrollTo(1);
        assertTrue(Orders.texts(root).containsAll(Arrays.asList("已完成", "再来一单")));
        scrollTo(0);

        Orders.tap(root, "取消订单");
        Orders.confirm();
        // The cancel answer arrives asynchronously, so the test polls until the cancel button is
        // gone before reading the catalog.
        TestWait.until("the cancelled errand gone", () -> !Orders.shows(root, "取消订单"));
        assertTrue(Orders.catalog().order(unpaid).get("cancelled").getAsBoolean());
        assertFalse(Orders.shows(root, "接单中"));
    }

    @Test
    public void rowsOpenTheMapPageWhileUnderWayElseThePlainPage() throws Exception {
        String token = Orders.login();
        String done = Orders.errand(token, true, 1, 31, 10, 2);
        // Paid but given no statuses, this errand is the row the list marks 处理中.
        String going = Orders.errand(token, true);
        View root = open(RunOrderActivity.class, new Intent());
        Orders.waitFor(root, "处理中");

        Orders.tap(root, "处理中");
        // Tapping 处理中 starts the map page; the scroll brings the finished row into view for the
        // 已完成 tap, and each getNextStartedActivity call returns the next started intent in order.
        scrollTo(1);
        Intent map = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(RunOrderDetailActivity2.class.getName(), map.getComponent().getClassName());
        assertEquals(going, map.getStringExtra("orderNo"));
        Orders.tap(root, "已完成");
        Intent plain = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(RunOrderDetail3.class.getName(), plain.getComponent().getClassName());
        assertEquals(done, plain.getStringExtra("orderNo"));
    }

    @Test
    public void mapPageShowsTheRunnerAndAsksForARefund() throws Exception {
        String orderNo = Orders.errand(Orders.login(), true, 1);
        View root = open(RunOrderDetailActivity2.class, order(orderNo));
        Orders.waitFor(root, "张师傅");
        assertTrue(Orders.texts(root).containsAll(Arrays.asList("处理中", "申请退款", orderNo, "柳巷商业街12号", "迎泽大街1号", "文件")));

        // The refund tap opens a confirm dialog; only after its positive button does the catalog
        // record refundApply as 1.
        Orders.tap(root, "申请退款");
        Orders.confirm();
        TestWait.until("the refund asked", () -> !Orders.shows(root, "申请退款"));
        assertEquals(1, Orders.catalog().order(orderNo).get("refundApply").getAsInt());
    }

    @Test
    public void finishedPageShowsTheErrand() throws Exception {
        String orderNo = Orders.errand(Orders.login(), true, 1, 31, 10, 2);
        View root = open(RunOrderDetail3.class, order(orderNo));
        Orders.waitFor(root, "已完成");
        assertTrue(Orders.texts(root).containsAll(Arrays.asList(orderNo, "柳巷商业街12号", "迎泽大街1号", "张师傅", "小心轻放")));
        assertFalse("the newer errand page's views", Orders.shows(root, "联系跑腿员") || Orders.shows(root, "再来一单"));
    }

    @Test
    public void statusPageListsTheRecordsNewestFirst() throws Exception {
        String orderNo = Orders.errand(Orders.login(), true, 1);
        // The status fragment is attached by hand to android.R.id.content of this detail activity;
        // commitNow runs the transaction at once, so getView is not null on the next line.
        screen = Robolectric.buildActivity(RunOrderDetailActivity.class, order(orderNo)).setup();
        RunOrderStatusFragment status = new RunOrderStatusFragment();
        ((RunOrderDetailActivity) screen.get()).getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, status).commitNow();
        View root = status.getView();
        Orders.waitFor(root, "闪递人已接单：闪递人 张师傅 13900000001");
        // Of the first five texts, only those with a full-width colon are status records; the
        // runner's acceptance must come first, payment second, submission last. subList throws if
        // fewer than five texts are shown.
        assertEquals(Arrays.asList("闪递人已接单：闪递人 张师傅 13900000001", "支付成功：等待闪递人接单", "订单已提交：请尽快完成支付"),
                Orders.texts(root).subList(0, 5).stream().filter(t -> t.contains("：")).collect(Collectors.toList()));
    }
}
