package com.quabeza.paopao.takeout;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quabeza.paopao.TestServer;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.server.StubServer;
import com.quabeza.paopao.utils.SPUtil;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/** What a person sees and does on a screen: the texts shown, a tap on a shown text, a pull; and a login. */
final class Screen {
    static final StubServer SERVER = TestServer.ensureStarted();
    private static final AtomicInteger PHONES = new AtomicInteger();

    private Screen() {
    }

    /** A new user, logged in on this device as LoginActivity stores it; returns the user. */
    static ServerState.User login() {
        ServerState.User u = SERVER.state.register("1391234" + String.format("%04d", PHONES.incrementAndGet()), "secret1");
        SPUtil.saveData(ImApplication.getContext(), "token", SERVER.state.login(u));
        SPUtil.saveData(ImApplication.getContext(), "FirstLogin", false);
        return u;
    }

    /** Saves an address of the logged-in user through the app's own call (as 我的地址 saves it). */
    static void address(String name, String place, double lat, double lng) {
        com.quabeza.paopao.bean.request.AddressReqs a = new com.quabeza.paopao.bean.request.AddressReqs();
        a.setToken((String) SPUtil.getData(ImApplication.getContext(), "token", ""));
        a.setUserName(name);
        a.setUserPhone("13900000001");
        a.setLocation(place);
        a.setDoorplate("1号");
        a.setLatitude(String.valueOf(lat));
        a.setLongitude(String.valueOf(lng));
        a.setCityCode("0351");
        String json = new com.google.gson.Gson().toJson(a);
        int code = com.quabeza.paopao.api.ApiEngine.getInstance().getApiService()
                .saveAddress(com.quabeza.paopao.utils.DeCodeUtil.encode(json, "22"), "22").toBlocking().single().getCode();
        if (code != 1000) {
            throw new AssertionError("address not saved: " + code);
        }
    }

    /** The texts of the shown text views under v, in drawing order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    /** The texts of the views with this id in the shown rows of a list, top to bottom. */
    static List<String> names(View list, int id) {
        List<String> out = new ArrayList<>();
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            View t = g.getChildAt(i).findViewById(id);
            if (t instanceof TextView && visible(g.getChildAt(i))) {
                out.add(((TextView) t).getText().toString());
            }
        }
        return out;
    }

    /** The row (direct child) of a list that shows text. */
    static View row(View list, String text) {
        ViewGroup g = (ViewGroup) list;
        for (int i = 0; i < g.getChildCount(); i++) {
            if (shows(g.getChildAt(i), text)) {
                return g.getChildAt(i);
            }
        }
        throw new AssertionError("no row shows " + text + " in " + texts(list));
    }

    /** The text of the view with this id (under v). */
    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    /** The shown text view whose text is exactly text (or null). */
    static TextView find(View v, String text) {
        List<TextView> hits = new ArrayList<>();
        collectViews(v, text, hits);
        return hits.isEmpty() ? null : hits.get(0);
    }

    /** Taps the shown text: the first clickable view from it up to the root gets the click. */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) {
            throw new AssertionError("not shown: " + text + " in " + texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        click(v);
    }

    /** Lets ms of the app's time pass (animations, delayed posts). */
    static void pass(long ms) {
        ShadowLooper.idleMainLooper(ms, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** A tap, then the moment before the next one (ButterKnife ignores a second click in the same turn). */
    static void click(View v) {
        v.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Pulls v down by a finger, as to refresh. */
    static void pullDown(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 60; y <= 1200; y += 100) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 1300, MotionEvent.ACTION_UP, 100, 1200, 0));
    }

    private static boolean visible(View v) {
        return v.getVisibility() == View.VISIBLE;
    }

    private static void collect(View v, List<String> out) {
        if (!visible(v)) {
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

    private static void collectViews(View v, String text, List<TextView> out) {
        if (!visible(v)) {
            return;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            out.add((TextView) v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectViews(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }
}
