// Stand-in for the app's backend: comments (ref/api.md §2.4 E20, §2.6): a shop's comments with their
// summary, the review screens of finished orders, adding a review and the user's own reviews.
package com.quabeza.paopao.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CommentRoutes {
    private final CatalogState st;

    private CommentRoutes(CatalogState st) {
        this.st = st;
    }

    public static void register(StubServer s) {
        CommentRoutes r = new CommentRoutes(CatalogState.of(s));
        s.route("/uicp/qa/cusTalk/shopCommentList", r::shopComments);
        s.route("/uicp/qa/cusTalk/toComment", r::toComment);
        s.route("/uicp/qa/cusTalk/addComment", r::addComment);
        s.route("/uicp/qa/cusTalk/userCommentList", r::userComments);
    }

    /**
     * A page of a shop's comments, newest first: types "2" all, "1" good (4 stars and up), "0" bad
     * (2 stars and below), with the shop's summary; 1003 for a shop without any comment.
     */
    private Object shopComments(Call c) {
        CatalogState.Shop shop = st.shop(c.str("shopId"));
        if (shop == null) {
            return Reply.enc(1001, "参数错误", null);
        }
        String types = c.str("types");
        int page = Math.max(1, CatalogState.parseInt(c.str("start"), 1));
        List<CatalogState.Comment> all = new ArrayList<>();
        List<CatalogState.Comment> chosen = new ArrayList<>();
        synchronized (st) {
            for (CatalogState.Comment cm : st.comments) {
                if (cm.shopId == shop.id) {
                    all.add(cm);
                    if ("1".equals(types) ? cm.shopScore >= 4 : "0".equals(types) ? cm.shopScore <= 2 : true) {
                        chosen.add(cm);
                    }
                }
            }
        }
        if (all.isEmpty()) {
            return Reply.enc(1003, "暂无评价", null);
        }
        chosen.sort((a, b) -> Long.compare(b.talkedDate, a.talkedDate));
        double pack = 0, taste = 0, score = 0;
        int good = 0;
        for (CatalogState.Comment cm : all) {
            pack += cm.packScore;
            taste += cm.tasteScore;
            score += cm.shopScore;
            if (cm.shopScore >= 4) {
                good++;
            }
        }
        int n = all.size();
        JsonObject info = new JsonObject();
        info.addProperty("PackScore", one(pack / n));
        info.addProperty("TasteScore", one(taste / n));
        info.addProperty("talkSum", String.valueOf(n));
        info.addProperty("talkGood", String.valueOf(good));
        info.addProperty("talkGoodRatio", String.format(Locale.US, "%.2f", good / (double) n));
        info.addProperty("talkSumRatio", one(score / n));
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * CatalogState.PAGE; i < chosen.size() && i < page * CatalogState.PAGE; i++) {
            CatalogState.Comment cm = chosen.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("nickName", cm.nickName);
            o.addProperty("userIcon", cm.userIcon == null ? "" : cm.userIcon);
            o.addProperty("shopScore", one(cm.shopScore));
            o.addProperty("packScore", one(cm.packScore));
            o.addProperty("tasteScore", one(cm.tasteScore));
            o.addProperty("forSendTime", String.valueOf(cm.forSendTime));
            o.addProperty("talkContent", cm.talkContent);
            o.addProperty("talkedDate", String.valueOf(cm.talkedDate));
            o.addProperty("talkedImage", cm.talkedImage);
            o.addProperty("proTarge", cm.proTarge);
            if (cm.shopReply != null) {
                o.addProperty("shopReply", cm.shopReply);
                o.addProperty("shopReplyTime", cm.shopReplyTime);
            }
            list.add(o);
        }
        JsonObject out = new JsonObject();
        out.add("shopCommentInfo", info);
        out.add("comment", list);
        return Reply.enc(1000, "成功", out);
    }

    private static String one(double v) {
        return String.format(Locale.US, "%.1f", v);
    }

    /** The user's finished, not yet reviewed order (takeout 33, errand 2), or null. */
    private CatalogState.Order reviewable(ServerState.User u, String orderNo) {
        CatalogState.Order o = st.ownOrder(u, orderNo);
        return o != null && o.status == o.done() ? o : null;
    }

    /** What the review screen shows of the order: shop, runner and finish time. */
    private Object toComment(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1003, "登录信息失效", null);
        }
        JsonObject out = new JsonObject();
        synchronized (st) {
            CatalogState.Order o = reviewable(u, c.str("orderNo"));
            if (o == null) {
                return Reply.enc(1006, "订单不可评价", null);
            }
            if (o instanceof CatalogState.TakeoutOrder) {
                CatalogState.Shop shop = ((CatalogState.TakeoutOrder) o).shop;
                out.addProperty("shopId", String.valueOf(shop.id));
                out.addProperty("shopName", shop.name());
                out.addProperty("shopIcon", shop.firstLogo());
                out.addProperty("type", "-1");
            } else {
                CatalogState.ErrandOrder e = (CatalogState.ErrandOrder) o;
                out.addProperty("type", String.valueOf(e.type));
                out.addProperty("lineLongTime", e.lineLongTime);
            }
            JsonObject g = o.guardId == 0 ? null : st.guard(o.guardId);
            if (g != null) {
                out.addProperty("guardId", String.valueOf(o.guardId));
                out.addProperty("guardImage", g.get("guardImage").getAsString());
                out.addProperty("realName", g.get("realName").getAsString());
            }
            out.addProperty("finishTime", String.valueOf(o.finishTime > 0 ? o.finishTime : System.currentTimeMillis()));
        }
        return Reply.enc(1000, "成功", out);
    }

    /**
     * Adds the review of a finished order (multipart): the order becomes reviewed (40); a takeout review
     * with its optional photo is listed on the shop. The order number decides the kind, not the type part.
     */
    private Object addComment(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1003, "登录信息失效", null);
        }
        synchronized (st) {
            CatalogState.Order o = reviewable(u, c.str("orderNo"));
            if (o == null) {
                return Reply.enc(1006, "订单不可评价", null);
            }
            String content = c.str("talkContent");
            double expre = score(c.str("expreScore"));
            if (content == null || content.trim().isEmpty() || expre <= 0) {
                return Reply.enc(1001, "请填写评价", null);
            }
            CatalogState.Comment cm = new CatalogState.Comment();
            cm.userId = u.id;
            cm.nickName = u.nickname;
            cm.userIcon = u.icon;
            cm.orderNo = o.no;
            cm.talkContent = content.trim();
            cm.talkedDate = System.currentTimeMillis();
            cm.expreScore = expre;
            cm.packScore = score(c.str("packScore"));
            cm.tasteScore = score(c.str("tasteScore"));
            cm.guardTarge = c.str("guardTarge");
            cm.guardId = o.guardId;
            long sent = CatalogState.parseLong(c.str("sendTime"), o.finishTime);
            long from = o.paidTime > 0 ? o.paidTime : o.adtime;
            cm.forSendTime = (int) Math.max(0, (sent - from) / 60000);
            if (o instanceof CatalogState.TakeoutOrder) {
                CatalogState.Shop shop = ((CatalogState.TakeoutOrder) o).shop;
                double shopScore = score(c.str("shopScore"));
                if (shopScore <= 0) {
                    return Reply.enc(1001, "请为商家评分", null);
                }
                cm.shopId = shop.id;
                cm.shopScore = shopScore;
                cm.proTarge = c.str("proTarge");
                byte[] photo = c.files().get("multipartFile");
                if (photo != null && photo.length > 0) {
                    String path = "talk/" + o.no + ".jpg";
                    st.users.putImage(path, photo);
                    cm.talkedImage = path;
                }
            } else {
                cm.errand = true;
            }
            st.comments.add(cm);
            o.status = 40;
            st.log(o, o.title(40), "感谢您的评价");
        }
        return Reply.enc(1000, "评论成功", null);
    }

    /** A rating part: a number 0..5, or 0 when absent ("-1", "null"). */
    private static double score(String s) {
        double v = CatalogState.parseDouble(s, 0);
        return v < 0 ? 0 : Math.min(5, v);
    }

    /** A page of the user's reviews, newest first: types "1" takeout, "0" errand. */
    private Object userComments(Call c) {
        ServerState.User u = st.user(c);
        if (u == null) {
            return Reply.enc(1003, "登录信息失效", null);
        }
        boolean errand = "0".equals(c.str("types"));
        int page = Math.max(1, CatalogState.parseInt(c.str("start"), 1));
        JsonArray list = new JsonArray();
        synchronized (st) {
            List<CatalogState.Comment> mine = new ArrayList<>();
            for (CatalogState.Comment cm : st.comments) {
                if (u.id.equals(cm.userId) && cm.errand == errand) {
                    mine.add(0, cm);
                }
            }
            for (int i = (page - 1) * CatalogState.PAGE; i < mine.size() && i < page * CatalogState.PAGE; i++) {
                CatalogState.Comment cm = mine.get(i);
                JsonObject o = new JsonObject();
                o.addProperty("shopId", cm.shopId);
                if (cm.shopId != -1) {
                    CatalogState.Shop shop = st.shops.get(cm.shopId);
                    o.addProperty("shopName", shop.name());
                    o.addProperty("logoImage", shop.raw.get("logoImage").getAsString());
                    o.addProperty("deliveryWay", shop.raw.get("deliveryWay").getAsString());
                    o.addProperty("talkedImage", cm.talkedImage);
                    if (cm.shopReply != null) {
                        o.addProperty("shopReply", cm.shopReply);
                        o.addProperty("shopReplyTime", cm.shopReplyTime);
                    }
                }
                o.addProperty("expreScore", cm.expreScore);
                o.addProperty("tasteScore", one(cm.tasteScore));
                o.addProperty("packScore", one(cm.packScore));
                o.addProperty("talkContent", cm.talkContent);
                o.addProperty("talkedDate", String.valueOf(cm.talkedDate));
                JsonObject g = cm.guardId == 0 ? null : st.guard(cm.guardId);
                o.addProperty("guardId", g == null ? "" : String.valueOf(cm.guardId));
                if (g != null) {
                    o.addProperty("guardImage", g.get("guardImage").getAsString());
                    o.addProperty("realName", g.get("realName").getAsString());
                    o.addProperty("forSendTime", String.valueOf(cm.forSendTime));
                }
                if (cm.guardReply != null) {
                    o.addProperty("guardReply", cm.guardReply);
                    o.addProperty("guardReplyTime", cm.guardReplyTime);
                }
                list.add(o);
            }
        }
        JsonObject out = new JsonObject();
        out.add("commentList", list);
        return Reply.enc(1000, "成功", out);
    }
}
