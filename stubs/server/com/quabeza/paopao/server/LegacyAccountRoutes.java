// Stand-in for the app's backend: the older layout's account, message and evaluation calls (/tmp/OLDPATHS.md):
// server-side SMS codes (msgId + dynamicCode) and the SMS / WeChat logins of the older screens, WeChat binding
// information, the user's messages (notices from seed-legacy-account.json; private messages made from the user's
// order timelines and vouchers) with their detail pages, and the user's evaluations over CatalogState's comments.
package com.quabeza.paopao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.quabeza.paopao.server.ServerState.User;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class LegacyAccountRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final long DAY = 24L * 3600 * 1000;
    private static final Map<CatalogState, LegacyAccountRoutes> BY_STATE = new WeakHashMap<>();

    private final ServerState users;
    private final CatalogState st;
    private final JsonArray notices;
    private final long started = System.currentTimeMillis();
    /** Per user id: uuids of messages read (detail page opened) and deleted. */
    private final Map<String, Set<String>> read = new HashMap<>();
    private final Map<String, Set<String>> deleted = new HashMap<>();

    private LegacyAccountRoutes(StubServer s) {
        users = s.state;
        st = CatalogState.of(s);
        try (Reader r = new InputStreamReader(Files.newInputStream(ServerState.seedFile("seed-legacy-account.json").toPath()),
                StandardCharsets.UTF_8)) {
            notices = JsonParser.parseReader(r).getAsJsonObject().getAsJsonArray("notices");
        } catch (IOException e) {
            throw new IllegalStateException("seed-legacy-account.json could not be read", e);
        }
    }

    public static void register(StubServer s) {
        LegacyAccountRoutes r = new LegacyAccountRoutes(s);
        synchronized (BY_STATE) {
            BY_STATE.put(r.st, r);
        }
        s.route("/uicp/qa/selfAuthen/sendSms", r::sendSms);
        s.route("/uicp/qa/selfAuthen/weChatBind", r::weChatBind);
        s.route("/uicp/qa/selfMessage/list", r::messages);
        s.route("/uicp/qa/selfMessage/delete", r::deleteMessage);
        s.route("/crm/qa/bus/api/member/message/messageDetails", r::messagePage);
        s.route("/uicp/qa/selfComment/myList", r::myComments);
        s.route("/uicp/qa/selfComment/append", r::appendComment);
        s.route("/uicp/qa/selfComment/delete", r::deleteComment);
        s.route("/uicp/qa/selfComment/toComment", r::toComment);
        s.route("/uicp/qa/selfComment/addComment", r::addComment);
    }

    // ---------------------------------------------------------------- SMS and logins

    /** A fresh 6-digit code for the phone; the answer is the SMS's msgId, which the login sends back with the code. */
    private Object sendSms(Call c) {
        String phone = trim(c.str("mobile"));
        if (phone == null || !phone.matches("1\\d{10}")) {
            return Reply.plain(1001, "请输入正确的手机号", null);
        }
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        String msgId = users.sendSms(phone, code);
        deliver(phone, code);
        return Reply.plain(1000, "验证码已发送", msgId);
    }

    /**
     * The SMS gateway of the stand-in: the text goes to the log under tag "SMSSDK", where the SMS stand-in writes
     * its codes too (standard output when there is no Android log, e.g. the server started alone).
     */
    private static void deliver(String phone, String code) {
        String text = "短信验证码 " + phone + ": " + code;
        try {
            android.util.Log.i("SMSSDK", text);
        } catch (RuntimeException | LinkageError e) {
            System.out.println("SMSSDK " + text);
        }
    }

    /**
     * cusAuthen/login of the older screens (AccountRoutes hands them here): authenType "2" logs in with an SMS code
     * (a phone not seen before gets a new account); "1" is WeChat (wxCode): a WeChat already bound to a phone logs
     * in, else 9001 until the phone and its SMS code come along, which binds the WeChat to that phone's account.
     */
    static Object login(ServerState st, Call c) {
        String phone = trim(c.str("mobile"));
        if ("2".equals(c.str("authenType"))) {
            if (phone == null) {
                return Reply.enc(1001, "请输入手机号", null);
            }
            if (!st.checkSms(c.str("msgId"), phone, c.str("dynamicCode"))) {
                return Reply.enc(1001, "验证码错误或已失效", null);
            }
            User u;
            synchronized (st) {
                u = st.userByPhone(phone);
                if (u == null) {
                    u = st.register(phone, null);
                }
            }
            return Reply.enc(1000, "登录成功", token(st.login(u)));
        }
        String wx = trim(c.str("wxCode"));
        if (wx == null) {
            return Reply.enc(1001, "微信授权失败", null);
        }
        synchronized (st) {
            User me = st.userByWechat(wx);
            if (me != null && me.phone != null) {
                return Reply.enc(1000, "登录成功", token(st.login(me)));
            }
            if (phone == null) {
                return Reply.enc(9001, "请绑定手机号", null);
            }
            User u = st.userByPhone(phone);
            if (u != null && u.wechatOpenId != null && !wx.equals(u.wechatOpenId)) {
                return Reply.enc(9008, "该手机号已与其他微信绑定", null);
            }
            if (!st.checkSms(c.str("msgId"), phone, c.str("dynamicCode"))) {
                return Reply.enc(1001, "验证码错误或已失效", null);
            }
            if (u == null && me != null) {
                me.phone = phone;
                u = me;
            } else if (u == null) {
                u = st.register(phone, null);
            } else if (me != null) {
                st.remove(me);
            }
            u.wechatOpenId = wx;
            return Reply.enc(1000, "绑定成功", token(st.login(u)));
        }
    }

    private static JsonObject token(String token) {
        JsonObject o = new JsonObject();
        o.addProperty("token", token);
        return o;
    }

    /**
     * What the server knows of a WeChat authorisation (the WeChat stand-in cannot swap the code for an openid, so
     * the code is the identity, as in cusAuthen/login): bindedWeChat "1" when it is bound to a phone.
     */
    private Object weChatBind(Call c) {
        String code = trim(c.str("code"));
        if (code == null) {
            return Reply.plain(1001, "微信授权失败", null);
        }
        User u = users.userByWechat(code);
        JsonObject o = new JsonObject();
        o.addProperty("bindedWeChat", u != null && u.phone != null ? "1" : "0");
        o.addProperty("unionid", code);
        o.addProperty("openId", code);
        o.addProperty("weChatId", code);
        o.addProperty("nickName", u != null ? u.nickname : "微信用户");
        o.addProperty("userImg", u != null && u.icon != null ? u.icon : "");
        return Reply.plain(1000, "成功", o);
    }

    // ---------------------------------------------------------------- messages

    /** The user's messages of one type ("1" notices, "2" private), newest first, without the deleted ones. */
    private Object messages(Call c) {
        User u = users.userByToken(c.token());
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        JsonArray list = new JsonArray();
        synchronized (this) {
            Set<String> seen = set(read, u);
            for (JsonObject m : messagesOf(u, c.str("type"))) {
                JsonObject row = new JsonObject();
                row.addProperty("uuid", m.get("uuid").getAsString());
                row.addProperty("title", m.get("title").getAsString());
                row.addProperty("createTime", CatalogState.format(m.get("time").getAsLong(), "yyyy-MM-dd HH:mm"));
                row.addProperty("readSign", seen.contains(m.get("uuid").getAsString()) ? "1" : "0");
                list.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("messageResultList", list);
        return Reply.plain(1000, "成功", out);
    }

    /** How many of the user's private messages (type "2") the message list shows unread (readSign "0"). */
    static int unread(CatalogState st, User u) {
        LegacyAccountRoutes r;
        synchronized (BY_STATE) {
            r = BY_STATE.get(st);
        }
        int n = 0;
        synchronized (r) {
            Set<String> seen = set(r.read, u);
            for (JsonObject m : r.messagesOf(u, "2")) {
                n += seen.contains(m.get("uuid").getAsString()) ? 0 : 1;
            }
        }
        return n;
    }

    private Object deleteMessage(Call c) {
        User u = users.userByToken(c.token());
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        synchronized (this) {
            JsonObject m = message(u, c.str("type"), c.str("msgUuid"));
            if (m == null) {
                return Reply.plain(1001, "消息不存在或已删除", null);
            }
            set(deleted, u).add(m.get("uuid").getAsString());
        }
        return Reply.plain(1000, "删除成功", null);
    }

    /** The detail page of a message (GET with token, msgUuid, type); opening it marks the message read. */
    private Object messagePage(Call c) {
        User u = users.userByToken(c.token());
        if (u == null) {
            return page("消息详情", "登录信息已失效，请重新登录", "");
        }
        JsonObject m;
        synchronized (this) {
            m = message(u, c.str("type"), c.str("msgUuid"));
            if (m == null) {
                return page("消息详情", "消息不存在或已删除", "");
            }
            set(read, u).add(m.get("uuid").getAsString());
        }
        return page(m.get("title").getAsString(), m.get("content").getAsString(),
                CatalogState.format(m.get("time").getAsLong(), "yyyy-MM-dd HH:mm"));
    }

    private static String page(String title, String content, String time) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(title) + "</title></head><body>"
                + "<h3>" + html(title) + "</h3><p>" + html(time) + "</p><p>" + html(content) + "</p></body></html>";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private JsonObject message(User u, String type, String uuid) {
        for (JsonObject m : messagesOf(u, type)) {
            if (m.get("uuid").getAsString().equals(uuid)) {
                return m;
            }
        }
        return null;
    }

    /** Messages {uuid, title, content, time} of the type, newest first, the deleted ones left out. */
    private List<JsonObject> messagesOf(User u, String type) {
        List<JsonObject> all = new ArrayList<>();
        if ("1".equals(type)) {
            for (JsonElement e : notices) {
                JsonObject n = e.getAsJsonObject();
                all.add(message("n" + n.get("id").getAsString(), n.get("title").getAsString(),
                        n.get("content").getAsString(), started - n.get("daysAgo").getAsLong() * DAY));
            }
        } else if ("2".equals(type)) {
            synchronized (st) {
                List<CatalogState.Order> orders = new ArrayList<>(st.takeouts.values());
                orders.addAll(st.errands.values());
                for (CatalogState.Order o : orders) {
                    if (!o.userId.equals(u.id)) {
                        continue;
                    }
                    for (int i = 0; i < o.timeline.size(); i++) {
                        JsonObject t = o.timeline.get(i);
                        all.add(message("o" + o.no + "-" + i, o.kindName() + "订单：" + t.get("state").getAsString(),
                                t.get("content").getAsString() + "（订单号 " + o.no + "）", t.get("time").getAsLong()));
                    }
                }
                for (CatalogState.Voucher v : st.vouchers(u)) {
                    all.add(message("v" + v.id, "您获得一张" + CatalogState.money(v.value) + "元优惠券",
                            (v.shopName.isEmpty() ? "" : v.shopName + "，") + "满" + CatalogState.money(v.condition)
                                    + "元可用，有效期至" + CatalogState.format(v.expiresAt, "yyyy-MM-dd"), v.grantedAt));
                }
            }
        }
        Set<String> gone = set(deleted, u);
        all.removeIf(m -> gone.contains(m.get("uuid").getAsString()));
        Collections.reverse(all); // what happened in the same millisecond: the later first
        all.sort((a, b) -> Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong()));
        return all;
    }

    private static JsonObject message(String uuid, String title, String content, long time) {
        JsonObject m = new JsonObject();
        m.addProperty("uuid", uuid);
        m.addProperty("title", title);
        m.addProperty("content", content);
        m.addProperty("time", time);
        return m;
    }

    private static Set<String> set(Map<String, Set<String>> byUser, User u) {
        return byUser.computeIfAbsent(u.id, k -> new HashSet<>());
    }

    // ---------------------------------------------------------------- evaluations

    /** A page (num, from 1) of the user's takeout comments, newest first, with the user and the comment count. */
    private Object myComments(Call c) {
        User u = users.userByToken(c.token());
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        int page = Math.max(1, CatalogState.parseInt(c.str("num"), 1));
        JsonArray rows = new JsonArray();
        int count;
        synchronized (st) {
            List<CatalogState.Comment> mine = new ArrayList<>();
            for (CatalogState.Comment cm : st.comments) {
                if (u.id.equals(cm.userId) && !cm.errand && cm.shopId != -1) {
                    mine.add(0, cm);
                }
            }
            count = mine.size();
            for (int i = (page - 1) * CatalogState.PAGE; i < mine.size() && i < page * CatalogState.PAGE; i++) {
                rows.add(row(mine.get(i)));
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("userIcon", u.icon == null ? "" : u.icon);
        out.addProperty("nickName", u.nickname);
        out.addProperty("commentCount", count);
        out.add("commentInfo", rows);
        return Reply.plain(1000, "成功", out);
    }

    private JsonObject row(CatalogState.Comment cm) {
        JsonObject o = new JsonObject();
        o.addProperty("commentId", id(cm));
        o.addProperty("sellerName", st.shops.get(cm.shopId).name());
        o.addProperty("userIcon", cm.userIcon == null ? "" : cm.userIcon);
        o.addProperty("nickName", cm.nickName);
        o.addProperty("commentTime", String.valueOf(cm.talkedDate));
        o.addProperty("serviceScore", String.valueOf(Math.max(1, Math.round(cm.shopScore))));
        // comments made on the newer screens rate the delivery with a score: 4 and up satisfied, 3 so-so
        o.addProperty("satisfied", cm.satisfied != null ? cm.satisfied
                : cm.expreScore >= 4 ? "5" : cm.expreScore >= 3 ? "3" : "1");
        o.addProperty("deliveryTime", String.valueOf(cm.forSendTime));
        o.addProperty("commentContent", cm.talkContent);
        o.addProperty("commentImage", cm.talkedImage == null ? "" : cm.talkedImage);
        o.addProperty("praiseGoods", cm.praiseGoods == null ? "" : cm.praiseGoods);
        o.addProperty("sellerReply", cm.shopReply == null ? "" : cm.shopReply);
        o.addProperty("appendComment", cm.appendComment == null ? "" : cm.appendComment);
        return o;
    }

    private String id(CatalogState.Comment cm) {
        if (cm.commentId == null) {
            cm.commentId = users.nextId();
        }
        return cm.commentId;
    }

    /** The user's own takeout comment with this id, or null (call while holding st). */
    private CatalogState.Comment own(User u, String commentId) {
        for (CatalogState.Comment cm : st.comments) {
            if (u.id.equals(cm.userId) && !cm.errand && commentId != null && commentId.equals(cm.commentId)) {
                return cm;
            }
        }
        return null;
    }

    /** Adds the one follow-up a comment may have. */
    private Object appendComment(Call c) {
        User u = users.userByToken(c.token());
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        String text = trim(c.str("appendComment"));
        synchronized (st) {
            CatalogState.Comment cm = own(u, c.str("commentId"));
            if (cm == null) {
                return Reply.plain(1001, "评价不存在", null);
            }
            if (cm.appendComment != null) {
                return Reply.plain(1001, "每条评价只能追加一次", null);
            }
            if (text == null) {
                return Reply.plain(1001, "请填写追加的评价", null);
            }
            cm.appendComment = text;
        }
        return Reply.plain(1000, "追加评价成功", null);
    }

    /** Deletes the user's comment: it leaves the shop's comments too; the order stays reviewed. */
    private Object deleteComment(Call c) {
        User u = users.userByToken(c.token());
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        synchronized (st) {
            CatalogState.Comment cm = own(u, c.str("commentId"));
            if (cm == null) {
                return Reply.plain(1001, "评价不存在", null);
            }
            st.comments.remove(cm);
        }
        return Reply.plain(1000, "删除成功", null);
    }

    /** The user's finished, not yet reviewed takeout order, or null (call while holding st). */
    private CatalogState.TakeoutOrder reviewable(User u, String orderNo) {
        CatalogState.Order o = st.ownOrder(u, orderNo);
        return o instanceof CatalogState.TakeoutOrder && o.status == o.done() ? (CatalogState.TakeoutOrder) o : null;
    }

    /** What the evaluation screen needs of the order: when it was delivered, its runner and its goods. */
    private Object toComment(Call c) {
        User u = users.userByToken(c.token());
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        JsonObject out = new JsonObject();
        synchronized (st) {
            CatalogState.TakeoutOrder o = reviewable(u, c.str("orderNo"));
            if (o == null) {
                return Reply.plain(1006, "该订单不能评价", null);
            }
            out.addProperty("finishTime", String.valueOf(o.finishTime > 0 ? o.finishTime : System.currentTimeMillis()));
            out.addProperty("guardId", o.guardId == 0 ? "" : String.valueOf(o.guardId));
            JsonArray goods = new JsonArray();
            Set<Integer> ids = new LinkedHashSet<>();
            for (CatalogState.Line l : o.lines) {
                if (ids.add(l.goods.id)) {
                    JsonObject g = new JsonObject();
                    g.addProperty("goodsId", String.valueOf(l.goods.id));
                    g.addProperty("goodsName", l.goods.raw.get("proName").getAsString());
                    goods.add(g);
                }
            }
            out.add("goodsInfo", goods);
        }
        return Reply.plain(1000, "成功", out);
    }

    /**
     * The evaluation of a finished order (multipart: data, mtd and the part "feedPic", itself a multipart whose
     * "imageFile" is the photo): one service score for the shop, delivery satisfaction when a runner delivered, the
     * praised goods, the time it arrived and an optional text; the order becomes reviewed (40).
     */
    private Object addComment(Call c) {
        User u = users.userByToken(c.token());
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        int score = CatalogState.parseInt(c.str("serviceScore"), 0);
        if (score < 1 || score > 5) {
            return Reply.plain(1001, "请为商家评分", null);
        }
        byte[] photo = photo(c);
        synchronized (st) {
            CatalogState.TakeoutOrder o = reviewable(u, c.str("orderNo"));
            if (o == null) {
                return Reply.plain(1006, "该订单不能评价", null);
            }
            boolean anonymous = "1".equals(c.str("anonymity"));
            CatalogState.Comment cm = new CatalogState.Comment();
            cm.commentId = users.nextId();
            cm.userId = u.id;
            cm.nickName = anonymous ? "匿名用户" : u.nickname;
            cm.userIcon = anonymous ? "" : u.icon;
            cm.orderNo = o.no;
            cm.shopId = o.shop.id;
            cm.guardId = o.guardId;
            String text = trim(c.str("commentContent"));
            cm.talkContent = text == null ? "" : text;
            cm.talkedDate = System.currentTimeMillis();
            cm.shopScore = score;
            cm.expreScore = score;
            cm.packScore = score;
            cm.tasteScore = score;
            String satisfied = c.str("satisfied");
            if (o.guardId != 0 && ("1".equals(satisfied) || "3".equals(satisfied) || "5".equals(satisfied))) {
                cm.satisfied = satisfied;
            }
            long arrived = CatalogState.parseLong(c.str("deliveryTime"), o.finishTime);
            long from = o.paidTime > 0 ? o.paidTime : o.adtime;
            cm.forSendTime = (int) Math.max(0, (arrived - from) / 60000);
            cm.praiseGoods = praised(c.data().get("goodsInfo"));
            if (photo != null && photo.length > 0) {
                String path = "talk/" + o.no + ".jpg";
                users.putImage(path, photo);
                cm.talkedImage = path;
            }
            st.comments.add(cm);
            o.status = 40;
            st.log(o, o.title(40), "感谢您的评价");
        }
        return Reply.plain(1000, "评价成功", null);
    }

    /** The names of the goods marked with a thumbs-up (whetherPraise "1"), joined by commas. */
    private static String praised(JsonElement goodsInfo) {
        List<String> names = new ArrayList<>();
        if (goodsInfo != null && goodsInfo.isJsonArray()) {
            for (JsonElement e : goodsInfo.getAsJsonArray()) {
                JsonObject g = e.getAsJsonObject();
                if (g.has("whetherPraise") && "1".equals(g.get("whetherPraise").getAsString()) && g.has("goodsName")) {
                    names.add(g.get("goodsName").getAsString());
                }
            }
        }
        return String.join(",", names);
    }

    /** The photo in the nested multipart part "feedPic" (its part "imageFile"), or null. */
    private static byte[] photo(Call c) {
        byte[] part = c.files().get("feedPic");
        if (part == null || part.length < 4 || part[0] != '-' || part[1] != '-') {
            return null;
        }
        int eol = 2;
        while (eol < part.length && part[eol] != '\r' && part[eol] != '\n') {
            eol++;
        }
        String boundary = new String(part, 2, eol - 2, StandardCharsets.ISO_8859_1);
        return new Call(c.path(), null, "multipart/form-data; boundary=" + boundary, part).files().get("imageFile");
    }

    private static String trim(String s) {
        return s == null || s.trim().isEmpty() ? null : s.trim();
    }
}
