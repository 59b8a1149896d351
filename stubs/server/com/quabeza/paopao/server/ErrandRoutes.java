// Stand-in for the app's backend: errands (ref/api.md §2.7): services per city, runners near a point,
// price quotes, submitting and paying (orders stay unpaid), lists, detail, operations and re-payment.
package com.quabeza.paopao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class ErrandRoutes {
    private final CatalogState st;

    private ErrandRoutes(CatalogState st) {
        this.st = st;
    }

    public static void register(StubServer s) {
        ErrandRoutes r = new ErrandRoutes(CatalogState.of(s));
        s.route("/uicp/qa/errandsHome/home", r::types);
        s.route("/uicp/qa/errandsHome/coordinate", r::runners);
        s.route("/uicp/qa/errands/cost", r::cost);
        s.route("/uicp/qa/errandsAlipayPay/payErrands", c -> r.submit(c, "1"));
        s.route("/uicp/qa/errandsWeiChatPay/payErrands", c -> r.submit(c, "2"));
        s.route("/uicp/qa/errands/list", r::list);
        s.route("/uicp/qa/errands/detail", r::detail);
        s.route("/uicp/qa/errands/operation", r::operation);
        s.route("/uicp/qa/errandsAlipayPay/goPayErrands", c -> r.payAgain(c, "1"));
        s.route("/uicp/qa/errandsWeiChatPay/goPayErrands", c -> r.payAgain(c, "2"));
    }

    /** The errand services of the city (any other code: "not served here"). */
    private Object types(Call c) {
        String cityCode = c.str("cityCode");
        JsonObject city = cityCode == null ? null : st.cities.get(cityCode);
        if (city == null) {
            return Reply.enc(1006, "您所在的城市还不能提供该服务", null);
        }
        JsonObject out = new JsonObject();
        out.add("errandsList", city.getAsJsonArray("errandTypes").deepCopy());
        return Reply.enc(1000, "成功", out);
    }

    /** Runners within the seed radius of the point, nearest first; 1006 when there are none. */
    private Object runners(Call c) {
        double[] at = CatalogState.position(c.str("latitude"), c.str("longitude"));
        if (at == null) {
            return Reply.enc(1001, "参数错误", null);
        }
        List<JsonObject> near = new ArrayList<>();
        for (JsonObject g : st.guards) {
            if (km(at, g) <= st.guardRadiusKm) {
                near.add(g);
            }
        }
        if (near.isEmpty()) {
            return Reply.enc(1006, "附近没有闪递人", null);
        }
        near.sort(Comparator.comparingDouble(g -> km(at, g)));
        JsonArray list = new JsonArray();
        for (JsonObject g : near) {
            JsonObject p = new JsonObject();
            p.addProperty("latitude", g.get("latitude").getAsString());
            p.addProperty("longitude", g.get("longitude").getAsString());
            list.add(p);
        }
        JsonObject out = new JsonObject();
        out.add("guardList", list);
        return Reply.enc(1000, "成功", out);
    }

    private static double km(double[] at, JsonObject g) {
        return CatalogState.distanceKm(at[0], at[1], g.get("latitude").getAsDouble(), g.get("longitude").getAsDouble());
    }

    /** A price and the rule violated, computed the same way for the quote and for the submitted order. */
    private static final class Price {
        double money;
        String error;
    }

    /**
     * The price of an errand in the city: deliver/fetch: start price for the first km + per km beyond +
     * the chosen insurance; buy: the same distance price + a service fee + the goods money advanced;
     * queue: the hourly price times the hours.
     */
    private static Price price(JsonObject city, String runType, double[] get, double[] send, String quoteMoney,
                               String goodsMoney, String lineLongTime) {
        Price p = new Price();
        JsonObject rule = city.getAsJsonObject("errand");
        JsonObject type = null;
        for (JsonElement e : city.getAsJsonArray("errandTypes")) {
            if (e.getAsJsonObject().get("runType").getAsString().equals(runType)) {
                type = e.getAsJsonObject();
            }
        }
        if (type == null || "0".equals(type.get("flag").getAsString())) {
            p.error = "1006";
            return p;
        }
        if ("3".equals(runType)) {
            double hours = CatalogState.parseDouble(lineLongTime, 0);
            if (hours <= 0) {
                p.error = "1001";
                return p;
            }
            p.money = CatalogState.round2(rule.get("linePerHour").getAsDouble() * hours);
            return p;
        }
        // help buy without a buy place (就近购买): the runner buys near the drop-off, no distance is charged
        if (get == null || (send == null && !"2".equals(runType))) {
            p.error = "1001";
            return p;
        }
        double km = send == null ? 0 : CatalogState.distanceKm(get[0], get[1], send[0], send[1]);
        double money = rule.get("startPrice").getAsDouble()
                + Math.max(0, Math.ceil(km - rule.get("startKm").getAsDouble())) * rule.get("perKm").getAsDouble();
        if ("2".equals(runType)) {
            double goods = CatalogState.parseDouble(goodsMoney, -1);
            if (goods < 0) {
                p.error = "1001";
                return p;
            }
            money += rule.get("buyServiceFee").getAsDouble() + goods;
        } else if (!CatalogState.missing(quoteMoney) && !"0".equals(quoteMoney)) {
            boolean offered = false;
            if (type.has("specialList")) {
                for (JsonElement e : type.getAsJsonArray("specialList")) {
                    offered |= e.getAsJsonObject().get("special").getAsString().equals(quoteMoney);
                }
            }
            if (!offered) {
                p.error = "1001";
                return p;
            }
            money += CatalogState.parseDouble(quoteMoney, 0);
        }
        p.money = CatalogState.round2(money);
        return p;
    }

    /** A price quote bound to a new order number. */
    private Object cost(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1002, "登录信息失效", null);
        }
        JsonObject city = c.str("cityCode") == null ? null : st.cities.get(c.str("cityCode"));
        if (city == null) {
            return Reply.enc(1006, "该城市暂未开放", null);
        }
        // The older errand forms send businesType and begin/end places (LegacyCatalog.runType); their buy form may
        // leave the place to buy open ("nearby": no distance part) and quotes before the goods money is known.
        boolean older = c.str("runType") == null && c.str("businesType") != null;
        String runType = older ? LegacyCatalog.runType(c.str("businesType")) : c.str("runType");
        double[] send = CatalogState.position(c.str("sendLatitude", "endLatitude"), c.str("sendLongitude", "endLongitude"));
        double[] get = CatalogState.position(c.str("getLatitude", "beginLatitude"), c.str("getLongitude", "beginLongitude"));
        Price p = price(city, runType, older && get == null ? send : get, send,
                c.str("quoteMoney"), older && c.str("goodsMoney") == null ? "0" : c.str("goodsMoney"), c.str("lineLongTime"));
        if (p.error != null) {
            return Reply.enc(Integer.parseInt(p.error), "1006".equals(p.error) ? "该城市暂未开放" : "参数错误", null);
        }
        CatalogState.ErrandQuote q = new CatalogState.ErrandQuote();
        q.orderNo = st.nextOrderNo();
        q.userId = u.id;
        q.runType = runType;
        q.cityCode = c.str("cityCode");
        q.money = p.money;
        synchronized (st) {
            st.quotes.put(q.orderNo, q);
        }
        JsonObject out = new JsonObject();
        out.addProperty("money", q.money);
        out.addProperty("orderNo", q.orderNo);
        return Reply.enc(1000, "成功", out);
    }

    /**
     * Submits the errand of a quote (payErrands): the service must not be paused (1007), the submitted
     * places and options must give the quoted price and the paid amount; stored unpaid (status 6).
     */
    private Object submit(Call c, String payType) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1002, "登录信息失效", null);
        }
        LegacyOrderRoutes.olderErrand(st, c);
        CatalogState.ErrandOrder o = new CatalogState.ErrandOrder();
        synchronized (st) {
            String no = c.str("orderNum");
            CatalogState.ErrandQuote q = no == null ? null : st.quotes.get(no);
            CatalogState.ErrandOrder before = no == null ? null : st.errands.get(no);
            if (q == null || !q.userId.equals(u.id)) {
                return Reply.enc(1001, "请重新获取费用", null);
            }
            if (before != null && (before.status != before.unpaid() || before.cancelled)) {
                return Reply.enc(1006, "订单状态已改变", null);
            }
            JsonObject city = st.cities.get(q.cityCode);
            for (JsonElement e : city.getAsJsonObject("errand").getAsJsonArray("pausedRunTypes")) {
                if (e.getAsString().equals(q.runType)) {
                    return Reply.enc(1007, "当前业务已经暂停", null);
                }
            }
            if (!q.runType.equals(c.str("orderType"))) {
                return Reply.enc(1001, "参数错误", null);
            }
            o.no = no;
            o.userId = u.id;
            o.cityCode = q.cityCode;
            o.type = Integer.parseInt(q.runType);
            double[] get = CatalogState.position(c.str("getLatitude"), c.str("getLongitude"));
            double[] send = CatalogState.position(c.str("sendLatitude"), c.str("sendLongitude"));
            Price p = price(city, q.runType, get, send, c.str("quoteMoney"), c.str("goodsMoney"), c.str("lineLongTime"));
            if (p.error != null) {
                return Reply.enc(Integer.parseInt(p.error), "订单信息不完整", null);
            }
            double paid = CatalogState.parseDouble(c.str("payMoney"), -1);
            if (Math.abs(p.money - q.money) > 0.011 || Math.abs(paid - q.money) > 0.011) {
                return Reply.enc(1004, "费用已变化，请重新获取", null);
            }
            o.getAddress = value(c, "getAddress");
            o.sendAddress = value(c, "sendAddress");
            o.getName = value(c, "getName");
            o.sendName = value(c, "sendName");
            o.getPhone = value(c, "getPhone");
            o.sendPhone = value(c, "sendPhone");
            o.thingName = value(c, "thingName");
            boolean complete;
            switch (o.type) {
                case 3:
                    complete = !o.sendAddress.isEmpty() && !o.sendPhone.isEmpty();
                    break;
                case 2:
                    complete = !o.getAddress.isEmpty() && !o.getPhone.isEmpty() && !o.thingName.isEmpty();
                    break;
                default:
                    complete = !o.getAddress.isEmpty() && !o.sendAddress.isEmpty()
                            && !o.getPhone.isEmpty() && !o.sendPhone.isEmpty();
            }
            if (!complete) {
                return Reply.enc(1001, "订单信息不完整", null);
            }
            if (get != null) {
                o.getLat = get[0];
                o.getLng = get[1];
            }
            if (send != null) {
                o.sendLat = send[0];
                o.sendLng = send[1];
            }
            o.quoteMoney = CatalogState.parseDouble(c.str("quoteMoney"), 0);
            o.goodsMoney = CatalogState.parseDouble(c.str("goodsMoney"), 0);
            o.lineLongTime = value(c, "lineLongTime");
            o.lineId = value(c, "lineId");
            o.leaveMessage = value(c, "leaveMessage");
            o.warm = CatalogState.parseInt(c.str("warm"), 0);
            long now = System.currentTimeMillis();
            long sendTime = CatalogState.parseLong(c.str("sendTime"), 0);
            o.sendTime = sendTime > 0 ? sendTime : now;
            o.payMoney = q.money;
            o.payType = payType;
            o.status = o.unpaid();
            o.adtime = now;
            if (before != null) {
                o.timeline.addAll(before.timeline);
            }
            st.errands.put(o.no, o);
            st.log(o, o.title(o.status), "请尽快完成支付");
        }
        if ("1".equals(payType)) {
            return OrderRoutes.text(1000, "成功", st.alipayOrderString(o, st.runName(o.cityCode, String.valueOf(o.type))));
        }
        return Reply.enc(1000, "成功", st.wechatSign(o));
    }

    private static String value(Call c, String key) {
        String v = c.str(key);
        return v == null || "null".equals(v) ? "" : v.trim();
    }

    /** Errands of the user by status group (0 all, 1 to pay, 2 under way, 3 finished), newest first. */
    private Object list(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        Set<Integer> filter;
        switch (CatalogState.parseInt(c.str("status"), 0)) {
            case 1:
                filter = CatalogState.set(6);
                break;
            case 2:
                filter = CatalogState.set(0, 1, 31, 10, 4, 50);
                break;
            case 3:
                filter = CatalogState.set(2, 40, 5);
                break;
            default:
                filter = null;
        }
        JsonArray rows = new JsonArray();
        synchronized (st) {
            for (CatalogState.ErrandOrder o : st.page(u, st.errands, filter, CatalogState.parseInt(c.str("num"), 1))) {
                JsonObject r = new JsonObject();
                r.addProperty("orderNum", o.no);
                r.addProperty("type", o.type);
                r.addProperty("status", o.status);
                r.addProperty("refundApply", o.refundApply);
                r.addProperty("adtime", o.adtime);
                r.addProperty("getAddress", o.getAddress);
                r.addProperty("sendAddress", o.sendAddress);
                r.addProperty("getPhone", o.getPhone);
                r.addProperty("sendPhone", o.sendPhone);
                r.addProperty("lineLongTime", o.lineLongTime);
                r.addProperty("payMoney", o.payMoney);
                r.addProperty("reminderTime", o.reminderTime);
                r.addProperty("num", o.reminders.size());
                rows.add(r);
            }
        }
        return Reply.plain(1000, "成功", rows);
    }

    /** OneRunningOrderDetail.data of an errand. */
    static JsonObject detail(CatalogState st, CatalogState.ErrandOrder o) {
        JsonObject d = new JsonObject();
        d.addProperty("id", Long.parseLong(o.no.substring(Math.max(0, o.no.length() - 9))));
        d.addProperty("uid", CatalogState.parseInt(o.userId, 0));
        d.addProperty("orderNum", o.no);
        d.addProperty("type", o.type);
        d.addProperty("orderType", o.type);
        d.addProperty("status", o.status);
        d.addProperty("refundApply", o.refundApply);
        d.addProperty("payType", CatalogState.parseInt(o.payType, 1));
        d.addProperty("sendAddress", o.sendAddress);
        d.addProperty("sendName", o.sendName);
        d.addProperty("sendPhone", o.sendPhone);
        d.addProperty("sendLatitude", String.valueOf(o.sendLat));
        d.addProperty("sendLongitude", String.valueOf(o.sendLng));
        d.addProperty("getAddress", o.getAddress);
        d.addProperty("getName", o.getName);
        d.addProperty("getPhone", o.getPhone);
        d.addProperty("getLatitude", String.valueOf(o.getLat));
        d.addProperty("getLongitude", String.valueOf(o.getLng));
        d.addProperty("thingName", o.thingName);
        d.addProperty("quoteMoney", o.quoteMoney);
        d.addProperty("goodsMoney", CatalogState.money(o.goodsMoney));
        d.addProperty("lineLongTime", o.lineLongTime);
        d.addProperty("sendTime", o.sendTime);
        d.addProperty("adtime", o.adtime);
        d.addProperty("finishTime", o.finishTime);
        d.addProperty("payMoney", o.payMoney);
        d.addProperty("leaveMessage", o.leaveMessage);
        d.addProperty("warm", o.warm);
        d.addProperty("guardId", o.guardId);
        JsonObject g = o.guardId == 0 ? null : st.guard(o.guardId);
        if (g != null) {
            JsonObject guard = new JsonObject();
            guard.addProperty("id", o.guardId);
            guard.addProperty("realName", g.get("realName").getAsString());
            guard.addProperty("guardPhone", g.get("guardPhone").getAsString());
            guard.addProperty("guardImage", g.get("guardImage").getAsString());
            guard.addProperty("state", 1);
            d.add("guard", guard);
        }
        JsonArray reminders = new JsonArray();
        for (JsonObject r : o.reminders) {
            reminders.add(r.deepCopy());
        }
        d.add("orderReminder", reminders);
        return d;
    }

    private Object detail(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        synchronized (st) {
            CatalogState.Order o = st.ownOrder(u, c.str("orderNo", "orderNum"));
            if (!(o instanceof CatalogState.ErrandOrder)) {
                return Reply.plain(1006, "订单不存在", null);
            }
            java.util.Map<String, Object> m = Reply.plain(1000, "成功", detail(st, (CatalogState.ErrandOrder) o));
            m.put("status", true);
            return m;
        }
    }

    /** Cancel (0), finish (1), remind (2), refund request (3); RequsetBean with the code as text. */
    private Object operation(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain("1002", "登录信息失效", null);
        }
        synchronized (st) {
            CatalogState.Order o = st.ownOrder(u, c.str("orderNo", "orderNum"));
            if (!(o instanceof CatalogState.ErrandOrder)) {
                return Reply.plain("1006", "订单不存在", null);
            }
            String code = st.operate(o, CatalogState.parseInt(c.str("type"), -1));
            return Reply.plain(code, "1000".equals(code) ? "成功" : "操作失败", null);
        }
    }

    /** Pay parameters again for an unpaid errand (RuningPayActivity): plain envelopes with text codes. */
    private Object payAgain(Call c, String payType) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain("1002", "登录信息失效", null);
        }
        synchronized (st) {
            CatalogState.Order o = st.ownOrder(u, c.str("orderNum", "orderNo"));
            if (!(o instanceof CatalogState.ErrandOrder) || o.status != o.unpaid()) {
                return Reply.plain("1006", "订单状态已改变", null);
            }
            o.payType = payType;
            if ("1".equals(payType)) {
                return Reply.plain("1000", "成功",
                        st.alipayOrderString(o, st.runName(o.cityCode, String.valueOf(((CatalogState.ErrandOrder) o).type))));
            }
            return Reply.plain("1000", "成功", st.wechatSign(o));
        }
    }
}
