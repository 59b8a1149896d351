/*
 * Drives the older layout's login screens under Robolectric against the shared stub server SERVER,
 * then checks both what the screens show and what the server holds. Every test reaches the SMS
 * login through openLogin(), which builds the home activity that close() later pauses, stops and
 * destroys. Started activities are only recorded by Robolectric, so each next screen is rebuilt
 * from the intent its caller recorded. Server checks use assertSame, so the token the app stored
 * must map to the very user object the server keeps for the phone.
 */
package com.quabeza.paopao.older.account;

import static com.quabeza.paopao.older.account.Older.SERVER;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.app.ImApplication;
import com.quabeza.paopao.constant.AppConstants;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.activity.MainActivity;
import com.quabeza.paopao.ui.activity.RegisterActivity;
import com.quabeza.paopao.ui.activity.WeChatBindPhoneActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.setting.SettingActivity;
import com.quabeza.paopao.utils.Constants;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.wxapi.WXEntryActivity;
import com.quabeza.paopao.older.orders.Orders;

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

/** The older layout's login: SMS code and WeChat (binding a phone), from the older home's "mine" tab. */
@RunWith(RobolectricTestRunner.class)
public class OlderLoginTest {
    /**
     * Set by openLogin(); close() assumes every test has called it.
     */
    private ActivityController<MainActivity> home;

    /**
     * Runs after each test so the home activity does not outlive it.
     */
    @After
    public void close() {
        // Drains work still posted to the main looper while the activity is alive, before the
        // controller tears it down.
        ShadowLooper.idleMainLooper();
        home.pause().stop().destroy();
    }

    /** Nobody is logged in: "登录/注册" on the mine tab opens the SMS login. */
    private RegisterActivity openLogin() throws Exception {
        // setup() takes the activity through create, start and resume, so its views are laid out
        // and clickable.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        home.get().findViewById(R.id.radio_mine).performClick();
        View root = home.get().getWindow().getDecorView();
        // The mine tab fills in after the click, so the test polls for the prompt instead of
        // tapping at once.
        TestWait.until("the login prompt", () -> Orders.shows(root, "登录/注册"));
        Orders.tap(root, "登录/注册");
        // The home only recorded the start; building RegisterActivity from that same intent gives
        // it whatever extras the home passed.
        return Robolectric.buildActivity(RegisterActivity.class, shadowOf(home.get()).getNextStartedActivity()).setup().get();
    }

    /**
     * Sets the text directly, as a keyboard would leave it, without focus or key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Clicks like a user: the button must be enabled first, then the main looper is idled so any
     * work the click posted has run.
     */
    private static void click(Activity a, int id) {
        // Looked up on the given activity, so the id must belong to its layout.
        View v = a.findViewById(id);
        // performClick runs the listener even on a disabled view, so this check keeps the test to
        // buttons a user could press; the entry name tells which one failed.
        assertTrue("enabled: " + a.getResources().getResourceEntryName(id), v.isEnabled());
        v.performClick();
        // Without this, toasts or screen changes posted by the click would not exist yet when the
        // caller asserts.
        ShadowLooper.idleMainLooper();
    }

    /** Types the phone, asks for a code and types the code the SMS brought. */
    private static void smsCode(Activity a, String phone) throws Exception {
        // The phone goes in first, since the code request reads it from this field.
        type(a, R.id.et_forget_phone, phone);
        // Requesting the code comes before reading it back on the next line, which fetches the
        // code for this phone.
        click(a, R.id.btn_captcha);
        // Types the code Older.smsCode gives for the phone, which is the one the request above
        // asked for.
        type(a, R.id.et_forget_captcha, Older.smsCode(phone));
    }

    /** WeChat's answer as it reaches the screen (what WXEntryActivity broadcasts): 0 agreed, with the code. */
    private static void weChatAgrees(String code) {
        // Delivers the same intent a finished WeChat authorisation produces: LOGIN_ACTION with
        // result 0 and the code, to any receiver registered on the application's
        // LocalBroadcastManager.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(new Intent(Constants.LOGIN_ACTION).putExtra("result", 0).putExtra("code", code));
        // Local broadcasts reach receivers through the main looper, so idling it is what makes the
        // screen handle the answer.
        ShadowLooper.idleMainLooper();
    }

