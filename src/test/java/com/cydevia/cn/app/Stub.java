package com.cydevia.cn.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevia.cn.app.basic_info.ui.AddAddressActivity;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.util.PreferUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.server.Req;
import stub.server.StubServer;
import stub.server.Store;

/** Test helper: the backend stand-in, its users, waiting for its answers, and taps and views of the screens. */
public final class Stub {
    public static StubServer server() {
        return StubServer.start();
    }

    /** A user on the stand-in, not signed in, named nickPrefix and the last four digits; inviter may be null. */
    public static Store.User user(String mobile, String nickPrefix, Store.User inviter) {
        Store store = server().store;
        synchronized (store) {
            Store.User u = new Store.User();
            u.userId = store.nextId();
            u.mobile = mobile;
            u.nickName = nickPrefix + mobile.substring(mobile.length() - 4);
            u.inviter = inviter == null ? null : inviter.userId;
            store.users.put(u.userId, u);
            return u;
        }
    }

    /** Makes a user on the stand-in and saves the login as the app does after /api/anon/login. */
    public static Store.User login(String mobile) {
        StubServer s = server();
        Store.User u;
        synchronized (s.store) {
            u = s.store.byMobile(mobile);
            if (u == null) {
                u = user(mobile, "用户", null);
                u.password = "123456";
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

    /** Each test gets a new application: look it up every time. */
    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The next screen started (null when none). */
    public static Intent next() {
        return shadowOf(app()).getNextStartedActivity();
    }

    /** A tap, then the main looper runs what it posted (ButterKnife re-enables its clicks that way). */
    public static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the tap debounces (ClickUtil, ButterKnife) pass again, as a second's pause would. */
    public static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Lays a list out at width x height px, so that the rows in that height exist. */
    public static RecyclerView lay(RecyclerView rv, int width, int height) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, width, height);
        return rv;
    }

    /** A finger's scroll down to the end of a list laid out at width x height px: the end asks for the next page. */
    public static void scrollToEnd(RecyclerView rv, int width, int height) {
        lay(rv, width, height).scrollBy(0, -1);
        rv.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Makes the stand-in fail page pageNo of path until close(): with HTTP 500, as the app's network-failure
     * path sees it, when http is true, else with code "500" and a message.
     */
    public static AutoCloseable failPage(String path, int pageNo, boolean http) {
        StubServer s = server();
        StubServer.Handler real = s.handler(path);
        s.route(path, req -> {
            if (req.intParam("pageNo", 1) != pageNo) {
                return real.handle(req);
            }
            if (http) {
                throw new IllegalStateException("page " + pageNo + " of " + path + " lost");
            }
            throw new StubServer.Fail("500", "第" + pageNo + "页加载失败");
        });
        return () -> s.route(path, real);
    }

    /** Adds the raw URL query of each call of path that the stand-in gets to queries, until close(). */
    public static AutoCloseable recordQueries(String path, List<String> queries) {
        StubServer s = server();
        StubServer.Handler real = s.handler(path);
        s.route(path, req -> {
            queries.add(String.valueOf(req.query));
            return real.handle(req);
        });
        return () -> s.route(path, real);
    }

    /** Lays a list out at width x height px and gives its rows that hold a view of id. */
    public static List<View> rows(RecyclerView rv, int width, int height, int id) {
        lay(rv, width, height);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (rv.getChildAt(i).findViewById(id) != null) {
                out.add(rv.getChildAt(i));
            }
        }
        return out;
    }

    /** The shown dialog of a screen's BaseNiceDialogs, once it has a view. */
    public static View dialog(FragmentActivity a) {
        until(() -> a.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof BaseNiceDialog && f.getView() != null && !f.isRemoving()));
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseNiceDialog && f.getView() != null && !f.isRemoving()) {
                return f.getView();
            }
        }
        throw new AssertionError("no dialog");
    }

    /** Adds an address of the signed-in user through the form: name, 13900000000, 浙江省杭州市, name路1号. */
    public static void addAddress(String name, boolean moren) {
        AddAddressActivity form = Robolectric.buildActivity(AddAddressActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.inputName)).setText(name);
        ((EditText) form.findViewById(R.id.inputPhone)).setText("13900000000");
        ((EditText) form.findViewById(R.id.inputRegion)).setText("浙江省杭州市");
        ((EditText) form.findViewById(R.id.inputDetailAddress)).setText(name + "路1号");
        ((CheckBox) form.findViewById(R.id.cbMoren)).setChecked(moren);
        later();
        form.findViewById(R.id.save).performClick();
        until(form::isFinishing);
    }

    /**
     * Scrolls a list laid out at width x height px to its end twice, while the stand-in fails page 2 of path once
     * lost and once refused (failPage), each until the app shows its toast: the next scroll must ask again.
     */
    public static void failPageTwoTwice(RecyclerView rv, String path, int width, int height) throws Exception {
        ShadowToast.reset();
        try (AutoCloseable lost = failPage(path, 2, true)) {
            scrollToEnd(rv, width, height);
            until(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
        }
        ShadowToast.reset();
        try (AutoCloseable refused = failPage(path, 2, false)) {
            scrollToEnd(rv, width, height);
            until(() -> "第2页加载失败".equals(ShadowToast.getTextOfLatestToast()));
        }
    }
}
