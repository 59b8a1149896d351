// Stand-in for the app's backend: the takeout order lifecycle (ref/api.md §2.5): settlement numbers,
// submitting and paying orders (they stay unpaid: payment happens in the SDK stand-ins), lists, detail,
// timeline, operations and re-payment, computed from the request and the in-memory state.
package com.quabeza.paopao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class OrderRoutes {
    /** Menus of activity goods: their lines get no full-cut discount. */
    private static final Set<Integer> ACTIVITY_MENUS = CatalogState.set(1000004, 1000005, 1000006, 1000007, 1000008);

    private final CatalogState st;

    private OrderRoutes(CatalogState st) {
        this.st = st;
    }

    public static void register(StubServer s) {
        OrderRoutes r = new OrderRoutes(CatalogState.of(s));
        s.route("/uicp/qa/cusOrder/goSettle", r::settle);
        s.route("/uicp/qa/cusAlipayPay/pay", c -> r.submit(c, "1"));
        s.route("/uicp/qa/cusWeichatPay/pay", c -> r.submit(c, "2"));
        s.route("/uicp/qa/cusOrder/list", r::list);
        s.route("/uicp/qa/cusOrder/showDetailed", r::showDetailed);
        s.route("/uicp/qa/cusOrder/showLogistics", r::logistics);
        s.route("/uicp/qa/cusOrder/operation", r::operation);
        s.route("/uicp/qa/cusOrder/goPayShow", r::repayShow);
        s.route("/uicp/qa/cusAlipayPay/goPayNew", c -> r.repay(c, "1"));
        s.route("/uicp/qa/cusWeichatPay/goPayNew", c -> r.repay(c, "2"));
        s.route("/uicp/qa/cusAlipayPay/goPay", c -> r.payAgain(c, "1"));
        s.route("/uicp/qa/cusWeichatPay/goPay", c -> r.payAgain(c, "2"));
    }

    /** A DataResp whose data is the text itself (mtd 21), e.g. the Alipay order string. */
    static Map<String, Object> text(int code, String msg, String text) {
        Map<String, Object> m = Reply.enc(code, msg, null);
        m.put("data", text);
        return m;
    }

    /** A settlement number for the shop, with the new-user flags and the user's vouchers of the shop. */
    private Object settle(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1002, "登录信息失效", null);
        }
        CatalogState.Shop shop = st.shop(c.str("shopId"));
        if (shop == null) {
            return Reply.enc(1001, "参数错误", null);
        }
        if (!st.open(shop, System.currentTimeMillis())) {
            return Reply.enc(7001, "该商铺不在营业时间", null);
        }
        JsonObject out = new JsonObject();
        synchronized (st) {
            out.addProperty("orderNo", st.settle(u, shop));
            out.addProperty("shopNewUser", st.newUser(u, shop));
            out.addProperty("platNewUser", st.newUser(u, null));
            out.add("voucherDTO", st.voucherDTO(u, shop));
        }
        return Reply.enc(1000, "成功", out);
    }

    /** A refusal of a submit or re-pay: the code and the message the app shows. */
    private static final class Refusal extends Exception {
        final int code;

        Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /**
     * Submits the order of a settlement number (cusAlipayPay/pay, cusWeichatPay/pay): checks the shop,
     * the delivery range, the goods and the discounts, prices the order itself and stores it unpaid
     * (status 0); answers the Alipay order string or the WeChat pay parameters.
     */
    private Object submit(Call c, String payType) {
        List<CatalogState.Shop> sellerShops = LegacyShopRoutes.olderOrder(st, c);
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1002, "登录信息失效", null);
        }
        CatalogState.TakeoutOrder o;
        try {
            synchronized (st) {
                o = build(c, u, sellerShops);
                st.takeouts.put(o.no, o);
                o.payType = payType;
                st.log(o, o.title(0), "请尽快完成支付");
            }
        } catch (Refusal r) {
            return Reply.enc(r.code, r.getMessage(), null);
        }
        return payAnswer(o, payType, false);
    }

    private Object payAnswer(CatalogState.TakeoutOrder o, String payType, boolean repay) {
        if ("1".equals(payType)) {
            String orderString = st.alipayOrderString(o, o.shop.name());
            if (!repay) {
                return text(1000, "成功", orderString);
            }
            JsonObject a = new JsonObject();
            a.addProperty("signType", orderString);
            a.addProperty("orderNo", o.no);
            return Reply.enc(1000, "成功", a);
        }
        JsonObject w = st.wechatSign(o);
        if (repay) {
            w.addProperty("orderNo", o.no);
        }
        return Reply.enc(1000, "成功", w);
    }

    private CatalogState.TakeoutOrder build(Call c, ServerState.User u, List<CatalogState.Shop> sellerShops) throws Refusal {
        CatalogState.Shop shop = st.shop(c.str("shopId"));
        String no = c.str("orderNo");
        if (shop == null || no == null) {
            throw new Refusal(1004, "订单信息不完整");
        }
        CatalogState.TakeoutOrder before = st.takeouts.get(no);
        if (before != null ? !before.userId.equals(u.id) || before.status != 0 || before.cancelled || before.shop != shop
                : !st.settledFor(no, u, shop)) {
            throw new Refusal(5008, "订单已失效，请重新下单");
        }
        long now = System.currentTimeMillis();
        if (!st.open(shop, now)) {
            throw new Refusal(1004, "商家已打烊");
        }
        CatalogState.TakeoutOrder o = new CatalogState.TakeoutOrder();
        o.no = no;
        o.userId = u.id;
        o.shop = shop;
        o.sellerShops = sellerShops;
        o.cityCode = shop.cityCode;
        o.adtime = now;
        if (before != null) {
            o.timeline.addAll(before.timeline);
        }
        double pickup = CatalogState.parseDouble(c.str("pickupDiscount"), 0);
        if (pickup > 0) {
            pickup(c, o, pickup);
        } else {
            address(c, o);
        }
        JsonElement list = c.data().get("goodsDetailList");
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) {
            throw new Refusal(1004, "请选择商品");
        }
        Map<Integer, Integer> counted = new HashMap<>();
        boolean activityGoods = false;
        boolean aheadGoods = false;
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            CatalogState.Goods goods = st.goods.get(CatalogState.parseInt(str(g, "goodsId"), -1));
            goods = goods != null && o.shops().contains(goods.shop) ? goods : null;
            int num = CatalogState.parseInt(str(g, "goodsNum"), 0);
            if (goods == null || num <= 0) {
                throw new Refusal(1004, "商品信息有误");
            }
            String name = goods.raw.get("proName").getAsString();
            if (!"1".equals(goods.raw.get("saleState").getAsString())) {
                throw new Refusal(5005, name + "暂停售卖");
            }
            int already = counted.containsKey(goods.id) ? counted.get(goods.id) : 0;
            int inventory = goods.raw.get("inventory").getAsInt();
            if (inventory >= 0 && already + num > inventory) {
                throw new Refusal(5005, name + "库存不足");
            }
            CatalogState.Line l = new CatalogState.Line();
            l.goods = goods;
            l.num = num;
            l.specId = -1;
            l.specName = "-1";
            l.unitPrice = goods.price();
            String spec = str(g, "goodsSpecId");
            if (!CatalogState.missing(spec)) {
                JsonObject found = null;
                for (JsonElement se : goods.raw.getAsJsonArray("goodsSpecList")) {
                    if (String.valueOf(se.getAsJsonObject().get("id").getAsInt()).equals(spec)) {
                        found = se.getAsJsonObject();
                    }
                }
                if (found == null) {
                    throw new Refusal(1004, name + "规格有误");
                }
                l.specId = found.get("id").getAsInt();
                l.specName = found.get("name").getAsString();
                l.unitPrice = found.get("price").getAsDouble();
            }
            String feature = str(g, "goodsFeature");
            l.feature = "-1";
            if (!CatalogState.missing(feature)) {
                if (!(',' + goods.raw.get("feature").getAsString() + ',').contains(',' + feature + ',')) {
                    throw new Refusal(1004, name + "属性有误");
                }
                l.feature = feature;
            }
            // Units are numbered per goods across its lines, as the cart counts them.
            boolean special = ACTIVITY_MENUS.contains(goods.menuId);
            activityGoods |= special;
            aheadGoods |= goods.menuId == 1000008;
            int limit = goods.raw.get("singleLimitedNum").getAsInt();
            double sum = 0;
            for (int i = 1; i <= num; i++) {
                int unit = already + i;
                if (goods.menuId == 1000007 && unit == 2) {
                    sum += l.unitPrice / 2.0;
                } else if (special && goods.menuId != 1000007 && goods.actiPrice() > 0 && (limit <= 0 || unit <= limit)) {
                    sum += goods.actiPrice();
                } else {
                    sum += l.unitPrice;
                }
            }
            counted.put(goods.id, already + num);
            l.actiPrice = special ? goods.actiPrice() : 0;
            l.activityId = special && goods.raw.has("actiId") ? goods.raw.get("actiId").getAsInt() : -1;
            l.singlePay = CatalogState.round2(sum);
            l.goodAllPrice = CatalogState.round2(l.unitPrice * num);
            l.boxNum = goods.raw.get("mealBoxNum").getAsDouble();
            l.boxPrice = goods.raw.get("mealBoxPrice").getAsDouble();
            o.lines.add(l);
            o.goodsTotal += l.singlePay;
            o.boxTotal += num * l.boxNum * l.boxPrice;
        }
        o.goodsTotal = CatalogState.round2(o.goodsTotal);
        o.boxTotal = CatalogState.round2(o.boxTotal);
        double base = o.goodsTotal + o.boxTotal;
        double starting = CatalogState.startPrice(o.shops());
        if (base < starting) {
            throw new Refusal(5007, "未达到起送价￥" + CatalogState.money(starting));
        }
        JsonObject acti = CatalogState.acti(o.shops());
        // Full cut: the highest ladder the goods reach, when no activity goods are in the order.
        String ladderId = "-1";
        double cut = 0;
        if (acti != null && acti.has("fullCut") && !activityGoods) {
            for (JsonElement le : acti.getAsJsonObject("fullCut").getAsJsonArray("ladder")) {
                JsonObject ladder = le.getAsJsonObject();
                if (base >= ladder.get("full").getAsDouble() && ladder.get("cut").getAsDouble() >= cut) {
                    cut = ladder.get("cut").getAsDouble();
                    ladderId = ladder.get("ladderId").getAsString();
                }
            }
        }
        String askedLadder = CatalogState.missing(c.str("ladderId")) ? "-1" : c.str("ladderId");
        if (!askedLadder.equals(ladderId)) {
            throw new Refusal(1004, "满减优惠已变化，请重新下单");
        }
        if (!"-1".equals(ladderId)) {
            o.fullCutId = ladderId;
            o.fullCut = cut;
        }
        String plat = c.str("platActiId");
        if (!CatalogState.missing(plat)) {
            JsonObject p = acti == null ? null : acti.getAsJsonObject("platCut");
            if (p == null || !plat.equals(p.get("platActiId").getAsString()) || !st.newUser(u, null)) {
                throw new Refusal(1004, "平台新用户优惠不可用");
            }
            o.platCutId = plat;
            o.platCut = p.get("cut").getAsDouble();
        }
        String shopCut = c.str("shopCutActiId");
        if (!CatalogState.missing(shopCut)) {
            JsonObject p = acti == null ? null : acti.getAsJsonObject("shopCut");
            if (p == null || !shopCut.equals(p.get("shopCutActiId").getAsString()) || !st.newUser(u, shop)) {
                throw new Refusal(1004, "门店新客优惠不可用");
            }
            o.shopCutId = shopCut;
            o.shopCut = p.get("cut").getAsDouble();
        }
        // Delivery: an order-ahead slot open now sets its own fee and time; otherwise the shop's fee.
        o.shopSendMoney = CatalogState.fee(o.shops());
        o.sendMoney = pickup > 0 ? 0 : o.shopSendMoney;
        o.orderWay = "1";
        String ahead = c.str("orderAheadId");
        if (!CatalogState.missing(ahead)) {
            JsonObject slot = aheadSlot(shop, ahead, now);
            if (slot == null) {
                throw new Refusal(1004, "该时间段无法购买提前下单的商品");
            }
            o.orderAheadId = ahead;
            o.sendMoney = slot.get("sendMoney").getAsDouble();
            o.appointmentTime = slot.get("sendTime").getAsString();
            o.orderWay = "2";
        } else if (aheadGoods) {
            throw new Refusal(1004, "该时间段无法购买提前下单的商品");
        } else {
            long at = CatalogState.parseLong(c.str("appointmentTime"), 0);
            o.appointmentTime = String.valueOf(at > 0 ? at : now + shop.raw.get("sendTime").getAsLong() * 60 * 1000);
        }
        o.leaveMessage = CatalogState.missing(c.str("leaveMessage")) ? "-1" : c.str("leaveMessage");
        o.benefitPrice = c.str("benefitPrice");
        useVoucher(c, u, o);
        price(c, o);
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** The order-ahead slot with this id whose "HH:mm-HH:mm" order time contains now, or null. */
    private static JsonObject aheadSlot(CatalogState.Shop shop, String id, long now) {
        JsonObject acti = shop.acti();
        if (acti == null || !acti.has("aheadOrder")) {
            return null;
        }
        for (JsonElement e : acti.getAsJsonObject("aheadOrder").getAsJsonArray("orderAheadLadder")) {
            JsonObject slot = e.getAsJsonObject();
            String[] window = slot.get("orderTime").getAsString().split("-");
            if (String.valueOf(slot.get("orderAheadId").getAsInt()).equals(id)
                    && CatalogState.withinWindows(window[0], window[1], now)) {
                return slot;
            }
        }
        return null;
    }

    /** The payer, the address and its position; 2005 when the shop does not deliver there. */
    private static void address(Call c, CatalogState.TakeoutOrder o) throws Refusal {
        double[] at = CatalogState.position(c.str("sendlatitude"), c.str("sendlongitude"));
        if (at == null || CatalogState.missing(c.str("payAddress")) || CatalogState.missing(c.str("payName"))
                || CatalogState.missing(c.str("payPhone"))) {
            throw new Refusal(1004, "请选择收货地址");
        }
        if (CatalogState.distanceKm(at[0], at[1], o.shop.lat, o.shop.lng) > o.shop.range) {
            throw new Refusal(2005, "不在配送范围");
        }
        o.sendLat = at[0];
        o.sendLng = at[1];
        o.payAddress = c.str("payAddress");
        o.payName = c.str("payName");
        o.payPhone = c.str("payPhone");
    }

    /** A pickup order (到店自取) of an older screen: fetched at the shop by the payer of this phone. */
    private static void pickup(Call c, CatalogState.TakeoutOrder o, double discount) throws Refusal {
        if (CatalogState.missing(c.str("payPhone"))) {
            throw new Refusal(1004, "请填写手机号");
        }
        o.pickupDiscount = discount;
        o.sendLat = o.shop.lat;
        o.sendLng = o.shop.lng;
        o.payAddress = "-1";
        o.payName = "-1";
        o.payPhone = c.str("payPhone");
    }

    /** The chosen voucher: the user's, unused, for a shop of the order, reached by goods and boxes. */
    private void useVoucher(Call c, ServerState.User u, CatalogState.TakeoutOrder o) throws Refusal {
        o.voucherId = "-1";
        o.voucherValue = 0;
        String id = c.str("voucherId");
        if (CatalogState.missing(id)) {
            return;
        }
        CatalogState.Voucher v = st.voucher(u, id);
        if (v == null || !"1".equals(v.kind) || !o.shops().contains(st.shops.get(v.shopId)) || !v.usable(System.currentTimeMillis())
                || o.goodsTotal + o.boxTotal < v.condition) {
            throw new Refusal(1004, "优惠券不可用");
        }
        o.voucherId = v.id;
        o.voucherValue = v.value;
    }

    /** Final price (at least 0.01), checked against the price the app shows, and the return voucher it earns. */
    private static void price(Call c, CatalogState.TakeoutOrder o) throws Refusal {
        double pay = CatalogState.round2(o.goodsTotal + o.boxTotal + o.sendMoney - o.fullCut - o.platCut - o.shopCut);
        if (o.pickupDiscount > 0) {
            // the pickup factor scales the price after the cuts and before the voucher
            o.pickupReduce = CatalogState.round2(pay * (1 - o.pickupDiscount));
            pay = CatalogState.round2(pay * o.pickupDiscount);
        }
        pay = CatalogState.round2(pay - o.voucherValue);
        if (pay <= 0) {
            pay = 0.01;
        }
        double asked = CatalogState.parseDouble(c.str("payPrice"), -1);
        if (Math.abs(asked - pay) > 0.011) {
            throw new Refusal(1004, "订单金额有误(应付￥" + CatalogState.money(pay) + ")，请重新下单");
        }
        o.payPrice = pay;
        o.returnVoucherId = "-1";
        o.returnVoucherValue = 0;
        JsonObject acti = CatalogState.acti(o.shops());
        if (acti != null && acti.has("giveVoucher")) {
            double best = -1;
            for (JsonElement e : acti.getAsJsonObject("giveVoucher").getAsJsonArray("fullReturn")) {
                JsonObject f = e.getAsJsonObject();
                if (pay >= f.get("full").getAsDouble() && f.get("full").getAsDouble() > best) {
                    best = f.get("full").getAsDouble();
                    o.returnVoucherId = String.valueOf(f.get("voucherId").getAsInt());
                    o.returnVoucherValue = f.get("couponValue").getAsDouble();
                }
            }
        }
    }

    /** Orders of the user by status group (0 all, 1 to pay, 2 under way, 3 finished), newest first, 10 a page. */
    private Object list(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        Set<Integer> filter;
        switch (CatalogState.parseInt(c.str("status"), 0)) {
            case 1:
                filter = CatalogState.set(0);
                break;
            case 2:
                filter = CatalogState.set(10, 22, 30, 31, 32, 4, 50);
                break;
            case 3:
                filter = CatalogState.set(33, 40, 5);
                break;
            default:
                filter = null;
        }
        JsonArray rows = new JsonArray();
        synchronized (st) {
            List<CatalogState.TakeoutOrder> page = st.page(u, st.takeouts, filter, CatalogState.parseInt(c.str("num"), 1));
            for (CatalogState.TakeoutOrder o : page) {
                JsonObject r = new JsonObject();
                r.addProperty("orderNo", o.no);
                r.addProperty("adtime", o.adtime);
                r.add("shop", shopOf(o, false));
                JsonArray items = new JsonArray();
                for (CatalogState.Line l : o.lines) {
                    JsonObject i = new JsonObject();
                    i.addProperty("proName", l.goods.raw.get("proName").getAsString());
                    i.addProperty("proNum", l.num);
                    items.add(i);
                }
                r.add("orderDetailList", items);
                r.addProperty("payPrice", o.payPrice);
                r.addProperty("status", o.status);
                r.addProperty("refundApply", o.refundApply);
                r.addProperty("reminderTime", o.reminderTime);
                r.addProperty("num", o.reminders.size());
                rows.add(r);
            }
        }
        return Reply.plain(1000, "成功", rows);
    }

    private static JsonObject shopOf(CatalogState.TakeoutOrder o, boolean full) {
        JsonObject s = new JsonObject();
        s.addProperty("id", o.shop.id);
        s.addProperty("shopName", o.shop.name());
        s.addProperty("logoImage", o.shop.raw.get("logoImage").getAsString());
        if (full) {
            s.addProperty("shopPhone", o.shop.raw.get("shopPhone").getAsString());
        }
        return s;
    }

    /** OneCateOrderDetail.data of an order (amounts and times as strings). */
    static JsonObject detail(CatalogState st, CatalogState.TakeoutOrder o) {
        JsonObject d = new JsonObject();
        d.addProperty("orderNo", o.no);
        d.addProperty("adtime", String.valueOf(o.adtime));
        d.addProperty("payPrice", CatalogState.money(o.payPrice));
        d.addProperty("totBoxPrice", CatalogState.money(o.boxTotal));
        d.addProperty("shopSendMoney", CatalogState.money(o.shopSendMoney));
        d.addProperty("payAddress", o.payAddress);
        d.addProperty("payName", o.payName);
        d.addProperty("payPhone", o.payPhone);
        d.addProperty("appointmentTime", o.appointmentTime);
        d.addProperty("leaveMessage", o.leaveMessage);
        d.addProperty("status", String.valueOf(o.status));
        d.addProperty("refundApply", o.refundApply);
        d.addProperty("payType", o.payType);
        d.add("shop", shopOf(o, true));
        JsonObject g = new JsonObject();
        JsonObject guard = o.guardId == 0 ? null : st.guard(o.guardId);
        g.addProperty("id", String.valueOf(o.guardId));
        g.addProperty("realName", guard == null ? "" : guard.get("realName").getAsString());
        g.addProperty("guardPhone", guard == null ? "" : guard.get("guardPhone").getAsString());
        d.add("guard", g);
        JsonArray products = new JsonArray();
        for (CatalogState.Line l : o.lines) {
            JsonObject p = new JsonObject();
            p.addProperty("activityId", String.valueOf(l.activityId));
            p.addProperty("proName", l.goods.raw.get("proName").getAsString());
            p.addProperty("specName", l.specName);
            p.addProperty("proPropertyName", l.feature);
            p.addProperty("proNum", String.valueOf(l.num));
            p.addProperty("goodAllPrice", CatalogState.money(l.goodAllPrice));
            p.addProperty("goodsSinglePayPrice", CatalogState.money(l.singlePay));
            products.add(p);
        }
        d.add("productList", products);
        JsonArray reminders = new JsonArray();
        for (JsonObject r : o.reminders) {
            reminders.add(r.deepCopy());
        }
        d.add("reminderList", reminders);
        JsonObject a = new JsonObject();
        a.addProperty("fullCutId", o.fullCutId);
        a.addProperty("fullCutInfo", "满减," + CatalogState.money(o.fullCut));
        a.addProperty("platCutId", o.platCutId);
        a.addProperty("platCut", CatalogState.money(o.platCut));
        a.addProperty("shopCutId", o.shopCutId);
        a.addProperty("shopCut", CatalogState.money(o.shopCut));
        a.addProperty("voucherId", o.voucherId);
        a.addProperty("voucherInfo", "优惠券," + CatalogState.money(o.voucherValue));
        a.addProperty("returnVoucherId", o.returnVoucherId);
        a.addProperty("returnVoucherInfo", "返券," + CatalogState.money(o.returnVoucherValue));
        a.addProperty("orderAheadId", o.orderAheadId);
        a.addProperty("orderAheadInfo", CatalogState.money("-1".equals(o.orderAheadId) ? -1 : o.sendMoney));
        d.add("orderActi", a);
        return d;
    }

    private Object showDetailed(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        synchronized (st) {
            CatalogState.Order o = st.ownOrder(u, c.str("orderNo"));
            if (!(o instanceof CatalogState.TakeoutOrder)) {
                return Reply.plain(1006, "订单不存在", null);
            }
            return Reply.plain(1000, "成功", detail(st, (CatalogState.TakeoutOrder) o));
        }
    }

    /** The status timeline of a takeout or errand order of the user. */
    private Object logistics(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        JsonArray rows = new JsonArray();
        synchronized (st) {
            String no = c.str("ornum", "orderNo");
            CatalogState.Order o = no == null ? null : st.anyOrder(no);
            if (o == null || !o.userId.equals(u.id)) {
                return Reply.plain(1006, "订单不存在", rows);
            }
            for (JsonObject t : o.timeline) {
                rows.add(t.deepCopy());
            }
        }
        return Reply.plain(1000, "成功", rows);
    }

    /** Cancel (0), finish (1), remind (2), refund request (3); RequsetBean with the code as text. */
    private Object operation(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain("1002", "登录信息失效", null);
        }
        synchronized (st) {
            CatalogState.Order o = st.ownOrder(u, c.str("orderNo"));
            if (!(o instanceof CatalogState.TakeoutOrder)) {
                return Reply.plain("1006", "订单不存在", null);
            }
            String code = st.operate(o, CatalogState.parseInt(c.str("type"), -1));
            return Reply.plain(code, "1000".equals(code) ? "成功" : "操作失败", null);
        }
    }

    /** The unpaid order for the re-pay screen (RepayOrder), with the user's vouchers of the shop. */
    private Object repayShow(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1002, "登录信息失效", null);
        }
        synchronized (st) {
            CatalogState.Order found = st.ownOrder(u, c.str("orderNo"));
            if (!(found instanceof CatalogState.TakeoutOrder) || found.status != 0) {
                return Reply.enc(1006, "订单状态已改变", null);
            }
            CatalogState.TakeoutOrder o = (CatalogState.TakeoutOrder) found;
            JsonObject order = new JsonObject();
            order.addProperty("orderNo", o.no);
            order.addProperty("adtime", String.valueOf(o.adtime));
            order.addProperty("appointmentTime", o.appointmentTime);
            order.addProperty("leaveMessage", o.leaveMessage);
            order.addProperty("payAddress", o.payAddress);
            order.addProperty("payName", o.payName);
            order.addProperty("payPhone", o.payPhone);
            order.addProperty("payPrice", o.payPrice);
            order.addProperty("shopSendMoney", o.shopSendMoney);
            order.addProperty("totBoxPrice", o.boxTotal);
            order.addProperty("orderWay", o.orderWay);
            order.addProperty("status", String.valueOf(o.status));
            order.addProperty("payType", o.payType);
            order.addProperty("shopId", String.valueOf(o.shop.id));
            JsonObject shop = new JsonObject();
            shop.addProperty("id", String.valueOf(o.shop.id));
            shop.addProperty("shopName", o.shop.name());
            shop.addProperty("logoImage", o.shop.raw.get("logoImage").getAsString());
            shop.addProperty("shopPhone", o.shop.raw.get("shopPhone").getAsString());
            shop.addProperty("sendTime", String.valueOf(o.shop.raw.get("sendTime").getAsInt()));
            shop.addProperty("shopStatus", String.valueOf(o.shop.raw.get("shopStatus").getAsInt()));
            shop.addProperty("deliveryWay", o.shop.raw.get("deliveryWay").getAsString());
            order.add("shop", shop);
            JsonObject a = new JsonObject();
            a.addProperty("fullCutId", o.fullCutId);
            a.addProperty("fullCutInfo", "满减," + CatalogState.money(o.fullCut));
            a.addProperty("platCutId", o.platCutId);
            a.addProperty("platCut", o.platCut);
            a.addProperty("shopCutId", o.shopCutId);
            a.addProperty("shopCut", o.shopCut);
            a.addProperty("voucherId", o.voucherId);
            a.addProperty("voucherInfo", "优惠券," + CatalogState.money(o.voucherValue));
            a.addProperty("returnVoucherId", o.returnVoucherId);
            a.addProperty("returnVoucherInfo", "返券," + CatalogState.money(o.returnVoucherValue));
            a.addProperty("orderAheadId", o.orderAheadId);
            a.addProperty("orderAheadInfo", "-1".equals(o.orderAheadId) ? -1 : o.sendMoney);
            order.add("orderActi", a);
            JsonArray products = new JsonArray();
            for (CatalogState.Line l : o.lines) {
                JsonObject p = new JsonObject();
                p.addProperty("proId", String.valueOf(l.goods.id));
                p.addProperty("proName", l.goods.raw.get("proName").getAsString());
                p.addProperty("proImage", l.goods.raw.get("imageUrl").getAsString());
                p.addProperty("proNum", String.valueOf(l.num));
                p.addProperty("specName", l.specName);
                p.addProperty("proPropertyName", l.feature);
                p.addProperty("activityId", l.activityId);
                p.addProperty("activityPrice", l.actiPrice);
                p.addProperty("proPrice", l.unitPrice);
                p.addProperty("proOriginalPrice", l.goods.price());
                p.addProperty("goodAllPrice", l.goodAllPrice);
                p.addProperty("goodsSinglePayPrice", l.singlePay);
                p.addProperty("mealBoxNum", String.valueOf((int) l.boxNum));
                p.addProperty("mealBoxPrice", l.boxPrice);
                products.add(p);
            }
            order.add("productList", products);
            JsonObject out = new JsonObject();
            out.add("order", order);
            out.add("voucherDTO", st.voucherDTO(u, o.shop));
            if (o.shop.acti() != null) {
                out.add("actiShopResult", o.shop.acti().deepCopy());
            }
            return Reply.enc(1000, "成功", out);
        }
    }

    /**
     * Re-pays an unpaid order from the re-pay screen (goPayNew): the payer, address, time, remark and
     * voucher may change; the price is computed again and must match the app's.
     */
    private Object repay(Call c, String payType) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1002, "登录信息失效", null);
        }
        CatalogState.TakeoutOrder o;
        synchronized (st) {
            CatalogState.Order found = st.ownOrder(u, c.str("orderNo"));
            if (!(found instanceof CatalogState.TakeoutOrder) || found.status != 0) {
                return Reply.enc(1006, "订单状态已改变", null);
            }
            o = (CatalogState.TakeoutOrder) found;
            try {
                if (!st.open(o.shop, System.currentTimeMillis())) {
                    throw new Refusal(1004, "商家已打烊");
                }
                CatalogState.TakeoutOrder changed = new CatalogState.TakeoutOrder();
                changed.shop = o.shop;
                changed.sellerShops = o.sellerShops;
                changed.goodsTotal = o.goodsTotal;
                changed.boxTotal = o.boxTotal;
                changed.sendMoney = o.sendMoney;
                changed.fullCut = o.fullCut;
                changed.platCut = o.platCut;
                changed.shopCut = o.shopCut;
                address(c, changed);
                useVoucher(c, u, changed);
                price(c, changed);
                o.sendLat = changed.sendLat;
                o.sendLng = changed.sendLng;
                o.payAddress = changed.payAddress;
                o.payName = changed.payName;
                o.payPhone = changed.payPhone;
                o.voucherId = changed.voucherId;
                o.voucherValue = changed.voucherValue;
                o.payPrice = changed.payPrice;
                o.returnVoucherId = changed.returnVoucherId;
                o.returnVoucherValue = changed.returnVoucherValue;
            } catch (Refusal r) {
                return Reply.enc(r.code, r.getMessage(), null);
            }
            if ("-1".equals(o.orderAheadId) && CatalogState.parseLong(c.str("appointmentTime"), 0) > 0) {
                o.appointmentTime = c.str("appointmentTime");
            }
            o.leaveMessage = CatalogState.missing(c.str("leaveMessage")) ? "-1" : c.str("leaveMessage");
            o.payType = payType;
            st.log(o, "重新发起支付", "请尽快完成支付");
        }
        return payAnswer(o, payType, true);
    }

    /** Pay parameters again for an unpaid order (PayActivity): plain envelopes with text codes. */
    private Object payAgain(Call c, String payType) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain("1002", "登录信息失效", null);
        }
        synchronized (st) {
            CatalogState.Order o = st.ownOrder(u, c.str("orderNo"));
            if (!(o instanceof CatalogState.TakeoutOrder) || o.status != 0) {
                return Reply.plain("1006", "订单状态已改变", null);
            }
            o.payType = payType;
            if ("1".equals(payType)) {
                return Reply.plain("1000", "成功", st.alipayOrderString(o, ((CatalogState.TakeoutOrder) o).shop.name()));
            }
            return Reply.plain("1000", "成功", st.wechatSign(o));
        }
    }
}
