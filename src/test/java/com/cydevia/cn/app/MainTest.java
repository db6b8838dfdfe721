/*
 * Drives MainActivity under Robolectric against the StubServer. Each test launches through the
 * manifest's launcher intent, then taps views, reads the intents the activity starts and the
 * toasts it shows, and checks tabs, fragments and saved login state. Answers arrive on other
 * threads, so waits go through Stub.until, which runs the main looper until a condition holds.
 * Started intents pile up in a queue, so tests drain it before an action whose intent they want to
 * read.
 */
package com.cydevia.cn.app;

import static com.cydevia.cn.app.Stub.app;
import static com.cydevia.cn.app.Stub.click;
import static com.cydevia.cn.app.Stub.later;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cydevia.cn.app.basic_info.BasicPersonalInfoActivity;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.login.LoginActivity;
import com.cydevia.cn.app.sell_xianzhi.SellXianZhiActivity;
import com.cydevia.cn.app.util.PreferUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import per.goweii.anylayer.LayerActivity;
import stub.server.StubServer;
import stub.server.Store;

/** The start screen: launcher, tabs, publish button, version check, logout and back. */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    /** Starts the launcher activity the way the launcher does, through the manifest's intent filter. */
    static ActivityController<MainActivity> launch() {
        // The stub server is started before the activity exists, so the first requests made during
        // setup get answers.
        Stub.server();
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // Fails if the manifest's launcher entry points anywhere but MainActivity.
        assertEquals(MainActivity.class.getName(), launcher.getComponent().getClassName());
        // setup() runs the lifecycle through resume and makes the activity visible, so its views
        // can be tapped at once.
        return Robolectric.buildActivity(MainActivity.class, launcher).setup();
    }

    /** Taps a view a second after the last tap, as a person would (the tabs debounce quick taps). */
    static void tap(MainActivity a, int id) {
        // Without this, a second tap in the same test could fall inside the debounce window and be
        // dropped.
        later();
        click(a.findViewById(id));
    }

    static boolean shows(MainActivity a, String tag) {
        Fragment f = a.getSupportFragmentManager().findFragmentByTag(tag);
        // Shown means the fragment is added under that tag and not hidden; a switched-away tab
        // stays added but hidden.
        return f != null && !f.isHidden();
    }

    /** The next screen started (or, for a permission request, its action). */
    static String next() {
        Intent i = Stub.next();
        // A permission request starts an intent without a component, so its action is returned
        // instead of a class name.
        return i == null ? null : i.getComponent() == null ? i.getAction() : i.getComponent().getClassName();
    }

    @Test
    public void launchShowsHomeAndTabsSwitch() {
        MainActivity a = launch().get();
        assertTrue(((RadioButton) a.findViewById(R.id.radioButtonHome)).isChecked());
        // Fragment tags are tab indexes as text: "0" home, "2" life, "3" mine.
        assertTrue(shows(a, "0"));
        tap(a, R.id.radioButtonLife);
        assertTrue(shows(a, "2"));
        assertFalse(shows(a, "0"));
        // Drains what was started so far, so the next next() sees only what the Mine tap starts.
        while (next() != null) {
        }
        tap(a, R.id.radioButtonMine);
        // While logged out, the Mine tab opens LoginActivity instead of switching: the previous
        // tab stays checked and tag "3" is never created.
        assertEquals(LoginActivity.class.getName(), next());
        assertTrue(((RadioButton) a.findViewById(R.id.radioButtonLife)).isChecked());
        assertTrue(shows(a, "2"));
        assertTrue(a.getSupportFragmentManager().findFragmentByTag("3") == null);
    }

    @Test
    public void publishNeedsLoginThenVerification() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity a = launch().get();
        while (next() != null) {
        }
        tap(a, R.id.ivPublish);
        assertEquals(LoginActivity.class.getName(), next());
        // Writes the saved session directly; the running activity picks it up on the next tap
        // without a relaunch.
        Store.User u = Stub.login("13700001401");
        tap(a, R.id.ivPublish);
        // The verification check needs a server answer, so the toast is waited for rather than
        // read at once.
        Stub.until(() -> "请先实人认证".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Setting both auth flags on the stored user changes the server's next answer, so the
        // third tap gets through.
        u.auth.put("primary", "1");
        u.auth.put("merchant", "1");
        tap(a, R.id.ivPublish);
        Stub.until(() -> SellXianZhiActivity.class.getName().equals(next()));
    }

    @Test
    public void newerVersionShowsTheUpgradeDialog() {
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        launch();
        // A one-element array lets the lambda hand the intent it finds back out.
        Intent[] layer = new Intent[1];
        Stub.until(() -> {
            Intent i = Stub.next();
            // Other started intents are skipped; only a LayerActivity start ends the wait.
            if (i != null && i.getComponent() != null && LayerActivity.class.getName().equals(i.getComponent().getClassName())) {
                layer[0] = i;
            }
            return layer[0] != null;
        });
        // Robolectric only records started activities, so the captured intent is built into an
        // activity by hand.
        LayerActivity dialog = Robolectric.buildActivity(LayerActivity.class, layer[0]).setup().get();
        // The expected text is taken from the server's seed named main, so the test follows the
        // seed instead of a fixed version.
        String latest = StubServer.seed("main").getAsJsonObject().get("version").getAsString();
        assertEquals("发现新版本 V" + latest, ((TextView) dialog.findViewById(R.id.tvVersion)).getText().toString());
        assertEquals(StubServer.seed("main").getAsJsonObject().get("remark").getAsString(),
                ((TextView) dialog.findViewById(R.id.tvRemark)).getText().toString());
    }

    @Test
    public void logoutReturnsToTheFirstTabLoggedOut() {
        // Logging in before launch makes MainActivity start already logged in.
        Stub.login("13700001402");
        ActivityController<MainActivity> main = launch();
        MainActivity a = main.get();
        // Leaves the home tab first, so the test can see that logout brings it back.
        tap(a, R.id.radioButtonLife);
        // The personal info screen is built on its own, not reached by navigating from main.
        BasicPersonalInfoActivity info = Robolectric.buildActivity(BasicPersonalInfoActivity.class).setup().get();
        info.findViewById(R.id.loginOut).performClick();
        View[] sure = new View[1];
        // The confirm dialog is a BaseNiceDialog fragment whose view appears only after the looper
        // has run.
        Stub.until(() -> {
            for (Fragment f : info.getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseNiceDialog && f.getView() != null) {
                    sure[0] = f.getView().findViewById(R.id.sure);
                }
            }
            return sure[0] != null;
        });
        // Drains earlier intents so that Stub.next() right after the confirm returns the intent it
        // starts.
        while (next() != null) {
        }
        sure[0].performClick();
        Intent back = Stub.next();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Delivers the intent to the running MainActivity through onNewIntent instead of creating
        // a new one.
        main.newIntent(back);
        // Runs whatever onNewIntent posted before the checks read the state.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PreferUtils.getBoolean(app(), "LoginStatus"));
        assertTrue(((RadioButton) a.findViewById(R.id.radioButtonHome)).isChecked());
        assertTrue(shows(a, "0"));
        assertFalse(shows(a, "2"));
    }

    @Test
    public void secondHandTabGetsItsOwnPermissionResult() {
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity a = launch().get();
        // Location is denied only after launch, so the request comes from the second-hand tab
        // rather than from startup.
        shadowOf(app()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        tap(a, R.id.radioButtonXianzhi);
        ShadowActivity.PermissionsRequest request = shadowOf(a).getLastRequestedPermission();
        // The denied result goes to the activity; the toast shows that it reached the second-hand
        // tab's permission handling.
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("打开优品APP-位置信息权限"));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity a = launch().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the toast and keeps the activity; the second, straight after,
        // finishes it.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(a.isFinishing());
    }
}
