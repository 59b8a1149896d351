// Stand-in for the app's backend: in-memory users, tokens, addresses, push bindings and feedback.
package com.quabeza.paopao.server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public class ServerState {

    public static class User {
        public String id, phone, password, nickname, icon, wechatOpenId;
        /** JPush registration id bound at login ("1" bind) or cleared at logout ("2" unbind). */
        public String registrationId;
        /** Saved addresses in the order they were added; exactly one has isDefault "1" when any exist. */
        public final List<JsonObject> addresses = new ArrayList<>();
        /** Trade records (cusTrade/client), newest last, in the app's TransDetails row shape. */
        public final List<JsonObject> trades = new ArrayList<>();
    }

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new LinkedHashMap<>();
    private final Map<String, byte[]> images = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    /** Feedback texts as sent: {userId, talkContent, time}. */
    public final List<JsonObject> feedback = new ArrayList<>();
    /** Merchant sign-up forms sent from /BackStage/shop-stay.jsp: {shopName, phone, time}. */
    public final List<JsonObject> shopApplications = new ArrayList<>();

    /** A seed file of the stand-in: stubs/server/<name>, or under the directory given by paopao.seed.dir. */
    public static File seedFile(String name) {
        return new File(System.getProperty("paopao.seed.dir", "stubs/server"), name);
    }

    /** Codes sent by SMS for the older screens: msgId -> {phone, code}; a code is used up once it is checked right. */
    private final Map<String, String[]> smsCodes = new LinkedHashMap<>();

    /** Keeps the code sent to the phone; returns the SMS's msgId. */
    public synchronized String sendSms(String phone, String code) {
        String msgId = UUID.randomUUID().toString().replace("-", "");
        smsCodes.put(msgId, new String[]{phone, code});
        return msgId;
    }

    /** True when code is the one sent in msgId to this phone; the code is then used up. */
    public synchronized boolean checkSms(String msgId, String phone, String code) {
        String[] sent = msgId == null ? null : smsCodes.get(msgId);
        if (sent == null || !sent[0].equals(phone) || code == null || !sent[1].equals(code.trim())) {
            return false;
        }
        smsCodes.remove(msgId);
        return true;
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** A new user with this phone and password (a WeChat-only user has a null phone). */
    public synchronized User register(String phone, String pw) {
        User u = new User();
        u.id = nextId();
        u.phone = phone;
        u.password = pw;
        u.nickname = phone == null ? "用户" + u.id : phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
        u.icon = "";
        users.put(u.id, u);
        return u;
    }

    /** Removes a user and its sessions (a WeChat-only account merged into a phone account). */
    public synchronized void remove(User u) {
        users.remove(u.id);
        tokens.values().removeIf(u.id::equals);
    }

    public synchronized List<User> users() {
        return new ArrayList<>(users.values());
    }

    public synchronized User userByToken(String token) {
        String id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized User userByPhone(String phone) {
        if (phone == null) {
            return null;
        }
        for (User u : users.values()) {
            if (phone.equals(u.phone)) {
                return u;
            }
        }
        return null;
    }

    public synchronized User userByWechat(String openId) {
        for (User u : users.values()) {
            if (openId != null && openId.equals(u.wechatOpenId)) {
                return u;
            }
        }
        return null;
    }

    /** A new token for the user. */
    public synchronized String login(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    /**
     * Appends a trade record (cusTrade/client) in the app's TransDetails row shape.
     * pay true = "支付" (shown as minus), false = refund (shown as plus).
     */
    public synchronized JsonObject addTrade(User u, String type, String orderName, String orderNumber,
                                            String way, double money, boolean pay) {
        JsonObject t = new JsonObject();
        t.addProperty("id", u.trades.size() + 1);
        t.addProperty("details_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date()));
        t.addProperty("details_fangshi", way);
        t.addProperty("details_money", String.format(Locale.US, "%.2f", money));
        t.addProperty("details_type", type);
        t.addProperty("details_xiangqing", (pay ? "支付" : "退款") + " " + orderName);
        t.addProperty("details_zhuangtai", pay ? "支付" : "退款");
        t.addProperty("order_name", orderName);
        t.addProperty("order_number", orderNumber);
        t.addProperty("user_phone", u.phone);
        u.trades.add(t);
        return t;
    }

    /** Stores an uploaded image; it is served at /rcs/<path>. */
    public synchronized void putImage(String path, byte[] bytes) {
        images.put(path, bytes);
    }

    /** An uploaded image, else the seed file stubs/server/rcs/<path>, else null. */
    public synchronized byte[] image(String path) throws IOException {
        byte[] b = images.get(path);
        if (b == null) {
            File f = seedFile("rcs/" + path);
            if (!path.contains("..") && f.isFile()) {
                b = Files.readAllBytes(f.toPath());
            }
        }
        return b;
    }

    /** The stored address as JSON, or null. */
    public synchronized JsonObject address(User u, String addressId) {
        if (u == null || addressId == null) {
            return null;
        }
        for (JsonObject a : u.addresses) {
            if (addressId.equals(a.get("id").getAsString())) {
                return a;
            }
        }
        return null;
    }

    public synchronized JsonObject defaultAddress(User u) {
        if (u == null) {
            return null;
        }
        for (JsonObject a : u.addresses) {
            if ("1".equals(a.get("isDefault").getAsString())) {
                return a;
            }
        }
        return null;
    }
}
