/*
 * Evaluates finished takeout orders through the main screen against the shared stub server. A
 * helper opens the home screen and the order tab, taps "去评价" and builds the evaluation form from
 * the recorded intent. Another helper reaches my evaluations from the mine tab of the same home
 * screen. The home screen is kept in a field, so it is opened once per test and torn down after
 * it. A photo is fed in by answering the screen's activity result with registered bytes. A lost
 * connection is imitated by swapping the server's route for one that throws and putting it back
 * afterwards.
 */
package com.quabeza.paopao.older.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.server.CatalogState;
import com.quabeza.paopao.server.Route;
import com.quabeza.paopao.server.StubServer;
import com.quabeza.paopao.ui.activity.CommitEvaluateActivity;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.activity.MyEvaluateActivity;
import com.quabeza.paopao.older.orders.Orders;
import com.quabeza.paopao.app.ImApplication;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Commenting a finished order from the older order tab, and my evaluations (append, delete) from the mine tab. */
@RunWith(RobolectricTestRunner.class)
public class OlderEvaluateTest {
    /**
     * These bytes are served as the picked photo's content through the content resolver in
     * pickPhoto.
     */
    private static final byte[] PNG = Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", Base64.DEFAULT);
    /**
     * Set by openHome and reused by openMyEvaluations; the After method destroys it.
     */
    private ActivityController<MainActivity> home;

    @After
    public void close() {
        // Pending main-looper work is run before the home screen is destroyed.
        ShadowLooper.idleMainLooper();
        home.pause().stop().destroy();
    }

    private View openHome() {
        home = Robolectric.buildActivity(MainActivity.class).setup();
        return home.get().getWindow().getDecorView();
    }

    /** "去评价" on the older order tab opens the evaluation of the finished order, shown once its goods arrive. */
    private CommitEvaluateActivity openEvaluation(String orderNo) throws Exception {
        View root = openHome();
        home.get().findViewById(R.id.radio_order).performClick();
        TestWait.until("the finished order", () -> Orders.shows(root, "去评价"));
        Orders.tap(root, "去评价");
        // Robolectric records started activities instead of launching them, so the intent is taken
        // here, must carry this order's number, and the form is built from it.
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(orderNo, intent.getStringExtra("orderNo"));
        CommitEvaluateActivity form = Robolectric.buildActivity(CommitEvaluateActivity.class, intent).setup().get();
        // The form's goods list loads after setup; the form is only handed back once a dish from
        // the order is shown.
        TestWait.until("the order's goods", () -> Orders.shows(form.getWindow().getDecorView(), "拍黄瓜"));
        return form;
    }

    /** "我的评价" on the mine tab. */
    private MyEvaluateActivity openMyEvaluations() {
        // The home screen opened by openEvaluation is reused, so the recorded next-started intent
        // comes from the same activity.
        if (home == null) {
            openHome();
        }
        home.get().findViewById(R.id.radio_mine).performClick();
        // The tab switch is run through the looper so the mine page exists before its entry is
        // clicked.
        ShadowLooper.idleMainLooper();
        home.get().findViewById(R.id.layout_comment).performClick();
        return Robolectric.buildActivity(MyEvaluateActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
    }

    /** Picks a photo from the gallery through the screen's chooser, as the gallery app answers. */
    private static void pickPhoto(Activity a) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        a.findViewById(R.id.iv_addPic).performClick();
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The chooser's first entry is clicked, after which the screen starts an activity for a
        // result.
        choices.performItemClick(choices.getAdapter().getView(0, null, choices), 0, 0);
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/7");
        // The content URI is registered with the PNG bytes so that reading the picked photo yields
        // an image.
        shadowOf(a.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(PNG));
        // The result is handed back as RESULT_OK with the URI as its data, then the looper is
        // idled so the screen handles it.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(photo));
        ShadowLooper.idleMainLooper();
    }

    /** Has the server drop every connection to the path, as a lost network does; returns the route to put back. */
    @SuppressWarnings("unchecked")
    private static Route dropConnections(String path) throws Exception {
        // The route map is private, so reflection reads it to keep the handler currently set for
        // the path.
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        Route kept = ((Map<String, Route>) routes.get(Older.SERVER)).get(path);
        // Each call to the path now throws, and the server drops the connection.
        Older.SERVER.route(path, call -> {
            throw new Error("connection dropped");
        });
        // The caller must put this route back with SERVER.route, since SERVER is static and later
        // tests in the JVM share it.
        return kept;
    }

    private static CatalogState catalog() {
        return CatalogState.of(Older.SERVER);
    }

