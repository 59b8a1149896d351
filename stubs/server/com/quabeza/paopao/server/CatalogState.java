// Stand-in for the app's backend: the catalog (shops, goods, banners, errand types, runners) read from
// seed-catalog.json, and the in-memory state of vouchers, collections, takeout and errand orders and comments.
package com.quabeza.paopao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;

/**
 * One instance per running {@link StubServer}, shared by CatalogRoutes, OrderRoutes, ErrandRoutes and
 * CommentRoutes. All state changes go through synchronized methods of this class. The public methods
 * markPaid, setStatus and order are for tests: payment and the shop/runner side happen outside the app.
 */
public class CatalogState {
    /** Page size of every paged list the app shows (it asks for more only after 10 rows). */
    static final int PAGE = 10;
    private static final long DAY = 24L * 3600 * 1000;
    private static final Map<StubServer, CatalogState> BY_SERVER = new WeakHashMap<>();

    /** The state of this server, created (and the seed read) on first use. */
    public static synchronized CatalogState of(StubServer s) {
        CatalogState st = BY_SERVER.get(s);
        if (st == null) {
            st = new CatalogState(s.state, readSeed());
            BY_SERVER.put(s, st);
        }
        return st;
    }

    private static JsonObject readSeed() {
        try (Reader r = new InputStreamReader(Files.newInputStream(ServerState.seedFile("seed-catalog.json").toPath()),
                StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed-catalog.json could not be read", e);
        }
    }

    // ------------------------------------------------------------------ model

    static class Shop {
        int id;
        String cityCode;
        double lat, lng, range;
        JsonObject raw;
        /** Goods by id, in menu order; each raw goods object is the one inside raw.menus. */
        final Map<Integer, Goods> goods = new LinkedHashMap<>();
        int extraSales;

        String name() {
            return raw.get("shopName").getAsString();
        }

        double fee() {
            return raw.get("shopPrice").getAsDouble();
        }

        JsonObject acti() {
            JsonObject a = raw.getAsJsonObject("acti");
            return a == null || a.size() == 0 ? null : a;
        }

        String firstLogo() {
            return raw.get("logoImage").getAsString().split(",")[0];
        }
    }

    static class Goods {
        int id, menuId;
        Shop shop;
        JsonObject raw;

        double price() {
            return raw.get("proOriginalPrice").getAsDouble();
        }

        double actiPrice() {
            return raw.has("actiPrice") ? raw.get("actiPrice").getAsDouble() : 0;
        }
    }

    static class Voucher {
        String id, userId, kind, shopName;
        int templateId, shopId;
        double value, condition;
        long grantedAt, expiresAt;
        /** The paid order that used it, null while unused. */
        String usedBy;

        boolean usable(long now) {
            return usedBy == null && now < expiresAt;
        }
    }

    /** What takeout and errand orders share: status, refund, reminders, runner and timeline. */
    abstract static class Order {
        String no, userId, cityCode;
        int status, refundApply, refundRequests, statusBeforeRefund;
        /** "1" Alipay, "2" WeChat. */
        String payType = "1";
        long adtime, paidTime, finishTime, reminderTime;
        int guardId;
        boolean cancelled;
        final List<JsonObject> reminders = new ArrayList<>();
        final List<JsonObject> timeline = new ArrayList<>();

        abstract int unpaid();

        abstract int paid();

        /** Statuses in which the order is under way (remind, refund). */
        abstract Set<Integer> active();

        /** Under way but no runner has taken it yet (a reminder is refused with 1009). */
        abstract Set<Integer> waitingRunner();

        /** Status in which the runner has accepted. */
        abstract int runnerAccepted();

        abstract int delivered();

        abstract int done();

        abstract String title(int status);

        abstract double amount();

        abstract String kindName();
    }

    static class Line {
        Goods goods;
        int num, specId, activityId;
        String specName, feature;
        double unitPrice, actiPrice, goodAllPrice, singlePay, boxNum, boxPrice;
    }

    static class TakeoutOrder extends Order {
        Shop shop;
        String orderWay, payAddress, payName, payPhone, appointmentTime, leaveMessage, benefitPrice;
        double sendLat, sendLng, shopSendMoney, sendMoney, goodsTotal, boxTotal, payPrice;
        String fullCutId = "-1", platCutId = "-1", shopCutId = "-1", voucherId = "-1", returnVoucherId = "-1", orderAheadId = "-1";
        double fullCut, platCut, shopCut, voucherValue, returnVoucherValue;
        /** Pickup (到店自取) orders of the older screens: the price factor (0 for delivery) and what it took off. */
        double pickupDiscount, pickupReduce;
        List<Line> lines = new ArrayList<>();
        /** The shops its goods, fee, start price and activities come from: an older layout's seller's shops, else null for its shop alone. */
        List<Shop> sellerShops;

        List<Shop> shops() {
            return sellerShops != null ? sellerShops : Collections.singletonList(shop);
        }

        int unpaid() {
            return 0;
        }

        int paid() {
            return 10;
        }

        Set<Integer> active() {
            return set(10, 22, 30, 31, 32);
        }

        Set<Integer> waitingRunner() {
            return set(10, 22);
        }

        int runnerAccepted() {
            return 30;
        }

        int delivered() {
            return 32;
        }

        int done() {
            return 33;
        }

        String title(int s) {
            switch (s) {
                case 0: return "订单已提交";
                case 10: return "支付成功";
                case 22: return "商家已接单";
                case 30: return "骑手已接单";
                case 31: return "骑手已取餐";
                case 32: return "订单已送达";
                case 33: return "订单已完成";
                case 40: return "已评价";
                case 4: return "商家同意退款";
                case 50: return "退款失败";
                case 5: return "退款完成";
                default: return "订单状态更新";
            }
        }

        double amount() {
            return payPrice;
        }

        String kindName() {
            return "外卖";
        }
    }

    static class ErrandOrder extends Order {
        int type;
        String sendAddress, sendName, sendPhone, getAddress, getName, getPhone, thingName, lineLongTime, lineId, leaveMessage;
        double sendLat, sendLng, getLat, getLng, quoteMoney, goodsMoney, payMoney;
        long sendTime;
        int warm;

        int unpaid() {
            return 6;
        }

        int paid() {
            return 0;
        }

        Set<Integer> active() {
            return set(0, 1, 31, 10);
        }

        Set<Integer> waitingRunner() {
            return set(0);
        }

        int runnerAccepted() {
            return 1;
        }

        int delivered() {
            return 10;
        }

        int done() {
            return 2;
        }

        String title(int s) {
            switch (s) {
                case 6: return "订单已提交";
                case 0: return "支付成功";
                case 1: return "闪递人已接单";
                case 31: return "闪递人服务中";
                case 10: return "服务已完成";
                case 2: return "订单已完成";
                case 40: return "已评价";
                case 4: return "同意退款";
                case 50: return "退款失败";
                case 5: return "退款完成";
                default: return "订单状态更新";
            }
        }

        double amount() {
            return payMoney;
        }

        String kindName() {
            return "跑腿";
        }
    }

    /** A price quote of errands/cost; its number becomes the errand order's number when paid for. */
    static class ErrandQuote {
        String orderNo, userId, runType, cityCode;
        double money;
        String quoteMoney, goodsMoney, lineLongTime;
    }

    static class Comment {
        String userId, nickName, userIcon, orderNo, talkContent, talkedImage = "", shopReply, shopReplyTime,
                guardReply, guardReplyTime, proTarge, guardTarge;
        /** The older layout's evaluations (LegacyAccountRoutes): id, follow-up, delivery satisfaction, praised goods. */
        String commentId, appendComment, satisfied, praiseGoods;
        boolean errand;
        int shopId = -1, guardId;
        double shopScore, expreScore, packScore, tasteScore;
        long talkedDate;
        int forSendTime;
    }

    // ------------------------------------------------------------------ state

    final ServerState users;
    final Map<String, JsonObject> cities = new LinkedHashMap<>();
    final Map<Integer, Shop> shops = new LinkedHashMap<>();
    final Map<Integer, Goods> goods = new LinkedHashMap<>();
    final List<JsonObject> guards = new ArrayList<>();
    final double guardRadiusKm;
    final List<JsonObject> voucherTemplates = new ArrayList<>();
    private final Map<String, List<Voucher>> vouchers = new LinkedHashMap<>();
    private final Map<String, Set<Integer>> collections = new LinkedHashMap<>();
    /** Settlement numbers of cusOrder/goSettle: number -> "userId/shopId". */
    private final Map<String, String> settlements = new LinkedHashMap<>();
    final Map<String, TakeoutOrder> takeouts = new LinkedHashMap<>();
    final Map<String, ErrandQuote> quotes = new LinkedHashMap<>();
    final Map<String, ErrandOrder> errands = new LinkedHashMap<>();
    final List<Comment> comments = new ArrayList<>();
    private long orderSeq;
    private long voucherSeq;
    private final String payKey = UUID.randomUUID().toString().replace("-", "");

    CatalogState(ServerState users, JsonObject seed) {
        this.users = users;
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            cities.put(c.get("cityCode").getAsString(), c);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : seed.getAsJsonArray("shops")) {
            Shop s = new Shop();
            s.raw = e.getAsJsonObject();
            s.id = s.raw.get("id").getAsInt();
            s.cityCode = s.raw.get("cityCode").getAsString();
            s.lat = s.raw.get("latitude").getAsDouble();
            s.lng = s.raw.get("longitude").getAsDouble();
            s.range = s.raw.get("range").getAsDouble();
            for (JsonElement m : s.raw.getAsJsonArray("menus")) {
                JsonObject menu = m.getAsJsonObject();
                for (JsonElement ge : menu.getAsJsonArray("goods")) {
                    Goods g = new Goods();
                    g.raw = ge.getAsJsonObject();
                    g.id = g.raw.get("id").getAsInt();
                    g.menuId = menu.get("id").getAsInt();
                    g.shop = s;
                    s.goods.put(g.id, g);
                    goods.put(g.id, g);
                }
            }
            shops.put(s.id, s);
            for (JsonElement ce : s.raw.getAsJsonArray("comments")) {
                JsonObject c = ce.getAsJsonObject();
                Comment cm = new Comment();
                cm.nickName = c.get("nickName").getAsString();
                cm.userIcon = c.get("userIcon").getAsString();
                cm.shopId = s.id;
                cm.shopScore = c.get("shopScore").getAsDouble();
                cm.expreScore = cm.shopScore;
                cm.packScore = c.get("packScore").getAsDouble();
                cm.tasteScore = c.get("tasteScore").getAsDouble();
                cm.forSendTime = c.get("forSendTime").getAsInt();
                cm.talkContent = c.get("talkContent").getAsString();
                cm.talkedDate = now - c.get("daysAgo").getAsLong() * DAY;
                cm.talkedImage = c.get("talkedImage").getAsString();
                if (c.has("shopReply")) {
                    cm.shopReply = c.get("shopReply").getAsString();
                    cm.shopReplyTime = String.valueOf(cm.talkedDate + 3600 * 1000);
                }
                comments.add(cm);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("guards")) {
            guards.add(e.getAsJsonObject());
        }
        guardRadiusKm = seed.get("guardRadiusKm").getAsDouble();
        for (JsonElement e : seed.getAsJsonArray("voucherTemplates")) {
            voucherTemplates.add(e.getAsJsonObject());
        }
    }

    // ------------------------------------------------------------------ helpers

    static Set<Integer> set(Integer... v) {
        return new HashSet<>(Arrays.asList(v));
    }

    /** The activities of shops sold as one seller: each kind from the first shop that runs it; null when none does. */
    static JsonObject acti(List<Shop> shops) {
        JsonObject all = new JsonObject();
        for (Shop s : shops) {
            JsonObject a = s.acti();
            for (Map.Entry<String, JsonElement> e : a == null ? new JsonObject().entrySet() : a.entrySet()) {
                if (!all.has(e.getKey())) {
                    all.add(e.getKey(), e.getValue());
                }
            }
        }
        return all.size() == 0 ? null : all;
    }

    /** A seller's start price and delivery fee: the lowest of its shops'. */
    static double startPrice(List<Shop> shops) {
        double min = Double.MAX_VALUE;
        for (Shop s : shops) {
            min = Math.min(min, s.raw.get("shopStartingprice").getAsDouble());
        }
        return min;
    }

    static double fee(List<Shop> shops) {
        double min = Double.MAX_VALUE;
        for (Shop s : shops) {
            min = Math.min(min, s.fee());
        }
        return min;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static double parseDouble(String s, double def) {
        try {
            return s == null ? def : Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static long parseLong(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static boolean missing(String s) {
        return s == null || s.trim().isEmpty() || "-1".equals(s.trim()) || "null".equals(s.trim());
    }

    static String format(long ms, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    /** Great-circle distance in km. */
    static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371.0088;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.min(1, Math.sqrt(a)));
    }

    static String distanceText(double km) {
        return km < 1 ? Math.round(km * 1000) + "m" : String.format(Locale.US, "%.1fkm", km);
    }

    /** A position is usable when both parts parse and lie on the earth (and are not the 0/0 of "no fix"). */
    static double[] position(String lat, String lng) {
        double la = parseDouble(lat, Double.NaN);
        double lo = parseDouble(lng, Double.NaN);
        if (Double.isNaN(la) || Double.isNaN(lo) || Math.abs(la) > 90 || Math.abs(lo) > 180 || (la == 0 && lo == 0)) {
            return null;
        }
        return new double[]{la, lo};
    }

    /** The app's DateUtil.isBetweenTime: the current minute inside one of the comma-paired HH:mm windows. */
    static boolean withinWindows(String starts, String ends, long now) {
        if (starts == null || starts.isEmpty()) {
            starts = "00:00";
        }
        if (ends == null || ends.isEmpty()) {
            ends = "23:59";
        }
        String[] s = starts.split(",");
        String[] e = ends.split(",");
        int minute = minuteOfDay(now);
        for (int i = 0; i < s.length && i < e.length; i++) {
            if (minute >= hhmm(s[i]) && minute <= hhmm(e[i])) {
                return true;
            }
        }
        return false;
    }

    static int minuteOfDay(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        return c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE);
    }

    static int hhmm(String t) {
        String[] p = t.trim().split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    /** Open for orders now: not closed by the shop and inside its send window. */
    boolean open(Shop s, long now) {
        return s.raw.get("shopStatus").getAsInt() != 0
                && withinWindows(s.raw.get("sendStartTime").getAsString(), s.raw.get("sendEndTime").getAsString(), now);
    }

    synchronized String nextOrderNo() {
        orderSeq++;
        return format(System.currentTimeMillis(), "yyyyMMddHHmmss") + String.format(Locale.US, "%04d", orderSeq % 10000);
    }

    Shop shop(String id) {
        return shops.get(parseInt(id, -1));
    }

    // ------------------------------------------------------------------ shops as the app lists them

    /** Average shop rating over all comments of the shop, "5.0" while there are none. */
    synchronized String shopScore(Shop s) {
        double sum = 0;
        int n = 0;
        for (Comment c : comments) {
            if (c.shopId == s.id) {
                sum += c.shopScore;
                n++;
            }
        }
        return String.format(Locale.US, "%.1f", n == 0 ? 5.0 : sum / n);
    }

    /** The RecomListBean of a shop; distance from the given position, "" without one. */
    JsonObject listing(Shop s, double[] from) {
        JsonObject o = new JsonObject();
        o.addProperty("shopId", String.valueOf(s.id));
        o.addProperty("shopName", s.name());
        o.addProperty("logoImage", s.raw.get("logoImage").getAsString());
        o.addProperty("shopScore", shopScore(s));
        o.addProperty("monSales", s.raw.get("monSales").getAsInt() + s.extraSales);
        o.addProperty("shopStartingprice", s.raw.get("shopStartingprice").getAsDouble());
        o.addProperty("shopPrice", s.fee());
        o.addProperty("perCapita", s.raw.get("perCapita").getAsDouble());
        o.addProperty("sendTime", String.valueOf(s.raw.get("sendTime").getAsInt()));
        o.addProperty("distance", from == null ? "" : distanceText(distanceKm(from[0], from[1], s.lat, s.lng)));
        o.addProperty("deliveryWay", s.raw.get("deliveryWay").getAsString());
        o.addProperty("shopStatus", open(s, System.currentTimeMillis()) ? 1 : 0);
        if (s.acti() != null) {
            o.add("actiShopResult", s.acti().deepCopy());
        }
        return o;
    }

    // ------------------------------------------------------------------ vouchers and collections

    /** The user's vouchers; a user seen for the first time receives the new-user vouchers of the seed. */
    synchronized List<Voucher> vouchers(ServerState.User u) {
        List<Voucher> list = vouchers.get(u.id);
        if (list == null) {
            list = new ArrayList<>();
            vouchers.put(u.id, list);
            for (JsonObject t : voucherTemplates) {
                if (t.get("newUser").getAsBoolean()) {
                    list.add(grant(u, t));
                }
            }
        }
        return list;
    }

    Voucher grant(ServerState.User u, JsonObject t) {
        Voucher v = new Voucher();
        v.id = String.valueOf(++voucherSeq);
        v.userId = u.id;
        v.templateId = t.get("id").getAsInt();
        v.kind = t.get("kind").getAsString();
        v.shopId = t.get("shopId").getAsInt();
        Shop s = shops.get(v.shopId);
        v.shopName = s != null ? s.name() : t.has("shopName") ? t.get("shopName").getAsString() : "";
        v.value = t.get("couponValue").getAsDouble();
        v.condition = t.get("couponCondition").getAsDouble();
        v.grantedAt = System.currentTimeMillis();
        v.expiresAt = endOfDay(v.grantedAt + t.get("validDays").getAsLong() * DAY);
        return v;
    }

    static long endOfDay(long ms) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ms);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        return c.getTimeInMillis();
    }

    synchronized Voucher voucher(ServerState.User u, String id) {
        for (Voucher v : vouchers(u)) {
            if (v.id.equals(id)) {
                return v;
            }
        }
        return null;
    }

    /** Unused, unexpired takeout vouchers of the user for this shop, as VoucherBean (voucherDTO). */
    synchronized JsonArray voucherDTO(ServerState.User u, Shop s) {
        JsonArray a = new JsonArray();
        long now = System.currentTimeMillis();
        for (Voucher v : vouchers(u)) {
            if ("1".equals(v.kind) && v.shopId == s.id && v.usable(now)) {
                JsonObject o = new JsonObject();
                o.addProperty("voucherId", v.id);
                o.addProperty("shopName", v.shopName);
                o.addProperty("couponValue", v.value);
                o.addProperty("couponCondition", v.condition);
                o.addProperty("failureTime", format(v.expiresAt, "yyyy-MM-dd"));
                a.add(o);
            }
        }
        return a;
    }

    synchronized Set<Integer> collection(ServerState.User u) {
        Set<Integer> c = collections.get(u.id);
        if (c == null) {
            c = new LinkedHashSet<>();
            collections.put(u.id, c);
        }
        return c;
    }

    // ------------------------------------------------------------------ settlement numbers

    synchronized String settle(ServerState.User u, Shop s) {
        String no = nextOrderNo();
        settlements.put(no, u.id + "/" + s.id);
        return no;
    }

    /** Binds a number given out without a session (the older layout's order number) to this user and shop. */
    synchronized void bindSettlement(String no, ServerState.User u, Shop s) {
        settlements.put(no, u.id + "/" + s.id);
    }

    /** True when the number was issued by goSettle to this user for this shop. */
    synchronized boolean settledFor(String no, ServerState.User u, Shop s) {
        return (u.id + "/" + s.id).equals(settlements.get(no));
    }

    /** No paid (or later) takeout order of the user, at this shop or (shop null) anywhere. */
    synchronized boolean newUser(ServerState.User u, Shop s) {
        for (TakeoutOrder o : takeouts.values()) {
            if (o.userId.equals(u.id) && o.paidTime > 0 && (s == null || o.shop == s)) {
                return false;
            }
        }
        return true;
    }

    // ------------------------------------------------------------------ orders: lookup, timeline, operations

    synchronized Order anyOrder(String no) {
        Order o = takeouts.get(no);
        return o != null ? o : errands.get(no);
    }

    /** The user's order (not cancelled) with this number, or null. */
    synchronized Order ownOrder(ServerState.User u, String no) {
        Order o = no == null ? null : anyOrder(no);
        return o != null && !o.cancelled && o.userId.equals(u.id) ? o : null;
    }

    void log(Order o, String state, String content) {
        JsonObject t = new JsonObject();
        t.addProperty("time", System.currentTimeMillis());
        t.addProperty("state", state);
        t.addProperty("ornum", o.no);
        t.addProperty("content", content);
        o.timeline.add(t);
    }

    /** The rows of one page of the user's orders of one kind whose status is in the filter group. */
    synchronized <T extends Order> List<T> page(ServerState.User u, Map<String, T> all, Set<Integer> statuses, int page) {
        List<T> mine = new ArrayList<>();
        for (T o : all.values()) {
            if (o.userId.equals(u.id) && !o.cancelled && (statuses == null || statuses.contains(o.status))) {
                mine.add(o);
            }
        }
        Collections.reverse(mine);
        int from = (Math.max(page, 1) - 1) * PAGE;
        return from >= mine.size() ? new ArrayList<T>() : new ArrayList<>(mine.subList(from, Math.min(mine.size(), from + PAGE)));
    }

    /**
     * Operation of the order lists: 0 cancel (unpaid only), 1 finish (delivered only), 2 remind (under way,
     * once the expected time has passed, then at most once a minute; 1009 while no runner has taken it),
     * 3 refund request (under way, or again after a refused refund; at most two requests, then 1008).
     */
    synchronized String operate(Order o, int type) {
        long now = System.currentTimeMillis();
        switch (type) {
            case 0:
                if (o.status != o.unpaid()) {
                    return "1006";
                }
                o.cancelled = true;
                log(o, "订单已取消", "您取消了订单");
                return "1000";
            case 1:
                if (o.status != o.delivered() || o.refundApply != 0) {
                    return "1006";
                }
                moveTo(o, o.done());
                return "1000";
            case 2:
                if (!o.active().contains(o.status) || o.refundApply != 0) {
                    return "1006";
                }
                if (o.waitingRunner().contains(o.status)) {
                    return "1009";
                }
                if (o.reminders.isEmpty() ? now <= o.reminderTime : now - o.reminderTime < 60 * 1000) {
                    return "1007";
                }
                JsonObject r = new JsonObject();
                r.addProperty("orderNum", String.valueOf(o.reminders.size() + 1));
                r.addProperty("replayMessage", "");
                r.addProperty("reminderTime", now);
                o.reminders.add(r);
                o.reminderTime = now;
                log(o, "催单", "第" + o.reminders.size() + "次催单");
                return "1000";
            case 3:
                boolean again = o.status == 50;
                if (!again && (!o.active().contains(o.status) || o.refundApply != 0)) {
                    return "1006";
                }
                if (o.refundRequests >= 2) {
                    return "1008";
                }
                if (again) {
                    o.status = o.statusBeforeRefund;
                } else {
                    o.statusBeforeRefund = o.status;
                }
                o.refundApply = 1;
                o.refundRequests++;
                log(o, "申请退款", "退款申请已提交，等待处理");
                return "1000";
            default:
                return "1001";
        }
    }

    /** Moves an order to a status with its side effects (runner, finish time, refund, voucher return, trade). */
    private void moveTo(Order o, int status) {
        long now = System.currentTimeMillis();
        o.status = status;
        if (status == 4 || status == 50 || status == 5) {
            o.refundApply = 0;
        }
        if (status == o.runnerAccepted() && o.guardId == 0) {
            o.guardId = nearestGuard(o);
        }
        if ((status == o.delivered() || status == o.done()) && o.finishTime == 0) {
            o.finishTime = now;
        }
        String content = "";
        if (status == o.runnerAccepted() && o.guardId != 0) {
            JsonObject g = guard(o.guardId);
            content = (o instanceof TakeoutOrder ? "骑手 " : "闪递人 ") + g.get("realName").getAsString()
                    + " " + g.get("guardPhone").getAsString();
        }
        if (status == 5) {
            trade(o, false);
            content = "退款" + money(o.amount()) + "元已原路退回";
        }
        log(o, o.title(status), content);
    }

    int nearestGuard(Order o) {
        double lat, lng;
        if (o instanceof TakeoutOrder) {
            lat = ((TakeoutOrder) o).shop.lat;
            lng = ((TakeoutOrder) o).shop.lng;
        } else {
            ErrandOrder e = (ErrandOrder) o;
            boolean hasGet = e.getLat != 0 || e.getLng != 0;
            lat = hasGet ? e.getLat : e.sendLat;
            lng = hasGet ? e.getLng : e.sendLng;
        }
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject g : guards) {
            if (!g.get("cityCode").getAsString().equals(o.cityCode)) {
                continue;
            }
            double km = distanceKm(lat, lng, g.get("latitude").getAsDouble(), g.get("longitude").getAsDouble());
            if (km < bestKm) {
                bestKm = km;
                best = g;
            }
        }
        return best == null ? 0 : best.get("id").getAsInt();
    }

    JsonObject guard(int id) {
        for (JsonObject g : guards) {
            if (g.get("id").getAsInt() == id) {
                return g;
            }
        }
        return null;
    }

    /** Appends a trade record (cusTrade/client row) to the order's user: a payment or a refund. */
    private void trade(Order o, boolean pay) {
        ServerState.User u = userById(o.userId);
        if (u != null) {
            String name = o instanceof TakeoutOrder ? ((TakeoutOrder) o).shop.name()
                    : runName(o.cityCode, String.valueOf(((ErrandOrder) o).type));
            users.addTrade(u, o.kindName(), name, o.no, "2".equals(o.payType) ? "微信" : "支付宝", o.amount(), pay);
        }
    }

    /** The user of the call's token, or null (the routes answer 1002, or 1003 on cusTalk/*). */
    ServerState.User user(Call call) {
        return users.userByToken(call.token());
    }

    ServerState.User userById(String id) {
        for (ServerState.User u : users.users()) {
            if (u.id.equals(id)) {
                return u;
            }
        }
        return null;
    }

    String runName(String cityCode, String runType) {
        JsonObject c = cities.get(cityCode);
        if (c != null) {
            for (JsonElement e : c.getAsJsonArray("errandTypes")) {
                if (e.getAsJsonObject().get("runType").getAsString().equals(runType)) {
                    return e.getAsJsonObject().get("runName").getAsString();
                }
            }
        }
        return "跑腿";
    }

    // ------------------------------------------------------------------ payment parameters

    /** The order string an Alipay client would receive for this order (the SDK stand-in does not pay). */
    String alipayOrderString(Order o, String subject) {
        String biz = "{\"out_trade_no\":\"" + o.no + "\",\"total_amount\":\"" + money(o.amount())
                + "\",\"subject\":\"" + subject + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
        String unsigned = "app_id=2088000000000000&biz_content=" + biz + "&charset=utf-8&method=alipay.trade.app.pay"
                + "&sign_type=RSA2&timestamp=" + format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + "&version=1.0";
        return unsigned + "&sign=" + digest("SHA-256", unsigned + payKey);
    }

    /** WeChat pay parameters (appid, partnerid, prepayid, noncestr, timestamp, sign) for this order. */
    JsonObject wechatSign(Order o) {
        JsonObject w = new JsonObject();
        String nonce = UUID.randomUUID().toString().replace("-", "");
        String ts = String.valueOf(System.currentTimeMillis() / 1000);
        String prepay = "wx" + format(System.currentTimeMillis(), "ddHHmmss") + digest("MD5", o.no + nonce).substring(0, 20);
        w.addProperty("appid", "wx0000000000000000");
        w.addProperty("partnerid", "1900000000");
        w.addProperty("prepayid", prepay);
        w.addProperty("noncestr", nonce);
        w.addProperty("timestamp", ts);
        String text = "appid=wx0000000000000000&noncestr=" + nonce + "&package=Sign=WXPay&partnerid=1900000000&prepayid="
                + prepay + "&timestamp=" + ts + "&key=" + payKey;
        w.addProperty("sign", digest("MD5", text).toUpperCase(Locale.US));
        return w;
    }

    static String digest(String alg, String text) {
        try {
            byte[] d = MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ------------------------------------------------------------------ for tests (payment, shop and runner side)

    /**
     * Marks an unpaid order paid, as the payment platform's notice would: the takeout order goes to 10
     * (waiting for the shop), the errand to 0 (waiting for a runner); the used voucher is spent, stock and
     * sales are counted, a return voucher is granted and a trade record is written. False when the number
     * is unknown or the order is not unpaid.
     */
    public synchronized boolean markPaid(String orderNo) {
        Order o = anyOrder(orderNo);
        if (o == null || o.cancelled || o.status != o.unpaid()) {
            return false;
        }
        long now = System.currentTimeMillis();
        o.status = o.paid();
        o.paidTime = now;
        if (o instanceof TakeoutOrder) {
            TakeoutOrder t = (TakeoutOrder) o;
            ServerState.User u = userById(t.userId);
            if (u != null && !missing(t.voucherId)) {
                Voucher v = voucher(u, t.voucherId);
                if (v != null) {
                    v.usedBy = t.no;
                }
            }
            for (Line l : t.lines) {
                JsonObject g = l.goods.raw;
                int inv = g.get("inventory").getAsInt();
                if (inv > 0) {
                    g.addProperty("inventory", Math.max(0, inv - l.num));
                }
                if (g.has("theDayStock") && l.actiPrice > 0) {
                    g.addProperty("theDayStock", String.valueOf(Math.max(0, parseInt(g.get("theDayStock").getAsString(), 0) - l.num)));
                }
                g.addProperty("salesVolume", g.get("salesVolume").getAsInt() + l.num);
            }
            t.shop.extraSales++;
            if (u != null && !missing(t.returnVoucherId)) {
                for (JsonObject tpl : voucherTemplates) {
                    if (String.valueOf(tpl.get("id").getAsInt()).equals(t.returnVoucherId)) {
                        vouchers(u).add(grant(u, tpl));
                    }
                }
            }
            long appointment = parseLong(t.appointmentTime, 0);
            t.reminderTime = appointment > now ? appointment : now + t.shop.raw.get("sendTime").getAsLong() * 60 * 1000;
            log(o, o.title(o.status), "等待商家接单");
        } else {
            o.reminderTime = now + 10 * 60 * 1000;
            log(o, o.title(o.status), "等待闪递人接单");
        }
        trade(o, true);
        return true;
    }

    /**
     * Moves a paid order on as the shop, the runner or the refund desk would. Takeout: 22 shop accepted,
     * 30 rider accepted (a rider is assigned), 31 picked up, 32 delivered, 33 finished; refund 4 agreed,
     * 50 refused, 5 refunded. Errand: 1 runner accepted, 31 serving, 10 done, 2 finished; refunds alike.
     */
    public synchronized boolean setStatus(String orderNo, int status) {
        Order o = anyOrder(orderNo);
        if (o == null || o.cancelled || o.status == o.unpaid()) {
            return false;
        }
        moveTo(o, status);
        return true;
    }

    /** The order as its detail screen receives it (takeout: OneCateOrderDetail.data, errand: OneRunningOrderDetail.data). */
    public synchronized JsonObject order(String orderNo) {
        Order o = anyOrder(orderNo);
        if (o == null) {
            return null;
        }
        JsonObject j = o instanceof TakeoutOrder ? OrderRoutes.detail(this, (TakeoutOrder) o) : ErrandRoutes.detail(this, (ErrandOrder) o);
        j.addProperty("cancelled", o.cancelled);
        return j;
    }
}
