package com.quabeza.paopao.older.shop;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.quabeza.paopao.TestServer;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.older.orders.Orders;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.server.StubServer;
import com.quabeza.paopao.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A person at the older shopping screens: logs in, taps a shown text (as older.orders.Orders reads and taps them) or a view. */
final class Shopper {
    static final StubServer SERVER = TestServer.ensureStarted();
    private static final AtomicInteger PHONES = new AtomicInteger();

    private Shopper() {
    }

    /** A new user logged in on this device (token as the login screens store it), in Taiyuan. */
    static ServerState.User login() {
        ServerState.User u = SERVER.state.register("1371234" + String.format("%04d", PHONES.incrementAndGet()), "secret1");
        SPUtil.saveData(ImApplication.getContext(), "token", SERVER.state.login(u));
        SPUtil.getInstance().put("cityCode", "0351");
        SPUtil.getInstance().put("latitude", "37.8706");
        SPUtil.getInstance().put("longitude", "112.5489");
        SPUtil.getInstance().put("sellerId", "9351");
        return u;
    }

    /** The user's default address in Taiyuan (迎泽大街1号, 张三). */
    static JsonObject address() {
        JsonObject address = new JsonObject();
        for (String[] kv : new String[][]{{"id", "501"}, {"userName", "张三"}, {"userPhone", "13900001111"},
                {"address", "太原市迎泽区迎泽大街1号"}, {"location", "迎泽大街"}, {"doorplate", "1号"}, {"latitude", "37.87"},
                {"longitude", "112.55"}, {"cityCode", "0351"}, {"isDefault", "1"}}) {
            address.addProperty(kv[0], kv[1]);
        }
        return address;
    }

    /** The row of a list (a direct child of a RecyclerView) that shows the text. */
    static View row(View root, String text) {
        List<TextView> hits = new ArrayList<>();
        collect(root, text, hits);
        if (hits.isEmpty()) {
            throw new AssertionError("not shown: " + text + " in " + Orders.texts(root));
        }
        View v = hits.get(0);
        while (!(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Taps a view (e.g. a plus button) of the list row that shows the text, once the screen shows what it has. */
    static void tapIn(View root, String text, int id) {
        ShadowLooper.idleMainLooper();
        row(root, text).findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Clicks a view once the screen has settled. */
    static void click(View v) {
        ShadowLooper.idleMainLooper();
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The next activity started (by any screen) of this class, skipping others; null when none. */
    static Intent started(Class<?> activity) {
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && activity.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
        }
        return null;
    }

    /** Taps the shown text (once the screen has settled, as a person would): the first clickable view from it up to the root gets the click. */
    static void tap(View root, String text) {
        ShadowLooper.idleMainLooper();
        Orders.tap(root, text);
    }

    private static void collect(View v, String text, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && (text == null || text.contentEquals(((TextView) v).getText()))) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }
}
