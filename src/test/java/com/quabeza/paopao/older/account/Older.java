package com.quabeza.paopao.older.account;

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

import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** Helpers of the older account, message and evaluation tests: users, orders, SMS codes, what shows. */
final class Older {
    static final StubServer SERVER = TestServer.ensureStarted();
    private static final AtomicInteger PHONES = new AtomicInteger();

    private Older() {
    }

    static String newPhone() {
        return "1351000" + String.format("%04d", PHONES.incrementAndGet());
    }

    /** A new user, logged in on this device (SP "token"). */
    static ServerState.User login() {
        ServerState.User u = SERVER.state.register(newPhone(), "secret1");
        SPUtil.saveData(ImApplication.getContext(), "token", SERVER.state.login(u));
        return u;
    }

    /** The code of the last SMS sent to the phone (logged under "SMSSDK"). */
    static String smsCode(String phone) throws Exception {
        String[] code = new String[1];
        TestWait.until("an SMS to " + phone, () -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
                if (item.msg.contains(phone + ": ")) {
                    code[0] = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
                }
            }
            return code[0] != null;
        });
        return code[0];
    }

    /** A takeout order of 西红柿鸡蛋刀削面 + 拍黄瓜 at shop 1, paid and moved through the statuses given (test hooks). */
    static String order(int... statuses) {
        ApiService api = ApiEngine.getInstance().getApiService();
        JsonObject settle = new JsonObject();
        settle.addProperty("token", ImApplication.getToken());
        settle.addProperty("shopId", "1");
        DataResp s = api.submit(DeCodeUtil.encode(settle.toString(), "22"), "22").toBlocking().single();
        String orderNo = JsonParser.parseString(DeCodeUtil.decode(s.getData(), s.getMtd())).getAsJsonObject().get("orderNo").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("token", ImApplication.getToken());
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
        DataResp r = api.commitAliPay(DeCodeUtil.encode(o.toString(), "22"), "22").toBlocking().single();
        if (r.getCode() != 1000 || !CatalogState.of(SERVER).markPaid(orderNo)) {
            throw new AssertionError("order not made: " + r.getMsg());
        }
        for (int status : statuses) {
            CatalogState.of(SERVER).setStatus(orderNo, status);
        }
        return orderNo;
    }

    /** The texts of the shown text views under v, in drawing order. */
    static List<String> texts(View v) {
        v.getRootView().requestLayout();
        ShadowLooper.idleMainLooper();
        List<String> out = new ArrayList<>();
        collect(v, null, out, new ArrayList<TextView>());
        return out;
    }

    static boolean shows(View v, String text) {
        return texts(v).contains(text);
    }

    /** Taps the shown text: the first clickable view from it up to the root gets the click. */
    static void tap(View root, String text) {
        List<TextView> hits = new ArrayList<>();
        texts(root);
        collect(root, text, new ArrayList<String>(), hits);
        if (hits.isEmpty()) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
        View v = hits.get(0);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static void collect(View v, String text, List<String> out, List<TextView> hits) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
            if (text != null && text.contentEquals(((TextView) v).getText())) {
                hits.add((TextView) v);
            }
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, out, hits);
            }
        }
    }
}
