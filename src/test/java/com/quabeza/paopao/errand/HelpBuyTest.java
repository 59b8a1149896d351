/*
 * Drives the buy errand screen end to end under Robolectric. The test logs a user in, opens the
 * screen with type "2" and picks a hot tip as the goods. It checks that settling without a
 * receiving address is refused, fills in the place, contact and goods price, and waits for the
 * quote. It then submits and pays. Finally it reads the stored order back from the stub server
 * state and checks its type, status, fields and paid amount against what was entered.
 */
package com.quabeza.paopao.errand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quabeza.paopao.R;
import com.quabeza.paopao.ui.running.activity.HelpBuyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Help buy (帮我买): a hot goods tip, bought nearby (no buy place), the goods price in the quote, pay by WeChat. */
@RunWith(RobolectricTestRunner.class)
public class HelpBuyTest {

    @Test
    public void aPurchaseNearbyIsQuotedWithItsGoodsAndSubmitted() throws Exception {
        Errands.login();
        Activity buy = Robolectric.buildActivity(HelpBuyActivity.class, Errands.typeIntent(HelpBuyActivity.class, "2")).setup().get();
        RecyclerView tips = buy.findViewById(R.id.rv_hot_tips);
        // The list is laid out before the tap so that its tip rows exist as views that can be
        // found by their text.
        Errands.layout(tips);
        Errands.tap(tips, "咖啡");
        // Tapping a tip copies its text into the goods field.
        assertEquals("咖啡", ((TextView) buy.findViewById(R.id.tv_content_buy)).getText().toString());
        ((EditText) buy.findViewById(R.id.et_require)).setText("两杯拿铁");

        Errands.click(buy, R.id.btn_settle);
        // With no receiving address, settling stops at this toast and no quote is asked for.
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        Errands.pickPlace(buy, R.id.tv_buy_rec_address, "五一广场");
        Errands.pickContact(buy, R.id.iv_source_contacts, "赵六", "13600003333");
        ((EditText) buy.findViewById(R.id.et_price)).setText("30");
        Errands.click(buy, R.id.btn_settle);
        TextView price = buy.findViewById(R.id.btn_settle);
        // The quote does not arrive at once, so the test polls until the settle button's text
        // turns to the to-pay label.
        Errands.until("the price", () -> price.getText().toString().startsWith("待支付"));
        // Taiyuan: start price 8 + service fee 5 + the goods 30, no distance when bought nearby
        assertTrue(price.getText().toString(), price.getText().toString().contains("43.00"));

        Errands.click(buy, R.id.btn_submit);
        // Even after a quote, submitting still needs a start time.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        Errands.pickTime(buy, R.id.tv_pick_time);
        Errands.click(buy, R.id.btn_submit);
        String orderNo = Errands.pay(buy, "微信支付", "轮到专送——购买服务");

        JsonObject order = Errands.state().order(orderNo);
        assertEquals(2, order.get("type").getAsInt());
        assertEquals(6, order.get("status").getAsInt());
        assertEquals("咖啡", order.get("thingName").getAsString());
        assertEquals("两杯拿铁", order.get("leaveMessage").getAsString());
        assertEquals("13600003333", order.get("getPhone").getAsString());
        // The goods price is stored as a two-decimal string, so "30" typed in is kept as "30.00".
        assertEquals("30.00", order.get("goodsMoney").getAsString());
        assertEquals(43.0, order.get("payMoney").getAsDouble(), 0.001);
    }
}
