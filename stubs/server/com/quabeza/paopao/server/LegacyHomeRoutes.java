// Stand-in for the app's backend: the older layout's home tabs (ui.activity.MainActivity): the home page with its
// shop list, sort and filters, the errand tab's settings and pages, the order list and the "mine" page, in the
// BaseResponse envelope {"code","message","msg","data"} (1000 success, 1002 not logged in).
package com.quabeza.paopao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LegacyHomeRoutes {
    private final LegacyCatalog lc;
    private final CatalogState st;

    private LegacyHomeRoutes(LegacyCatalog lc) {
        this.lc = lc;
        this.st = lc.st;
    }

    public static void register(StubServer s) {
        LegacyHomeRoutes r = new LegacyHomeRoutes(LegacyCatalog.of(s));
        s.route("/uicp/qa/selfHome/show", r::home);
        s.route("/uicp/qa/selfHome/sieve", r::sieve);
        s.route("/uicp/qa/selfErrand/home", r::errandHome);
        s.route("/uicp/qa/selfErrand/page", r::errandPage);
        s.route("/uicp/qa/selfOrder/list", r::orders);
        s.route("/uicp/qa/selfUser/info", r::userInfo);
        LegacyCartRoutes.register(s);
    }

    // ------------------------------------------------------------------ home

    /**
     * The home page of a city: page 1 carries banners, navigation, notices, recommendation plates and the
     * self-run seller; every page carries up to 10 of the city's other sellers, filtered (sieveType: filter ids
     * joined by commas, "0" none) and sorted (sortType 1/0 recommended first, 2 rating, 3 lowest start price,
     * 4 lowest delivery fee, 5 distance, 6 sales). A city without older data answers sellerId "0".
     */
    private Object home(Call c) {
        JsonObject city = lc.city(c.str("cityCode"));
        JsonObject out = new JsonObject();
        if (city == null) {
            out.addProperty("sellerId", "0");
            return Reply.plain(1000, "当前城市暂未开通", out);
        }
        double[] at = CatalogState.position(c.str("latitude"), c.str("longitude"));
        int page = Math.max(1, CatalogState.parseInt(c.str("pageNum"), 1));
        Set<String> sieves = LegacyCatalog.sieveIds(c.str("sieveType"));
        String sort = c.str("sortType") == null ? "0" : c.str("sortType");
        JsonObject self = city.getAsJsonObject("selfSeller");
        String selfId = self.get("sellerId").getAsString();
        out.addProperty("sellerId", selfId);
        JsonArray selfList = new JsonArray();
        JsonArray banners = new JsonArray();
        JsonArray nav = new JsonArray();
        JsonArray notices = new JsonArray();
        JsonArray plates = new JsonArray();
        if (page == 1) {
            banners = city.getAsJsonArray("banners").deepCopy();
            nav = city.getAsJsonArray("nav").deepCopy();
            notices = city.getAsJsonArray("notices").deepCopy();
            for (JsonElement e : city.getAsJsonArray("plates")) {
                JsonObject p = new JsonObject();
                p.add("selfHomeAdvertList", e.getAsJsonObject().getAsJsonArray("adverts").deepCopy());
                p.add("selfHomeContentList", e.getAsJsonObject().getAsJsonArray("contents").deepCopy());
                plates.add(p);
            }
            if (lc.passes(lc.shopsOf(selfId), sieves)) {
                selfList.add(lc.seller(selfId, at));
            }
        }
        List<JsonObject> others = new ArrayList<>();
        for (CatalogState.Shop s : st.shops.values()) {
            if (s.cityCode.equals(c.str("cityCode")) && !lc.isSelf(s) && lc.passes(Collections.singletonList(s), sieves)) {
                JsonObject o = lc.seller(String.valueOf(s.id), at);
                o.addProperty("recommend", s.raw.get("recommend").getAsBoolean());
                o.addProperty("km", at == null ? 0 : CatalogState.distanceKm(at[0], at[1], s.lat, s.lng));
                others.add(o);
            }
        }
        JsonArray sellers = LegacyCatalog.sortedPage(others, sort, page);
        out.add("selfHomeBannerList", banners);
        out.add("selfHomeNavList", nav);
        out.add("plateNoticeList", notices);
        out.add("selfHomePlateResult", plates);
        out.add("selfSellerList", selfList);
        out.add("recommemdSellerList", sellers);
        return Reply.plain(1000, "成功", out);
    }

    /** The filter groups of the shop lists (entity.SelectBean). */
    private Object sieve(Call c) {
        JsonArray groups = new JsonArray();
        for (JsonElement m : lc.seed.getAsJsonArray("sieves")) {
            JsonObject group = m.getAsJsonObject().deepCopy();
            for (JsonElement e : group.getAsJsonArray("sellerSieve")) {
                e.getAsJsonObject().remove("acti");
                e.getAsJsonObject().remove("deliveryWay");
            }
            groups.add(group);
        }
        JsonObject out = new JsonObject();
        out.add("selfSieveList", groups);
        return Reply.plain(1000, "成功", out);
    }

    // ------------------------------------------------------------------ errands

    /**
     * The errand tab's settings of a city (entity.RunLegBean): runners within reach of the position, service
     * hours, buy limit, the queue types when queueing is offered, and the pages of agreement and price rules.
     * 1004 for a city without errands.
     */
    private Object errandHome(Call c) {
        String cityCode = c.str("cityCode");
        JsonObject city = lc.city(cityCode);
        if (city == null || !st.cities.containsKey(cityCode)) {
            return Reply.plain(1004, "当前城市暂未开通跑腿服务", null);
        }
        JsonObject run = city.getAsJsonObject("runLeg");
        double[] at = CatalogState.position(c.str("latitude"), c.str("longitude"));
        int guards = 0;
        for (JsonObject g : st.guards) {
            boolean near = at == null ? g.get("cityCode").getAsString().equals(cityCode)
                    : CatalogState.distanceKm(at[0], at[1], g.get("latitude").getAsDouble(), g.get("longitude").getAsDouble()) <= st.guardRadiusKm;
            if (near) {
                guards++;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("guardCount", guards);
        out.addProperty("imgAddress", run.get("imgAddress").getAsString());
        out.addProperty("agreement", "/uicp/qa/selfErrand/page?type=agreement&cityCode=" + cityCode);
        out.addProperty("priceRule", "/uicp/qa/selfErrand/page?type=priceRule&cityCode=" + cityCode);
        out.add("send", run.getAsJsonObject("send").deepCopy());
        out.add("buy", run.getAsJsonObject("buy").deepCopy());
        JsonObject lineUp = new JsonObject();
        lineUp.add("childBusinessInfo", offered(cityCode, "3") ? run.getAsJsonArray("lineUp").deepCopy() : new JsonArray());
        out.add("lineUp", lineUp);
        return Reply.plain(1000, "成功", out);
    }

    private boolean offered(String cityCode, String runType) {
        for (JsonElement e : st.cities.get(cityCode).getAsJsonArray("errandTypes")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("runType").getAsString().equals(runType)) {
                return "1".equals(t.get("flag").getAsString());
            }
        }
        return false;
    }

    /** The errand agreement or price-rule page of a city, written from its errand settings. */
    private Object errandPage(Call c) {
        JsonObject city = st.cities.get(c.str("cityCode"));
        if (city == null) {
            return null;
        }
        JsonObject rule = city.getAsJsonObject("errand");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        if ("priceRule".equals(c.str("type"))) {
            html.append("<h3>").append(city.get("name").getAsString()).append("跑腿价格规则</h3><ul>")
                    .append(String.format(Locale.US, "<li>起步价%.2f元（%.1f公里内）</li>", rule.get("startPrice").getAsDouble(), rule.get("startKm").getAsDouble()))
                    .append(String.format(Locale.US, "<li>超出部分每公里%.2f元</li>", rule.get("perKm").getAsDouble()))
                    .append(String.format(Locale.US, "<li>代购服务费%.2f元，另付商品费用</li>", rule.get("buyServiceFee").getAsDouble()))
                    .append(String.format(Locale.US, "<li>代排队每小时%.2f元</li>", rule.get("linePerHour").getAsDouble()))
                    .append("</ul>");
        } else {
            html.append("<h3>跑腿服务协议</h3><p>下单即表示您同意由闪递人代为完成取送、代购与排队服务；")
                    .append("物品须合法合规，贵重物品请如实声明。</p>");
        }
        return html.append("</body></html>").toString();
    }

    // ------------------------------------------------------------------ orders

    /**
     * A page of the user's paid takeout orders, newest first (entity.OrderBean): status "1" those finished and
     * not yet commented, "2" those with a refund asked, granted, refused or done, otherwise all.
     */
    private Object orders(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        String list = c.str("status");
        JsonArray rows = new JsonArray();
        synchronized (st) {
            List<CatalogState.TakeoutOrder> mine = new ArrayList<>();
            for (CatalogState.TakeoutOrder o : st.takeouts.values()) {
                boolean refund = o.refundApply != 0 || o.status == 4 || o.status == 50 || o.status == 5;
                boolean show = "1".equals(list) ? o.status == 33 : "2".equals(list) ? refund : true;
                if (o.userId.equals(u.id) && !o.cancelled && o.status != o.unpaid() && show) {
                    mine.add(o);
                }
            }
            Collections.reverse(mine);
            int page = Math.max(1, CatalogState.parseInt(c.str("num"), 1));
            for (int i = (page - 1) * CatalogState.PAGE; i < mine.size() && i < page * CatalogState.PAGE; i++) {
                rows.add(orderRow(mine.get(i)));
            }
        }
        JsonObject out = new JsonObject();
        out.add("orderList", rows);
        return Reply.plain(1000, "成功", out);
    }

    /** An order as the older list shows it: a refund being handled keeps the status it was asked in. */
    private JsonObject orderRow(CatalogState.TakeoutOrder o) {
        boolean refundHandled = o.status == 4 || o.status == 50;
        JsonObject r = new JsonObject();
        r.addProperty("orderNo", o.no);
        r.addProperty("sellerId", lc.sellerId(o.shop));
        r.addProperty("sellerName", o.shop.name());
        r.addProperty("isSelf", lc.isSelf(o.shop) ? "1" : "0");
        r.addProperty("status", String.valueOf(refundHandled ? o.statusBeforeRefund : o.status));
        r.addProperty("refundStatus", o.status == 50 ? "4" : o.refundApply == 1 || o.status == 4 ? "1" : "0");
        r.addProperty("type", "3".equals(o.shop.raw.get("deliveryWay").getAsString()) ? "2" : "1");
        int num = 0;
        JsonArray goods = new JsonArray();
        for (CatalogState.Line l : o.lines) {
            num += l.num;
            JsonObject g = new JsonObject();
            g.addProperty("goodsName", l.goods.raw.get("proName").getAsString() + (CatalogState.missing(l.specName) ? "" : "(" + l.specName + ")"));
            g.addProperty("goodsNum", String.valueOf(l.num));
            goods.add(g);
        }
        r.addProperty("num", String.valueOf(num));
        r.addProperty("payPrice", CatalogState.money(o.payPrice));
        r.addProperty("adtime", CatalogState.format(o.adtime, "yyyy-MM-dd HH:mm"));
        r.add("orderGoodsList", goods);
        return r;
    }

    // ------------------------------------------------------------------ mine

    /**
     * The "mine" page (entity.MineUserInfoResp): the member, usable vouchers, points, unread private messages,
     * the adverts of the city at the position and the service phone.
     */
    private Object userInfo(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        JsonObject member = new JsonObject();
        member.addProperty("nickName", u.nickname);
        member.addProperty("phone", u.phone == null ? "" : u.phone);
        member.addProperty("userIcon", u.icon == null ? "" : u.icon);
        member.addProperty("integral", lc.integral(u));
        member.addProperty("weChat", u.wechatOpenId == null ? "0" : "1");
        int vouchers = 0;
        long now = System.currentTimeMillis();
        for (CatalogState.Voucher v : st.vouchers(u)) {
            if (v.usable(now)) {
                vouchers++;
            }
        }
        JsonObject out = new JsonObject();
        out.add("memInfoResult", member);
        out.addProperty("voucherNum", vouchers);
        out.addProperty("informationNum", LegacyAccountRoutes.unread(st, u));
        out.addProperty("isPassword", u.password == null || u.password.isEmpty() ? "0" : "1");
        out.addProperty("servicePhone", lc.seed.get("servicePhone").getAsString());
        double[] at = CatalogState.position(c.str("latitude"), c.str("longitude"));
        String cityCode = at == null ? null : lc.cityAt(at);
        out.add("advertList", cityCode == null ? new JsonArray() : lc.city(cityCode).getAsJsonArray("mineAdverts").deepCopy());
        return Reply.plain(1000, "成功", out);
    }
}
