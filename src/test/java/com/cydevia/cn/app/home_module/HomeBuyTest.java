/*
 * Drives two purchase paths from the home tab through real activities under Robolectric. Stub
 * supplies the login, the addresses and the server Store, whose user and order records the tests
 * read back. The GT test opens a product detail and follows its buy button into SureOrderActivity.
 * It then calls payWith twice, first before the user has a pay password and then after one is set,
 * and checks that only the second call moves the balance. The activity-good test taps buy on
 * OnlineActivity before and after an address exists, then builds the Alipay page from the Intent
 * that was started. settle runs before taps so that network answers and the tap debounce are out
 * of the way.
 */
package com.cydevia.cn.app.home_module;

import static com.cydevia.cn.app.Stub.addAddress;
import static com.cydevia.cn.app.Stub.later;
import static com.cydevia.cn.app.Stub.lay;
import static com.cydevia.cn.app.Stub.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.app_manage.MyApplication;
import com.cydevia.cn.app.basic_info.ui.AddressListActivity;
import com.cydevia.cn.app.basic_info.ui.EditDealPwdActivity;
import com.cydevia.cn.app.good_module.ui.GoodOrderListActivity;
import com.cydevia.cn.app.good_module.ui.GoodPhotoDetailActivity;
import com.cydevia.cn.app.good_module.ui.SureOrderActivity;
import com.cydevia.cn.app.home_module.ui.AlipayH5Activity;
import com.cydevia.cn.app.home_module.ui.OnlineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stub.server.Store;

/** Buying from the home tab: a GT good with the pay password, an activity good with Alipay. */
@RunWith(RobolectricTestRunner.class)
public class HomeBuyTest {

    /** Lets every call in flight answer, and the debounce of taps pass. */
    private static void settle() {
        // The condition counts running calls on the app's own OkHttpClient dispatcher, so it
        // covers every request the app has in flight and not one endpoint only.
        Stub.until(() -> MyApplication.getInstance().getMyOkHttp().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        later();
    }

    /** Confirms the GT order with a password; gives the screen started after the answer. */
    private static Intent payWith(Intent order, String pwd) {
        // setup() takes the activity through create, start and resume, so its order request begins
        // before settle waits for it.
        SureOrderActivity sure = Robolectric.buildActivity(SureOrderActivity.class, order).setup().get();
        settle();
        sure.findViewById(R.id.commitOrder).performClick();
        // Idling the main looper runs the posted work that shows the password dialog, so
        // getLatestDialog below can find it.
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the most recent dialog, so the commit tap must be what opened the password dialog
        // last.
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.edPassword)).setText(pwd);
        d.findViewById(R.id.sure).performClick();
        // The confirm tap waits on a network answer before it starts a screen. The test therefore
        // waits until some Intent is queued; peek leaves that Intent for next() to take.
        Stub.until(() -> shadowOf(sure.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    @Test
    public void gtGoodDetailThenBuyWithThePayPasswordDeductsGt() throws Exception {
        Store.User u = Stub.login("13800000161");
        // 100 GT covers the 20 GT price plus the fee, and an unchanged 100 later shows that a
        // refused attempt charged nothing.
        u.sweets = 100;
        addAddress("张三", true);
        GoodPhotoDetailActivity detail = Robolectric.buildActivity(GoodPhotoDetailActivity.class,
                new Intent().putExtra("productId", "gt2")).setup().get();
        RecyclerView pictures = detail.findViewById(R.id.recyclerview);
        // The picture adapter is set only after the detail request answers, so its presence shows
        // the title and price are filled too.
        Stub.until(() -> pictures.getAdapter() != null);
        assertEquals("蓝牙耳机", ((TextView) detail.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("20GT", ((TextView) detail.findViewById(R.id.tvGt)).getText().toString());
        assertEquals(3, pictures.getAdapter().getItemCount());
        // later() moves past the tap debounce so the buy click is handled.
        later();
        detail.findViewById(R.id.buyButton).performClick();
        Intent order = next();
        assertEquals(SureOrderActivity.class, shadowOf(order).getIntentClass());
        assertEquals("gt", order.getStringExtra("good_type"));

        // no pay password yet: the server answers 777 and the screen to set one opens
        assertEquals(EditDealPwdActivity.class, shadowOf(payWith(order, "123456")).getIntentClass());
        // The balance is still 100 after the 777 answer, so the first attempt deducted nothing.
        assertEquals(100, u.sweets, 1e-9);

        // Writing payPwd on the server's user record makes the same password valid for the second
        // attempt.
        u.payPwd = "123456";
        List<String> queries = new CopyOnWriteArrayList<>();
        // Collects the query strings of purchaseGoods requests while the block is open; closing
        // the recorder ends the collection.
        try (AutoCloseable recording = Stub.recordQueries("/api/shop/purchaseGoods", queries)) {
            assertEquals(GoodOrderListActivity.class, shadowOf(payWith(order, "123456")).getIntentClass());
        }
        // Fails if no purchase request was recorded, or if the first recorded query string carries
        // the password.
        assertFalse(queries.isEmpty() || queries.get(0).contains("paypwd")); // the pay password goes in the body
        assertEquals(79, u.sweets, 1e-9); // 20 GT and a fee of 1
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activityGoodNeedsAnAddressThenOpensAnUnpaidAlipayPage() {
        Stub.login("13800000162");
        // The controller is kept so the activity can later be paused and resumed after the address
        // is added.
        ActivityController<OnlineActivity> c = Robolectric.buildActivity(OnlineActivity.class).setup();
        OnlineActivity online = c.get();
        RecyclerView rv = online.findViewById(R.id.recyclerview);
        Stub.until(() -> rv.getAdapter() != null);
        settle();
        // lay gives the list a 320x470 px size so rows are bound and getChildAt returns views.
        lay(rv, 320, 470);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals("活动礼盒", ((TextView) rv.getChildAt(0).findViewById(R.id.tvTitle)).getText().toString());

        // The user has no address yet, so buy shows a toast and opens AddressListActivity instead
        // of creating an order.
        rv.getChildAt(0).findViewById(R.id.tvBuy).performClick();
        assertEquals("请先添加收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(AddressListActivity.class, shadowOf(next()).getIntentClass());

        addAddress("张三", true);
        // Cycling pause and resume lets the activity run its resume work with the new address
        // present; settle then waits for any calls it starts.
        c.pause().resume();
        settle();
        rv.getChildAt(0).findViewById(R.id.tvBuy).performClick();
        Stub.until(() -> shadowOf(online.getApplication()).peekNextStartedActivity() != null);
        Intent pay = next();
        assertEquals(AlipayH5Activity.class, shadowOf(pay).getIntentClass());
        assertEquals("4", pay.getStringExtra("pay_type"));
        // Finds the order in the server Store by the orderId extra, so the price check reads what
        // the server recorded.
        Store.Order o = Stub.server().store.orders.get(pay.getStringExtra("orderId"));
        assertEquals(99, o.price, 1e-9);

        AlipayH5Activity h5 = Robolectric.buildActivity(AlipayH5Activity.class, pay).setup().get();
        String url = shadowOf((WebView) h5.findViewById(R.id.webview)).getLastLoadedUrl();
        // The URL must target alipayCreateWapForm and carry this orderId followed by an ampersand.
        // The ampersand stops a longer id that merely starts with this one from matching.
        assertTrue(url, url.contains("/api/pay/alipayCreateWapForm?") && url.contains("orderId=" + o.orderId + "&"));
        // Only the form page was loaded and nothing completed payment, so the order stays unpaid.
        assertFalse(o.paid);
    }
}
