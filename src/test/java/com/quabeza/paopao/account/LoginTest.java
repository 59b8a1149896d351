/*
 * Covers logging in with phone and password from the Mine tab, and both WeChat login paths.
 * Password login is checked against server state. A wrong password keeps the screen open with an
 * error toast. A right one finishes it, stores the token in SPUtil, posts a sticky LoginEvent and
 * binds the JPush registration id to the user. The WeChat tests create WXEntryActivity directly
 * from an Intent carrying a SendAuth response. A new WeChat user is sent to RegisterActivity to
 * bind a phone by SMS, then to PasswordActivity to set a password.
 */
package com.quabeza.paopao.account;

import static com.quabeza.paopao.account.Accounts.SERVER;
import static com.quabeza.paopao.account.Accounts.click;
import static com.quabeza.paopao.account.Accounts.open;
import static com.quabeza.paopao.account.Accounts.smsCode;
import static com.quabeza.paopao.account.Accounts.started;
import static com.quabeza.paopao.account.Accounts.text;
import static com.quabeza.paopao.account.Accounts.type;
import static com.quabeza.paopao.account.Accounts.waitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.quabeza.paopao.R;
import com.quabeza.paopao.TestWait;
import com.quabeza.paopao.event.LoginEvent;
import com.quabeza.paopao.server.ServerState;
import com.quabeza.paopao.ui.personal.login.LoginActivity;
import com.quabeza.paopao.ui.personal.register.PasswordActivity;
import com.quabeza.paopao.ui.personal.register.RegisterActivity;
import com.quabeza.paopao.utils.SPUtil;
import com.quabeza.paopao.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import cn.jpush.android.api.JPushInterface;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Logging in with phone and password, and with WeChat (binding a phone to a new WeChat user). */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void logsInFromTheMineTabAndBindsThePushId() throws Exception {
        // The user is registered straight into server state, so only the login flow itself is
        // exercised.
        ServerState.User user = SERVER.state.register(Accounts.newPhone(), "secret1");
        ActivityController<FragmentActivity> host = MineTest.mine();
        click(host.get(), R.id.tv_personal_username);
        LoginActivity login = open(LoginActivity.class, started(LoginActivity.class));
        // The Mine host is paused while login runs and resumed afterwards, like returning to the
        // tab. The name is only checked after the resume.
        host.pause();

        type(login, R.id.et_login_phone, user.phone);
        type(login, R.id.et_login_password, "secret2");
        // With both fields filled, the login button must already be enabled.
        assertTrue(login.findViewById(R.id.btn_login_login).isEnabled());
        click(login, R.id.btn_login_login);
        // A wrong password puts the server's error code and message in the toast, and the screen
        // stays open.
        waitToast("登录失败：1001,密码错误");
        assertFalse(login.isFinishing());

        type(login, R.id.et_login_password, "secret1");
        click(login, R.id.btn_login_login);
        TestWait.until("logged in", login::isFinishing);
        // The token saved under the token key must resolve to the same user on the server.
        String token = (String) SPUtil.getData(login, "token", "");
        assertEquals(user, SERVER.state.userByToken(token));
        assertTrue(EventBus.getDefault().getStickyEvent(LoginEvent.class).isLogin());
        String pushId = JPushInterface.getRegistrationID(login);
        // The registration id comes from the JPush library. Binding it to the user happens after
        // login finishes, hence the wait.
        TestWait.until("push id bound", () -> pushId.equals(user.registrationId));
        host.resume();
        TestWait.until("user shown", () -> user.nickname.equals(MineTest.userName(host.get())));
    }

    @Test
    public void weChatLoginIsCancelledByTheStandIn() throws Exception {
        LoginActivity login = open(LoginActivity.class);
        click(login, R.id.img_wechat_login);
        // Building WXEntryActivity from the very Intent the WeChat click started delivers the
        // cancel answer. No token is saved.
        Intent answer = started(WXEntryActivity.class);
        Robolectric.buildActivity(WXEntryActivity.class, answer).create();
        waitToast("用户取消登录");
        assertEquals("", SPUtil.getData(RuntimeEnvironment.getApplication(), "token", ""));
    }

    @Test
    public void weChatUserWithoutPhoneBindsOneBySms() throws Exception {
        String phone = Accounts.newPhone();
        LoginActivity login = open(LoginActivity.class);
        // what WeChat would answer had the user agreed (the stand-in only cancels)
        SendAuth.Resp agreed = new SendAuth.Resp();
        // The auth code embeds the phone, and the test later expects this exact string to become
        // the user's wechatOpenId.
        agreed.code = "wx-code-" + phone;
        Bundle extras = new Bundle();
        // toBundle writes the response fields into the extras that WXEntryActivity reads from its
        // Intent.
        agreed.toBundle(extras);
        Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras)).create();

        Intent bind = started(RegisterActivity.class);
        assertEquals(2, bind.getFlags());
        RegisterActivity register = open(RegisterActivity.class, bind);
        // RegisterActivity is reused for phone binding, and its title tells which mode was
        // started.
        assertEquals("绑定手机", text(register, R.id.tv_title));
        type(register, R.id.et_forget_phone, phone);
        click(register, R.id.btn_captcha);
        // smsCode reads the code the server issued for this phone when the captcha button was
        // pressed.
        type(register, R.id.et_forget_captcha, smsCode(phone));
        click(register, R.id.btn_forget_next);
        PasswordActivity password = open(PasswordActivity.class, started(PasswordActivity.class));
        type(password, R.id.et_password, "wechat1");
        type(password, R.id.et_new_password, "wechat1");
        click(password, R.id.btn_register);
        TestWait.until("bound", password::isFinishing);
        // The new account carries the WeChat code as its openid, and the token saved on the device
        // belongs to it.
        ServerState.User user = SERVER.state.userByPhone(phone);
        assertEquals("wx-code-" + phone, user.wechatOpenId);
        assertEquals(user, SERVER.state.userByToken((String) SPUtil.getData(password, "token", "")));
    }
}
