/*
 * Pins down the rules the order screens rest on, beyond the user jobs. Orders are put into exact
 * states with paid, moved and refundRequested; refundRequested sends the refund operation through
 * the net API before the screen opens. Each test then reads which label and buttons a row shows,
 * calls the net API directly to see the code it answers, or inspects the server record through
 * order(...) and state(). Rows are found by order number, so checks don't depend on the list's
 * order.
 */
package com.quabeza.paopao.orders;

import static com.quabeza.paopao.orders.OrderFixture.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.net.method.NetMethod;
import com.quabeza.paopao.server.OrderClock;
import com.quabeza.paopao.ui.personal.comment.goComm.CommentTakeoutActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.order.myOrder.Activity.OrderActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rules the order jobs rest on: actions by status, reminders, refunds, reviews, paging and login. */
@RunWith(RobolectricTestRunner.class)
public class OrderRulesTest {

    /**
     * Opens the order screen through its full start-up; each test closes it with leave or destroys
     * it.
     */
    private static ActivityController<OrderActivity> orders() {
        return Robolectric.buildActivity(OrderActivity.class).setup();
    }

    /** The status label and the shown action buttons of the order's row. */
    private static List<String> actions(RecyclerView list, String orderNo, int label) throws Exception {
        View row = rowOf(list, orderNo);
        List<String> out = new ArrayList<>();
        // The label comes first and the buttons follow in btn_1..btn_3 order, with hidden views
        // skipped. For example, an unpaid takeout gives [待确定, 取消订单, 去支付].
        for (int id : new int[]{label, R.id.btn_1, R.id.btn_2, R.id.btn_3}) {
            TextView t = row.findViewById(id);
            if (t.getVisibility() == View.VISIBLE) {
                out.add(t.getText().toString());
            }
        }
        return out;
    }

    private static String refundRequested(String token, String orderNo, boolean takeout) throws Exception {
        // Operation 3 is the refund request, sent through the takeout or the errand API as the
        // flag chooses; returning orderNo lets calls nest inside moved(...).
        assertEquals("1000", (takeout ? NetMethod.getInstance().getNet().cateOperation(token, orderNo, 3)
                : NetMethod.getInstance().getNet().runOperation(token, orderNo, 3)).execute().body().getCode());
        return orderNo;
    }

    @Test
    public void eachStatusOffersItsActions() throws Exception {
        String token = login();
        Map<String, List<String>> takeouts = new LinkedHashMap<>();
        // Each key is a fresh order number, so no entry overwrites another, and the linked map
        // keeps the checks in creation order.
        takeouts.put(takeout(token), Arrays.asList("待确定", "取消订单", "去支付"));
        takeouts.put(paid(takeout(token)), Arrays.asList("进行中", "催单", "申请退款"));
        takeouts.put(paid(takeout(token), 22, 30, 31, 32), Arrays.asList("进行中", "催单", "申请退款", "完成订单"));
        // Once a refund is requested, the refund button goes and the label shows the pending text,
        // while the reminder and completion buttons stay.
        takeouts.put(refundRequested(token, paid(takeout(token), 22, 30, 31, 32), true), Arrays.asList("退款请求等待处理", "催单", "完成订单"));
        // moved(..., 4) leaves only the refund-in-progress label, 50 offers one more request, and
        // 4 then 5 ends in a finished refund with reorder.
        takeouts.put(moved(refundRequested(token, paid(takeout(token), 22), true), 4), Arrays.asList("退款中"));
        takeouts.put(moved(refundRequested(token, paid(takeout(token), 22), true), 50), Arrays.asList("退款失败", "再次退款"));
        takeouts.put(moved(refundRequested(token, paid(takeout(token), 22), true), 4, 5), Arrays.asList("退款完成", "再来一单"));
        takeouts.put(paid(takeout(token), 22, 30, 31, 32, 33), Arrays.asList("已完成", "去评价", "再来一单"));
        Map<String, List<String>> errands = new LinkedHashMap<>();
        errands.put(errand(token), Arrays.asList("取消订单", "去支付"));
        errands.put(paid(errand(token)), Arrays.asList("催单", "申请退款"));
        errands.put(paid(errand(token), 1, 31, 10), Arrays.asList("催单", "申请退款", "完成订单"));
        errands.put(refundRequested(token, paid(errand(token), 1, 31, 10), false), Arrays.asList("催单", "完成订单"));
        errands.put(moved(refundRequested(token, paid(errand(token), 1), false), 4), Arrays.asList("退款中"));
        errands.put(moved(refundRequested(token, paid(errand(token), 1), false), 50), Arrays.asList("退款失败", "再次退款"));
        errands.put(paid(errand(token), 1, 31, 10, 2), Arrays.asList("再来一单", "去评价"));

        ActivityController<OrderActivity> c = orders();
        RecyclerView all = orderList(c.get(), 0, 0);
        // Eight takeout orders and seven errands stay under the ten a page loads, so every row is
        // present without paging.
        rows(all, takeouts.size());
        for (Map.Entry<String, List<String>> e : takeouts.entrySet()) {
            assertEquals(e.getValue(), actions(all, e.getKey(), R.id.tv_order_type));
        }
        click(c.get().findViewById(R.id.order_tab), "跑腿");
        RecyclerView runs = orderList(c.get(), 1, 0);
        rows(runs, errands.size());
        for (Map.Entry<String, List<String>> e : errands.entrySet()) {
            // Errand rows use tv_messege as the label view instead of tv_order_type.
            assertEquals(e.getValue(), actions(runs, e.getKey(), R.id.tv_messege));
        }
        leave(c);
    }

