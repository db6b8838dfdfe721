/*
 * Exercises the home tab of MainActivity against StubServer: the goods grid, the notice strip, the
 * video task counter, daily sign-in, and which taps send a logged-out user to LoginActivity. home
 * builds MainActivity and waits until the grid holds 12 goods and the notice time is filled, so
 * most tests begin from a loaded screen. The activity comes back through a one-element array
 * because the method's return value is the list. text and next return an empty string or null when
 * there is nothing to read. The test that swaps a route restores the saved handler in finally.
 */
package com.cydevia.cn.app.home_module;

import static com.cydevia.cn.app.Stub.later;
import static com.cydevia.cn.app.Stub.lay;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cydevia.cn.app.MainActivity;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.good_module.ui.GoodPhotoDetailActivity;
import com.cydevia.cn.app.home_module.ui.MsgCentryActivity;
import com.cydevia.cn.app.home_module.ui.OnlineActivity;
import com.cydevia.cn.app.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;

import stub.server.Store;
import stub.server.StubServer;

/** The home tab in MainActivity against the stand-in: goods, notice, video task, sign, login gate. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** MainActivity on its home tab, once the goods grid shows; the grid is laid out 320x470 px. */
    private static RecyclerView home(MainActivity[] out) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        out[0] = main;
        RecyclerView rv = main.findViewById(R.id.xrecyclerview);
        // lay runs inside the condition, so each check measures the grid again and the count
        // reflects bound rows; 12 is one first page of goods.
        Stub.until(() -> lay(rv, 320, 470).getAdapter().getItemCount() == 12 && !text(main, R.id.notice_time).isEmpty());
        return rv;
    }

    /**
     * An absent view gives an empty string, so waiting conditions built on it return false instead
     * of throwing.
     */
    private static String text(Activity a, int id) {
        TextView v = a.findViewById(id);
        return v == null ? "" : v.getText().toString();
    }

    /**
     * Takes the next started Intent off the queue and returns its target class, or null when
     * nothing was started since the last call.
     */
    private static Class<?> next(Activity a) {
        Intent i = Stub.next();
        return i == null ? null : shadowOf(i).getIntentClass();
    }

    @Test
    public void showsGoodsNoticeAndVideoCountThenPagesAndRefreshes() throws Exception {
        Stub.login("13800000151");
        MainActivity[] m = new MainActivity[1];
        RecyclerView rv = home(m);
        assertEquals("GT商城新品上架，欢迎兑换", text(m[0], R.id.notice_content));
        assertEquals("2024-05-20", text(m[0], R.id.notice_time));
        // The video count is waited on rather than asserted because it is filled by its own
        // request after the grid.
        Stub.until(() -> text(m[0], R.id.video_num).equals("0"));
        // The view holder for position 2 exists only because home laid the grid out.
        assertEquals("保温杯", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTitle)).getText().toString());

        // A failed page 2, lost or refused, ends load-more and is asked for again by the next scroll.
        Stub.failPageTwoTwice(rv, "/api/anon/basic/getGoodsList", 320, 470);
        Stub.scrollToEnd(rv, 320, 470);
        // 14 means the retried second page added 2 goods to the first 12.
        Stub.until(() -> lay(rv, 320, 470).getAdapter().getItemCount() == 14);

        SwipeRefreshLayout srl = m[0].findViewById(R.id.smartrefreshlayout);
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling its
        // onRefresh runs the app's refresh without a swipe gesture.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(srl)).onRefresh();
        // Returning to 12 shows that refresh replaced the paged list with the first page instead
        // of appending to it.
        Stub.until(() -> rv.getAdapter().getItemCount() == 12);
    }

    @Test
    public void noNoticeLeavesTheStripEmptyAndTheGoodsShow() {
        StubServer s = Stub.server();
        // Keeps the current notice handler so it can be put back; the route below answers with an
        // empty list.
        StubServer.Handler notices = s.handler("/api/anon/basic/getNoticeList");
        s.route("/api/anon/basic/getNoticeList", req -> StubServer.ok(new ArrayList<>()));
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            RecyclerView rv = main.findViewById(R.id.xrecyclerview);
            // With no notice there is no notice text to wait on, so the test waits for the grid
            // and for every call to finish; later() then lets delayed work run.
            Stub.until(() -> lay(rv, 320, 470).getAdapter().getItemCount() == 12
                    && MyApplication.getInstance().getMyOkHttp().getOkHttpClient().dispatcher().runningCallsCount() == 0);
            later();
            assertEquals("", text(main, R.id.notice_content));
            assertEquals("保温杯", ((TextView) rv.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tvTitle)).getText().toString());
        } finally {
            // Restoring in finally keeps the empty notice route out of other tests even when an
            // assertion fails.
            s.route("/api/anon/basic/getNoticeList", notices);
        }
    }

    @Test
    public void videoAdCloseReportsTheTaskAndTheCountGoesUp() {
        Stub.login("13800000152");
        MainActivity[] m = new MainActivity[1];
        home(m);
        Stub.until(() -> text(m[0], R.id.video_num).equals("0"));
        // Each tap should raise the count by one, so the second tap proves that a repeated report
        // is also counted.
        m[0].findViewById(R.id.reVideo).performClick();
        Stub.until(() -> text(m[0], R.id.video_num).equals("1"));
        m[0].findViewById(R.id.reVideo).performClick();
        Stub.until(() -> text(m[0], R.id.video_num).equals("2"));
    }

    @Test
    public void signShowsTheNoticeOnceADay() {
        Store.User u = Stub.login("13800000153");
        MainActivity[] m = new MainActivity[1];
        home(m);
        // The first sign credits 1 GT to the server user and shows a dialog; the wait checks that
        // dialog's tvName text.
        m[0].findViewById(R.id.ivSign).performClick();
        Stub.until(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.findViewById(R.id.tvName) != null
                    && ((TextView) d.findViewById(R.id.tvName)).getText().toString().equals("签到成功，1GT已到账，明天再来哦");
        });
        assertEquals(1.0, u.sweets, 1e-9);
        // A second sign on the same day only shows a toast, and the balance stays 1.0.
        m[0].findViewById(R.id.ivSign).performClick();
        Stub.until(() -> "今日已签到，明天再来吧".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1.0, u.sweets, 1e-9);
    }

    @Test
    public void loggedOutVideoSignGoodsAndActivityGoodsOpenLoginWhileNoticesOpen() {
        // No Stub.login here, so every tap below runs logged out.
        MainActivity[] m = new MainActivity[1];
        RecyclerView rv = home(m);
        m[0].findViewById(R.id.reVideo).performClick();
        assertEquals(LoginActivity.class, next(m[0]));
        m[0].findViewById(R.id.ivSign).performClick();
        assertEquals(LoginActivity.class, next(m[0]));
        // later() moves past the tap debounce so the next click is handled.
        later();
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(LoginActivity.class, next(m[0]));
        later();
        // The message centre is the one entry here that opens without a login.
        m[0].findViewById(R.id.remsg).performClick();
        assertEquals(MsgCentryActivity.class, next(m[0]));
        m[0].findViewById(R.id.ivOnline).performClick();
        assertEquals(LoginActivity.class, next(m[0]));
    }

    @Test
    public void goodsTileAndActivityGoodsOpen() {
        Stub.login("13800000154");
        MainActivity[] m = new MainActivity[1];
        RecyclerView rv = home(m);
        m[0].findViewById(R.id.ivOnline).performClick();
        assertEquals(OnlineActivity.class, next(m[0]));
        later();
        // Position 3 holds good gt2, so the detail Intent must carry productId gt2.
        rv.findViewHolderForAdapterPosition(3).itemView.performClick();
        // getNextStartedActivity takes the Intent straight from the application shadow instead of
        // through Stub.next.
        Intent i = shadowOf(m[0].getApplication()).getNextStartedActivity();
        assertEquals(GoodPhotoDetailActivity.class, shadowOf(i).getIntentClass());
        assertEquals("gt2", i.getStringExtra("productId"));
    }

    @Test
    public void messageCentreListsTheServersNotices() {
        // No login is done first, so the notice list loads without a session.
        MsgCentryActivity a = Robolectric.buildActivity(MsgCentryActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        Stub.until(() -> rv.getAdapter() != null);
        lay(rv, 320, 470);
        assertEquals(3, rv.getAdapter().getItemCount());
        // Each title is prefixed with its 1-based index and a full-width comma, so row 0 reads 1
        // and row 2 reads 3.
        assertEquals("1，GT商城新品上架，欢迎兑换", ((TextView) rv.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals("3，平台服务协议更新", ((TextView) rv.getChildAt(2).findViewById(R.id.title)).getText().toString());
    }
}
