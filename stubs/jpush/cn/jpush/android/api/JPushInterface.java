// Stand-in for JPush Android SDK 3.x cn.jpush.android.api.JPushInterface. There is no JPush service here:
// init gives the device a registration id once (a random id kept in SharedPreferences, so it stays the
// same across starts) and announces it with the ACTION_REGISTRATION_ID broadcast, as JPush does;
// stopPush / resumePush keep the push on/off state there too. A push is a broadcast to the app's
// receiver with the actions and extras below (see LocalPush, which sends one unless push is stopped).
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import java.security.SecureRandom;
import java.util.Locale;

public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_NOTIFICATION_TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";

    static final String TAG = "JPush";
    private static final String PREFERENCES = "cn.jpush.android.stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";
    private static final String KEY_PUSH_STOPPED = "push_stopped";
    private static boolean debugMode;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /** Registers the device the first time (new id + ACTION_REGISTRATION_ID broadcast). */
    public static void init(Context context) {
        SharedPreferences preferences = preferences(context);
        String id = preferences.getString(KEY_REGISTRATION_ID, "");
        if (id.isEmpty()) {
            byte[] bytes = new byte[10];
            new SecureRandom().nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            id = hex.substring(0, 19);
            preferences.edit().putString(KEY_REGISTRATION_ID, id).apply();
            Intent intent = LocalPush.intentFor(context, ACTION_REGISTRATION_ID);
            intent.putExtra(EXTRA_REGISTRATION_ID, id);
            context.sendBroadcast(intent);
        }
        debug("init, registration id " + id);
    }

    /** The id given by init, or "" before the device has registered. */
    public static String getRegistrationID(Context context) {
        return preferences(context).getString(KEY_REGISTRATION_ID, "");
    }

    public static void stopPush(Context context) {
        preferences(context).edit().putBoolean(KEY_PUSH_STOPPED, true).apply();
        debug("push stopped");
    }

    public static void resumePush(Context context) {
        preferences(context).edit().putBoolean(KEY_PUSH_STOPPED, false).apply();
        debug("push resumed");
    }

    public static boolean isPushStopped(Context context) {
        return preferences(context).getBoolean(KEY_PUSH_STOPPED, false);
    }

    static void debug(String message) {
        if (debugMode) {
            Log.d(TAG, message);
        }
    }

    private static SharedPreferences preferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }
}