    /**
     * The SMS path with a phone the server has never seen: the login creates the account.
     */
    @Test
    public void smsCodeLogsInANewPhoneAndTheMineTabShowsIt() throws Exception {
        RegisterActivity login = openLogin();
        // A fresh phone, so the server has no user for it before the login.
        String phone = Older.newPhone();
        smsCode(login, phone);
        // btn_forget_next is the submit button of this screen.
        click(login, R.id.btn_forget_next);
        // The screen finishes itself once the login succeeds.
        TestWait.until("the login", login::isFinishing);

        // A user now exists for the phone, created by the SMS login itself.
        ServerState.User u = SERVER.state.userByPhone(phone);
        assertNotNull("a new account for the phone", u);
        // The token the app stored must resolve to that same user object on the server.
        assertSame(u, SERVER.state.userByToken(ImApplication.getToken()));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        // The home activity is still alive under the finished login screen, so its mine tab must
        // refresh to the new member.
        View root = home.get().getWindow().getDecorView();
        TestWait.until("the member on the mine tab", () -> Orders.shows(root, u.nickname));
        // Push binding is checked only when the app holds a registration id; with none there is
        // nothing to compare.
        if (!AppConstants.registrationId.isEmpty()) {
            TestWait.until("the push binding", () -> AppConstants.registrationId.equals(u.registrationId));
        }
    }

    /**
     * First WeChat login needs a bound phone; the second one with the same WeChat id must go
     * straight in.
     */
    @Test
    public void weChatLoginBindsAPhoneOnceAndThenLogsInDirectly() throws Exception {
        // The login screen's WeChat image starts the authorisation.
        RegisterActivity login = openLogin();
        login.findViewById(R.id.img_wechat_login).performClick();
        ShadowLooper.idleMainLooper();
        // the WeChat stand-in answers "cancelled" through the app's own WXEntryActivity
        Intent answer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The authorisation answers by starting the app's own WXEntryActivity, which is what
        // receives the result.
        assertEquals(WXEntryActivity.class.getName(), answer.getComponent().getClassName());
        // create() alone runs the entry activity's handling of the answer; no resume is needed.
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        ShadowLooper.idleMainLooper();
        // A cancelled answer only shows a toast; the login screen stays open for the next try.
        assertEquals("用户取消登录", ShadowToast.getTextOfLatestToast());

        // This id is bound to no account yet, so the login must ask for a phone.
        weChatAgrees("wx-older-1");
        // The login screen finishes as it hands over to the bind screen.
        TestWait.until("the bind-phone screen", () -> login.isFinishing());
        Intent bindIntent = shadowOf(login).getNextStartedActivity();
        assertEquals(WeChatBindPhoneActivity.class.getName(), bindIntent.getComponent().getClassName());
        // Built from the intent the login screen recorded, so it receives the WeChat data passed
        // along.
        WeChatBindPhoneActivity bind = Robolectric.buildActivity(WeChatBindPhoneActivity.class, bindIntent).setup().get();
        // Registered only now, after the bind screen opened, to prove the binding attaches the
        // WeChat id to an existing account instead of creating one.
        ServerState.User known = SERVER.state.register(Older.newPhone(), "secret1");
        smsCode(bind, known.phone);
        // The bind screen submits with its login button.
        click(bind, R.id.login);
        TestWait.until("the binding", bind::isFinishing);
        // The server stored the WeChat id on the existing account.
        assertEquals("wx-older-1", known.wechatOpenId);
        assertSame(known, SERVER.state.userByToken(ImApplication.getToken()));

        // Clearing the stored token logs the device out, so the next WeChat answer must log in
        // from nothing.
        SPUtil.saveData(ImApplication.getContext(), "token", "");
        // Built with no intent, as a fresh login screen.
        RegisterActivity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // The same WeChat id as before, now bound to the known account.
        weChatAgrees("wx-older-1");
        TestWait.until("the direct login", again::isFinishing);
        assertSame(known, SERVER.state.userByToken(ImApplication.getToken()));
        // No bind screen this time: the screen finished without starting any activity.
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }

