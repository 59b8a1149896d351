// Part of the WeChat OpenSDK stand-in (not an SDK class): the IWXAPI behind WXAPIFactory, playing the
// WeChat app, which cannot be had here. It counts as installed and new enough. A request that passes
// checkArgs is answered the way WeChat answers: on the main looper it starts the app's own activity
// <package>.wxapi.WXEntryActivity (sign-in) or <package>.wxapi.WXPayEntryActivity (payment) with the
// response in the intent's extras, where the activity's handleIntent call passes it to onResp.
// Sign-in is always answered 'cancelled' (ERR_USER_CANCEL, no code). Payment is answered 'cancelled'
// (ERR_USER_CANCEL, not paid) unless a test has called setPaidForTesting(true), which makes it ERR_OK.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.VisibleForTesting;
import android.util.Log;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

public final class LocalWXAPI implements IWXAPI {
    private static final String TAG = "WXAPI";
    private static volatile boolean paidForTesting;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String appId;

    LocalWXAPI(Context context, String appId) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.appId = appId;
    }

    /** For tests only: true makes every following WeChat payment succeed; false (the default) cancels. */
    @VisibleForTesting
    public static void setPaidForTesting(boolean paid) {
        paidForTesting = paid;
    }

    @Override
    public boolean registerApp(String appId) {
        this.appId = appId;
        return true;
    }

    @Override
    public boolean isWXAppInstalled() {
        return true;
    }

    @Override
    public boolean isWXAppSupportAPI() {
        return true;
    }

    @Override
    public boolean sendReq(BaseReq req) {
        if (req == null || !req.checkArgs()) {
            Log.w(TAG, "sendReq refused: missing fields in " + req);
            return false;
        }
        final BaseResp resp;
        final String entryActivity;
        if (req.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            SendAuth.Resp auth = new SendAuth.Resp();
            auth.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
            auth.state = ((SendAuth.Req) req).state;
            resp = auth;
            entryActivity = ".wxapi.WXEntryActivity";
        } else if (req.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            PayReq payReq = (PayReq) req;
            PayResp pay = new PayResp();
            pay.errCode = paidForTesting ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
            pay.prepayId = payReq.prepayId;
            pay.extData = payReq.extData;
            resp = pay;
            entryActivity = ".wxapi.WXPayEntryActivity";
        } else {
            return false;
        }
        resp.transaction = req.transaction;
        resp.openId = req.openId;
        Log.i(TAG, "app " + appId + ": request " + req.getType() + " answered with errCode " + resp.errCode);
        handler.post(new Runnable() {
            @Override
            public void run() {
                Bundle extras = new Bundle();
                resp.toBundle(extras);
                Intent intent = new Intent();
                intent.setClassName(context.getPackageName(), context.getPackageName() + entryActivity);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtras(extras);
                context.startActivity(intent);
            }
        });
        return true;
    }

    @Override
    public boolean handleIntent(Intent intent, IWXAPIEventHandler eventHandler) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null || eventHandler == null) {
            return false;
        }
        switch (extras.getInt("_wxapi_command_type", 0)) {
            case ConstantsAPI.COMMAND_SENDAUTH:
                eventHandler.onResp(new SendAuth.Resp(extras));
                return true;
            case ConstantsAPI.COMMAND_PAY_BY_WX:
                eventHandler.onResp(new PayResp(extras));
                return true;
            default:
                return false;
        }
    }
}
