/*
 * Robolectric tests for publishing a second-hand product: the photo selector, the category picker,
 * and the publish form in both its new and edit modes. photos seeds the device's media store with
 * real PNG files so the selector has pictures to list. The tests then answer the form's started
 * screens by hand, passing each result intent back through receiveResult. They compare the form's
 * text with what the stub server S holds in its store and file map, and they capture EventBus
 * posts with Events. Server routes that a test replaces are put back in finally blocks, because S
 * is shared by every test.
 */
package com.cydevia.cn.app.sell_xianzhi;

import static com.cydevia.cn.app.Stub.click;
import static com.cydevia.cn.app.Stub.rows;
import static com.cydevia.cn.app.Stub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevia.cn.app.R;
import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.mine_module.MerchantTest;
import com.cydevia.cn.app.mine_module.ui.MyShopCentryActivity;
import com.cydevia.cn.app.xianzhi_module.XianZhiTest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import stub.server.Store;
import stub.server.StubServer;

/** Publishing a second-hand product: photo picker, category picker, publish and edit. */
@RunWith(RobolectricTestRunner.class)
public class SellTest {
    /**
     * A single stub server whose store and files the tests read and change directly.
     */
    private static final StubServer S = Stub.server();
    /**
     * Fixed PNG bytes, written as each media-store photo's content and as the edit test's stored
     * pictures.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGPYvXs3AARmAjKtwk2xAAAAAElFTkSuQmCC");

    /** Receives the EventBus posts. */
    public static class Events {
        /**
         * Posts in the order they arrive. It sees posts only while registered with EventBus.
         */
        final List<String> got = new ArrayList<>();

        @Subscribe
        public void on(String event) {
            got.add(event);
        }
    }

