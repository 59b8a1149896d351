/*
 * Places a pick-up errand with type "1" and then opens its order detail. The test picks both
 * places and the pick-up contact, types the receiver phone, goods and message, and turns insurance
 * down in its dialog. It quotes the order, then shows that submitting still needs a start time,
 * and pays by Alipay, which fails. The stored order is checked for its normalised phone, zero
 * insurance and pay type. The order detail screen, opened with the order number, must load and
 * show the goods.
 */
package com.quabeza.paopao.errand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quabeza.paopao.R;
import com.quabeza.paopao.ui.personal.order.details.activity.RunOrderDetailActivity;
import com.quabeza.paopao.ui.running.activity.HelpGetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Help get (帮我取): pick-up contact from the contacts, insurance left off, pay by Alipay (not paid), the order detail. */
@RunWith(RobolectricTestRunner.class)
public class HelpGetTest {

    @Test
    public void aPickUpIsSubmittedAndItsDetailShown() throws Exception {
        Errands.login();
        Activity get = Robolectric.buildActivity(HelpGetActivity.class,
                Errands.typeIntent(HelpGetActivity.class, "1")).setup().get();

        Errands.pickPlace(get, R.id.tv_select_source_address, "钟楼街美食城");
        // The contact "+86 139-0000-2222" is stored as "13900002222", with the country code,
        // spaces and dashes dropped.
        Errands.pickContact(get, R.id.iv_source_contacts, "王五", "+86 139-0000-2222");
        Errands.pickPlace(get, R.id.tv_select_dest_address, "太原站");
        ((EditText) get.findViewById(R.id.et_dest_phone)).setText("13912340000");
        ((EditText) get.findViewById(R.id.et_content_type)).setText("钥匙");
        ((EditText) get.findViewById(R.id.et_leave_message)).setText("放门卫");
        Errands.click(get, R.id.cb_guarantee);
        // Cancelling the insurance dialog leaves the box unticked, so no insurance is added.
        Errands.clickInDialog("取消");
        assertFalse(((CheckBox) get.findViewById(R.id.cb_guarantee)).isChecked());

        Errands.click(get, R.id.btn_settle);
        TextView price = get.findViewById(R.id.btn_settle);
        Errands.until("the price", () -> price.getText().toString().startsWith("待支付"));
        Errands.click(get, R.id.btn_submit);
        // A quote can be had without a start time, but the submit step refuses until one is
        // picked.
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        Errands.pickTime(get, R.id.tv_select_getting_time);
        Errands.click(get, R.id.btn_submit);
        String orderNo = Errands.pay(get, "支付宝支付", "轮到专送——取物服务");
        // Paying by Alipay ends with a failure toast, and the order is still stored, as read
        // below.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());

        JsonObject order = Errands.state().order(orderNo);
        assertEquals(6, order.get("status").getAsInt());
        assertEquals(1, order.get("type").getAsInt());
        assertEquals("13900002222", order.get("sendPhone").getAsString());
        // With insurance turned down, quoteMoney is 0.
        assertEquals(0.0, order.get("quoteMoney").getAsDouble(), 0.001);
        assertEquals(1, order.get("payType").getAsInt());

        // The detail screen is built directly from an intent carrying the "orderNo" extra.
        ActivityController<RunOrderDetailActivity> detail = Robolectric.buildActivity(RunOrderDetailActivity.class,
                new Intent(get, RunOrderDetailActivity.class).putExtra("orderNo", orderNo)).setup();
        View root = detail.get().getWindow().getDecorView();
        // The detail loads after setup, so the test waits until the order number appears anywhere
        // in the window.
        Errands.until("the order detail", () -> Errands.find(root, orderNo) != null);
        // The goods typed as "钥匙" are shown in the detail's type field.
        assertEquals("钥匙", ((TextView) detail.get().findViewById(R.id.tv_shop_type)).getText().toString());
        // The detail screen is taken down to destroy inside the test.
        detail.pause().stop().destroy();
    }
}
