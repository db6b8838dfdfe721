/*
 * Robolectric tests that drive the verification list, the real-person screens, merchant
 * verification and the basic-info screen against the stub server, then check both what the screens
 * show and what the server's Store records. Each test logs in its own phone number, so the users
 * it changes in the Store do not collide with other tests. Screens are built through start, which
 * records their controllers in open so that close can destroy them after each test. opened checks
 * which screen a tap started, card reads a laid-out row of the five-row list, and pickPhoto
 * answers the photo sheet with a real JPEG file.
 */
package com.cydevia.cn.app.mine_module.verify;

import static com.cydevia.cn.app.Stub.app;
import static com.cydevia.cn.app.Stub.later;
import static com.cydevia.cn.app.Stub.lay;
import static com.cydevia.cn.app.Stub.next;
import static com.cydevia.cn.app.Stub.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cydevia.cn.app.MainActivity;
import com.cydevia.cn.app.R;
import com.cydevia.cn.app.Stub;
import com.cydevia.cn.app.basic_info.BasicPersonalInfoActivity;
import com.cydevia.cn.app.basic_info.ui.AddressListActivity;
import com.cydevia.cn.app.basic_info.ui.AgreementActivity;
import com.cydevia.cn.app.basic_info.ui.EditDealPwdActivity;
import com.cydevia.cn.app.basic_info.ui.EditLoginPwdActivity;
import com.cydevia.cn.app.dialogfragment.BaseNiceDialog;
import com.cydevia.cn.app.home_module.ui.AlipayH5Activity;
import com.cydevia.cn.app.mine_module.ui.AboutUsActivity;
import com.cydevia.cn.app.mine_module.ui.ShangJiaRenZhengActivity;
import com.cydevia.cn.app.mine_module.ui.ShiMingFailureActivity;
import com.cydevia.cn.app.mine_module.ui.ShiMingFirstActivity;
import com.cydevia.cn.app.mine_module.ui.ShiMingListActivity;
import com.cydevia.cn.app.mine_module.ui.ShiMingSecondActivity;
import com.cydevia.cn.app.mine_module.ui.ShiMingSuccessActivity;
import com.cydevia.cn.app.sell_xianzhi.SellXianZhiActivity;
import com.cydevia.cn.app.util.PreferUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import per.goweii.anylayer.LayerActivity;
import stub.server.Store;
import stub.server.StubServer;
import stub.server.VerifyApi;

