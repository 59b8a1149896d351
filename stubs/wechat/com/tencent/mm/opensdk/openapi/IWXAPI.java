// Stand-in for WeChat OpenSDK (old 5.x API, with isWXAppSupportAPI) com.tencent.mm.opensdk.openapi.IWXAPI:
// the app's handle on WeChat, made by WXAPIFactory.createWXAPI.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean isWXAppSupportAPI();

    /** Hands the request to WeChat; false when it lacks required fields (nothing is sent then). */
    boolean sendReq(BaseReq req);

    /** Reads WeChat's answer from the intent that started a wxapi activity and gives it to handler. */
    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
