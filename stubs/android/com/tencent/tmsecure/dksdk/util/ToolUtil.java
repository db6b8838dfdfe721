// Stand-in for the Tencent DK ad SDK's ToolUtil (com.tencent.tmsecure.dksdk), which can't be had:
// plain Android work; the device id is a random id kept per install.
package com.tencent.tmsecure.dksdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.UUID;

/**
 * Static helpers over Android and JDK calls. getMD5 returns 32 lowercase hex digits, zero-padded.
 * Package lookups and download-provider lookups that throw report false, as do the three disabled
 * states.
 */
public class ToolUtil {

    public static String getIMEI(Context context) {
        SharedPreferences sp = context.getSharedPreferences("dksdk", Context.MODE_PRIVATE);
        String id = sp.getString("imei", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("imei", id).apply();
        }
        return id;
    }

    public static boolean isPkgInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getMD5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    public static boolean checkDownloadManagerEnable(Context context) {
        try {
            int state = context.getPackageManager().getApplicationEnabledSetting("com.android.providers.downloads");
            return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
