/*
 * Builds an unpaid order through the app's own ApiService, then opens RepayActivity for its
 * number. The test changes the time, voucher and remark before paying again by WeChat. The order
 * is made in two calls: submit returns the order number, and commitAliPay stores the address,
 * price and goods under it. After WeChat reports a cancel, CatalogState is read to check that the
 * new time, price and remark were kept.
 */
package com.quabeza.paopao.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.api.ApiService;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.server.CatalogState;
import com.quabeza.paopao.ui.common.activity.MyVoucherActivity;
import com.quabeza.paopao.ui.cate.commit.RemarksActivity;
import com.quabeza.paopao.ui.personal.order.details.activity.TakeDetailsActivity;
import com.quabeza.paopao.ui.personal.order.repay.RepayActivity;
import com.quabeza.paopao.utils.DateUtil;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Paying an unpaid takeout order again (RepayActivity, opened by 去支付 of 我的订单 with the order number). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class RepayTest {

    /** An unpaid order at shop 1 made by the app's own calls: 西红柿鸡蛋刀削面 + 拍黄瓜, ￥26.50 with delivery. */
    private static String unpaidOrder(String token) {
        // Each call blocks with toBlocking().single(), so the order exists on the server before
        // the screen is opened.
        ApiService api = ApiEngine.getInstance().getApiService();
        JsonObject settle = new JsonObject();
        settle.addProperty("token", token);
        settle.addProperty("shopId", "1");
        DataResp r = api.submit(DeCodeUtil.encode(settle.toString(), "22"), "22").toBlocking().single();
        // The response data is decoded with the method the response names in getMtd, and the order
        // number is read from the resulting JSON.
        String orderNo = JsonParser.parseString(DeCodeUtil.decode(r.getData(), r.getMtd())).getAsJsonObject().get("orderNo").getAsString();
        JsonObject o = new JsonObject();
        // payPrice 26.5 is the ¥26.50 the repay screen is expected to show. The contact matches
        // the address the test stores before calling this.
        for (String[] kv : new String[][]{{"token", token}, {"orderNo", orderNo}, {"shopId", "1"}, {"payAddress", "柳巷南路1号"},
                {"payName", "张三"}, {"payPhone", "13900000001"}, {"sendlatitude", "37.8712"}, {"sendlongitude", "112.5652"},
                {"payPrice", "26.5"}, {"cityCode", "0351"}}) {
            o.addProperty(kv[0], kv[1]);
        }
        JsonArray goods = new JsonArray();
        // Goods 1002 and 1004, one of each, with -1 for both spec and feature.
        for (String id : new String[]{"1002", "1004"}) {
            JsonObject g = new JsonObject();
            g.addProperty("goodsId", id);
            g.addProperty("goodsNum", "1");
            g.addProperty("goodsSpecId", "-1");
            g.addProperty("goodsFeature", "-1");
            goods.add(g);
        }
        o.add("goodsDetailList", goods);
        // The commit must return code 1000; otherwise the test stops here, before any screen is
        // built.
        assertEquals(1000, api.commitAliPay(DeCodeUtil.encode(o.toString(), "22"), "22").toBlocking().single().getCode());
        return orderNo;
    }

    @Test
    public void anUnpaidOrderGetsAVoucherAndARemarkAndIsPaidAgainByWeChat() throws Exception {
        Screen.login();
        Screen.address("张三", "柳巷南路", 37.8712, 112.5652);
        // The token saved at login is read with SPUtil under the key token, with "" as the
        // default, so the order is made for the logged-in user.
        String orderNo = unpaidOrder((String) com.quabeza.paopao.utils.SPUtil.getData(RuntimeEnvironment.getApplication(), "token", ""));
        RepayActivity repay = Robolectric.buildActivity(RepayActivity.class, new Intent().putExtra("orderNo", orderNo)).setup().get();
        View root = repay.getWindow().getDecorView();
        TestWait.until("the order", () -> Screen.shows(root, "老太原刀削面"));
        TestWait.until("the address", () -> Screen.shows(root, "张三   13900000001"));
        assertTrue(Screen.shows(root, "西红柿鸡蛋刀削面"));
        assertTrue(Screen.shows(root, "1张优惠券可用"));
        assertEquals("¥26.50", Screen.text(root, R.id.tv_cost));

        Screen.click(repay.findViewById(R.id.rl_time_send));
        // The latest dialog has to be showing before 确定 is tapped in it.
        TestWait.until("the time picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Screen.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        String picked = Screen.text(root, R.id.tv_time_send);
        assertTrue(picked, picked.startsWith("期望"));

        Screen.click(repay.findViewById(R.id.rl_youhuiquan));
        Intent asked = shadowOf(repay).getNextStartedActivity();
        MyVoucherActivity vouchers = Robolectric.buildActivity(MyVoucherActivity.class, asked).setup().get();
        Screen.tap(vouchers.getWindow().getDecorView(), "去使用");
        shadowOf(repay).receiveResult(asked, shadowOf(vouchers).getResultCode(), shadowOf(vouchers).getResultIntent());
        // The voucher cuts ¥26.50 to ¥23.50, a ¥3.00 discount.
        assertEquals("¥23.50", Screen.text(root, R.id.tv_cost));
        // the picked delivery time outlasts the voucher
        assertEquals(picked, Screen.text(root, R.id.tv_time_send));

        Screen.click(repay.findViewById(R.id.layout_remakes));
        asked = shadowOf(repay).getNextStartedActivity();
        RemarksActivity remarks = Robolectric.buildActivity(RemarksActivity.class, asked).setup().get();
        ((android.widget.EditText) remarks.findViewById(R.id.et_remarks)).setText("放门口");
        Screen.click(remarks.findViewById(R.id.btn_remarks));
        // Here the remark is free text typed into et_remarks rather than tapped tags.
        shadowOf(repay).receiveResult(asked, shadowOf(remarks).getResultCode(), shadowOf(remarks).getResultIntent());

        Screen.click(repay.findViewById(R.id.tv_commit));
        TestWait.until("WeChat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        // Building WXPayEntryActivity from the intent the app started makes it answer. The repay
        // screen then toasts 取消支付 and opens the order detail with the same order number.
        Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup();
        TestWait.until("the order detail", () -> shadowOf(repay).peekNextStartedActivity() != null);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(repay).getNextStartedActivity();
        assertEquals(TakeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(orderNo, detail.getStringExtra("orderNo"));

        JsonObject order = CatalogState.of(Screen.SERVER).order(orderNo);
        // appointmentTime is in milliseconds. It must format to the picked HH:mm, and a remainder
        // of 0 mod 60000 means it falls on a whole minute with no seconds or milliseconds.
        long at = order.get("appointmentTime").getAsLong();
        assertEquals(picked, "期望" + DateUtil.longToString(at, "HH:mm") + "送达");
        assertEquals("the picked minute, not the order's own time", 0, at % 60000);
        // The order stays unpaid with status "0" while taking the new price and remark.
        assertEquals("0", order.get("status").getAsString());
        assertEquals(23.5, order.get("payPrice").getAsDouble(), 0.001);
        assertEquals("放门口", order.get("leaveMessage").getAsString());
    }
}
