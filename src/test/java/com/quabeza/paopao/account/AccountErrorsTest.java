/*
 * Checks the refusals the account screens give for bad, unknown or missing input, and for a token
 * the server does not know, using the Accounts helpers against the shared server state. Most cases
 * end by reading that state (a user's password, its address list, the feedback count) or the
 * SMSSDK log to show nothing reached the server. Login state is set directly in preferences
 * through SPUtil, as the login screen would leave it.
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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.personal.address.EditAddressActivity;
import com.quabeza.paopao.ui.personal.address.MyAddressActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.password.ChangePWActivity;
import com.quabeza.paopao.ui.personal.password.ForgetPwActivity;
import com.quabeza.paopao.ui.personal.register.RegisterActivity;
import com.quabeza.paopao.ui.personal.setting.FeedbackActivity;
import com.quabeza.paopao.ui.personal.setting.SettingActivity;
import com.quabeza.paopao.ui.personal.transaction.TransDetailsActivity;
import com.quabeza.paopao.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** The checks the account screens make before and after asking the server. */
@RunWith(RobolectricTestRunner.class)
public class AccountErrorsTest {

    @Test
    public void registerRefusesAKnownPhoneAndForgetAnUnknownOne() throws Exception {
        // Registered directly on the server state, so the phone is already known when the screen
        // asks for a code.
        ServerState.User user = SERVER.state.register(Accounts.newPhone(), "secret");
        RegisterActivity register = open(RegisterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), RegisterActivity.class).setFlags(1));
        type(register, R.id.et_forget_phone, user.phone);
        click(register, R.id.btn_captcha);
        // A code request for a registered phone must end in this toast.
        waitToast("该手机号已注册");

        ForgetPwActivity forget = open(ForgetPwActivity.class);
        String unknown = Accounts.newPhone();
        type(forget, R.id.et_forget_phone, unknown);
        click(forget, R.id.btn_captcha);
        waitToast("该手机号尚未注册");
        // Accounts.smsCode reads codes from the SMSSDK log tag, so an empty log shows no code was
        // sent for the unknown phone.
        assertTrue(ShadowLog.getLogsForTag("SMSSDK").isEmpty());
    }

    @Test
    public void emptyOrMismatchedFieldsAreRefused() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        // A 7-digit phone leaves the login button disabled, and so does an 11-digit phone with a
        // 5-character password.
        type(login, R.id.et_login_phone, "1381234");
        type(login, R.id.et_login_password, "secret1");
        assertFalse(login.findViewById(R.id.btn_login_login).isEnabled());
        type(login, R.id.et_login_phone, "13812345678");
        type(login, R.id.et_login_password, "12345");
        assertFalse(login.findViewById(R.id.btn_login_login).isEnabled());

        // loggedIn() registers a fresh phone, stores the server's token and sets FirstLogin to
        // false.
        ServerState.User user = Accounts.loggedIn("first1");
        ChangePWActivity change = open(ChangePWActivity.class);
        // Submitting the empty form must be refused with a toast before anything is sent.
        click(change, R.id.btn_finish);
        waitToast("请输入密码");
        type(change, R.id.et_oldPassword, "first1");
        type(change, R.id.et_newPassword, "second2");
        // The confirmation differs from the new password, so the screen refuses, and the
        // server-side password stays "first1".
        type(change, R.id.et_newPassword2, "second3");
        click(change, R.id.btn_finish);
        waitToast("两次密码输入不正确，请重新输入");
        assertEquals("first1", user.password);

        EditAddressActivity edit = open(EditAddressActivity.class);
        // An empty form is refused over the name, and a 7-digit phone over the number; the server
        // still holds no address.
        click(edit, R.id.btn_save_adress);
        waitToast("请填写收货人姓名");
        type(edit, R.id.ed_userName, "张三");
        type(edit, R.id.ed_userPhone, "1391234");
        click(edit, R.id.btn_save_adress);
        waitToast("请填写正确的收货人手机号");
        assertTrue(user.addresses.isEmpty());
    }

    @Test
    public void anUnknownTokenSendsBackToLogin() throws Exception {
        // The server never issued this token, while FirstLogin false makes the app treat the
        // device as logged in.
        SPUtil.saveData(RuntimeEnvironment.getApplication(), "token", "expired-token");
        SPUtil.saveData(RuntimeEnvironment.getApplication(), "FirstLogin", false);
        MineTest.mineTab();
        // The server's rejection of the token must raise a dialog; its positive button must start
        // LoginActivity.
        TestWait.until("asked to log in again", () -> dialog() != null && dialog().isShowing());
        press(DialogInterface.BUTTON_POSITIVE);
        started(LoginActivity.class);

        // Opened with the rejected token, the address and transaction screens each start
        // LoginActivity and finish themselves.
        MyAddressActivity addresses = open(MyAddressActivity.class);
        started(LoginActivity.class);
        assertTrue(addresses.isFinishing());
        TransDetailsActivity trades = open(TransDetailsActivity.class);
        started(LoginActivity.class);
        assertTrue(trades.isFinishing());
        // The count is read first, so an unchanged size afterwards shows the feedback was never
        // stored.
        int sent = SERVER.state.feedback.size();
        FeedbackActivity feedback = open(FeedbackActivity.class);
        type(feedback, R.id.et_feedbook, "意见");
        click(feedback, R.id.tv_feedback_commit);
        started(LoginActivity.class);
        assertEquals(sent, SERVER.state.feedback.size());
    }

    @Test
    public void loggedOutSettingsHideLogoutAndAskToLogIn() throws Exception {
        // With FirstLogin true the logout item is GONE, and both the feedback and the
        // personal-detail items show a dialog whose positive button starts LoginActivity.
        SPUtil.saveData(RuntimeEnvironment.getApplication(), "FirstLogin", true); // as the first-run guide leaves it
        SettingActivity settings = open(SettingActivity.class);
        assertEquals(View.GONE, settings.findViewById(R.id.setting_item_logout).getVisibility());
        click(settings, R.id.setting_item_feedback);
        press(DialogInterface.BUTTON_POSITIVE);
        started(LoginActivity.class);
        click(settings, R.id.setting_item_personal_detail);
        press(DialogInterface.BUTTON_POSITIVE);
        started(LoginActivity.class);
    }
}
