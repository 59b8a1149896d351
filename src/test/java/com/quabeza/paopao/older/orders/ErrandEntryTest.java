/*
 * Tests the older errand screens against the stub server: the errand page with its types and
 * runner count, the buy form, and the pay screen it hands the order to. inTaiyuan() stores a
 * Taiyuan city code and position before each test, since these screens read them from SPUtil.
 * Screens are built from an empty intent with open(), payScreen() goes from the buy form to a
 * built pay screen, and close() resets the pay flag and destroys both controllers. Results are
 * checked on the server, through the API client, and on the older order list.
 */
package com.quabeza.paopao.older.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.other.OrderBean;
import com.quabeza.paopao.request.CommitRunOrderResq;
import com.quabeza.paopao.ui.activity.ErrandActivity;
import com.quabeza.paopao.ui.activity.RunLegActivity;
import com.quabeza.paopao.ui.activity.RunOrderActivity;
import com.quabeza.paopao.ui.activity.RunPayActivity;
import com.quabeza.paopao.ui.running.activity.HelpDeliverActivity;
import com.quabeza.paopao.utils.SPUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The older errand entry screens: the errand page (types and runners), the errand forms and their pay screen. */
@RunWith(RobolectricTestRunner.class)
public class ErrandEntryTest {
    /**
     * The screen under test; open() replaces it, and close() destroys the last one.
     */
    private ActivityController<? extends Activity> screen;
    /**
     * Set only by payScreen(); null in tests that never reach payment.
     */
    private ActivityController<RunPayActivity> pay;

    /**
     * Runs before each test; a test that wants another city overwrites these values afterwards.
     */
    @Before
    public void inTaiyuan() {
        // City code, latitude and longitude are read by the errand screens when they start.
        SPUtil.getInstance().putString("cityCode", "0351");
        SPUtil.getInstance().putString("latitude", "37.8706");
        SPUtil.getInstance().putString("longitude", "112.5489");
    }

    /**
     * Also runs when a test fails midway.
     */
    @After
    public void close() {
        // Reset so the paid setting of one test cannot reach the next.
        PayTask.setPaidForTesting(false);
        ShadowLooper.idleMainLooper();
        // Destroys the pay screen first, then the form that started it; either may be null.
        for (ActivityController<?> c : new ActivityController<?>[]{pay, screen}) {
            if (c != null) {
                c.pause().stop().destroy();
            }
        }
    }

    private View open(Class<? extends Activity> type) {
        // An empty intent, so the screen uses its own defaults and the stored city.
        screen = Robolectric.buildActivity(type, new Intent()).setup();
        return screen.get().getWindow().getDecorView();
    }

