// Stand-in for the Tencent DK ad SDK's DownloadUtils (com.tencent.tmsecure.dksdk), which can't be
// had: opens the system installer for a downloaded APK, given its path.
package com.tencent.tmsecure.dksdk.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

public class DownloadUtils {

    public static void installApk(Uri path, Context context) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path.getPath()));
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        context.startActivity(intent);
    }
}
