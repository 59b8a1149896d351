/*
 * Walks the older home and its five tabs (home, errand, cart, orders, mine) as a person uses them,
 * against the stub server and the app's local cart database. Each test builds the home with
 * open(), clicks a tab, waits for the server-driven content, then taps an entry and checks the
 * intent the home recorded through next(). Login state comes from Home.login(), and cart contents
 * from Goods rows saved with cartLine() before the home opens, since the cart tab reads them at
 * start. close() clears the update-offer system properties and destroys the home so neither leaks
 * into the next test.
 */
package com.quabeza.paopao.older.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.entity.Goods;
import com.quabeza.paopao.request.CommitRunOrderResq;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.activity.ClassfyActivity;
import com.quabeza.paopao.ui.activity.ConfirmOrderActivity;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.activity.RegisterActivity;
import com.quabeza.paopao.ui.activity.RunPayActivity;
import com.quabeza.paopao.ui.activity.ShopInfoActivity;
import com.quabeza.paopao.ui.personal.address.MyAddressActivity;
import com.quabeza.paopao.view.CustomUpdateDialog;
import com.quabeza.paopao.older.orders.Orders;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The older home (ui.activity.MainActivity) and the job of each of its five tabs, as a person uses them. */
@RunWith(RobolectricTestRunner.class)
public class OlderHomeTest {
    /**
     * Set by open(); stays null if a test fails before reaching it.
     */
    private ActivityController<MainActivity> home;

    /**
     * Runs after every test, including ones that never set the properties.
     */
    @After
    public void close() {
        // Both properties are set by the update test; left set, every later home would offer an
        // update.
        System.clearProperty("paopao.version");
        System.clearProperty("paopao.apk");
        // home is null when a test fails before open(), for example while writing the update file.
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    /**
     * Builds and resumes the home; callers search the returned decor view for texts.
     */
    private View open() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        return home.get().getWindow().getDecorView();
    }

    /**
     * Consumes the newest recorded start, so each call returns the next activity the home
     * launched.
     */
    private Intent next() {
        return shadowOf(home.get()).getNextStartedActivity();
    }

    @Test
    public void homeTabListsTheCitysSellersAndOpensThem() throws Exception {
        View root = open();
        // Sellers load from the server after start, so the test polls for one before checking the
        // rest.
        TestWait.until("the sellers", () -> Orders.shows(root, "晋味小厨"));
        assertTrue(Orders.texts(root).containsAll(java.util.Arrays.asList("柳巷商业街", "美食", "直营超市", "泡泡外卖太原站全新上线",
                "老太原刀削面", "泡泡直营·太原")));
        // Only sellers of the current city are listed.
        assertFalse("another city's shop", Orders.shows(root, "离石碗托"));

        Orders.tap(root, "晋味小厨");
        Intent shop = next();
        assertEquals(ShopInfoActivity.class.getName(), shop.getComponent().getClassName());
        // The shop screen gets the seller id as a string extra; "2" is this seller's id on the
        // stub server.
        assertEquals("2", shop.getStringExtra("sellerId"));
        // The self-run shop opens the classify screen with its name as title, not the seller page.
        Orders.tap(root, "泡泡直营·太原");
        Intent self = next();
        assertEquals(ClassfyActivity.class.getName(), self.getComponent().getClassName());
        assertEquals("泡泡直营·太原", self.getStringExtra("titleName"));
    }

    @Test
    public void errandTabQuotesABuyErrandAndHandsItToPayment() throws Exception {
        // A logged-in user, since the errand form needs a consignee address.
        ServerState.User u = Home.login();
        // The default address is added to the server user before the home opens, so the errand tab
        // can load it.
        JsonObject a = new JsonObject();
        a.addProperty("id", "77");
        a.addProperty("isDefault", "1");
        a.addProperty("userName", "李四");
        a.addProperty("userPhone", "13900000077");
        a.addProperty("address", "太原市迎泽区迎泽大街1号");
        a.addProperty("latitude", "37.8652");
        a.addProperty("longitude", "112.5620");
        a.addProperty("cityCode", "0351");
        u.addresses.add(a);
        View root = open();
        home.get().findViewById(R.id.radio_classify).performClick();
        // The errand tab waits for the runner count and the default address to arrive.
        TestWait.until("the runners", () -> Orders.shows(root, "附近有4位骑手为您服务"));
        TestWait.until("the default consignee", () -> Orders.shows(root, "太原市迎泽区迎泽大街1号"));

        // Choosing to buy nearby makes the server quote the fee.
        home.get().findViewById(R.id.cb_Nearby_buy).performClick();
        // The quoted fee is 13.0 yuan, which the payment request must carry below.
        TestWait.until("the fee", () -> Orders.shows(root, "跑腿费：13.0元"));
        ((EditText) home.get().findViewById(R.id.et_leaveMessage)).setText("两瓶矿泉水");
        // Submitting creates the order and hands it to the pay screen.
        home.get().findViewById(R.id.tv_commit_order).performClick();
        Intent pay = next();
        assertEquals(RunPayActivity.class.getName(), pay.getComponent().getClassName());
        CommitRunOrderResq reqs = pay.getParcelableExtra("reqs");
        // The pay request's amount equals the fee shown: "13.0".
        assertEquals("13.0", reqs.getPayMoney());
        assertEquals("1", reqs.getOrderType());
        // The order number is filled by the submission before the pay screen starts.
        assertNotNull(reqs.getOrderNo());
    }

