/*
 * Creates test users and orders for the older order screens and reads and taps what those screens
 * draw. login registers a numbered user on the stub server and stores its token on the device;
 * takeout and errand send the app's own ApiService requests through call, which blocks, checks the
 * answer code and decodes the data into JSON, and then moveOn marks the order paid and sets its
 * statuses in the server catalog. texts, shows, waitFor and tap walk the visible view tree in
 * child order after laying it out and idling the main looper.
 */
package com.quabeza.paopao.older.orders;

import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabeza.paopao.TestServer;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.api.ApiService;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.server.CatalogState;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.server.StubServer;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** The older order screens' test helpers: a login, orders made through the program's calls, what a person sees and taps (also used by the older home and account tests). */
public final class Orders {
    static final StubServer SERVER = TestServer.ensureStarted();
    /**
     * Numbers the logins: the first registers 13655550001, the second 13655550002; past 9999 the
     * suffix grows to five digits.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();

    private Orders() {
    }

    static CatalogState catalog() {
        return CatalogState.of(SERVER);
    }

    /** A new user, logged in on this device; returns the token. */
    static String login() {
        ServerState.User u = SERVER.state.register("1365555" + String.format("%04d", PHONES.incrementAndGet()), "secret1");
        String token = SERVER.state.login(u);
        // Besides the server login, the token and a false FirstLogin flag are stored on the app's
        // context through SPUtil.
        SPUtil.saveData(ImApplication.getContext(), "token", token);
        SPUtil.saveData(ImApplication.getContext(), "FirstLogin", false);
        return token;
    }

    private static JsonObject call(rx.Observable<DataResp> call) {
        // toBlocking().single() waits for the one answer and throws if the Observable emits none
        // or more than one; any code other than 1000 fails the test with the code and message.
        DataResp r = call.toBlocking().single();
        if (r.getCode() != 1000) {
            throw new AssertionError("refused: " + r.getCode() + " " + r.getMsg());
        }
        String text = DeCodeUtil.decode(r.getData(), r.getMtd());
        // The data is decoded with the marker the answer carries; text that is not a JSON object
        // gives an empty object, so a caller's get of a key then returns null.
        return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
    }

    private static String data(JsonObject o) {
        // Requests are encoded with marker "22", the same value each request passes as its second
        // argument.
        return DeCodeUtil.encode(o.toString(), "22");
    }

    /** A takeout order at shop 1 (西红柿鸡蛋刀削面 + 拍黄瓜) as the app submits it, paid and moved on through the statuses. */
    public static String takeout(String token, int... statuses) {
        ApiService api = ApiEngine.getInstance().getApiService();
        JsonObject settle = new JsonObject();
        settle.addProperty("token", token);
        settle.addProperty("shopId", "1");
        String orderNo = call(api.submit(data(settle), "22")).get("orderNo").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("orderNo", orderNo);
        o.addProperty("shopId", "1");
        o.addProperty("payAddress", "太原市迎泽区迎泽大街1号");
        o.addProperty("payName", "张三");
        o.addProperty("payPhone", "13900000000");
        o.addProperty("sendlatitude", "37.8701");
        o.addProperty("sendlongitude", "112.5521");
        o.addProperty("payPrice", "26.5");
        o.addProperty("cityCode", "0351");
        JsonArray goods = new JsonArray();
        for (String id : new String[]{"1002", "1004"}) {
            JsonObject g = new JsonObject();
            g.addProperty("goodsId", id);
            g.addProperty("goodsNum", "1");
            g.addProperty("goodsSpecId", "-1");
            g.addProperty("goodsFeature", "-1");
            goods.add(g);
        }
        o.add("goodsDetailList", goods);
        // The answer to the Alipay request is not used; the order counts as paid only once moveOn
        // marks it.
        call(api.commitAliPay(data(o), "22"));
        moveOn(orderNo, true, statuses);
        return orderNo;
    }

