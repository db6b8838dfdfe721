/*
 * Part of the backend stand-in (see StubServer): verification and profile — the list of auth kinds,
 * the real-person check (fee state, name and ID number, face-check token, result), share and
 * advanced verification, merchant verification (name and ID number checked, ID photos that the user
 * uploaded), nickname and avatar.
 */
package stub.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class VerifyApi {
    /** Users whose real-person fee is paid. No payment service is rebuilt: only tests add to it. */
    public static final Set<String> FEE_PAID = ConcurrentHashMap.newKeySet();
    /** The face-check token issued by validIdNo, with the name and ID number it was issued for. */
    private static final Map<String, String[]> TOKENS = new ConcurrentHashMap<>();
    /** The photo URLs that each user uploaded, by userId. */
    private static final Map<String, Set<String>> PHOTOS = new ConcurrentHashMap<>();
    /** authId 1..5 → Store.User.auth key (4 is VIP, from Store.User.vip), name and detail. */
    private static final String[][] KINDS = {
            {"1", "primary", "实人认证", "完成人脸识别\\n解锁提现与发布闲置"},
            {"2", "share", "分享认证", "分享推广海报\\n提升账户等级"},
            {"3", "advanced", "高级认证", "完成高级认证\\n享受更多权益"},
            {"4", "vip", "VIP认证", "开通VIP\\n尊享会员特权"},
            {"5", "merchant", "商家认证", "上传身份证照片\\n成为商家发布闲置"}};

    private VerifyApi() {
    }

    static void register(StubServer s) {
        Store st = s.store;
        s.route("/api/auth/getAuthList", req -> {
            Store.User u = req.user();
            List<Map<String, String>> list = new ArrayList<>();
            synchronized (st) {
                for (String[] k : KINDS) {
                    Map<String, String> m = new LinkedHashMap<>();
                    m.put("authId", k[0]);
                    m.put("authName", k[2]);
                    m.put("authStatus", "vip".equals(k[1]) ? (u.vip ? "1" : "0") : u.auth.getOrDefault(k[1], "0"));
                    m.put("detail", k[3]);
                    list.add(m);
                }
            }
            return StubServer.ok(list);
        });
        s.route("/api/cust/getAuthPayStatus", req -> {
            Store.User u = req.user();
            Map<String, String> d = new LinkedHashMap<>();
            d.put("authPayStatus", FEE_PAID.contains(u.userId) ? "1" : "0");
            return StubServer.ok(d);
        });
        s.route("/api/index/getBindUserInfo", req -> {
            Store.User u = req.user();
            Map<String, String> d = new LinkedHashMap<>();
            d.put("realName", u.realName == null ? "" : u.realName);
            d.put("idNo", u.idNo == null ? "" : u.idNo);
            return StubServer.ok(d);
        });
        // Checks the fee, the name and the ID number's form, and issues a token for the face check.
        s.route("/api/auth/validIdNo", req -> {
            Store.User u = req.user();
            String name = req.need("name", "请输入姓名");
            String idNo = req.need("idNo", "请输入身份证号");
            if (!FEE_PAID.contains(u.userId)) {
                throw new StubServer.Fail("500", "请先支付认证费");
            }
            checkIdentity(name, idNo);
            String token = UUID.randomUUID().toString().replace("-", "");
            TOKENS.put(u.userId, new String[]{token, name, idNo});
            return StubServer.ok(token);
        });
        // The face check's result: "1" binds the name and ID number and sets real-person done.
        s.route("/api/auth/identification", req -> {
            Store.User u = req.user();
            String status = req.param("verifyStatus");
            String[] issued = TOKENS.remove(u.userId);
            if (issued == null) {
                throw new StubServer.Fail("500", "请先校验身份信息");
            }
            if ("2".equals(status)) {
                throw new StubServer.Fail("500", "人脸识别未通过，请重新认证");
            }
            if (!"1".equals(status)) {
                throw new StubServer.Fail("500", "人脸识别未完成，请重新认证");
            }
            synchronized (st) {
                checkOwner(st, u, issued[2]);
                u.realName = issued[1];
                u.idNo = issued[2];
                u.auth.put("primary", "1");
            }
            return StubServer.message("200", "认证成功");
        });
        s.route("/api/auth/shareAndHighAuth", req -> {
            Store.User u = req.user();
            String type = req.param("type");
            String kind = "2".equals(type) ? "share" : "3".equals(type) ? "advanced" : null;
            if (kind == null) {
                throw new StubServer.Fail("500", "认证类型错误");
            }
            synchronized (st) {
                u.auth.put(kind, "1");
            }
            return StubServer.message("200", "认证成功");
        });
        s.route("/api/anon/uploadPhoto", req -> {
            Store.User u = req.user();
            Map<String, String> d = new LinkedHashMap<>();
            d.put("imageUrl", keep(s, req));
            PHOTOS.computeIfAbsent(u.userId, k -> ConcurrentHashMap.newKeySet()).add(d.get("imageUrl"));
            Map<String, Object> m = StubServer.ok(d);
            m.put("msg", "上传成功");
            return m;
        });
        s.route("/api/auth/businessAuth", req -> {
            Store.User u = req.user();
            for (String k : new String[]{"name", "idNo", "frontPhotoUrl", "backPhotoUrl"}) {
                req.need(k, "请完善认证信息");
            }
            checkIdentity(req.param("name"), req.param("idNo"));
            Set<String> photos = PHOTOS.getOrDefault(u.userId, Collections.emptySet());
            if (!photos.contains(req.param("frontPhotoUrl")) || !photos.contains(req.param("backPhotoUrl"))) {
                throw new StubServer.Fail("500", "请重新上传身份证照片");
            }
            synchronized (st) {
                checkOwner(st, u, req.param("idNo"));
                u.auth.put("merchant", "1");
            }
            return StubServer.message("200", "认证成功");
        });
        s.route("/api/cust/updateUserInfo", req -> {
            Store.User u = req.user();
            String nickName = req.need("nickName", "输入昵称");
            synchronized (st) {
                u.nickName = nickName;
            }
            return StubServer.message("200", "修改成功");
        });
        s.route("/api/cust/uploadAvatar", req -> {
            Store.User u = req.user();
            String url = keep(s, req);
            synchronized (st) {
                u.avatar = url;
            }
            return StubServer.message("200", "上传成功");
        });
    }

    private static void checkIdentity(String name, String idNo) {
        if (name.matches(".*\\d.*")) {
            throw new StubServer.Fail("500", "姓名不能包含数字");
        }
        if (!idNo.matches("\\d{15}|\\d{17}[\\dXx]")) {
            throw new StubServer.Fail("500", "身份证号格式不正确");
        }
    }

    /** Refuses an ID number that another account has verified as its own. */
    private static void checkOwner(Store st, Store.User u, String idNo) {
        for (Store.User o : st.users.values()) {
            if (o != u && idNo.equalsIgnoreCase(String.valueOf(o.idNo)) && "1".equals(o.auth.get("primary"))) {
                throw new StubServer.Fail("500", "该身份证号已被其他账号认证");
            }
        }
    }

    /** Keeps the call's first file part and gives its URL. */
    private static String keep(StubServer s, Req req) {
        for (Req.Part p : req.files.values()) {
            if (p.data.length > 0) {
                return s.keepFile(p.fileName, p.data);
            }
        }
        throw new StubServer.Fail("500", "请选择图片");
    }
}
