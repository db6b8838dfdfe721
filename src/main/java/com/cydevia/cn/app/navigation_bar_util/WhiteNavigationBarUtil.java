/*
 * Paints the navigation bar white and, where the system allows it, darkens its icons.
 */
package com.cydevia.cn.app.navigation_bar_util;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;

public class WhiteNavigationBarUtil {
    /** White navigation bar with dark icons. */
    public static void setWhite(Activity activity) {
        Window window = activity.getWindow();
        window.setNavigationBarColor(Color.WHITE);
        // The light navigation bar flag exists from API 26; on older systems only the bar colour
        // changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            View decor = window.getDecorView();
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
        }
    }
}
