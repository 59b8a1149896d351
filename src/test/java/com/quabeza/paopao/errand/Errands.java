package com.quabeza.paopao.errand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.quabeza.paopao.R;
import com.quabeza.paopao.TestServer;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.bean.response.running.ErrandOrderResp;
import com.quabeza.paopao.bean.response.running.ErrandTypeResp;
import com.quabeza.paopao.server.CatalogState;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.server.StubServer;
import com.quabeza.paopao.ui.common.activity.SelectAddressActivity;
import com.quabeza.paopao.ui.personal.order.details.activity.RunOrderDetailActivity;
import com.quabeza.paopao.ui.running.activity.RuningPayActivity;
import com.quabeza.paopao.wxapi.WXPayEntryActivity;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.SPUtil;

import java.io.Serializable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** A person's steps on the errand screens: log in, pick a place, a contact, a time; find and tap texts. */
final class Errands {
    static final StubServer SERVER = TestServer.ensureStarted();
    private static final AtomicInteger PHONES = new AtomicInteger();

    private Errands() {
    }

    static CatalogState state() {
        return CatalogState.of(SERVER);
    }

    /** A new user, logged in on this device as LoginActivity stores it. */
    static ServerState.User login() {
        ServerState.User u = SERVER.state.register("1371234" + String.format("%04d", PHONES.incrementAndGet()), "secret1");
        SPUtil.saveData(ImApplication.getContext(), "token", SERVER.state.login(u));
        SPUtil.saveData(ImApplication.getContext(), "FirstLogin", false);
        return u;
    }

    /** The intent the errand home starts the screen of this errand type with (its insurance amounts). */
    static Intent typeIntent(Class<?> screen, String runType) {
        DataResp r = ApiEngine.getInstance().getApiService()
                .getErrandType(DeCodeUtil.encode("{\"cityCode\":\"0351\"}", "22"), "22").toBlocking().single();
        Intent intent = new Intent(ImApplication.getContext(), screen);
        for (ErrandTypeResp.ErrandsListBean t : new Gson().fromJson(DeCodeUtil.decode(r.getData(), r.getMtd()),
                ErrandTypeResp.class).getErrandsList()) {
            if (runType.equals(t.getRunType()) && t.getSpecialList() != null) {
                intent.putExtra("specialList", (Serializable) t.getSpecialList());
            }
        }
        return intent;
    }

    /**
     * Taps the address field of the screen, then in SelectAddressActivity the locate button and the place
     * with this title; the picker's answer goes back to the screen.
     */
    static void pickPlace(Activity screen, int field, String title) throws Exception {
        click(screen, field);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectAddressActivity.class.getName(), asked.intent.getComponent().getClassName());
        ActivityController<SelectAddressActivity> controller = Robolectric.buildActivity(SelectAddressActivity.class, asked.intent).setup();
        Activity picker = controller.get();
        picker.findViewById(R.id.img_location).performClick();
        RecyclerView list = picker.findViewById(R.id.rb_addList);
        until("the places near here", () -> {
            layout(list);
            return find(list, title) != null;
        });
        tap(list, title);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        controller.pause().stop().destroy();
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    /**
     * The pay-type screen the errand screen has just opened: checks what it shows, picks the way (支付宝支付 /
     * 微信支付) and 确认支付; the errand screen submits the order and the pay stand-in answers; returns the
     * order number the errand screen then opens the order detail with.
     */
    static String pay(Activity screen, String way, String content) throws Exception {
        assertNotNull(content, find(payType(screen, way), content));
        return detailOpened(screen);
    }

    /** Picks the way on the pay-type screen the errand screen opened and hands the choice back; its texts. */
    static View payType(Activity screen, String way) {
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(RuningPayActivity.class.getName(), asked.intent.getComponent().getClassName());
        ActivityController<RuningPayActivity> controller = Robolectric.buildActivity(RuningPayActivity.class, asked.intent).setup();
        Activity payType = controller.get();
        View root = payType.getWindow().getDecorView();
        tap(root, way);
        idle();
        tap(root, "确认支付");
        assertTrue(payType.isFinishing());
        controller.pause().stop().destroy();
        shadowOf(screen).receiveResult(asked.intent, shadowOf(payType).getResultCode(), shadowOf(payType).getResultIntent());
        return root;
    }