    private static void later() {
        // Advances the main looper by 2 s of virtual time, running anything posted with a delay up
        // to then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** Puts n PNG images into the device's media store, newest last; gives their file paths. */
    private static List<String> photos(int n) throws Exception {
        // Registering FakeMediaProvider under the media authority lets the inserts and queries
        // below work under Robolectric.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        ContentResolver cr = RuntimeEnvironment.getApplication().getContentResolver();
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            ContentValues v = new ContentValues();
            v.put(MediaStore.Images.Media.DISPLAY_NAME, "photo" + i + ".png");
            v.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // DATE_MODIFIED grows with i, so the last inserted photo is the newest. With n = 3,
            // photo2 has 1002 and is the selector's first row.
            v.put(MediaStore.Images.Media.DATE_MODIFIED, 1000 + i);
            Uri uri = cr.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
            // The DATA column gives the file path the provider assigned. A real PNG is written
            // there so the selector can load it.
            try (Cursor c = cr.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
                c.moveToFirst();
                paths.add(c.getString(0));
            }
            File file = new File(paths.get(i));
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), PNG);
        }
        return paths;
    }

    private static CellPhonePhotosSelectorActivity picker(Intent i, int images) {
        CellPhonePhotosSelectorActivity a = Robolectric.buildActivity(CellPhonePhotosSelectorActivity.class, i).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // The selector counts as loaded when its adapter holds as many rows as the photos seeded.
        Stub.until(() -> rv.getAdapter().getItemCount() == images);
        return a;
    }

    private static View dialog(FragmentActivity a) {
        // Returns the view of the first BaseNiceDialog fragment that has one, and fails the test
        // if none is showing.
        for (Fragment x : a.getSupportFragmentManager().getFragments()) {
            if (x instanceof BaseNiceDialog && x.getView() != null) {
                return x.getView();
            }
        }
        throw new AssertionError("no dialog");
    }

    @Test
    public void photoPickerSelectsUpToSizeAndReturnsPaths() throws Exception {
        List<String> paths = photos(3);
        // The size extra caps the selection, here at 2 pictures.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), CellPhonePhotosSelectorActivity.class).putExtra("size", 2);
        CellPhonePhotosSelectorActivity a = picker(i, 3);
        click(a.findViewById(R.id.done));
        assertEquals("请至少选择1张图片", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());

        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // Rows 0 and 1 are the two newest photos, paths 2 and 1. The done label counts them
        // against the cap of 2.
        click(rows(rv, 320, 4000, R.id.iv).get(0));
        click(rows(rv, 320, 4000, R.id.iv).get(1));
        assertEquals("完成2/2", text(a, R.id.done));
        click(rows(rv, 320, 4000, R.id.iv).get(2));
        // The third pick goes over the cap. It is refused with a toast and is not added.
        assertEquals("您最多只能选择2张图片", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.done));
        // The selector answers with result code 100 and its paths in selection order: paths 2 then
        // 1.
        assertEquals(100, shadowOf(a).getResultCode());
        assertEquals(Arrays.asList(paths.get(2), paths.get(1)),
                shadowOf(a).getResultIntent().getStringArrayListExtra("backPathUrlList"));
    }

    @Test
    public void categoryPickerChecksFirstAndReturnsChoice() {
        SellClassifyActivity a = Robolectric.buildActivity(SellClassifyActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        Stub.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 10);
        // Before any tap, the first category shows as checked.
        assertEquals(View.VISIBLE, rows(rv, 320, 4000, R.id.check).get(0).findViewById(R.id.check).getVisibility());
        click(rows(rv, 320, 4000, R.id.name).get(2));
        assertEquals(View.INVISIBLE, rows(rv, 320, 4000, R.id.check).get(0).findViewById(R.id.check).getVisibility());
        assertEquals(View.VISIBLE, rows(rv, 320, 4000, R.id.check).get(2).findViewById(R.id.check).getVisibility());
        click(a.findViewById(R.id.sure));
        assertEquals(100, shadowOf(a).getResultCode());
        // Row 2 comes back as code "3", in the same way that row 7 later becomes type code "8" in
        // the publish test.
        assertEquals("3", shadowOf(a).getResultIntent().getStringExtra("code"));
        assertEquals("服饰", shadowOf(a).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void publishUploadsPhotosAndListsTheProduct() throws Exception {
        Store.User u = Stub.login("13800000901");
        photos(3);
        SellXianZhiActivity a = Robolectric.buildActivity(SellXianZhiActivity.class).setup().get();
        ShadowActivity sa = shadowOf(a);
        // Counting products first lets the test find the one this publish adds.
        int before = S.store.products.size();
        click(a.findViewById(R.id.sure));
        // Publishing an empty form fails on the title before anything else.
        assertEquals("请输入产品标题", ShadowToast.getTextOfLatestToast());

        RecyclerView grid = a.findViewById(R.id.recyclerview);
        click(rows(grid, 320, 4000, R.id.ivAdddetail).get(0).findViewById(R.id.ivAdddetail));
        Intent pick = sa.getNextStartedActivityForResult().intent;
        // The add tile asks the selector for up to 9 pictures.
        assertEquals(9, pick.getIntExtra("size", 0));
        CellPhonePhotosSelectorActivity p = picker(pick, 3);
        for (int k = 0; k < 3; k++) {
            click(rows(p.findViewById(R.id.recyclerview), 320, 4000, R.id.iv).get(k));
        }
        click(p.findViewById(R.id.done));
        // The keys seen before the upload let the test pick out the three new files afterwards.
        List<String> old = new ArrayList<>(S.files.keySet());
        sa.receiveResult(pick, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        Stub.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        List<String> urls = new ArrayList<>();
        for (String key : S.files.keySet()) {
            if (!old.contains(key)) {
                urls.add(key);
            }
        }
        // The new keys are ordered by the number before their first underscore. This order matches
        // the grid, so urls.get(0) and urls.get(2) are the first and third photos.
        urls.sort((x, y) -> Integer.parseInt(x.split("_")[0]) - Integer.parseInt(y.split("_")[0]));
        assertEquals(3, urls.size());
        // the second photo is taken out again: it is neither shown nor published
        click(rows(grid, 320, 4000, R.id.cancel).get(1).findViewById(R.id.cancel));
        assertEquals(2, rows(grid, 320, 4000, R.id.cancel).size());

        ((EditText) a.findViewById(R.id.inputTitle)).setText("九成新台灯");
        ((EditText) a.findViewById(R.id.inputContent)).setText("护眼，带底座");
        click(a.findViewById(R.id.reTitle));
        View price = dialog(a);
        ((EditText) price.findViewById(R.id.inputprice)).setText("99");
        ((Switch) price.findViewById(R.id.switchButton)).setChecked(true);
        ((EditText) price.findViewById(R.id.inputGTPrice)).setText("80");
        click(price.findViewById(R.id.sure));
        // The price line shows the cash price and the GT price once the GT switch is on.
        assertEquals("¥99  ,  80GT", text(a, R.id.tvPrice));
        // the price dialog opened again and cancelled, also after a refused confirm, keeps what the screen shows
        click(a.findViewById(R.id.reTitle));
        // Stub.dialog is used here to reach the reopened price dialog.
        click(Stub.dialog(a).findViewById(R.id.cancel));
        click(a.findViewById(R.id.reTitle));
        price = Stub.dialog(a);
        ((EditText) price.findViewById(R.id.inputprice)).setText("5");
        ((Switch) price.findViewById(R.id.switchButton)).setChecked(true);
        click(price.findViewById(R.id.sure));
        // With GT switched on and no GT price, confirming is refused with a toast.
        assertEquals("请输入GT价格", ShadowToast.getTextOfLatestToast());
        click(price.findViewById(R.id.cancel));
        // Cancelling after that refusal must leave the 99 and 80 that were confirmed before.
        assertEquals("¥99  ,  80GT", text(a, R.id.tvPrice));

        later();
        click(a.findViewById(R.id.reClassify));
        Intent kind = sa.getNextStartedActivityForResult().intent;
        SellClassifyActivity c = Robolectric.buildActivity(SellClassifyActivity.class, kind).setup().get();
        RecyclerView rv = c.findViewById(R.id.recyclerview);
        Stub.until(() -> rv.getAdapter() != null);
        // Row 7 is the category published below as type code "8".
        click(rows(rv, 320, 4000, R.id.name).get(7));
        click(c.findViewById(R.id.sure));
        sa.receiveResult(kind, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertEquals("箱包", text(a, R.id.tvClassifyName));

        Events events = new Events();
        // Registration covers only the publish, and unregistering in finally keeps the subscriber
        // from lingering on the shared default bus if the wait fails.
        EventBus.getDefault().register(events);
        try {
            click(a.findViewById(R.id.sure));
            Stub.until(a::isFinishing);
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Publishing posts exactly one event, which asks the shop page to refresh.
        assertEquals(Arrays.asList("shop_centyr_refresh"), events.got);
        assertEquals(before + 1, S.store.products.size());
        // Assumes the store's products iterate in the order they were added, so position before is
        // the new product.
        Store.Product made = new ArrayList<>(S.store.products.values()).get(before);
        assertEquals(u.userId, made.sellerId);
        assertEquals("护眼，带底座", made.description);
        // Only the first and third uploads are published, each under the server's file URL.
        assertEquals(Arrays.asList("https://api.shop.example/files/" + urls.get(0), "https://api.shop.example/files/" + urls.get(2)), made.pictures);
        assertEquals("8", made.typeCode);
        assertEquals("1", made.useGt);
        assertEquals(80, made.gtPrice, 0.001);
        assertEquals(99, made.price, 0.001);

        // The new product must come first in the second-hand tab and must also be listed in the
        // shop's tab.
        RecyclerView list = XianZhiTest.tab().getView().findViewById(R.id.xrecyclerview);
        assertEquals("九成新台灯", text(rows(list, 320, 6000, R.id.tvTitle).get(0), R.id.tvTitle));
        MyShopCentryActivity shop = Robolectric.buildActivity(MyShopCentryActivity.class).setup().get();
        MerchantTest.row(MerchantTest.tab(shop, 0, 1), "九成新台灯");
    }

    /** Picks the newest photo for the form's grid and waits for the upload's answer. */
    private static void pickNewest(SellXianZhiActivity a, int images, String answer) {
        // Row 0 of the selector is the newest photo, and answer is the toast that the upload is
        // expected to end with.
        click(rows(a.findViewById(R.id.recyclerview), 320, 4000, R.id.ivAdddetail).get(0).findViewById(R.id.ivAdddetail));
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        CellPhonePhotosSelectorActivity p = picker(pick, images);
        click(rows(p.findViewById(R.id.recyclerview), 320, 4000, R.id.iv).get(0));
        click(p.findViewById(R.id.done));
        shadowOf(a).receiveResult(pick, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        Stub.until(() -> answer.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void failedUploadEmptiesGridAndLeavesNoPictureToPublish() throws Exception {
        Stub.login("13800000903");
        photos(2);
        SellXianZhiActivity a = Robolectric.buildActivity(SellXianZhiActivity.class).setup().get();
        // The first pick uploads normally, so the grid holds one picture before the failing
        // upload.
        pickNewest(a, 2, "上传成功");
        StubServer.Handler upload = S.handler("/api/anon/upload/multi");
        // Every multi-upload now fails with a 500. The finally block puts the real handler back
        // for later tests.
        S.route("/api/anon/upload/multi", req -> {
            throw new StubServer.Fail("500", "上传失败");
        });
        try {
            pickNewest(a, 2, "上传失败");
        } finally {
            S.route("/api/anon/upload/multi", upload);
        }
        // A failed upload empties the whole grid, including the picture uploaded before it.
        assertEquals(0, rows(a.findViewById(R.id.recyclerview), 320, 4000, R.id.cancel).size());
        ((EditText) a.findViewById(R.id.inputTitle)).setText("台灯");
        ((EditText) a.findViewById(R.id.inputContent)).setText("护眼");
        click(a.findViewById(R.id.sure));
        // With no picture left, publishing is refused even though the title and content are
        // filled.
        assertEquals("请至少添加1张图片", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void editShowsProductAndKeepsGt() {
        Store.User u = Stub.login("13800000902");
        Store.Product p = new Store.Product();
        // The product is filled in while holding the store's lock, so a server thread that reads
        // the store never sees a half-built product.
        synchronized (S.store) {
            p.productId = S.store.nextId();
            p.sellerId = u.userId;
            p.title = "旧吉他";
            p.description = "音准";
            p.typeCode = "2";
            p.typeName = "数码";
            // keepFile stores the bytes on the server and returns the URL that is kept as the
            // product's picture.
            p.pictures.add(S.keepFile("a.png", PNG));
            p.pictures.add(S.keepFile("b.png", PNG));
            p.price = 300;
            p.gtPrice = 250;
            p.useGt = "1";
            S.store.products.put(p.productId, p);
        }
        // A copy of the picture URLs, taken before the screen saves, to compare against after the
        // edit.
        List<String> pictures = new ArrayList<>(p.pictures);
        // The productId extra puts the form in edit mode, and the form loads the product from the
        // server.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SellXianZhiActivity.class).putExtra("productId", p.productId);
        SellXianZhiActivity a = Robolectric.buildActivity(SellXianZhiActivity.class, i).setup().get();
        Stub.until(() -> text(a, R.id.inputTitle).equals("旧吉他"));
        assertEquals("¥300  ,  250GT", text(a, R.id.tvPrice));
        assertEquals("数码", text(a, R.id.tvClassifyName));
        // Both stored pictures appear in the grid, each with a remove button.
        assertEquals(2, rows(a.findViewById(R.id.recyclerview), 320, 4000, R.id.cancel).size());

        ((EditText) a.findViewById(R.id.inputTitle)).setText("旧吉他 送琴包");
        click(a.findViewById(R.id.sure));
        Stub.until(a::isFinishing);
        assertEquals("旧吉他 送琴包", p.title);
        assertEquals("1", p.useGt);
        assertEquals(250, p.gtPrice, 0.001);
        // Changing only the title must leave the GT setting, the GT price and the same picture
        // URLs in the same order.
        assertEquals(pictures, p.pictures);
    }
}
