/*
 * Exercises each entry of the life tab and the screens behind it, building real activities with
 * start and checking both UI text and the server Store. notices filters the home seed's notices by
 * type, so list assertions come from the data the server serves rather than fixed counts. tap lays
 * a list out 1080x8000 px so rows far down have view holders, and passes the debounce with later()
 * before clicking. Most tests log in their own number first, so each one works on a separate user
 * record. Server-side state such as sweets, level and team members is set on Store.User objects
 * before the screen starts.
 */
package com.cydevia.cn.app.life_module;

import static com.cydevia.cn.app.Stub.app;
import static com.cydevia.cn.app.Stub.click;
import static com.cydevia.cn.app.Stub.later;
import static com.cydevia.cn.app.Stub.lay;
import static com.cydevia.cn.app.Stub.next;
import static com.cydevia.cn.app.Stub.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cydevia.cn.app.MainActivity;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.good_module.ui.GoodOrderListActivity;
import com.cydevia.cn.app.good_module.ui.GoodPhotoDetailActivity;
import com.cydevia.cn.app.life_module.ui.DaRenUpgradeActivity;
import com.cydevia.cn.app.life_module.ui.GTShopActivity;
import com.cydevia.cn.app.life_module.ui.GeneralizeMaterialActivity;
import com.cydevia.cn.app.life_module.ui.GoodShareActivity;
import com.cydevia.cn.app.life_module.ui.KnowledgeStarActivity;
import com.cydevia.cn.app.life_module.ui.Mp3Activity;
import com.cydevia.cn.app.life_module.ui.PrepaidChargeActivity;
import com.cydevia.cn.app.life_module.ui.RankingListActivity;
import com.cydevia.cn.app.life_module.ui.ShangXueYuanActivity;
import com.cydevia.cn.app.life_module.ui.VideoActivity;
import com.cydevia.cn.app.login.LoginActivity;
import com.cydevia.cn.app.util.PreferUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

