/*
 * Part of the backend stand-in (see StubServer): the second-hand market as the tab lists it —
 * categories, the product list (paged, by category, by search) — and the coupons ("卷") that a user
 * exchanges for GT and that then run for some days.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class XianZhiApi {
    private static final long DAY = 24 * 3600 * 1000L;

    /** A coupon a user exchanged: its type and when it ends. */
    static final class Scroll {
        JsonObject type;
        long start, end;
    }

    /** Category names by code. */
    static final Map<String, String> TYPE_NAMES = new ConcurrentHashMap<>();
    /** Each user's exchanged coupons, by userId. */
    static final Map<String, List<Scroll>> SCROLLS = new ConcurrentHashMap<>();

    static void register(StubServer s) {
        Store st = s.store;
        JsonObject seed = StubServer.seed("xianzhi").getAsJsonObject();
        String picture = s.keepFile("xianzhi.png", StubServer.PICTURE);
        List<Map<String, String>> types = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("types")) {
            Map<String, String> t = new LinkedHashMap<>();
            t.put("name", e.getAsJsonObject().get("name").getAsString());
            t.put("code", e.getAsJsonObject().get("code").getAsString());
            t.put("icon", picture);
            types.add(t);
            TYPE_NAMES.put(t.get("code"), t.get("name"));
        }
        synchronized (st) {
            List<String> sellers = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("sellers")) {
                Store.User u = new Store.User();
                u.userId = st.nextId();
                u.mobile = e.getAsJsonObject().get("mobile").getAsString();
                u.nickName = e.getAsJsonObject().get("nickName").getAsString();
                u.avatar = picture;
                st.users.put(u.userId, u);
                sellers.add(u.userId);
            }
            for (JsonElement e : seed.getAsJsonArray("products")) {
                JsonObject o = e.getAsJsonObject();
                Store.Product p = new Store.Product();
                p.productId = st.nextId();
                p.sellerId = sellers.get(o.get("seller").getAsInt());
                p.typeCode = o.get("type").getAsString();
                p.typeName = TYPE_NAMES.get(p.typeCode);
                p.title = o.get("title").getAsString();
                p.description = o.get("desc").getAsString();
                p.price = o.get("price").getAsDouble();
                p.gtPrice = o.get("gtPrice").getAsDouble();
                p.useGt = o.get("useGt").getAsString();
                p.city = o.get("city").getAsString();
                p.pictures.add(picture);
                st.products.put(p.productId, p);
            }
        }
        s.route("/api/anon/basic/secondProductType", req -> StubServer.ok(types));
        // productType: one category; queryType "10" products whose title or description holds
        // queryVal, "20" products of sellers whose nickname holds it. Newest first, 10 a page.
        s.route("/api/anon/basic/homeList", req -> {
            String type = req.param("productType");
            String queryType = req.param("queryType");
            String val = req.param("queryVal") == null ? "" : req.param("queryVal");
            List<Map<String, String>> list = new ArrayList<>();
            synchronized (st) {
                List<Store.Product> all = new ArrayList<>(st.products.values());
                all.sort((a, b) -> Long.compare(b.createTime, a.createTime));
                for (Store.Product p : all) {
                    Store.User seller = st.users.get(p.sellerId);
                    boolean match = "1".equals(p.status) && (type == null || type.equals(p.typeCode));
                    if ("10".equals(queryType)) {
                        match &= p.title.contains(val) || String.valueOf(p.description).contains(val);
                    } else if ("20".equals(queryType)) {
                        match &= seller != null && String.valueOf(seller.nickName).contains(val);
                    }
                    if (match) {
                        list.add(GoodsApi.item(st, p));
                    }
                }
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", Store.page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
            return StubServer.ok(data);
        });
        // status "0": every kind of coupon, to exchange; "1" the caller's running ones, "2" ended.
        s.route("/api/scroll/getScrollList", req -> {
            Store.User u = req.user();
            String status = req.need("status", "缺少状态");
            long now = System.currentTimeMillis();
            List<Map<String, String>> list = new ArrayList<>();
            if ("0".equals(status)) {
                for (JsonElement e : seed.getAsJsonArray("scrolls")) {
                    list.add(row(e.getAsJsonObject(), "0", "", "0"));
                }
            } else {
                for (Scroll c : SCROLLS.getOrDefault(u.userId, new ArrayList<>())) {
                    String state = c.end > now ? "1" : "2";
                    if (state.equals(status)) {
                        long done = Math.min((Math.min(now, c.end) - c.start) / DAY, c.type.get("totalTimes").getAsLong());
                        list.add(row(c.type, state, String.valueOf(c.end), String.valueOf(done)));
                    }
                }
            }
            return StubServer.ok(list);
        });
        // Spends the coupon's GT from the caller's balance; it then runs for its days.
        s.route("/api/scroll/exchangeScroll", req -> {
            Store.User u = req.user();
            String equipId = req.need("equipId", "缺少卷");
            JsonObject type = null;
            for (JsonElement e : seed.getAsJsonArray("scrolls")) {
                if (equipId.equals(e.getAsJsonObject().get("equipId").getAsString())) {
                    type = e.getAsJsonObject();
                }
            }
            if (type == null) {
                throw new StubServer.Fail("500", "卷不存在");
            }
            Scroll c = new Scroll();
            c.type = type;
            c.start = System.currentTimeMillis();
            c.end = c.start + type.get("days").getAsLong() * DAY;
            synchronized (st) {
                st.change(u, "sweets", -type.get("needSweets").getAsDouble(), "兑换" + type.get("equipName").getAsString());
                SCROLLS.computeIfAbsent(u.userId, k -> new ArrayList<>()).add(c);
            }
            return StubServer.message("200", "兑换成功");
        });
    }

    private static Map<String, String> row(JsonObject t, String status, String endTime, String finishTimes) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String k : new String[]{"equipId", "equipName", "totalProfit", "equipActive", "needSweets", "totalTimes"}) {
            m.put(k, t.get(k).getAsString());
        }
        m.put("status", status);
        m.put("endTime", endTime);
        m.put("finishTimes", finishTimes);
        return m;
    }
}
