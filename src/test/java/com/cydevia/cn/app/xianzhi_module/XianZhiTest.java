/*
 * Robolectric tests that drive the second-hand market screens (the main screen's tab, a category's
 * list, search, coupons) against the in-process stub server, and check what they show against its
 * Store. tab() is the shared entry: it grants location, builds MainActivity, switches to the tab
 * and waits until the product list and the category grid are loaded. Expected values are computed
 * from the Store under its lock, mostly through onSale(). Products that a test adds are hidden
 * again by setting their status to "0", because the Store outlives each test and onSale() keeps
 * only status "1".
 */
package com.cydevia.cn.app.xianzhi_module;

import static com.cydevia.cn.app.Stub.rows;
import static com.cydevia.cn.app.Stub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cydevia.cn.app.MainActivity;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.good_module.ui.GoodDetailActivity;
import com.cydevia.cn.app.login.LoginActivity;
import com.cydevia.cn.app.util.PreferUtils;
import com.cydevia.cn.app.xianzhi_module.ui.XianZhiClassifyActivity;
import com.cydevia.cn.app.xianzhi_module.ui.XianZhiCouponListActivity;
import com.cydevia.cn.app.xianzhi_module.ui.XianZhiSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.Store;

/** The second-hand tab: products, categories, location, search, a category's list, coupons. */
@RunWith(RobolectricTestRunner.class)
public class XianZhiTest {
    /**
     * The stub server's store, shared by every test in the JVM; the scans and changes below hold
     * its monitor.
     */
    private static final Store ST = Stub.server().store;

