/*
 * Makes the status bar transparent, with light icons over content that extends beneath it.
 */
package com.cydevia.cn.app.navigation_bar_util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtils {
    /** Transparent status bar with light icons, content drawn beneath it. */
    public static void transparencyBar(Activity activity) {
        Window window = activity.getWindow();
        // The translucent flag must be cleared and system-bar drawing turned on, or
        // setStatusBarColor has no effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // Clearing LIGHT_STATUS_BAR gives light icons. The layout flags start content at the
        // screen top, so it needs its own top inset, such as PhoneTopStyleUtil.getStatusBarHeight.
        decor.setSystemUiVisibility((decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR)
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }
}
