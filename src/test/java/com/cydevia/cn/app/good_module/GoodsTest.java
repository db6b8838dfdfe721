/*
 * Drives the second-hand goods screens with Robolectric against the Store that Stub.server()
 * answers from: helpers seed products and orders straight into that store under its lock, open
 * GoodDetailActivity and SureOrderActivity, and read rows from laid-out recycler views. Each test
 * then checks both what a screen shows and what the server wrote back to the store, such as new
 * orders, paid flags, trade status and balance. Each test uses its own seller and buyer phone
 * numbers, so counts such as a seller's product total stay per test.
 */
package com.cydevia.cn.app.good_module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.cydevia.cn.app.Stub.addAddress;
import static com.cydevia.cn.app.Stub.click;
import static com.cydevia.cn.app.Stub.dialog;
import static com.cydevia.cn.app.Stub.later;
import static com.cydevia.cn.app.Stub.lay;
import static com.cydevia.cn.app.Stub.text;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.basic_info.ui.AddressListActivity;
import com.cydevia.cn.app.good_module.ui.GoodDetailActivity;
import com.cydevia.cn.app.good_module.ui.GoodOrderListActivity;
import com.cydevia.cn.app.good_module.ui.OtherShopCentryActivity;
import com.cydevia.cn.app.good_module.ui.SureOrderActivity;
import com.cydevia.cn.app.home_module.ui.AlipayH5Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stub.server.Store;

