/*
 * Part of the backend stand-in (see StubServer): the "mine" tab — the profile with its counters,
 * the daily points pool, the wallet and withdrawals, the team, and the GT/points/balance records.
 */
package stub.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class MineApi {
    /** Share of the pooled points that a claim turns into GT. */
    static final double POOL_RATE = 0.05;
    /** The day (yyyyMMdd) each user last claimed the points pool. */
    private static final Map<String, String> CLAIMED = new ConcurrentHashMap<>();
    /** getProfitRecord's type: 0 GT, 1 points, 2 balance. */
    private static final String[] KINDS = {"sweets", "points", "balance"};

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/api/cust/getCustInfo", req -> {
            Store.User u = req.user();
            synchronized (st) {
                Map<String, String> d = new LinkedHashMap<>();
                d.put("mobile", u.mobile);
                d.put("nickName", GoodsApi.str(u.nickName));
                d.put("avatar", GoodsApi.str(u.avatar));
                d.put("level", String.valueOf(u.level));
                d.put("sweets", GoodsApi.num(u.sweets));
                d.put("points", GoodsApi.num(u.points));
                d.put("balanceAmt", GoodsApi.num(u.balance));
                d.put("equipActive", String.valueOf(active(st, u)));
                d.put("serviceAuthStatus", u.vip ? "1" : "0");
                d.put("primaryAuthStatus", auth(u, "primary"));
                d.put("merchantAuthStatus", auth(u, "merchant"));
                d.put("inviteLink", "https://api.shop.example/portal/user/zxing?inviteCode=" + u.mobile);
                return StubServer.ok(d);
            }
        });
        s.route("/api/cust/getPointsPoolInfo", req -> {
            Store.User u = req.user();
            Map<String, String> d = new LinkedHashMap<>();
            d.put("points", GoodsApi.num(u.points));
            d.put("transformGt", GoodsApi.num(gt(u)));
            d.put("rate", String.valueOf(POOL_RATE));
            d.put("recvStatus", today().equals(CLAIMED.get(u.userId)) ? "1" : "0");
            return StubServer.ok(d);
        });
        s.route("/api/cust/recvPointsPool", req -> {
            Store.User u = req.user();
            synchronized (st) {
                if (today().equals(CLAIMED.get(u.userId))) {
                    throw new StubServer.Fail("500", "今日已领取");
                }
                if (u.points <= 0) {
                    throw new StubServer.Fail("500", "暂无可领取的积分");
                }
                double gt = gt(u);
                st.change(u, "points", -u.points, "积分池转化为GT");
                st.change(u, "sweets", gt, "积分池领取");
                CLAIMED.put(u.userId, today());
            }
            return StubServer.message("200", "领取成功");
        });
        s.route("/api/cust/getWalletAmt", req -> {
            Store.User u = req.user();
            Map<String, String> d = new LinkedHashMap<>();
            d.put("availableAmt", GoodsApi.num(u.balance));
            return StubServer.ok(d);
        });
        s.route("/api/cust/cashWithdrawal", req -> {
            Store.User u = req.user();
            String account = req.need("alipayAccount", "请输入支付宝账号");
            double amt = Double.parseDouble(req.need("amt", "请输入提现金额"));
            synchronized (st) {
                String code = st.smsCodes.get(u.mobile + "#7");
                if (code == null || !code.equals(req.param("msgVerCode"))) {
                    throw new StubServer.Fail("500", "验证码错误");
                }
                st.change(u, "balance", -amt, "提现到支付宝" + account);
                st.smsCodes.remove(u.mobile + "#7");
            }
            return StubServer.message("200", "提现申请已提交");
        });
        s.route("/api/cust/getTeam", req -> {
            Store.User u = req.user();
            String mobile = req.param("mobile");
            synchronized (st) {
                List<Store.User> members = team(st, u);
                int valid = 0;
                List<Map<String, String>> rows = new ArrayList<>();
                for (Store.User m : members) {
                    valid += "1".equals(auth(m, "primary")) ? 1 : 0;
                    if (mobile == null || m.mobile.contains(mobile)) {
                        Map<String, String> r = new LinkedHashMap<>();
                        r.put("mobile", m.mobile);
                        r.put("avatar", GoodsApi.str(m.avatar));
                        r.put("nickName", GoodsApi.str(m.nickName));
                        r.put("registerTime", String.valueOf(m.registerTime));
                        r.put("teamActive", String.valueOf(active(st, m)));
                        r.put("teamNum", String.valueOf(team(st, m).size()));
                        r.put("level", "Lv" + m.level);
                        r.put("primaryAuthStatus", auth(m, "primary"));
                        rows.add(r);
                    }
                }
                Store.User referee = u.inviter == null ? null : st.users.get(u.inviter);
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("teamNum", String.valueOf(members.size()));
                d.put("teamActive", String.valueOf(active(st, u)));
                d.put("directValidNum", String.valueOf(valid));
                d.put("refereeNickName", referee == null ? "" : GoodsApi.str(referee.nickName));
                d.put("refereeMobile", referee == null ? "" : referee.mobile);
                d.put("refereeAvatar", referee == null ? "" : GoodsApi.str(referee.avatar));
                d.put("list", Store.page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
                return StubServer.ok(d);
            }
        });
        s.route("/api/cust/getProfitRecord", req -> {
            Store.User u = req.user();
            String kind = KINDS[req.intParam("type", 0)];
            List<Map<String, String>> rows = new ArrayList<>();
            synchronized (st) {
                for (int i = st.records.size() - 1; i >= 0; i--) {
                    Store.Record r = st.records.get(i);
                    if (u.userId.equals(r.userId) && kind.equals(r.kind)) {
                        Map<String, String> m = new LinkedHashMap<>();
                        m.put("remark", GoodsApi.str(r.remark));
                        m.put("amount", (r.amount > 0 ? "+" : "") + GoodsApi.num(r.amount));
                        m.put("createDateStr", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(r.time)));
                        rows.add(m);
                    }
                }
            }
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("list", Store.page(rows, req.intParam("pageNo", 1), req.intParam("pageSize", 10)));
            return StubServer.ok(d);
        });
    }

    /** The users who registered with u as their inviter (register keeps the inviter's userId). */
    static List<Store.User> team(Store st, Store.User u) {
        List<Store.User> list = new ArrayList<>();
        for (Store.User m : st.users.values()) {
            if (u.userId.equals(m.inviter)) {
                list.add(m);
            }
        }
        return list;
    }

    private static double gt(Store.User u) {
        return Math.round(u.points * POOL_RATE * 100) / 100.0;
    }

    /** Activity: every member below u, at any depth, counts one (the header, the team and the expert levels). */
    static int active(Store st, Store.User u) {
        int n = 0;
        for (Store.User m : team(st, u)) {
            n += 1 + active(st, m);
        }
        return n;
    }

    private static String auth(Store.User u, String kind) {
        return u.auth.getOrDefault(kind, "0");
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }
}
