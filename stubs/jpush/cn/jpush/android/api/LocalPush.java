// Part of the JPush SDK stand-in (not an SDK class): delivers a push the way JPush does, as broadcasts
// to the app's receiver (action + the app's package as category, limited to the app): a notification
// arriving (ACTION_NOTIFICATION_RECEIVED) and the user opening it (ACTION_NOTIFICATION_OPENED), with
// title, alert text and the extras JSON. Nothing is delivered while push is stopped. Used by tests in place
// of JPush's servers, and by JPushInterface for the registration broadcast (intentFor).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;

public final class LocalPush {
    private LocalPush() {
    }

    /** Sends ACTION_NOTIFICATION_RECEIVED; false (nothing sent) while push is stopped. */
    public static boolean deliverNotification(Context context, String title, String alert, String extrasJson) {
        return send(context, JPushInterface.ACTION_NOTIFICATION_RECEIVED, title, alert, extrasJson);
    }

    /** Sends ACTION_NOTIFICATION_OPENED, as when the user taps the notification; false while stopped. */
    public static boolean openNotification(Context context, String title, String alert, String extrasJson) {
        return send(context, JPushInterface.ACTION_NOTIFICATION_OPENED, title, alert, extrasJson);
    }

    private static boolean send(Context context, String action, String title, String alert, String extrasJson) {
        if (JPushInterface.isPushStopped(context)) {
            JPushInterface.debug("push stopped, not delivered: " + title);
            return false;
        }
        Intent intent = intentFor(context, action);
        intent.putExtra(JPushInterface.EXTRA_NOTIFICATION_TITLE, title);
        intent.putExtra(JPushInterface.EXTRA_ALERT, alert);
        intent.putExtra(JPushInterface.EXTRA_EXTRA, extrasJson);
        context.sendBroadcast(intent);
        return true;
    }

    static Intent intentFor(Context context, String action) {
        Intent intent = new Intent(action);
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        return intent;
    }
}
