/*
 * Tests the mine tab of MainActivity and the account screens it leads to against the shared Store.
 * Each test sets user fields directly, then checks what the screens show and what they write back.
 * mineTab starts MainActivity, drains what its start opened, switches to the fragment tagged "3"
 * and waits for the user name. recordsTab and row read paged lists whose adapter puts one refresh
 * item first, so data row i sits at adapter position i + 1. Clicks that start a screen are
 * preceded by later(). next() hands back the started Intent, which is then passed to
 * Robolectric.buildActivity to open that screen.
 */
package com.cydevia.cn.app.mine_module;

import static com.cydevia.cn.app.Stub.click;
import static com.cydevia.cn.app.Stub.later;
import static com.cydevia.cn.app.Stub.lay;
import static com.cydevia.cn.app.Stub.next;
import static com.cydevia.cn.app.Stub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydevia.cn.app.MainActivity;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.good_module.ui.GoodOrderListActivity;
import com.cydevia.cn.app.home_module.ui.AlipayH5Activity;
import com.cydevia.cn.app.home_module.ui.MsgCentryActivity;
import com.cydevia.cn.app.mine_module.ui.AccountsDetailActivity;
import com.cydevia.cn.app.mine_module.ui.InvitedFriendActivity;
import com.cydevia.cn.app.mine_module.ui.JiFenActivity;
import com.cydevia.cn.app.mine_module.ui.MyShopCentryActivity;
import com.cydevia.cn.app.mine_module.ui.MyTeamActivity;
import com.cydevia.cn.app.mine_module.ui.MyWalletActivity;
import com.cydevia.cn.app.mine_module.ui.OpenVipActivity;
import com.cydevia.cn.app.mine_module.ui.PaiXianMaActivity;
import com.cydevia.cn.app.xianzhi_module.ui.XianZhiCouponListActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import per.goweii.anylayer.LayerActivity;
import stub.server.Store;

/** The mine tab and its account screens against the stand-in (issue 11). */
@RunWith(RobolectricTestRunner.class)
public class MineTest {
    /**
     * The store is shared by every test, so each test uses its own phone numbers.
     */
    private static final Store ST = Stub.server().store;

    /** Scrolls a short list to its end, which asks for the next page. */
    private static void more(RecyclerView rv) {
        // At 1080 by 300 a page of ten rows overflows, so there is an end to scroll to and the
        // next page is requested.
        Stub.scrollToEnd(rv, 1080, 300);
    }

