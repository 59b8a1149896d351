/*
 * Drives the older login screen through LoginContract.View2. Each public method sends the caller's
 * already-encoded data and mtd to one server call and routes the reply to one view method. sendSms
 * and weChatBind use the inherited post with an Answer, login goes through AccountCalls.login and
 * its subscription is handed to addSubscibe, and registerJPush passes the request to
 * AccountCalls.bindPush with no reply reaching the view. Failures reach the view only as a toast
 * carrying the server's message and code.
 */
package com.quabeza.paopao.mvp.presenter;

import com.quabeza.paopao.entity.PersonInfo;
import com.quabeza.paopao.entity.WeChatPhoneBean;
import com.quabeza.paopao.mvp.contract.LoginContract;

/**
 * 旧版登录页：发送短信验证码、验证码登录或微信登录、查询微信授权后的绑定信息、绑定推送。
 * 被拒绝时把服务器给出的原因交给页面提示。
 */
public class RegisterPresenter extends HttpPresenter<LoginContract.View2> {

    public RegisterPresenter(LoginContract.View2 view) {
        super(view);
    }

    public void sendSms(String data, String mtd) {
        post(AccountCalls.SEND_SMS, data, mtd, String.class, new Answer<String>() {
            @Override
            public void onSuccess(String msgId, String message) {
                // The id returned for the sent code is handed to the view before the confirmation
                // message is shown.
                mView.setMsgId(msgId);
                mView.showToast(message, 1000);
            }

            @Override
            public void onError(int code, String message) {
                mView.showToast(message, code);
            }
        });
    }

    public void weChatBind(String data, String mtd) {
        post("/uicp/qa/selfAuthen/weChatBind", data, mtd, WeChatPhoneBean.class, new Answer<WeChatPhoneBean>() {
            @Override
            public void onSuccess(WeChatPhoneBean bean, String message) {
                mView.handleWeChatPhone(bean);
            }

            @Override
            public void onError(int code, String message) {
                mView.showToast(message, code);
            }
        });
    }

    public void login(String mtd, String data) {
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

    public void registerJPush(String data, String mtd) {
        AccountCalls.bindPush(data, mtd);
    }
}