    /** A help-deliver errand in 太原 as the newer screen submits it; paid (paid true) and moved on through the statuses. */
    static String errand(String token, boolean paid, int... statuses) {
        ApiService api = ApiEngine.getInstance().getApiService();
        JsonObject q = new JsonObject();
        q.addProperty("token", token);
        q.addProperty("cityCode", "0351");
        q.addProperty("runType", "0");
        q.addProperty("getLatitude", "37.8721");
        q.addProperty("getLongitude", "112.5502");
        q.addProperty("sendLatitude", "37.8652");
        q.addProperty("sendLongitude", "112.5620");
        q.addProperty("moneyType", "2");
        // The quote supplies the order number and the price; the order request reuses the quote's
        // fields through deepCopy, drops runType and adds addresses, names and the quoted money.
        JsonObject quote = call(api.getRunSettle(data(q), "22"));
        JsonObject o = q.deepCopy();
        o.remove("runType");
        o.addProperty("orderNum", quote.get("orderNo").getAsString());
        o.addProperty("orderType", "0");
        o.addProperty("getAddress", "柳巷商业街12号");
        o.addProperty("getPhone", "13900000001");
        o.addProperty("sendAddress", "迎泽大街1号");
        o.addProperty("sendName", "李四");
        o.addProperty("sendPhone", "13900000002");
        o.addProperty("thingName", "文件");
        o.addProperty("leaveMessage", "小心轻放");
        o.addProperty("payMoney", quote.get("money").getAsString());
        call(api.goRunAliPay(data(o), "22"));
        String orderNo = quote.get("orderNo").getAsString();
        // With paid false the errand stays unpaid, which is what gives the list its cancel button.
        moveOn(orderNo, paid, statuses);
        return orderNo;
    }

    private static void moveOn(String orderNo, boolean paid, int... statuses) {
        // If markPaid answers false the test fails at once. Statuses are then set one after
        // another in the given order, so the last one given is the order's status afterwards.
        if (paid && !catalog().markPaid(orderNo)) {
            throw new AssertionError("not paid: " + orderNo);
        }
        for (int status : statuses) {
            catalog().setStatus(orderNo, status);
        }
    }

    static String status(String orderNo) {
        return catalog().order(orderNo).get("status").getAsString();
    }

    /** The texts of the shown text views under v, in drawing order. */
    public static List<String> texts(View v) {
        // Requesting a layout and idling the looper lets pending view changes be measured and laid
        // out before the tree is read.
        v.getRootView().requestLayout();
        ShadowLooper.idleMainLooper();
        List<String> out = new ArrayList<>();
        collect(v, null, out, new ArrayList<TextView>());
        return out;
    }

    /**
     * Compares whole texts, so a substring of a shown text does not count.
     */
    public static boolean shows(View v, String text) {
        return texts(v).contains(text);
    }

    /** Presses the positive button of the dialog on top. */
    static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    static void waitFor(View root, String text) throws Exception {
        TestWait.until(text, () -> shows(root, text));
    }

    /** Taps the shown text: the first clickable view from it up to the root gets the click. */
    public static void tap(View root, String text) {
        // Called only for its layout and looper idling, so the search below sees the current
        // views.
        texts(root);
        List<TextView> hits = new ArrayList<>();
        collect(root, text, new ArrayList<String>(), hits);
        if (hits.isEmpty()) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
        // With several matches, the first one in tree order is tapped.
        View v = hits.get(0);
        // Climbs until a clickable view; if none is clickable, the loop stops at the topmost view,
        // whose parent is not a View, and that view gets the click.
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        // Idles so the work the click posts runs before the caller checks the result.
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View v, String text, List<String> out, List<TextView> hits) {
        // GONE and INVISIBLE views are skipped together with their whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; a hit needs exactly the same characters as text, and with text
        // null nothing is ever a hit.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
            if (text != null && text.contentEquals(((TextView) v).getText())) {
                hits.add((TextView) v);
            }
        }
        // Children are visited by index, depth first, which is the order texts returns.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, out, hits);
            }
        }
    }
}
