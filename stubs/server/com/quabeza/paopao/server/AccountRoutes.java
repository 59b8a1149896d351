// Stand-in for the app's backend: accounts (login, register, WeChat binding, profile, passwords, icon),
// push binding, feedback, addresses, trade records, share rules and page, version check and APK download,
// merchant sign-up page.
package com.quabeza.paopao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabeza.paopao.server.ServerState.User;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class AccountRoutes {
    static final int OK = 1000;
    static final int PARAM = 1001;
    static final int LOGIN = 1002;
    private static final int PAGE_SIZE = 10;

    private final ServerState st;
    private final JsonObject seed;

    private AccountRoutes(StubServer s) {
        st = s.state;
        seed = readSeed(ServerState.seedFile("seed-account.json"));
    }

    public static void register(StubServer s) {
        AccountRoutes a = new AccountRoutes(s);
        s.route("/uicp/qa/cusAuthen/login", a::login);
        s.route("/uicp/qa/cusAuthen/toCheckPhone", a::checkPhone);
        s.route("/uicp/qa/cusAuthen/register", a::register);
        s.route("/uicp/qa/cusUser/cusUserInfo", a::userInfo);
        s.route("/uicp/qa/cusUser/update", a::update);
        s.route("/uicp/qa/userQuit/userQuit", a::pushBinding);
        s.route("/uicp/qa/cusOpera/toOperation", a::unbindWechat);
        s.route("/uicp/qa/cusUser/cusFeedback", a::feedback);
        s.route("/uicp/qa/address/customerAddress", a::addresses);
        s.route("/uicp/qa/address/save", a::saveAddress);
        s.route("/uicp/qa/address/updateDefaut", a::setDefaultAddress);
        s.route("/uicp/qa/address/delAddress", a::deleteAddress);
        s.route("/uicp/qa/cusTrade/client", a::trades);
        s.route("/uicp/qa/cusShareActi/findRule", a::shareRule);
        s.route("/uicp/qa/versc/delivery", a::version);
        s.route("/uicp/qa/download/delivery", a::download);
        s.route("/rcs/", a::image);
        s.route("/BackStage/shop-stay.jsp", a::shopStay);
        s.route("/uicp/qa/cusShareActi/show", a::sharePage);
    }

    // ---------------------------------------------------------------- auth

    /** Password login (userPhone/passWord; older screens mobile/password) or WeChat (third "1", code). */
    private Object login(Call c) {
        if ("1".equals(c.str("third"))) {
            String code = c.str("code", "wxCode");
            if (empty(code)) {
                return Reply.enc(PARAM, "微信授权失败", null);
            }
            User u;
            synchronized (st) {
                // The WeChat stand-in cannot swap the code for an openid, so the code is the identity.
                u = st.userByWechat(code);
                if (u == null) {
                    u = st.register(null, null);
                    u.wechatOpenId = code;
                }
            }
            String token = st.login(u);
            return u.phone == null ? Reply.enc(9001, "请绑定手机号", tokenPayload(token))
                    : Reply.enc(OK, "登录成功", tokenPayload(token));
        }
        String authen = c.str("authenType");
        if ("1".equals(authen) || "2".equals(authen)) {
            return LegacyAccountRoutes.login(st, c); // the older screens: WeChat (1) or SMS code (2)
        }
        String phone = c.str("userPhone", "mobile", "phone");
        String pw = c.str("passWord", "password");
        if (empty(phone) || empty(pw)) {
            return Reply.enc(PARAM, "手机号和密码不能为空", null);
        }
        User u = st.userByPhone(phone);
        if (u == null) {
            return Reply.enc(PARAM, "该手机号尚未注册", null);
        }
        if (!pw.equals(u.password)) {
            return Reply.enc(PARAM, "密码错误", null);
        }
        return Reply.enc(OK, "登录成功", tokenPayload(st.login(u)));
    }

    /** 1000 phone free; 9005 registered; 9008 bound to another WeChat (when a WeChat user's token is sent). */
    private Object checkPhone(Call c) {
        String phone = c.str("userPhone", "mobile", "phone");
        if (empty(phone)) {
            return Reply.enc(PARAM, "手机号不能为空", null);
        }
        User u = st.userByPhone(phone);
        if (u == null) {
            return Reply.enc(OK, "该手机号可以注册", null);
        }
        User me = st.userByToken(c.token());
        if (me != null && me != u && u.wechatOpenId != null) {
            return Reply.enc(9008, "该手机号已与其他微信绑定", null);
        }
        return Reply.enc(9005, "该手机号已注册", null);
    }

    /** New account, or (with a WeChat user's token) binds phone and password to it; 9005 for a known phone. */
    private Object register(Call c) {
        String phone = c.str("userPhone", "phoneNumber", "mobile", "phone");
        String pw = c.str("passWord", "password");
        if (empty(phone) || empty(pw)) {
            return Reply.enc(9006, "参数错误", null);
        }
        int code = OK;
        User u;
        synchronized (st) {
            User me = st.userByToken(c.token());
            User existing = st.userByPhone(phone);
            if (existing == null) {
                if (me != null && me.phone == null) {
                    me.phone = phone;
                    me.password = pw;
                    u = me;
                } else {
                    u = st.register(phone, pw);
                }
            } else {
                // The phone was verified by SMS on the device: it sets the password of the account.
                code = 9005;
                if (me != null && me != existing && me.phone == null) {
                    if (existing.wechatOpenId != null) {
                        return Reply.enc(9008, "该手机号已与其他微信绑定", null);
                    }
                    existing.wechatOpenId = me.wechatOpenId;
                    st.remove(me);
                }
                existing.password = pw;
                u = existing;
            }
        }
        return Reply.enc(code, "注册成功", tokenPayload(st.login(u)));
    }

    private Object userInfo(Call c) {
        User u = st.userByToken(c.token());
        if (u == null) {
            return Reply.enc(LOGIN, "登录信息已失效", null);
        }
        JsonObject o = new JsonObject();
        o.addProperty("nickName", u.nickname);
        o.addProperty("userIcon", u.icon == null ? "" : u.icon);
        o.addProperty("phone", u.phone);
        o.addProperty("weChat", u.wechatOpenId == null ? "0" : "1");
        return Reply.enc(OK, "查询成功", o);
    }

    /** type 1 nickname, 2 icon (multipart, part userIcon), 3 change password, 4 forgotten password. */
    private Object update(Call c) {
        String type = c.str("type");
        if ("2".equals(type)) {
            User u = st.userByToken(c.token());
            if (u == null) {
                return Reply.plain("1002", "登录信息已失效", null);
            }
            byte[] img = c.files().get("userIcon");
            if (img == null || img.length == 0) {
                return Reply.plain("1001", "没有收到图片", null);
            }
            String path = "user/" + u.id + "/" + System.currentTimeMillis() + ".jpg";
            st.putImage(path, img);
            u.icon = path;
            return Reply.plain("1000", "修改成功", null);
        }
        if ("4".equals(type)) {
            String phone = c.str("phoneNumber", "userPhone", "mobile");
            String pw = c.str("newPwd");
            User u = st.userByPhone(phone);
            if (u == null) {
                return Reply.enc(PARAM, "该手机号尚未注册", null);
            }
            if (empty(pw)) {
                return Reply.enc(PARAM, "新密码不能为空", null);
            }
            u.password = pw;
            return Reply.enc(OK, "修改成功", tokenPayload(st.login(u)));
        }
        User u = st.userByToken(c.token());
        if (u == null) {
            return Reply.enc(LOGIN, "登录信息已失效", null);
        }
        if ("1".equals(type)) {
            String nick = c.str("nickName");
            if (empty(nick)) {
                return Reply.enc(PARAM, "昵称不能为空", null);
            }
            u.nickname = nick;
        } else if ("3".equals(type)) {
            if (u.password == null || !u.password.equals(c.str("oldPwd"))) {
                return Reply.enc(4004, "旧密码输入错误", null);
            }
            String pw = c.str("newPwd");
            if (empty(pw)) {
                return Reply.enc(PARAM, "新密码不能为空", null);
            }
            u.password = pw;
        } else {
            return Reply.enc(PARAM, "参数错误", null);
        }
        return Reply.enc(OK, "修改成功", null);
    }

    /** JPush registration id: status "1" binds it to the token's user, "2" unbinds it. */
    private Object pushBinding(Call c) {
        String rid = c.str("registrationId");
        String status = c.str("status");
        User u = st.userByToken(c.token());
        synchronized (st) {
            if ("1".equals(status)) {
                if (u == null) {
                    return Reply.enc(LOGIN, "登录信息已失效", null);
                }
                if (empty(rid)) {
                    return Reply.enc(PARAM, "参数错误", null);
                }
                for (User o : st.users()) {
                    if (rid.equals(o.registrationId)) {
                        o.registrationId = null;
                    }
                }
                u.registrationId = rid;
                return Reply.enc(OK, "绑定成功", null);
            }
            if ("2".equals(status)) {
                for (User o : st.users()) {
                    if (o == u || (!empty(rid) && rid.equals(o.registrationId))) {
                        o.registrationId = null;
                    }
                }
                return Reply.enc(OK, "解绑成功", null);
            }
        }
        return Reply.enc(PARAM, "参数错误", null);
    }

    /** Unbinds WeChat from the account with this phone (no token is sent). */
    private Object unbindWechat(Call c) {
        User u = st.userByPhone(c.str("userPhone", "mobile", "phone"));
        if (u == null) {
            return Reply.enc(PARAM, "用户不存在", null);
        }
        if (u.wechatOpenId == null) {
            return Reply.enc(PARAM, "未绑定微信", null);
        }
        u.wechatOpenId = null;
        return Reply.enc(OK, "解除绑定成功", null);
    }

    private Object feedback(Call c) {
        User u = st.userByToken(c.token());
        if (u == null) {
            return Reply.enc(LOGIN, "登录信息已失效", null);
        }
        String text = c.str("talkContent", "opinionContent");
        if (empty(text)) {
            return Reply.enc(PARAM, "反馈内容不能为空", null);
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", u.id);
        f.addProperty("talkContent", text);
        f.addProperty("problemTypes", c.str("problemTypes"));
        f.addProperty("time", System.currentTimeMillis());
        synchronized (st) {
            st.feedback.add(f);
        }
        return Reply.enc(OK, "感谢您的反馈", null);
    }

    // ---------------------------------------------------------------- addresses

    /** The user's addresses, the default first. */
    private Object addresses(Call c) {
        User u = st.userByToken(c.token());
        if (u == null) {
            return Reply.enc(LOGIN, "登录信息已失效", null);
        }
        JsonArray list = new JsonArray();
        synchronized (st) {
            JsonObject def = st.defaultAddress(u);
            if (def != null) {
                list.add(def);
            }
            for (JsonObject a : u.addresses) {
                if (a != def) {
                    list.add(a);
                }
            }
        }
        JsonObject o = new JsonObject();
        o.add("data", list);
        return Reply.enc(OK, "查询成功", o);
    }

    /** Adds an address (the first one becomes the default) or, with an id, edits it. */
    private Object saveAddress(Call c) {
        User u = st.userByToken(c.token());
        if (u == null) {
            return Reply.enc(LOGIN, "登录信息已失效", null);
        }
        String location = c.str("location");
        String doorplate = c.str("doorplate");
        String address = c.str("address");
        if (empty(address) && !empty(location)) {
            address = location + (doorplate == null ? "" : doorplate);
        }
        if (empty(c.str("userName")) || empty(c.str("userPhone")) || empty(address)) {
            return Reply.enc(PARAM, "请填写完整的收货信息", null);
        }
        String id = c.str("id", "addressId");
        synchronized (st) {
            JsonObject a;
            if (!empty(id)) {
                a = st.address(u, id);
                if (a == null) {
                    return Reply.enc(PARAM, "地址不存在", null);
                }
            } else {
                a = new JsonObject();
                a.addProperty("id", st.nextId());
                a.addProperty("isDefault", u.addresses.isEmpty() ? "1" : "0");
                u.addresses.add(a);
            }
            a.addProperty("userName", c.str("userName"));
            a.addProperty("userPhone", c.str("userPhone"));
            a.addProperty("address", address);
            a.addProperty("location", location);
            a.addProperty("doorplate", doorplate);
            a.addProperty("community", c.str("community"));
            a.addProperty("latitude", c.str("latitude"));
            a.addProperty("longitude", c.str("longitude"));
            a.addProperty("cityCode", c.str("cityCode"));
        }
        return Reply.enc(OK, empty(id) ? "添加地址成功" : "修改地址成功", null);
    }

    private Object setDefaultAddress(Call c) {
        User u = st.userByToken(c.token());
        if (u == null) {
            return Reply.enc(LOGIN, "登录信息已失效", null);
        }
        synchronized (st) {
            JsonObject a = st.address(u, c.str("id", "addressId"));
            if (a == null) {
                return Reply.enc(PARAM, "地址不存在", null);
            }
            for (JsonObject o : u.addresses) {
                o.addProperty("isDefault", o == a ? "1" : "0");
            }
        }
        return Reply.enc(OK, "设置默认地址成功", null);
    }

    /** Deletes an address; when it was the default, the oldest remaining one becomes the default. */
    private Object deleteAddress(Call c) {
        User u = st.userByToken(c.token());
        if (u == null) {
            return Reply.enc(LOGIN, "登录信息已失效", null);
        }
        synchronized (st) {
            JsonObject a = st.address(u, c.str("id", "addressId"));
            if (a == null) {
                return Reply.enc(PARAM, "地址不存在", null);
            }
            u.addresses.remove(a);
            if ("1".equals(a.get("isDefault").getAsString()) && !u.addresses.isEmpty()) {
                u.addresses.get(0).addProperty("isDefault", "1");
            }
        }
        return Reply.enc(OK, "删除地址成功", null);
    }

    // ---------------------------------------------------------------- misc

    /** Trade records, newest first, 10 a page (page from 1). */
    private Object trades(Call c) {
        User u = st.userByToken(c.token());
        if (u == null) {
            return Reply.enc(LOGIN, "登录信息已失效", null);
        }
        int page = Math.max(1, parseInt(c.str("page", "pageNum"), 1));
        JsonArray list = new JsonArray();
        synchronized (st) {
            List<JsonObject> all = new ArrayList<>(u.trades);
            for (int i = all.size() - 1 - (page - 1) * PAGE_SIZE, n = 0; i >= 0 && n < PAGE_SIZE; i--, n++) {
                list.add(all.get(i));
            }
        }
        JsonObject o = new JsonObject();
        o.add("tradeDetailList", list);
        return Reply.enc(OK, "查询成功", o);
    }

    /** The share rules of the city as plain text, lines joined by "&"; 1001 when the city has none. */
    private Object shareRule(Call c) {
        JsonObject rules = seed.has("shareRules") ? seed.getAsJsonObject("shareRules") : new JsonObject();
        String city = c.str("cityCode");
        JsonElement rule = city == null ? null : rules.get(city);
        if (rule == null) {
            return Reply.enc(PARAM, "暂无活动规则", null);
        }
        return Reply.enc(OK, "查询成功", rule.getAsString());
    }

    /** Latest version: setting paopao.version, else seed-account.json's versionMark. */
    private Object version(Call c) {
        String mark = System.getProperty("paopao.version",
                seed.has("versionMark") ? seed.get("versionMark").getAsString() : null);
        if (mark == null) {
            return Reply.plain("4002", "暂无版本信息", null);
        }
        Map<String, String> data = new LinkedHashMap<>();
        data.put("versionMark", mark);
        data.put("updateStatus", seed.has("updateStatus") ? seed.get("updateStatus").getAsString() : "0");
        return Reply.plain("4000", "获取版本信息成功", data);
    }

    /** The installable package: setting paopao.apk, else stubs/server/delivery.apk, else the build's resource package. */
    private Object download(Call c) throws IOException {
        String[] candidates = {System.getProperty("paopao.apk"),
                ServerState.seedFile("delivery.apk").getPath(), "target/resources.ap_"};
        for (String p : candidates) {
            if (p != null && new File(p).isFile()) {
                return Files.readAllBytes(new File(p).toPath());
            }
        }
        return null;
    }

    /** Images under /rcs/: uploaded icons, else seed files in stubs/server/rcs/. */
    private Object image(Call c) throws IOException {
        return st.image(c.path().substring("/rcs/".length()));
    }

    /** Merchant sign-up page (ShopSettledActivity's WebView): a form; a filled one is kept as an application. */
    private Object shopStay(Call c) {
        String shop = c.param("shopName");
        String phone = c.param("phone");
        String note = "";
        if (shop != null || phone != null) {
            if (empty(shop) || empty(phone)) {
                note = "<p>请填写店铺名称和联系电话</p>";
            } else {
                JsonObject a = new JsonObject();
                a.addProperty("shopName", shop);
                a.addProperty("phone", phone);
                a.addProperty("time", System.currentTimeMillis());
                synchronized (st) {
                    st.shopApplications.add(a);
                }
                note = "<p>已收到“" + html(shop) + "”的入驻申请，我们会尽快与您联系</p>";
            }
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>商户平台入驻</title></head><body><h3>商户平台入驻</h3>"
                + note + "<form action=\"/BackStage/shop-stay.jsp\">店铺名称 <input name=\"shopName\"><br>联系电话 <input name=\"phone\">"
                + "<br><button type=\"submit\">提交申请</button></form></body></html>";
    }

    /** The page an invite QR code opens: who invites, the city's rules and the download link. */
    private Object sharePage(Call c) {
        String phone = c.param("phone");
        String who = phone == null || phone.length() < 11 ? "好友" : phone.substring(0, 3) + "****" + phone.substring(7);
        JsonObject rules = seed.has("shareRules") ? seed.getAsJsonObject("shareRules") : new JsonObject();
        String city = c.param("cityCode");
        JsonElement rule = city == null ? null : rules.get(city);
        String lines = rule == null ? "<p>暂无该城市活动信息</p>" : "<p>" + html(rule.getAsString()).replace("&amp;", "</p><p>") + "</p>";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>邀请好友</title></head><body><h3>" + html(who)
                + " 邀请您使用轮到</h3>" + lines + "<a href=\"/uicp/qa/download/delivery\">下载</a></body></html>";
    }

    // ---------------------------------------------------------------- helpers

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The decoded JSON both parsers read: LoginResp/RegisterResp ({data:{token}}) and RegisterResp.Data ({token}). */
    private static JsonObject tokenPayload(String token) {
        JsonObject inner = new JsonObject();
        inner.addProperty("token", token);
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        o.add("data", inner);
        return o;
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonObject readSeed(File f) {
        if (!f.isFile()) {
            return new JsonObject();
        }
        try (Reader r = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + f, e);
        }
    }
}