/** The life tab's jobs, through the real screens and the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LifeTest {
    static <A extends Activity> A start(Class<A> type, Intent intent) {
        // With no Intent given, builds an explicit one for the type from the application context;
        // setup() then runs create, start and resume.
        return Robolectric.buildActivity(type, intent == null ? new Intent(app(), type) : intent).setup().get();
    }

    /** Lays the list out tall enough and taps the row at an adapter position (past the debounce). */
    static void tap(RecyclerView rv, int position) {
        later();
        // findViewHolderForAdapterPosition returns null for an unbound row, which would throw
        // here, so the tall layout is what keeps deep positions reachable.
        click(lay(rv, 1080, 8000).findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void gridOpensScreensOrLogin() {
        Stub.server();
        // Starts the server first, then marks the session logged out through the LoginStatus
        // preference before MainActivity reads it.
        PreferUtils.putBoolean(app(), "LoginStatus", false);
        MainActivity main = start(MainActivity.class, null);
        click(main.findViewById(R.id.radioButtonLife));
        // Tag 2 is the life tab's fragment, present once the radio button has switched to it.
        RecyclerView grid = main.getSupportFragmentManager().findFragmentByTag("2").getView().findViewById(R.id.recyclerview);
        // Drains every Intent MainActivity already started, so each next() below returns only what
        // a tap started.
        while (next() != null) {
        }
        // Logged out, entry 1 opens login while entry 0 opens the GT shop, so the shop entry is
        // reached without a login.
        tap(grid, 1);
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
        tap(grid, 0);
        assertEquals(GTShopActivity.class.getName(), next().getComponent().getClassName());
        Stub.login("13900100001");
        // Index i matches grid position i. Null entries are skipped, and index 0 was already
        // checked while logged out.
        Class<?>[] screens = {null, ShangXueYuanActivity.class, KnowledgeStarActivity.class,
                GeneralizeMaterialActivity.class, PrepaidChargeActivity.class, null, DaRenUpgradeActivity.class,
                RankingListActivity.class};
        for (int i = 1; i < screens.length; i++) {
            if (screens[i] != null) {
                tap(grid, i);
                assertEquals(screens[i].getName(), next().getComponent().getClassName());
            }
        }
    }

    /** The seed notices of a type, as the stand-in serves them. */
    static List<JsonObject> notices(String type) {
        List<JsonObject> list = new ArrayList<>();
        // Walks the home seed's notices array and keeps, in seed order, the objects whose type
        // string equals the argument.
        for (JsonElement e : StubServer.seed("home").getAsJsonObject().getAsJsonArray("notices")) {
            if (type.equals(e.getAsJsonObject().get("type").getAsString())) {
                list.add(e.getAsJsonObject());
            }
        }
        return list;
    }

    @Test
    public void gtMallPagesByTenAndOpensDetail() throws Exception {
        Stub.server();
        GTShopActivity a = start(GTShopActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.xrecyclerview);
        // The adapter has 2 rows besides the goods, so a first page of 10 shows as 12.
        Stub.until(() -> rv.getAdapter().getItemCount() == 2 + 10);
        // A failed page 2, lost or refused, ends load-more and is asked for again by the next scroll.
        Stub.failPageTwoTwice(rv, "/api/anon/basic/getGoodsList", 1080, 400);
        Stub.scrollToEnd(rv, 1080, 400);
        int total = StubServer.seed("home").getAsJsonObject().getAsJsonArray("gtGoods").size();
        // Two pages hold at most 20 goods: a seed of 15 GT goods gives 2 + 15 = 17 rows, and one
        // of 30 stops at 2 + 20 = 22.
        Stub.until(() -> rv.getAdapter().getItemCount() == 2 + Math.min(20, total));
        // Position 2 is the first good after the two other rows, which is gt1.
        tap(rv, 2);
        Intent detail = next();
        assertEquals(GoodPhotoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("gt1", detail.getStringExtra("productId"));
    }

    @Test
    public void schoolPlaysVideoAndAudioLessons() {
        Stub.login("13900100003");
        ShangXueYuanActivity a = start(ShangXueYuanActivity.class, null);
        ViewPager pager = a.findViewById(R.id.viewpager);
        // Tab 0 lists type 5 notices and tab 1 type 6, which the video and audio checks below rely
        // on.
        String[] types = {"5", "6"};
        Intent[] opened = new Intent[2];
        for (int i = 0; i < 2; i++) {
            pager.setCurrentItem(i);
            // Idling the main looper after setCurrentItem lets the page's fragment create its view
            // before getView is read.
            shadowOf(Looper.getMainLooper()).idle();
            View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView();
            RecyclerView rv = page.findViewById(R.id.xrecyclerview);
            int n = notices(types[i]).size();
            // The list has one row more than its notices, so position 1 is the first notice.
            Stub.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 1 + n);
            tap(rv, 1);
            opened[i] = next();
        }
        JsonObject video = notices("5").get(0), audio = notices("6").get(0);
        assertEquals(VideoActivity.class.getName(), opened[0].getComponent().getClassName());
        assertEquals(video.get("remark").getAsString(), opened[0].getStringExtra("videoUrl"));
        assertEquals(Mp3Activity.class.getName(), opened[1].getComponent().getClassName());
        // Registers a 60000 ms duration for the audio URL so Robolectric's MediaPlayer can prepare
        // it; a source without media info fails instead.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.get("remark").getAsString()),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        Mp3Activity player = start(Mp3Activity.class, opened[1]);
        assertEquals(audio.get("title").getAsString(), text(player.getWindow().getDecorView(), R.id.title));
        // The button switches to the pause label once playback starts, so the click that follows
        // pauses it.
        Stub.until(() -> "暂停".equals(text(player.getWindow().getDecorView(), R.id.play)));
        click(player.findViewById(R.id.play));
        assertEquals("播放", text(player.getWindow().getDecorView(), R.id.play));
        // Replaces the remark extra with a URL that has no registered media info, so preparing
        // fails, a toast shows and the button stays on play.
        Mp3Activity failed = start(Mp3Activity.class, new Intent(opened[1]).putExtra("remark", "https://api.shop.example/files/none.mp3"));
        assertEquals("音频加载失败", ShadowToast.getTextOfLatestToast());
        assertEquals("播放", text(failed.getWindow().getDecorView(), R.id.play));
    }

    @Test
    public void knowledgeListsNumberedQuestionsThatExpand() {
        Stub.login("13900100004");
        KnowledgeStarActivity a = start(KnowledgeStarActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        Stub.until(() -> rv.getAdapter() != null);
        // get(1) is the second type 7 notice, the one that tap(rv, 1) expands.
        JsonObject q = notices("7").get(1);
        tap(rv, 1);
        View row = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2，" + q.get("title").getAsString(), text(row, R.id.title));
        assertEquals(View.VISIBLE, row.findViewById(R.id.content).getVisibility());
        // The seed stores line breaks as a backslash followed by n, and the screen shows them as
        // real newlines.
        assertEquals(q.get("content").getAsString().replace("\\n", "\n"), text(row, R.id.content));
        // Row 0 stays collapsed, so a tap expands only the row that was tapped.
        assertEquals(View.GONE, rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.content).getVisibility());
    }

    @Test
    public void materialOpensSharePageThatCopiesText() {
        Stub.login("13900100005");
        GeneralizeMaterialActivity a = start(GeneralizeMaterialActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        List<JsonObject> material = notices("4");
        // The material list has exactly one row per type 4 notice.
        Stub.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == material.size());
        tap(rv, 0);
        // A material row shows the notice content in its title view.
        assertEquals(material.get(0).get("content").getAsString(), text(rv.getChildAt(0), R.id.title));
        // Builds the share screen from the Intent the tap started, so its copy button can be
        // checked.
        GoodShareActivity share = start(GoodShareActivity.class, next());
        assertEquals(material.get(0).get("title").getAsString(), text(share.getWindow().getDecorView(), R.id.tv_title));
        click(share.findViewById(R.id.copy));
        ClipboardManager cm = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the content on the clipboard, not the title.
        assertEquals(material.get(0).get("content").getAsString(), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void topUpSpendsGtAndShowsInOrderList() {
        Store.User u = Stub.login("13900100006");
        // 200 GT covers the 98 GT product and leaves 102 afterwards.
        u.sweets = 200;
        PrepaidChargeActivity a = start(PrepaidChargeActivity.class, null);
        RecyclerView products = a.findViewById(R.id.recyclerview);
        Stub.until(() -> products.getAdapter() != null);
        assertEquals("30.00GT", ((TextView) a.findViewById(R.id.money)).getText().toString());
        tap(products, 2);
        // The first product at 30.00GT starts out selected, and tapping position 2 switches the
        // price to 98.00GT.
        assertEquals("98.00GT", ((TextView) a.findViewById(R.id.money)).getText().toString());
        EditText phone = a.findViewById(R.id.inputPhone);
        // A 7-digit number is refused with a toast before any confirm dialog opens.
        phone.setText("1380013");
        click(a.findViewById(R.id.buyButton));
        assertEquals("请输入11位手机号", ShadowToast.getTextOfLatestToast());
        phone.setText("13800138000");
        // later() moves past the debounce so the second buy tap is handled.
        later();
        click(a.findViewById(R.id.buyButton));
        // The confirm dialog is an AnyLayer LayerActivity started as its own activity, so it is
        // built from that Intent to reach its sure button.
        Activity dialog = Robolectric.buildActivity(per.goweii.anylayer.LayerActivity.class, next()).setup().get();
        click(dialog.findViewById(R.id.sure));
        Intent[] orders = new Intent[1];
        // The Intent is stored inside the condition because next() removes it from the queue, and
        // a second call would miss it.
        Stub.until(() -> (orders[0] = next()) != null);
        assertEquals(GoodOrderListActivity.class.getName(), orders[0].getComponent().getClassName());
        // 200 - 98 = 102 GT remain on the server user.
        assertEquals(102, u.sweets, 1e-6);
        GoodOrderListActivity list = start(GoodOrderListActivity.class, orders[0]);
        // The masked phone row appears only after the order list loads, so it is waited on; the
        // middle four digits are hidden.
        Stub.until(() -> {
            TextView t = list.findViewById(R.id.phone_tvPhone);
            return t != null && t.isShown() && "充值号码：138****8000".equals(t.getText().toString());
        });
    }

    @Test
    public void rankingShowsTeamsLargestFirstWithTopThreeMarked() {
        Stub.login("13900100007");
        String[] leaders = {"13900107100", "13900107101", "13900107102", "13900107103"};
        for (int i = 0; i < leaders.length; i++) {
            Store.User leader = Stub.user(leaders[i], "用户", null);
            // Leader i gets 40 - i members (40, 39, 38 and 37), so the ranking order matches the
            // leaders array. Members are numbered from i and a five-digit j, so every number
            // differs.
            for (int j = 0; j < 40 - i; j++) {
                Stub.user(String.format("13917%d%05d", i, j), "用户", leader);
            }
        }
        RankingListActivity a = start(RankingListActivity.class, null);
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        Stub.until(() -> rv.getAdapter() != null);
        // tap lays the list out tall, so rows 0 to 3 have view holders for the loop.
        tap(rv, 0);
        for (int i = 0; i < 4; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            // The name is the prefix plus the last four digits of the 11-digit leader number.
            assertEquals("用户" + leaders[i].substring(7), ((TextView) row.findViewById(R.id.tvtwo)).getText().toString());
            assertEquals(String.valueOf(40 - i), ((TextView) row.findViewById(R.id.tvthree)).getText().toString());
            // Only the first three rows show the ivone mark; row 3 shows its rank as text instead.
            assertEquals(i < 3 ? View.VISIBLE : View.GONE, row.findViewById(R.id.ivone).getVisibility());
        }
        assertEquals("4", ((TextView) rv.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tvone)).getText().toString());
    }

    @Test
    public void upgradeSpendsGtWhenQualifiedElseShowsReason() {
        // A fresh user with no team members is refused with a reason dialog, and the level stays
        // 0.
        Store.User poor = Stub.login("13900100008");
        DaRenUpgradeActivity a = start(DaRenUpgradeActivity.class, null);
        TextView one = a.findViewById(R.id.tvSjiOne);
        Stub.until(() -> "升级".equals(one.getText().toString()));
        click(one);
        Stub.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("团队活跃度不足，需大于1", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString());
        assertEquals(0, poor.level);

        Store.User u = Stub.login("13900100009");
        u.sweets = 150;
        // Two members under u make the team large enough for the first upgrade.
        Stub.user("13900108001", "用户", u);
        Stub.user("13900108002", "用户", u);
        DaRenUpgradeActivity b = start(DaRenUpgradeActivity.class, null);
        TextView first = b.findViewById(R.id.tvSjiOne);
        Stub.until(() -> "升级".equals(first.getText().toString()));
        // The second level's button stays unopened while the first is offered.
        assertEquals("未开放", ((TextView) b.findViewById(R.id.tvSjiTwo)).getText().toString());
        later();
        click(first);
        Stub.until(() -> ShadowDialog.getLatestDialog() != null
                && "是否销毁100币升级达人".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.content)).getText().toString()));
        // Confirming spends 100 from the user's sweets and raises the level.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.sure));
        Stub.until(() -> "已升级".equals(first.getText().toString()));
        // 150 - 100 = 50, and the level goes from 0 to 1.
        assertEquals(50, u.sweets, 1e-6);
        assertEquals(1, u.level);
    }

    @Test
    public void upgradeTapWithoutLevelListDoesNothing() throws Exception {
        Stub.login("13900100010");
        // Stub.failPage makes getLevelList fail while the block is open, so the screen shows the
        // network toast instead of a level list.
        try (AutoCloseable lost = Stub.failPage("/api/level/getLevelList", 1, true)) {
            DaRenUpgradeActivity a = start(DaRenUpgradeActivity.class, null);
            Stub.until(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast()));
            later();
            // Without a level list the button keeps its unopened label, and tapping it changes
            // nothing.
            click(a.findViewById(R.id.tvSjiOne));
            assertEquals("未开放", ((TextView) a.findViewById(R.id.tvSjiOne)).getText().toString());
        }
    }
}
