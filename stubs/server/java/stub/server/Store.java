/* Part of the backend stand-in (see StubServer): the in-memory state that several areas share. */
package stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class Store {
    public static final class User {
        public String userId, mobile, password, payPwd, appKey, tokenId, nickName, avatar, inviter;
        public String realName, idNo;
        public long registerTime = System.currentTimeMillis();
        public int level;
        /** GT ("sweets"), points and cash balance. */
        public double sweets, points, balance;
        public boolean vip;
        /** Verification states by kind: primary, share, advanced, merchant ... ("0" not done, "1" done). */
        public final Map<String, String> auth = new LinkedHashMap<>();
    }

    /** An order, one model for buyer and seller; areas keep what else they need in extra. */
    public static final class Order {
        public String orderId, buyerId, sellerId, productId, type, tradeStatus = "1";
        public double price, gtPrice;
        public int payType;
        public boolean paid;
        public long createTime = System.currentTimeMillis();
        public final Map<String, Object> extra = new LinkedHashMap<>();
    }

    /** A second-hand product that a user publishes (or the seed data holds). */
    public static final class Product {
        public String productId, sellerId, title, description, typeCode, typeName, city;
        /** Picture URLs in order. */
        public List<String> pictures = new ArrayList<>();
        public double price, gtPrice;
        /** "1" when GT may be used; "1" on sale, "0" taken down. */
        public String useGt = "0", status = "1";
        public long createTime = System.currentTimeMillis();
        public final Map<String, Object> extra = new LinkedHashMap<>();
    }

    /** One change of GT, points or balance, as /api/cust/getProfitRecord lists them. */
    public static final class Record {
        public String userId, kind, remark;
        public double amount;
        public long time = System.currentTimeMillis();
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Product> products = new LinkedHashMap<>();
    public final Map<String, Order> orders = new LinkedHashMap<>();
    public final List<Record> records = new ArrayList<>();
    /** SMS codes by mobile + "#" + msgType. */
    public final Map<String, String> smsCodes = new LinkedHashMap<>();
    public final AtomicInteger ids = new AtomicInteger(1000);

    public synchronized User byMobile(String mobile) {
        for (User u : users.values()) {
            if (u.mobile.equals(mobile)) {
                return u;
            }
        }
        return null;
    }

    public String nextId() {
        return String.valueOf(ids.incrementAndGet());
    }

    /** Changes a user's GT ("sweets"), points or balance and records it; fails when too little is left. */
    public synchronized void change(User u, String kind, double amount, String remark) {
        double now = "sweets".equals(kind) ? u.sweets : "points".equals(kind) ? u.points : u.balance;
        if (now + amount < -1e-9) {
            throw new StubServer.Fail("500", "余额不足");
        }
        if ("sweets".equals(kind)) {
            u.sweets += amount;
        } else if ("points".equals(kind)) {
            u.points += amount;
        } else {
            u.balance += amount;
        }
        Record r = new Record();
        r.userId = u.userId;
        r.kind = kind;
        r.amount = amount;
        r.remark = remark;
        records.add(r);
    }

    /** Pages a list: page counts from 1. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + size, all.size())));
    }
}
