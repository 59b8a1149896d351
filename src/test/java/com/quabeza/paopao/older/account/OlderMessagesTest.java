/*
 * Tests the older layout's message screen against the stub server: listing the user's own
 * messages, opening one as a web page, deleting one, and the system notices tab. openMessages()
 * builds the home once per test and opens the message screen from its mine tab as often as a test
 * needs, each time from the intent the home recorded. State moves through the server, so a row
 * read, opened or deleted on one screen is checked on a screen opened afterwards. close() destroys
 * only the home; the message and web screens built along the way are not torn down.
 */
package com.quabeza.paopao.older.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.adapter.MsgAdapter;
import com.quabeza.paopao.entity.MyMessageBean;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.activity.MyMessageActivity;
import com.quabeza.paopao.ui.activity.RegisterActivity;
import com.quabeza.paopao.ui.common.activity.WebActivity;
import com.quabeza.paopao.utils.Constants;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.older.orders.Orders;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The older layout's messages: the user's own (order news, vouchers) and the system notices; open and delete. */
@RunWith(RobolectricTestRunner.class)
public class OlderMessagesTest {
    /**
     * Created lazily by openMessages() and kept for the whole test, so reopening the message
     * screen goes through the same home.
     */
    private ActivityController<MainActivity> home;

    /**
     * Assumes openMessages() ran; it is the only place home is set.
     */
    @After
    public void close() {
        // Lets pending main-looper work finish before teardown.
        ShadowLooper.idleMainLooper();
        home.pause().stop().destroy();
    }

    /** The message icon of the older home's mine tab. */
    private MyMessageActivity openMessages() throws Exception {
        // Only the first call builds the home and switches to the mine tab; later calls reuse it,
        // so a test can open the messages several times.
        if (home == null) {
            home = Robolectric.buildActivity(MainActivity.class).setup();
            home.get().findViewById(R.id.radio_mine).performClick();
            // The tab switch posts work that has to run before the message icon is there to click.
            ShadowLooper.idleMainLooper();
        }
        // The icon's id is spelled icon_messege in the layout.
        home.get().findViewById(R.id.icon_messege).performClick();
        // The start is only recorded, and consuming it here leaves the queue empty for the next
        // call.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(MyMessageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MyMessageActivity.class, intent).setup().get();
    }

    /**
     * Looks a row up by its title in the adapter's own data, not in the drawn views, so rows
     * scrolled off screen are found too; the first match wins and null means no such title.
     */
    private static MyMessageBean.MessageResultListBean row(View root, String title) {
        RecyclerView list = root.findViewById(R.id.recyleview);
        for (Object o : ((MsgAdapter) list.getAdapter()).getData()) {
            if (title.equals(((MyMessageBean.MessageResultListBean) o).getTitle())) {
                return (MyMessageBean.MessageResultListBean) o;
            }
        }
        return null;
    }

    @Test
    public void ownMessagesOpenAsAPageAndAreDeleted() throws Exception {
        // Logs in a new user, whose new-user vouchers each bring a message.
        Older.login();
        // Placing a takeout order produces order messages for this user.
        String orderNo = Orders.takeout(ImApplication.getToken(), 22);
        MyMessageActivity messages = openMessages();
        View root = messages.getWindow().getDecorView();
        // Order news arrives with the list request, so the test polls before reading the rest.
        TestWait.until("the order news", () -> Orders.shows(root, "外卖订单：商家已接单"));
        assertTrue(Orders.shows(root, "外卖订单：支付成功"));
        // Voucher messages are matched by their title prefix over all the adapter's data.
        assertTrue("the new-user vouchers", ((MsgAdapter) ((RecyclerView) root.findViewById(R.id.recyleview)).getAdapter()).getData()
                .stream().anyMatch(o -> ((MyMessageBean.MessageResultListBean) o).getTitle().startsWith("您获得一张")));
        // The order message starts unread: read sign "0".
        assertEquals("0", row(root, "外卖订单：商家已接单").getReadSign());

        // Tapping a message opens it as a page in the web screen.
        Orders.tap(root, "外卖订单：商家已接单");
        Intent page = shadowOf(messages).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), page.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The web screen loads the server's message-detail address for this message.
        assertTrue(url, url.startsWith(Constants.BASE_URL + "/crm/qa/bus/api/member/message/messageDetails?"));
        // Robolectric's WebView only records the URL, so the page is fetched separately to check
        // what it would show.
        String html = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
        // The page names the message and the order number returned by the takeout above.
        assertTrue(html, html.contains("商家已接单") && html.contains(orderNo));

        // Opening the message marked it read on the server; a fresh list shows that.
        MyMessageActivity again = openMessages();
        View root2 = again.getWindow().getDecorView();
        TestWait.until("the list again", () -> Orders.shows(root2, "外卖订单：商家已接单"));
        // After opening, the same row's read sign is "1".
        assertEquals("read once opened", "1", row(root2, "外卖订单：商家已接单").getReadSign());
        RecyclerView list = root2.findViewById(R.id.recyleview);
        // Counted before the deletion to check that exactly one row goes.
        int before = list.getAdapter().getItemCount();
        // Long-pressing the first row asks whether to delete it.
        list.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // The title is read before the confirmation so it names the row that will be removed.
        String first = ((MyMessageBean.MessageResultListBean) ((MsgAdapter) list.getAdapter()).getData().get(0)).getTitle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming sends the deletion.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The adapter drops the row only after the server answers.
        TestWait.until("the row removed", () -> list.getAdapter().getItemCount() == before - 1);

        // A third, freshly loaded list proves the server, not just the adapter, forgot the row.
        View root3 = openMessages().getWindow().getDecorView();
        // Waiting on a row that stays ensures the list has loaded before the absence check.
        TestWait.until("the list once more", () -> Orders.shows(root3, "外卖订单：支付成功"));
        assertFalse("deleted on the server", Orders.shows(root3, first));
    }

    @Test
    public void systemNoticesAreListed() throws Exception {
        Older.login();
        View root = openMessages().getWindow().getDecorView();
        // The "系统消息" tab switches the list to notices shared by all users.
        Orders.tap(root, "系统消息");
        TestWait.until("the notices", () -> Orders.shows(root, "泡泡外卖太原站全新上线"));
        assertTrue(Orders.shows(root, "跑腿服务时间调整通知"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void anExpiredLoginAsksToLogInAgain() throws Exception {
        // A token the server does not know, stored where the app reads its login.
        SPUtil.saveData(ImApplication.getContext(), "token", "expired");
        MyMessageActivity messages = openMessages();
        View root = messages.getWindow().getDecorView();
        // With that token the screen offers "去登录" instead of a list.
        TestWait.until("the login prompt", () -> Orders.shows(root, "去登录"));
        Orders.tap(root, "去登录");
        // The prompt opens the SMS login screen.
        assertEquals(RegisterActivity.class.getName(), shadowOf(messages).getNextStartedActivity().getComponent().getClassName());
    }
}
