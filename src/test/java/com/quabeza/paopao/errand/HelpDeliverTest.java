/*
 * Walks the deliver errand screen through its refusals and then through a full order. It first
 * checks that submit, settle and the pay-notice icon each react with no input. It then picks both
 * places, types and picks the phones, and sets the time and goods. Next it goes through the
 * insurance sheet, where the amount, the agreement link and the agree box gate the OK button. The
 * order is quoted, submitted and paid by WeChat, which ends in a cancel. The stored order must
 * carry the entered phones, goods, insurance amount, pay type and the quoted total.
 */
package com.quabeza.paopao.errand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quabeza.paopao.R;
import com.quabeza.paopao.ui.common.activity.AgreementActivity;
import com.quabeza.paopao.ui.common.activity.PayNoticeActivity;
import com.quabeza.paopao.ui.running.activity.HelpDeliverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Help deliver (帮我送): places, phones, time, goods, insurance, price, pay by WeChat (not paid), order detail. */
@RunWith(RobolectricTestRunner.class)
public class HelpDeliverTest {

    @Test
    public void aDeliveryIsQuotedSubmittedAndLeftUnpaid() throws Exception {
        Errands.login();
        Activity deliver = Robolectric.buildActivity(HelpDeliverActivity.class,
                Errands.typeIntent(HelpDeliverActivity.class, "0")).setup().get();
        View root = deliver.getWindow().getDecorView();

        Errands.click(deliver, R.id.btn_submit);
        // Submit checks the pick-up phone before anything else, while settle checks the addresses
        // first.
        assertEquals("请填写正确的取货人电话", ShadowToast.getTextOfLatestToast());
        Errands.click(deliver, R.id.btn_settle);
        assertEquals("地址必选", ShadowToast.getTextOfLatestToast());
        Errands.click(deliver, R.id.iv_pay_notice);
        // The started activity is read from the recorded intent, not run, so only its class name
        // is compared.
        assertEquals(PayNoticeActivity.class.getName(), shadowOf(deliver).getNextStartedActivity().getComponent().getClassName());

        Errands.pickPlace(deliver, R.id.tv_select_source_address, "柳巷商业街");
        Errands.pickPlace(deliver, R.id.tv_select_dest_address, "迎泽公园");
        // The source field shows a district prefix ahead of the picked place name, so "柳巷商业街"
        // reads "柳巷柳巷商业街".
        assertEquals("柳巷柳巷商业街", ((TextView) deliver.findViewById(R.id.tv_select_source_address)).getText().toString());
        ((EditText) deliver.findViewById(R.id.et_source_phone)).setText("13912345678");
        Errands.pickContact(deliver, R.id.iv_dest_contacts, "李四", "139 0000 1111");
        // The picked number "139 0000 1111" loses its spaces and gets the contact name in brackets
        // after it, giving "13900001111(李四)".
        assertEquals("13900001111(李四)", ((TextView) deliver.findViewById(R.id.et_dest_phone)).getText().toString());
        Errands.pickTime(deliver, R.id.tv_select_getting_time);
        ((EditText) deliver.findViewById(R.id.et_content_type)).setText("文件");

        Errands.click(deliver, R.id.cb_guarantee);
        // Ticking insurance opens a dialog, and its window, not the activity's, is searched for
        // the amounts.
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Errands.tap(sheet, "5元");
        // Choosing an amount alone keeps OK disabled; it is enabled only once the agree box below
        // is checked.
        assertFalse(sheet.findViewById(R.id.tv_dialog_ok).isEnabled());
        Errands.tap(sheet, "《保价协议》");
        // The agreement text in the sheet is a link that starts AgreementActivity.
        assertEquals(AgreementActivity.class.getName(), shadowOf(deliver).getNextStartedActivity().getComponent().getClassName());
        sheet.findViewById(R.id.cb_agree).performClick();
        Errands.tap(sheet, "确定");

        Errands.click(deliver, R.id.btn_settle);
        TextView price = deliver.findViewById(R.id.btn_settle);
        Errands.until("the price", () -> price.getText().toString().startsWith("待支付"));

        Errands.click(deliver, R.id.btn_submit);
        String orderNo = Errands.pay(deliver, "微信支付", "轮到专送——送物服务");
        // Paying by WeChat here ends with a cancel toast, and the order stays with the status
        // checked below.
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());

        JsonObject order = Errands.state().order(orderNo);
        assertEquals(6, order.get("status").getAsInt());
        assertEquals("文件", order.get("thingName").getAsString());
        // The "5元" choice is stored as quoteMoney 5.0.
        assertEquals(5.0, order.get("quoteMoney").getAsDouble(), 0.001);
        assertEquals("13912345678", order.get("sendPhone").getAsString());
        // The stored receiver phone is the bare digits, without the "(李四)" shown in the field.
        assertEquals("13900001111", order.get("getPhone").getAsString());
        assertTrue(order.get("getAddress").getAsString().endsWith("迎泽公园"));
        // No fixed total is expected; instead the button must show the stored payMoney in two
        // decimals, so a payMoney of 22.5 must appear as "22.50".
        assertTrue(price.getText().toString(), price.getText().toString().contains(String.format("%.2f", order.get("payMoney").getAsDouble())));
        // WeChat gives payType 2, whereas Alipay gives 1 in the pick-up test.
        assertEquals(2, order.get("payType").getAsInt());
    }
}
