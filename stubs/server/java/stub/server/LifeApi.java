/*
 * Part of the backend stand-in (see StubServer): the life tab's phone top-up, the ranking of users by
 * team size and the five expert levels. Notices and the GT goods list are served by HomeApi.
 */
package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LifeApi {
    static void register(StubServer s) {
        s.route("/api/shop/telephoneRechargeList", req -> {
            req.user();
            return StubServer.ok(StubServer.seed("life").getAsJsonObject().get("recharge"));
        });
        // Tops up a phone: spends rate × needSweets GT and records an order of type "10".
        s.route("/api/shop/productConsume", req -> {
            Store.User u = req.user();
            String mobile = req.need("mobile", "请输入手机号");
            JsonObject p = find("recharge", "productId", req.need("productId", "请选择充值金额"));
            double cost = num(p, "rate") * num(p, "needSweets");
            synchronized (s.store) {
                s.store.change(u, "sweets", -cost, "话费充值");
                Store.Order o = new Store.Order();
                o.orderId = s.store.nextId();
                o.buyerId = u.userId;
                o.productId = p.get("productId").getAsString();
                o.type = "10";
                o.tradeStatus = "3";
                o.price = num(p, "price");
                o.gtPrice = cost;
                o.payType = 1;
                o.paid = true;
                o.extra.put("rechargePhone", mobile);
                o.extra.put("productName", "话费充值" + p.get("price").getAsString() + "元");
                s.store.orders.put(o.orderId, o);
            }
            Map<String, Object> ok = StubServer.ok(null);
            ok.put("msg", "充值成功");
            return ok;
        });
        s.route("/api/anon/basic/getTeamDescList", req -> {
            req.user();
            List<Map<String, String>> list = new ArrayList<>();
            synchronized (s.store) {
                for (Store.User x : s.store.users.values()) {
                    int n = MineApi.team(s.store, x).size();
                    if (n > 0) {
                        Map<String, String> m = new LinkedHashMap<>();
                        m.put("nickName", x.nickName);
                        m.put("teamNum", String.valueOf(n));
                        m.put("avatar", x.avatar);
                        list.add(m);
                    }
                }
            }
            list.sort((a, b) -> Integer.parseInt(b.get("teamNum")) - Integer.parseInt(a.get("teamNum")));
            return StubServer.ok(list);
        });
        s.route("/api/level/getLevelList", req -> {
            Store.User u = req.user();
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : StubServer.seed("life").getAsJsonObject().getAsJsonArray("levels")) {
                JsonObject l = e.getAsJsonObject();
                int n = l.get("levelId").getAsInt();
                // "1" reached, "0" the next one (may upgrade), "2" not open yet.
                l.addProperty("status", n <= u.level ? "1" : n == u.level + 1 ? "0" : "2");
                list.add(l);
            }
            return StubServer.ok(list);
        });
        s.route("/api/level/verifyLevel", req -> {
            Store.User u = req.user();
            synchronized (s.store) {
                verify(s.store, u, req.need("levelId", "请选择等级"));
            }
            return StubServer.ok(null);
        });
        s.route("/api/level/receiveAward", req -> {
            Store.User u = req.user();
            synchronized (s.store) {
                JsonObject l = verify(s.store, u, req.need("levelId", "请选择等级"));
                s.store.change(u, "sweets", -num(l, "needCoin"), "达人升级销毁");
                u.level = l.get("levelId").getAsInt();
            }
            return StubServer.ok(null);
        });
    }

    /** The level if u may take it now: the next one, with team and small-area activity above its bars and the GT to spend. */
    private static JsonObject verify(Store store, Store.User u, String levelId) {
        JsonObject l = find("levels", "levelId", levelId);
        int n = l.get("levelId").getAsInt();
        if (n <= u.level) {
            throw new StubServer.Fail("500", "已是该等级达人");
        }
        if (n != u.level + 1) {
            throw new StubServer.Fail("500", "请先升级上一级达人");
        }
        // Team activity as the mine tab counts it; small area: that without u's largest direct branch.
        int all = MineApi.active(store, u), biggest = 0;
        for (Store.User d : MineApi.team(store, u)) {
            biggest = Math.max(biggest, 1 + MineApi.active(store, d));
        }
        if (all <= num(l, "teamActive")) {
            throw new StubServer.Fail("500", "团队活跃度不足，需大于" + l.get("teamActive").getAsString());
        }
        if (all - biggest <= num(l, "smallActive")) {
            throw new StubServer.Fail("500", "小区活跃度不足，需大于" + l.get("smallActive").getAsString());
        }
        if (u.sweets < num(l, "needCoin")) {
            throw new StubServer.Fail("500", "GT不足，需销毁" + l.get("needCoin").getAsString() + "GT");
        }
        return l;
    }

    private static JsonObject find(String list, String key, String value) {
        for (JsonElement e : StubServer.seed("life").getAsJsonObject().getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("500", "参数错误");
    }

    private static double num(JsonObject o, String key) {
        return Double.parseDouble(o.get(key).getAsString());
    }
}
