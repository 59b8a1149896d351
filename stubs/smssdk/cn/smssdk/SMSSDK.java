// Stand-in for Mob SMSSDK 3.x cn.smssdk.SMSSDK. No text message or call can be sent here: asking for a
// code (by SMS or voice) makes a fresh random 4-digit code for that country and phone and writes it to
// the log (android.util.Log, tag "SMSSDK"); submitting a code checks it against the last one sent to
// that phone (a correct code is used up). Each outcome goes to every registered EventHandler's afterEvent
// on the main thread, with the SDK's event and result values; errors carry a Throwable whose message is
// Mob's JSON error ({"status":..,"detail":..,"description":..}): 603 bad phone number, 466 empty code,
// 468 wrong code.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SMSSDK {
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int EVENT_GET_VOICE_VERIFY_CODE = 8;

    private static final String TAG = "SMSSDK";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final List<EventHandler> HANDLERS = new ArrayList<>();
    /** The last code sent, by "country phone". */
    private static final Map<String, String> CODES = new HashMap<>();

    public static void registerEventHandler(EventHandler handler) {
        synchronized (HANDLERS) {
            if (!HANDLERS.contains(handler)) {
                HANDLERS.add(handler);
            }
        }
    }

    public static void unregisterEventHandler(EventHandler handler) {
        synchronized (HANDLERS) {
            HANDLERS.remove(handler);
        }
    }

    /** Sends a code by SMS (to the log) unless the handler's onSendMessage returns true. */
    public static void getVerificationCode(String country, String phone, String templateCode,
                                           OnSendMessageHandler handler) {
        if (handler != null && handler.onSendMessage(country, phone)) {
            return;
        }
        sendCode(EVENT_GET_VERIFICATION_CODE, country, phone, "短信");
    }

    public static void getVoiceVerifyCode(String country, String phone) {
        sendCode(EVENT_GET_VOICE_VERIFY_CODE, country, phone, "语音");
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (!validPhone(phone)) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(603, "请填写正确的手机号码"));
            return;
        }
        if (code == null || code.trim().isEmpty()) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(466, "校验的验证码为空"));
            return;
        }
        String key = key(country, phone);
        boolean correct;
        synchronized (CODES) {
            correct = code.trim().equals(CODES.get(key));
            if (correct) {
                CODES.remove(key);
            }
        }
        if (correct) {
            HashMap<String, Object> data = new HashMap<>();
            data.put("country", country);
            data.put("phone", phone);
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
        } else {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, error(468, "需要校验的验证码错误"));
        }
    }

    private static void sendCode(int event, String country, String phone, String channel) {
        if (!validPhone(phone)) {
            report(event, RESULT_ERROR, error(603, "请填写正确的手机号码"));
            return;
        }
        String code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10000));
        synchronized (CODES) {
            CODES.put(key(country, phone), code);
        }
        Log.i(TAG, channel + "验证码 +" + country + " " + phone + ": " + code);
        report(event, RESULT_COMPLETE, Boolean.FALSE);
    }

    private static boolean validPhone(String phone) {
        return phone != null && phone.trim().matches("\\d{5,20}");
    }

    private static String key(String country, String phone) {
        return country + " " + phone.trim();
    }

    private static Throwable error(int status, String description) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", status);
            json.put("detail", description);
            json.put("description", description);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return new Throwable(json.toString());
    }

    private static void report(final int event, final int result, final Object data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                List<EventHandler> handlers;
                synchronized (HANDLERS) {
                    handlers = new ArrayList<>(HANDLERS);
                }
                for (EventHandler handler : handlers) {
                    handler.afterEvent(event, result, data);
                }
            }
        });
    }
}
