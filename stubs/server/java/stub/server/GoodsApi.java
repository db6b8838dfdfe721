/*
 * Part of the backend stand-in (see StubServer): second-hand goods as a buyer sees them — product
 * detail, guesses, a seller's counts and products — buying them with GT or Alipay, and the buyer's
 * orders (list, confirm receipt, complaint).
 */
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers the buyer-side second-hand shop routes on a StubServer. Every handler first resolves
 * the caller through req.user(), then reads and writes the shared Store while holding its monitor,
 * so concurrent requests see products and orders consistently. Failures are thrown as
 * StubServer.Fail with a code and a message, not returned. submitOrder is the one route here that
 * creates orders: a GT order is charged and marked paid at once. Only paid orders enter the seller
 * counts and tradeList, while confirm and complaint move an existing order's tradeStatus.
 */
final class GoodsApi {
    /** GT service fee on a GT payment, as a share of the GT price. */
    static final double GT_FEE_RATE = 0.05;

    static void register(StubServer s) {
        Store st = s.store;
        // Shows one product whatever its status, so a sold or withdrawn product still opens. A
        // seller missing from the Store gives an empty avatar and nickname.
        s.route("/api/secondShop/productDetailInfo", req -> {
            req.user();
            synchronized (st) {
                Store.Product p = product(st, req.need("productId", "缺少商品"));
                Store.User seller = st.users.get(p.sellerId);
                Map<String, String> d = new LinkedHashMap<>();
                d.put("productId", p.productId);
                d.put("title", p.title);
                d.put("desc", p.description);
                d.put("pictures", String.join(",", p.pictures));
                d.put("city", str(p.city));
                d.put("enableGt", p.useGt);
                d.put("gtPrice", num(p.gtPrice));
                d.put("price", num(p.price));
                d.put("type", str(p.typeCode));
                d.put("typeName", str(p.typeName));
                d.put("sellerUserId", p.sellerId);
                d.put("sellerAvatar", seller == null ? "" : str(seller.avatar));
                d.put("sellerNickName", seller == null ? "" : str(seller.nickName));
                // The fee is shown here, but it is charged only on a GT payment in submitOrder,
                // where it is added on top of gtPrice.
                d.put("gtServiceFee", num(fee(p)));
                d.put("publishTimeStr", date(p.createTime, "yyyy-MM-dd"));
                return StubServer.ok(d);
            }
        });
        s.route("/api/secondShop/guessYouLove", req -> {
            Store.User u = req.user();
            List<Map<String, String>> list = new ArrayList<>();
            synchronized (st) {
                for (Store.Product p : newestFirst(st)) {
                    // Keeps at most 10 products that are on sale (status "1") and not published by
                    // the caller, newest first.
                    if ("1".equals(p.status) && !u.userId.equals(p.sellerId) && list.size() < 10) {
                        list.add(item(st, p));
                    }
                }
            }
            return StubServer.ok(listOf(list));
        });
        s.route("/api/secondShop/aboutSellerInfo", req -> {
            req.user();
            String sellerId = req.need("sellerUserId", "缺少卖家");
            synchronized (st) {
                Store.User seller = st.users.get(sellerId);
                // Trades count every paid order of the seller, whatever its status. Refunds are
                // the paid ones in tradeStatus "6", which complaint sets, so an unpaid Alipay
                // order counts toward neither.
                int onSale = 0, trades = 0, refunds = 0;
                for (Store.Product p : st.products.values()) {
                    if (sellerId.equals(p.sellerId) && "1".equals(p.status)) {
                        onSale++;
                    }
                }
                for (Store.Order o : st.orders.values()) {
                    if (sellerId.equals(o.sellerId) && o.paid) {
                        trades++;
                        if ("6".equals(o.tradeStatus)) {
                            refunds++;
                        }
                    }
                }
                Map<String, String> d = new LinkedHashMap<>();
                d.put("onSale", String.valueOf(onSale));
                d.put("totalTrade", String.valueOf(trades));
                d.put("applyRefund", String.valueOf(refunds));
                d.put("vipStatus", seller != null && seller.vip ? "1" : "0");
                d.put("nickName", seller == null ? "" : str(seller.nickName));
                return StubServer.ok(d);
            }
        });
        // type "30": the products of seller userId; otherwise the caller's own products.
        s.route("/api/secondShop/productList", req -> {
            Store.User u = req.user();
            String sellerId = "30".equals(req.param("type")) ? req.need("userId", "缺少卖家") : u.userId;
            List<Map<String, String>> list = new ArrayList<>();
            synchronized (st) {
                for (Store.Product p : newestFirst(st)) {
                    if (sellerId.equals(p.sellerId) && "1".equals(p.status)) {
                        list.add(item(st, p));
                    }
                }
            }
            // Paging runs after filtering, so a page holds only that seller's on-sale products;
            // pageNo defaults to 1 and pageSize to 10.
            return StubServer.ok(listOf(Store.page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 10))));
        });
        s.route("/api/secondShop/submitOrder", req -> {
            Store.User u = req.user();
            String productId = req.need("productId", "缺少商品");
            String addressId = req.need("addressId", "请先选择收货地址");
            // payType 1 is a GT payment and 2 is Alipay. The default 0 and any other value are
            // rejected further down, but only after the product and address checks.
            int payType = req.intParam("payType", 0);
            synchronized (st) {
                Store.Product p = product(st, productId);
                if (!"1".equals(p.status)) {
                    throw new StubServer.Fail("500", "商品已售出或下架");
                }
                // The address must be one of the caller's own, as AddressApi.book lists them.
                if (AddressApi.book(u).stream().noneMatch(a -> a.addressId.equals(addressId))) {
                    throw new StubServer.Fail("500", "收货地址不存在");
                }
                Store.Order o = new Store.Order();
                o.orderId = st.nextId();
                o.buyerId = u.userId;
                o.sellerId = p.sellerId;
                o.productId = p.productId;
                o.type = "1";
                o.price = p.price;
                o.payType = payType;
                o.extra.put("addressId", addressId);
                o.extra.put("productName", p.title);
                o.extra.put("productPicture", p.pictures.isEmpty() ? "" : p.pictures.get(0));
                if (payType == 1) {
                    if (!"1".equals(p.useGt)) {
                        throw new StubServer.Fail("500", "该商品不支持GT支付");
                    }
                    // Code "777" sets a missing pay password apart from the "500" failures, such
                    // as a wrong password.
                    if (u.payPwd == null) {
                        throw new StubServer.Fail("777", "请先设置支付密码");
                    }
                    if (!u.payPwd.equals(req.param("payPwd"))) {
                        throw new StubServer.Fail("500", "支付密码错误");
                    }
                    // Example: gtPrice 100 gives a fee of 5, so o.gtPrice is 105 and the buyer's
                    // sweets change by -105 with the product title in the note.
                    o.gtPrice = p.gtPrice + fee(p);
                    st.change(u, "sweets", -o.gtPrice, "购买闲置：" + p.title);
                    o.paid = true;
                    // Status "0" takes the product off sale, so it drops out of guesses and seller
                    // lists and fails any later submitOrder. The Alipay path leaves the status at
                    // "1".
                    p.status = "0";
                } else if (payType != 2) {
                    throw new StubServer.Fail("500", "请选择支付方式");
                }
                // An Alipay order stays unpaid (and out of the order list) until the payment is made.
                st.orders.put(o.orderId, o);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("payType", payType);
                d.put("goodsOrderId", o.orderId);
                Map<String, Object> m = StubServer.ok(d);
                // msg is put after ok builds the map, so it tells a GT purchase, already paid,
                // from an Alipay order that is placed but unpaid.
                m.put("msg", payType == 1 ? "支付成功" : "下单成功");
                return m;
            }
        });
        s.route("/api/shop/tradeList", req -> {
            Store.User u = req.user();
            String status = req.param("tradeStatus");
            List<Map<String, String>> list = new ArrayList<>();
            synchronized (st) {
                List<Store.Order> orders = new ArrayList<>(st.orders.values());
                // Walking from the end lists orders in the reverse of st.orders' iteration order.
                for (int i = orders.size() - 1; i >= 0; i--) {
                    Store.Order o = orders.get(i);
                    // A missing tradeStatus parameter matches every status; unpaid orders are
                    // never listed.
                    if (u.userId.equals(o.buyerId) && o.paid && (status == null || status.equals(o.tradeStatus))) {
                        list.add(row(o));
                    }
                }
            }
            return StubServer.ok(listOf(Store.page(list, req.intParam("pageNo", 1), req.intParam("pageSize", 10))));
        });
        s.route("/api/secondShop/confirm", req -> {
            Store.User u = req.user();
            synchronized (st) {
                Store.Order o = myOrder(st, u, req.need("orderId", "缺少订单"));
                // Only an order in status "2" can be confirmed, and it then becomes "3". Any other
                // status fails without a change.
                if (!"2".equals(o.tradeStatus)) {
                    throw new StubServer.Fail("500", "订单未发货");
                }
                o.tradeStatus = "3";
            }
            return StubServer.message("200", "确认收货成功");
        });
        s.route("/api/secondShop/complaint", req -> {
            Store.User u = req.user();
            String content = req.need("complaintContent", "请输入申诉理由");
            synchronized (st) {
                Store.Order o = myOrder(st, u, req.need("orderId", "缺少订单"));
                // Accepts an order in any status, paid or not, and moves it to "6", which
                // aboutSellerInfo counts as a refund once the order is paid. A repeated complaint
                // overwrites the stored content.
                o.tradeStatus = "6";
                o.extra.put("complaintContent", content);
            }
            return StubServer.message("200", "申诉已提交");
        });
    }

    /** A product tile as LikeBean and OtherBean read it. */
    static Map<String, String> item(Store st, Store.Product p) {
        // cover is the first picture, or empty when there is none. A seller missing from the Store
        // gives an empty avatar and nickname.
        Store.User seller = st.users.get(p.sellerId);
        Map<String, String> m = new LinkedHashMap<>();
        m.put("productId", p.productId);
        m.put("cover", p.pictures.isEmpty() ? "" : p.pictures.get(0));
        m.put("title", p.title);
        m.put("price", num(p.price));
        m.put("enableGt", p.useGt);
        m.put("gtPrice", num(p.gtPrice));
        m.put("sellerAvatar", seller == null ? "" : str(seller.avatar));
        m.put("sellerNickName", seller == null ? "" : str(seller.nickName));
        m.put("city", str(p.city));
        m.put("publishDateStr", date(p.createTime, "yyyy-MM-dd"));
        return m;
    }

    /** An order row as ShopOrderBean reads it: payType "0" is a GT payment. */
    static Map<String, String> row(Store.Order o) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("type", o.type == null ? "1" : o.type);
        m.put("tradeStatus", o.tradeStatus);
        // Example: a stored payType 1 becomes "0", and 2 stays "2".
        m.put("payType", o.payType == 1 ? "0" : String.valueOf(o.payType));
        m.put("price", num(o.price));
        // num, trackingNo and rechargePhone come from extra, which submitOrder does not fill, so
        // goods orders show num "1" and empty strings. The casts expect any such entries to be
        // Strings.
        m.put("num", o.extra.containsKey("num") ? (String) o.extra.get("num") : "1");
        m.put("expendSweets", num(o.gtPrice));
        m.put("productName", str((String) o.extra.get("productName")));
        m.put("productPicture", str((String) o.extra.get("productPicture")));
        m.put("trackingNo", str((String) o.extra.get("trackingNo")));
        m.put("rechargePhone", str((String) o.extra.get("rechargePhone")));
        m.put("tradeDate", date(o.createTime, "yyyy-MM-dd HH:mm"));
        return m;
    }

    private static Store.Product product(Store st, String productId) {
        Store.Product p = st.products.get(productId);
        if (p == null) {
            throw new StubServer.Fail("500", "商品不存在");
        }
        return p;
    }

    private static Store.Order myOrder(Store st, Store.User u, String orderId) {
        Store.Order o = st.orders.get(orderId);
        // An order of another buyer gets the same "not found" failure as a missing one, so its
        // existence is not revealed.
        if (o == null || !u.userId.equals(o.buyerId)) {
            throw new StubServer.Fail("500", "订单不存在");
        }
        return o;
    }

    /** Products are kept in the order published. */
    private static List<Store.Product> newestFirst(Store st) {
        // Reversing a copy leaves st.products untouched. Callers hold the Store lock while the
        // copy is taken.
        List<Store.Product> all = new ArrayList<>(st.products.values());
        Collections.reverse(all);
        return all;
    }

    static Map<String, Object> listOf(Object list) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", list);
        return m;
    }

    private static double fee(Store.Product p) {
        // Rounds to cents. Example: gtPrice 33 gives 33 × 0.05 = 1.65, then Math.round(165.0…) =
        // 165, then 165 / 100.0 = 1.65.
        return Math.round(p.gtPrice * GT_FEE_RATE * 100) / 100.0;
    }

    /** 12.0 → "12", 9.5 → "9.5". */
    static String num(double d) {
        // Math.rint(d) equals d only for whole values, and those are printed through a long so
        // that no ".0" appears.
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static String str(String s) {
        // Turns null into empty so no map value built with it is null.
        return s == null ? "" : s;
    }

    private static String date(long time, String pattern) {
        // createTime is taken as epoch milliseconds and formatted in the JVM's default time zone
        // and locale, with a new formatter on each call.
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