    @Test
    public void cartTabSendsTheLocalCartAndSettlesASeller() throws Exception {
        // A logged-in user is needed to settle.
        Home.login();
        // Empties the local cart so only the two lines below count.
        DataSupport.deleteAll(Goods.class);
        // Two of goods 1001 in spec 10012 at 19.0, and one of 1004 with spec "-1" at 8.0, all from
        // seller 1.
        cartLine("1001", "10012", 2, 19.0);
        cartLine("1004", "-1", 1, 8.0);
        View root = open();
        // The badge shows 3, the sum of the quantities 2 and 1 in the local cart.
        assertEquals("3", ((TextView) home.get().findViewById(R.id.tv_bageview)).getText().toString());
        home.get().findViewById(R.id.radio_cart).performClick();
        // The cart tab sends the local lines to the server and shows both goods by name.
        TestWait.until("the cart", () -> Orders.shows(root, "招牌刀削面") && Orders.shows(root, "拍黄瓜"));
        RecyclerView cart = home.get().findViewById(R.id.rv_cart);
        // Scrolling to the last item has it bound, so the settle button can be found and tapped.
        cart.scrollToPosition(cart.getAdapter().getItemCount() - 1);

        // Settling waits on a server call before the confirm screen starts.
        Orders.tap(root, "去结算");
        // peek leaves the recorded start in place for next() to consume.
        TestWait.until("the confirm screen", () -> shadowOf(home.get()).peekNextStartedActivity() != null);
        Intent confirm = next();
        assertEquals(ConfirmOrderActivity.class.getName(), confirm.getComponent().getClassName());
        // The confirm screen is for seller 1, the seller of both lines.
        assertEquals("1", confirm.getStringExtra("sellerId"));
        // The server's full-reduction total for this cart is passed as "5.00".
        assertEquals("5.00", confirm.getStringExtra("totalLadderReduce"));
        // Delivery fee passed to the confirm screen: 3.0.
        assertEquals(3.0, confirm.getDoubleExtra("deliveryFee", 0), 0.001);
        assertNotNull(confirm.getStringExtra("orderNo"));
    }

    private static void cartLine(String goodsId, String specId, int num, double price) {
        Goods g = new Goods();
        g.setGoodsId(goodsId);
        g.setGoodsSpecId(specId);
        g.setGoodsNum(num);
        g.setGoodsPrice(price);
        g.setMealBoxNum("1");
        g.setMealBoxPrice("1.0");
        g.setSellerId("1");
        g.setShopId("1");
        g.save();
    }

    @Test
    public void orderTabFinishesADeliveredOrder() throws Exception {
        String token = Home.token(Home.login());
        // An order placed by this user through Orders.takeout with the extra arguments given.
        String orderNo = Orders.takeout(token, 22, 30, 31, 32);
        View root = open();
        home.get().findViewById(R.id.radio_order).performClick();
        // The order tab lists the delivered order with its "完成订单" button.
        TestWait.until("the order", () -> Orders.shows(root, "完成订单"));
        assertTrue(Orders.shows(root, "闪递人派送中"));
        // the row's buttons stand as in its other states: reminder first, finishing last
        assertEquals("完成订单", ((TextView) root.findViewById(R.id.tv_bt3)).getText().toString());

        // Finishing asks for confirmation; the positive button confirms.
        Orders.tap(root, "完成订单");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // A finished order offers "去评价" instead.
        TestWait.until("the finished order", () -> Orders.shows(root, "去评价"));
        // The server's order record now holds status "33".
        assertEquals("33", Home.catalog().order(orderNo).get("status").getAsString());
    }

