// Stand-in for Mob SMSSDK 3.x cn.smssdk.OnSendMessageHandler: asked before a code is sent; returning
// true stops the sending.
package cn.smssdk;

public interface OnSendMessageHandler {
    boolean onSendMessage(String country, String phone);
}
