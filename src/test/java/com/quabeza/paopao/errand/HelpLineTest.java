/*
 * Runs the queue errand screen with type "3". The test picks a kind from the hot tips and sees the
 * first submit refused. It fills in the request, place, phone and start time, then shows that
 * confirming the duration dialog with no choice is refused before picking 2 hours 30 minutes. The
 * price is then quoted per hour, and the order is paid by Alipay. Its type, duration, phone,
 * request and amount are checked in the stored order.
 */
package com.quabeza.paopao.errand;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quabeza.paopao.R;
import com.quabeza.paopao.ui.running.activity.HelpLineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Queue for me (代排队): kind, request, place, phone, start time, duration picker, price per hour, pay by Alipay. */
@RunWith(RobolectricTestRunner.class)
public class HelpLineTest {

    @Test
    public void aQueueIsPricedByItsDurationAndSubmitted() throws Exception {
        Errands.login();
        Activity line = Robolectric.buildActivity(HelpLineActivity.class, Errands.typeIntent(HelpLineActivity.class, "3")).setup().get();
        RecyclerView tips = line.findViewById(R.id.rv_hot_tips);
        Errands.layout(tips);
        Errands.tap(tips, "医院排队");
        // The tapped tip becomes the queue kind shown on the screen.
        assertEquals("医院排队", ((TextView) line.findViewById(R.id.tv_line_way)).getText().toString());

        Errands.click(line, R.id.btn_submit);
        // Submitting before the request and the other fields are filled stops at this toast.
        assertEquals("选择或输入排队类型", ShadowToast.getTextOfLatestToast());
        ((EditText) line.findViewById(R.id.et_line_request)).setText("挂专家号");
        Errands.pickPlace(line, R.id.tv_address_line, "山西省人民医院");
        ((EditText) line.findViewById(R.id.et_phone)).setText("13812345678");
        Errands.pickTime(line, R.id.tv_time_star);

        Errands.click(line, R.id.tv_time_line);
        Errands.clickInDialog("确定");
        // Confirming the duration dialog without choosing a duration is refused.
        assertEquals("请选择正确的排队时长", ShadowToast.getTextOfLatestToast());
        // The option indexes 2 and 1 map to 2 hours and 30 minutes.
        Errands.pickOptions(line, R.id.tv_time_line, 2, 1);
        assertEquals("2小时30分钟", ((TextView) line.findViewById(R.id.tv_time_line)).getText().toString());

        Errands.click(line, R.id.tv_pay_money);
        TextView price = line.findViewById(R.id.tv_pay_money);
        // Taiyuan: 25 an hour
        Errands.until("the price", () -> price.getText().toString().matches("待支付：.*62\\.50"));
        Errands.click(line, R.id.btn_submit);
        String orderNo = Errands.pay(line, "支付宝支付", "轮到专送——排队服务");

        JsonObject order = Errands.state().order(orderNo);
        assertEquals(3, order.get("type").getAsInt());
        // The duration is stored as decimal hours, so "2小时30分钟" becomes "2.5".
        assertEquals("2.5", order.get("lineLongTime").getAsString());
        assertEquals("13812345678", order.get("sendPhone").getAsString());
        assertEquals("挂专家号", order.get("leaveMessage").getAsString());
        assertEquals(62.5, order.get("payMoney").getAsDouble(), 0.001);
    }
}