/** Verification (real-name list, real-person check, share/advanced, merchant) and basic info (issue 13). */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {
    /**
     * An 18-character ID number that the real-person screen accepts; the 14-character number tried
     * first is rejected with a format toast.
     */
    private static final String ID = "110101199003071234";
    /**
     * Controllers of every screen built in a test. This includes the one built directly for the
     * fee screen. close destroys each of them so that no activity outlives its test.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();

    @After
    public void close() {
        for (ActivityController<?> c : open) {
            c.destroy();
        }
    }

    /**
     * setup() takes the screen through create, start and resume before it is returned. A null
     * intent builds the screen with a default launch intent.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        open.add(c);
        return c.get();
    }

    /** Waits for the next started screen (passing permission requests by) and checks it is cls. */
    private static Intent opened(Class<?> cls) {
        // A one-element array lets the lambda keep the intent it last read. The loop skips intents
        // that have no component and stops at the first one that names a screen.
        Intent[] i = new Intent[1];
        Stub.until(() -> (i[0] = next()) != null && i[0].getComponent() != null);
        assertEquals(cls.getName(), i[0].getComponent().getClassName());
        return i[0];
    }

    /** Card i of the list (laid out), once the list has loaded. */
    private static View card(ShiMingListActivity a, int i) {
        // The list counts as loaded only when its adapter holds all five verification kinds. The
        // list can be reloaded, so each call looks the card up again.
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        Stub.until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 5);
        // The tall 1080x8000 layout binds all five rows. Without it,
        // findViewHolderForAdapterPosition could return null for a row that is off screen.
        return lay(rv, 1080, 8000).findViewHolderForAdapterPosition(i).itemView;
    }

    private static void waitStatus(ShiMingListActivity a, int i, String status) {
        // Each poll calls card again, so a reload that replaces the row's holder is still read.
        Stub.until(() -> text(card(a, i), R.id.lijiren).equals(status));
    }

    /** A picture file the tests hand to the screens as picked or cropped. */
    private static Uri picture(File f) throws Exception {
        // Creating the parent folders first keeps FileOutputStream from failing when the folder
        // does not exist, such as the crop output's folder.
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // The 40x30 size is checked later: the avatar test expects the shown bitmap to be 40
            // wide.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return Uri.fromFile(f);
    }

    /** Storage mounted, permissions granted and a gallery app installed. */
    private static void device() {
        // Mounted storage and the granted permissions stop the screens from taking the no-storage
        // or permission-request paths before the picker opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ResolveInfo ri = new ResolveInfo();
        ri.activityInfo = new ActivityInfo();
        ri.activityInfo.packageName = "gallery";
        ri.activityInfo.name = "Pick";
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK).setType("image/*"), ri);
    }

    /** Taps target, then "从相册选择" in the photo sheet, and answers the gallery with a picture. */
    private static void pickPhoto(Activity a, int target, String name) throws Exception {
        later();
        // Clearing old toasts keeps an earlier "上传成功" toast from satisfying the wait that follows
        // a new pick.
        ShadowToast.reset();
        a.findViewById(target).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.bt_picture).performClick();
        // This is the pick request that receiveResult answers. next() must report the same
        // ACTION_PICK, which confirms that the gallery, not the camera, was started.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, next().getAction());
        // The result carries a file Uri to a freshly written JPEG in the cache folder under the
        // given name, as if the user had picked that picture.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picture(new File(a.getCacheDir(), name))));
    }

    @Test
    public void listShowsTheFiveKindsWithServerStatuses() {
        // Only share and VIP are set as done on the server. In list order, cards 1 and 3 should
        // therefore read success and cards 0, 2 and 4 should offer to verify.
        Store.User u = Stub.login("13800001301");
        u.auth.put("share", "1");
        u.vip = true;
        ShiMingListActivity a = start(ShiMingListActivity.class, null);
        String[] names = {"实人认证", "分享认证", "高级认证", "VIP认证", "商家认证"};
        String[] states = {"立即认证", "认证成功", "立即认证", "认证成功", "立即认证"};
        for (int i = 0; i < 5; i++) {
            assertEquals(names[i], text(card(a, i), R.id.tvStatus));
            assertEquals(states[i], text(card(a, i), R.id.lijiren));
        }
        // The first card's description spans two lines, joined with a newline.
        assertEquals("完成人脸识别\n解锁提现与发布闲置", text(card(a, 0), R.id.tv_content));
    }

    @Test
    public void unpaidFeeOpensPaymentWhichStaysUnpaidUntilTheServerHoldsItPaid() {
        Store.User u = Stub.login("13800001302");
        ShiMingListActivity list = start(ShiMingListActivity.class, null);
        // The fee has not been paid, so tapping the first card must open the fee screen rather
        // than the identity form.
        card(list, 0).findViewById(R.id.lijiren).performClick();
        opened(ShiMingFirstActivity.class);

        // Robolectric does not launch started intents, so the fee screen is built here to go on
        // with the flow.
        ActivityController<ShiMingFirstActivity> c = Robolectric.buildActivity(ShiMingFirstActivity.class).setup();
        open.add(c);
        c.get().findViewById(R.id.pay).performClick();
        Intent pay = opened(AlipayH5Activity.class);
        // Before payment the server has no order, so the payment page gets an empty orderId.
        assertEquals("", pay.getStringExtra("orderId"));
        // A pause and resume stands for returning from the payment page. It lets the screen ask
        // the server about the fee again.
        c.pause().resume();
        long end = System.currentTimeMillis() + 1500;
        // Spends 1.5 s of wall-clock time so that any answer from the server can arrive before the
        // screen is checked.
        Stub.until(() -> System.currentTimeMillis() > end);
        assertFalse(c.get().isFinishing());
        // While the fee is still unpaid, the screen must neither finish nor open another screen.
        assertNull(next());

        // Marking the fee paid on the server, then resuming again, must finish the fee screen and
        // move on to the identity form.
        VerifyApi.FEE_PAID.add(u.userId);
        c.pause().resume();
        Stub.until(c.get()::isFinishing);
        opened(ShiMingSecondActivity.class);
    }

    @Test
    public void paidFeeFaceCheckPassesAndTheListShowsItDone() {
        Store.User u = Stub.login("13800001303");
        VerifyApi.FEE_PAID.add(u.userId);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShiMingListActivity list = start(ShiMingListActivity.class, null);
        card(list, 0).findViewById(R.id.lijiren).performClick();
        ShiMingSecondActivity a = start(ShiMingSecondActivity.class, opened(ShiMingSecondActivity.class));
        ((EditText) a.findViewById(R.id.name)).setText("张三");
        ((EditText) a.findViewById(R.id.idcardnum)).setText("11010119900307");
        a.findViewById(R.id.shimingButton).performClick();
        // The 14-digit number is refused locally with a toast, and the submit button stays
        // clickable for another try.
        assertEquals("您输入的身份证号格式不对", ShadowToast.getTextOfLatestToast());
        assertTrue(a.findViewById(R.id.shimingButton).isClickable());

        ((EditText) a.findViewById(R.id.idcardnum)).setText(ID);
        later();
        a.findViewById(R.id.shimingButton).performClick();
        opened(ShiMingSuccessActivity.class);
        // A successful check finishes the form after opening the success page. The server stores
        // primary as "1" and saves the real name.
        assertTrue(a.isFinishing());
        assertEquals("1", u.auth.get("primary"));
        assertEquals("张三", u.realName);
        waitStatus(list, 0, "认证成功");
    }

    @Test
    public void failedIdentificationOpensTheFailurePageWithTheServersMessage() {
        Store.User other = Stub.login("13800001304");
        // Another account already holds this ID number with primary verification. The server
        // should therefore refuse the same number for the second user.
        other.idNo = "11010119800101123X";
        other.auth.put("primary", "1");
        Store.User u = Stub.login("13800001305");
        VerifyApi.FEE_PAID.add(u.userId);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShiMingSecondActivity a = start(ShiMingSecondActivity.class, null);
        ((EditText) a.findViewById(R.id.name)).setText("李四");
        ((EditText) a.findViewById(R.id.idcardnum)).setText(other.idNo);
        a.findViewById(R.id.shimingButton).performClick();
        Intent failed = opened(ShiMingFailureActivity.class);
        assertFalse(a.isFinishing());
        // getOrDefault treats a missing key the same as "0": the failed user has no primary
        // verification.
        assertEquals("0", u.auth.getOrDefault("primary", "0"));

        ShiMingFailureActivity f = start(ShiMingFailureActivity.class, failed);
        // The failure page shows the server's message as given in the launch intent. Its button
        // only closes the page.
        assertEquals("该身份证号已被其他账号认证", text(f.getWindow().getDecorView(), R.id.msg));
        f.findViewById(R.id.shimingButton).performClick();
        assertTrue(f.isFinishing());
    }

    @Test
    public void shareAndAdvancedVerifyOnATapAndTheListReloads() {
        Store.User u = Stub.login("13800001306");
        ShiMingListActivity a = start(ShiMingListActivity.class, null);
        // Share and advanced need no form: a tap sets them on the server, and the list reloads
        // with the new status.
        card(a, 1).findViewById(R.id.lijiren).performClick();
        waitStatus(a, 1, "认证成功");
        assertEquals("1", u.auth.get("share"));
        card(a, 2).findViewById(R.id.lijiren).performClick();
        waitStatus(a, 2, "认证成功");
        assertEquals("1", u.auth.get("advanced"));
        // The tap on card 2 does not change card 0's primary status.
        assertEquals("立即认证", text(card(a, 0), R.id.lijiren));
    }

    @Test
    public void merchantVerificationUploadsBothSidesAndUnlocksPublishing() throws Exception {
        Store.User u = Stub.login("13800001307");
        // Primary verification and an ID number are set up front, so the merchant screen can be
        // reached and submitted.
        u.auth.put("primary", "1");
        u.idNo = "11010119900307125X";
        device();
        ShiMingListActivity list = start(ShiMingListActivity.class, null);
        card(list, 4).findViewById(R.id.lijiren).performClick();
        ShangJiaRenZhengActivity a = start(ShangJiaRenZhengActivity.class, opened(ShangJiaRenZhengActivity.class));
        ((EditText) a.findViewById(R.id.name)).setText("王五");
        ((EditText) a.findViewById(R.id.idcardnum)).setText(u.idNo);
        // Submitting before any photo is uploaded must complain about the front side first.
        a.findViewById(R.id.commit).performClick();
        assertEquals("请上传身份证正面照", ShadowToast.getTextOfLatestToast());

        // The front's upload answers after the back is tapped: the answer still fills the front.
        CountDownLatch held = new CountDownLatch(1);
        StubServer.Handler upload = Stub.server().handler("/api/anon/uploadPhoto");
        Stub.server().route("/api/anon/uploadPhoto", req -> {
            // Every upload waits here. The wrapped handler runs once the latch opens.
            held.await();
            return upload.handle(req);
        });
        try {
            pickPhoto(a, R.id.uploadZheng, "front.jpg");
            later();
            a.findViewById(R.id.uploadFan).performClick();
            // Dismissing the sheet leaves the back-side tap unanswered. The only upload in flight
            // is still the front's.
            ShadowDialog.getLatestDialog().dismiss();
        } finally {
            // Restoring the route and releasing the latch in finally keeps a server thread from
            // being stuck if a step above fails.
            Stub.server().route("/api/anon/uploadPhoto", upload);
            held.countDown();
        }
        Stub.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        a.findViewById(R.id.commit).performClick();
        // Submitting now complains about the back side only. This shows that the late answer
        // filled the front, not the back tapped last.
        assertEquals("请上传身份证反面照", ShadowToast.getTextOfLatestToast());

        for (int side : new int[]{R.id.uploadZheng, R.id.uploadFan}) {
            // side + ".jpg" names each file after its view id, so the two pictures get different
            // file names.
            pickPhoto(a, side, side + ".jpg");
            Stub.until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        }
        a.findViewById(R.id.commit).performClick();
        Stub.until(a::isFinishing);
        assertEquals("1", u.auth.get("merchant"));
        // A finished merchant submission sets merchant to "1", and the list's fifth card shows
        // success.
        waitStatus(list, 4, "认证成功");

        MainActivity main = start(MainActivity.class, null);
        // the upgrade notice (this build is older than the server's latest) takes its dialog layer
        start(LayerActivity.class, opened(LayerActivity.class));
        main.findViewById(R.id.ivPublish).performClick();
        // With merchant verification done, the publish button opens the publishing form.
        opened(SellXianZhiActivity.class);
    }

    @Test
    public void basicInfoChangesNicknameAndAvatar() throws Exception {
        Store.User u = Stub.login("13800001308");
        device();
        BasicPersonalInfoActivity a = start(BasicPersonalInfoActivity.class,
                new Intent(app(), BasicPersonalInfoActivity.class).putExtra("nickName", u.nickName));
        assertEquals(u.nickName, text(a.getWindow().getDecorView(), R.id.tvNickName));

        a.findViewById(R.id.reNickName).performClick();
        // The nickname editor opens as a separate LayerActivity. It is built from its started
        // intent to type into it.
        LayerActivity layer = start(LayerActivity.class, opened(LayerActivity.class));
        ((EditText) layer.findViewById(R.id.ednick)).setText("新的昵称");
        layer.findViewById(R.id.sure).performClick();
        // Confirming must update both the text on screen and the nickname the server holds.
        Stub.until(() -> text(a.getWindow().getDecorView(), R.id.tvNickName).equals("新的昵称"));
        assertEquals("新的昵称", u.nickName);

        pickPhoto(a, R.id.reUserHeadIcon, "picked.jpg");
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop writes to the Uri given in EXTRA_OUTPUT. Writing a picture there stands in for
        // a crop app that succeeded.
        Uri out = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        picture(new File(out.getPath()));
        // Data is null because the screen reads the cropped picture from the output file, not from
        // the result intent.
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        Stub.until(() -> u.avatar != null);
        // The avatar URL must end in a file name the server stored, which proves the upload
        // reached the server.
        assertTrue(Stub.server().files.containsKey(u.avatar.substring(u.avatar.lastIndexOf('/') + 1)));
        ImageView head = a.findViewById(R.id.userHeadIcon);
        // A width of 40 matches the bitmap that picture() wrote, so the shown head is the cropped
        // file.
        assertEquals(40, ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void basicInfoUploadsNoAvatarThatItCouldNotReadOrSave() throws Exception {
        Store.User u = Stub.login("13800001311");
        device();
        BasicPersonalInfoActivity a = start(BasicPersonalInfoActivity.class, null);
        // the crop app wrote no picture
        pickPhoto(a, R.id.reUserHeadIcon, "picked.jpg");
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, null);
        Stub.until(() -> "头像保存失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // the crop is there, but a file in place of the Icon folder can't take the copy
        picture(new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath()));
        // createNewFile returning true shows that no Icon entry existed before, so the failure
        // comes from this plain file.
        assertTrue(new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Icon").createNewFile());
        pickPhoto(a, R.id.reUserHeadIcon, "picked.jpg");
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        Stub.until(() -> "头像保存失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        // Neither failed round may send an avatar to the server.
        assertNull(u.avatar);
    }

    @Test
    public void basicInfoRowsOpenTheirScreens() {
        Stub.login("13800001309");
        BasicPersonalInfoActivity a = start(BasicPersonalInfoActivity.class, null);
        // rows and screens are parallel arrays: row i must open screens[i].
        int[] rows = {R.id.reEditLoginPsd, R.id.reEditDealpsd, R.id.reAddresss, R.id.userAgreement, R.id.privacyAgreement, R.id.aboutus};
        Class<?>[] screens = {EditLoginPwdActivity.class, EditDealPwdActivity.class, AddressListActivity.class,
                AgreementActivity.class, AgreementActivity.class, AboutUsActivity.class};
        Intent last = null;
        for (int i = 0; i < rows.length; i++) {
            later();
            a.findViewById(rows[i]).performClick();
            last = opened(screens[i]);
            // Both agreement rows open the same screen, so only the content extra at index 3 or 4
            // tells them apart.
            if (i == 3 || i == 4) {
                assertEquals(i == 3 ? "用户协议" : "隐私协议", last.getStringExtra("content"));
            }
        }
        // last is the about-us intent from the final row.
        AboutUsActivity about = start(AboutUsActivity.class, last);
        assertEquals("版本号：1.0.0", text(about.getWindow().getDecorView(), R.id.version));
    }

    @Test
    public void logoutClearsTheLogin() {
        Stub.login("13800001310");
        BasicPersonalInfoActivity a = start(BasicPersonalInfoActivity.class, null);
        a.findViewById(R.id.loginOut).performClick();
        View[] sure = new View[1];
        // The logout confirmation is a BaseNiceDialog fragment whose view appears only after a
        // transaction. The wait polls the fragment manager until the confirm button can be found.
        Stub.until(() -> {
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                if (f instanceof BaseNiceDialog && f.getView() != null) {
                    sure[0] = f.getView().findViewById(R.id.sure);
                }
            }
            return sure[0] != null;
        });
        sure[0].performClick();
        // Confirming clears the stored login flag, opens the main screen with a loginout extra and
        // finishes the info screen.
        assertFalse(PreferUtils.getBoolean(app(), "LoginStatus"));
        assertEquals("loginout", opened(MainActivity.class).getStringExtra("loginout"));
        assertTrue(a.isFinishing());
    }
}
