// Stand-in for Mob SMSSDK 3.x cn.smssdk.EventHandler: told of each finished SMSSDK event (what was asked,
// RESULT_COMPLETE or RESULT_ERROR, and the data - a Throwable whose message is Mob's JSON error on error).
package cn.smssdk;

public abstract class EventHandler {
    public abstract void afterEvent(int event, int result, Object data);
}
