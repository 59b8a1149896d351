/*
 * Runs the phone-binding login. requestSms asks for a code and loginByPhone binds and logs in
 * through AccountCalls.login. reportJPush registers for push. The login call is handed to
 * addSubscibe, while the SMS request relies on post's detach check.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.entity.PersonInfo;
import com.quabeza.paopao.mvp.contract.LoginContract;

/**
 * 微信绑定手机页：发送短信验证码、用手机号和验证码绑定微信并登录、绑定推送。
 */
public class LoginPresenter extends HttpPresenter<LoginContract.LoginView> {

    public LoginPresenter(LoginContract.LoginView view) {
        super(view);
    }

    public void requestSms(String data, String mtd) {
        post(AccountCalls.SEND_SMS, data, mtd, String.class, new Answer<String>() {
            @Override
            public void onSuccess(String msgId, String message) {
                mView.onSmsSent(msgId);
                // The success toast carries 1000 in the code slot, where a failure passes the
                // server's code.
                mView.showToast(message, 1000);
            }

            @Override
            public void onError(int code, String message) {
                mView.showToast(message, code);
            }
        });
    }

    /**
     * The argument order is mtd then data, the reverse of the other methods in this class.
     */
    public void loginByPhone(String mtd, String data) {
        addSubscibe(AccountCalls.login(mtd, data, new AccountCalls.LoginAnswer() {
            @Override
            public void onLogin(PersonInfo personInfo) {
                mView.onLoginSuccess(personInfo);
            }

            @Override
            public void onRefused(String message, int code) {
                mView.showToast(message, code);
            }
        }));
    }

    public void reportJPush(String data, String mtd) {
        // Nothing is answered here and nothing reaches the view.
        AccountCalls.bindPush(data, mtd);
    }
}
