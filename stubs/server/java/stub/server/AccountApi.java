/* Part of the backend stand-in (see StubServer): accounts, sessions, SMS codes, passwords and the slider captcha. */
package stub.server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

final class AccountApi {
    private static final Random RANDOM = new Random();

    /** The slider page of the h5 hosts: hands the four captcha fields to the app's testInterface. */
    private static final String SLIDER_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
            + "<button onclick=\"window.testInterface.getSlideData(JSON.stringify({sessionid:'s'+Date.now(),"
            + "nc_token:'t'+Date.now(),sig:'sig',scene:'nc_register'}))\">滑动验证</button></body></html>";

    static void register(StubServer s) {
        Store st = s.store;
        // The first account, so that a person trying the app has an inviter to register with.
        for (com.google.gson.JsonElement e : StubServer.seed("account").getAsJsonObject().getAsJsonArray("users")) {
            Store.User u = StubServer.GSON.fromJson(e, Store.User.class);
            u.userId = st.nextId();
            st.users.put(u.userId, u);
        }
        s.route("/", req -> SLIDER_PAGE);
        s.route("/api/anon/h5/afsVerify", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            boolean all = true;
            // Any four values pass as long as each is present, non-empty and not the text "null",
            // which gives codeX 100; nothing sends them to a captcha service for verification as
            // the real backend would.
            for (String k : new String[]{"sessionId", "sig", "token", "scene"}) {
                String v = req.param(k);
                all &= v != null && !v.isEmpty() && !"null".equals(v);
            }
            data.put("codeX", all ? 100 : 0);
            return StubServer.ok(data);
        });
        s.route("/api/anon/sendPhoneCode", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String type = req.need("msgType", "缺少短信类型");
            String code = String.format("%06d", RANDOM.nextInt(1000000));
            synchronized (st) {
                st.smsCodes.put(mobile + "#" + type, code);
            }
            // The code is only printed to this server's console, for whoever runs it to read,
            // where the real backend sends it to the phone by text message; the reply still says
            // it was sent.
            System.out.println("SMS code for " + mobile + " (type " + type + "): " + code);
            return StubServer.message("200", "验证码已发送");
        });
        s.route("/api/anon/register", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String password = req.need("password", "请输入登录密码");
            synchronized (st) {
                checkCode(st, mobile, "1", req.param("msgVerCode"));
                if (st.byMobile(mobile) != null) {
                    throw new StubServer.Fail("500", "该手机号已注册");
                }
                Store.User inviter = st.byMobile(req.need("inviteCode", "请输入邀请人手机号"));
                if (inviter == null) {
                    throw new StubServer.Fail("500", "邀请人不存在");
                }
                Store.User u = new Store.User();
                u.userId = st.nextId();
                u.mobile = mobile;
                u.password = password;
                u.inviter = inviter.userId;
                u.nickName = "用户" + mobile.substring(Math.max(0, mobile.length() - 4));
                st.users.put(u.userId, u);
                st.smsCodes.remove(mobile + "#1");
            }
            return StubServer.message("200", "注册成功");
        });
        s.route("/api/anon/login", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            synchronized (st) {
                Store.User u = st.byMobile(mobile);
                if (u == null || !u.password.equals(req.param("password"))) {
                    throw new StubServer.Fail("500", "手机号或密码错误");
                }
                u.appKey = UUID.randomUUID().toString().replace("-", "");
                u.tokenId = UUID.randomUUID().toString().replace("-", "");
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("mobile", u.mobile);
                data.put("appKey", u.appKey);
                data.put("tokenId", u.tokenId);
                data.put("userId", u.userId);
                return StubServer.ok(data);
            }
        });
        s.route("/api/anon/updatePwdForget", req -> {
            String mobile = req.need("mobile", "请输入手机号");
            String password = req.need("password", "请输入登录密码");
            synchronized (st) {
                checkCode(st, mobile, "2", req.param("msgVerCode"));
                Store.User u = st.byMobile(mobile);
                if (u == null) {
                    throw new StubServer.Fail("500", "该手机号未注册");
                }
                u.password = password;
                st.smsCodes.remove(mobile + "#2");
            }
            return StubServer.message("200", "密码已重置");
        });
        s.route("/api/cust/updateLoginPwd", req -> {
            Store.User u = req.user();
            String password = req.need("password", "请输入新密码");
            synchronized (st) {
                if (!u.password.equals(req.param("oldPassword"))) {
                    throw new StubServer.Fail("500", "原密码错误");
                }
                u.password = password;
            }
            return StubServer.message("200", "修改成功");
        });
        s.route("/api/cust/updatePayPwd", req -> {
            Store.User u = req.user();
            String payPwd = req.need("payPwd", "请输入支付密码");
            if (!payPwd.matches("\\d{6}")) {
                throw new StubServer.Fail("500", "支付密码为6位数字");
            }
            synchronized (st) {
                if (!u.password.equals(req.param("password"))) {
                    throw new StubServer.Fail("500", "登录密码错误");
                }
                u.payPwd = payPwd;
            }
            return StubServer.message("200", "支付密码设置成功");
        });
    }

    private static void checkCode(Store st, String mobile, String type, String code) {
        String kept = st.smsCodes.get(mobile + "#" + type);
        if (kept == null || !kept.equals(code)) {
            throw new StubServer.Fail("500", "验证码错误");
        }
    }
}
