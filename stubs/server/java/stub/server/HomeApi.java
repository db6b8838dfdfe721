/*
 * Part of the backend stand-in (see StubServer): the home tab — notices of every type, the GT goods
 * (list, detail, buying with GT), the video task count, the daily sign, the activity goods (bought
 * with Alipay) and the Alipay wap page of an order, which never marks it paid.
 * Seed data: data/home.json (notices, gtGoods, activeGoods, sign).
 */
package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class HomeApi {
    /** Videos watched, by userId + "#" + day. */
    static final Map<String, Integer> VIDEOS = new ConcurrentHashMap<>();
    /** Days signed, as userId + "#" + day. */
    static final Set<String> SIGNED = ConcurrentHashMap.newKeySet();

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/api/anon/basic/getNoticeList", req -> {
            String type = req.need("type", "缺少类型");
            List<JsonElement> list = new ArrayList<>();
            for (JsonElement e : seed("notices")) {
                if (type.equals(e.getAsJsonObject().get("type").getAsString())) {
                    list.add(e);
                }
            }
            return StubServer.ok(list);
        });
        // type 14: the GT goods; no other type is sold here.
        s.route("/api/anon/basic/getGoodsList", req -> {
            List<Map<String, String>> list = new ArrayList<>();
            if ("14".equals(req.param("type"))) {
                for (JsonElement e : seed("gtGoods")) {
                    JsonObject g = e.getAsJsonObject();
                    Map<String, String> m = new LinkedHashMap<>();
                    for (String k : new String[]{"productId", "productName", "productPicture", "needSweets"}) {
                        m.put(k, g.get(k).getAsString());
                    }
                    list.add(m);
                }
            }
            return StubServer.ok(GoodsApi.listOf(Store.page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 10))));
        });
        s.route("/api/shop/getGoodsDetail", req -> StubServer.ok(good(req.need("productId", "缺少商品"))));
        // type 13, the video task: status "1" reports one more video watched; the answer's status
        // is "0" while none has been watched today.
        s.route("/api/cust/completeTask", req -> {
            Store.User u = req.user();
            if (!"13".equals(req.param("type"))) {
                throw new StubServer.Fail("500", "没有该任务");
            }
            String key = u.userId + "#" + today();
            int times = "1".equals(req.param("status")) ? VIDEOS.merge(key, 1, Integer::sum) : VIDEOS.getOrDefault(key, 0);
            Map<String, String> d = new LinkedHashMap<>();
            d.put("times", String.valueOf(times));
            d.put("status", times > 0 ? "1" : "0");
            return StubServer.ok(d);
        });
        s.route("/api/cust/sign", req -> {
            Store.User u = req.user();
            JsonObject sign = StubServer.seed("home").getAsJsonObject().getAsJsonObject("sign");
            synchronized (st) {
                if (!SIGNED.add(u.userId + "#" + today())) {
                    throw new StubServer.Fail("500", "今日已签到，明天再来吧");
                }
                st.change(u, "sweets", sign.get("reward").getAsDouble(), "每日签到");
            }
            Map<String, String> d = new LinkedHashMap<>();
            d.put("notice", sign.get("notice").getAsString());
            Map<String, Object> m = StubServer.ok(d);
            m.put("msg", "签到成功");
            return m;
        });
        // A GT good paid with GT (needSweets + fee a piece) after the pay password.
        s.route("/api/shop/purchaseGoods", req -> {
            Store.User u = req.user();
            JsonObject g = good(req.need("productId", "缺少商品"));
            String addressId = address(u, req);
            int num = Math.max(1, req.intParam("num", 1));
            synchronized (st) {
                if (u.payPwd == null) {
                    throw new StubServer.Fail("777", "请先设置支付密码");
                }
                if (!u.payPwd.equals(req.param("paypwd"))) {
                    throw new StubServer.Fail("500", "支付密码错误");
                }
                double gt = (g.get("needSweets").getAsDouble() + g.get("fee").getAsDouble()) * num;
                st.change(u, "sweets", -gt, "兑换：" + g.get("productName").getAsString());
                Store.Order o = order(st, u, g, addressId);
                o.price = g.get("price").getAsDouble() * num;
                o.gtPrice = gt;
                o.payType = 1;
                o.paid = true;
                o.extra.put("num", String.valueOf(num));
            }
            return StubServer.message("200", "兑换成功");
        });
        s.route("/api/shop/activeGoodsList", req -> {
            req.user();
            return StubServer.ok(GoodsApi.listOf(seed("activeGoods")));
        });
        // An activity good: an unpaid order to be paid with Alipay.
        s.route("/api/shop/purchaseActiveGoods", req -> {
            Store.User u = req.user();
            String productId = req.need("productId", "缺少商品");
            JsonObject g = find(seed("activeGoods"), productId);
            String addressId = address(u, req);
            Map<String, String> d = new LinkedHashMap<>();
            synchronized (st) {
                Store.Order o = order(st, u, g, addressId);
                o.price = g.get("price").getAsDouble();
                o.payType = 2;
                d.put("orderId", o.orderId);
            }
            return StubServer.ok(d);
        });
        // The page that would hand the order to Alipay's wap pay; no payment service is rebuilt,
        // so the order stays unpaid. With no orderId it pays the VIP (pay type 128) or the
        // real-person check's fee (129), which stay unpaid as well.
        s.route("/api/pay/alipayCreateWapForm", req -> {
            Store.User u = req.user();
            String what = "128".equals(req.param("payType")) ? "开通VIP" : "129".equals(req.param("payType")) ? "实人认证费用" : null;
            if ("".equals(req.param("orderId")) && what != null) {
                return "<html><head><meta charset=\"utf-8\"></head><body><h3>支付宝支付</h3><p>" + what
                        + "</p><p>待支付（支付服务不可用）</p></body></html>";
            }
            Store.Order o = st.orders.get(String.valueOf(req.param("orderId")));
            if (o == null || !u.userId.equals(o.buyerId)) {
                throw new StubServer.Fail("500", "订单不存在");
            }
            return "<html><head><meta charset=\"utf-8\"></head><body><h3>支付宝支付</h3><p>订单号：" + o.orderId
                    + "</p><p>" + o.extra.get("productName") + "</p><p>金额：¥" + GoodsApi.num(o.price)
                    + "</p><p>" + (o.paid ? "已支付" : "待支付（支付服务不可用）") + "</p></body></html>";
        });
    }

    private static JsonArray seed(String list) {
        return StubServer.seed("home").getAsJsonObject().getAsJsonArray(list);
    }

    private static JsonObject good(String productId) {
        return find(seed("gtGoods"), productId);
    }

    private static JsonObject find(JsonArray list, String productId) {
        for (JsonElement e : list) {
            if (productId.equals(e.getAsJsonObject().get("productId").getAsString())) {
                return e.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("500", "商品不存在");
    }

    private static String address(Store.User u, Req req) {
        String addressId = req.need("addressId", "请先选择收货地址");
        if (AddressApi.book(u).stream().noneMatch(a -> a.addressId.equals(addressId))) {
            throw new StubServer.Fail("500", "收货地址不存在");
        }
        return addressId;
    }

    private static Store.Order order(Store st, Store.User u, JsonObject g, String addressId) {
        Store.Order o = new Store.Order();
        o.orderId = st.nextId();
        o.buyerId = u.userId;
        o.productId = g.get("productId").getAsString();
        o.type = "1";
        o.extra.put("addressId", addressId);
        o.extra.put("productName", g.get("productName").getAsString());
        o.extra.put("productPicture", g.get("productPicture").getAsString());
        st.orders.put(o.orderId, o);
        return o;
    }

    private static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }
}
