/*
 * Tests the seller's centre screen against the shared Store: the header totals, the five tabs,
 * published products, shipping, complaints, and what buyer actions change there. product and order
 * insert rows into the store inside synchronized(ST). centre opens the screen and waits until the
 * header has loaded. tab switches the ViewPager and waits for that tab's list to reach an exact
 * item count, and row finds a laid-out child by the text of its title view. Stub.lay gives the
 * lists a 1080 by 6000 size so that all rows are bound. Tests then click, wait with Stub.until,
 * and assert on both the views and the store objects that the screens change.
 */
package com.cydevia.cn.app.mine_module;

import static com.cydevia.cn.app.Stub.addAddress;
import static com.cydevia.cn.app.Stub.click;
import static com.cydevia.cn.app.Stub.dialog;
import static com.cydevia.cn.app.Stub.later;
import static com.cydevia.cn.app.Stub.lay;
import static com.cydevia.cn.app.Stub.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.good_module.ui.GoodDetailActivity;
import com.cydevia.cn.app.good_module.ui.GoodOrderListActivity;
import com.cydevia.cn.app.good_module.ui.SureOrderActivity;
import com.cydevia.cn.app.mine_module.ui.MyShopCentryActivity;
import com.cydevia.cn.app.sell_xianzhi.SellXianZhiActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.server.Store;

/** The merchant centre: header totals, published products, and the seller's orders (issue 12). */
@RunWith(RobolectricTestRunner.class)
public class MerchantTest {
    /**
     * The store is shared by every test, so each test uses its own phone numbers.
     */
    private static final Store ST = Stub.server().store;

    /**
     * Products cost 30 with a gtPrice of 50. Status "1" products are the ones the published tab
     * lists and status "0" ones are left out, as publishedProductsTakeDownEditAndRefresh shows
     * with two listed out of three.
     */
    private static Store.Product product(Store.User seller, String title, String status) {
        // Holding the store's monitor keeps nextId and the put together.
        synchronized (ST) {
            Store.Product p = new Store.Product();
            p.productId = ST.nextId();
            p.sellerId = seller.userId;
            p.title = title;
            p.price = 30;
            p.gtPrice = 50;
            p.status = status;
            ST.products.put(p.productId, p);
            return p;
        }
    }

    /** A paid order of seller's product as the buyer's order calls leave it. */
    private static Store.Order order(Store.User seller, Store.User buyer, String status, int payType) {
        // Each order gets a fresh status-"0" product titled 订单 followed by the order status, for
        // example 订单2, and row() later looks for that title. Because its status is "0", the
        // product stays off the published tab.
        Store.Product p = product(seller, "订单" + status, "0");
        synchronized (ST) {
            Store.Order o = new Store.Order();
            o.orderId = ST.nextId();
            o.buyerId = buyer.userId;
            o.sellerId = seller.userId;
            o.productId = p.productId;
            o.payType = payType;
            o.price = p.price;
            // Only pay type 1 carries a gt part, 52.5. The complaint test expects exactly this
            // amount back in the buyer's sweets after a cancel.
            o.gtPrice = payType == 1 ? 52.5 : 0;
            o.paid = true;
            o.tradeStatus = status;
            o.extra.put("productName", p.title);
            ST.orders.put(o.orderId, o);
            return o;
        }
    }

    private static MyShopCentryActivity centre() {
        MyShopCentryActivity a = Robolectric.buildActivity(MyShopCentryActivity.class).setup().get();
        // A non-empty nickname shows that the header's request has returned.
        Stub.until(() -> !text(a.getWindow().getDecorView(), R.id.tvNickName).isEmpty());
        return a;
    }

