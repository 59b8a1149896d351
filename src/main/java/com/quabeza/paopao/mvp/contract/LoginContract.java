/*
 * Callbacks for two login screens. Both share onLoginSuccess and showToast, and they differ only
 * in how a sent SMS is reported: setMsgId on one screen, onSmsSent on the other.
 */
package com.quabeza.paopao.mvp.contract;

import com.quabeza.paopao.entity.PersonInfo;
import com.quabeza.paopao.entity.WeChatPhoneBean;

/**
 * 验证码登录与微信登录：View2 是登录页（短信验证码、微信授权），LoginView 是微信绑定手机页。
 */
public interface LoginContract {

    interface View2 {
        /** 短信已发出，登录时带上这条短信的编号 */
        void setMsgId(String msgId);

        /** 微信授权后的绑定信息：已绑定手机则直接登录，否则去绑定 */
        void handleWeChatPhone(WeChatPhoneBean weChatPhoneBean);

        void onLoginSuccess(PersonInfo personInfo);

        void showToast(String msg, int code);
    }

    interface LoginView {
        void onSmsSent(String msgId);

        void onLoginSuccess(PersonInfo personInfo);

        /**
         * Carries the code with the message, as it does in View2.
         */
        void showToast(String msg, int code);
    }
}
