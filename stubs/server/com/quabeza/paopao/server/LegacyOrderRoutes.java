// Stand-in for the app's backend: the older layout's order screens. Takeout order detail and status records
// (selfOrder/*) and errand order list, detail, status records and operations (selfErrand/*), all over
// CatalogState's orders, so an order made in either layout shows in both. The older errand pay screen's order
// (request.CommitRunOrderResq) is taken by errands*Pay/payErrands after olderErrand has added the newer names.
// BaseResponse envelope (1000 success, 1002 not logged in, 1006 no such order or status changed).
package com.quabeza.paopao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class LegacyOrderRoutes {
    private static final Map<CatalogState, LegacyOrderRoutes> BY_STATE = new WeakHashMap<>();

    private final CatalogState st;
    private final LegacyCatalog lc;
    /** What only the older errand forms tell (goodsType, goodsName, goodsWeight, goodsEstimatePrice, lineUpType), by order number. */
    private final Map<String, JsonObject> olderForms = new HashMap<>();

    private LegacyOrderRoutes(CatalogState st, LegacyCatalog lc) {
        this.st = st;
        this.lc = lc;
    }

    public static void register(StubServer s) {
        LegacyOrderRoutes r = new LegacyOrderRoutes(CatalogState.of(s), LegacyCatalog.of(s));
        synchronized (BY_STATE) {
            BY_STATE.put(r.st, r);
        }
        s.route("/uicp/qa/selfOrder/detail", r::takeoutDetail);
        s.route("/uicp/qa/selfOrder/logistics", c -> r.logistics(c, true));
        s.route("/uicp/qa/selfErrand/list", r::errandList);
        s.route("/uicp/qa/selfErrand/detail", r::errandDetail);
        s.route("/uicp/qa/selfErrand/logistics", c -> r.logistics(c, false));
        s.route("/uicp/qa/selfErrand/operation", r::errandOperation);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }

    // ------------------------------------------------------------------ takeout

    /** The refund state the older screens know: "1" asked or agreed, "4" refused (may ask again), else "0". */
    private static String refundStatus(CatalogState.Order o) {
        return o.status == 50 ? "4" : o.refundApply == 1 || o.status == 4 ? "1" : "0";
    }

    /** A refund being handled (agreed 4, refused 50) keeps the status it was asked in, as the older list shows it. */
    private static int shownStatus(CatalogState.Order o) {
        return o.status == 4 || o.status == 50 ? o.statusBeforeRefund : o.status;
    }

    /**
     * A goods line's refund button: the server refunds whole orders, so every line shows the order's refund:
     * "0" may ask now, "1" asked, "2" agreed, "3" refunded, "4" refused (may ask again), "-1" none.
     */
    private static String lineRefundSign(CatalogState.TakeoutOrder o) {
        if (o.status == 5) {
            return "3";
        }
        if (o.status == 4) {
            return "2";
        }
        if (o.status == 50) {
            return "4";
        }
        if (o.refundApply == 1) {
            return "1";
        }
        return o.active().contains(o.status) ? "0" : "-1";
    }

    /** entity.OrderDetailBean / OrderDetailResp of a takeout order (type "1" platform delivery, "2" the shop delivers, "3" pickup). */
    private JsonObject takeout(CatalogState.TakeoutOrder o) {
        CatalogState.Shop shop = o.shop;
        String shopPhone = shop.raw.get("shopPhone").getAsString();
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.no);
        d.addProperty("status", String.valueOf(shownStatus(o)));
        d.addProperty("refundStatus", refundStatus(o));
        d.addProperty("refundReason", "");
        d.addProperty("type", o.pickupDiscount > 0 ? "3" : "3".equals(shop.raw.get("deliveryWay").getAsString()) ? "2" : "1");
        d.addProperty("isSelf", lc.isSelf(shop) ? "1" : "0");
        d.addProperty("adtime", CatalogState.format(o.adtime, "yyyy-MM-dd HH:mm"));
        long expected = CatalogState.parseLong(o.appointmentTime, 0);
        if (expected <= 0) {
            expected = o.adtime + shop.raw.get("sendTime").getAsLong() * 60 * 1000;
        }
        d.addProperty("appointmentTime", String.valueOf(expected));
        d.addProperty("finishTime", o.finishTime == 0 ? "" : CatalogState.format(o.finishTime, "yyyy-MM-dd HH:mm"));
        d.addProperty("payType", o.payType);
        d.addProperty("leaveMessage", o.leaveMessage);
        JsonObject payer = new JsonObject();
        payer.addProperty("payAddress", o.payAddress);
        payer.addProperty("payName", o.payName);
        payer.addProperty("payPhone", o.payPhone);
        d.add("payPerson", payer);
        JsonObject seller = new JsonObject();
        seller.addProperty("sellerId", lc.sellerId(shop));
        seller.addProperty("sellerName", shop.name());
        seller.addProperty("sellerPhone", shopPhone);
        d.add("seller", seller);
        d.addProperty("sellerPhone", shopPhone);
        double original = 0;
        for (CatalogState.Line l : o.lines) {
            original += l.goodAllPrice;
        }
        d.addProperty("totalGoodsPrice", CatalogState.money(original));
        d.addProperty("discountReduce", CatalogState.money(Math.max(0, original - o.goodsTotal)));
        d.addProperty("packingFee", CatalogState.money(o.boxTotal));
        d.addProperty("deliveryFee", CatalogState.money(o.sendMoney));
        d.addProperty("serviceFee", "0.00");
        d.addProperty("specDiscountReduce", CatalogState.round2(o.platCut + o.shopCut + o.pickupReduce));
        d.addProperty("ladderReduce", CatalogState.money(o.fullCut));
        d.addProperty("voucherReduce", CatalogState.money(o.voucherValue));
        d.addProperty("giftStr", CatalogState.missing(o.returnVoucherId) ? "-1" : "返" + CatalogState.money(o.returnVoucherValue) + "元代金券");
        d.addProperty("payPrice", CatalogState.money(o.payPrice));
        d.addProperty("totalRefundMoney", CatalogState.money(o.status == 5 ? o.payPrice : 0));
        JsonObject g = o.guardId == 0 ? null : st.guard(o.guardId);
        JsonObject guard = new JsonObject();
        guard.addProperty("guardId", String.valueOf(o.guardId));
        guard.addProperty("guardName", g == null ? "-1" : g.get("realName").getAsString());
        guard.addProperty("guardPhone", g == null ? "-1" : g.get("guardPhone").getAsString());
        d.add("guard", guard);
        d.addProperty("beginLatitude", shop.lat);
        d.addProperty("beginLongitude", shop.lng);
        d.addProperty("endLatitude", o.sendLat);
        d.addProperty("endLongitude", o.sendLng);
        if (g != null && o.active().contains(o.status)) {
            d.addProperty("guardLatitude", g.get("latitude").getAsDouble());
            d.addProperty("guardLongitude", g.get("longitude").getAsDouble());
        }
        JsonArray lines = new JsonArray();
        for (int i = 0; i < o.lines.size(); i++) {
            CatalogState.Line l = o.lines.get(i);
            JsonObject line = new JsonObject();
            line.addProperty("orderGoodsId", o.no + "-" + (i + 1));
            line.addProperty("goodsId", String.valueOf(l.goods.id));
            line.addProperty("shopId", String.valueOf(shop.id));
            line.addProperty("goodsName", l.goods.raw.get("proName").getAsString());
            line.addProperty("goodsImage", l.goods.raw.get("imageUrl").getAsString());
            line.addProperty("goodsNum", l.num);
            line.addProperty("goodsPrice", l.unitPrice);
            line.addProperty("activityPrice", l.actiPrice);
            line.addProperty("actiType", l.actiPrice > 0 ? "1" : "0");
            line.addProperty("specId", String.valueOf(l.specId));
            line.addProperty("specName", l.specName);
            line.addProperty("feature", l.feature);
            line.addProperty("refundSign", lineRefundSign(o));
            line.addProperty("refundMoney", o.status == 5 ? l.singlePay : 0);
            line.addProperty("refundReason", "");
            lines.add(line);
        }
        JsonObject shopGroup = new JsonObject();
        shopGroup.addProperty("shopId", String.valueOf(shop.id));
        shopGroup.addProperty("shopName", shop.name());
        shopGroup.addProperty("sellerName", lc.sellerName(lc.sellerId(shop)));
        shopGroup.addProperty("infoPhone", shopPhone);
        shopGroup.addProperty("categorySign", "");
        shopGroup.add("goodsDetailList", lines);
        JsonArray shops = new JsonArray();
        shops.add(shopGroup);
        d.add("orderShopList", shops);
        return d;
    }

    private Object takeoutDetail(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        synchronized (st) {
            CatalogState.Order o = st.ownOrder(u, c.str("orderNo"));
            if (!(o instanceof CatalogState.TakeoutOrder)) {
                return Reply.plain(1006, "订单不存在", null);
            }
            return Reply.plain(1000, "成功", takeout((CatalogState.TakeoutOrder) o));
        }
    }

    /** The status records of an order of the user, newest first: CusOrderResp (takeout) or RunOrderStatusBean (errand). */
    private Object logistics(Call c, boolean takeout) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        JsonArray rows = new JsonArray();
        synchronized (st) {
            CatalogState.Order o = st.ownOrder(u, c.str("orderNo"));
            if (o == null || (o instanceof CatalogState.TakeoutOrder) != takeout) {
                return Reply.plain(1006, "订单不存在", null);
            }
            for (JsonObject t : o.timeline) {
                String content = t.get("content").getAsString();
                JsonObject row = new JsonObject();
                row.addProperty("content", t.get("state").getAsString() + (content.isEmpty() ? "" : "：" + content));
                row.addProperty("adtime", CatalogState.format(t.get("time").getAsLong(), "yyyy-MM-dd HH:mm"));
                rows.add(row);
            }
        }
        List<JsonElement> newestFirst = new ArrayList<>();
        rows.forEach(newestFirst::add);
        Collections.reverse(newestFirst);
        JsonArray list = new JsonArray();
        newestFirst.forEach(list::add);
        JsonObject out = new JsonObject();
        out.add(takeout ? "logisticsList" : "errandOrderLogistics", list);
        return Reply.plain(1000, "成功", out);
    }

    // ------------------------------------------------------------------ errands

    /**
     * The older screens' status of an errand: "1" taking orders (not yet paid; may be cancelled), "29" paid and
     * waiting for a runner, "30" the runner at work, "10" done (may be finished), "2"/"40" finished, "5" refunded;
     * a refund being handled keeps the status it was asked in.
     */
    private static String errandStatus(CatalogState.ErrandOrder o) {
        switch (shownStatus(o)) {
            case 6:
                return "1";
            case 0:
                return "29";
            case 1:
            case 31:
                return "30";
            default:
                return String.valueOf(shownStatus(o));
        }
    }

    /** The older order type of an errand: "1" buy, "2" deliver or fetch, "3" queue. */
    private static String orderType(CatalogState.ErrandOrder o) {
        return o.type == 2 ? "1" : o.type == 3 ? "3" : "2";
    }

    /**
     * An errand as the older list (RunOrderListBean.ErrandOrderListBean) and detail show it: begin is where the
     * runner buys (send place of a buy, "-1" for nearby) or picks up (get place), end is the receiver (get place
     * of a buy) or the drop-off or queue place (send place).
     */
    private JsonObject errand(CatalogState.ErrandOrder o) {
        boolean buy = o.type == 2;
        JsonObject form = olderForms.get(o.no);
        JsonObject e = new JsonObject();
        e.addProperty("orderNo", o.no);
        e.addProperty("orderType", orderType(o));
        e.addProperty("status", errandStatus(o));
        e.addProperty("refundStatus", refundStatus(o));
        e.addProperty("orderCity", o.cityCode);
        e.addProperty("isCallback", "0");
        if (buy) {
            e.addProperty("beginAddress", o.sendAddress.isEmpty() ? "-1" : o.sendAddress);
            e.addProperty("beginName", o.sendName);
            e.addProperty("beginPhone", o.sendPhone);
            e.addProperty("endAddress", o.getAddress);
            e.addProperty("endName", o.getName);
            e.addProperty("endPhone", o.getPhone);
        } else if (o.type == 3) {
            e.addProperty("beginAddress", "-1");
            e.addProperty("endAddress", o.sendAddress);
            e.addProperty("endName", o.sendName);
            e.addProperty("endPhone", o.sendPhone);
        } else {
            e.addProperty("beginAddress", o.getAddress);
            e.addProperty("beginName", o.getName);
            e.addProperty("beginPhone", o.getPhone);
            e.addProperty("endAddress", o.sendAddress);
            e.addProperty("endName", o.sendName);
            e.addProperty("endPhone", o.sendPhone);
        }
        String goodsName = form == null ? null : str(form, "goodsName");
        e.addProperty("goodsName", CatalogState.missing(goodsName) ? o.thingName : goodsName);
        e.addProperty("goodsType", form == null ? "-1" : orEmpty(str(form, "goodsType")));
        e.addProperty("goodsWeight", form == null || CatalogState.missing(str(form, "goodsWeight")) ? "-" : str(form, "goodsWeight"));
        double estimate = form == null ? o.goodsMoney : CatalogState.parseDouble(str(form, "goodsEstimatePrice"), 0);
        // whole yuan: RunOrderDetailNewBean keeps the estimate as an int
        e.addProperty("goodsEstimatePrice", Math.round(Math.max(0, estimate)));
        e.addProperty("lineUpType", form == null ? "-1" : orEmpty(str(form, "lineUpType")));
        e.addProperty("lineLongTime", o.lineLongTime);
        e.addProperty("startTime", String.valueOf(o.sendTime));
        e.addProperty("leaveMessage", o.leaveMessage);
        e.addProperty("payMoney", o.payMoney);
        return e;
    }

    /** A page (num, from 1) of the user's errands, newest first (RunOrderListBean). */
    private Object errandList(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        JsonArray rows = new JsonArray();
        synchronized (st) {
            for (CatalogState.ErrandOrder o : st.page(u, st.errands, null, CatalogState.parseInt(c.str("num"), 1))) {
                JsonObject row = errand(o);
                row.addProperty("adtime", String.valueOf(o.adtime));
                rows.add(row);
            }
        }
        JsonObject out = new JsonObject();
        out.add("errandOrderList", rows);
        return Reply.plain(1000, "成功", out);
    }

    /** RunOrderDetailNewBean (and RunOrderDetailBean, which reads part of it) of an errand of the user. */
    private Object errandDetail(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        synchronized (st) {
            CatalogState.Order found = st.ownOrder(u, c.str("orderNo"));
            if (!(found instanceof CatalogState.ErrandOrder)) {
                return Reply.plain(1006, "订单不存在", null);
            }
            CatalogState.ErrandOrder o = (CatalogState.ErrandOrder) found;
            JsonObject e = errand(o);
            e.addProperty("adtime", CatalogState.format(o.adtime, "yyyy-MM-dd HH:mm:ss"));
            e.addProperty("finishTime", o.finishTime == 0 ? "-1" : CatalogState.format(o.finishTime, "yyyy-MM-dd HH:mm:ss"));
            e.addProperty("uid", CatalogState.parseInt(u.id, 0));
            e.addProperty("userName", u.nickname);
            e.addProperty("userPhone", orEmpty(u.phone));
            e.addProperty("voucherReduce", 0);
            JsonObject g = o.guardId == 0 ? null : st.guard(o.guardId);
            e.addProperty("guardId", o.guardId);
            e.addProperty("guardName", g == null ? "-1" : g.get("realName").getAsString());
            e.addProperty("guardPhone", g == null ? "" : g.get("guardPhone").getAsString());
            JsonObject out = new JsonObject();
            out.add("errandOrderDetail", e);
            boolean buy = o.type == 2;
            double beginLat = buy ? o.sendLat : o.type == 3 ? 0 : o.getLat;
            double beginLng = buy ? o.sendLng : o.type == 3 ? 0 : o.getLng;
            out.addProperty("beginLatitude", beginLat);
            out.addProperty("beginLongitude", beginLng);
            out.addProperty("endLatitude", buy ? o.getLat : o.sendLat);
            out.addProperty("endLongitude", buy ? o.getLng : o.sendLng);
            if (g != null && o.active().contains(o.status)) {
                out.addProperty("guardLatitude", g.get("latitude").getAsDouble());
                out.addProperty("guardLongitude", g.get("longitude").getAsDouble());
            }
            return Reply.plain(1000, "成功", out);
        }
    }

    /** The older operations (request.RunOrderOperationReqs opt): 1 cancel (not yet paid), 2 finish (done), 3 refund. */
    private Object errandOperation(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        String opt = c.str("opt");
        int type = "1".equals(opt) ? 0 : "2".equals(opt) ? 1 : "3".equals(opt) ? 3 : -1;
        synchronized (st) {
            CatalogState.Order o = st.ownOrder(u, c.str("orderNo"));
            if (!(o instanceof CatalogState.ErrandOrder)) {
                return Reply.plain(1006, "订单不存在", null);
            }
            int code = Integer.parseInt(st.operate(o, type));
            switch (code) {
                case 1000:
                    return Reply.plain(1000, type == 0 ? "取消订单成功" : type == 1 ? "订单完成" : "退款申请已提交", null);
                case 1006:
                    return Reply.plain(1006, "订单状态已经改变", null);
                case 1008:
                    return Reply.plain(1008, "退款申请次数已用完", null);
                default:
                    return Reply.plain(code, "参数错误", null);
            }
        }
    }

    /**
     * Lets errandsAlipayPay/payErrands and errandsWeiChatPay/payErrands (ErrandRoutes) take the order of the older
     * RunPayActivity (request.CommitRunOrderResq: orderNo, orderType "1" buy / "2" deliver / "3" queue, begin and
     * end places, goodsName, startTime): adds the newer names. A buy's receiver is the get place and its shop the
     * send place (none when bought nearby); the fee excludes the goods (goodsMoney 0), whose estimate is kept with
     * the other older-only fields for the older screens. Calls of the newer screens (orderNum) are left as they are.
     */
    static void olderErrand(CatalogState st, Call c) {
        JsonObject d = c.data();
        if (d.has("orderNum") || !d.has("endAddress")) {
            return;
        }
        String runType = LegacyCatalog.runType(str(d, "orderType"));
        d.addProperty("orderNum", str(d, "orderNo"));
        d.addProperty("orderType", runType);
        String[] begin = {str(d, "beginLatitude"), str(d, "beginLongitude"), str(d, "beginAddress"), str(d, "beginName"), str(d, "beginPhone")};
        String[] end = {str(d, "endLatitude"), str(d, "endLongitude"), str(d, "endAddress"), str(d, "endName"), str(d, "endPhone")};
        boolean nearby = CatalogState.position(begin[0], begin[1]) == null;
        if ("2".equals(runType)) {
            place(d, "get", end);
            place(d, "send", nearby ? new String[]{null, null, "", "", ""} : begin);
        } else if ("3".equals(runType)) {
            place(d, "send", end);
        } else {
            place(d, "get", begin);
            place(d, "send", end);
        }
        String goodsName = str(d, "goodsName");
        d.addProperty("thingName", CatalogState.missing(goodsName) ? orEmpty(str(d, "leaveMessage")) : goodsName);
        d.addProperty("goodsMoney", "0");
        long startTime = CatalogState.parseLong(str(d, "startTime"), 0);
        if (startTime > 0) {
            d.addProperty("sendTime", String.valueOf(startTime));
        }
        JsonObject form = new JsonObject();
        for (String key : new String[]{"goodsType", "goodsName", "goodsWeight", "goodsEstimatePrice", "lineUpType"}) {
            form.addProperty(key, str(d, key));
        }
        LegacyOrderRoutes r;
        synchronized (BY_STATE) {
            r = BY_STATE.get(st);
        }
        if (r != null) {
            synchronized (st) {
                r.olderForms.put(str(d, "orderNo"), form);
            }
        }
    }

    private static void place(JsonObject d, String prefix, String[] p) {
        if (p[0] != null) {
            d.addProperty(prefix + "Latitude", p[0]);
            d.addProperty(prefix + "Longitude", p[1]);
        }
        d.addProperty(prefix + "Address", CatalogState.missing(p[2]) ? "" : p[2]);
        d.addProperty(prefix + "Name", CatalogState.missing(p[3]) ? "" : p[3]);
        d.addProperty(prefix + "Phone", CatalogState.missing(p[4]) ? "" : p[4]);
    }
}