    @Test
    public void remindOnlyWhenDueOnceAMinuteAndAfterARunnerTookIt() throws Exception {
        String token = login();
        // notDue is not late, noRider is late but has only step 22, and due is late with steps 22
        // and 30.
        String notDue = paid(takeout(token), 22, 30);
        String noRider = paid(takeout(token), 22);
        OrderClock.late(SERVER, noRider);
        String due = paid(takeout(token), 22, 30);
        OrderClock.late(SERVER, due);
        ActivityController<OrderActivity> c = orders();
        RecyclerView all = orderList(c.get(), 0, 0);
        rows(all, 3);
        assertFalse(shows(all, notDue, "催单"));

        click(rowOf(all, noRider), "催单");
        // A late order with no rider is refused by toast, and nothing is stored on the server.
        TestWait.until("refused", () -> "闪递人还未接单，请稍等哦".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, order(noRider).getAsJsonArray("reminderList").size());

        click(rowOf(all, due), "催单");
        TestWait.until("reminded", () -> "催单完成".equals(ShadowToast.getTextOfLatestToast()));
        rows(all, 3);
        // After one reminder the button disappears, and a direct repeat is answered "1007" with
        // the count still 1.
        assertFalse(shows(all, due, "催单"));
        assertEquals("1007", NetMethod.getInstance().getNet().cateOperation(token, due, 2).execute().body().getCode());
        assertEquals(1, order(due).getAsJsonArray("reminderList").size());
        leave(c);
    }

    @Test
    public void refusedRefundMayBeAskedOnceMore() throws Exception {
        String token = login();
        // Status 50 after a refund request is the refused state that offers the retry button.
        String no = moved(refundRequested(token, paid(takeout(token), 22), true), 50);
        ActivityController<OrderActivity> c = orders();
        RecyclerView all = orderList(c.get(), 0, 0);
        click(rowOf(all, no), "再次退款");
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_yuanlu)).setChecked(true);
        clickInDialog("确定");
        TestWait.until("asked again", () -> "退款申请成功，请等待商家同意".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, order(no).get("refundApply").getAsInt());

        // The status is reset on the server only, so the open list must be refreshed by pulling
        // down before the button can show again.
        assertTrue(state().setStatus(no, 50));
        // A one-element array holds the last pull time, because the lambda cannot assign a local
        // variable.
        long[] pulled = {0};
        TestWait.until("refused again", () -> {
            if (shows(all, no, "再次退款")) {
                return true;
            }
            if (System.currentTimeMillis() - pulled[0] > 1000) {
                // pulls again when the list was still busy (a load-more turns pulling off meanwhile)
                pullDown((View) all.getParent());
                pulled[0] = System.currentTimeMillis();
            }
            return false;
        });
        click(rowOf(all, no), "再次退款");
        ((RadioButton) ShadowDialog.getLatestDialog().findViewById(R.id.rb_yuanlu)).setChecked(true);
        clickInDialog("确定");
        // The second retry is refused and the status stays 50, so a refused refund can be asked
        // for only once more.
        TestWait.until("refused", () -> "退款失败，请联系客服".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", order(no).get("status").getAsString());
        leave(c);
    }

    @Test
    public void anOrderIsReviewedOnce() throws Exception {
        String token = login();
        String no = paid(takeout(token), 22, 30, 31, 32, 33);
        Intent review = new Intent().putExtra("orderNo", no);
        ActivityController<CommentTakeoutActivity> first = Robolectric.buildActivity(CommentTakeoutActivity.class, review).setup();
        // Two review screens for the same order are open side by side, and both must have loaded
        // before either submits.
        ActivityController<CommentTakeoutActivity> second = Robolectric.buildActivity(CommentTakeoutActivity.class, review).setup();
        TestWait.until("shown twice", () -> find(second.get().findViewById(R.id.tv_shop_name), SHOP_NAME) != null
                && find(first.get().findViewById(R.id.tv_shop_name), SHOP_NAME) != null);
        tap(first.get().findViewById(R.id.btn_commit));
        TestWait.until("sent", () -> first.get().isFinishing());
        tap(second.get().findViewById(R.id.btn_commit));
        // The later submit is refused with code 1006, and its screen stays open.
        TestWait.until("refused", () -> "评论失败：1006".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(second.get().isFinishing());
        first.pause().stop().destroy();
        second.pause().stop().destroy();

        Robolectric.buildActivity(CommentTakeoutActivity.class, review).setup();
        // A fresh review screen for an order already reviewed fails to load with the same code.
        TestWait.until("not offered", () -> "查询订单详情失败：1006".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void listsLoadTenAtATimeAndAnExpiredLoginGoesToLogin() throws Exception {
        String token = login();
        for (int i = 0; i < 12; i++) {
            takeout(token);
        }
        ActivityController<OrderActivity> c = orders();
        RecyclerView all = orderList(c.get(), 0, 0);
        // The first load shows 10 of the 12 orders. Asking for the last row loads the next page,
        // and the count reaches 12.
        rows(all, 10);
        row(all, all.getAdapter().getItemCount() - 1);
        rows(all, 12);
        leave(c);

        // Removing the user makes the token invalid, so the next order screen finishes and starts
        // the login screen.
        SERVER.state.remove(SERVER.state.userByToken(token));
        ActivityController<OrderActivity> expired = orders();
        TestWait.until("login", () -> expired.get().isFinishing());
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        expired.pause().stop().destroy();
    }
}