    /** An unpaid two-hour queue errand in Taiyuan of the logged-in user, made as HelpLineActivity makes it. */
    static String unpaidQueue() {
        JsonObject q = new JsonObject();
        q.addProperty("token", (String) SPUtil.getData(ImApplication.getContext(), "token", ""));
        q.addProperty("cityCode", "0351");
        q.addProperty("runType", "3");
        q.addProperty("lineLongTime", "2.0");
        DataResp quote = ApiEngine.getInstance().getApiService().getRunSettle(DeCodeUtil.encode(q.toString(), "22"), "22")
                .toBlocking().single();
        ErrandOrderResp resp = new Gson().fromJson(DeCodeUtil.decode(quote.getData(), quote.getMtd()), ErrandOrderResp.class);
        q.remove("runType");
        q.addProperty("orderType", "3");
        q.addProperty("orderNum", resp.getOrderNo());
        q.addProperty("sendAddress", "迎泽区五一广场");
        q.addProperty("sendPhone", "13900000001");
        q.addProperty("payMoney", String.valueOf(resp.getMoney()));
        assertEquals(1000, ApiEngine.getInstance().getApiService().goRunAliPay(DeCodeUtil.encode(q.toString(), "22"), "22")
                .toBlocking().single().getCode());
        return resp.getOrderNo();
    }

    /** Waits until the screen opens the errand order detail (passing the WeChat answer on to the app). */
    static String detailOpened(Activity screen) throws Exception {
        ShadowApplication app = shadowOf((Application) ImApplication.getContext());
        Intent[] detail = new Intent[1];
        until("the order detail", () -> {
            Intent newest = app.peekNextStartedActivity();
            String started = newest == null ? "" : newest.getComponent().getClassName();
            if (started.equals(WXPayEntryActivity.class.getName())) {
                Robolectric.buildActivity(WXPayEntryActivity.class, app.getNextStartedActivity()).setup();
            } else if (started.equals(RunOrderDetailActivity.class.getName())) {
                detail[0] = app.getNextStartedActivity();
            }
            return detail[0] != null;
        });
        assertTrue(screen.isFinishing());
        return detail[0].getStringExtra("orderNo");
    }

    /** TestWait.until, with the clock running on, so that the map's camera animations (a second) end. */
    static void until(String what, Callable<Boolean> condition) throws Exception {
        TestWait.until(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.call();
        });
    }

    /** The contacts app holds one person; a tap on the contacts button picks them. */
    static void pickContact(Activity screen, int button, String name, String phone) {
        ShadowContentResolver.registerProviderInternal(ContactsContract.AUTHORITY, new ContactsBook(name, phone));
        click(screen, button);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, asked.intent.getAction());
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, "1")));
    }

    /** Opens the time picker from the field and confirms the time it offers. */
    static void pickTime(Activity screen, int field) throws Exception {
        click(screen, field);
        TestWait.until("the time picker", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing());
        clickInDialog("确定");
    }

    /**
     * Opens the option picker from the field, taps on each wheel the item that many rows below the one
     * shown, and confirms.
     */
    static void pickOptions(Activity screen, int field, int... rowsDown) throws Exception {
        click(screen, field);
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        layout(picker);
        List<WheelView> wheels = new ArrayList<>();
        collectWheels(picker, wheels);
        for (int i = 0; i < rowsDown.length; i++) {
            WheelView w = wheels.get(i);
            float y = w.getHeight() / 2f + rowsDown[i] * w.getHeight() / 7f;
            long t = SystemClock.uptimeMillis();
            w.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w.getWidth() / 2f, y, 0));
            w.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, w.getWidth() / 2f, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        clickInDialog("确定");
    }

    private static void collectWheels(View v, List<WheelView> out) {
        if (v instanceof WheelView) {
            out.add((WheelView) v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectWheels(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** A tap on the view of the screen (the clickable view it lies in), then the moment before the next tap (ButterKnife lets one tap a frame through). */
    static void click(Activity screen, int id) {
        View v = screen.findViewById(id);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        idle();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void clickInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        tap(d.getWindow().getDecorView(), text);
    }

    static void layout(View v) {
        View root = v.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    /** The shown text view whose text is exactly text, or null. */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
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

    /** Taps the shown text: the first clickable view from it up to the root gets the click. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("not shown: " + text + " in " + texts(root), v);
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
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

    /** The device's contacts: one person with one phone number. */
    private static final class ContactsBook extends ContentProvider {
        private final String name;
        private final String phone;

        ContactsBook(String name, String phone) {
            this.name = name;
            this.phone = phone;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            if (uri.toString().startsWith(ContactsContract.CommonDataKinds.Phone.CONTENT_URI.toString())) {
                MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                c.addRow(new Object[]{phone});
                return c;
            }
            MatrixCursor c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME});
            c.addRow(new Object[]{"1", name});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