    /**
     * Password login and logout, each on its own screen, with the mine tab of the still-open home
     * following both.
     */
    @Test
    public void passwordLoginAndLogoutAreTheProgramsScreensAndTheMineTabFollows() throws Exception {
        // The account must exist before the password login, with the password typed below.
        ServerState.User u = SERVER.state.register(Older.newPhone(), "secret1");
        RegisterActivity sms = openLogin();
        // The SMS screen's "密码登录" link opens the password screen.
        Orders.tap(sms.getWindow().getDecorView(), "密码登录");
        Intent next = shadowOf(sms).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        type(login, R.id.et_login_phone, u.phone);
        type(login, R.id.et_login_password, "secret1");
        // click() also asserts the login button is enabled once both fields are filled.
        click(login, R.id.btn_login_login);
        // The home behind the login screens is where the result must show.
        View root = home.get().getWindow().getDecorView();
        TestWait.until("the member on the mine tab", () -> Orders.shows(root, u.nickname));

        // The settings gear sits on the mine tab the login left showing.
        home.get().findViewById(R.id.icon_setting).performClick();
        Intent settingsIntent = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), settingsIntent.getComponent().getClassName());
        // Built from the recorded intent, as the home would have started it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, settingsIntent).setup().get();
        // Logout asks for confirmation first; the positive button of the newest dialog confirms
        // it.
        settings.findViewById(R.id.setting_item_logout).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.support.v7.app.AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets the confirmed logout run its posted work.
        ShadowLooper.idleMainLooper();
        // The mine tab goes back to the login prompt.
        TestWait.until("the login prompt on the mine tab", () -> Orders.shows(root, "登录/注册"));
        // Logout leaves an empty token, not a null one.
        assertEquals("", ImApplication.getToken());
    }

    // ------------------------------------------------------------------ rules and error paths

    @Test
    public void aWrongCodeIsRefusedAndTheRightOneStillLogsIn() throws Exception {
        // A wrong code leaves nothing behind on the server, and the right code still works
        // afterwards on the same screen.
        RegisterActivity login = openLogin();
        String phone = Older.newPhone();
        smsCode(login, phone);
        // Keeps the real code typed by smsCode to reuse below.
        String code = ((EditText) login.findViewById(R.id.et_forget_captcha)).getText().toString();
        // Picks a code that cannot match: if the real one is "000000" it types "111111", else
        // "000000".
        type(login, R.id.et_forget_captcha, code.equals("000000") ? "111111" : "000000");
        click(login, R.id.btn_forget_next);
        // The refusal appears only as a toast after the request returns, so the test polls for it.
        TestWait.until("the refusal", () -> "验证码错误或已失效".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open for another try.
        assertFalse(login.isFinishing());
        // No account was created for the phone by the failed attempt.
        assertEquals(null, SERVER.state.userByPhone(phone));

        // The real code is still accepted after one wrong try.
        type(login, R.id.et_forget_captcha, code);
        click(login, R.id.btn_forget_next);
        TestWait.until("the login", login::isFinishing);
        // The account exists only now, and the stored token belongs to it.
        assertSame(SERVER.state.userByPhone(phone), SERVER.state.userByToken(ImApplication.getToken()));
    }

    /**
     * A phone already bound to another WeChat id cannot take a second one.
     */
    @Test
    public void aPhoneBoundToAnotherWeChatIsRefused() throws Exception {
        // The taken phone's account exists on the server before the login starts.
        ServerState.User taken = SERVER.state.register(Older.newPhone(), "secret1");
        // Binding is set directly on the server user, as if another WeChat account had claimed it.
        taken.wechatOpenId = "wx-someone-else";
        RegisterActivity login = openLogin();
        // A WeChat id bound to nothing, so the login goes to the bind screen.
        weChatAgrees("wx-older-2");
        TestWait.until("the bind-phone screen", login::isFinishing);
        // The bind screen is built from the intent the finished login screen recorded.
        WeChatBindPhoneActivity bind = Robolectric.buildActivity(WeChatBindPhoneActivity.class,
                shadowOf(login).getNextStartedActivity()).setup().get();
        // The SMS code for the taken phone is valid; only the binding rule refuses it.
        smsCode(bind, taken.phone);
        click(bind, R.id.login);
        // The refusal shows only as a toast once the server answers.
        TestWait.until("the refusal", () -> "该手机号已与其他微信绑定".equals(ShadowToast.getTextOfLatestToast()));
        // The bind screen stays open after the refusal.
        assertFalse(bind.isFinishing());
        // The existing binding is left as it was.
        assertEquals("wx-someone-else", taken.wechatOpenId);
    }
}
