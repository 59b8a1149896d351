// Stand-in for the app's backend: the catalog as the older layout's screens see it. A seller is a catalog shop
// (sellerId = the shop id), or the city's self-run seller made of the shops listed in seed-legacy.json; sellers,
// shops and goods are written in the shapes of the older beans (entity.HomeShopListBean, entity.Goods).
// Shared by LegacyHomeRoutes, LegacyCartRoutes and the other older-layout routes.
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
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class LegacyCatalog {
    private static final Map<StubServer, LegacyCatalog> BY_SERVER = new WeakHashMap<>();

    final CatalogState st;
    final JsonObject seed;
    /** Points (integral) of each user id, and how many of the user's trade records they count. */
    private final Map<String, Integer> integral = new LinkedHashMap<>();
    private final Map<String, Integer> credited = new LinkedHashMap<>();

    private LegacyCatalog(CatalogState st, JsonObject seed) {
        this.st = st;
        this.seed = seed;
    }

    /** The older layout's catalog of this server, created (and seed-legacy.json read) on first use. */
    public static synchronized LegacyCatalog of(StubServer s) {
        LegacyCatalog c = BY_SERVER.get(s);
        if (c == null) {
            try (Reader r = new InputStreamReader(Files.newInputStream(ServerState.seedFile("seed-legacy.json").toPath()),
                    StandardCharsets.UTF_8)) {
                c = new LegacyCatalog(CatalogState.of(s), JsonParser.parseReader(r).getAsJsonObject());
            } catch (IOException e) {
                throw new IllegalStateException("seed-legacy.json could not be read", e);
            }
            BY_SERVER.put(s, c);
        }
        return c;
    }

    // ------------------------------------------------------------------ cities and sellers

    /** The older screens' data of a served city, or null. */
    JsonObject city(String cityCode) {
        JsonObject cities = seed.getAsJsonObject("cities");
        return cityCode != null && cities.has(cityCode) ? cities.getAsJsonObject(cityCode) : null;
    }

    /** The served city nearest to a position (within 100 km), or null. */
    String cityAt(double[] at) {
        String best = null;
        double bestKm = 100;
        for (JsonObject c : st.cities.values()) {
            double km = CatalogState.distanceKm(at[0], at[1], c.get("latitude").getAsDouble(), c.get("longitude").getAsDouble());
            if (km < bestKm && city(c.get("cityCode").getAsString()) != null) {
                bestKm = km;
                best = c.get("cityCode").getAsString();
            }
        }
        return best;
    }

    private JsonObject selfSellerOf(CatalogState.Shop s) {
        JsonObject city = city(s.cityCode);
        if (city != null) {
            JsonObject self = city.getAsJsonObject("selfSeller");
            for (JsonElement id : self.getAsJsonArray("shopIds")) {
                if (id.getAsInt() == s.id) {
                    return self;
                }
            }
        }
        return null;
    }

    private JsonObject selfSeller(String sellerId) {
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("cities").entrySet()) {
            JsonObject self = e.getValue().getAsJsonObject().getAsJsonObject("selfSeller");
            if (self.get("sellerId").getAsString().equals(sellerId)) {
                return self;
            }
        }
        return null;
    }

    public String sellerId(CatalogState.Shop s) {
        JsonObject self = selfSellerOf(s);
        return self != null ? self.get("sellerId").getAsString() : String.valueOf(s.id);
    }

    public boolean isSelf(CatalogState.Shop s) {
        return selfSellerOf(s) != null;
    }

    /** The shops of a seller (one for a shop seller), empty when unknown. */
    public List<CatalogState.Shop> shopsOf(String sellerId) {
        List<CatalogState.Shop> list = new ArrayList<>();
        JsonObject self = selfSeller(sellerId);
        if (self != null) {
            for (JsonElement id : self.getAsJsonArray("shopIds")) {
                list.add(st.shops.get(id.getAsInt()));
            }
        } else {
            CatalogState.Shop s = st.shop(sellerId);
            if (s != null && !isSelf(s)) {
                list.add(s);
            }
        }
        return list;
    }

    public String sellerName(String sellerId) {
        JsonObject self = selfSeller(sellerId);
        if (self != null) {
            return self.get("sellerName").getAsString();
        }
        CatalogState.Shop s = st.shop(sellerId);
        return s == null ? "" : s.name();
    }

    /** The factor of a seller's pickup price (到店自取, 0.9 takes a tenth off), 0 when it offers no pickup. */
    public double pickupDiscount(String sellerId) {
        JsonObject pickup = seed.getAsJsonObject("pickup");
        return pickup.has(sellerId) ? pickup.get(sellerId).getAsDouble() : 0;
    }

    /** Open now: some shop of the seller is open. */
    boolean sellerOpen(String sellerId) {
        for (CatalogState.Shop s : shopsOf(sellerId)) {
            if (st.open(s, System.currentTimeMillis())) {
                return true;
            }
        }
        return false;
    }

    /** A seller as the older shop lists show it (entity.HomeShopListBean); distance from the position, "" without one. */
    public JsonObject seller(String sellerId, double[] from) {
        List<CatalogState.Shop> shops = shopsOf(sellerId);
        JsonObject self = selfSeller(sellerId);
        CatalogState.Shop first = shops.get(0);
        double km = Double.MAX_VALUE;
        CatalogState.Shop nearest = first;
        int sales = 0;
        double score = 0;
        for (CatalogState.Shop s : shops) {
            if (from != null && CatalogState.distanceKm(from[0], from[1], s.lat, s.lng) < km) {
                km = CatalogState.distanceKm(from[0], from[1], s.lat, s.lng);
                nearest = s;
            }
            sales += s.raw.get("monSales").getAsInt() + s.extraSales;
            score += Double.parseDouble(st.shopScore(s));
        }
        JsonObject o = new JsonObject();
        o.addProperty("sellerId", sellerId);
        o.addProperty("sellerName", sellerName(sellerId));
        o.addProperty("isSelf", self != null ? "1" : "0");
        o.addProperty("logo", self != null ? self.get("logo").getAsString() : first.firstLogo());
        o.addProperty("notice", self != null ? self.get("notice").getAsString() : first.raw.get("shopDesc").getAsString());
        o.addProperty("score", Math.round(score / shops.size() * 10) / 10.0);
        o.addProperty("monSales", String.valueOf(sales));
        o.addProperty("arrivalTime", nearest.raw.get("sendTime").getAsString());
        o.addProperty("sendTime", nearest.raw.get("sendTime").getAsString());
        o.addProperty("distance", from == null ? "" : CatalogState.distanceText(km));
        // older sendWay "1" the shop delivers, "2" the platform (newer deliveryWay 3 shop, 1 platform, 2 franchise)
        o.addProperty("sendWay", "3".equals(nearest.raw.get("deliveryWay").getAsString()) ? "1" : "2");
        o.addProperty("startPrice", CatalogState.startPrice(shops));
        o.addProperty("deliveryFee", CatalogState.fee(shops));
        o.addProperty("shopStatus", sellerOpen(sellerId) ? "1" : "0");
        o.addProperty("selAddress", nearest.raw.get("shopAddress").getAsString());
        o.addProperty("selLatitude", String.valueOf(nearest.lat));
        o.addProperty("selLongitude", String.valueOf(nearest.lng));
        o.addProperty("sellerPhone", nearest.raw.get("shopPhone").getAsString());
        o.addProperty("startTime", nearest.raw.get("sendStartTime").getAsString());
        o.addProperty("endTime", nearest.raw.get("sendEndTime").getAsString());
        o.addProperty("supArrival", pickupDiscount(sellerId) > 0 ? "1" : "0");
        JsonObject describe = new JsonObject();
        boolean recommended = self == null && first.raw.get("recommend").getAsBoolean();
        describe.addProperty("sellerDescId", recommended ? "1" : "0");
        describe.addProperty("sellerDesc", recommended ? "推荐" : "");
        describe.addProperty("descColor", recommended ? "FF3333" : "");
        o.add("sellerDescribe", describe);
        JsonObject acti = new JsonObject();
        acti.addProperty("fullCut", detail(shops, "fullCut"));
        acti.addProperty("discount", detail(shops, "discount"));
        acti.addProperty("fullGive", "");
        acti.addProperty("seckill", detail(shops, "newSpike"));
        acti.addProperty("takeVoucher", detail(shops, "giveVoucher"));
        String newUser = detail(shops, "shopCut");
        acti.addProperty("isNewUser", newUser.isEmpty() ? detail(shops, "platCut") : newUser);
        o.add("selfActiResult", acti);
        return o;
    }

    /** The filter ids chosen on a shop list (blanks and "0" left out). */
    static Set<String> sieveIds(String joined) {
        Set<String> ids = new HashSet<>();
        if (joined != null) {
            for (String id : joined.split(",")) {
                if (!id.trim().isEmpty() && !"0".equals(id.trim())) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }

    /** Every chosen filter is met by one of the shops: it runs the activity or delivers that way. */
    boolean passes(List<CatalogState.Shop> shops, Set<String> ids) {
        for (JsonElement m : seed.getAsJsonArray("sieves")) {
            for (JsonElement e : m.getAsJsonObject().getAsJsonArray("sellerSieve")) {
                JsonObject sieve = e.getAsJsonObject();
                if (!ids.contains(sieve.get("sieveId").getAsString())) {
                    continue;
                }
                boolean any = false;
                for (CatalogState.Shop s : shops) {
                    any |= sieve.has("acti") ? s.acti() != null && s.acti().has(sieve.get("acti").getAsString())
                            : s.raw.get("deliveryWay").getAsString().equals(sieve.get("deliveryWay").getAsString());
                }
                if (!any) {
                    return false;
                }
            }
        }
        return true;
    }

    /** The seller rows (each with its "km" and "recommend") sorted by the list's sort type, one page of them, without those two keys. */
    static JsonArray sortedPage(List<JsonObject> rows, String sort, int page) {
        rows.sort(order(sort));
        JsonArray sellers = new JsonArray();
        for (int i = (page - 1) * CatalogState.PAGE; i < rows.size() && i < page * CatalogState.PAGE; i++) {
            JsonObject row = rows.get(i);
            row.remove("km");
            row.remove("recommend");
            sellers.add(row);
        }
        return sellers;
    }

    private static Comparator<JsonObject> order(String sort) {
        switch (sort == null ? "0" : sort) {
            case "2":
                return Comparator.comparingDouble((JsonObject o) -> -o.get("score").getAsDouble());
            case "3":
                return Comparator.comparingDouble(o -> o.get("startPrice").getAsDouble());
            case "4":
                return Comparator.comparingDouble(o -> o.get("deliveryFee").getAsDouble());
            case "5":
                return Comparator.comparingDouble(o -> o.get("km").getAsDouble());
            case "6":
                return Comparator.comparingInt((JsonObject o) -> -o.get("monSales").getAsInt());
            default:
                return Comparator.comparingInt((JsonObject o) -> o.get("recommend").getAsBoolean() ? 0 : 1)
                        .thenComparingInt(o -> -o.get("monSales").getAsInt());
        }
    }

    /** The text of an activity kind that one of the shops runs ("" when none does). */
    static String detail(List<CatalogState.Shop> shops, String kind) {
        JsonObject a = CatalogState.acti(shops);
        return a != null && a.has(kind) ? a.getAsJsonObject(kind).get("detail").getAsString() : "";
    }

    /** The errand run type of an older form's businesType: "1" buy (2), "2" deliver (0), "3" queue (3). */
    public static String runType(String businesType) {
        return "1".equals(businesType) ? "2" : "2".equals(businesType) ? "0" : businesType;
    }

    // ------------------------------------------------------------------ goods

    /**
     * A goods in the shape of entity.Goods (menus, detail, cart lines): price is the spec's price when a
     * spec is given (specId, "-1" for none), saleState "1" on sale, "2" stopped, "3" not enough stock for num,
     * "5" shop resting.
     */
    public JsonObject goods(CatalogState.Goods g, String specId, int num) {
        JsonObject raw = g.raw;
        JsonObject o = new JsonObject();
        o.addProperty("goodsId", String.valueOf(g.id));
        o.addProperty("goodsName", raw.get("proName").getAsString());
        o.addProperty("describe", raw.get("proDes").getAsString());
        o.addProperty("goodsDescribe", raw.get("proDes").getAsString());
        o.addProperty("imageUrl", raw.get("imageUrl").getAsString());
        o.addProperty("shopId", String.valueOf(g.shop.id));
        o.addProperty("shopName", g.shop.name());
        o.addProperty("sellerId", sellerId(g.shop));
        o.addProperty("sellerName", sellerName(sellerId(g.shop)));
        o.addProperty("goodsMenuId", String.valueOf(g.menuId));
        for (JsonElement m : g.shop.raw.getAsJsonArray("menus")) {
            if (m.getAsJsonObject().get("id").getAsInt() == g.menuId) {
                o.addProperty("goodsMenuName", m.getAsJsonObject().get("name").getAsString());
            }
        }
        double price = g.price();
        o.addProperty("goodsSpecId", "-1");
        o.addProperty("goodsSpecName", "-1");
        JsonArray specs = new JsonArray();
        for (JsonElement e : raw.getAsJsonArray("goodsSpecList")) {
            JsonObject spec = e.getAsJsonObject();
            JsonObject sp = new JsonObject();
            sp.addProperty("goodsId", g.id);
            sp.addProperty("goodsSpecId", spec.get("id").getAsString());
            sp.addProperty("goodsSpecName", spec.get("name").getAsString());
            sp.addProperty("price", spec.get("price").getAsString());
            specs.add(sp);
            if (spec.get("id").getAsString().equals(specId)) {
                price = spec.get("price").getAsDouble();
                o.addProperty("goodsSpecId", specId);
                o.addProperty("goodsSpecName", spec.get("name").getAsString());
            }
        }
        if (specs.size() == 0) {
            // The older screens read the first spec (its id keys the cart line, its price is shown): goods
            // without specs have one, "-1".
            JsonObject sp = new JsonObject();
            sp.addProperty("goodsId", g.id);
            sp.addProperty("goodsSpecId", "-1");
            sp.addProperty("goodsSpecName", "-1");
            sp.addProperty("price", raw.get("proOriginalPrice").getAsString());
            specs.add(sp);
        }
        o.add("goodsSpecList", specs);
        o.addProperty("goodsPrice", price);
        o.addProperty("feature", raw.get("feature").getAsString().isEmpty() ? "-1" : raw.get("feature").getAsString());
        o.addProperty("mealBoxNum", raw.get("mealBoxNum").getAsString());
        o.addProperty("mealBoxPrice", raw.get("mealBoxPrice").getAsString());
        o.addProperty("inventory", raw.get("inventory").getAsString());
        o.addProperty("minPurchases", raw.get("minPurchases").getAsString());
        o.addProperty("maxPurchases", raw.get("maxPurchases").getAsString());
        o.addProperty("monSales", raw.get("salesVolume").getAsString());
        int limit = raw.get("singleLimitedNum").getAsInt();
        o.addProperty("singleLimitedNum", limit > 0 ? String.valueOf(limit) : "-1");
        boolean acti = g.actiPrice() > 0;
        o.addProperty("actiType", acti ? "1" : "-1");
        o.addProperty("actiPrice", acti ? raw.get("actiPrice").getAsString() : "-1");
        o.addProperty("goodsActiId", acti && raw.has("actiId") ? raw.get("actiId").getAsString() : "-1");
        o.addProperty("discount", raw.has("discount") ? raw.get("discount").getAsString() : "-1");
        if (acti) {
            JsonObject discount = new JsonObject();
            discount.addProperty("actiId", raw.has("actiId") ? raw.get("actiId").getAsInt() : 0);
            discount.addProperty("discount", g.actiPrice() / g.price());
            discount.addProperty("actiDescribe", raw.has("discount") ? raw.get("discount").getAsString() + "折" : "特价");
            JsonObject result = new JsonObject();
            result.add("selfDiscount", discount);
            o.add("selfActiResult", result);
        }
        o.addProperty("theDayStock", raw.has("theDayStock") ? raw.get("theDayStock").getAsString() : "-1");
        o.addProperty("saleState", saleState(g, num));
        o.addProperty("shopStatus", st.open(g.shop, System.currentTimeMillis()) ? "0" : "1");
        return o;
    }

    String saleState(CatalogState.Goods g, int num) {
        int inventory = g.raw.get("inventory").getAsInt();
        if (!st.open(g.shop, System.currentTimeMillis())) {
            return "5";
        } else if (!"1".equals(g.raw.get("saleState").getAsString())) {
            return "2";
        } else if (inventory >= 0 && inventory < num) {
            return "3";
        }
        return "1";
    }

    // ------------------------------------------------------------------ points

    /**
     * The user's points: each paid order (trade record) earns one point a yuan, a refund takes them back
     * (never below 0); records are counted once.
     */
    public synchronized int integral(ServerState.User u) {
        int from = credited.containsKey(u.id) ? credited.get(u.id) : 0;
        List<JsonObject> trades;
        synchronized (st.users) {
            trades = new ArrayList<>(u.trades);
        }
        int n = integral.containsKey(u.id) ? integral.get(u.id) : 0;
        for (int i = from; i < trades.size(); i++) {
            JsonObject t = trades.get(i);
            int amount = (int) Math.floor(CatalogState.parseDouble(t.get("details_money").getAsString(), 0));
            n = Math.max(0, n + ("支付".equals(t.get("details_zhuangtai").getAsString()) ? amount : -amount));
        }
        credited.put(u.id, trades.size());
        integral.put(u.id, n);
        return n;
    }

    /** Adds (or with a negative amount spends) points; false when the user has too few. */
    public synchronized boolean addIntegral(ServerState.User u, int amount) {
        int n = integral(u) + amount;
        if (n < 0) {
            return false;
        }
        integral.put(u.id, n);
        return true;
    }
}
