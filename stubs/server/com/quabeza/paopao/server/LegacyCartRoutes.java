// Stand-in for the app's backend: the older layout's server cart. Each user has one cart of goods lines
// (goods, spec, property, count, chosen); selfCart/sync replaces it with the lines the app keeps locally
// (isSynchronize "1") and answers it by seller and shop with prices and sale states from the catalog;
// selfCart/verify checks one seller's chosen goods and opens the settlement (CatalogState.settle) the order
// is then paid under. BaseResponse envelope (1000 success, 1002 not logged in, 1301 refused with a reason).
package com.quabeza.paopao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LegacyCartRoutes {
    private final LegacyCatalog lc;
    private final CatalogState st;
    /** Cart lines by user id: {goodsId, goodsSpecId, goodsProperty, feature, goodsNum, isChoose}. */
    private final Map<String, List<JsonObject>> carts = new LinkedHashMap<>();

    private LegacyCartRoutes(LegacyCatalog lc) {
        this.lc = lc;
        this.st = lc.st;
    }

    public static void register(StubServer s) {
        LegacyCartRoutes r = new LegacyCartRoutes(LegacyCatalog.of(s));
        s.route("/uicp/qa/selfCart/sync", r::sync);
        s.route("/uicp/qa/selfCart/verify", r::verify);
    }

    private static String str(JsonObject o, String key, String def) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? def : e.getAsString();
    }

    /** The catalog goods of a line, or null when it is not (or no longer) sold under that spec. */
    private CatalogState.Goods goodsOf(JsonObject line) {
        CatalogState.Goods g = st.goods.get(CatalogState.parseInt(str(line, "goodsId", ""), -1));
        if (g == null) {
            return null;
        }
        String spec = str(line, "goodsSpecId", "-1");
        if (!CatalogState.missing(spec)) {
            for (JsonElement e : g.raw.getAsJsonArray("goodsSpecList")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(spec)) {
                    return g;
                }
            }
            return null;
        }
        return g.raw.getAsJsonArray("goodsSpecList").size() == 0 ? g : null;
    }

    private static String key(JsonObject line) {
        return str(line, "goodsId", "") + "/" + str(line, "goodsSpecId", "-1") + "/" + str(line, "goodsProperty", "-1");
    }

    /**
     * The user's cart by seller. With isSynchronize "1" the sent lines (selfGoodsList) first replace the cart:
     * unknown goods and counts below 1 are dropped, equal lines are added up. sellerId (other than "-1")
     * answers that seller only.
     */
    private Object sync(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        synchronized (this) {
            if ("1".equals(c.str("isSynchronize"))) {
                Map<String, JsonObject> lines = new LinkedHashMap<>();
                JsonElement sent = c.data().get("selfGoodsList");
                if (sent != null && sent.isJsonArray()) {
                    for (JsonElement e : sent.getAsJsonArray()) {
                        JsonObject g = e.getAsJsonObject();
                        int num = CatalogState.parseInt(str(g, "goodsNum", "0"), 0);
                        if (goodsOf(g) == null || num < 1) {
                            continue;
                        }
                        JsonObject line = lines.get(key(g));
                        if (line == null) {
                            line = new JsonObject();
                            line.addProperty("goodsId", str(g, "goodsId", ""));
                            line.addProperty("goodsSpecId", str(g, "goodsSpecId", "-1"));
                            line.addProperty("goodsProperty", str(g, "goodsProperty", "-1"));
                            line.addProperty("feature", str(g, "feature", "-1"));
                            line.addProperty("goodsNum", 0);
                            lines.put(key(g), line);
                        }
                        line.addProperty("goodsNum", line.get("goodsNum").getAsInt() + num);
                        line.addProperty("isChoose", "0".equals(str(g, "isChoose", "1")) ? 0 : 1);
                    }
                }
                carts.put(u.id, new ArrayList<>(lines.values()));
            }
            String only = c.str("sellerId");
            Map<String, Map<Integer, JsonArray>> bySeller = new LinkedHashMap<>();
            List<JsonObject> cart = carts.containsKey(u.id) ? carts.get(u.id) : new ArrayList<JsonObject>();
            for (JsonObject line : cart) {
                CatalogState.Goods g = goodsOf(line);
                String sellerId = lc.sellerId(g.shop);
                if (!CatalogState.missing(only) && !only.equals(sellerId)) {
                    continue;
                }
                int num = line.get("goodsNum").getAsInt();
                JsonObject row = lc.goods(g, str(line, "goodsSpecId", "-1"), num);
                row.addProperty("goodsProperty", str(line, "goodsProperty", "-1"));
                row.addProperty("feature", str(line, "feature", "-1"));
                row.addProperty("goodsNum", num);
                row.addProperty("isChoose", line.get("isChoose").getAsInt());
                bySeller.computeIfAbsent(sellerId, k -> new LinkedHashMap<>())
                        .computeIfAbsent(g.shop.id, k -> new JsonArray()).add(row);
            }
            JsonArray sellers = new JsonArray();
            for (Map.Entry<String, Map<Integer, JsonArray>> e : bySeller.entrySet()) {
                sellers.add(seller(e.getKey(), e.getValue()));
            }
            return Reply.plain(1000, "成功", sellers);
        }
    }

    /** A seller of the cart (ShopCartBean.CartSellerListBean) with its shops and their lines. */
    private JsonObject seller(String sellerId, Map<Integer, JsonArray> shops) {
        JsonObject o = new JsonObject();
        o.addProperty("sellerId", sellerId);
        o.addProperty("sellerName", lc.sellerName(sellerId));
        double startPrice = CatalogState.startPrice(lc.shopsOf(sellerId));
        List<String> ladders = new ArrayList<>();
        List<String> gives = new ArrayList<>();
        JsonArray shopList = new JsonArray();
        boolean self = false;
        for (Map.Entry<Integer, JsonArray> e : shops.entrySet()) {
            CatalogState.Shop s = st.shops.get(e.getKey());
            self |= lc.isSelf(s);
            JsonObject shop = new JsonObject();
            shop.addProperty("sellerId", sellerId);
            shop.addProperty("sellerName", lc.sellerName(sellerId));
            shop.addProperty("shopId", String.valueOf(s.id));
            shop.addProperty("shopName", s.name());
            shop.addProperty("shopDeliveryFee", s.fee());
            shop.addProperty("startPrice", s.raw.get("shopStartingprice").getAsDouble());
            shop.addProperty("shopStatus", st.open(s, System.currentTimeMillis()) ? "1" : "0");
            JsonObject acti = s.acti();
            JsonArray ladderList = new JsonArray();
            List<String> shopLadders = new ArrayList<>();
            if (acti != null && acti.has("fullCut")) {
                for (JsonElement le : acti.getAsJsonObject("fullCut").getAsJsonArray("ladder")) {
                    JsonObject l = le.getAsJsonObject();
                    JsonObject ladder = new JsonObject();
                    ladder.addProperty("actiLadderId", l.get("ladderId").getAsString());
                    ladder.addProperty("full", l.get("full").getAsDouble());
                    ladder.addProperty("cut", l.get("cut").getAsDouble());
                    ladder.addProperty("shopId", String.valueOf(s.id));
                    ladderList.add(ladder);
                    shopLadders.add(l.get("ladderId").getAsString());
                }
            }
            JsonArray giveList = new JsonArray();
            List<String> shopGives = new ArrayList<>();
            if (acti != null && acti.has("giveVoucher")) {
                JsonObject g = acti.getAsJsonObject("giveVoucher");
                for (JsonElement fe : g.getAsJsonArray("fullReturn")) {
                    JsonObject give = new JsonObject();
                    give.addProperty("actiGiveId", fe.getAsJsonObject().get("voucherId").getAsString());
                    give.addProperty("full", fe.getAsJsonObject().get("full").getAsDouble());
                    give.addProperty("gift", g.get("detail").getAsString());
                    give.addProperty("shopId", String.valueOf(s.id));
                    giveList.add(give);
                    shopGives.add(fe.getAsJsonObject().get("voucherId").getAsString());
                }
            }
            shop.add("selfLadderList", ladderList);
            shop.add("selfActiGiveList", giveList);
            shop.addProperty("ladderIdStr", shopLadders.isEmpty() ? "-1" : String.join(",", shopLadders));
            shop.addProperty("giveIdStr", shopGives.isEmpty() ? "-1" : String.join(",", shopGives));
            shop.addProperty("fullCut", acti != null && acti.has("fullCut") ? acti.getAsJsonObject("fullCut").get("detail").getAsString() : "-1");
            shop.addProperty("shopGift", acti != null && acti.has("giveVoucher") ? acti.getAsJsonObject("giveVoucher").get("detail").getAsString() : "-1");
            double total = 0;
            for (JsonElement le : e.getValue()) {
                total += le.getAsJsonObject().get("goodsPrice").getAsDouble() * le.getAsJsonObject().get("goodsNum").getAsInt();
            }
            shop.addProperty("shopTotalGoodsPrice", CatalogState.round2(total));
            shop.add("selfshopCartList", e.getValue());
            shopList.add(shop);
            ladders.addAll(shopLadders);
            gives.addAll(shopGives);
        }
        o.addProperty("isSelf", self ? "1" : "0");
        o.addProperty("startPrice", CatalogState.money(startPrice));
        o.addProperty("startPriceArrival", startPrice);
        o.addProperty("supArrival", "0");
        o.addProperty("sellerStatus", lc.sellerOpen(sellerId) ? "1" : "0");
        o.addProperty("ladderIdAllStr", String.join(",", ladders));
        o.addProperty("giveIdAllStr", String.join(",", gives));
        o.add("shopList", shopList);
        return o;
    }

    /**
     * Checks the chosen goods of one seller (selfGoodsList) and opens their settlement: they must be goods of
     * the seller's shops (any of a self-run seller's), on sale with stock, and reach its start price. Answers
     * the settlement number, the seller's delivery fee, the full cut and gift reached (none with activity goods)
     * and the usable vouchers.
     */
    private Object verify(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.plain(1002, "登录信息失效", null);
        }
        JsonElement sent = c.data().get("selfGoodsList");
        if (sent == null || !sent.isJsonArray() || sent.getAsJsonArray().size() == 0) {
            return Reply.plain(1301, "请选择要结算的商品", null);
        }
        List<CatalogState.Shop> shops = lc.shopsOf(c.str("sellerId"));
        CatalogState.Shop shop = null;
        double goodsTotal = 0;
        double boxTotal = 0;
        boolean activity = false;
        Map<Integer, Integer> counted = new LinkedHashMap<>();
        for (JsonElement e : sent.getAsJsonArray()) {
            JsonObject line = e.getAsJsonObject();
            CatalogState.Goods g = goodsOf(line);
            int num = CatalogState.parseInt(str(line, "goodsNum", "0"), 0);
            if (g == null || num < 1) {
                return Reply.plain(1301, "商品已下架，请重新选择", null);
            }
            if (!shops.contains(g.shop)) {
                return Reply.plain(1301, "商品与商家不符", null);
            }
            shop = shop == null ? g.shop : shop;
            String state = lc.saleState(g, num);
            if (!"1".equals(state)) {
                String name = g.raw.get("proName").getAsString();
                return Reply.plain(1301, "5".equals(state) ? "商家休息中" : "3".equals(state) ? name + "库存不足" : name + "已停售", null);
            }
            double unit = lc.goods(g, str(line, "goodsSpecId", "-1"), num).get("goodsPrice").getAsDouble();
            int limit = g.raw.get("singleLimitedNum").getAsInt();
            int already = counted.containsKey(g.id) ? counted.get(g.id) : 0;
            for (int i = 1; i <= num; i++) {
                boolean acti = g.actiPrice() > 0 && (limit <= 0 || already + i <= limit);
                goodsTotal += acti ? g.actiPrice() : unit;
            }
            activity |= g.actiPrice() > 0;
            counted.put(g.id, already + num);
            boxTotal += num * g.raw.get("mealBoxNum").getAsDouble() * g.raw.get("mealBoxPrice").getAsDouble();
        }
        double base = CatalogState.round2(goodsTotal + boxTotal);
        double starting = CatalogState.startPrice(shops);
        if (base < starting) {
            return Reply.plain(1301, "未达到起送价￥" + CatalogState.money(starting), null);
        }
        JsonObject acti = CatalogState.acti(shops);
        String ladderId = "-1";
        double cut = 0;
        if (acti != null && acti.has("fullCut") && !activity) {
            for (JsonElement le : acti.getAsJsonObject("fullCut").getAsJsonArray("ladder")) {
                JsonObject l = le.getAsJsonObject();
                if (base >= l.get("full").getAsDouble() && l.get("cut").getAsDouble() >= cut) {
                    cut = l.get("cut").getAsDouble();
                    ladderId = l.get("ladderId").getAsString();
                }
            }
        }
        String giveId = "-1";
        String gift = "-1";
        if (acti != null && acti.has("giveVoucher")) {
            for (JsonElement fe : acti.getAsJsonObject("giveVoucher").getAsJsonArray("fullReturn")) {
                if (base >= fe.getAsJsonObject().get("full").getAsDouble()) {
                    giveId = fe.getAsJsonObject().get("voucherId").getAsString();
                    gift = acti.getAsJsonObject("giveVoucher").get("detail").getAsString();
                }
            }
        }
        JsonObject info = new JsonObject();
        String sellerId = lc.sellerId(shop);
        info.addProperty("sellerId", sellerId);
        info.addProperty("sellerName", lc.sellerName(sellerId));
        info.addProperty("sellerPhone", shop.raw.get("shopPhone").getAsString());
        info.addProperty("logo", shop.firstLogo());
        info.addProperty("notice", shop.raw.get("shopDesc").getAsString());
        info.addProperty("deliveryFee", CatalogState.fee(shops));
        info.addProperty("startPrice", starting);
        info.addProperty("ladderIdStr", ladderId);
        info.addProperty("totalLadderReduce", CatalogState.money(cut));
        info.addProperty("giveIdStr", giveId);
        info.addProperty("totalGift", gift);
        info.addProperty("arrivalDiscount", lc.pickupDiscount(sellerId));
        info.addProperty("discountReduce", 0.0);
        info.addProperty("supArrival", lc.pickupDiscount(sellerId) > 0 ? "1" : "0");
        info.addProperty("sendTime", shop.raw.get("sendTime").getAsString());
        info.addProperty("arrivalTime", shop.raw.get("sendTime").getAsString());
        info.addProperty("latestTime", shop.raw.get("sendEndTime").getAsString());
        info.addProperty("specStartTime", shop.raw.get("sendStartTime").getAsString());
        info.addProperty("specEndTime", shop.raw.get("sendEndTime").getAsString());
        info.addProperty("selAddress", shop.raw.get("shopAddress").getAsString());
        info.addProperty("selLatitude", String.valueOf(shop.lat));
        info.addProperty("selLongitude", String.valueOf(shop.lng));
        info.addProperty("userPhone", u.phone == null ? "" : u.phone);
        JsonArray vouchers = new JsonArray();
        long now = System.currentTimeMillis();
        for (CatalogState.Voucher v : st.vouchers(u)) {
            if ("1".equals(v.kind) && shops.contains(st.shops.get(v.shopId)) && v.usable(now)) {
                JsonObject o = new JsonObject();
                o.addProperty("userVoucherId", v.id);
                o.addProperty("voucherName", v.shopName + "代金券");
                o.addProperty("voucherType", v.kind);
                o.addProperty("couponValue", CatalogState.money(v.value));
                o.addProperty("condition", v.condition);
                o.addProperty("failureTime", CatalogState.format(v.expiresAt, "yyyy-MM-dd"));
                o.addProperty("sellerId", sellerId);
                o.addProperty("sellerName", v.shopName);
                o.addProperty("isEmploy", "0");
                o.addProperty("isExpired", "0");
                vouchers.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderNo", st.settle(u, shop));
        out.add("selfSellerInfo", info);
        out.add("voucherList", vouchers);
        return Reply.plain(1000, "成功", out);
    }
}
