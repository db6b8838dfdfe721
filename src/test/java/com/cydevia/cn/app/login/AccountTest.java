/*
 * Drives the register, login and password-reset screens under Robolectric and checks what they
 * leave in the shared server Store and in saved preferences. The helpers type into fields by view
 * id and act out the slider page. They do this by replaying the web view client's page-start
 * callback and then calling the page's JavaScript interface with fixed slider JSON. The helpers
 * then click for an SMS code until the button label changes. Each test first makes its own user
 * through Stub.login with a phone number no other test uses, then waits with Stub.until for
 * replies before asserting. Register and reset read the SMS code from the store's smsCodes map
 * under the key phone#type.
 */
package com.cydevia.cn.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.util.PreferUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.Store;

/** Register, log in and reset the password through the real screens against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * Fixed JSON passed to the page's getSlideData as if the slider had been solved; slide sends
     * the same value for every phone.
     */
    private static final String SLIDE = "{\"sessionid\":\"s1\",\"nc_token\":\"t1\",\"sig\":\"g1\",\"scene\":\"nc\"}";
    /**
     * One store is shared by every test through Stub.server(), so each test keeps to its own phone
     * numbers.
     */
    private final Store store = Stub.server().store;

    /**
     * Collects every String posted on the default EventBus while registered; the login test looks
     * in it for MINE_DATA.
     */
    public static class Events {
        public final List<String> got = new ArrayList<>();

        @Subscribe
        public void onEvent(String e) {
            got.add(e);
        }
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Types the phone and does the slider page's part. */
    private static void slide(Activity a, String phone) throws Exception {
        type(a, R.id.inputPhone, phone);
        // Typing a phone must leave the slider web view shown; the assertion stops the test here
        // if the screen hides it.
        WebView web = a.findViewById(R.id.webview);
        assertTrue(web.isShown());
        // Replays the page-start callback for the last loaded URL before calling into the page, in
        // the order a real page load would take.
        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        // The object registered under the JavaScript name testInterface is held only as Object, so
        // getSlideData(String) is called by reflection.
        Object js = shadowOf(web).getJavascriptInterface("testInterface");
        js.getClass().getMethod("getSlideData", String.class).invoke(js, SLIDE);
    }

    /** Does the slider page's part, then asks for an SMS code until the screen's countdown starts. */
    private String slideAndGetCode(Activity a, String phone, String type) throws Exception {
        slide(a, phone);
        TextView getCode = a.findViewById(R.id.getCode);
        // Clicks getCode on each poll until the label leaves its idle text, which means the
        // countdown has started; a click the screen refuses is simply retried on the next poll.
        Stub.until(() -> {
            if (!getCode.getText().toString().equals("获取验证码")) {
                return true;
            }
            getCode.performClick();
            return false;
        });
        // The server keeps each code under phone#type; these tests use type 1 for register and 2
        // for reset, so the key here is, for example, 13800000402#1.
        Stub.until(() -> store.smsCodes.containsKey(phone + "#" + type));
        return store.smsCodes.get(phone + "#" + type);
    }

    /** Logs in on LoginActivity; true when the screen finished. */
    public static boolean login(String phone, String pwd) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(a, R.id.inputPhone, phone);
        type(a, R.id.inputPwd, pwd);
        // Cleared so that a toast from an earlier step cannot end the wait below.
        ShadowToast.reset();
        a.findViewById(R.id.login).performClick();
        // The wait ends on either a finished screen or any toast, but only finishing counts as
        // success, so a failure toast yields false.
        Stub.until(() -> a.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        return a.isFinishing();
    }

    @Test
    public void registerStoresTheUser() throws Exception {
        // The inviter is created first; the new user later enters the inviter's phone as the
        // invitation code.
        Stub.login("13800000401");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String code = slideAndGetCode(a, "13800000402", "1");
        type(a, R.id.inputMsgCode, code);
        type(a, R.id.inputsetPwd, "abc123");
        type(a, R.id.inputInvitedCode, "13800000409");
        // An unknown invitation code must be refused with a toast before the valid one is tried on
        // the same screen.
        a.findViewById(R.id.register).performClick();
        Stub.until(() -> "邀请人不存在".equals(ShadowToast.getTextOfLatestToast()));
        type(a, R.id.inputInvitedCode, "13800000401");
        a.findViewById(R.id.register).performClick();
        Stub.until(a::isFinishing);
        Store.User u = store.byMobile("13800000402");
        assertEquals("abc123", u.password);
        // The stored inviter is the inviter's userId, not the phone that was typed.
        assertEquals(store.byMobile("13800000401").userId, u.inviter);
    }

    @Test
    public void registerWithoutCodeShowsPromptAndSendsNothing() {
        Stub.login("13800000403");
        RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(a, R.id.inputPhone, "13800000404");
        type(a, R.id.inputsetPwd, "abc123");
        type(a, R.id.inputInvitedCode, "13800000403");
        // No code was requested, so the refusal is immediate: a toast at once, no finish, and no
        // user in the store.
        a.findViewById(R.id.register).performClick();
        assertEquals("请输入你获取的短信验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertNull(store.byMobile("13800000404"));
    }

    @Test
    public void loginSavesTheSessionAndAWrongPasswordSavesNothing() {
        Store.User u = Stub.login("13800000405");
        Context c = RuntimeEnvironment.getApplication();
        // Clears saved preferences so that values left by Stub.login or by earlier tests cannot
        // satisfy the checks below.
        c.getSharedPreferences("config", Context.MODE_PRIVATE).edit().clear().commit();
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            assertFalse(login("13800000405", "wrong1"));
            assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
            assertFalse(PreferUtils.getBoolean(c, "LoginStatus"));
            // An unset tokenId reads back as the empty string.
            assertEquals("", PreferUtils.getString(c, "tokenId"));

            // 123456 is the password a user made by Stub.login logs in with, as this test and the
            // reset test rely on.
            assertTrue(login("13800000405", "123456"));
            assertTrue(PreferUtils.getBoolean(c, "LoginStatus"));
            assertEquals(u.userId, PreferUtils.getString(c, "userId"));
            assertEquals(u.tokenId, PreferUtils.getString(c, "tokenId"));
            assertEquals(u.appKey, PreferUtils.getString(c, "appKey"));
            assertTrue(events.got.contains("MINE_DATA"));
        } finally {
            // Unregistering in finally keeps a failed assertion from leaving the subscriber on the
            // shared default bus.
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void loginSendsThePasswordOutsideTheUrl() throws Exception {
        Stub.login("13800000410");
        // A CopyOnWriteArrayList, so the recording side can add entries while the test reads them
        // without locking.
        List<String> queries = new CopyOnWriteArrayList<>();
        try (AutoCloseable recording = Stub.recordQueries("/api/anon/login", queries)) {
            assertTrue(login("13800000410", "123456"));
        }
        // Exactly one login request is made, and its query string carries no password field.
        assertEquals(1, queries.size());
        assertFalse(queries.get(0).contains("password"));
    }

    @Test
    public void resetPasswordAsksForANewSliderForAnotherPhoneAndForEachCode() throws Exception {
        Stub.login("13800000407");
        Stub.login("13800000408");
        LookBackPwdActivity a = Robolectric.buildActivity(LookBackPwdActivity.class).setup().get();
        TextView getCode = a.findViewById(R.id.getCode);
        slide(a, "13800000407");
        // Waits until no HTTP call is running, so the first slider's reply cannot arrive after the
        // phone is changed.
        Stub.until(() -> MyApplication.getInstance().getMyOkHttp().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        Stub.later();
        type(a, R.id.inputPhone, "13800000408");
        ShadowToast.reset();
        getCode.performClick();
        // A slider done for one phone does not cover another, so getCode asks for a new slider
        // instead of sending.
        assertEquals("请先进行滑块验证", ShadowToast.getTextOfLatestToast());

        slideAndGetCode(a, "13800000408", "2");
        // Advancing the main looper by 60 seconds runs out the countdown, so the button is back to
        // its idle label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("获取验证码", getCode.getText().toString());
        // Removing the sent code lets the last assertion tell whether a second code was sent.
        store.smsCodes.remove("13800000408#2");
        ShadowToast.reset();
        getCode.performClick();
        // Even for the same phone, the slider result already used for one code is refused for the
        // next.
        assertEquals("请先进行滑块验证", ShadowToast.getTextOfLatestToast());
        assertFalse(store.smsCodes.containsKey("13800000408#2"));
    }

    @Test
    public void resetPasswordReplacesTheOldOne() throws Exception {
        Stub.login("13800000406");
        LookBackPwdActivity a = Robolectric.buildActivity(LookBackPwdActivity.class).setup().get();
        String code = slideAndGetCode(a, "13800000406", "2");
        type(a, R.id.inputMsgCode, code);
        type(a, R.id.inputsetPwd, "newpass1");
        a.findViewById(R.id.sure).performClick();
        Stub.until(a::isFinishing);
        // After the reset the old password must fail and the new one must succeed.
        assertFalse(login("13800000406", "123456"));
        assertTrue(login("13800000406", "newpass1"));
    }
}
