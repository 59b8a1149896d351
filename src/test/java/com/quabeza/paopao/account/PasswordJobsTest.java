/*
 * Runs the SMS-code account flows: registering a new phone, resetting a forgotten password, and
 * changing the password from the profile. Each flow types into the screens with Accounts.type and
 * reads the server-issued code through smsCode. It then checks the resulting password and token in
 * server state and SPUtil. RegisterActivity and ForgetPwActivity both pass the verified phone on
 * to PasswordActivity, which sets the password and finishes.
 */
package com.quabeza.paopao.account;

import static com.quabeza.paopao.account.Accounts.SERVER;
import static com.quabeza.paopao.account.Accounts.click;
import static com.quabeza.paopao.account.Accounts.open;
import static com.quabeza.paopao.account.Accounts.smsCode;
import static com.quabeza.paopao.account.Accounts.started;
import static com.quabeza.paopao.account.Accounts.type;
import static com.quabeza.paopao.account.Accounts.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.common.main.MainActivity;
import com.quabeza.paopao.ui.personal.info.PersonInfoActivity;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.password.ChangePWActivity;
import com.quabeza.paopao.ui.personal.password.ForgetPwActivity;
import com.quabeza.paopao.ui.personal.register.PasswordActivity;
import com.quabeza.paopao.ui.personal.register.RegisterActivity;
import com.quabeza.paopao.utils.SPUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register with an SMS code, forgotten password, change password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordJobsTest {

    @Test
    public void registersWithSmsCodeAndSetsPassword() throws Exception {
        String phone = Accounts.newPhone();
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_registe);
        RegisterActivity register = open(RegisterActivity.class, started(RegisterActivity.class));
        // RegisterActivity also serves WeChat phone binding, so its title shows which mode this
        // is.
        assertEquals("注册", ((android.widget.TextView) register.findViewById(R.id.tv_title)).getText().toString());

        type(register, R.id.et_forget_phone, phone);
        // Pressing the captcha button makes the server issue the code that smsCode reads back for
        // this phone.
        click(register, R.id.btn_captcha);
        String code = smsCode(phone);
        type(register, R.id.et_forget_captcha, code);
        click(register, R.id.btn_forget_next);
        Intent toPassword = started(PasswordActivity.class);
        // The verified phone travels to PasswordActivity as the phoneNumber extra.
        assertEquals(phone, toPassword.getStringExtra("phoneNumber"));

        PasswordActivity password = open(PasswordActivity.class, toPassword);
        type(password, R.id.et_password, "newpass1");
        type(password, R.id.et_new_password, "newpass2");
        click(password, R.id.btn_register);
        // Two different entries give a toast and leave the screen open, so only the confirmation
        // field is retyped.
        waitToast("两次密码输入不一致，请重新输入");
        type(password, R.id.et_new_password, "newpass1");
        click(password, R.id.btn_register);
        TestWait.until("registered", password::isFinishing);
        // A successful registration starts MainActivity, stores newpass1 on the server, and saves
        // a token that belongs to the new user.
        started(MainActivity.class);
        ServerState.User user = SERVER.state.userByPhone(phone);
        assertEquals("newpass1", user.password);
        assertEquals(user, SERVER.state.userByToken((String) SPUtil.getData(password, "token", "")));
    }

    @Test
    public void forgottenPasswordIsSetAgainAfterSmsCode() throws Exception {
        // The user is created directly in server state with a known old password.
        ServerState.User user = SERVER.state.register(Accounts.newPhone(), "oldpass");
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.tv_login_forget_password);
        ForgetPwActivity forget = open(ForgetPwActivity.class, started(ForgetPwActivity.class));

        type(forget, R.id.et_forget_phone, user.phone);
        click(forget, R.id.btn_captcha);
        String code = smsCode(user.phone);
        // Picks a code certain to differ from the real one: 1111 when the real code is 0000,
        // otherwise 0000.
        type(forget, R.id.et_forget_captcha, code.equals("0000") ? "1111" : "0000");
        click(forget, R.id.btn_forget_next);
        waitToast("需要校验的验证码错误");
        type(forget, R.id.et_forget_captcha, code);
        click(forget, R.id.btn_forget_next);

        PasswordActivity password = open(PasswordActivity.class, started(PasswordActivity.class));
        type(password, R.id.et_password, "again123");
        type(password, R.id.et_new_password, "again123");
        click(password, R.id.btn_register);
        // After the reset the user is also logged in, since the saved token resolves to the same
        // user.
        waitToast("修改成功");
        assertEquals("again123", user.password);
        assertEquals(user, SERVER.state.userByToken((String) SPUtil.getData(password, "token", "")));
    }

    @Test
    public void changesPasswordFromTheProfile() throws Exception {
        ServerState.User user = Accounts.loggedIn("first1");
        PersonInfoActivity profile = open(PersonInfoActivity.class);
        click(profile, R.id.person_detail_change_pw);
        ChangePWActivity change = open(ChangePWActivity.class, started(ChangePWActivity.class));

        // A wrong old password is reported and the screen stays open. The new-password fields keep
        // their text for the retry.
        type(change, R.id.et_oldPassword, "wrong1");
        type(change, R.id.et_newPassword, "second2");
        type(change, R.id.et_newPassword2, "second2");
        click(change, R.id.btn_finish);
        waitToast("旧密码输入错误");
        assertFalse(change.isFinishing());

        // Only the old password is retyped before submitting again.
        type(change, R.id.et_oldPassword, "first1");
        click(change, R.id.btn_finish);
        waitToast("修改成功");
        assertEquals("second2", user.password);
    }
}
