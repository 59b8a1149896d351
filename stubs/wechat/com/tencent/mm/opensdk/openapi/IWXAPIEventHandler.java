// Stand-in for WeChat OpenSDK com.tencent.mm.opensdk.openapi.IWXAPIEventHandler: what IWXAPI.handleIntent
// calls with the request or response found in the intent (implemented by the app's wxapi activities).
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