    @Test
    public void aFinishedOrderIsEvaluatedWithPraiseAndAPhoto() throws Exception {
        Older.login();
        // Creates an order for the logged-in token and returns its number; every test here uses
        // the same arguments.
        String orderNo = Orders.takeout(ImApplication.getToken(), 22, 30, 31, 32, 33);
        CommitEvaluateActivity form = openEvaluation(orderNo);
        View root = form.getWindow().getDecorView();
        assertTrue(Orders.shows(root, "西红柿鸡蛋刀削面"));
        RecyclerView goods = form.findViewById(R.id.recyleview);
        // The praise button of the first goods row is clicked.
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_zan).performClick();
        Orders.tap(root, "满意");
        ((EditText) form.findViewById(R.id.ed_content)).setText("面很筋道，送得也快");
        pickPhoto(form);
        Orders.tap(root, "提交评价");
        TestWait.until("the evaluation sent", form::isFinishing);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        // Once evaluated, the order's status reads "40"; after a failed submission it stays "33",
        // as the last test checks.
        assertEquals("40", catalog().order(orderNo).get("status").getAsString());

        MyEvaluateActivity mine = openMyEvaluations();
        View list = mine.getWindow().getDecorView();
        TestWait.until("my evaluation", () -> Orders.shows(list, "面很筋道，送得也快"));
        // containsAll ignores the order in which the row's texts are found.
        assertTrue(Orders.texts(list).containsAll(java.util.Arrays.asList("老太原刀削面", "配送|满意", "西红柿鸡蛋刀削面", "1")));
        // The uploaded photo is kept by the server under talk/<orderNo>.jpg.
        byte[] photo = Older.SERVER.state.image("talk/" + orderNo + ".jpg");
        assertTrue("the photo is kept", photo != null && photo.length > 0);

        Orders.tap(list, "追加评价");
        AlertDialog append = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) append.findViewById(R.id.editText)).setText("第二次点也不错");
        append.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestWait.until("the follow-up", () -> Orders.shows(list, "第二次点也不错"));
        // Once a follow-up is added, the row loses its append button.
        assertFalse("one follow-up only", Orders.shows(list, "追加评价"));

        Orders.tap(list, "删除");
        // The deletion is only known once its toast shows, so the toast is polled.
        TestWait.until("the deletion", () -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Orders.shows(list, "面很筋道，送得也快"));
        // The list is opened afresh to check that the server no longer returns the evaluation.
        View again = openMyEvaluations().getWindow().getDecorView();
        TestWait.until("no evaluation left", () -> Orders.shows(again, "亲，你还没有评价过哦~"));
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void anOrderIsEvaluatedOnceAndAnEmptyFollowUpIsRefused() throws Exception {
        Older.login();
        String orderNo = Orders.takeout(ImApplication.getToken(), 22, 30, 31, 32, 33);
        CommitEvaluateActivity form = openEvaluation(orderNo);
        View root = form.getWindow().getDecorView();
        Orders.tap(root, "提交评价");
        TestWait.until("the evaluation sent", form::isFinishing);

        // A second form built from the same intent is refused, because the order is already
        // evaluated.
        Robolectric.buildActivity(CommitEvaluateActivity.class, form.getIntent()).setup();
        TestWait.until("the refusal", () -> "该订单不能评价".equals(ShadowToast.getTextOfLatestToast()));

        View list = openMyEvaluations().getWindow().getDecorView();
        TestWait.until("my evaluation", () -> Orders.shows(list, "老太原刀削面"));
        Orders.tap(list, "追加评价");
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestWait.until("the refusal", () -> "请填写追加的评价".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the append button is still there.
        assertTrue(Orders.shows(list, "追加评价"));
    }

    @Test
    public void aLostConnectionEndsTheWaitWithAFailure() throws Exception {
        Older.login();
        String orderNo = Orders.takeout(ImApplication.getToken(), 22, 30, 31, 32, 33);
        CommitEvaluateActivity form = openEvaluation(orderNo);
        View root = form.getWindow().getDecorView();
        String path = "/uicp/qa/selfComment/addComment";
        Route kept = dropConnections(path);
        try {
            Orders.tap(root, "提交评价");
            // The dropped connection ends the wait with a failure toast carrying code 0.
            TestWait.until("the failure", () -> "评价失败(0)".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // The route is put back even when the wait fails, so other tests on the shared server
            // are not left without it.
            Older.SERVER.route(path, kept);
        }
        // After the failed submission, the order's status is still "33".
        assertEquals("not evaluated", "33", catalog().order(orderNo).get("status").getAsString());
    }
}
