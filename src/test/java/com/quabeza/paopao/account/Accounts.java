package com.quabeza.paopao.account;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quabeza.paopao.TestServer;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.server.StubServer;
import com.quabeza.paopao.utils.SPUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** What the account tests share: the server stand-in, fresh phones, a logged-in device, typing and clicking. */
final class Accounts {
    static final StubServer SERVER = TestServer.ensureStarted();
    private static final AtomicInteger PHONES = new AtomicInteger();

    private Accounts() {
    }

    static String newPhone() {
        return String.format("138%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100000000L);
    }

    /** A user registered on the server and logged in on the device, as the login screen leaves it. */
    static ServerState.User loggedIn(String password) {
        ServerState.User u = SERVER.state.register(newPhone(), password);
        SPUtil.saveData(RuntimeEnvironment.getApplication(), "token", SERVER.state.login(u));
        SPUtil.saveData(RuntimeEnvironment.getApplication(), "FirstLogin", false);
        return u;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** The next screen the app starts, which must be of this class. */
    static Intent started(Class<?> screen) throws Exception {
        Intent i = next(screen.getSimpleName());
        if (i.getComponent() == null || !screen.getName().equals(i.getComponent().getClassName())) {
            throw new AssertionError("expected " + screen.getSimpleName() + " to be started, got " + i);
        }
        return i;
    }

    /** The next intent the app starts an activity with, which must have this action. */
    static Intent started(String action) throws Exception {
        Intent i = next(action);
        if (!action.equals(i.getAction())) {
            throw new AssertionError("expected " + action + " to be started, got " + i);
        }
        return i;
    }

    private static Intent next(String what) throws Exception {
        TestWait.until(what + " started",
                () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** A click, then the main looper runs (ButterKnife takes the next click only after that). */
    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** The row at position of a list, laid out as on a phone screen. */
    static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Activity a, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The dialog shown last when it is one of the app's (support) AlertDialogs, else null (e.g. a progress HUD). */
    static AlertDialog dialog() {
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof AlertDialog ? (AlertDialog) d : null;
    }

    static void press(int button) {
        dialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    static void waitToast(String text) throws Exception {
        TestWait.until("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The last code the SMS stand-in sent to this phone. */
    static String smsCode(String phone) throws Exception {
        TestWait.until("SMS to " + phone, () -> lastSms(phone) != null);
        return lastSms(phone);
    }

    private static String lastSms(String phone) {
        String code = null;
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("SMSSDK");
        for (ShadowLog.LogItem item : logs) {
            if (item.msg.contains(phone + ": ")) {
                code = item.msg.substring(item.msg.lastIndexOf(' ') + 1);
            }
        }
        return code;
    }
}
