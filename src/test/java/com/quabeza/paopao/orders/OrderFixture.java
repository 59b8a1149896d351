package com.quabeza.paopao.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabeza.paopao.R;
import com.quabeza.paopao.TestServer;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.api.ApiService;
import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.other.OrderBean;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.server.CatalogState;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.server.StubServer;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Orders made the way the app makes them (settle + submit for takeout, quote + submit for a queue errand)
 * for a new user whose login is stored as LoginActivity stores it; and small helpers to find rows and
 * buttons on screen.
 */
final class OrderFixture {
    static final StubServer SERVER = TestServer.ensureStarted();
    static final String SHOP = "5";
    static final String SHOP_NAME = "山西面食坊";
    private static final AtomicInteger PHONES = new AtomicInteger();

    private OrderFixture() {
    }

    static CatalogState state() {
        return CatalogState.of(SERVER);
    }

    /** A new user, logged in on this device; returns the token. */
    static String login() {
        ServerState.User u = SERVER.state.register("1381234" + String.format("%04d", PHONES.incrementAndGet()), "secret1");
        String token = SERVER.state.login(u);
        SPUtil.saveData(ImApplication.getContext(), "token", token);
        SPUtil.saveData(ImApplication.getContext(), "FirstLogin", false);
        return token;
    }

    private static ApiService api() {
        return ApiEngine.getInstance().getApiService();
    }

    private static JsonObject decoded(DataResp r) {
        assertEquals(r.getMsg(), 1000, r.getCode());
        return JsonParser.parseString(DeCodeUtil.decode(r.getData(), r.getMtd())).getAsJsonObject();
    }

    /**
     * An unpaid takeout order at shop 5 (山西面食坊: 猫耳朵 + 剔尖 + boxes + delivery, ￥37.00), a shop whose
     * reviews and sales no other test counts (the server stand-in lives as long as the test JVM).
     */
    static String takeout(String token) {
        JsonObject settle = new JsonObject();
        settle.addProperty("token", token);
        settle.addProperty("shopId", SHOP);
        String orderNo = decoded(api().submit(DeCodeUtil.encode(settle.toString(), "22"), "22")
                .toBlocking().single()).get("orderNo").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("orderNo", orderNo);
        o.addProperty("shopId", SHOP);
        o.addProperty("payAddress", "太原市迎泽区迎泽大街1号");
        o.addProperty("payName", "张三");
        o.addProperty("payPhone", "13900000000");
        o.addProperty("sendlatitude", "37.885");
        o.addProperty("sendlongitude", "112.535");
        o.addProperty("payPrice", "37.0");
        o.addProperty("cityCode", "0351");
        JsonArray goods = new JsonArray();
        goods.add(line(5001));
        goods.add(line(5002));
        o.add("goodsDetailList", goods);
        DataResp r = api().commitAliPay(DeCodeUtil.encode(o.toString(), "22"), "22").toBlocking().single();
        assertEquals(r.getMsg(), 1000, r.getCode());
        return orderNo;
    }

    private static JsonObject line(int goodsId) {
        JsonObject g = new JsonObject();
        g.addProperty("goodsId", String.valueOf(goodsId));
        g.addProperty("goodsNum", "1");
        g.addProperty("goodsSpecId", "-1");
        g.addProperty("goodsFeature", "-1");
        return g;
    }

    /** An unpaid queue errand (2 hours) in Taiyuan. */
    static String errand(String token) {
        JsonObject q = new JsonObject();
        q.addProperty("token", token);
        q.addProperty("runType", "3");
        q.addProperty("cityCode", "0351");
        q.addProperty("lineLongTime", "2");
        q.addProperty("moneyType", "2");
        JsonObject quote = decoded(api().getRunSettle(DeCodeUtil.encode(q.toString(), "22"), "22").toBlocking().single());
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.addProperty("cityCode", "0351");
        o.addProperty("orderType", "3");
        o.addProperty("orderNum", quote.get("orderNo").getAsString());
        o.addProperty("sendAddress", "太原市迎泽区五一广场");
        o.addProperty("sendPhone", "13900000001");
        o.addProperty("payMoney", quote.get("money").getAsString());
        o.addProperty("lineLongTime", "2");
        o.addProperty("moneyType", "2");
        o.addProperty("sourceType", "1");
        DataResp r = api().goRunAliPay(DeCodeUtil.encode(o.toString(), "22"), "22").toBlocking().single();
        assertEquals(r.getMsg(), 1000, r.getCode());
        return quote.get("orderNo").getAsString();
    }

    /** Pays the order (test hook) and moves it on through the given statuses. */
    static String paid(String orderNo, int... statuses) {
        assertEquals(true, state().markPaid(orderNo));
        return moved(orderNo, statuses);
    }

    /** Moves a paid order on through the given statuses (test hook: the shop, runner or refund desk). */
    static String moved(String orderNo, int... statuses) {
        for (int s : statuses) {
            assertEquals(true, state().setStatus(orderNo, s));
        }
        return orderNo;
    }

