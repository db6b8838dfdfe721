/*
 * Robolectric tests that start the trial-play screen NewGameActivity with the extras it reads
 * (time, setInfo, coinNum and a list of StyleAdEntityList) and lay out its ListView so that rows
 * exist. A tap on a row's button opens a dialog whose text depends on whether the row's package is
 * installed. The second test puts the downloaded apk in place beforehand, taps the dialog's
 * download button to get the install intent, then sends package-added broadcasts and reads the
 * install reports that the activity logs.
 */
package com.tencent.tmsecure.dksdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tmsecure.dksdk.Bean.SetInfo;
import com.tencent.tmsecure.dksdk.Bean.StyleAdEntityList;
import com.tencent.tmsecure.dksdk.ad.NewGameActivity;
import com.tencent.tmsecure.dksdk.util.ToolUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/** The trial-play list as the ad SDK starts it: rows, and the dialog for an app not installed / installed. */
@RunWith(RobolectricTestRunner.class)
public class NewGameActivityTest {

    private static StyleAdEntityList app(String pkg, String title) {
        StyleAdEntityList e = new StyleAdEntityList();
        e.mPkgName = pkg;
        e.mMainTitle = title;
        // The row shows this subtitle, so the title plus 极速版 is what the first test reads.
        e.mSubTitle = title + "极速版";
        e.mDownloadUrl = "https://api.shop.example/files/" + pkg + ".apk";
        e.mIconUrl = "";
        return e;
    }

    private static NewGameActivity start(ArrayList<StyleAdEntityList> list) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewGameActivity.class)
                .putExtra("time", 30).putExtra("setInfo", new SetInfo()).putExtra("coinNum", 50).putExtra("list", list);
        NewGameActivity a = Robolectric.buildActivity(NewGameActivity.class, intent).setup().get();
        ListView lv = a.findViewById(R.id.newgame_lv);
        // Without an exact measure and layout the ListView creates no children, and getChildAt
        // would return null.
        lv.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(470, View.MeasureSpec.EXACTLY));
        lv.layout(0, 0, 320, 470);
        return a;
    }

    /** The installs that the screen reported, as it logs them. */
    private static List<String> installs() {
        // Only lines under this log tag that start with onInstalled count as reports.
        return ShadowLog.getLogsForTag("NewGameActivity -->").stream()
                .map(l -> l.msg).filter(m -> m.startsWith("onInstalled")).collect(Collectors.toList());
    }

    private static String dialogText(ListView lv, int row) {
        // Each call taps the row's button and reads the newest dialog, so an earlier dialog does
        // not affect the result.
        lv.getChildAt(row).findViewById(R.id.btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        return ((TextView) d.findViewById(R.id.down_msg_tx)).getText().toString();
    }

    @Test
    public void listsTheAppsAndOffersDownloadOrTrial() {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.played";
        // The shadow package manager then reports com.example.played as installed, so row 1 gets
        // the trial text.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        ArrayList<StyleAdEntityList> list = new ArrayList<>();
        list.add(app("com.example.fresh", "消消乐"));
        list.add(app("com.example.played", "跑酷"));
        ListView lv = start(list).findViewById(R.id.newgame_lv);
        assertEquals(2, lv.getChildCount());
        assertEquals("跑酷极速版", ((TextView) lv.getChildAt(1).findViewById(R.id.task_list_tx1)).getText().toString());
        // The reward text is coinNum followed by 金币, here 50 becomes 50金币.
        assertEquals("50金币", ((TextView) lv.getChildAt(1).findViewById(R.id.task_list_gold)).getText().toString());
        assertEquals("下载领取奖励", dialogText(lv, 0));
        assertEquals("  点击试玩", dialogText(lv, 1));
    }

    @Test
    public void reportsTheInstallOfTheChosenGameAlone() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted so the screen can reach external storage and the phone state without a
        // permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        StyleAdEntityList game = app("com.example.fresh", "消消乐");
        // The test expects the activity to look for Download/<MD5 of the download URL>.apk under
        // external storage. An existing file there makes the download button start the install at
        // once.
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/" + ToolUtil.getMD5(game.mDownloadUrl) + ".apk");
        apk.getParentFile().mkdirs();
        apk.createNewFile();
        ListView lv = start(new ArrayList<>(Collections.singletonList(game))).findViewById(R.id.newgame_lv);
        dialogText(lv, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_new_game_down).performClick();
        // The install is shown as an activity started for the package-archive MIME type.
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
        // Another app installed meanwhile is not the game; the game's own install is reported with its package.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.other")));
        // Runs the broadcast receiver on the main looper before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        // A package other than the chosen game produces no report.
        assertEquals(Collections.emptyList(), installs());
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.fresh")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("onInstalledcom.example.fresh"), installs());
    }
}
