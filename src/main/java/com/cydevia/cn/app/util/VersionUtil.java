/*
 * Reads the versionName of the app's own package from the package manager.
 */
package com.cydevia.cn.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtil {
    /** The app's versionName, "" if it has none. */
    public static String getAndroidNumVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            // A null versionName becomes "" so callers can build text without a null check.
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