    /** A review of a finished order through the app's multipart call (errand reviews have no shop). */
    static void review(String token, String orderNo, boolean takeout, String text) {
        JsonObject o = order(orderNo);
        String guard = o.getAsJsonObject("guard") == null ? "null" : o.getAsJsonObject("guard").get("id").getAsString();
        DataResp r = api().commitCommont(token, orderNo, part(takeout ? "0" : "3"),
                part(takeout ? SHOP : "-1"), part(takeout ? "5" : "-1"), part(guard), part("4"), part(text),
                part("准时送达，"), part(takeout ? "分量足，" : "-1"), part("5"), part("4"),
                part(String.valueOf(System.currentTimeMillis())), null).toBlocking().single();
        assertEquals(r.getMsg(), 1000, r.getCode());
    }

    /** The texts of the user's reviews ("1" takeout, "0" errands), newest first, as the app fetches them. */
    static List<String> reviews(String token, String types) {
        JsonObject q = new JsonObject();
        q.addProperty("token", token);
        q.addProperty("start", "1");
        q.addProperty("types", types);
        List<String> out = new ArrayList<>();
        for (JsonElement e : decoded(api().getComment(DeCodeUtil.encode(q.toString(), "22"), "22").toBlocking().single())
                .getAsJsonArray("commentList")) {
            out.add(e.getAsJsonObject().get("talkContent").getAsString());
        }
        return out;
    }

    private static RequestBody part(String text) {
        return RequestBody.create(MediaType.parse("text/plain"), text);
    }

    static JsonObject order(String orderNo) {
        return state().order(orderNo);
    }

    // ------------------------------------------------------------------ screen helpers

    /** The view of page i of a ViewPager of fragments (the pager's own fragment for that page). */
    static View page(View pager, int i) {
        ViewPager vp = (ViewPager) pager;
        return ((Fragment) vp.getAdapter().instantiateItem(vp, i)).getView();
    }

    /** Page i (all, to pay, under way, done) of tab 0 (takeout) or 1 (errands) of the order screen. */
    static View orderPage(Activity orders, int kind, int i) {
        return page(page(orders.findViewById(R.id.order_vp), kind).findViewById(R.id.order_vp), i);
    }

    static RecyclerView orderList(Activity orders, int kind, int i) {
        return orderPage(orders, kind, i).findViewById(R.id.orderlist);
    }

    /** Waits until the list holds n rows (the load-more footer not counted), then lays it out. */
    static void rows(View listView, int n) throws Exception {
        RecyclerView list = (RecyclerView) listView;
        TestWait.until(n + " rows", () -> list.getAdapter() != null && dataCount(list) == n);
        layout(list);
    }

    static int dataCount(RecyclerView list) {
        RecyclerView.Adapter<?> a = list.getAdapter();
        return a instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter<?, ?>) a).getData().size() : a.getItemCount();
    }

    /** Lets the window lay itself out (Robolectric runs the pending frame). */
    static void layout(View v) {
        v.requestLayout();
        ShadowLooper.idleMainLooper();
    }

    /** The row view at this adapter position, scrolled into view (null while the list has not laid it out). */
    static View rowOrNull(RecyclerView list, int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        return h == null ? null : h.itemView;
    }

    static View row(RecyclerView list, int position) {
        View r = rowOrNull(list, position);
        assertNotNull("row " + position, r);
        return r;
    }

    /** The row of the order (takeout or errand number), once listed. */
    static View rowOf(RecyclerView list, String orderNo) throws Exception {
        View[] row = {null};
        TestWait.until("row of " + orderNo, () -> {
            int i = indexOf(list, orderNo);
            return i >= 0 && (row[0] = rowOrNull(list, i)) != null;
        });
        return row[0];
    }

    private static int indexOf(RecyclerView list, String orderNo) {
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        for (int i = 0; i < data.size(); i++) {
            OrderBean.DataBean o = (OrderBean.DataBean) data.get(i);
            if (orderNo.equals(o.getOrderNo()) || orderNo.equals(o.getOrderNum())) {
                return i;
            }
        }
        return -1;
    }

    /** Whether the order's row is listed and shows the text. */
    static boolean shows(RecyclerView list, String orderNo, String text) {
        int i = indexOf(list, orderNo);
        View r = i < 0 ? null : rowOrNull(list, i);
        return r != null && find(r, text) != null;
    }

    /** Pulls the list's refresh layout down with a finger and lets go. */
    static void pullDown(View refreshLayout) {
        long t = SystemClock.uptimeMillis();
        float x = refreshLayout.getWidth() / 2f;
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 25; y <= refreshLayout.getHeight(); y += 20) {
            refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000, MotionEvent.ACTION_UP, x, refreshLayout.getHeight(), 0));
        ShadowLooper.idleMainLooper();
    }

    /** The shown, enabled view whose text equals text, or null. */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && v.isEnabled() && text.equals(((TextView) v).getText().toString())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    static TextView click(View v, String text) {
        TextView t = find(v, text);
        assertNotNull("no shown " + text, t);
        tap(t);
        return t;
    }

    /** A click, a moment after the last one (ButterKnife ignores a click until its posted re-enable has run). */
    static void tap(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Back out of the screen as a person does (the screens' fragments are cached for the next one), once
     * the posted work is done (ButterKnife re-enables clicks by a posted task).
     */
    static void leave(ActivityController<?> c) {
        ShadowLooper.idleMainLooper();
        c.get().finish();
        c.pause().stop().destroy();
    }

    static void assertStarted(Class<?> screen, String extra, String value) {
        Intent i = started();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals(value, i.getStringExtra(extra));
    }

    /** Clicks a shown text in the newest dialog. */
    static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        click(d.getWindow().getDecorView(), text);
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
