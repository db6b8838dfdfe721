/*
 * Part of the backend stand-in (see StubServer): the seller's side of second-hand orders — the
 * merchant centre's totals, taking products off sale, orders by status, shipping with a tracking
 * number, and cancelling a complained order with a refund. Orders are made by GoodsApi.
 */
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class MerchantApi {
    static void register(StubServer s) {
        Store st = s.store;
        s.route("/api/secondShop/merchantCenter", req -> {
            Store.User u = req.user();
            double waitCash = 0, alreadyCash = 0, waitGt = 0, alreadyGt = 0;
            synchronized (st) {
                for (Store.Order o : st.orders.values()) {
                    if (!u.userId.equals(o.sellerId) || !o.paid || "7".equals(o.tradeStatus)) {
                        continue;
                    }
                    boolean done = "3".equals(o.tradeStatus);
                    if (o.payType == 1) {
                        double gt = sellerGt(st, o);
                        waitGt += done ? 0 : gt;
                        alreadyGt += done ? gt : 0;
                    } else {
                        waitCash += done ? 0 : o.price;
                        alreadyCash += done ? o.price : 0;
                    }
                }
            }
            Map<String, String> d = new LinkedHashMap<>();
            d.put("waitCash", GoodsApi.num(waitCash));
            d.put("alreadyCash", GoodsApi.num(alreadyCash));
            d.put("waitGt", GoodsApi.num(waitGt));
            d.put("alreadyGt", GoodsApi.num(alreadyGt));
            d.put("nickName", u.nickName == null ? "" : u.nickName);
            d.put("vipStatus", u.vip ? "1" : "0");
            return StubServer.ok(d);
        });
        s.route("/api/secondShop/upperOrDown", req -> {
            Store.User u = req.user();
            String status = "0".equals(req.param("status")) ? "0" : "1";
            synchronized (st) {
                Store.Product p = st.products.get(req.need("productId", "缺少商品"));
                if (p == null || !u.userId.equals(p.sellerId)) {
                    throw new StubServer.Fail("500", "商品不存在");
                }
                p.status = status;
            }
            return StubServer.message("200", "0".equals(status) ? "下架成功" : "上架成功");
        });
        // type: "1" to ship, "2" shipped, "6" complained, "3" completed.
        s.route("/api/secondShop/orderList", req -> {
            Store.User u = req.user();
            String type = req.param("type");
            List<Map<String, String>> list = new ArrayList<>();
            synchronized (st) {
                List<Store.Order> orders = new ArrayList<>(st.orders.values());
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Store.Order o = orders.get(i);
                    if (u.userId.equals(o.sellerId) && o.paid && (type == null || type.equals(o.tradeStatus))) {
                        list.add(row(st, o));
                    }
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", Store.page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
            return StubServer.ok(d);
        });
        // The seller ships: "确认发货" with a tracking number.
        s.route("/api/secondShop/confirmReceipt", req -> {
            Store.User u = req.user();
            String trackingNo = req.need("trackingNo", "请输入快递单号");
            synchronized (st) {
                Store.Order o = sold(st, u, req.need("orderId", "缺少订单"));
                if (!"1".equals(o.tradeStatus)) {
                    throw new StubServer.Fail("500", "订单不是待发货状态");
                }
                o.tradeStatus = "2";
                o.extra.put("trackingNo", trackingNo);
            }
            return StubServer.message("200", "发货成功");
        });
        s.route("/api/secondShop/cancelSecondOrder", req -> {
            Store.User u = req.user();
            synchronized (st) {
                Store.Order o = sold(st, u, req.need("orderId", "缺少订单"));
                if (!"6".equals(o.tradeStatus)) {
                    throw new StubServer.Fail("500", "只能取消申诉中的订单");
                }
                o.tradeStatus = "7";
                if (o.payType == 1) {
                    st.change(st.users.get(o.buyerId), "sweets", o.gtPrice, "闲置订单取消退款");
                }
                // An Alipay payment would go back to the buyer's Alipay account, which no stand-in keeps.
            }
            return StubServer.message("200", "订单已取消，款项已退回买家");
        });
    }

    /** A seller's order row as FaHuoBean reads it. */
    private static Map<String, String> row(Store st, Store.Order o) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("tradeStatus", o.tradeStatus);
        m.put("trackingNo", text(o.extra.get("trackingNo")));
        m.put("complaint", text(o.extra.get("complaintContent")));
        m.put("address", address(o));
        m.put("tradeDateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(o.createTime)));
        m.put("productPicture", text(o.extra.get("productPicture")));
        m.put("productName", text(o.extra.get("productName")));
        m.put("price", GoodsApi.num(o.price));
        m.put("goodsNeedSweets", o.payType == 1 ? GoodsApi.num(sellerGt(st, o)) : "");
        return m;
    }

    /** The buyer's delivery address: name, phone, region and street. */
    private static String address(Store.Order o) {
        List<AddressApi.Address> book = AddressApi.BOOKS.get(o.buyerId);
        if (book != null) {
            for (AddressApi.Address a : book) {
                if (a.addressId.equals(o.extra.get("addressId"))) {
                    return a.name + " " + a.contactPhone + " " + a.region + a.detailAddress;
                }
            }
        }
        return "";
    }

    /** What the seller earns of a GT payment: the product's GT price, without the service fee. */
    private static double sellerGt(Store st, Store.Order o) {
        Store.Product p = st.products.get(o.productId);
        return p == null ? o.gtPrice : p.gtPrice;
    }

    private static Store.Order sold(Store st, Store.User u, String orderId) {
        Store.Order o = st.orders.get(orderId);
        if (o == null || !u.userId.equals(o.sellerId)) {
            throw new StubServer.Fail("500", "订单不存在");
        }
        return o;
    }

    private static String text(Object o) {
        return o == null ? "" : o.toString();
    }
}