    /** Tab i's list once it holds n rows (plus the refresh row), laid out tall enough for all. */
    public static RecyclerView tab(MyShopCentryActivity a, int i, int n) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Until the pager shows this page, the tab's fragment has no view, which is why the wait
        // checks getView() first.
        pager.setCurrentItem(i);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
        // Laying out inside the wait binds every row before the count is read. The list adds one
        // refresh item, so n data rows means a count of n + 1.
        Stub.until(() -> f.getView() != null && lay(f.getView().findViewById(R.id.xrecyclerview), 1080, 6000).getAdapter() != null
                && ((RecyclerView) f.getView().findViewById(R.id.xrecyclerview)).getAdapter().getItemCount() == n + 1);
        return f.getView().findViewById(R.id.xrecyclerview);
    }

    public static View row(RecyclerView rv, String title) {
        // Lays out again so that rows added since the last pass are children; only attached
        // children are searched.
        lay(rv, 1080, 6000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View c = rv.getChildAt(i);
            if (c.findViewById(R.id.title) != null && text(c, R.id.title).equals(title)) {
                return c;
            }
        }
        throw new AssertionError("no row " + title);
    }

    /**
     * Depth-first search for the first TextView whose whole text equals s. It returns null if none
     * matches, and is used to find a tab by its title.
     */
    private static View withText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), s);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Text of the first item of the primary clip. It throws if nothing has been copied.
     */
    private static String clip() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        return cm.getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void headerShowsTheSellerAndTotalsAndTheTabsSwitch() {
        Store.User buyer = Stub.user("13800001201", "用户", null);
        Store.User me = Stub.login("13800001211");
        me.vip = true;
        // The status-1 order is still pending and shows its price of 30 as pending. The status-3
        // order counts as completed, and the header must show the four totals asserted below for
        // this pair.
        order(me, buyer, "1", 2);
        order(me, buyer, "3", 1);
        MyShopCentryActivity a = centre();
        View v = a.getWindow().getDecorView();
        assertEquals(me.nickName, text(v, R.id.tvNickName));
        assertEquals(View.VISIBLE, v.findViewById(R.id.viphua).getVisibility());
        assertEquals("30", text(v, R.id.daijiesuan));
        assertEquals("0", text(v, R.id.yizhuanqu));
        assertEquals("0", text(v, R.id.daijiesuangt));
        assertEquals("50", text(v, R.id.yijiesuangt));
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Tabs map to pager pages in reverse: clicking title i selects page 4 - i. So page 0 holds
        // published products, 1 orders to ship, 2 shipped, 3 complaints and 4 completed.
        String[] titles = {"已完成", "申诉中", "已发货", "待发货", "在发布"};
        for (int i = 0; i < 5; i++) {
            click(withText(a.findViewById(R.id.tablayout), titles[i]));
            assertEquals(4 - i, pager.getCurrentItem());
        }
    }

    @Test
    public void publishedProductsTakeDownEditAndRefresh() {
        Store.User me = Stub.login("13800001212");
        Store.Product lamp = product(me, "旧台灯", "1");
        product(me, "旧书架", "1");
        product(me, "已下架", "0");
        MyShopCentryActivity a = centre();
        // Two status-1 products give 2 rows; 已下架 has status "0" and is not listed.
        RecyclerView rv = tab(a, 0, 2);
        // On a published row, tvStatusTwo starts SellXianZhiActivity with the product's id for
        // editing.
        click(row(rv, "旧台灯").findViewById(R.id.tvStatusTwo));
        Intent edit = shadowOf(a.getApplication()).getNextStartedActivity();
        assertEquals(SellXianZhiActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(lamp.productId, edit.getStringExtra("productId"));

        click(row(rv, "旧台灯").findViewById(R.id.tvStatusOne));
        click(dialog(a).findViewById(R.id.sure));
        // After confirming the take-down, the list holds one product plus the refresh item, which
        // is a count of 2, and the store status becomes "0".
        Stub.until(() -> lay(rv, 1080, 6000).getAdapter().getItemCount() == 2);
        assertEquals("0", lamp.status);
        row(rv, "旧书架");

        product(me, "旧风扇", "1");
        // The refresh event makes the tab reload, which picks up the product that was added
        // directly to the store.
        EventBus.getDefault().post("shop_centyr_refresh");
        Stub.until(() -> lay(rv, 1080, 6000).getAdapter().getItemCount() == 3);
        row(rv, "旧风扇");
    }

    @Test
    public void aFailedLaterPageOfProductsOrOrdersIsAskedForAgain() throws Exception {
        Store.User buyer = Stub.user("13800001206", "用户", null);
        Store.User me = Stub.login("13800001216");
        // Twelve products and twelve shipped orders give each tab a first page of 10 and a second
        // page of 2. Twelve rows plus the refresh item makes a count of 13.
        for (int n = 0; n < 12; n++) {
            product(me, "闲置" + n, "1");
            order(me, buyer, "2", 2);
        }
        MyShopCentryActivity a = centre();
        RecyclerView products = tab(a, 0, 10);
        // Page two of this list request fails twice. The list can only reach 13 if the screen asks
        // for the failed page again.
        Stub.failPageTwoTwice(products, "/api/secondShop/productList", 1080, 300);
        Stub.scrollToEnd(products, 1080, 300);
        Stub.until(() -> lay(products, 1080, 6000).getAdapter().getItemCount() == 13);
        RecyclerView orders = tab(a, 2, 10);
        Stub.failPageTwoTwice(orders, "/api/secondShop/orderList", 1080, 300);
        Stub.scrollToEnd(orders, 1080, 300);
        Stub.until(() -> lay(orders, 1080, 6000).getAdapter().getItemCount() == 13);
    }

    @Test
    public void toShipCopiesTheAddressAndShipsWithATrackingNumber() {
        Store.User me = Stub.user("13800001213", "用户", null);
        // The seller is only created, not logged in; the buyer then buys through the detail screen
        // and the order confirmation screen.
        Store.Product fan = product(me, "旧风扇", "1");
        Store.User buyer = Stub.login("13800001203");
        addAddress("张三", true);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("productId", fan.productId);
        GoodDetailActivity d = Robolectric.buildActivity(GoodDetailActivity.class, i).setup().get();
        Stub.until(() -> text(d.getWindow().getDecorView(), R.id.tvTitle).equals(fan.title));
        later();
        click(d.findViewById(R.id.buyButton));
        SureOrderActivity buy = Robolectric.buildActivity(SureOrderActivity.class, shadowOf(d).getNextStartedActivity()).setup().get();
        // The address block becomes visible once the default address has loaded, which must happen
        // before the order is committed.
        Stub.until(() -> buy.findViewById(R.id.reHaveAddress).getVisibility() == View.VISIBLE);
        click(buy.findViewById(R.id.commitOrder));
        // commitOrder creates the order on the server under an id the test does not know, so it is
        // found by buyer id.
        Stub.until(() -> ST.orders.values().stream().anyMatch(o -> buyer.userId.equals(o.buyerId)));
        Store.Order o = ST.orders.values().stream().filter(x -> buyer.userId.equals(x.buyerId)).findFirst().get();
        o.paid = true; // the Alipay payment, which only a test may complete

        // Switches to the seller; tab 1 lists orders waiting to be shipped.
        Stub.login(me.mobile);
        MyShopCentryActivity a = centre();
        RecyclerView rv = tab(a, 1, 1);
        // On the to-ship tab, tvStatusOne copies the buyer's name, phone and address as one
        // space-separated line.
        click(row(rv, "旧风扇").findViewById(R.id.tvStatusOne));
        assertEquals("张三 13900000000 浙江省杭州市张三路1号", clip());

        click(row(rv, "旧风扇").findViewById(R.id.tvStatusTwo));
        click(dialog(a).findViewById(R.id.sure));
        // Confirming with an empty tracking field only toasts, so the dialog is fetched again to
        // type the number.
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        View ship = dialog(a);
        ((EditText) ship.findViewById(R.id.inputorder)).setText("SF1001");
        click(ship.findViewById(R.id.sure));
        // Shipping leaves only the refresh item on tab 1, sets tradeStatus to "2" and stores
        // trackingNo in extra; the order then shows on tab 2.
        Stub.until(() -> lay(rv, 1080, 6000).getAdapter().getItemCount() == 1);
        assertEquals("2", o.tradeStatus);
        assertEquals("SF1001", o.extra.get("trackingNo"));
        row(tab(a, 2, 1), "旧风扇");
    }

    @Test
    public void shippedShowsTheTrackingNumberAndConfirmedOrdersCountAsEarned() {
        Store.User buyer = Stub.user("13800001204", "用户", null);
        Store.User me = Stub.login("13800001214");
        Store.Order o = order(me, buyer, "2", 2);
        o.extra.put("trackingNo", "SF2002");
        MyShopCentryActivity a = centre();
        // The shipped order is not yet confirmed, so its price of 30 is still pending.
        assertEquals("30", text(a.getWindow().getDecorView(), R.id.daijiesuan));
        // On a shipped row, tvStatusOne opens a dialog with the tracking number, and its sure
        // button copies that number.
        click(row(tab(a, 2, 1), "订单2").findViewById(R.id.tvStatusOne));
        View look = dialog(a);
        assertEquals("SF2002", text(look, R.id.tvContent));
        click(look.findViewById(R.id.sure));
        assertEquals("SF2002", clip());

        Stub.login(buyer.mobile); // the buyer confirms receipt in their order list
        Fragment all = ((FragmentPagerAdapter) ((ViewPager) Robolectric.buildActivity(GoodOrderListActivity.class).setup().get()
                .findViewById(R.id.viewpager)).getAdapter()).getItem(0);
        // In the buyer's first order tab, one order plus the refresh item gives a count of 2.
        Stub.until(() -> all.getView() != null && lay(all.getView().findViewById(R.id.xrecyclerview), 1080, 6000).getAdapter().getItemCount() == 2);
        click(row(all.getView().findViewById(R.id.xrecyclerview), "订单2").findViewById(R.id.tvStatus));
        click(dialog(all.getActivity()).findViewById(R.id.sure));
        // Confirming receipt sets tradeStatus to "3". The seller's header then moves the 30 from
        // pending to earned, and the order appears on the completed tab, page 4.
        Stub.until(() -> "3".equals(o.tradeStatus));
        Stub.login(me.mobile);
        MyShopCentryActivity again = centre();
        assertEquals("30", text(again.getWindow().getDecorView(), R.id.yizhuanqu));
        assertEquals("0", text(again.getWindow().getDecorView(), R.id.daijiesuan));
        row(tab(again, 4, 1), "订单2");
    }

    @Test
    public void complaintShowsItsTextAndCancelRefundsTheBuyer() {
        Store.User buyer = Stub.user("13800001205", "用户", null);
        Store.User me = Stub.login("13800001215");
        // Status "6" with pay type 1, so the order carries a gtPrice of 52.5 and is listed on the
        // complaint tab, page 3.
        Store.Order o = order(me, buyer, "6", 1);
        o.extra.put("complaintContent", "货不对板");
        MyShopCentryActivity a = centre();
        RecyclerView rv = tab(a, 3, 1);
        // On a complaint row, tvStatusOne shows the complaint text from extra in a dialog.
        click(row(rv, "订单6").findViewById(R.id.tvStatusOne));
        View look = dialog(a);
        assertEquals("货不对板", text(look, R.id.tvContent));
        click(look.findViewById(R.id.sure));

        click(row(rv, "订单6").findViewById(R.id.tvStatusTwo));
        View sure = dialog(a);
        assertEquals("确认取消订单", text(sure, R.id.tvContent));
        click(sure.findViewById(R.id.sure));
        // Cancelling leaves only the refresh item, sets tradeStatus to "7", and leaves the buyer's
        // sweets at the order's 52.5.
        Stub.until(() -> lay(rv, 1080, 6000).getAdapter().getItemCount() == 1);
        assertEquals("7", o.tradeStatus);
        assertEquals(52.5, buyer.sweets, 0.001);
    }
}
