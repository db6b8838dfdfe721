package com.cydevia.cn.app.util;

import android.app.Activity;

public class StatusBarUtils {
    /** Transparent status bar with light icons, content drawn beneath it. */
    public static void transparencyBar(Activity activity) {
        com.cydevia.cn.app.navigation_bar_util.StatusBarUtils.transparencyBar(activity);
    }
}