    @Test
    public void mineTabShowsTheMemberAndOpensTheAddresses() throws Exception {
        ServerState.User u = Home.login();
        View root = open();
        // The mine tab loads the member's details from the server.
        home.get().findViewById(R.id.radio_mine).performClick();
        TestWait.until("the member", () -> Orders.shows(root, u.nickname));
        assertTrue(Orders.shows(root, u.phone));
        // Each new user gets four usable vouchers.
        assertTrue(Orders.shows(root, "4张可用"));
        // A message for each of those four vouchers, all unread.
        assertTrue("a message of each new voucher, unread", Orders.shows(root, "4条未读"));

        home.get().findViewById(R.id.layout_address).performClick();
        // The address entry opens the address list once logged in.
        assertEquals(MyAddressActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void offeredUpdateIsDownloadedAndInstalled() throws Exception {
        // A small temporary file whose path is offered as the update download.
        File apk = File.createTempFile("update", ".apk");
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4});
        // These two properties make the stub offer an update; close() clears them.
        System.setProperty("paopao.apk", apk.getPath());
        System.setProperty("paopao.version", "2");
        open();
        // The update check runs after the home opens and shows the custom dialog.
        TestWait.until("the update dialog", () -> ShadowDialog.getLatestDialog() instanceof CustomUpdateDialog);
        Dialog update = ShadowDialog.getLatestDialog();
        // The dialog shows the update notes exactly as the server sends them, line break included.
        assertTrue(Orders.shows(update.getWindow().getDecorView(), "1、界面优化，使用更流畅。\n2、优化用户体验，提升应用性能。"));

        // Confirming downloads the file, then starts the installer.
        update.findViewById(R.id.btn_confirm).performClick();
        // The installer is started for a result, so it is peeked in that queue.
        TestWait.until("the installer", () -> shadowOf(home.get()).peekNextStartedActivityForResult() != null);
        Intent install = next();
        // The installer intent views the file with the Android package-archive MIME type.
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void sortAndFilterReorderAndNarrowTheSellers() throws Exception {
        View root = open();
        TestWait.until("the sellers", () -> Orders.shows(root, "晋味小厨"));
        // "距离最近" sorts by distance.
        Orders.tap(root, "距离最近");
        // Nearest first means "晋味小厨" comes before "老太原刀削面" in the texts on screen.
        TestWait.until("nearest first", () -> Orders.texts(root).indexOf("晋味小厨") < Orders.texts(root).indexOf("老太原刀削面"));

        // "筛选" opens the filter dialog.
        Orders.tap(root, "筛选");
        TestWait.until("the filters", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog filters = (AlertDialog) ShadowDialog.getLatestDialog();
        // Filter options load from the server after the dialog appears.
        TestWait.until("the options", () -> Orders.shows(filters.getWindow().getDecorView(), "加盟专送"));
        Orders.tap(filters.getWindow().getDecorView(), "加盟专送");
        // Confirming applies the chosen filter to the list.
        filters.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The list narrows once the other seller drops out.
        TestWait.until("the franchise-delivered sellers", () -> !Orders.shows(root, "老太原刀削面"));
        assertTrue(Orders.shows(root, "晋味小厨"));
        assertTrue("its shop 5 is delivered by a franchise", Orders.shows(root, "泡泡直营·太原"));
    }

    @Test
    public void loggedOutTabsAskForALogin() throws Exception {
        // No login this time: the tabs run with no token.
        View root = open();
        home.get().findViewById(R.id.radio_mine).performClick();
        // The mine tab offers "登录/注册" instead of the member.
        TestWait.until("the login prompt", () -> Orders.shows(root, "登录/注册"));
        Orders.tap(root, "登录/注册");
        // The prompt opens the SMS login screen.
        assertEquals(RegisterActivity.class.getName(), next().getComponent().getClassName());
        // The address entry does not open when logged out; it only toasts.
        home.get().findViewById(R.id.layout_address).performClick();
        assertEquals("登录过期，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCartBelowTheStartPriceIsNotSettled() throws Exception {
        // Logged in, so the only barrier to settling is the start price.
        Home.login();
        DataSupport.deleteAll(Goods.class);
        // One line at 8.0, below seller 1's start price of 15.00.
        cartLine("1004", "-1", 1, 8.0);
        View root = open();
        home.get().findViewById(R.id.radio_cart).performClick();
        TestWait.until("the cart", () -> Orders.shows(root, "拍黄瓜"));
        RecyclerView cart = home.get().findViewById(R.id.rv_cart);
        cart.scrollToPosition(cart.getAdapter().getItemCount() - 1);
        // Below the start price, the settle button shows "¥15.00元起送" in place of "去结算".
        TestWait.until("the start price", () -> Orders.shows(root, "¥15.00元起送"));
        Orders.tap(root, "¥15.00元起送");
        // Tapping it starts nothing.
        assertEquals("nothing to confirm", null, shadowOf(home.get()).peekNextStartedActivity());

        // "清空购物车" clears the cart.
        Orders.tap(root, "清空购物车");
        TestWait.until("the empty cart", () -> Orders.shows(root, "购物车空空如也，快去购物吧"));
        // Clearing also empties the local Goods table, not only the list on screen.
        assertEquals(0, DataSupport.findAll(Goods.class).size());
    }
}
