// Stand-in for WeChat OpenSDK com.tencent.mm.opensdk.openapi.WXAPIFactory: makes the IWXAPI (here a
// LocalWXAPI, which plays the WeChat app).
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new LocalWXAPI(context, appId);
    }
}
