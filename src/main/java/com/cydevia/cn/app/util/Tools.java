/*
 * Tells whether a package is installed: a successful lookup means yes, NameNotFoundException means
 * no.
 */
package com.cydevia.cn.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class Tools {
    public static boolean isAppAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
