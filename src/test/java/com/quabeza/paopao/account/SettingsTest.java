/*
 * Runs the settings screen and what it leads to: the push switch, cache size and clearing, logging
 * out, the update check and download, the about page, and feedback. The tests read and change the
 * app cache directory, shared preferences through SPUtil, JPush state and server state. The update
 * test controls what the check offers through the paopao.version and paopao.apk system properties.
 * It clears them in finally so later tests see no update.
 */
package com.quabeza.paopao.account;

import static com.quabeza.paopao.account.Accounts.SERVER;
import static com.quabeza.paopao.account.Accounts.click;
import static com.quabeza.paopao.account.Accounts.dialog;
import static com.quabeza.paopao.account.Accounts.open;
import static com.quabeza.paopao.account.Accounts.press;
import static com.quabeza.paopao.account.Accounts.started;
import static com.quabeza.paopao.account.Accounts.type;
import static com.quabeza.paopao.account.Accounts.waitToast;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.SwitchCompat;
import android.widget.TextView;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.event.LoginEvent;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.common.activity.AboutActivity;
import com.quabeza.paopao.ui.personal.setting.FeedbackActivity;
import com.quabeza.paopao.ui.personal.setting.SettingActivity;
import com.quabeza.paopao.utils.SPUtil;

import cn.jpush.android.api.JPushInterface;

import java.io.File;
import java.nio.file.Files;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Settings: push switch, cache, log out, update, about, feedback. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * A local text reader, used instead of Accounts.text.
     */
    private static String text(SettingActivity s, int id) {
        return ((TextView) s.findViewById(id)).getText().toString();
    }

    @Test
    public void switchesPushOffAndClearsTheCache() throws Exception {
        Accounts.loggedIn("secret");
        // Creates a 3 KB file in a subfolder of the cache dir. 3 * 1024 bytes shows as 3.00KB, so
        // the size counts nested files and divides by 1024.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "pictures/a.jpg");
        cached.getParentFile().mkdirs();
        Files.write(cached.toPath(), new byte[3 * 1024]);
        SettingActivity settings = open(SettingActivity.class);
        assertEquals("3.00KB", text(settings, R.id.tv_setting_cache));

        ((SwitchCompat) settings.findViewById(R.id.sc_message)).setChecked(false);
        // Unchecking the switch stops JPush at once, and checking it again resumes it.
        assertTrue(JPushInterface.isPushStopped(settings));
        ((SwitchCompat) settings.findViewById(R.id.sc_message)).setChecked(true);
        assertFalse(JPushInterface.isPushStopped(settings));

        click(settings, R.id.tv_clean_cache);
        // After clearing, the empty cache shows as 0K and the file is gone.
        assertEquals("0K", text(settings, R.id.tv_setting_cache));
        assertFalse(cached.exists());
    }

    @Test
    public void logsOutAndUnbindsThePushId() throws Exception {
        ServerState.User user = Accounts.loggedIn("secret");
        // The user starts bound to this device's registration id, so logging out has something to
        // unbind.
        user.registrationId = JPushInterface.getRegistrationID(RuntimeEnvironment.getApplication());
        FragmentActivity mine = MineTest.mineTab();
        TestWait.until("user shown", () -> user.nickname.equals(MineTest.userName(mine)));
        click(mine, R.id.iv_personal_setting);
        SettingActivity settings = open(SettingActivity.class, started(SettingActivity.class));

        click(settings, R.id.setting_item_logout);
        press(DialogInterface.BUTTON_POSITIVE);
        waitToast("退出成功");
        assertTrue(settings.isFinishing());
        // Logout sets FirstLogin to true, empties the token and leaves a sticky LoginEvent saying
        // logged out. The Mine tab shows the placeholder name without any wait.
        assertEquals(true, SPUtil.getData(settings, "FirstLogin", false));
        assertEquals("", SPUtil.getData(settings, "token", ""));
        assertFalse(EventBus.getDefault().getStickyEvent(LoginEvent.class).isLogin());
        assertEquals("会员请登录", MineTest.userName(mine));
        // The server-side unbind completes after the screen finishes, hence the wait.
        TestWait.until("push id unbound", () -> user.registrationId == null);
    }

    @Test
    public void checksForAnUpdateAndDownloadsIt() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        // With neither property set, the check reports that the app is already up to date.
        click(settings, R.id.setting_item_checkupdata);
        waitToast("已是最新版本");

        File apk = File.createTempFile("delivery", ".apk");
        Files.write(apk.toPath(), "new version".getBytes("UTF-8"));
        // Version 2 plus a path to a temporary APK make the check offer an update whose download
        // is that file's bytes.
        System.setProperty("paopao.version", "2");
        System.setProperty("paopao.apk", apk.getPath());
        try {
            click(settings, R.id.setting_item_checkupdata);
            TestWait.until("update offered", () -> dialog() != null && dialog().isShowing());
            press(DialogInterface.BUTTON_POSITIVE);
            // Accepting the offer starts an ACTION_VIEW install Intent with the APK MIME type and
            // closes the dialog. It also leaves a byte-identical copy named lundao.apk in the
            // cache dir.
            Intent install = started(Intent.ACTION_VIEW);
            assertEquals("application/vnd.android.package-archive", install.getType());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            File saved = new File(settings.getCacheDir(), "lundao.apk");
            assertArrayEquals(Files.readAllBytes(apk.toPath()), Files.readAllBytes(saved.toPath()));
        } finally {
            // The properties are cleared in finally, so a failed assertion does not leave an
            // update on offer for other tests.
            System.clearProperty("paopao.version");
            System.clearProperty("paopao.apk");
        }
    }

    @Test
    public void showsAboutAndDialsTheNumbers() throws Exception {
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.setting_item_about);
        AboutActivity about = open(AboutActivity.class, started(AboutActivity.class));
        assertEquals("轮到专送v1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        click(about, R.id.tv_phone_taiyuan);
        Intent dial = started(Intent.ACTION_DIAL);
        // The dial Intent's tel: URI is built from the number shown on the about page.
        assertEquals("tel:" + ((TextView) about.findViewById(R.id.tv_phone_taiyuan)).getText(), dial.getDataString());
    }

    @Test
    public void sendsFeedback() throws Exception {
        Accounts.loggedIn("secret");
        SettingActivity settings = open(SettingActivity.class);
        click(settings, R.id.setting_item_feedback);
        FeedbackActivity feedback = open(FeedbackActivity.class, started(FeedbackActivity.class));

        // Submitting empty feedback is refused with a toast.
        click(feedback, R.id.tv_feedback_commit);
        waitToast("请输入您的意见或者建议！");
        type(feedback, R.id.et_feedbook, "配送很快，希望多些店");
        click(feedback, R.id.tv_feedback_commit);
        TestWait.until("thanks", () -> dialog() != null && dialog().isShowing());
        // The feedback text reaches server state by the time the thanks dialog shows. Confirming
        // that dialog finishes the screen.
        assertNotEquals(-1, SERVER.state.feedback.toString().indexOf("配送很快，希望多些店"));
        press(DialogInterface.BUTTON_POSITIVE);
        assertTrue(feedback.isFinishing());
    }
}