    @Test
    public void errandPageShowsTheCitysErrandsAndRunnersAndOpensHelpDeliver() throws Exception {
        Orders.login();
        View root = open(ErrandActivity.class);
        // The runner count arrives from the server, so the test waits for it.
        Orders.waitFor(root, "附近有4个闪送人给您服务");
        // All four errand types are listed for this city.
        assertTrue(Orders.texts(root).containsAll(Arrays.asList("帮我送", "帮我取", "帮我买", "代排队")));

        // "帮我送" opens the help-deliver form.
        Orders.tap(root, "帮我送");
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(HelpDeliverActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void errandPageOutsideAServedCityTellsSo() throws Exception {
        // An empty city code, as for a place the service does not cover.
        SPUtil.getInstance().putString("cityCode", "");
        View root = open(ErrandActivity.class);
        // The page shows this error text instead of errands.
        Orders.waitFor(root, "网络请求错误或当前地区未开放");
    }

    /** The buy form of the errand screen, bought nearby and brought to the user's default address, submitted to the pay screen. */
    private View payScreen(String token) throws Exception {
        // The user's default address, added on the server before the form opens so the form can
        // fill it in.
        JsonObject a = new JsonObject();
        a.addProperty("id", "88");
        a.addProperty("isDefault", "1");
        a.addProperty("userName", "王五");
        a.addProperty("userPhone", "13900000088");
        a.addProperty("address", "太原市迎泽区迎泽大街1号");
        a.addProperty("latitude", "37.8652");
        a.addProperty("longitude", "112.5620");
        a.addProperty("cityCode", "0351");
        // Added to the server user found by the token, so the caller must have logged in first.
        Orders.SERVER.state.userByToken(token).addresses.add(a);
        View root = open(RunLegActivity.class);
        // Waiting for the address confirms the form loaded the default.
        Orders.waitFor(root, "太原市迎泽区迎泽大街1号");
        // Buying nearby lets the server quote the fee.
        screen.get().findViewById(R.id.cb_Nearby_buy).performClick();
        // The quote of 13.0 yuan appears before submitting.
        Orders.waitFor(root, "跑腿费：13.0元");
        ((EditText) screen.get().findViewById(R.id.et_leaveMessage)).setText("两瓶矿泉水");
        // Submitting records the order and starts the pay screen.
        screen.get().findViewById(R.id.tv_commit_order).performClick();
        Intent next = shadowOf(screen.get()).getNextStartedActivity();
        assertEquals(RunPayActivity.class.getName(), next.getComponent().getClassName());
        // Built from the recorded intent, so its "reqs" extra carries the order.
        pay = Robolectric.buildActivity(RunPayActivity.class, next).setup();
        return pay.get().getWindow().getDecorView();
    }

    @Test
    public void errandFormIsPaidForOnThePayScreenAndStaysUnpaidInBothLayoutsLists() throws Exception {
        String token = Orders.login();
        View root = payScreen(token);
        // The order number the form put in the pay screen's request.
        String orderNo = ((CommitRunOrderResq) pay.get().getIntent().getParcelableExtra("reqs")).getOrderNo();

        // The pay button shows the amount: "确认支付￥13.0".
        Orders.tap(root, "确认支付￥13.0");
        // Without the paid setting, the pay step ends in a cancel toast.
        TestWait.until("the pay answer", () -> "用户取消支付".equals(ShadowToast.getTextOfLatestToast()));
        // The server still has the order as unpaid, with status "6".
        assertEquals("6", Orders.status(orderNo));
        // Asks the server through the app's own API client for the run-order list.
        OrderBean newer = ApiEngine.getInstance().getApiService().getOrderRunList(token, 2, 2, 1, 1).toBlocking().single();
        // The first entry of that list is this order.
        assertEquals(orderNo, newer.getData().get(0).getOrderNum());

        // Opening the older order list replaces the form as the tracked screen.
        View list = open(RunOrderActivity.class);
        // The unpaid errand order is listed as "接单中".
        Orders.waitFor(list, "接单中");
        // The row shows the buy mode, the consignee and the address.
        assertTrue(Orders.texts(list).containsAll(Arrays.asList("就近购买", "王五", "太原市迎泽区迎泽大街1号")));
    }

    @Test
    public void payScreenGoesOnOnlyWhenTheServerHasThePayment() throws Exception {
        View root = payScreen(Orders.login());
        String orderNo = ((CommitRunOrderResq) pay.get().getIntent().getParcelableExtra("reqs")).getOrderNo();
        // With the paid setting, the pay step goes through, but the screen still asks the server.
        PayTask.setPaidForTesting(true);

        Orders.tap(root, "确认支付￥13.0");
        // The server has no payment yet, so the screen toasts "订单未支付" and stays.
        TestWait.until("the payment query", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
        // Nothing was started while the server disagreed.
        assertNull(shadowOf(pay.get()).getNextStartedActivity());

        // Now the server records the payment for this order.
        Orders.catalog().markPaid(orderNo);
        // A pay-result broadcast with result 0 makes the screen ask the server again.
        LocalBroadcastManager.getInstance(pay.get()).sendBroadcast(new Intent("WECHAT_RESULT_PAY").putExtra("result", 0));
        // The screen moves on only after the server confirms.
        TestWait.until("the order list", () -> shadowOf(pay.get()).peekNextStartedActivity() != null);
        // It opens the older order list.
        assertEquals(RunOrderActivity.class.getName(), shadowOf(pay.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
