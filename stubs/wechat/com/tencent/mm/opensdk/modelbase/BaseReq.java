// Stand-in for WeChat OpenSDK com.tencent.mm.opensdk.modelbase.BaseReq: a request the app sends to WeChat
// with IWXAPI.sendReq.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;

    /** The command type, one of ConstantsAPI.COMMAND_*. */
    public abstract int getType();

    /** Whether the request carries what WeChat needs; sendReq refuses one that does not. */
    public abstract boolean checkArgs();
}
