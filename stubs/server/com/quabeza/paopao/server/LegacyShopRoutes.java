// Stand-in for the app's backend: the older layout's shopping screens (ref/jobs.md J6, J7, J9-J17, J49, J50):
// shops by category, the self-run seller's shops and menus, a seller's page and reviews, goods detail, the goods
// collection, delivery fee, order number and payment result of an order, the points mall and the goods search.
// Sellers, shops and goods come from LegacyCatalog (seed-catalog.json, seed-legacy.json); the subcategories and
// the points mall's exchange rules from seed-legacy-shop.json. BaseResponse envelope {"code","message","msg","data"}
// (1000 success, 1002 not logged in). Orders are paid through cusAlipayPay/pay and cusWeichatPay/pay (OrderRoutes),
// which accept the older request (request.CommitCateOrderReqs) translated by olderOrder.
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
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LegacyShopRoutes {
    private static final Map<CatalogState, LegacyShopRoutes> BY_STATE = new WeakHashMap<>();
    /** Menus of order-ahead goods: the older layout has no order ahead, so its pages leave them out. */
    private static final int AHEAD_MENU = 1000008;

    private final LegacyCatalog lc;
    private final CatalogState st;
    private final JsonObject seed;
    /** Collected goods ids by user id, in the order collected. */
    private final Map<String, Set<Integer>> collected = new LinkedHashMap<>();
    /** Order numbers given out by selfOrder/orderNumber that no submitted order has claimed yet. */
    private final Set<String> numbers = new HashSet<>();
    /** Trade records already turned into points, by user id. */
    private final Map<String, Integer> credited = new HashMap<>();
    /** Exchange records (IntegralMallBean.ExchangeRuleListBean) by user id, newest first. */
    private final Map<String, List<JsonObject>> exchanges = new LinkedHashMap<>();

    private LegacyShopRoutes(LegacyCatalog lc, JsonObject seed) {
        this.lc = lc;
        this.st = lc.st;
        this.seed = seed;
    }

    public static void register(StubServer s) {
        LegacyShopRoutes r;
        try (Reader in = new InputStreamReader(Files.newInputStream(ServerState.seedFile("seed-legacy-shop.json").toPath()),
                StandardCharsets.UTF_8)) {
            r = new LegacyShopRoutes(LegacyCatalog.of(s), JsonParser.parseReader(in).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("seed-legacy-shop.json could not be read", e);
        }
        synchronized (BY_STATE) {
            BY_STATE.put(r.st, r);
        }
        s.route("/uicp/qa/selfNavigation/category", r::category);
        s.route("/uicp/qa/selfNavigation/sellers", r::categorySellers);
        s.route("/uicp/qa/selfClassify/shops", r::selfShops);
        s.route("/uicp/qa/selfClassify/menus", r::selfMenus);
        s.route("/uicp/qa/selfShop/show", r::sellerPage);
        s.route("/uicp/qa/selfComment/shopList", r::sellerComments);
        s.route("/uicp/qa/selfGoods/detail", r::goodsDetail);
        s.route("/uicp/qa/selfCollect/state", r::collectState);
        s.route("/uicp/qa/selfCollect/add", r::collect);
        s.route("/uicp/qa/selfCollect/cancel", r::uncollect);
        s.route("/uicp/qa/selfCollect/list", r::collection);
        s.route("/uicp/qa/selfOrder/deliveryFee", r::deliveryFee);
        s.route("/uicp/qa/selfOrder/orderNumber", r::orderNumber);
        s.route("/uicp/qa/selfPay/query", r::payResult);
        s.route("/uicp/qa/selfIntegral/show", r::mall);
        s.route("/uicp/qa/selfIntegral/integralOperation", r::exchange);
        s.route("/uicp/qa/selfSearch/keyWords", r::keyWords);
        s.route("/sscp/qa/index/query", r::search);
    }

    private static JsonObject ok(String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 1000);
        o.addProperty("msg", msg);
        o.addProperty("message", msg);
        if (data != null) {
            o.add("data", data);
        }
        return o;
    }

    private static Map<String, Object> refuse(int code, String msg) {
        return Reply.plain(code, msg, null);
    }

    private static Map<String, Object> notLoggedIn() {
        return Reply.plain(1002, "登录信息失效", null);
    }

    // ------------------------------------------------------------------ categories (NavigationActivity)

    /** The home category of a city (seed-legacy.json categories), or null. */
    private JsonObject homeCategory(String cityCode, String categoryId) {
        JsonObject city = lc.city(cityCode);
        if (city != null && categoryId != null) {
            for (JsonElement e : city.getAsJsonArray("categories")) {
                if (e.getAsJsonObject().get("categoryId").getAsString().equals(categoryId)) {
                    return e.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private JsonArray subcategories(String cityCode, String categoryId) {
        JsonObject city = cityCode == null ? null : seed.getAsJsonObject("subcategories").getAsJsonObject(cityCode);
        return city != null && city.has(categoryId) ? city.getAsJsonArray(categoryId) : new JsonArray();
    }

    /** The subcategories of a home category, as the tabs after "全部" (SellerCategoryBean.sellerCategoryList). */
    private Object category(Call c) {
        String cityCode = c.str("cityCode");
        String categoryId = c.str("categoryId");
        if (homeCategory(cityCode, categoryId) == null) {
            return refuse(1001, "该城市没有这个分类");
        }
        JsonArray tabs = new JsonArray();
        for (JsonElement e : subcategories(cityCode, categoryId)) {
            JsonObject tab = new JsonObject();
            tab.addProperty("categoryId", e.getAsJsonObject().get("categoryId").getAsString());
            tab.addProperty("categoryName", e.getAsJsonObject().get("categoryName").getAsString());
            tabs.add(tab);
        }
        JsonObject out = new JsonObject();
        out.add("sellerCategoryList", tabs);
        return ok("成功", out);
    }

    /** The shop ids of a home category or of one of its subcategories, or null when the city has no such id. */
    private JsonArray categoryShopIds(String cityCode, String categoryId) {
        JsonObject home = homeCategory(cityCode, categoryId);
        if (home != null) {
            return home.getAsJsonArray("shopIds");
        }
        JsonObject city = cityCode == null ? null : seed.getAsJsonObject("subcategories").getAsJsonObject(cityCode);
        if (city != null) {
            for (Map.Entry<String, JsonElement> parent : city.entrySet()) {
                for (JsonElement e : parent.getValue().getAsJsonArray()) {
                    if (e.getAsJsonObject().get("categoryId").getAsString().equals(categoryId)) {
                        return e.getAsJsonObject().getAsJsonArray("shopIds");
                    }
                }
            }
        }
        return null;
    }

    /**
     * A page of the sellers of a category (SellerCategoryBean.selfSellerList, 10 a page) with the city's notices
     * on page 1: the same filters (sieveType: filter ids joined by commas, "0" none) and orders (sortType 0/1
     * recommended first, 2 rating, 3 lowest start price, 4 lowest delivery fee, 5 distance, 6 sales) as the
     * home list. The shops of the self-run seller are one row.
     */
    private Object categorySellers(Call c) {
        String cityCode = c.str("cityCode");
        JsonArray shopIds = categoryShopIds(cityCode, c.str("categoryId"));
        if (shopIds == null) {
            return refuse(1001, "该城市没有这个分类");
        }
        double[] at = CatalogState.position(c.str("latitude"), c.str("longitude"));
        Set<String> sieves = LegacyCatalog.sieveIds(c.str("sieveType"));
        Map<String, List<CatalogState.Shop>> bySeller = new LinkedHashMap<>();
        for (JsonElement id : shopIds) {
            CatalogState.Shop s = st.shops.get(id.getAsInt());
            bySeller.computeIfAbsent(lc.sellerId(s), k -> new ArrayList<>()).add(s);
        }
        List<JsonObject> rows = new ArrayList<>();
        for (Map.Entry<String, List<CatalogState.Shop>> e : bySeller.entrySet()) {
            if (!lc.passes(e.getValue(), sieves)) {
                continue;
            }
            JsonObject row = lc.seller(e.getKey(), at);
            double km = Double.MAX_VALUE;
            boolean recommend = false;
            for (CatalogState.Shop s : e.getValue()) {
                km = Math.min(km, at == null ? 0 : CatalogState.distanceKm(at[0], at[1], s.lat, s.lng));
                recommend |= s.raw.get("recommend").getAsBoolean();
            }
            row.addProperty("km", km);
            row.addProperty("recommend", recommend);
            rows.add(row);
        }
        int page = Math.max(1, CatalogState.parseInt(c.str("pageNum"), 1));
        JsonArray sellers = LegacyCatalog.sortedPage(rows, c.str("sortType"), page);
        JsonObject out = new JsonObject();
        JsonObject city = lc.city(cityCode);
        out.add("plateNoticeList", page == 1 ? city.getAsJsonArray("notices").deepCopy() : new JsonArray());
        out.add("selfSellerList", sellers);
        return ok("成功", out);
    }

    // ------------------------------------------------------------------ self-run seller (ClassfyActivity)

    /** The home category a shop is listed under in its city, "" when none. */
    private String categoryOf(CatalogState.Shop s) {
        JsonObject city = lc.city(s.cityCode);
        if (city != null) {
            for (JsonElement e : city.getAsJsonArray("categories")) {
                for (JsonElement id : e.getAsJsonObject().getAsJsonArray("shopIds")) {
                    if (id.getAsInt() == s.id) {
                        return e.getAsJsonObject().get("categoryId").getAsString();
                    }
                }
            }
        }
        return "";
    }

    /** The shops of a seller as tabs (ClassifySellerBean.shopList, entity.ShopListBean); empty for an unknown seller. */
    private Object selfShops(Call c) {
        JsonArray list = new JsonArray();
        int sort = 0;
        for (CatalogState.Shop s : lc.shopsOf(c.str("sellerId"))) {
            JsonObject o = new JsonObject();
            o.addProperty("shopId", s.id);
            o.addProperty("sellerId", CatalogState.parseInt(lc.sellerId(s), 0));
            o.addProperty("shopName", s.name());
            o.addProperty("logo", s.firstLogo());
            o.addProperty("categorySign", categoryOf(s));
            o.addProperty("isSelf", lc.isSelf(s) ? 1 : 0);
            o.addProperty("monSales", s.raw.get("monSales").getAsInt() + s.extraSales);
            o.addProperty("score", Double.parseDouble(st.shopScore(s)));
            o.addProperty("shopStatus", st.open(s, System.currentTimeMillis()) ? 1 : 0);
            o.addProperty("shopAddress", s.raw.get("shopAddress").getAsString());
            o.addProperty("shopPhone", s.raw.get("shopPhone").getAsString());
            o.addProperty("shopNotice", s.raw.get("shopDesc").getAsString());
            o.addProperty("shopLatitude", String.valueOf(s.lat));
            o.addProperty("shopLongitude", String.valueOf(s.lng));
            o.addProperty("startTime", s.raw.get("sendStartTime").getAsString());
            o.addProperty("endTime", s.raw.get("sendEndTime").getAsString());
            o.addProperty("sort", ++sort);
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("shopList", list);
        return ok("成功", out);
    }

    /** A menu of a shop with its goods: entity.ClassifyBean / ShopInfoGoodsBean (both read the same names). */
    private JsonObject menu(CatalogState.Shop s, int menuId, String name, List<CatalogState.Goods> goods) {
        JsonObject m = new JsonObject();
        m.addProperty("goodsMenuId", menuId);
        m.addProperty("goodsMenuName", name);
        m.addProperty("shopId", s.id);
        m.addProperty("sellerId", lc.sellerId(s));
        JsonArray list = new JsonArray();
        for (CatalogState.Goods g : goods) {
            list.add(lc.goods(g, "-1", 1));
        }
        m.add("goodsList", list);
        return m;
    }

    /**
     * The menus of shops (GoodsMeunBean / GoodsMenuSpecDTOBean): per shop its activity menus (actiGoodsList),
     * a "热销" menu of its three best sellers (hotGoodsMenus) and its other menus (goodsMenuList).
     */
    private JsonObject menus(List<CatalogState.Shop> shops) {
        JsonArray acti = new JsonArray();
        JsonArray hot = new JsonArray();
        JsonArray normal = new JsonArray();
        for (CatalogState.Shop s : shops) {
            List<CatalogState.Goods> sold = new ArrayList<>();
            for (JsonElement me : s.raw.getAsJsonArray("menus")) {
                JsonObject m = me.getAsJsonObject();
                int id = m.get("id").getAsInt();
                if (id == AHEAD_MENU) {
                    continue;
                }
                List<CatalogState.Goods> goods = new ArrayList<>();
                for (JsonElement ge : m.getAsJsonArray("goods")) {
                    goods.add(s.goods.get(ge.getAsJsonObject().get("id").getAsInt()));
                }
                sold.addAll(goods);
                boolean activity = false;
                for (CatalogState.Goods g : goods) {
                    activity |= g.actiPrice() > 0;
                }
                (activity ? acti : normal).add(menu(s, id, m.get("name").getAsString(), goods));
            }
            sold.sort(Comparator.comparingInt((CatalogState.Goods g) -> -g.raw.get("salesVolume").getAsInt()));
            if (!sold.isEmpty()) {
                hot.add(menu(s, -s.id, "热销", sold.subList(0, Math.min(3, sold.size()))));
            }
        }
        JsonObject out = new JsonObject();
        out.add("actiGoodsList", acti);
        out.add("hotGoodsMenus", hot);
        out.add("recommendMenus", new JsonArray());
        out.add("goodsMenuList", normal);
        return out;
    }

    /** The menus of one shop (ClassifyPageFragment). */
    private Object selfMenus(Call c) {
        CatalogState.Shop s = st.shop(c.str("shopId"));
        if (s == null) {
            return refuse(1001, "门店不存在");
        }
        List<CatalogState.Shop> one = new ArrayList<>();
        one.add(s);
        return ok("成功", menus(one));
    }

    // ------------------------------------------------------------------ seller page (ShopInfoActivity)

    private static int whole(JsonElement e) {
        return (int) Math.round(e.getAsDouble());
    }

    /** A seller's page (entity.ShopInfoBean): the seller, its activities, menus and rating. */
    private Object sellerPage(Call c) {
        String sellerId = c.str("sellerId");
        List<CatalogState.Shop> shops = lc.shopsOf(sellerId);
        if (shops.isEmpty()) {
            return refuse(1001, "商家不存在");
        }
        CatalogState.Shop first = shops.get(0);
        JsonObject seller = lc.seller(sellerId, null);
        seller.addProperty("showImg", first.raw.get("envirImg").getAsString().split(",")[0]);
        seller.addProperty("sendStartTime", first.raw.get("sendStartTime").getAsString());
        seller.addProperty("sendEndTime", first.raw.get("sendEndTime").getAsString());
        seller.addProperty("startPriceArrival", seller.get("startPrice").getAsDouble());
        String[] licences = first.raw.get("businessLicence").getAsString().split(",");
        seller.addProperty("businessLicense", licences[0]);
        seller.addProperty("healthPermits", licences.length > 1 ? licences[1] : "");
        JsonObject acti = new JsonObject();
        acti.addProperty("discount", LegacyCatalog.detail(shops, "discount"));
        acti.addProperty("seckill", LegacyCatalog.detail(shops, "newSpike"));
        acti.addProperty("takeVoucher", "");
        JsonObject fullCut = new JsonObject();
        JsonArray ladders = new JsonArray();
        JsonObject give = new JsonObject();
        JsonArray gives = new JsonArray();
        for (CatalogState.Shop s : shops) {
            JsonObject a = s.acti();
            if (a != null && a.has("fullCut")) {
                fullCut.addProperty("actiId", a.getAsJsonObject("fullCut").get("actiId").getAsInt());
                for (JsonElement le : a.getAsJsonObject("fullCut").getAsJsonArray("ladder")) {
                    JsonObject l = le.getAsJsonObject();
                    JsonObject ladder = new JsonObject();
                    ladder.addProperty("actiLadderId", l.get("ladderId").getAsInt());
                    ladder.addProperty("full", whole(l.get("full")));
                    ladder.addProperty("cut", whole(l.get("cut")));
                    ladder.addProperty("shopId", s.id);
                    ladder.addProperty("actiName", "满减");
                    ladders.add(ladder);
                }
            }
            if (a != null && a.has("giveVoucher")) {
                give.addProperty("actiId", a.getAsJsonObject("giveVoucher").get("actiId").getAsInt());
                for (JsonElement fe : a.getAsJsonObject("giveVoucher").getAsJsonArray("fullReturn")) {
                    JsonObject f = fe.getAsJsonObject();
                    JsonObject g = new JsonObject();
                    g.addProperty("actiGiveId", f.get("voucherId").getAsInt());
                    g.addProperty("full", whole(f.get("full")));
                    g.addProperty("gift", CatalogState.money(f.get("couponValue").getAsDouble()) + "元代金券");
                    g.addProperty("shopId", s.id);
                    g.addProperty("actiName", "满返");
                    gives.add(g);
                }
            }
        }
        fullCut.addProperty("actiDescribe", LegacyCatalog.detail(shops, "fullCut"));
        fullCut.add("selfActiLadderList", ladders);
        give.addProperty("actiDescribe", LegacyCatalog.detail(shops, "giveVoucher"));
        give.add("selfActiGiveList", gives);
        acti.add("selfFullCut", fullCut);
        acti.add("selfGive", give);
        seller.add("selfActiResult", acti);
        int comments = 0;
        double score = 0;
        synchronized (st) {
            for (CatalogState.Comment cm : st.comments) {
                if (shops.contains(st.shops.get(cm.shopId))) {
                    comments++;
                    score += cm.shopScore;
                }
            }
        }
        JsonObject rating = new JsonObject();
        rating.addProperty("commentNum", String.valueOf(comments));
        rating.addProperty("sellerScore", String.format(Locale.US, "%.1f", comments == 0 ? 5.0 : score / comments));
        JsonObject out = new JsonObject();
        out.add("selfSeller", seller);
        out.add("goodsMenuSpecDTO", menus(shops));
        out.add("sellerCommResultDTO", rating);
        return ok("成功", out);
    }

    /** A review as the older lists show it (ShopEvaluateBean.SellerCommentInfoBean, GoodsDetailResp comments). */
    private static JsonObject review(CatalogState.Comment cm) {
        JsonObject o = new JsonObject();
        o.addProperty("userIcon", cm.userIcon == null ? "" : cm.userIcon);
        o.addProperty("nickName", cm.nickName);
        o.addProperty("commentTime", String.valueOf(cm.talkedDate));
        o.addProperty("serviceScore", String.valueOf(Math.round(cm.shopScore)));
        o.addProperty("commentContent", cm.talkContent);
        o.addProperty("commentImage", cm.talkedImage == null ? "" : cm.talkedImage);
        o.addProperty("praiseGoods", cm.proTarge == null ? "" : cm.proTarge);
        o.addProperty("sellerReply", cm.shopReply == null ? "" : cm.shopReply);
        return o;
    }

    /** A page (num, 10 a page) of the reviews of a seller's shops, newest first, with the average rating and count. */
    private Object sellerComments(Call c) {
        List<CatalogState.Shop> shops = lc.shopsOf(c.str("sellerId"));
        if (shops.isEmpty()) {
            return refuse(1001, "商家不存在");
        }
        List<CatalogState.Comment> all = new ArrayList<>();
        synchronized (st) {
            for (CatalogState.Comment cm : st.comments) {
                if (!cm.errand && shops.contains(st.shops.get(cm.shopId))) {
                    all.add(cm);
                }
            }
        }
        all.sort((a, b) -> Long.compare(b.talkedDate, a.talkedDate));
        double score = 0;
        for (CatalogState.Comment cm : all) {
            score += cm.shopScore;
        }
        int page = Math.max(1, CatalogState.parseInt(c.str("num"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * CatalogState.PAGE; i < all.size() && i < page * CatalogState.PAGE; i++) {
            list.add(review(all.get(i)));
        }
        JsonObject out = new JsonObject();
        out.addProperty("syntheServiceScore", all.isEmpty() ? 5.0 : Math.round(score / all.size() * 10) / 10.0);
        out.addProperty("commentCount", all.size());
        out.add("sellerCommentInfo", list);
        return ok("成功", out);
    }

    // ------------------------------------------------------------------ goods detail and collection

    private CatalogState.Goods goodsOf(String id) {
        return st.goods.get(CatalogState.parseInt(id, -1));
    }

    /** A goods as its detail page shows it: entity.Goods with the shop's phone, brand, shelf life and unit. */
    private JsonObject detailOf(CatalogState.Goods g) {
        JsonObject o = lc.goods(g, "-1", 1);
        o.addProperty("infoPhone", g.shop.raw.get("shopPhone").getAsString());
        o.addProperty("brand", "-1");
        o.addProperty("quality", "-1");
        o.addProperty("unit", "份");
        return o;
    }

    /** A goods (GoodsDetailResp.selfGoodsDetails) with a page (num) of the reviews that praise it. */
    private Object goodsDetail(Call c) {
        CatalogState.Goods g = goodsOf(c.str("goodsId"));
        if (g == null) {
            return refuse(1001, "商品不存在");
        }
        String name = g.raw.get("proName").getAsString();
        List<CatalogState.Comment> praising = new ArrayList<>();
        synchronized (st) {
            for (CatalogState.Comment cm : st.comments) {
                if (cm.shopId == g.shop.id && cm.proTarge != null && (',' + cm.proTarge + ',').contains(',' + name + ',')) {
                    praising.add(cm);
                }
            }
        }
        praising.sort((a, b) -> Long.compare(b.talkedDate, a.talkedDate));
        int page = Math.max(1, CatalogState.parseInt(c.str("num"), 1));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * CatalogState.PAGE; i < praising.size() && i < page * CatalogState.PAGE; i++) {
            list.add(review(praising.get(i)));
        }
        JsonObject out = new JsonObject();
        out.add("selfGoodsDetails", detailOf(g));
        out.add("goodsCommentList", list);
        return ok("成功", out);
    }

    private synchronized Set<Integer> collectedBy(ServerState.User u) {
        return collected.computeIfAbsent(u.id, k -> new LinkedHashSet<>());
    }

    /** GoodsCollectResp: result "1" collected, "2" not. */
    private Object collectState(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return notLoggedIn();
        }
        CatalogState.Goods g = goodsOf(c.str("goodsId"));
        if (g == null) {
            return refuse(1001, "商品不存在");
        }
        JsonObject out = new JsonObject();
        synchronized (this) {
            out.addProperty("result", collectedBy(u).contains(g.id) ? "1" : "2");
        }
        return ok("成功", out);
    }

    private Object collect(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return notLoggedIn();
        }
        CatalogState.Goods g = goodsOf(c.str("goodsId"));
        if (g == null) {
            return refuse(1001, "商品不存在");
        }
        synchronized (this) {
            collectedBy(u).add(g.id);
        }
        return ok("收藏成功", null);
    }

    /** Removes goods from the collection: goodsId is one id or ids joined by commas ("9,7,"). */
    private Object uncollect(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return notLoggedIn();
        }
        Set<Integer> ids = new LinkedHashSet<>();
        for (String id : String.valueOf(c.str("goodsId")).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(CatalogState.parseInt(id, -1));
            }
        }
        synchronized (this) {
            if (ids.isEmpty() || !collectedBy(u).containsAll(ids)) {
                return refuse(1001, "请选择收藏的商品");
            }
            collectedBy(u).removeAll(ids);
        }
        return ok(ids.size() > 1 ? "删除成功" : "已取消收藏", null);
    }

    /** The collected goods by shop, shops in the order first collected (ShopCollectResp.goodsCollect). */
    private Object collection(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return notLoggedIn();
        }
        Map<Integer, JsonObject> byShop = new LinkedHashMap<>();
        synchronized (this) {
            for (int id : collectedBy(u)) {
                CatalogState.Goods g = st.goods.get(id);
                JsonObject group = byShop.get(g.shop.id);
                if (group == null) {
                    group = new JsonObject();
                    group.addProperty("shopName", g.shop.name());
                    group.addProperty("sellerName", lc.sellerName(lc.sellerId(g.shop)));
                    group.add("selfGoodsCollectList", new JsonArray());
                    byShop.put(g.shop.id, group);
                }
                group.getAsJsonArray("selfGoodsCollectList").add(lc.goods(g, "-1", 1));
            }
        }
        JsonArray groups = new JsonArray();
        for (JsonObject group : byShop.values()) {
            groups.add(group);
        }
        JsonObject out = new JsonObject();
        out.add("goodsCollect", groups);
        return ok("成功", out);
    }

    // ------------------------------------------------------------------ order: delivery fee, number, payment result

    /**
     * The delivery fee to the address (DeliveryBean) from the shop of the first goods: the seller's fee within
     * that shop's range, 2005 beyond it. No shop of the seed has special regions or hours, so both reductions are 0.
     */
    private Object deliveryFee(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return notLoggedIn();
        }
        CatalogState.Shop shop = null;
        JsonElement lines = c.data().get("payGoodsList");
        if (lines != null && lines.isJsonArray() && lines.getAsJsonArray().size() > 0) {
            JsonElement id = lines.getAsJsonArray().get(0).getAsJsonObject().get("shopId");
            shop = id == null ? null : st.shop(id.getAsString());
        }
        List<CatalogState.Shop> sellerShops = lc.shopsOf(c.str("sellerId"));
        if (shop == null && sellerShops.size() == 1) {
            shop = sellerShops.get(0);
        }
        if (shop == null || !sellerShops.contains(shop)) {
            return refuse(1001, "商家不存在");
        }
        double[] at = CatalogState.position(c.str("sendlatitude"), c.str("sendlongitude"));
        if (at == null) {
            return refuse(1001, "请选择收货地址");
        }
        if (CatalogState.distanceKm(at[0], at[1], shop.lat, shop.lng) > shop.range) {
            return refuse(2005, "收货地址超出配送范围");
        }
        JsonObject out = new JsonObject();
        out.addProperty("deliveryFee", CatalogState.fee(sellerShops));
        out.addProperty("specRegionReduce", 0.0);
        out.addProperty("specTimeReduce", 0.0);
        return ok("成功", out);
    }

    /** A new order number (OrderNumberBean.orderNo); the order submitted under it binds it to its user and shop. */
    private Object orderNumber(Call c) {
        String no = st.nextOrderNo();
        synchronized (this) {
            numbers.add(no);
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", no);
        return ok("成功", out);
    }

    /** Whether the order (takeout, or errand of RunPayActivity) has been paid: 1000 paid, 1006 not (yet), 1001 no such order. */
    private Object payResult(Call c) {
        CatalogState.Order o;
        synchronized (st) {
            o = st.anyOrder(c.str("orderNo"));
        }
        if (o == null) {
            return refuse(1001, "订单不存在");
        }
        return o.cancelled || o.status == o.unpaid() ? refuse(1006, "订单未支付") : ok("支付成功", null);
    }

    /**
     * Lets cusAlipayPay/pay and cusWeichatPay/pay (OrderRoutes) take an order of the older PayActivity
     * (request.CommitCateOrderReqs: sellerId, orderGoodsList, useVoucherId, ladderIdStr): adds the newer
     * names (shopId, goodsDetailList, voucherId, ladderId) to the call's data, and binds a number of
     * selfOrder/orderNumber to the user and the shop of the first goods. A pickup order (type "3") gets the
     * seller's pickupDiscount, which only this sets. Answers the shops of that goods' seller, whose goods the
     * order may hold; calls without orderGoodsList are left as they are (null).
     */
    static List<CatalogState.Shop> olderOrder(CatalogState st, Call c) {
        JsonObject d = c.data();
        d.remove("pickupDiscount");
        JsonElement older = d.get("orderGoodsList");
        if (older == null || !older.isJsonArray() || d.has("goodsDetailList")) {
            return null;
        }
        JsonArray lines = new JsonArray();
        String shopId = null;
        for (JsonElement e : older.getAsJsonArray()) {
            JsonObject g = e.getAsJsonObject();
            JsonObject line = new JsonObject();
            line.add("goodsId", g.get("goodsId"));
            line.add("goodsNum", g.get("goodsNum"));
            line.add("goodsSpecId", g.get("specId"));
            String feature = g.has("feature") && !g.get("feature").isJsonNull() ? g.get("feature").getAsString() : "-1";
            line.addProperty("goodsFeature", feature.contains(",") ? "-1" : feature);
            lines.add(line);
            if (shopId == null && g.has("shopId")) {
                shopId = g.get("shopId").getAsString();
            }
        }
        d.add("goodsDetailList", lines);
        d.addProperty("shopId", shopId);
        if (!d.has("voucherId") && d.has("useVoucherId")) {
            d.add("voucherId", d.get("useVoucherId"));
        }
        if (!d.has("ladderId") && d.has("ladderIdStr")) {
            d.add("ladderId", d.get("ladderIdStr"));
        }
        LegacyShopRoutes r;
        synchronized (BY_STATE) {
            r = BY_STATE.get(st);
        }
        ServerState.User u = st.user(c);
        CatalogState.Shop shop = st.shop(shopId);
        String no = c.str("orderNo");
        if (r != null && u != null && shop != null && no != null) {
            synchronized (r) {
                if (r.numbers.remove(no)) {
                    st.bindSettlement(no, u, shop);
                }
            }
        }
        if (r != null && shop != null && "3".equals(c.str("type"))) {
            d.addProperty("pickupDiscount", r.lc.pickupDiscount(r.lc.sellerId(shop)));
        }
        return r == null || shop == null ? null : r.lc.shopsOf(r.lc.sellerId(shop));
    }

    // ------------------------------------------------------------------ points mall

    /**
     * The user's points: each paid order (trade record) earns one point a yuan, a refund takes them back;
     * records are counted once, in LegacyCatalog's points.
     */
    private int points(ServerState.User u) {
        return lc.integral(u);
    }

    /** The exchange rules shown for a seller's city (its shops' vouchers and the errand vouchers); all without a seller. */
    private List<JsonObject> rules(String sellerId) {
        List<CatalogState.Shop> sellerShops = lc.shopsOf(sellerId);
        String cityCode = sellerShops.isEmpty() ? null : sellerShops.get(0).cityCode;
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("exchangeRules")) {
            JsonObject rule = e.getAsJsonObject();
            CatalogState.Shop shop = st.shops.get(rule.getAsJsonObject("voucher").get("shopId").getAsInt());
            if (cityCode == null || shop == null || shop.cityCode.equals(cityCode)) {
                list.add(rule);
            }
        }
        return list;
    }

    private JsonObject rule(String ruleId) {
        for (JsonElement e : seed.getAsJsonArray("exchangeRules")) {
            if (e.getAsJsonObject().get("ruleId").getAsString().equals(ruleId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String voucherShopName(JsonObject v) {
        CatalogState.Shop shop = st.shops.get(v.get("shopId").getAsInt());
        return shop != null ? shop.name() : v.get("shopName").getAsString();
    }

    /** The points, the vouchers to exchange and the user's exchange records (IntegralMallBean). */
    private Object mall(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject custom = new JsonObject();
        custom.addProperty("integral", points(u));
        JsonArray offers = new JsonArray();
        for (JsonObject rule : rules(c.str("sellerId"))) {
            JsonObject v = rule.getAsJsonObject("voucher");
            JsonObject r = new JsonObject();
            r.addProperty("ruleId", rule.get("ruleId").getAsInt());
            r.addProperty("ruleRule", rule.get("points").getAsInt());
            r.addProperty("imgUrl", rule.get("imgUrl").getAsString());
            r.addProperty("goodsType", 1);
            JsonObject voucher = new JsonObject();
            voucher.addProperty("voucherId", v.get("id").getAsInt());
            voucher.addProperty("voucherType", "2".equals(v.get("kind").getAsString()) ? 4 : 2);
            voucher.addProperty("voucherTypeName", "2".equals(v.get("kind").getAsString()) ? "跑腿券" : "商家券");
            voucher.addProperty("voucherName", CatalogState.money(v.get("couponValue").getAsDouble()) + "元代金券");
            voucher.addProperty("couponValue", whole(v.get("couponValue")));
            voucher.addProperty("condition", whole(v.get("couponCondition")));
            voucher.addProperty("validity", v.get("validDays").getAsInt());
            voucher.addProperty("sellerId", v.get("shopId").getAsInt());
            voucher.addProperty("sellerName", voucherShopName(v));
            JsonObject offer = new JsonObject();
            offer.add("selfExchangeRule", r);
            offer.add("selfVoucher", voucher);
            offers.add(offer);
        }
        JsonArray records = new JsonArray();
        synchronized (this) {
            for (JsonObject record : exchanges.getOrDefault(u.id, new ArrayList<>())) {
                records.add(record);
            }
        }
        JsonObject out = new JsonObject();
        out.add("custom", custom);
        out.add("exchangeDataList", offers);
        out.add("exchangeRuleList", records);
        return ok("成功", out);
    }

    /**
     * Exchanges points for a rule's voucher (IntegralOperationResq: ruleId and the cost the app showed, ruleRule):
     * the voucher is granted to the user; 1001 unknown rule or changed cost, 1005 too few points.
     */
    private Object exchange(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return notLoggedIn();
        }
        JsonObject rule = rule(c.str("ruleId"));
        if (rule == null || !rule.get("points").getAsString().equals(c.str("ruleRule"))) {
            return refuse(1001, "兑换规则已变化，请刷新");
        }
        int cost = rule.get("points").getAsInt();
        JsonObject v = rule.getAsJsonObject("voucher");
        synchronized (lc) {
            if (points(u) < cost) {
                return refuse(1005, "积分不足");
            }
            lc.addIntegral(u, -cost);
        }
        synchronized (st) {
            st.vouchers(u).add(st.grant(u, v));
        }
        JsonObject record = new JsonObject();
        record.addProperty("recordContents", "兑换" + voucherShopName(v) + CatalogState.money(v.get("couponValue").getAsDouble())
                + "元代金券，消耗" + cost + "积分");
        record.addProperty("recordAdtime", CatalogState.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm"));
        synchronized (this) {
            exchanges.computeIfAbsent(u.id, k -> new ArrayList<>()).add(0, record);
        }
        return Reply.plain(1000, "兑换成功", null);
    }

    // ------------------------------------------------------------------ goods search

    /** The city a search names: a city code or a city name; null for none or unknown (then every city). */
    private String cityOf(String city) {
        if (city == null) {
            return null;
        }
        for (JsonObject o : st.cities.values()) {
            if (o.get("cityCode").getAsString().equals(city) || o.get("name").getAsString().equals(city)) {
                return o.get("cityCode").getAsString();
            }
        }
        return null;
    }

    /** The goods on the older pages (no order-ahead goods), best sellers first, of a city and seller when given. */
    private List<CatalogState.Goods> searchable(String cityCode, String sellerId) {
        List<CatalogState.Shop> sellerShops = CatalogState.missing(sellerId) ? null : lc.shopsOf(sellerId);
        List<CatalogState.Goods> list = new ArrayList<>();
        for (CatalogState.Goods g : st.goods.values()) {
            if (g.menuId != AHEAD_MENU && (cityCode == null || g.shop.cityCode.equals(cityCode))
                    && (sellerShops == null || sellerShops.contains(g.shop))) {
                list.add(g);
            }
        }
        list.sort(Comparator.comparingInt((CatalogState.Goods g) -> -g.raw.get("salesVolume").getAsInt()));
        return list;
    }

    /** The hot keywords of a city (KeyWordsBean): the names of its eight best-selling goods. */
    private Object keyWords(Call c) {
        JsonArray words = new JsonArray();
        for (CatalogState.Goods g : searchable(cityOf(c.str("city")), null)) {
            if (words.size() < 8) {
                JsonObject w = new JsonObject();
                w.addProperty("name", g.raw.get("proName").getAsString());
                words.add(w);
            }
        }
        JsonObject out = new JsonObject();
        out.add("keywordList", words);
        return ok("成功", out);
    }

    /**
     * Goods whose name or shop name contains the keyword (name; every goods for an empty one), page by page
     * (page, rows), grouped by shop (HotGoodsBean.data.shopList).
     */
    private Object search(Call c) {
        String word = c.str("name") == null ? "" : c.str("name").trim().toLowerCase(Locale.ROOT);
        List<CatalogState.Goods> hits = new ArrayList<>();
        for (CatalogState.Goods g : searchable(cityOf(c.str("city")), c.str("sellerId"))) {
            if (g.raw.get("proName").getAsString().toLowerCase(Locale.ROOT).contains(word)
                    || g.shop.name().toLowerCase(Locale.ROOT).contains(word)) {
                hits.add(g);
            }
        }
        int rows = Math.max(1, CatalogState.parseInt(c.str("rows"), CatalogState.PAGE));
        int page = Math.max(1, CatalogState.parseInt(c.str("page"), 1));
        Map<Integer, JsonObject> byShop = new LinkedHashMap<>();
        for (int i = (page - 1) * rows; i < hits.size() && i < page * rows; i++) {
            CatalogState.Goods g = hits.get(i);
            JsonObject group = byShop.get(g.shop.id);
            if (group == null) {
                group = new JsonObject();
                group.addProperty("shopName", g.shop.name());
                group.add("goodsList", new JsonArray());
                byShop.put(g.shop.id, group);
            }
            group.getAsJsonArray("goodsList").add(lc.goods(g, "-1", 1));
        }
        JsonArray shops = new JsonArray();
        for (JsonObject group : byShop.values()) {
            shops.add(group);
        }
        JsonObject out = new JsonObject();
        out.add("shopList", shops);
        return ok("成功", out);
    }
}