    /** MainActivity switched to the mine tab, once the header shows the user's name. */
    private static View mineTab(Store.User me, MainActivity[] out) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The activity is passed out through the one-element array because the method already
        // returns the fragment's view.
        out[0] = main;
        later();
        // Emptying the started intents here makes the next one a click starts the first one left.
        while (next() != null) {
            // drops what the start screen opened
        }
        click(main.findViewById(R.id.radioButtonMine));
        Stub.until(() -> {
            // The fragment tagged "3" is the mine tab, and a matching user name means its data has
            // loaded.
            Fragment f = main.getSupportFragmentManager().findFragmentByTag("3");
            return f != null && f.getView() != null && text(f.getView(), R.id.userName).equals(me.nickName);
        });
        return main.getSupportFragmentManager().findFragmentByTag("3").getView();
    }

    /** The list of one tab of AccountsDetailActivity, once it holds n rows (plus the refresh row). */
    private static RecyclerView recordsTab(AccountsDetailActivity a, int tab, int n) {
        ViewPager pager = a.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab);
        // One refresh item is counted with the data, so n rows means a count of n + 1.
        Stub.until(() -> f.getView() != null && lay(f.getView().findViewById(R.id.xrecyclerview), 1080, 6000).getAdapter() != null
                && ((RecyclerView) f.getView().findViewById(R.id.xrecyclerview)).getAdapter().getItemCount() == n + 1);
        return f.getView().findViewById(R.id.xrecyclerview);
    }

    private static String row(RecyclerView rv, int i, int id) {
        // Scrolls to the top and lays out tall so that the holder for position i + 1 exists.
        // Position 0 is the refresh item, so i counts data rows from 0.
        rv.scrollToPosition(0);
        return text(lay(rv, 1080, 6000).findViewHolderForAdapterPosition(i + 1).itemView, id);
    }

    @Test
    public void headerShowsTheUserAndGuessesAndReloadsOnMineData() {
        Store.User me = Stub.login("13800001101");
        // Fields set after login are read by the mine tab's request, so the header shows Lv2, 12,
        // 30 and 88.5.
        me.level = 2;
        me.sweets = 12;
        me.points = 30;
        me.balance = 88.5;
        MainActivity[] m = new MainActivity[1];
        View v = mineTab(me, m);
        assertEquals("Lv2", text(v, R.id.userLevel));
        assertEquals("12", text(v, R.id.gtNum));
        assertEquals("30", text(v, R.id.pointNum));
        assertEquals("88.5", text(v, R.id.money));
        // A non-VIP user sees the open-VIP label. Once vip is set and MINE_DATA is posted, the
        // header reloads and the button changes to the VIP centre label.
        assertEquals("开通VIP", text(v, R.id.openVip));
        RecyclerView grid = v.findViewById(R.id.recyclerview);
        assertEquals(8, grid.getAdapter().getItemCount());

        me.sweets = 20;
        me.vip = true;
        EventBus.getDefault().post("MINE_DATA");
        Stub.until(() -> text(v, R.id.gtNum).equals("20"));
        assertEquals("VIP中心", text(v, R.id.openVip));
    }

    @Test
    public void everyGridCellOpensItsScreen() {
        Store.User me = Stub.login("13800001102");
        MainActivity[] m = new MainActivity[1];
        View v = mineTab(me, m);
        RecyclerView grid = v.findViewById(R.id.recyclerview);
        lay(grid, 1080, 2000);
        // Screens started by grid cells 0 to 7 in order; cells 2 and 7 also pass the user's mobile
        // as an extra.
        Class<?>[] screens = {MyShopCentryActivity.class, GoodOrderListActivity.class, MyWalletActivity.class,
                XianZhiCouponListActivity.class, JiFenActivity.class, MsgCentryActivity.class, LayerActivity.class, PaiXianMaActivity.class};
        for (int i = 0; i < 8; i++) {
            later();
            click(grid.findViewHolderForAdapterPosition(i).itemView);
            Intent next = next();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i == 2 || i == 7) {
                assertEquals(me.mobile, next.getStringExtra("mobile"));
            }
            // Cell 6 starts a LayerActivity showing a support ID. Its sure button copies the ID
            // and, with no messaging client installed, shows a toast saying so.
            if (i == 6) {
                LayerActivity layer = Robolectric.buildActivity(LayerActivity.class, next).setup().get();
                assertEquals("请添加客服微信service_demo01", text(layer.getWindow().getDecorView(), R.id.content));
                click(layer.findViewById(R.id.sure));
                ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
                assertEquals("service_demo01", cm.getPrimaryClip().getItemAt(0).getText().toString());
                assertEquals("您还没有安装微信客户端", ShadowToast.getTextOfLatestToast());
            }
        }
    }

    @Test
    public void pointsPoolClaimsOnceIntoGtAndRecordsIt() {
        Store.User me = Stub.login("13800001103");
        // With 200 points at the 5.00% rate shown, the claim is 200 × 0.05 = 10. That is the 10
        // displayed, and after claiming points drop to 0 and sweets rise to 10.
        me.points = 200;
        JiFenActivity a = Robolectric.buildActivity(JiFenActivity.class).setup().get();
        View v = a.getWindow().getDecorView();
        Stub.until(() -> text(v, R.id.num).equals("200"));
        assertEquals("10", text(v, R.id.yuanone));
        assertEquals("当前积分5.00%转化为GT数量", text(v, R.id.yuantwo));
        assertEquals("领取", text(v, R.id.lingqu));
        click(v.findViewById(R.id.lingqu));
        Stub.until(() -> text(v, R.id.lingqu).equals("已领取"));
        assertEquals(0, me.points, 0.001);
        assertEquals(10, me.sweets, 0.001);
        later();
        // A second claim on the same day is refused with a toast and changes nothing.
        click(v.findViewById(R.id.lingqu));
        Stub.until(() -> "今日已领取".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, me.sweets, 0.001);

        // The position extra of 1 opens the records screen on the points tab, where the claim
        // shows as -200.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AccountsDetailActivity.class).putExtra("position", 1);
        AccountsDetailActivity records = Robolectric.buildActivity(AccountsDetailActivity.class, i).setup().get();
        RecyclerView rv = recordsTab(records, 1, 1);
        assertEquals("积分池转化为GT", row(rv, 0, R.id.title));
        assertEquals("-200", row(rv, 0, R.id.money));
    }

    @Test
    public void walletWithdrawsWithTheSmsCodeAndChecksTheAmountFirst() {
        Store.User me = Stub.login("13800001104");
        me.balance = 100;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), MyWalletActivity.class).putExtra("mobile", me.mobile);
        MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class, i).setup().get();
        // A balance of 100 is shown with two decimals.
        Stub.until(() -> text(a.getWindow().getDecorView(), R.id.tvMoney).equals("可用余额：100.00"));
        ((EditText) a.findViewById(R.id.inputAlipay)).setText("pay@example.com");
        ((EditText) a.findViewById(R.id.inputCode)).setText("000000");
        // Each amount is refused with a toast and no change to the balance: "." is not a number, 4
        // is under the minimum of 5, and 99 is called beyond the withdrawable range even though
        // the balance is 100.
        String[][] refused = {{".", "请输入正确的提现金额"}, {"4", "提现金额不能低于5元"}, {"99", "提现金额已超过可提现金额范围"}};
        for (String[] r : refused) {
            ((EditText) a.findViewById(R.id.inputMoney)).setText(r[0]);
            click(a.findViewById(R.id.sure));
            assertEquals(r[1], ShadowToast.getTextOfLatestToast());
        }
        assertEquals(100, me.balance, 0.001);

        click(a.findViewById(R.id.getCode));
        // The withdrawal code is stored under mobile#7. With that code entered, a withdrawal of 50
        // finishes the screen and leaves a balance of 50.
        Stub.until(() -> ST.smsCodes.containsKey(me.mobile + "#7"));
        ((EditText) a.findViewById(R.id.inputCode)).setText(ST.smsCodes.get(me.mobile + "#7"));
        ((EditText) a.findViewById(R.id.inputMoney)).setText("50");
        click(a.findViewById(R.id.sure));
        Stub.until(a::isFinishing);
        assertEquals(50, me.balance, 0.001);
    }

    @Test
    public void teamShowsTotalsPagesByTenAndSearchesByPhone() throws Exception {
        Store.User me = Stub.login("13800001105");
        Store.User referee = Stub.user("13800001199", "会员", null);
        me.inviter = referee.userId;
        for (int n = 10; n < 22; n++) {
            // Makes twelve members with phones ending 1110 to 1121, invited by me. Only the first
            // has primary auth set to "1", which matches the count of 1 checked below.
            Stub.user("139000011" + n, "会员", me).auth.put("primary", n == 10 ? "1" : "0");
        }
        MyTeamActivity a = Robolectric.buildActivity(MyTeamActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.xrecyclerview);
        // The team total is 12, while the first page shows 10 members plus the refresh item, a
        // count of 11.
        Stub.until(() -> text(a.getWindow().getDecorView(), R.id.teamNum).equals("12") && lay(rv, 1080, 6000).getAdapter().getItemCount() == 11);
        assertEquals("1", text(a.getWindow().getDecorView(), R.id.zhituiNum));
        // The expected nicknames are the given name plus the last four digits of the phone, for
        // example 会员1199 for the inviter.
        assertEquals("会员1199", text(a.getWindow().getDecorView(), R.id.tvNick));
        // Page two fails twice; reaching a count of 13 (12 members plus the refresh item) requires
        // the screen to ask again.
        Stub.failPageTwoTwice(rv, "/api/cust/getTeam", 1080, 300);
        more(rv);
        Stub.until(() -> lay(rv, 1080, 6000).getAdapter().getItemCount() == 13);

        EditText phone = a.findViewById(R.id.edPhone);
        phone.setText("13900001115");
        // The search action narrows the list to the one matching member plus the refresh item. A
        // phone with no match shows a no-result toast.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Stub.until(() -> lay(rv, 1080, 6000).getAdapter().getItemCount() == 2);
        assertEquals("会员1115", row(rv, 0, R.id.tvNick));
        phone.setText("13700000000");
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Stub.until(() -> "暂未搜索到数据，请试试其他手机号".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void vipOpensTheAlipayPageAndStaysClosedOrSaysItIsOpen() {
        Store.User me = Stub.login("13800001106");
        MainActivity[] m = new MainActivity[1];
        View v = mineTab(me, m);
        later();
        click(v.findViewById(R.id.openVip));
        OpenVipActivity vip = Robolectric.buildActivity(OpenVipActivity.class, next()).setup().get();
        // A non-VIP user sees the open label on the VIP screen, and its button starts the pay
        // screen.
        assertEquals("立即开通", text(vip.getWindow().getDecorView(), R.id.openVip));
        later();
        click(vip.findViewById(R.id.openVip));
        Intent pay = next();
        assertEquals(AlipayH5Activity.class.getName(), pay.getComponent().getClassName());
        assertEquals("128", pay.getStringExtra("pay_type"));
        assertEquals("", pay.getStringExtra("orderId"));
        Robolectric.buildActivity(AlipayH5Activity.class, pay).setup();
        // Opening the pay screen by itself does not make the user a VIP.
        assertFalse(me.vip);

        me.vip = true;
        EventBus.getDefault().post("MINE_DATA");
        Stub.until(() -> text(v, R.id.openVip).equals("VIP中心"));
        later();
        click(v.findViewById(R.id.openVip));
        OpenVipActivity open = Robolectric.buildActivity(OpenVipActivity.class, next()).setup().get();
        // Once vip is set, the VIP screen shows the already-open label and its button only shows a
        // toast.
        assertEquals("已开通", text(open.getWindow().getDecorView(), R.id.openVip));
        later();
        click(open.findViewById(R.id.openVip));
        assertEquals("您已开通VIP", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recordsListTheUsersGtPointsAndBalanceTenAPage() throws Exception {
        Store.User me = Stub.login("13800001107");
        for (int n = 1; n <= 12; n++) {
            // Twelve sweets changes of 1 to 12, listed newest first, so row 0 is 签到奖励12 shown as
            // +12.
            ST.change(me, "sweets", n, "签到奖励" + n);
        }
        ST.change(me, "points", 7, "发布奖励");
        ST.change(me, "balance", 9, "卖出闲置");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), AccountsDetailActivity.class).putExtra("position", 0);
        AccountsDetailActivity a = Robolectric.buildActivity(AccountsDetailActivity.class, i).setup().get();
        // The first page holds 10 records plus the refresh item. After the retried second page the
        // count is 13.
        RecyclerView gt = recordsTab(a, 0, 10);
        assertEquals("签到奖励12", row(gt, 0, R.id.title));
        assertEquals("+12", row(gt, 0, R.id.money));
        Stub.failPageTwoTwice(gt, "/api/cust/getProfitRecord", 1080, 300);
        more(gt);
        Stub.until(() -> lay(gt, 1080, 6000).getAdapter().getItemCount() == 13);
        // The points and balance tabs each hold the one record made for them.
        assertEquals("发布奖励", row(recordsTab(a, 1, 1), 0, R.id.title));
        assertEquals("卖出闲置", row(recordsTab(a, 2, 1), 0, R.id.title));
    }

    @Test
    public void invitationShowsTheUserAndAQrCodeOfTheInviteLink() throws Exception {
        Store.User me = Stub.login("13800001108");
        MainActivity[] m = new MainActivity[1];
        View v = mineTab(me, m);
        later();
        click(v.findViewById(R.id.llinvited));
        InvitedFriendActivity a = Robolectric.buildActivity(InvitedFriendActivity.class, next()).setup().get();
        String link = "https://api.shop.example/portal/user/zxing?inviteCode=" + me.mobile;
        assertEquals(me.nickName, text(a.getWindow().getDecorView(), R.id.tvNickName));
        // Decodes the ImageView's bitmap with ZXing's QR reader, so the check is on the encoded
        // text, not on the image's pixels.
        Bitmap qr = ((BitmapDrawable) ((ImageView) a.findViewById(R.id.ivqrcode)).getDrawable()).getBitmap();
        int[] px = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(px, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        BinaryBitmap bits = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), px)));
        assertEquals(link, new QRCodeReader().decode(bits).getText());
        // The copy button puts the same invite link, which ends with the user's mobile as
        // inviteCode, on the clipboard.
        click(a.findViewById(R.id.copy));
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(link, cm.getPrimaryClip().getItemAt(0).getText().toString());
    }
}
