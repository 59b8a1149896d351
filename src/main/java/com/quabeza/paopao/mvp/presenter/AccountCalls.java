/*
 * Static helpers used by the login screens: one sends a login request and one binds the push
 * registration, both through ApiService. A login result reaches the caller only through
 * LoginAnswer, which gets onLogin with a decoded user or onRefused for anything else. The push
 * binding reports nothing back and only logs problems. Both helpers return the Subscription so
 * that the caller can cancel the request.
 */
package com.quabeza.paopao.mvp.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.quabeza.paopao.api.ApiEngine;
import com.quabeza.paopao.bean.response.common.DataResp;
import com.quabeza.paopao.entity.PersonInfo;
import com.quabeza.paopao.utils.DeCodeUtil;
import com.quabeza.paopao.utils.RxSchedulers;

import rx.Subscriber;
import rx.Subscription;

/**
 * 旧版登录页（验证码登录、微信绑定手机）共用的调用：登录走程序的登录接口（旧版请求，authenType 1 微信、2 验证码），
 * 推送绑定走程序的绑定接口；服务器下发的短信验证码由旧版接口发送（返回短信编号）。
 */
final class AccountCalls {
    static final String SEND_SMS = "/uicp/qa/selfAuthen/sendSms";

    /**
     * For each login response, exactly one of the two methods is called: onLogin with a PersonInfo
     * that holds a token, or onRefused.
     */
    interface LoginAnswer {
        void onLogin(PersonInfo personInfo);

        /**
         * The code is 0 for a transport failure; otherwise it is the server's code.
         */
        void onRefused(String message, int code);
    }

    private AccountCalls() {
    }

    /**
     * The caller keeps the returned Subscription so that it can unsubscribe when its screen goes
     * away.
     */
    static Subscription login(String mtd, String data, final LoginAnswer answer) {
        return ApiEngine.getInstance().getApiService().login(mtd, data)
                .compose(RxSchedulers.<DataResp>switchThread())
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network failures end up here with code 0. RxJava also routes exceptions
                        // thrown from onNext here, such as a decode error that is not a
                        // JsonParseException.
                        answer.onRefused("登录失败：" + e.getLocalizedMessage(), 0);
                    }

                    @Override
                    public void onNext(DataResp resp) {
                        // 1000 is the success code. Any other code goes to the caller with the
                        // server's own message, and no decoding is attempted.
                        if (resp.getCode() != 1000) {
                            answer.onRefused(resp.getMsg(), resp.getCode());
                            return;
                        }
                        PersonInfo info;
                        try {
                            // The payload is decoded with the mtd that the response names, and
                            // then Gson parses it into a PersonInfo.
                            info = new Gson().fromJson(DeCodeUtil.decode(resp.getData(), resp.getMtd()), PersonInfo.class);
                        } catch (JsonParseException e) {
                            // Malformed JSON is treated like a missing user rather than a network
                            // error, so the screen gets the retry message.
                            info = null;
                        }
                        // A parsed user with no token cannot log in, so it is refused too. The
                        // code passed at this point is always 1000.
                        if (info == null || info.getToken() == null) {
                            answer.onRefused("登录失败，请重试", resp.getCode());
                        } else {
                            answer.onLogin(info);
                        }
                    }
                });
    }

    /** 把极光推送的注册编号绑定到当前用户（失败只记日志，不打扰用户） */
    static Subscription bindPush(String data, String mtd) {
        // The arguments go in as data then mtd, the reverse of the order login uses.
        return ApiEngine.getInstance().getApiService().bindRegisterID(data, mtd)
                .compose(RxSchedulers.<DataResp>switchThread())
                .subscribe(new Subscriber<DataResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged: the caller gets no callback and the login is
                        // not affected.
                        Log.w("AccountCalls", "bindRegisterID failed", e);
                    }

                    @Override
                    public void onNext(DataResp resp) {
                        // Any code other than 1000 is logged with its message, and a success does
                        // nothing.
                        if (resp.getCode() != 1000) {
                            Log.w("AccountCalls", "bindRegisterID: " + resp.getCode() + " " + resp.getMsg());
                        }
                    }
                });
    }
}
