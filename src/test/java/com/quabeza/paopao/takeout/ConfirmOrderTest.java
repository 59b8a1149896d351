/*
 * Walks the takeout order form from a shop's cart to a stored order. settle fills shop 2's cart
 * and builds CommitOrderActivity from the intent the shop started. ask and answer run each
 * sub-screen the form opens for a result and hand that result back. CatalogState is read
 * afterwards to check what the order kept. One test picks another address, a voucher, a remark, a
 * time and Alipay; the other commits without an address first and then pays through WeChat.
 */
package com.quabeza.paopao.takeout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonObject;
import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.cate.ShoppingCartEntity;
import com.quabeza.paopao.server.CatalogState;
import com.quabeza.paopao.ui.cate.commit.CommitOrderActivity;
import com.quabeza.paopao.ui.cate.commit.RemarksActivity;
import com.quabeza.paopao.ui.cate.shops.ShopActivity;
import com.quabeza.paopao.ui.common.activity.MyVoucherActivity;
import com.quabeza.paopao.ui.personal.address.MyAddressActivity;
import com.quabeza.paopao.ui.personal.order.details.activity.TakeDetailsActivity;
import com.quabeza.paopao.wxapi.WXPayEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Confirming a takeout order: address, voucher, remark, pay mode; the pay stand-ins answer unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ConfirmOrderTest {

    /**
     * ImApplication.cartEntity and the ShoppingCartEntity instance are static, so a cart left by
     * an earlier test would change the counts and the ￥60 total expected here.
     */
    @Before
    public void emptyCarts() {
        ImApplication.cartEntity.clear();
        ShoppingCartEntity.getInstance().clearList();
    }

    /** Opens shop 2, puts 过油肉 and 糖醋丸子 in the cart (￥60 with boxes) and settles: the order form. */
    private static CommitOrderActivity settle() throws Exception {
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class, new Intent().putExtra("id", "2")).setup().get();
        RecyclerView goods = shop.findViewById(R.id.itemListView);
        TestWait.until("the menu", () -> Screen.shows(goods, "糖醋丸子"));
        Screen.click(Screen.row(goods, "过油肉").findViewById(R.id.img_additon));
        Screen.click(Screen.row(goods, "糖醋丸子").findViewById(R.id.img_additon));
        Screen.click(shop.findViewById(R.id.tvSubmit));
        // The form is not built from a fresh intent: the next line reuses the intent the shop
        // started, so the form gets whatever the shop put in it.
        TestWait.until("the order form", () -> shadowOf(shop).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(CommitOrderActivity.class, shadowOf(shop).getNextStartedActivity()).setup().get();
    }

    /** The form asks with this click; the screen it opens answers after act. */
    private static <T extends Activity> T ask(Activity form, int id, Class<T> screen) {
        Screen.click(form.findViewById(id));
        // This takes the request off Robolectric's list of started activities, while the
        // for-result record stays on its own list. answer takes that record later, so each ask is
        // paired with its answer before the next ask.
        Intent asked = shadowOf(form).getNextStartedActivity();
        assertEquals(screen.getName(), asked.getComponent().getClassName());
        return Robolectric.buildActivity(screen, asked).setup().get();
    }

    private static void answer(Activity form, Activity screen) {
        // Hands the sub-screen's result code and intent to the form for its oldest unanswered
        // request, as if the sub-screen had finished.
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivityForResult().intent,
                shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void anOrderWithAnotherAddressAVoucherAndARemarkIsStoredUnpaidAfterAlipay() throws Exception {
        Screen.login();
        Screen.address("张三", "柳巷南路", 37.8712, 112.5652);
        Screen.address("李四", "五一广场", 37.8632, 112.5662);
        CommitOrderActivity form = settle();
        View root = form.getWindow().getDecorView();
        // 张三 was added first and is expected as the default. The row joins name and phone with
        // three spaces.
        TestWait.until("the default address", () -> Screen.shows(root, "张三   13900000001"));
        assertTrue(Screen.shows(root, "晋味小厨"));
        assertTrue(Screen.shows(root, "1张优惠券可用"));
        // ￥60 + delivery ￥4 − full cut ￥8
        assertEquals("¥56.00", Screen.text(root, R.id.tv_cost));

        MyAddressActivity addresses = ask(form, R.id.ll_address, MyAddressActivity.class);
        RecyclerView rows = addresses.findViewById(R.id.rv_adress_select);
        TestWait.until("my addresses", () -> Screen.shows(rows, "李四"));
        Screen.tap(rows, "李四");
        answer(form, addresses);
        assertTrue(Screen.shows(root, "李四   13900000001"));

        MyVoucherActivity vouchers = ask(form, R.id.rl_youhuiquan, MyVoucherActivity.class);
        Screen.tap(vouchers.getWindow().getDecorView(), "去使用");
        answer(form, vouchers);
        // The voucher takes ￥5 off the ￥56 shown before, giving ¥51.00. The same 51 is later read
        // back as the stored payPrice.
        assertEquals("-¥5.00", Screen.text(root, R.id.tv_voucher_price));
        assertEquals("¥51.00", Screen.text(root, R.id.tv_cost));

        RemarksActivity remarks = ask(form, R.id.layout_remakes, RemarksActivity.class);
        Screen.tap(remarks.getWindow().getDecorView(), "不吃辣");
        Screen.tap(remarks.getWindow().getDecorView(), "不要香菜");
        Screen.click(remarks.findViewById(R.id.btn_remarks));
        answer(form, remarks);
        // The two tapped tags come back joined by a full-width comma in tap order and are stored
        // unchanged as leaveMessage.
        assertTrue(Screen.shows(root, "不吃辣，不要香菜"));

        Screen.click(form.findViewById(R.id.rl_time_send));
        Screen.tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Only the shape is checked (two-digit hour and minute between 期望 and 送达), because the
        // offered time depends on the clock.
        assertTrue(Screen.text(root, R.id.tv_time_send), Screen.text(root, R.id.tv_time_send).matches("期望\\d\\d:\\d\\d送达"));

        Screen.click(form.findViewById(R.id.rl_paymode));
        Screen.tap(latestPopup(), "支付宝支付");
        assertEquals("支付宝支付", Screen.text(root, R.id.tv_paymode));

        // With Alipay the form opens the order detail, finishes and toasts 支付失败. The server still
        // holds the order with status "0", and the cart is emptied.
        Screen.click(form.findViewById(R.id.tv_commit));
        TestWait.until("the order detail", () -> shadowOf(form).peekNextStartedActivity() != null);
        Intent detail = shadowOf(form).getNextStartedActivity();
        assertEquals(TakeDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(form.isFinishing());
        assertEquals(0, ShoppingCartEntity.getInstance().getCountAll());

        JsonObject order = CatalogState.of(Screen.SERVER).order(detail.getStringExtra("orderNo"));
        assertEquals("0", order.get("status").getAsString());
        assertEquals("李四", order.get("payName").getAsString());
        assertEquals("不吃辣，不要香菜", order.get("leaveMessage").getAsString());
        assertEquals(51.0, order.get("payPrice").getAsDouble(), 0.001);
    }

    /**
     * Popups are recorded on the application's shadow rather than the activity's, so the pay-mode
     * list is looked up there.
     */
    private static View latestPopup() {
        android.widget.PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        return p.getContentView();
    }

    @Test
    public void withoutAnAddressTheOrderWaitsThenWeChatAnswersCancelled() throws Exception {
        Screen.login();
        CommitOrderActivity form = settle();
        View root = form.getWindow().getDecorView();
        // tv_add shows while the form has no address. The commit below is then refused with a
        // toast and starts nothing.
        TestWait.until("no address yet", () -> form.findViewById(R.id.tv_add).getVisibility() == View.VISIBLE);
        Screen.click(form.findViewById(R.id.tv_commit));
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(form).peekNextStartedActivity());

        Screen.address("王五", "迎泽公园", 37.8565, 112.5536);
        MyAddressActivity addresses = ask(form, R.id.tv_add, MyAddressActivity.class);
        RecyclerView rows = addresses.findViewById(R.id.rv_adress_select);
        TestWait.until("my addresses", () -> Screen.shows(rows, "王五"));
        Screen.tap(rows, "王五");
        answer(form, addresses);

        Screen.click(form.findViewById(R.id.tv_commit));
        // WeChat is started through the application rather than the form, so the application's
        // shadow is checked. Building WXPayEntryActivity from that intent makes it report a
        // cancelled payment.
        TestWait.until("WeChat", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), wechat.getComponent().getClassName());
        Robolectric.buildActivity(WXPayEntryActivity.class, wechat).setup();
        TestWait.until("the order detail", () -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        String orderNo = shadowOf(form).getNextStartedActivity().getStringExtra("orderNo");
        // The address picked after the refused commit is stored as payName, and the status stays
        // "0".
        assertEquals("王五", CatalogState.of(Screen.SERVER).order(orderNo).get("payName").getAsString());
        assertEquals("0", CatalogState.of(Screen.SERVER).order(orderNo).get("status").getAsString());
    }
}
