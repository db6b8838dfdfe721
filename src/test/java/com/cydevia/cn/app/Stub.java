package com.cydevia.cn.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.cydevia.cn.app.util.PreferUtils;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import stub.server.Req;
import stub.server.StubServer;
import stub.server.Store;

/** Test helper: the backend stand-in, a signed-in user, and waiting for its answers. */
public final class Stub {
    public static StubServer server() {
        return StubServer.start();
    }

    /** Makes a user on the stand-in and saves the login as the app does after /api/anon/login. */
    public static Store.User login(String mobile) {
        StubServer s = server();
        Store.User u;
        synchronized (s.store) {
            u = s.store.byMobile(mobile);
            if (u == null) {
                u = new Store.User();
                u.userId = s.store.nextId();
                u.mobile = mobile;
                u.password = "123456";
                u.nickName = "用户" + mobile.substring(mobile.length() - 4);
                s.store.users.put(u.userId, u);
            }
            u.appKey = Req.md5("key" + u.userId);
            u.tokenId = Req.md5("token" + u.userId + System.nanoTime());
        }
        Context c = RuntimeEnvironment.getApplication();
        PreferUtils.putBoolean(c, "LoginStatus", true);
        PreferUtils.putString(c, "account", u.mobile);
        PreferUtils.putString(c, "userId", u.userId);
        PreferUtils.putString(c, "tokenId", u.tokenId);
        PreferUtils.putString(c, "appKey", u.appKey);
        return u;
    }

    /** Runs the main looper until cond holds (answers arrive on other threads), or fails after 10 s. */
    public static void until(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
