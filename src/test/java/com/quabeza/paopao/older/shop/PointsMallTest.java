/*
 * Drives the points mall under Robolectric against the shared test server. Each test logs in a new
 * user through Shopper, then calls open(), which waits until the voucher to exchange is listed.
 * One test first records a paid trade of 45.5 so the user has points. It then taps the exchange
 * button in that voucher's row and checks the balance, the toast, the message, and the user's
 * errand vouchers as fetched from the API. The other test taps the same button with no trade and
 * expects a refusal and a zero balance.
 */
package com.quabeza.paopao.older.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.older.orders.Orders;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.activity.IntegralMallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The points mall (J49): points from paid orders buy vouchers; too few points buy nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp")
public class PointsMallTest {

    private static View open() throws Exception {
        // setup() takes the activity through create, start and resume; the decor view is the whole
        // window, which the text lookups search.
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        View root = mall.getWindow().getDecorView();
        // The list fills in after the page loads, so this polls until the voucher's row is shown;
        // tapping earlier would find no row.
        TestWait.until("the vouchers to exchange", () -> Orders.shows(root, "跑腿券"));
        return root;
    }

    @Test
    public void pointsOfPaidOrdersBuyAVoucher() throws Exception {
        ServerState.User u = Shopper.login();
        // The trade is recorded before the mall opens, so its points are in the balance the page
        // loads; the next line expects 45 on screen.
        Shopper.SERVER.state.addTrade(u, "外卖", "老太原刀削面", "20170101000001", "支付宝", 45.5, true);
        View root = open();
        assertTrue(Orders.shows(root, "45"));

        Shopper.tapIn(root, "跑腿券", com.quabeza.paopao.R.id.bt_go_duihuan);
        // 45 points less the 20 the exchange costs leaves 25, so the wait ends once the refreshed
        // balance shows.
        TestWait.until("the exchange", () -> Orders.shows(root, "25"));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        assertTrue(Orders.shows(root, "兑换轮到跑腿2.00元代金券，消耗20积分"));
        // the new user's errand voucher and the exchanged one
        assertEquals(2, errandVouchers().size());
    }

    /** The logged-in user's errand vouchers, as the voucher list of the app asks for them. */
    private static JsonArray errandVouchers() {
        // Builds the request as the app does: the stored token and type 2 as JSON, encoded by
        // DeCodeUtil.
        JsonObject ask = new JsonObject();
        ask.addProperty("token", ImApplication.getToken());
        ask.addProperty("type", "2");
        // toBlocking().single() waits for the one response, and the reply is decoded with the
        // method it names in getMtd().
        DataResp r = ApiEngine.getInstance().getApiService().getVoucher(DeCodeUtil.encode(ask.toString(), "22"), "22")
                .toBlocking().single();
        return JsonParser.parseString(DeCodeUtil.decode(r.getData(), r.getMtd())).getAsJsonObject().getAsJsonArray("voucherList");
    }

    @Test
    public void tooFewPointsExchangeNothing() throws Exception {
        Shopper.login();
        View root = open();
        Shopper.tapIn(root, "跑腿券", com.quabeza.paopao.R.id.bt_go_duihuan);
        // The refusal comes as a toast after the server answers, so it is awaited rather than read
        // at once.
        TestWait.until("the refusal", () -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        // A user without trades has no points, and the refused exchange leaves the balance at 0.
        assertTrue(Orders.shows(root, "0"));
    }
}