    /** Lets the tap debounce (ClickUtil) and posted delays pass. */
    private static void later() {
        // Advances the main looper's clock by two seconds, which also runs every task posted with
        // a delay up to that long.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * Returns the first row whose view with this id shows exactly this text, and fails with the
     * text when no row matches.
     */
    private static View row(RecyclerView rv, int id, String text) {
        for (View v : rows(rv, 320, 6000, id)) {
            if (text(v, id).equals(text)) {
                return v;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * A finger's drag down a refresh layout from its top, which must start its spinner; the spinner's
     * animation ends only when drawn (Robolectric draws no window), so its end is handed on here.
     */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // All four events share one down and event time; the finger stays at x 100 and moves from
        // y 10 to y 400, a drag far longer than the spinner needs to start.
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 60}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            MotionEvent m = MotionEvent.obtain(t, t, e[0], 100, e[1], 0);
            layout.dispatchTouchEvent(m);
            m.recycle();
        }
        // If the drag did not start the spinner, the test stops here, before any listener is
        // called by hand.
        assertTrue(layout.isRefreshing());
        // The listener is read from the private field mListener, so a rename of that field in the
        // library makes getDeclaredField throw.
        Field f = SwipeRefreshLayout.class.getDeclaredField("mListener");
        f.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) f.get(layout)).onRefresh();
    }

    /**
     * Gives -1 while there is no adapter, so a wait for a size keeps polling instead of failing on
     * null. For example, 12 items with two head rows count as 10 products.
     */
    private static int count(RecyclerView rv, int heads) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount() - heads;
    }

    /** On-sale products newest first, as the market lists them. */
    private static List<Store.Product> onSale(String type) {
        List<Store.Product> all = new ArrayList<>();
        synchronized (ST) {
            for (Store.Product p : ST.products.values()) {
                // A null type keeps every category, and only status "1" counts as on sale.
                if ("1".equals(p.status) && (type == null || type.equals(p.typeCode))) {
                    all.add(p);
                }
            }
        }
        // Descending createTime, so times 5, 9, 7 come out as 9, 7, 5.
        all.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        return all;
    }

    /**
     * The main screen switched to the second-hand tab, its first page and categories shown, on a
     * phone that allows location (an unanswered request would cancel the tab's own one).
     */
    public static XianZhiFragment tab() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets MainActivity's delayed work and the tap debounce pass before the tab is switched.
        later();
        ((RadioGroup) a.findViewById(R.id.radiogroup)).check(R.id.radioButtonXianzhi);
        // Runs the fragment transaction that the tab switch posts.
        shadowOf(Looper.getMainLooper()).idle();
        // Keeps the last XianZhiFragment found; with none, f stays null and the next line fails.
        XianZhiFragment f = null;
        for (Fragment x : a.getSupportFragmentManager().getFragments()) {
            if (x instanceof XianZhiFragment) {
                f = (XianZhiFragment) x;
            }
        }
        RecyclerView list = f.getView().findViewById(R.id.xrecyclerview);
        // Ten products after the two head rows (refresh row and category header), and ten
        // categories in the grid.
        Stub.until(() -> count(list, 2) == 10 && count(types(list), 0) == 10);
        return f;
    }

    /** The category grid in the header of the product list. */
    private static RecyclerView types(RecyclerView list) {
        // The first row that holds a view with this id is the header; the grid is looked up inside
        // it.
        return rows(list, 320, 6000, R.id.recyclerview).get(0).findViewById(R.id.recyclerview);
    }

    @Test
    public void tabShowsCategoriesAndPagesAndRefreshes() throws Exception {
        XianZhiFragment f = tab();
        RecyclerView list = f.getView().findViewById(R.id.xrecyclerview);
        List<Store.Product> all = onSale(null);
        assertEquals(all.get(0).title, text(rows(list, 320, 6000, R.id.tvTitle).get(0), R.id.tvTitle));
        assertEquals("手机", text(rows(types(list), 320, 400, R.id.name).get(0), R.id.name));

        // Two pages of ten when enough products are on sale, for example 14 on sale gives 14 and
        // 30 gives 20.
        secondPage(list, 2, Math.min(20, all.size()));

        // Status and createTime keep the Product defaults; the wait below needs the server to list
        // this product first.
        Store.Product p = new Store.Product();
        synchronized (ST) {
            p.productId = ST.nextId();
            p.sellerId = all.get(0).sellerId;
            p.title = "刚上架的台灯";
            p.description = "护眼";
            p.typeCode = "8";
            ST.products.put(p.productId, p);
        }
        // At the top the list can't scroll up, so the drag reaches the refresh layout instead of
        // scrolling the list.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        pull(f.getView().findViewById(R.id.swiperefreshlayout));
        later();
        // The refresh must replace the twenty rows with a single page of ten, headed by the new
        // product.
        Stub.until(() -> count(list, 2) == 10 && text(rows(list, 320, 6000, R.id.tvTitle).get(0), R.id.tvTitle).equals(p.title));
        synchronized (ST) {
            // Hides the lamp so later tests' onSale() lists match what the server returns.
            p.status = "0";
        }
    }

    /**
     * A failed page 2 of a list (heads rows before its products), lost or refused, ends load-more
     * and is asked for again by the next scroll, after which the list holds shown products.
     */
    private static void secondPage(RecyclerView rv, int heads, int shown) throws Exception {
        // Set up before the scroll, so the first load-more request is the one that meets the
        // failure.
        Stub.failPageTwoTwice(rv, "/api/anon/basic/homeList", 320, 500);
        Stub.scrollToEnd(rv, 320, 500);
        // Only the retry after the failure can bring the count to shown, so this wait proves the
        // list asked again.
        Stub.until(() -> count(rv, heads) == shown);
    }

    /** A category and a search with 11 products each get their page 2 after it failed. */
    @Test
    public void categoryAndSearchAskAgainForAFailedPage() throws Exception {
        List<Store.Product> made = new ArrayList<>();
        String seller = onSale(null).get(0).sellerId;
        synchronized (ST) {
            // Eleven products make a first page of ten and a second page of one.
            for (int k = 0; k < 11; k++) {
                Store.Product p = new Store.Product();
                p.productId = ST.nextId();
                p.sellerId = seller;
                p.title = "翻页台灯" + k;
                p.typeCode = "9";
                ST.products.put(p.productId, p);
                made.add(p);
            }
        }
        try {
            Intent i = new Intent(RuntimeEnvironment.getApplication(), XianZhiClassifyActivity.class).putExtra("title", "美妆").putExtra("code", "9");
            XianZhiClassifyActivity c = Robolectric.buildActivity(XianZhiClassifyActivity.class, i).setup().get();
            RecyclerView rv = c.findViewById(R.id.xrecyclerview);
            Stub.until(() -> count(rv, 2) == 10);
            // onSale("9") may include type 9 products already in the store, so the expected size
            // is read from the store, not fixed at 11.
            secondPage(rv, 2, onSale("9").size());

            XianZhiSearchActivity a = Robolectric.buildActivity(XianZhiSearchActivity.class).setup().get();
            RecyclerView found = a.findViewById(R.id.xrecyclerview);
            EditText ed = a.findViewById(R.id.edname);
            ed.setText("翻页台灯");
            ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            // The search list has one head row, unlike the two of the tab and category lists.
            Stub.until(() -> count(found, 1) == 10);
            secondPage(found, 1, 11);
        } finally {
            // In finally, so the eleven are hidden even when an assertion fails and other tests'
            // counts stay right.
            synchronized (ST) {
                for (Store.Product p : made) {
                    p.status = "0";
                }
            }
        }
    }

    @Test
    public void locationShowsCityAndIsSaved() {
        // The stub LocationClient reports a fix only when the province property is set.
        System.setProperty("stub.location.province", "安徽省");
        System.setProperty("stub.location.city", "合肥市");
        System.setProperty("stub.location.cityCode", "127");
        System.setProperty("stub.location.latitude", "31.82");
        System.setProperty("stub.location.longitude", "117.22");
        try {
            XianZhiFragment f = tab();
            // The label shows the city without its last character, 合肥市 becoming 合肥, while the
            // saved cityName keeps the full 合肥市.
            Stub.until(() -> text(f.getView(), R.id.xz_location_name).equals("合肥"));
            Context c = RuntimeEnvironment.getApplication();
            assertEquals("合肥市", PreferUtils.getString(c, "cityName"));
            assertEquals("127", PreferUtils.getString(c, "cityCode"));
            assertEquals("31.82", PreferUtils.getString(c, "latitude"));
            assertEquals("117.22", PreferUtils.getString(c, "longitude"));
        } finally {
            // Cleared so that later tests' tab() calls get no fix.
            for (String k : new String[]{"province", "city", "cityCode", "latitude", "longitude"}) {
                System.clearProperty("stub.location." + k);
            }
        }
    }

    @Test
    public void categoryOpensItsOwnProducts() {
        XianZhiFragment f = tab();
        RecyclerView list = f.getView().findViewById(R.id.xrecyclerview);
        // Lets the tap debounce pass, so the click below is not dropped.
        later();
        row(types(list), R.id.name, "数码").performClick();
        Intent i = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(XianZhiClassifyActivity.class.getName(), i.getComponent().getClassName());
        XianZhiClassifyActivity a = Robolectric.buildActivity(XianZhiClassifyActivity.class, i).setup().get();
        RecyclerView rv = a.findViewById(R.id.xrecyclerview);
        // The 数码 category is expected to open the products of type code "2".
        List<Store.Product> mine = onSale("2");
        // Waits for the whole category to arrive; the loop below checks membership only, not
        // order.
        Stub.until(() -> count(rv, 2) == mine.size());
        assertEquals("数码", text(a, R.id.tv_title));
        List<String> titles = new ArrayList<>();
        for (Store.Product p : mine) {
            titles.add(p.title);
        }
        for (View v : rows(rv, 320, 6000, R.id.tvTitle)) {
            assertTrue(titles.contains(text(v, R.id.tvTitle)));
        }
    }

    @Test
    public void searchFindsProductsOrSellers() throws Exception {
        XianZhiSearchActivity a = Robolectric.buildActivity(XianZhiSearchActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.xrecyclerview);
        EditText ed = a.findViewById(R.id.edname);
        // A pull before any keyword is typed; the list must still be empty after 1.5 seconds of
        // wall-clock time.
        pull(a.findViewById(R.id.smartrefreshlayout));
        long end = System.currentTimeMillis() + 1500;
        Stub.until(() -> System.currentTimeMillis() > end);
        assertEquals(0, count(rv, 1));
        // An empty keyword only shows a toast.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        ed.setText("手机");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Stub.until(() -> count(rv, 1) > 0);
        for (View v : rows(rv, 320, 6000, R.id.tvTitle)) {
            assertTrue(text(v, R.id.tvTitle).contains("手机"));
        }

        // Opens the mode popup; its lltwo item switches the search to sellers, and the label then
        // reads 用户.
        a.findViewById(R.id.llupdown).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lltwo).performClick();
        assertEquals("用户", text(a, R.id.tvName));
        ed.setText("旧物");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The product results may stay on screen until the seller answer arrives, so the wait also
        // checks the first row's name.
        Stub.until(() -> count(rv, 1) > 0 && text(rows(rv, 320, 6000, R.id.tvName).get(0), R.id.tvName).equals("旧物铺子"));
        for (View v : rows(rv, 320, 6000, R.id.tvName)) {
            assertEquals("旧物铺子", text(v, R.id.tvName));
        }

        ed.setText("没有这样的东西");
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // No match empties the list and shows the toast checked below.
        Stub.until(() -> count(rv, 1) == 0);
        assertEquals("暂未搜索到数据，换一个词试试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void couponsShowPerTabAndExchangeSpendsGt() {
        Store.User u = Stub.login("13800000801");
        synchronized (ST) {
            // With 150 sweets the first exchange of 初级卷 succeeds and the second is refused, and 50
            // are left afterwards. That fits a price of 100: 150 - 100 = 50, and 50 is less than
            // 100.
            u.sweets = 150;
        }
        XianZhiCouponListActivity a = Robolectric.buildActivity(XianZhiCouponListActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        RecyclerView toExchange = page(pager, 0);
        Stub.until(() -> count(toExchange, 0) == 7);
        for (int k = 0; k < 2; k++) {
            // The debounce must pass before each tap on the exchange button.
            later();
            row(toExchange, R.id.tvOne, "初级卷").findViewById(R.id.duihuanButtton).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            sure(a).performClick();
            Stub.until(() -> ShadowToast.shownToastCount() > 0);
            String msg = ShadowToast.getTextOfLatestToast();
            assertEquals(k == 0 ? "兑换成功" : "余额不足", msg);
            // Resets the toast count, so the next round waits for its own toast.
            ShadowToast.reset();
        }
        assertEquals(50, u.sweets, 0.001);

        pager.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView running = page(pager, 1);
        // The one exchanged coupon is listed as running, with its exchange button gone.
        Stub.until(() -> count(running, 0) == 1);
        View card = rows(running, 320, 2000, R.id.tvOne).get(0);
        assertEquals("初级卷", text(card, R.id.tvOne));
        assertEquals(View.GONE, card.findViewById(R.id.duihuanButtton).getVisibility());
        pager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView ended = page(pager, 2);
        Stub.until(() -> count(ended, 0) == 0);
    }

    private static RecyclerView page(ViewPager pager, int i) {
        // Depends on the adapter's getItem handing back the fragment already shown, since a new
        // fragment would have no view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.recyclerview);
    }

    /**
     * Finds the confirm button of the first BaseNiceDialog that the fragment manager holds.
     */
    private static View sure(FragmentActivity a) {
        for (Fragment x : a.getSupportFragmentManager().getFragments()) {
            if (x instanceof BaseNiceDialog) {
                return x.getView().findViewById(R.id.sure);
            }
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void productOpensDetailOnlyWhenLoggedIn() {
        XianZhiFragment f = tab();
        RecyclerView list = f.getView().findViewById(R.id.xrecyclerview);
        later();
        // Not logged in, so a tap on a product opens LoginActivity instead of the detail.
        rows(list, 320, 6000, R.id.tvTitle).get(0).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(f.getActivity()).getNextStartedActivity().getComponent().getClassName());

        Stub.login("13800000802");
        later();
        rows(list, 320, 6000, R.id.tvTitle).get(1).performClick();
        Intent i = shadowOf(f.getActivity()).getNextStartedActivity();
        assertEquals(GoodDetailActivity.class.getName(), i.getComponent().getClassName());
        // The second row maps to the second newest on-sale product, and its id is passed as the
        // productId extra.
        assertEquals(onSale(null).get(1).productId, i.getStringExtra("productId"));
        assertFalse(f.getActivity().isFinishing());
    }
}
