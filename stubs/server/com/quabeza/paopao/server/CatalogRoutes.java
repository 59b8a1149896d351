// Stand-in for the app's backend: home feed, shop and goods pages, shop collection and the voucher list
// (ref/api.md §2.4, E13), computed from seed-catalog.json and the in-memory state.
package com.quabeza.paopao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public class CatalogRoutes {
    /** Home activity ids (the app's 9-entry name/picture table) of the shop activities. */
    private static final String[][] ACTIVITY_IDS = {{"fullCut", "1"}, {"shopCut", "2"}, {"platCut", "3"}, {"discount", "4"},
            {"waywardEat", "5"}, {"newSpike", "6"}, {"secondHalf", "7"}, {"takeVoucher", "8"}, {"giveVoucher", "9"}};

    private final CatalogState st;

    private CatalogRoutes(CatalogState st) {
        this.st = st;
    }

    public static void register(StubServer s) {
        CatalogRoutes r = new CatalogRoutes(CatalogState.of(s));
        s.route("/uicp/qa/cusHome/show", r::home);
        s.route("/uicp/qa/cusShop/show", r::shopShow);
        s.route("/uicp/qa/cusGoods/show", r::goodsShow);
        s.route("/uicp/qa/cusUser/isCollect", r::isCollect);
        s.route("/uicp/qa/cusUser/cusUserCollect", r::toggleCollect);
        s.route("/uicp/qa/cusUser/cusShopCollect", r::collectedShops);
        s.route("/uicp/qa/cusVoucher/list", r::vouchers);
        s.route("/uicp/qa/FestActi/show", r::activityPage);
    }

    /**
     * Home feed of a served city: page 1 carries banners, the activities the city's shops run and the
     * recommended shops; every page carries up to 10 shops of the city, nearest first. 3002 without a usable
     * position, 2002 for a city without shops.
     */
    private Object home(Call c) {
        double[] at = CatalogState.position(c.str("latitude"), c.str("longitude"));
        if (at == null) {
            return Reply.enc(3002, "定位信息无效", null);
        }
        String cityCode = c.str("cityCode");
        JsonObject city = cityCode == null ? null : st.cities.get(cityCode);
        List<CatalogState.Shop> inCity = new ArrayList<>();
        for (CatalogState.Shop s : st.shops.values()) {
            if (s.cityCode.equals(cityCode)) {
                inCity.add(s);
            }
        }
        if (city == null || inCity.isEmpty()) {
            return Reply.enc(2002, "该城市暂无商家", null);
        }
        inCity.sort(Comparator.comparingDouble(s -> CatalogState.distanceKm(at[0], at[1], s.lat, s.lng)));
        int page = Math.max(1, CatalogState.parseInt(c.str("page", "pageNum", "num"), 1));
        JsonObject out = new JsonObject();
        if (page == 1) {
            out.add("bannerList", city.getAsJsonArray("banners").deepCopy());
            JsonArray acts = activities(inCity, cityCode);
            if (acts.size() > 0) {
                JsonObject ar = new JsonObject();
                ar.addProperty("activityTitle", city.get("activityTitle").getAsString());
                ar.addProperty("showActivity", 1);
                ar.add("activityList", acts);
                out.add("activityResult", ar);
            }
            JsonArray recom = new JsonArray();
            for (CatalogState.Shop s : inCity) {
                if (s.raw.get("recommend").getAsBoolean()) {
                    recom.add(st.listing(s, at));
                }
            }
            if (recom.size() > 0) {
                JsonObject rr = new JsonObject();
                rr.addProperty("recomTitle", city.get("recomTitle").getAsString());
                rr.addProperty("showRecom", 1);
                rr.add("recomList", recom);
                out.add("recomResult", rr);
            }
        }
        JsonArray near = new JsonArray();
        for (int i = (page - 1) * CatalogState.PAGE; i < inCity.size() && i < page * CatalogState.PAGE; i++) {
            near.add(st.listing(inCity.get(i), at));
        }
        JsonObject nr = new JsonObject();
        nr.add("nearShopList", near);
        out.add("nearShopResult", nr);
        return Reply.enc(1000, "成功", out);
    }

    /** One entry per activity kind that at least one shop of the city runs, with its web page. */
    private JsonArray activities(List<CatalogState.Shop> inCity, String cityCode) {
        Map<Integer, JsonObject> found = new TreeMap<>();
        for (CatalogState.Shop s : inCity) {
            JsonObject a = s.acti();
            if (a == null) {
                continue;
            }
            for (String[] kind : ACTIVITY_IDS) {
                if (a.has(kind[0])) {
                    int id = Integer.parseInt(kind[1]);
                    JsonObject o = new JsonObject();
                    o.addProperty("activityId", id);
                    o.addProperty("contentUrl", "/uicp/qa/FestActi/show?actiId=" + id + "&city=" + cityCode);
                    found.put(id, o);
                }
            }
        }
        JsonArray arr = new JsonArray();
        for (JsonObject o : found.values()) {
            arr.add(o);
        }
        return arr;
    }

    /**
     * The web page of a home activity (actiId 1..9) or of the festival banner (11, every activity): the
     * city's shops that run it, each opening the shop through the page's "android" bridge.
     */
    private Object activityPage(Call c) {
        int acti = CatalogState.parseInt(c.param("actiId"), 0);
        String cityCode = c.param("cityCode") != null ? c.param("cityCode") : c.param("city");
        for (String code : st.cities.keySet()) {
            if (cityCode == null && c.param(code) != null) {
                cityCode = code;
            }
        }
        double[] at = CatalogState.position(c.param("latitude"), c.param("longitude"));
        StringBuilder rows = new StringBuilder();
        String title = acti == 11 ? "轮到美食节" : "活动商家";
        for (CatalogState.Shop s : st.shops.values()) {
            JsonObject a = s.acti();
            if (a == null || (cityCode != null && !s.cityCode.equals(cityCode))) {
                continue;
            }
            StringBuilder details = new StringBuilder();
            for (String[] kind : ACTIVITY_IDS) {
                if (a.has(kind[0]) && (acti == 11 || kind[1].equals(String.valueOf(acti)))) {
                    details.append("<p>").append(html(a.getAsJsonObject(kind[0]).get("detail").getAsString())).append("</p>");
                }
            }
            if (details.length() == 0) {
                continue;
            }
            rows.append("<li><a href=\"javascript:android.goShop('").append(s.id).append("')\">")
                    .append(html(s.name())).append("</a>")
                    .append(at == null ? "" : " <small>" + CatalogState.distanceText(CatalogState.distanceKm(at[0], at[1], s.lat, s.lng)) + "</small>")
                    .append(details).append("</li>");
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + (rows.length() == 0 ? "<p>暂无参与活动的商家</p>" : "<ul>" + rows + "</ul>") + "</body></html>";
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Shop page: shopInfo and its activities. */
    private Object shopShow(Call c) {
        CatalogState.Shop s = st.shop(c.str("shopId", "id"));
        if (s == null) {
            return Reply.enc(1001, "商铺不存在", null);
        }
        JsonObject info = new JsonObject();
        info.addProperty("id", s.id);
        for (String k : new String[]{"shopName", "shopDesc", "shopAddress", "shopPhone", "sendStartTime", "sendEndTime",
                "logoImage", "shopIcon", "envirImg", "businessLicence"}) {
            info.addProperty(k, s.raw.get(k).getAsString());
        }
        info.addProperty("sendTime", s.raw.get("sendTime").getAsInt());
        info.addProperty("shopStatus", s.raw.get("shopStatus").getAsInt());
        info.addProperty("shopStartingprice", s.raw.get("shopStartingprice").getAsDouble());
        info.addProperty("shopPrice", s.fee());
        JsonObject out = new JsonObject();
        out.add("shopInfo", info);
        if (s.acti() != null) {
            out.add("actiShopResult", s.acti().deepCopy());
        }
        return Reply.enc(1000, "成功", out);
    }

    /** Goods of a shop by category, with current stock. */
    private Object goodsShow(Call c) {
        CatalogState.Shop s = st.shop(c.str("shopId", "id"));
        if (s == null) {
            return Reply.enc(1001, "商铺不存在", null);
        }
        JsonArray menus = new JsonArray();
        synchronized (st) {
            for (JsonElement m : s.raw.getAsJsonArray("menus")) {
                JsonObject menu = m.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("id", menu.get("id").getAsInt());
                o.addProperty("name", menu.get("name").getAsString());
                JsonArray list = new JsonArray();
                for (JsonElement g : menu.getAsJsonArray("goods")) {
                    JsonObject item = g.getAsJsonObject().deepCopy();
                    item.addProperty("goodsId", item.get("id").getAsInt());
                    if (item.getAsJsonArray("goodsSpecList").size() == 0) {
                        item.remove("goodsSpecList"); // goods without specs come without the list (GoodsInfoActivity)
                    }
                    item.addProperty("proShopId", s.id);
                    item.addProperty("shopName", s.name());
                    list.add(item);
                }
                o.add("goodsList", list);
                if (menu.has("orderAheadLadder")) {
                    o.add("orderAheadLadder", menu.get("orderAheadLadder").deepCopy());
                }
                menus.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("categoryMenu", menus);
        return Reply.enc(1000, "成功", out);
    }

    /** 1000 when the shop is in the user's collection, 1001 when not. */
    private Object isCollect(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1002, "登录信息失效", null);
        }
        CatalogState.Shop s = st.shop(c.str("shopId"));
        if (s == null) {
            return Reply.enc(1001, "商铺不存在", null);
        }
        synchronized (st) {
            return st.collection(u).contains(s.id) ? Reply.enc(1000, "已收藏", null) : Reply.enc(1001, "未收藏", null);
        }
    }

    /** Toggles the shop in the user's collection: 1000 now collected, 1001 now removed. */
    private Object toggleCollect(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1002, "登录信息失效", null);
        }
        CatalogState.Shop s = st.shop(c.str("shopId"));
        if (s == null) {
            return Reply.enc(1006, "商铺不存在", null);
        }
        synchronized (st) {
            Set<Integer> mine = st.collection(u);
            if (mine.remove(s.id)) {
                return Reply.enc(1001, "取消收藏成功", null);
            }
            mine.add(s.id);
            return Reply.enc(1000, "收藏成功", null);
        }
    }

    /** The user's collected shops, last collected first, with distances when a position is sent. */
    private Object collectedShops(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1002, "登录信息失效", null);
        }
        double[] at = CatalogState.position(c.str("latitude"), c.str("longitude"));
        JsonArray list = new JsonArray();
        synchronized (st) {
            List<Integer> ids = new ArrayList<>(st.collection(u));
            for (int i = ids.size() - 1; i >= 0; i--) {
                list.add(st.listing(st.shops.get(ids.get(i)), at));
            }
        }
        JsonObject out = new JsonObject();
        out.add("collectShop", list);
        return Reply.enc(1000, "成功", out);
    }

    /** The user's vouchers of one kind ("1" takeout, "2" errand): usable first, then by expiry. */
    private Object vouchers(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1002, "登录信息失效", null);
        }
        String kind = c.str("type", "kind", "types", "souce");
        if (!"1".equals(kind) && !"2".equals(kind)) {
            return Reply.enc(1003, "优惠券类型错误", null);
        }
        long now = System.currentTimeMillis();
        List<CatalogState.Voucher> mine = new ArrayList<>();
        synchronized (st) {
            for (CatalogState.Voucher v : st.vouchers(u)) {
                if (kind.equals(v.kind)) {
                    mine.add(v);
                }
            }
        }
        mine.sort(Comparator.comparing((CatalogState.Voucher v) -> !v.usable(now)).thenComparingLong(v -> v.expiresAt));
        JsonArray list = new JsonArray();
        for (CatalogState.Voucher v : mine) {
            JsonObject o = new JsonObject();
            o.addProperty("userVoucherId", v.id);
            o.addProperty("shopId", v.shopId);
            o.addProperty("shopName", v.shopName);
            o.addProperty("couponValue", v.value);
            o.addProperty("couponCondition", v.condition);
            o.addProperty("remainDays", Math.max(0, (int) Math.ceil((v.expiresAt - now) / (24.0 * 3600 * 1000))));
            o.addProperty("failureTime", CatalogState.format(v.expiresAt, "yyyy-MM-dd"));
            o.addProperty("isFailure", now >= v.expiresAt ? 1 : 0);
            o.addProperty("useState", v.usedBy != null ? 1 : 0);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("voucherList", list);
        return Reply.enc(1000, "成功", out);
    }
}
