/*
 * Submits the two password forms against the server and checks both the toast and the stored user:
 * submit() builds a screen, fills the fields listed in ids with values in the same order and taps
 * sure, then waits for a toast. A failed attempt leaves the screen open and the stored password
 * unchanged; an accepted one finishes the screen. The starting login password 123456 is the one
 * Stub.login leaves on the user.
 */
package com.cydevia.cn.app.basic_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.basic_info.ui.EditDealPwdActivity;
import com.cydevia.cn.app.basic_info.ui.EditLoginPwdActivity;
import com.cydevia.cn.app.login.AccountTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

/** Changing the login password and setting the pay password, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {

    /** Fills the fields in order, taps sure and waits for the server's answer (a toast). */
    private static <T extends Activity> T submit(Class<T> screen, int[] ids, String... values) {
        T a = Robolectric.buildActivity(screen).setup().get();
        for (int i = 0; i < ids.length; i++) {
            ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
        // Clears the previous toast so the wait below ends on this submit's answer, not on one
        // left by an earlier call.
        ShadowToast.reset();
        a.findViewById(R.id.sure).performClick();
        Stub.until(() -> ShadowToast.getTextOfLatestToast() != null);
        return a;
    }

    /**
     * Old, new and repeated new login password, the order the values are passed in.
     */
    private static final int[] LOGIN = {R.id.inputOldPwd, R.id.inputNewPwd, R.id.inputSurePwd};
    /**
     * Login password first, then the pay password twice.
     */
    private static final int[] PAY = {R.id.inputLoginPwd, R.id.edPassword, R.id.edPasswordAgain};

    @Test
    public void changeLoginPassword() {
        Store.User u = Stub.login("13800000611");
        Activity a = submit(EditLoginPwdActivity.class, LOGIN, "badold", "newpass1", "newpass1");
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        assertEquals("123456", u.password);

        // submit() has already seen the toast; the screen finishing is what marks the change as
        // accepted.
        Stub.until(submit(EditLoginPwdActivity.class, LOGIN, "123456", "newpass1", "newpass1")::isFinishing);
        // Logs in afresh with each password to show that only the new one works.
        assertFalse(AccountTest.login("13800000611", "123456"));
        assertTrue(AccountTest.login("13800000611", "newpass1"));
    }

    @Test
    public void setThenChangePayPassword() {
        Store.User u = Stub.login("13800000612");
        Activity a = submit(EditDealPwdActivity.class, PAY, "123456", "112233", "112233");
        Stub.until(a::isFinishing);
        assertEquals("112233", u.payPwd);

        a = submit(EditDealPwdActivity.class, PAY, "wrong12", "445566", "445566");
        assertEquals("登录密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        Stub.until(submit(EditDealPwdActivity.class, PAY, "123456", "445566", "445566")::isFinishing);
        assertEquals("445566", u.payPwd);
    }
}