/** Second-hand goods: detail, the seller's shop, buying with GT or Alipay, and my orders. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {
    /**
     * The same store object the server reads and writes; every helper below locks it before
     * touching its maps, since the server works on the same object.
     */
    private static final Store ST = Stub.server().store;

    private static Store.Product product(Store.User seller, String title) {
        synchronized (ST) {
            Store.Product p = new Store.Product();
            // Ids come from the store's own counter, and the picture URLs are built from the id.
            p.productId = ST.nextId();
            p.sellerId = seller.userId;
            p.title = title;
            p.description = title + "，九成新";
            p.city = "杭州";
            // Detail shows price and gtPrice as ¥100 and 50GT; the GT purchase test expects the
            // buyer's balance to fall by this 50 plus 2.5.
            p.price = 100;
            p.gtPrice = 50;
            p.useGt = "1";
            // The first picture is what the buy button passes on as productPicture.
            p.pictures.add("https://api.shop.example/files/" + p.productId + "_1.png");
            p.pictures.add("https://api.shop.example/files/" + p.productId + "_2.png");
            ST.products.put(p.productId, p);
            return p;
        }
    }

    /** The rows (children past the header) of a recycler view, laid out in a given height. */
    private static List<View> rows(RecyclerView rv, int height) {
        lay(rv, 1080, height);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Product rows carry tvTitle and order rows carry title; children with neither, such
            // as the header, are skipped.
            if (rv.getChildAt(i).findViewById(R.id.tvTitle) != null || rv.getChildAt(i).findViewById(R.id.title) != null) {
                out.add(rv.getChildAt(i));
            }
        }
        return out;
    }

    private static GoodDetailActivity detail(Store.Product p) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), GoodDetailActivity.class).putExtra("productId", p.productId);
        GoodDetailActivity a = Robolectric.buildActivity(GoodDetailActivity.class, i).setup().get();
        // Besides the title, waits for the seller's product count to leave 0 and for the guess
        // list to get its adapter, so later reads see all three loads.
        Stub.until(() -> text(a, R.id.tvTitle).equals(p.title) && !text(a, R.id.baobei).equals("0")
                && ((RecyclerView) a.findViewById(R.id.recyclerview)).getAdapter() != null);
        return a;
    }

    /** Detail → "buy" → the order screen, once its default address has loaded. */
    private static SureOrderActivity sureOrder(Store.Product p) {
        GoodDetailActivity d = detail(p);
        later();
        click(d.findViewById(R.id.buyButton));
        Intent next = shadowOf(d).getNextStartedActivity();
        assertEquals(p.pictures.get(0), next.getStringExtra("productPicture"));
        SureOrderActivity a = Robolectric.buildActivity(SureOrderActivity.class, next).setup().get();
        // Whichever address block turns visible marks that the default-address query has answered:
        // reHaveAddress when the user has a default address, tvAddaddress when not.
        Stub.until(() -> a.findViewById(R.id.reHaveAddress).getVisibility() == View.VISIBLE
                || a.findViewById(R.id.tvAddaddress).getVisibility() == View.VISIBLE);
        return a;
    }

    /** A paid product order of buyer from seller, named name, tracked as "SF" + status. */
    private static Store.Order order(Store.User buyer, Store.User seller, String status, String name, double price) {
        synchronized (ST) {
            Store.Order o = new Store.Order();
            o.orderId = ST.nextId();
            o.buyerId = buyer.userId;
            o.sellerId = seller.userId;
            o.type = "1";
            o.payType = 2;
            o.price = price;
            o.paid = true;
            o.tradeStatus = status;
            // productName is the row title in the order lists; trackingNo is what the copy icon
            // puts on the clipboard, so status 2 gives SF2.
            o.extra.put("productName", name);
            o.extra.put("trackingNo", "SF" + status);
            ST.orders.put(o.orderId, o);
            return o;
        }
    }

    private static List<Store.Order> ordersOf(Store.User u) {
        List<Store.Order> out = new ArrayList<>();
        synchronized (ST) {
            for (Store.Order o : ST.orders.values()) {
                // Compares from the user's id, so an order without a buyer id is simply skipped.
                if (u.userId.equals(o.buyerId)) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    @Test
    public void detailShowsProductSellerAndGuessesThatOpen() {
        Store.User seller = Stub.user("13800000711", "卖家", null);
        Store.Product p = product(seller, "旧台灯");
        Store.Product other = product(seller, "旧书架");
        Stub.login("13800000701");
        GoodDetailActivity a = detail(p);
        assertEquals("¥100", text(a, R.id.tvMoney));
        assertEquals("50GT", text(a, R.id.tvGt));
        // The shown nickname is the given nickname followed by the last four digits of the phone,
        // 0711 here.
        assertEquals("卖家0711", text(a, R.id.tvNickNameOne));
        assertEquals("旧台灯，九成新", text(a, R.id.tvDetail));
        assertTrue(text(a, R.id.tvTime).endsWith("发布于杭州"));
        // baobei counts both of the seller's products; totalJiaoyi is 0 as no order exists yet.
        assertEquals("2", text(a, R.id.baobei));
        assertEquals("0", text(a, R.id.totalJiaoyi));
        View first = rows(a.findViewById(R.id.recyclerview), 4000).get(0);
        // The first guess is the seller's other product, not the one on screen.
        assertEquals(other.title, text(first, R.id.tvTitle));
        first.performClick();
        assertEquals(other.productId, shadowOf(a).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void sellersShopPagesTenAndOpensAProduct() throws Exception {
        Store.User seller = Stub.user("13800000712", "卖家", null);
        List<Store.Product> all = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            all.add(product(seller, "商品" + i));
        }
        Stub.login("13800000702");
        GoodDetailActivity d = detail(all.get(0));
        click(d.findViewById(R.id.llothershopcentry));
        Intent next = shadowOf(d).getNextStartedActivity();
        OtherShopCentryActivity a = Robolectric.buildActivity(OtherShopCentryActivity.class, next).setup().get();
        RecyclerView rv = a.findViewById(R.id.xrecyclerview);
        // A page holds ten products and the adapter counts one item more, so 11 means page one of
        // the twelve products has loaded.
        Stub.until(() -> rv.getAdapter().getItemCount() == 11 && text(a, R.id.tvNickName).equals("卖家0712"));
        assertEquals("12", text(a, R.id.baobei));
        // failPageTwoTwice is pointed at the shop's product list path before the scroll to the
        // end; the count then has to reach 13, twelve products plus one.
        Stub.failPageTwoTwice(rv, "/api/secondShop/productList", 1080, 300);
        Stub.scrollToEnd(rv, 1080, 300);
        Stub.until(() -> rv.getAdapter().getItemCount() == 13);
        // Position 1 is the first product after the header item; the list is newest first, so it
        // shows 商品12, which is all.get(11).
        rv.scrollToPosition(1);
        View first = rows(rv, 4000).get(0);
        assertEquals("商品12", text(first, R.id.tvTitle));
        later();
        first.performClick();
        assertEquals(all.get(11).productId, shadowOf(a).getNextStartedActivity().getStringExtra("productId"));
    }

    @Test
    public void buyWithGtNeedsTheRightPayPassword() {
        Store.Product p = product(Stub.user("13800000713", "卖家", null), "旧风扇");
        Store.User me = Stub.login("13800000703");
        // A pay password and a balance of 100 are set on the user object directly, before any
        // screen reads them.
        me.payPwd = "123456";
        me.sweets = 100;
        addAddress("张三", true);
        SureOrderActivity a = sureOrder(p);
        assertEquals("张三", text(a, R.id.addressNume));
        // Selects GT payment; without this tap the order goes to Alipay, as the next test shows.
        click(a.findViewById(R.id.gtSelector));

        click(a.findViewById(R.id.commitOrder));
        View d = dialog(a);
        ((EditText) d.findViewById(R.id.edPassword)).setText("654321");
        d.findViewById(R.id.sure).performClick();
        Stub.until(() -> "支付密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong pay password creates no order and leaves the balance at 100.
        assertTrue(ordersOf(me).isEmpty());
        assertEquals(100, me.sweets, 0.001);

        click(a.findViewById(R.id.commitOrder));
        View d2 = dialog(a);
        ((EditText) d2.findViewById(R.id.edPassword)).setText("123456");
        d2.findViewById(R.id.sure).performClick();
        Stub.until(() -> {
            // peek leaves the intent queued, so polling does not consume the started order list.
            Intent i = shadowOf(a).peekNextStartedActivity();
            return i != null && i.getComponent().getClassName().equals(GoodOrderListActivity.class.getName());
        });
        List<Store.Order> mine = ordersOf(me);
        assertEquals(1, mine.size());
        assertTrue(mine.get(0).paid);
        assertEquals(p.productId, mine.get(0).productId);
        // 100 less the 50 GT price less another 2.5 leaves 47.5.
        assertEquals(100 - 50 - 2.5, me.sweets, 0.001);
    }

    @Test
    public void buyWithAlipayOpensThePayPageForAnUnpaidOrder() {
        Store.Product p = product(Stub.user("13800000714", "卖家", null), "旧相机");
        Store.User me = Stub.login("13800000704");
        addAddress("李四", true);
        SureOrderActivity a = sureOrder(p);
        click(a.findViewById(R.id.commitOrder));
        // Polled with peek so the intent stays queued, then taken with get below.
        Stub.until(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(AlipayH5Activity.class.getName(), pay.getComponent().getClassName());
        List<Store.Order> mine = ordersOf(me);
        assertEquals(1, mine.size());
        assertEquals(mine.get(0).orderId, pay.getStringExtra("orderId"));
        // pay_type 100 and the new order's id go to the pay page while the stored order is still
        // unpaid.
        assertEquals("100", pay.getStringExtra("pay_type"));
        assertFalse(mine.get(0).paid);
    }

    @Test
    public void withoutDefaultAddressOneIsPickedFromTheList() {
        Store.Product p = product(Stub.user("13800000715", "卖家", null), "旧吉他");
        Stub.login("13800000705");
        SureOrderActivity a = sureOrder(p);
        assertEquals(View.VISIBLE, a.findViewById(R.id.tvAddaddress).getVisibility());
        later();
        click(a.findViewById(R.id.tvAddaddress));
        // tvAddaddress opens the list for a result; its intent is kept both to build the list and
        // to route the result back.
        Intent list = shadowOf(a).getNextStartedActivityForResult().intent;
        // Added after the order screen loaded and as non-default, so the screen still shows no
        // address until a row is picked.
        addAddress("王五", false);
        AddressListActivity l = Robolectric.buildActivity(AddressListActivity.class, list).setup().get();
        RecyclerView rv = l.findViewById(R.id.recyclerview);
        Stub.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        later();
        rv.getChildAt(0).performClick();
        // receiveResult hands the list's result code and intent to the order screen, which then
        // shows the picked address.
        shadowOf(a).receiveResult(list, shadowOf(l).getResultCode(), shadowOf(l).getResultIntent());
        assertEquals(View.VISIBLE, a.findViewById(R.id.reHaveAddress).getVisibility());
        assertEquals("王五", text(a, R.id.addressNume));
        assertEquals("浙江省杭州市王五路1号", text(a, R.id.addressDetail));
    }

    @Test
    public void myOrdersByStatusConfirmComplainAndCopy() {
        Store.User seller = Stub.user("13800000716", "卖家", null);
        Store.User me = Stub.login("13800000706");
        // One order for each of statuses 1, 2, 3 and 6, named after its status and priced 10 to
        // 13.
        String[] statuses = {"1", "2", "3", "6"};
        Store.Order[] orders = new Store.Order[4];
        for (int i = 0; i < 4; i++) {
            orders[i] = order(me, seller, statuses[i], "订单" + statuses[i], 10 + i);
        }
        GoodOrderListActivity a = Robolectric.buildActivity(GoodOrderListActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Tab 0 lists all orders newest first; tabs 1 to 3 list only status 1, 2 and 3, so 订单6
        // appears only on tab 0.
        String[][] expected = {{"订单6", "订单3", "订单2", "订单1"}, {"订单1"}, {"订单2"}, {"订单3"}};
        for (int tab = 3; tab >= 0; tab--) {
            pager.setCurrentItem(tab);
            Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
            // More than one item, with the header counted, means at least one order row has
            // loaded.
            Stub.until(() -> f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.xrecyclerview)).getAdapter() != null
                    && ((RecyclerView) f.getView().findViewById(R.id.xrecyclerview)).getAdapter().getItemCount() > 1);
            List<String> titles = new ArrayList<>();
            for (View row : rows(f.getView().findViewById(R.id.xrecyclerview), 4000)) {
                titles.add(text(row, R.id.title));
            }
            assertEquals(List.of(expected[tab]), titles);
        }
        RecyclerView all = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.xrecyclerview);

        // Row 2 of the all tab is 订单2, status 2, whose tracking number is SF2.
        View shipped = rows(all, 4000).get(2);
        shipped.findViewById(R.id.ivFuzhi).performClick();
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SF2", cm.getPrimaryClip().getItemAt(0).getText().toString());

        assertEquals("确认收货", text(shipped, R.id.tvStatus));
        // For status 2 the status label confirms receipt; after the dialog's sure the order moves
        // to status 3 and the row reads 已完成.
        shipped.findViewById(R.id.tvStatus).performClick();
        dialog(a).findViewById(R.id.sure).performClick();
        Stub.until(() -> "已完成".equals(text(rows(all, 4000).get(2), R.id.tvStatus)));
        assertEquals("3", orders[1].tradeStatus);

        // Row 0 is 订单6; its status label opens the complaint dialog, and the text typed there is
        // stored on that order.
        rows(all, 4000).get(0).findViewById(R.id.tvStatus).performClick();
        View d = dialog(a);
        ((EditText) d.findViewById(R.id.inputContent)).setText("货不对板");
        d.findViewById(R.id.sure).performClick();
        Stub.until(() -> "货不对板".equals(orders[3].extra.get("complaintContent")));
    }

    @Test
    public void myOrdersPageTenAndAFailedPageIsAskedForAgain() throws Exception {
        Store.User seller = Stub.user("13800000717", "卖家", null);
        Store.User me = Stub.login("13800000707");
        for (int i = 1; i <= 12; i++) {
            // Twelve status-1 orders, more than one page of ten.
            order(me, seller, "1", "订单" + i, i);
        }
        GoodOrderListActivity a = Robolectric.buildActivity(GoodOrderListActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(0);
        // 11 items, ten orders plus the header, means page one has loaded.
        Stub.until(() -> f.getView() != null && ((RecyclerView) f.getView().findViewById(R.id.xrecyclerview)).getAdapter() != null
                && ((RecyclerView) f.getView().findViewById(R.id.xrecyclerview)).getAdapter().getItemCount() == 11);
        RecyclerView rv = f.getView().findViewById(R.id.xrecyclerview);

        // Same check as in the shop test, on the trade list path: after the scroll the count must
        // reach 13.
        Stub.failPageTwoTwice(rv, "/api/shop/tradeList", 1080, 300);
        Stub.scrollToEnd(rv, 1080, 300);
        Stub.until(() -> rv.getAdapter().getItemCount() == 13);
    }
}
