/*
 * Reopens RuningPayActivity in repay mode for an order already on the stub server and confirms
 * payment by each way. Errands.detailOpened checks that the order detail opens with the same order
 * number, and the test checks which toast the failed or cancelled payment leaves. The order is
 * then marked paid on the server, and a further attempt must be refused with the screen left open.
 * A second test sets the device location through system properties, builds a buy errand through
 * its screens, and checks that the pay step is refused, the person is sent to MainActivity and no
 * order is kept.
 */
package com.quabeza.paopao.errand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quabeza.paopao.R;
import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.ui.common.main.MainActivity;
import com.quabeza.paopao.ui.running.activity.HelpBuyActivity;
import com.quabeza.paopao.ui.running.activity.RuningPayActivity;
import com.quabeza.paopao.utils.SPUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Paying an errand again from the order list (RuningPayActivity with repay), and a paused service. */
@RunWith(RobolectricTestRunner.class)
public class ErrandPayTest {

    /**
     * Clears the location properties that the paused-service test sets, so no later test starts in
     * Lüliang.
     */
    @After
    public void defaultPlace() {
        for (String p : new String[]{"paopao.lat", "paopao.lng", "paopao.city", "paopao.cityCode"}) {
            System.clearProperty(p);
        }
    }

    /** RuningPayActivity as the errand order list's 去支付 opens it. */
    private static ActivityController<RuningPayActivity> payAgain(String orderNo) {
        // Builds the same extras the order list passes; pay_money 50.0 is what the screen prints
        // as 50.0元.
        Intent intent = new Intent(ImApplication.getContext(), RuningPayActivity.class)
                .putExtra("repay", 1).putExtra("orderNo", orderNo).putExtra("pay_money", 50.0)
                .putExtra("pay_content", "轮到专送——跑腿");
        return Robolectric.buildActivity(RuningPayActivity.class, intent).setup();
    }

    @Test
    public void anUnpaidErrandIsPaidAgainByEitherWayUntilItsStatusChanges() throws Exception {
        Errands.login();
        String orderNo = Errands.unpaidQueue();

        ActivityController<RuningPayActivity> alipay = payAgain(orderNo);
        View root = alipay.get().getWindow().getDecorView();
        assertNotNull(Errands.find(root, "50.0元"));
        // Alipay is the way used without a tap; the attempt still leads to the order detail, with
        // a failure toast.
        Errands.tap(root, "确认支付");
        assertEquals(orderNo, Errands.detailOpened(alipay.get()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // Each controller is destroyed before the next screen is built for the same order, so only
        // one pay screen is alive at a time.
        alipay.pause().stop().destroy();

        ActivityController<RuningPayActivity> wechat = payAgain(orderNo);
        root = wechat.get().getWindow().getDecorView();
        Errands.tap(root, "微信支付");
        // Lets the way selection settle on the main looper before confirming.
        Errands.idle();
        Errands.tap(root, "确认支付");
        assertEquals(orderNo, Errands.detailOpened(wechat.get()));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        wechat.pause().stop().destroy();
        // The failed WeChat attempt leaves the server order at status 6 and records payType 2.
        JsonObject order = Errands.state().order(orderNo);
        assertEquals(6, order.get("status").getAsInt());
        assertEquals(2, order.get("payType").getAsInt());

        // Once the server holds the order as paid, a new attempt gets a refusal toast and the pay
        // screen does not finish.
        Errands.state().markPaid(orderNo);
        ActivityController<RuningPayActivity> late = payAgain(orderNo);
        Errands.tap(late.get().getWindow().getDecorView(), "确认支付");
        Errands.until("the refusal", () -> "支付失败，订单状态以改变".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(late.get().isFinishing());
    }

    @Test
    public void aPausedServiceIsRefusedAndThePersonSentHome() throws Exception {
        // These properties place the device in Lüliang with city code 0358; defaultPlace removes
        // them after the test.
        System.setProperty("paopao.lat", "37.5191");
        System.setProperty("paopao.lng", "111.1441");
        System.setProperty("paopao.city", "吕梁市");
        System.setProperty("paopao.cityCode", "0358");
        Errands.login();
        Activity buy = Robolectric.buildActivity(HelpBuyActivity.class).setup().get();
        RecyclerView tips = buy.findViewById(R.id.rv_hot_tips);
        // The hot tips recycler needs a layout pass before its row text can be found and tapped.
        Errands.layout(tips);
        Errands.tap(tips, "药品");
        Errands.pickPlace(buy, R.id.tv_buy_rec_address, "吕梁学院");
        ((EditText) buy.findViewById(R.id.et_phone)).setText("13600004444");
        Errands.pickTime(buy, R.id.tv_pick_time);
        // The settle tap asks for a price; submit is only tapped once the button text turns to the
        // 待支付 amount.
        Errands.click(buy, R.id.btn_settle);
        TextView price = buy.findViewById(R.id.btn_settle);
        Errands.until("the price", () -> price.getText().toString().startsWith("待支付"));
        Errands.click(buy, R.id.btn_submit);

        Errands.payType(buy, "支付宝支付");
        Errands.until("the refusal", () -> "当前业务已经暂停".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        String token = (String) SPUtil.getData(ImApplication.getContext(), "token", "");
        // Asks the server's errand order list for this user directly; an empty list shows the
        // refused order was not kept.
        assertEquals(0, ApiEngine.getInstance().getApiService().getOrderRunList(token, 2, 1, 0, 1)
                .toBlocking().single().getData().size());
    }
}
